/*
 * Binds gateway sub-device categories into rows. Each row shows the category name and the category
 * picture loaded from its URL through ImageLoader.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.lib.android.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.CidSubDeviceType;

public class SmartCloudGatewaySubCategoryListAdapter extends BaseQuickAdapter<CidSubDeviceType, SmartCloudGatewaySubCategoryListAdapter.ViewHolder> {

    public SmartCloudGatewaySubCategoryListAdapter() {
        super(R.layout.item_smart_cloud_gateway_child_device_category);
    }

    @Override
    protected void convert(ViewHolder helper, CidSubDeviceType item) {
        helper.tvCategoryName.setText(item.getcName());
        // centerCrop fills the icon view completely, trimming whatever part of the picture extends
        // past its edges.
        ImageLoader.with(helper.ivCategoryIcon.getContext()).url(item.getAppImgUrl()).centerCrop().into(helper.ivCategoryIcon);
    }

    class ViewHolder extends BaseViewHolder {

        ImageView ivCategoryIcon;

        TextView tvCategoryName;

        public ViewHolder(View view) {
            super(view);
            ivCategoryIcon = view.findViewById(R.id.iv_category_icon);
            tvCategoryName = view.findViewById(R.id.tv_category_name);
        }
    }
}
