/*
 * Generic base class for paged product or brand lists within one category. getInstance builds the
 * arguments: the category, plus an optional first-page ProductOrBrand. onCreate reads them back
 * and titles the toolbar with the category name. The final init asks the subclass which list type
 * it shows through onInit, then has it build the recycler view and the adapter. getProductOrBrand
 * fetches page mCurrentPage, appends the items to mAdapter and updates the adapter's load-more
 * state. It relies on mType and mAdapter having been set up in init.
 */
package com.aldevia.smartcloud.ui.device.base;

import android.os.Bundle;

import cn.aldevia.lib.android.rx.XSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.core.common.bean.Category;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandType;

import java.util.List;

public abstract class SmartCloudAddDeviceCategoryProductOrBrandBaseFragment<A extends BaseQuickAdapter> extends SmartCloudAddDeviceByCategoryBaseFragment {
    protected final String TAG = getClass().getSimpleName();

    protected static final String KEY_CATEGORY = "category";
    protected static final String KEY_PRODUCT_OR_BRAND = "ProductOrBrand";

    /**
     * Creates the subclass by reflection with its no-argument constructor. If instantiation fails,
     * the stack trace is printed and null is returned. A null productOrBrand is simply left out of
     * the bundle, so mProductOrBrand is read back as null.
     */
    public static <T extends SmartCloudAddDeviceCategoryProductOrBrandBaseFragment> T getInstance(Class<T> clazz, Category category, ProductOrBrand productOrBrand) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CATEGORY, category);
        if (productOrBrand != null) {
            bundle.putParcelable(KEY_PRODUCT_OR_BRAND, productOrBrand);
        }

        T fragment = null;
        try {
            fragment = clazz.newInstance();
            fragment.setArguments(bundle);
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    protected Category mCategory;
    protected ProductOrBrand mProductOrBrand;
    /**
     * The list type from onInit; it chooses which field of the response is read and how the end of
     * the list is shown.
     */
    protected ProductOrBrandType mType;

    /**
     * Assigned by the subclass in initRecyclerViewAndAdapter; getProductOrBrand appends to it.
     */
    protected A mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategory = getArguments().getParcelable(KEY_CATEGORY);
        mProductOrBrand = getArguments().getParcelable(KEY_PRODUCT_OR_BRAND);

        // This runs in onCreate, before the view exists, and goes through getBaseActivity, so the
        // fragment must already be attached to SmartCloudAddDeviceByCategoryActivity.
        setToolbarTitle(mCategory.getCategoryName());
    }

    protected abstract ProductOrBrandType onInit();

    @Override
    protected final void init() {
        super.init();
        // The order matters: mType must be set before the adapter is built and before any page is
        // loaded.
        mType = onInit();
        initRecyclerViewAndAdapter();
    }

    protected abstract void initRecyclerViewAndAdapter();

    /**
     * Loads the page numbered mCurrentPage, unlike the base-class overload, which always loads
     * page 1.
     */
    protected void getProductOrBrand() {
        getDeviceContext()
                .getProductOrBrand(mCurrentPage, mPageSize, mCategory.getCid())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    // The blocking progress dialog appears only for page 1; later pages rely on
                    // the adapter's load-more footer.
                    if (mCurrentPage == DEFAULT_INDEX_PAGE) {
                        getDialogHelper().showProgress();
                    }
                })
                .success(r -> {
                    ProductOrBrand productOrBrand = r.getResult();
                    int nowCount = 0;
                    List data = null;
                    // The page counter advances as soon as a response arrives. For example, after
                    // page 1 succeeds the next call requests page 2. After a failure it does not
                    // advance, so a retry asks for the same page.
                    mCurrentPage++;
                    // Any mType other than BRAND or PRODUCT leaves nowCount at 0, which below
                    // counts as the last page.
                    switch (mType) {
                        case BRAND:
                            data = productOrBrand.getBrand();
                            nowCount = data.size();
                            mAdapter.addData(productOrBrand.getBrand());
                            break;
                        case PRODUCT:
                            data = productOrBrand.getProduct();
                            nowCount = data.size();
                            mAdapter.addData(productOrBrand.getProduct());
                            break;
                    }
                    // With mPageSize 40, a response of 25 items ends the list, while a response of
                    // exactly 40 calls loadMoreComplete so that another page can be requested.
                    // Brand lists end by turning load-more off; product lists end with
                    // loadMoreEnd.
                    if (nowCount < mPageSize) {
                        if (mType == ProductOrBrandType.BRAND) {
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                })
                .fail(r -> {
                    toastError(r);
                    // Marks the load-more footer as failed, so the same page can be requested
                    // again.
                    mAdapter.loadMoreFail();
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

}
