/*
 * Binds devices into rows with icon, name and an offline marker. The device's online status
 * decides whether the marker shows and whether the name is drawn dimmed or in the normal text
 * color.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.lib.android.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.DeviceOnlineStatus;

public class SmartCloudHomeDeviceAdapter extends BaseQuickAdapter<Device, SmartCloudHomeDeviceAdapter.ViewHolder> {

    public SmartCloudHomeDeviceAdapter() {
        super(R.layout.item_smart_cloud_home_device);
    }

    @Override
    protected void convert(ViewHolder helper, Device item) {
        helper.tvDeviceName.setText(item.getDeviceName());
        DeviceOnlineStatus deviceOnlineStatus = item.getStatus();
        ImageLoader.with(helper.ivDeviceIcon.getContext()).url(item.getAppPicUrl()).fitCenter().into(helper.ivDeviceIcon);
        // Only the offline value counts as offline; any other status, including null, renders as
        // online.
        boolean deviceIsOffline = deviceOnlineStatus == DeviceOnlineStatus.offline;
        // INVISIBLE keeps the label's space, so online and offline rows keep the same layout.
        helper.tvOffline.setVisibility(deviceIsOffline ? View.VISIBLE : View.INVISIBLE);
        // Offline names use an ARGB color with alpha 0x4D, about 30% opacity; online names use
        // color_333333. Both branches set a color, so a recycled row never keeps the wrong one.
        helper.setTextColor(R.id.tv_device_name, deviceIsOffline ? Color.parseColor("#4D3C3C43")
                : helper.tvDeviceName.getResources().getColor(R.color.color_333333));
    }

    class ViewHolder extends BaseViewHolder {

        ImageView ivDeviceIcon;

        TextView tvDeviceName;

        TextView tvOffline;

        public ViewHolder(View view) {
            super(view);
            ivDeviceIcon = view.findViewById(R.id.iv_device_icon);
            tvDeviceName = view.findViewById(R.id.tv_device_name);
            tvOffline = view.findViewById(R.id.tv_offline);
        }
    }
}
