/*
 * Shows the brands of one category in a three-column grid, page by page, and opens the product
 * list for the brand the user taps. It can start with a first page of brands handed in through the
 * factory, and then fetches later pages through the base fragment's getProductOrBrand as the user
 * scrolls. The base fragment supplies the shared paging state (mCurrentPage), the category and the
 * first page. This subclass only sets up the grid, the adapter and the click handling.
 */
package com.aldevia.smartcloud.ui.device;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Category;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandType;
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceCategoryFromBrandAdapter;
import com.aldevia.smartcloud.ui.device.base.SmartCloudAddDeviceCategoryProductOrBrandBaseFragment;

public class SmartCloudAddDeviceCategoryFromBrandFragment extends SmartCloudAddDeviceCategoryProductOrBrandBaseFragment<SmartCloudDeviceCategoryFromBrandAdapter> implements BaseQuickAdapter.OnItemClickListener {

    public static SmartCloudAddDeviceCategoryFromBrandFragment getInstance(Category category, ProductOrBrand productOrBrand) {
        // The base factory builds this class and stores the category and the optional first page
        // in its arguments.
        return SmartCloudAddDeviceCategoryProductOrBrandBaseFragment.getInstance(SmartCloudAddDeviceCategoryFromBrandFragment.class, category, productOrBrand);
    }

    @Override
    protected ProductOrBrandType onInit() {
        return ProductOrBrandType.BRAND;
    }

    @Override
    protected void initRecyclerViewAndAdapter() {
        mAdapter = new SmartCloudDeviceCategoryFromBrandAdapter();
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 3);
        rvDeviceCategory.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvDeviceCategory.setLayoutManager(manager);
        rvDeviceCategory.setAdapter(mAdapter);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        rvDeviceCategory.setPadding(padding, padding, padding, padding);
        // When a first page was passed in, it is shown at once and the page counter moves past it.
        // Otherwise the first load-more call would fetch that same page again and list its brands
        // twice.
        if (mProductOrBrand != null) {
            mAdapter.addData(mProductOrBrand.getBrand());
            ++mCurrentPage;
        }
        // Scrolling near the end of rvDeviceCategory calls the base getProductOrBrand, which
        // continues from mCurrentPage.
        mAdapter.setOnLoadMoreListener(this::getProductOrBrand, rvDeviceCategory);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductOrBrandOnBrand brand = mAdapter.getItem(position);
        // getItem can return null for a position with no item, so nothing opens then. The product
        // fragment gets the same category plus the chosen brand.
        if (brand != null) {
            getBaseActivity().navigateTo(SmartCloudAddDeviceCategoryFromProductFragment.getInstance(mCategory, brand));
        }
    }
}
