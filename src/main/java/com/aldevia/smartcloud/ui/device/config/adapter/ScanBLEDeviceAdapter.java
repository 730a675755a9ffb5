/*
 * Lists Bluetooth LE devices found by a scan, showing each device's MAC address in one row.
 */
package com.aldevia.smartcloud.ui.device.config.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.aldevia.smartcloud.R;

public class ScanBLEDeviceAdapter extends BaseQuickAdapter<BleDevice, ScanBLEDeviceAdapter.ViewHolder> {

    public ScanBLEDeviceAdapter() {
        super(R.layout.item_smart_cloud_scan_device);
    }

    @Override
    protected void convert(ViewHolder viewHolder, BleDevice bleDevice) {
        viewHolder.tvDeviceMac.setText(bleDevice.getDeviceMac());
    }

    /**
     * Finds the MAC TextView once when the row view is created, so convert only sets its text.
     */
    class ViewHolder extends BaseViewHolder {

        TextView tvDeviceMac;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDeviceMac = itemView.findViewById(R.id.tv_device_mac);
        }
    }
}
