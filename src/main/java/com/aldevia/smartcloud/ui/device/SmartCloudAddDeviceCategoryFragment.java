/*
 * Shows device categories in a three-column grid, loaded page by page, under a header that holds a
 * second three-column grid of popular categories. Paging uses mCurrentPage and mPageSize from the
 * base fragment. The first page resets the header and the popular list, and each successful page
 * advances mCurrentPage. Tapping the search field opens the tertiary-category fragment. Tapping a
 * category with a non-empty cid in either grid hands it to getProductOrBrand.
 */
package com.aldevia.smartcloud.ui.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Category;
import com.aldevia.smartcloud.core.common.bean.CategoryList;
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceCategoryAdapter;
import com.aldevia.smartcloud.ui.device.base.SmartCloudAddDeviceByCategoryBaseFragment;

import java.util.List;

public class SmartCloudAddDeviceCategoryFragment extends SmartCloudAddDeviceByCategoryBaseFragment
        implements BaseQuickAdapter.OnItemClickListener {

    private SmartCloudDeviceCategoryAdapter mAdapter;
    private SmartCloudDeviceCategoryAdapter mPopAdapter;
    View mHeaderView;


    public static SmartCloudAddDeviceCategoryFragment getInstance() {
        Bundle args = new Bundle();
        SmartCloudAddDeviceCategoryFragment fragment = new SmartCloudAddDeviceCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            setToolbarTitle(R.string.smart_cloud_add_device_by_category_title);
        }
    }

    @Override
    protected void init() {
        super.init();
        // The search field never shows a cursor or keyboard. Focusing or clicking it only
        // navigates to the search fragment.
        viewSearchLayout.setVisibility(View.VISIBLE);
        etSearch.setCursorVisible(false);
        etSearch.setShowSoftInputOnFocus(false);
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                gotoSearchTertiaryCategory();
            }
        });

        etSearch.setOnClickListener(v -> {
            gotoSearchTertiaryCategory();
        });
        mAdapter = new SmartCloudDeviceCategoryAdapter();
        mPopAdapter = new SmartCloudDeviceCategoryAdapter();
        // The header is inflated with no parent view and holds its own RecyclerView for the
        // popular categories.
        mHeaderView = LayoutInflater.from(getBaseActivity().getApplicationContext()).inflate(R.layout.layout_category_header, null);
        RecyclerView rvPopDeviceCategory = (RecyclerView) mHeaderView.findViewById(R.id.recycler_view);

        rvPopDeviceCategory.setAdapter(mPopAdapter);
        rvPopDeviceCategory.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvPopDeviceCategory.setLayoutManager(new GridLayoutManager(getBaseActivity().getApplicationContext(), 3));
        mPopAdapter.setOnItemClickListener(this);
        rvDeviceCategory.setAdapter(mAdapter);
        rvDeviceCategory.setItemAnimator(new NoAlphaDefaultItemAnimator());
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_6);
        rvDeviceCategory.setPadding(padding, 0, padding, 0);
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity().getApplicationContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 0 (the header) and the position just past the last item (header count
                // plus item count, where the load-more row sits) span all 3 columns. For example,
                // with 1 header and 9 items, positions 1 to 9 take one column each and position 10
                // spans the full row.
                if (i == 0)
                    return 3;
                else if (i == mAdapter.getHeaderLayoutCount() + mAdapter.getData().size())
                    return 3;
                else
                    return 1;
            }
        });

        rvDeviceCategory.setLayoutManager(manager);
        // Reaching the end of the list requests the next page, using the already advanced
        // mCurrentPage.
        mAdapter.setOnLoadMoreListener(() -> {
            requestDeviceCategoryList();
        }, rvDeviceCategory);
        mAdapter.setOnItemClickListener(this);
        requestDeviceCategoryList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so the item is read from whichever adapter was
        // tapped.
        Category category = (Category) adapter.getItem(position);
        if (category != null && !TextUtils.isEmpty(category.getCid())) {
            getProductOrBrand(category);
        }
    }

    private void gotoSearchTertiaryCategory() {
        getBaseActivity().navigateTo(SmartCloudAddDeviceTertiaryCategoryFragment.getInstance());
    }

    private void requestDeviceCategoryList() {
        getDeviceContext().getDeviceCategoryList(mCurrentPage, mPageSize)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    // Only the first page shows the progress dialog. Later pages rely on the
                    // adapter's load-more row.
                    if (mCurrentPage == 1) {
                        getDialogHelper().showProgress();
                    }
                })
                .success(result -> {
                    CategoryList categoryList = result.getResult();
                    if (mCurrentPage == 1) {
                        // The header is removed and set again around the popular-list refresh.
                        mAdapter.removeHeaderView(mHeaderView);
                        mPopAdapter.setNewData(categoryList.getPopCateList());

                        mAdapter.setHeaderView(mHeaderView);
                    }
                    // The page counter advances only on success, so after a failure the next
                    // load-more asks for the same page again.
                    mCurrentPage++;
                    List<Category> newCategories = categoryList.getCateList();
                    mAdapter.addData(newCategories);
                    // A short page ends paging. For example, with a page size of 20, a page of 12
                    // categories calls loadMoreEnd, while a full 20 keeps load-more active.
                    if (newCategories.size() < mPageSize) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                })
                .fail(result -> {
                    toastError(result);
                    // Marks the load-more row as failed after the error toast, and mCurrentPage
                    // stays unchanged.
                    mAdapter.loadMoreFail();
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }


}
