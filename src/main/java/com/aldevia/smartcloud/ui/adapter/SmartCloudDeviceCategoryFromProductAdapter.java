/*
 * Binds product entries into rows with an icon, a name and the first model label. A more-models
 * icon appears when a product has more than one model, and taps on it go to the adapter's child
 * click listener.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.lib.android.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct;

public class SmartCloudDeviceCategoryFromProductAdapter extends BaseQuickAdapter<ProductOrBrandOnProduct, SmartCloudDeviceCategoryFromProductAdapter.ViewHolder> {

    public SmartCloudDeviceCategoryFromProductAdapter() {
        super(R.layout.item_smart_cloud_device_category_from_product);
    }

    @Override
    protected void convert(ViewHolder helper, ProductOrBrandOnProduct item) {
        helper.tvDeviceName.setText(item.getName());
        // getProductModels must not return null, since size is called on it directly.
        int modelCount = item.getProductModels().size();
        // With no models the label is empty; otherwise it shows the first model, so models [A, B,
        // C] give label A.
        helper.tvModelLabel.setText(modelCount <= 0 ? "" : item.getProductModels().get(0));
        // The icon shows only with two or more models: [A] hides it and [A, B] shows it.
        helper.ivModelMore.setVisibility(modelCount <= 1 ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.iv_model_more);
        ImageLoader.with(helper.ivDeviceIcon.getContext()).url(item.getImgUrl()).centerCrop().into(helper.ivDeviceIcon);
    }

    class ViewHolder extends BaseViewHolder {

        ImageView ivDeviceIcon;

        TextView tvDeviceName;

        TextView tvModelLabel;

        ImageView ivModelMore;


        public ViewHolder(View view) {
            super(view);
            ivDeviceIcon = view.findViewById(R.id.iv_device_icon);
            tvDeviceName = view.findViewById(R.id.tv_device_nae);
            tvModelLabel = view.findViewById(R.id.tv_model_label_name);
            ivModelMore = view.findViewById(R.id.iv_model_more);
        }
    }
}
