/*
 * Binds device categories into rows. Each row shows the category name and the category picture
 * loaded from its URL through ImageLoader.
 */
package com.aldevia.smartcloud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.lib.android.imageloader.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Category;

public class SmartCloudDeviceCategoryAdapter extends BaseQuickAdapter<Category, SmartCloudDeviceCategoryAdapter.ViewHolder> {

    public SmartCloudDeviceCategoryAdapter() {
        super(R.layout.item_smart_cloud_device_category);
    }

    @Override
    protected void convert(ViewHolder helper, Category item) {
        helper.tvCategoryName.setText(item.getCategoryName());
        // centerCrop scales the picture to fill the icon view, trimming whatever extends past its
        // edges.
        ImageLoader.with(helper.ivCategoryIcon.getContext()).url(item.getAppPic()).centerCrop().into(helper.ivCategoryIcon);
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
