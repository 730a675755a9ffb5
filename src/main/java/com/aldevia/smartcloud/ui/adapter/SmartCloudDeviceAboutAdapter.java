/*
 * Shows device details as name and value rows. Rows flagged as copyable show a copy label and
 * enable their copy area, and taps on that area go to the adapter's child click listener.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.adapter.bean.DeviceAbout;

public class SmartCloudDeviceAboutAdapter extends BaseQuickAdapter<DeviceAbout, SmartCloudDeviceAboutAdapter.ViewHolder> {

    public SmartCloudDeviceAboutAdapter() {
        super(R.layout.item_smart_cloud_device_about);
    }

    @Override
    protected void convert(ViewHolder helper, DeviceAbout item) {
        helper.tvItemName.setText(item.getItemName());
        helper.tvItemValue.setText(item.getItemValue());
        helper.tvCopy.setVisibility(item.isAllowCopy() ? View.VISIBLE : View.GONE);
        // The listener is attached on every row, whether or not the row allows copying.
        helper.addOnClickListener(R.id.ll_copy_value);
        // A disabled view does not deliver clicks, so only copyable rows respond to a tap on the
        // copy area.
        helper.viewCopyLayout.setEnabled(item.isAllowCopy());
    }

    class ViewHolder extends BaseViewHolder {
        TextView tvItemName;

        TextView tvItemValue;

        TextView tvCopy;

        View viewCopyLayout;


        public ViewHolder(View view) {
            super(view);
            tvItemName = view.findViewById(R.id.tv_title);
            tvItemValue = view.findViewById(R.id.tv_value);
            tvCopy = view.findViewById(R.id.tv_copy_value);
            viewCopyLayout = view.findViewById(R.id.ll_copy_value);
        }
    }
}
