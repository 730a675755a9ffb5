/*
 * Binds gateway sub-device types into rows. Each row shows the product name and the product
 * picture loaded from its URL.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.lib.android.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.SubDeviceType;

public class SmartCloudGatewaySubDeviceListAdapter extends BaseQuickAdapter<SubDeviceType, SmartCloudGatewaySubDeviceListAdapter.ViewHolder> {

    public SmartCloudGatewaySubDeviceListAdapter() {
        super(R.layout.item_smart_cloud_gateway_child_device);
    }

    @Override
    protected void convert(ViewHolder helper, SubDeviceType item) {
        helper.tvDeviceName.setText(item.getProductName());
        // fitCenter keeps the whole picture visible inside the icon view, unlike the center-crop
        // used by the category lists.
        ImageLoader.with(helper.ivDeviceIcon.getContext()).url(item.getImgUrl()).fitCenter().into(helper.ivDeviceIcon);
    }

    class ViewHolder extends BaseViewHolder {

        ImageView ivDeviceIcon;

        TextView tvDeviceName;

        public ViewHolder(View view) {
            super(view);
            ivDeviceIcon = view.findViewById(R.id.iv_device_icon);
            tvDeviceName = view.findViewById(R.id.tv_device_name);
        }
    }
}
