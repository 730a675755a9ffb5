/*
 * Binds infrared remote categories to list rows, each showing an oval background, an icon and the
 * category name. Both lookups switch on the same string category id, so a row's background and
 * icon always come from the same branch. Ids "1", "2" and "8" each get their own pair, and every
 * other id falls to the default pair.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InfraredRemoteCategoryAdapter extends BaseQuickAdapter<InfraredRemoteCategory, BaseViewHolder> {

    public InfraredRemoteCategoryAdapter() {
        super(R.layout.item_infrared_control_remote_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfraredRemoteCategory item) {
        ImageView iconView = helper.getView(R.id.iv_item_infrared_control_remote_category_icon);
        TextView nameView = helper.getView(R.id.tv_item_infrared_control_remote_category_name);
        iconView.setBackgroundResource(getBackgroundResourceId(item.getCategoryId()));
        iconView.setImageResource(getIconResourceId(item.getCategoryId()));
        nameView.setText(item.getCategoryName());
    }

    /**
     * Because this is a switch on a String, a null id throws NullPointerException. Any id not
     * listed, such as "3", gets the default background.
     */
    private int getBackgroundResourceId(String categoryId) {
        switch (categoryId) {
            case "1":
                return R.drawable.shape_bg_oval_settop_box;
            case "2":
                return R.drawable.shape_bg_oval_tv;
            case "8":
                return R.drawable.shape_bg_oval_fan;
            default:
                return R.drawable.shape_bg_oval_aircondition;
        }
    }

    /**
     * The cases match getBackgroundResourceId one for one. When a category is added, both methods
     * must be changed together or the icon and background will disagree.
     */
    private int getIconResourceId(String categoryId) {
        switch (categoryId) {
            case "1":
                return R.drawable.icon_virtual_settop_box;
            case "2":
                return R.drawable.icon_virtual_tv;
            case "8":
                return R.drawable.icon_virtual_fan;
            default:
                return R.drawable.icon_virtual_air;
        }
    }
}
