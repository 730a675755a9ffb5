/*
 * Binds each SettingItem to an item_setting row for BaseQuickAdapter, which calls convert for
 * every row it shows. The row gets the item's name and remark, a right arrow after the remark when
 * the item hasNext, and the visibility of the read dot.
 */
package cn.aldevia.mine.setting.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.aldevia.mine.R;
import cn.aldevia.mine.setting.model.SettingItem;
import cn.aldevia.mine.utils.MineCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {

    public SettingAdapter(List<SettingItem> data) {
        super(R.layout.item_setting, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SettingItem item) {
        TextView nameTextView = helper.getView(R.id.tv_item_setting_name);
        TextView remarkTextView = helper.getView(R.id.tv_item_setting_remark);
        nameTextView.setText(item.getItemName());
        remarkTextView.setText(item.getItemRemark());

        if (item.hasNext()) {
            Drawable drawable = mContext.getResources().getDrawable(MineCommonUtil.getResId("RES_ICON_RIGHT_ARROW"));
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without this the arrow would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            remarkTextView.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Rows are recycled, so the arrow is cleared here or a reused row would keep the
            // previous item's arrow.
            remarkTextView.setCompoundDrawables(null, null, null, null);
        }
        // The dot is visible when isShowRead is true and gone otherwise.
        helper.setGone(R.id.iv_read_dot, item.isShowRead());
    }
}
