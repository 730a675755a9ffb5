/*
 * Adapter for life rows built from item_index_life: each CommunityActivity shows its image
 * center-cropped with rounded corners, its title, and its address as the content line.
 */
package cn.aldevia.park.modules.homepage.display;

import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.park.R;
import cn.aldevia.park.modules.homepage.model.CommunityActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LifeLivingAdapter extends BaseQuickAdapter<CommunityActivity, BaseViewHolder> {

    public LifeLivingAdapter() {
        super(R.layout.item_index_life);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityActivity item) {
        ImageView ivImg = helper.getView(R.id.iv_item_index_life_img);
        TextView tvTitle = helper.getView(R.id.tv_item_index_life_title);
        TextView tvContent = helper.getView(R.id.tv_item_index_life_content);

        // The corner radius comes from the dp_4 dimension, read as dp and cast to int, so any
        // fraction is dropped.
        ImageLoaderUtil.loadCenterCropCornerImage(item.getImgRes(), null, ivImg,
                (int) CommonUtil.getDimenAsDp(R.dimen.dp_4));
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getAddress());
    }
}
