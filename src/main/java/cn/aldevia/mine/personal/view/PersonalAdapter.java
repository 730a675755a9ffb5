/*
 * Binds each PersonalItem to one shared row layout. The row shows either a round avatar image or a
 * line of text, depending on the item's image flag. A text row falls back to the item's hint in a
 * lighter color when its text is empty.
 */
package cn.aldevia.mine.personal.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.mine.R;
import cn.aldevia.mine.personal.model.PersonalItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PersonalAdapter extends BaseQuickAdapter<PersonalItem, BaseViewHolder> {
    public PersonalAdapter() {
        super(R.layout.item_personal);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalItem item) {
        TextView personal_title = helper.getView(R.id.tv_item_personal_title);
        TextView personal_content = helper.getView(R.id.tv_item_personal_content);
        ImageView personal_avatar = helper.getView(R.id.iv_item_personal_avatar);

        personal_title.setText(item.getItemTitle());
        // flag 1: the item shows an avatar image instead of text
        if (item.showFlag(PersonalItem.FLAG_SHOW_IMAGE)) {
            personal_content.setVisibility(View.GONE);
            personal_avatar.setVisibility(View.VISIBLE);
            // The default head drawable is the placeholder while loading. Caching on disk is
            // turned off, so a new avatar at a reused URL or path is fetched again rather than
            // served from the disk cache.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.img_head_nor)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            ImageLoaderUtil.loadImage(item.getImgUrl(), requestOptions, personal_avatar);
        } else {
            personal_content.setVisibility(View.VISIBLE);
            personal_avatar.setVisibility(View.GONE);
            // Real text is drawn in the dark color. An empty or null text shows the item's hint in
            // light grey instead, and for rows built without a hint that leaves an empty line.
            if (!TextUtils.isEmpty(item.getItemText())) {
                personal_content.setText(item.getItemText());
                personal_content.setTextColor(CommonUtil.getColor(R.color.color_000000));
            } else {
                personal_content.setText(item.getItemHint());
                personal_content.setTextColor(CommonUtil.getColor(R.color.color_bfbfbf));
            }
        }
    }
}
