/*
 * Lists devices with icon, name and room name, each with a checkbox that mirrors the selection
 * kept by BaseMultiItemSelectQuickAdapter. convert sets the box from isItemSelected on every bind.
 * setItemSelectedState sets the box of a holder it is given directly.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.lib.android.imageloader.ImageLoader;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.adapter.bean.EditRoomDevice;

import java.util.ArrayList;

public class SmartCloudEditRoomDeviceAdapter extends BaseMultiItemSelectQuickAdapter<EditRoomDevice, SmartCloudEditRoomDeviceAdapter.ViewHolder> {

    public SmartCloudEditRoomDeviceAdapter() {
        // Starts with an empty list, so the data is non-null before any devices are set.
        super(R.layout.item_smart_cloud_edit_room_device, new ArrayList<>());
    }

    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int position, boolean selected) {
        // A null holder is skipped; its box is set the next time the row is bound through convert.
        if (holder != null) {
            CheckBox checkBox = holder.getView(R.id.cb_select_device);
            checkBox.setChecked(selected);
        }
    }

    @Override
    protected void convert(ViewHolder helper, EditRoomDevice item) {
        helper.tvDeviceName.setText(item.getDevice().getDeviceName());
        helper.tvRoomName.setText(item.getRoomName());
        helper.tvDeviceName.setText(item.getDevice().getDeviceName());
        ImageLoader.with(helper.ivDeviceIcon.getContext()).url(item.getDevice().getAppPicUrl()).fitCenter().into(helper.ivDeviceIcon);
        // The box is set on every bind, so a recycled row never keeps the checked state of another
        // device.
        helper.cbSelectDevice.setChecked(isItemSelected(helper));
    }

    class ViewHolder extends BaseViewHolder {

        TextView tvDeviceName;

        TextView tvRoomName;

        ImageView ivDeviceIcon;

        CheckBox cbSelectDevice;

        public ViewHolder(View view) {
            super(view);
            tvDeviceName = view.findViewById(R.id.tv_device_name);
            tvRoomName = view.findViewById(R.id.tv_device_room_name);
            ivDeviceIcon = view.findViewById(R.id.iv_device_icon);
            cbSelectDevice = view.findViewById(R.id.cb_select_device);
            // Replaces the default checkbox button with the StyleHelper drawable once per holder,
            // not on each bind.
            cbSelectDevice.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
        }
    }
}
