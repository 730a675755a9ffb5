/*
 * Binds infrared remotes to list rows, painting the whole row with a category background and
 * showing the category icon and the remote's name. Styling depends only on the remote's category
 * id, so every remote in one category looks the same.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InfraredRemoteDeviceAdapter extends BaseQuickAdapter<InfraredRemoteDevice, BaseViewHolder>{

    public InfraredRemoteDeviceAdapter() {
        super(R.layout.item_infrared_control_remote_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfraredRemoteDevice item) {
        TextView nameView = helper.getView(R.id.tv_item_infrared_control_remote_device_name);
        ImageView iconView = helper.getView(R.id.iv_item_infrared_control_remote_device_icon);
        // The background is set on helper.itemView, so it fills the whole row rather than sitting
        // behind the icon alone.
        helper.itemView.setBackgroundResource(getBackgroundResourceId(item.getCategoryId()));
        iconView.setImageResource(getIconResourceId(item.getCategoryId()));
        nameView.setText(item.getRemoteName());
    }

    /**
     * The ids match getIconResourceId case for case. A null id throws from the String switch, and
     * any id other than "1", "2" or "8" gets the default background.
     */
    private int getBackgroundResourceId(String categoryId) {
        switch (categoryId) {
            case "1":
                return R.drawable.shape_bg_item_settop_box;
            case "2":
                return R.drawable.shape_bg_item_virtuail_tv;
            case "8":
                return R.drawable.shape_bg_item_fan;
            default:
                return R.drawable.shape_bg_item_aircondition;
        }
    }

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
