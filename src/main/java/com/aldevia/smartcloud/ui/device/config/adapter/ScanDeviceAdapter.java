/*
 * Lists Wi-Fi devices found by a scan, showing each device's MAC address in one row, using the
 * same row layout as the BLE list.
 */
package com.aldevia.smartcloud.ui.device.config.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.aldevia.smartcloud.R;

public class ScanDeviceAdapter extends BaseQuickAdapter<WiFiScanDevice, ScanDeviceAdapter.ViewHolder> {

    public ScanDeviceAdapter() {
        super(R.layout.item_smart_cloud_scan_device);
    }

    @Override
    protected void convert(ViewHolder viewHolder, WiFiScanDevice wiFiScanDevice) {
        viewHolder.tvDeviceMac.setText(wiFiScanDevice.getMac());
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
