/*
 * Binds brand entries into rows that show only each entry's name. No child click listeners are
 * registered here.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnBrand;

public class SmartCloudDeviceCategoryFromBrandAdapter extends BaseQuickAdapter<ProductOrBrandOnBrand, SmartCloudDeviceCategoryFromBrandAdapter.ViewHolder> {

    public SmartCloudDeviceCategoryFromBrandAdapter() {
        super(R.layout.item_smart_cloud_device_category_from_brand);
    }

    @Override
    protected void convert(ViewHolder helper, ProductOrBrandOnBrand item) {
        // The name is the only field of the entry that this row displays.
        helper.tvBrandName.setText(item.getName());
    }

    class ViewHolder extends BaseViewHolder {

        TextView tvBrandName;

        public ViewHolder(View view) {
            super(view);
            tvBrandName = view.findViewById(R.id.tv_brand_name);
        }
    }
}
