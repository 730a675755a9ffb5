/*
 * Lists the products of a category in a vertical list, with one of two sources for its data. Built
 * from a ProductOrBrand page, it shows that page and loads more through the base
 * getProductOrBrand. Built from a brand, it keeps the brand from its arguments in onCreate and
 * pages through getProductInfo, using the brand's cid and brandId. initRecyclerViewAndAdapter then
 * picks the load-more source and, for a brand, fetches the first page itself. Tapping a product
 * hands it to parseDeviceProduct, and mCurrentPage is the paging state shared with the base
 * fragment.
 */
package com.aldevia.smartcloud.ui.device;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Category;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandType;
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceCategoryFromProductAdapter;
import com.aldevia.smartcloud.ui.device.base.SmartCloudAddDeviceCategoryProductOrBrandBaseFragment;

import java.util.List;

public class SmartCloudAddDeviceCategoryFromProductFragment extends SmartCloudAddDeviceCategoryProductOrBrandBaseFragment<SmartCloudDeviceCategoryFromProductAdapter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    protected static final String KEY_BRAND = "brand";
    private ProductOrBrandOnBrand mBrand;

    public static SmartCloudAddDeviceCategoryFromProductFragment getInstance(Category category, ProductOrBrandOnBrand brand) {
        // No first page is passed here, so mProductOrBrand stays null and
        // initRecyclerViewAndAdapter takes the brand path. The brand is added to the bundle the
        // base factory created. If that bundle is null, the brand is not stored.
        SmartCloudAddDeviceCategoryFromProductFragment fragment = SmartCloudAddDeviceCategoryProductOrBrandBaseFragment.getInstance(SmartCloudAddDeviceCategoryFromProductFragment.class, category, null);
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            bundle.putParcelable(KEY_BRAND, brand);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public static SmartCloudAddDeviceCategoryFromProductFragment getInstance(Category category, ProductOrBrand productOrBrand) {
        // This variant stores no brand, so the KEY_BRAND lookup in onCreate yields null and only
        // the seeded-page path runs.
        return SmartCloudAddDeviceCategoryProductOrBrandBaseFragment.getInstance(SmartCloudAddDeviceCategoryFromProductFragment.class, category, productOrBrand);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // mBrand must be read here, before initRecyclerViewAndAdapter checks it to choose the
        // load-more source and to start the first request.
        mBrand = bundle.getParcelable(KEY_BRAND);
    }

    @Override
    protected ProductOrBrandType onInit() {
        return ProductOrBrandType.PRODUCT;
    }

    @Override
    protected void initRecyclerViewAndAdapter() {
        mAdapter = new SmartCloudDeviceCategoryFromProductAdapter();
        // A transparent 8dp divider above and below each item works only as spacing. That is why
        // the padding set below is horizontal only.
        rvDeviceCategory.addItemDecoration(new RecycleViewDivider.Builder(getBaseActivity())
                .setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_8))
                .setDividerColor(Color.TRANSPARENT)
                .setType(Type.WITH_TOP_AND_BOTTOM)
                .build());
        rvDeviceCategory.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvDeviceCategory.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvDeviceCategory.setAdapter(mAdapter);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_16);
        rvDeviceCategory.setPadding(padding, 0, padding, 0);
        // The load-more source follows how the fragment was built. A seeded page keeps paging
        // through the base getProductOrBrand. A brand-only fragment pages through getProductInfo.
        if (mProductOrBrand != null) {
            mAdapter.addData(mProductOrBrand.getProduct());
            ++mCurrentPage;
            mAdapter.setOnLoadMoreListener(this::getProductOrBrand, rvDeviceCategory);
        } else {
            mAdapter.setOnLoadMoreListener(this::getProductInfo, rvDeviceCategory);
        }
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // In brand mode nothing is seeded, so the first page is requested here and the title shows
        // the brand name.
        if (mBrand != null) {
            setToolbarTitle(mBrand.getName());
            getProductInfo();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductOrBrandOnProduct product = mAdapter.getItem(position);
        if (product != null) {
            parseDeviceProduct(product);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_model_more) {
            XLog.e(TAG, "iv_model_more");
        }
    }

    private void getProductInfo() {
        // Does nothing without a brand. It requests page mCurrentPage of mPageSize items, filtered
        // by the brand's cid and brandId.
        if (mBrand != null) {
            getDeviceContext().getProductInfoList(mCurrentPage, mPageSize, mBrand.getCid(), mBrand.getBrandId())
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(() -> {
                        // The blocking progress dialog appears only for the first page. Later
                        // pages rely on the adapter's load-more footer. onFinal hides the dialog
                        // after success or failure.
                        if (mCurrentPage == 1) {
                            getDialogHelper().showProgress();
                        }
                    })
                    .success(result -> {
                        List<ProductOrBrandOnProduct> products = result.getResult();
                        // The counter advances only on success, so after a failure the retry asks
                        // for the same page number.
                        ++mCurrentPage;
                        mAdapter.addData(products);
                        // A short page marks the end. With a page size of 20, a reply of 7 items
                        // calls loadMoreEnd, while a reply of 20 calls loadMoreComplete and allows
                        // one more request. If the last page is exactly full, that extra request
                        // comes back short and then ends paging.
                        if (products.size() < mPageSize) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    })
                    .fail(result -> {
                        toastError(result);
                        // loadMoreFail leaves the adapter in its failed load-more state instead of
                        // ending the list.
                        mAdapter.loadMoreFail();
                    })
                    .onFinal(() -> getDialogHelper().hideProgress())
                    .subscribe();
        }
    }

}
