/*
 * Lists sub-devices found by a gateway scan and marks those already added. Every row shows the
 * category name given to the constructor plus the device MAC. Rows whose MAC matches a recorded
 * device hide the add button and show an already-added label instead. Callers report an added
 * device through addAlreadyAddedDevice, which records it and redraws the matching row. Taps on the
 * add icon go to the adapter's child click listener.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.aldevia.smartcloud.R;

import java.util.ArrayList;
import java.util.List;

public class SmartCloudAddSubDeviceAdapter extends BaseQuickAdapter<GatewayScanDevice, SmartCloudAddSubDeviceAdapter.ViewHolder> {


    private String mCategoryName;

    /**
     * Devices marked as added; rows are matched against them by MAC. getAlreadyAddedList returns
     * this same list, so changes made through it show only when rows are next bound.
     */
    private List<GatewayScanDevice> mAlreadyAddedList;

    public SmartCloudAddSubDeviceAdapter(String categoryName) {
        super(R.layout.item_smart_cloud_add_sub_device);
        mCategoryName = categoryName;
        mAlreadyAddedList = new ArrayList<>();
    }

    public List<GatewayScanDevice> getAlreadyAddedList() {
        return mAlreadyAddedList;
    }


    /**
     * The duplicate check uses GatewayScanDevice equality, while rows are found below by MAC.
     */
    public void addAlreadyAddedDevice(GatewayScanDevice gatewayScanDevice) {
        if (!mAlreadyAddedList.contains(gatewayScanDevice)) {
            mAlreadyAddedList.add(gatewayScanDevice);
        }

        List<GatewayScanDevice> data = getData();
        for (int i = 0; i < data.size(); i++) {
            GatewayScanDevice device = data.get(i);
            // Only the first row with the same MAC is redrawn. TextUtils.equals also treats two
            // null MACs as equal.
            if (TextUtils.equals(device.getMac(), gatewayScanDevice.getMac())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * True when any recorded device has the same MAC as the row; an empty list gives false.
     */
    private boolean isDeviceAdded(GatewayScanDevice gatewayScanDevice) {
        return Stream.of(mAlreadyAddedList).filter(it -> TextUtils.equals(gatewayScanDevice.getMac(), it.getMac())).findFirst().isPresent();
    }

    @Override
    protected void convert(ViewHolder helper, GatewayScanDevice item) {
        helper.tvName.setText(mCategoryName);
        helper.tvMac.setText(helper.tvMac.getResources().getString(R.string.text_smart_cloud_gateway_child_device_mac, item.getMac()));
        helper.addOnClickListener(R.id.iv_device_add);
        // Exactly one of the two views shows. A recorded MAC hides the add button and shows the
        // label; an unrecorded MAC does the reverse.
        boolean displayAddButton = !isDeviceAdded(item);
        helper.ivAdd.setVisibility(displayAddButton ? View.VISIBLE : View.GONE);
        helper.tvAlreadyAdded.setVisibility(displayAddButton ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends BaseViewHolder {

        TextView tvName;

        TextView tvMac;

        ImageView ivAdd;

        TextView tvAlreadyAdded;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_device_name);
            tvMac = view.findViewById(R.id.tv_device_mac);
            ivAdd = view.findViewById(R.id.iv_device_add);
            tvAlreadyAdded = view.findViewById(R.id.tv_already_added);
        }
    }
}
