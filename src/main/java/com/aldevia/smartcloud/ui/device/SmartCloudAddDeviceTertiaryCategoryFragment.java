/*
 * Searches tertiary categories as the user types and shows the matches in two parts of one list.
 * Matching categories fill a three-column grid inside a header view, and matching models or
 * products fill the main list below it. Typing is debounced through mHandler, so one search runs
 * 400 ms after the last keystroke, and its result replaces both lists. An empty view takes the
 * list's place when both come back empty. Tapping a category calls getProductOrBrand, and tapping
 * a product calls parseDeviceProduct. The text listener is attached in onResume and removed in
 * onPause.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Category;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct;
import com.aldevia.smartcloud.core.common.bean.TertiaryCategory;
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceCategoryAdapter;
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceCategoryFromProductAdapter;
import com.aldevia.smartcloud.ui.device.base.SmartCloudAddDeviceByCategoryBaseFragment;

public class SmartCloudAddDeviceTertiaryCategoryFragment extends SmartCloudAddDeviceByCategoryBaseFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, TextWatcher {

    ImageView ivClear;

    /**
     * The Runnable is kept as one field so that removeCallbacks can find and cancel the pending
     * search. A fresh lambda on each keystroke would never match the one already posted.
     */
    private Runnable runSearchTertiaryCategory = () -> searchTertiaryCategory();
    /**
     * Bound to the main looper, so the debounced search and the delayed keyboard request both run
     * on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private SmartCloudDeviceCategoryFromProductAdapter mAdapter;
    private SmartCloudDeviceCategoryAdapter mPopAdapter;
    View viewEmpty;
    View mHeaderView;

    public static SmartCloudAddDeviceTertiaryCategoryFragment getInstance() {
        Bundle bundle = new Bundle();
        SmartCloudAddDeviceTertiaryCategoryFragment f = new SmartCloudAddDeviceTertiaryCategoryFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void init() {
        super.init();
        viewSearchLayout.setVisibility(View.VISIBLE);
        tvCancelSearch.setVisibility(View.VISIBLE);
        ivClear = (ImageView) findViewById(R.id.iv_clear_content);
        if (ivClear != null) {
            ivClear.setOnClickListener(view -> {
                // Clearing the text hides the clear button through onTextChanged and starts no new
                // search, so the last results stay on screen. A search already queued finds the
                // field empty when it runs and returns without a request.
                etSearch.setText("");
            });
        }
        tvCancelSearch.setOnClickListener(v -> getBaseActivity().onBackPressed());

        mPopAdapter = new SmartCloudDeviceCategoryAdapter();
        // The header holds the category grid. Because it is set as the header of mAdapter, the
        // categories scroll together with the product list beneath them.
        mHeaderView = LayoutInflater.from(getBaseActivity().getApplicationContext()).inflate(R.layout.layout_tertiary_category_header, null);
        RecyclerView rvPop = mHeaderView.findViewById(R.id.recycler_view);
        rvPop.setAdapter(mPopAdapter);
        rvPop.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvPop.setLayoutManager(new GridLayoutManager(getBaseActivity().getApplicationContext(), 3));
        mPopAdapter.setOnItemClickListener(this);

        mAdapter = new SmartCloudDeviceCategoryFromProductAdapter();
        mAdapter.setHeaderView(mHeaderView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        rvDeviceCategory.addItemDecoration(new RecycleViewDivider.Builder(getBaseActivity())
                .setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_8))
                .setDividerColor(Color.TRANSPARENT)
                .setType(Type.WITH_TOP_AND_BOTTOM)
                .build());
        rvDeviceCategory.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvDeviceCategory.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvDeviceCategory.setAdapter(mAdapter);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        rvDeviceCategory.setPadding(padding, 0, padding, 0);
        // The empty view is inflated once, added to llcMainLayout and hidden. The null check keeps
        // a second init call from adding it again while the field is still set.
        if (viewEmpty == null) {
            viewEmpty = LayoutInflater.from(getBaseActivity()).inflate(R.layout.layout_tertiary_category_empty, null);
            if (viewEmpty != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewEmpty.setLayoutParams(params);
                llcMainLayout.addView(viewEmpty);
                viewEmpty.setVisibility(View.GONE);
            }
        }

        // Focus and the keyboard request are posted 300 ms later rather than run inside init.
        mHandler.postDelayed(() -> {
            etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adding the listener here and removing it in onPause keeps the pair balanced. Repeated
        // resumes then never register it twice, and text changes while paused start no search.
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        etSearch.removeTextChangedListener(this);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            // The title is set again every time the fragment becomes visible.
            setToolbarTitle(R.string.smart_cloud_add_device_by_tertiary_category_title);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_model_more) {
            XLog.e(TAG, "iv_model_more");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean empty = TextUtils.isEmpty(s);
        ivClear.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Debounce example: the user types "l", "la" and "lam" less than 400 ms apart. Each
        // keystroke cancels the pending run and reposts it, so a single search for "lam" runs 400
        // ms after the last key.
        if (!empty) {
            // Debounce: only search once typing pauses
            mHandler.removeCallbacks(runSearchTertiaryCategory);
            mHandler.postDelayed(runSearchTertiaryCategory, 400);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One listener serves both adapters, told apart by type. A category without a cid is
        // ignored, since getProductOrBrand needs one.
        if (adapter instanceof SmartCloudDeviceCategoryAdapter) {
            Category category = (Category) adapter.getItem(position);
            if (category != null && !TextUtils.isEmpty(category.getCid())) {
                getProductOrBrand(category);
            }
        }
        if (adapter instanceof SmartCloudDeviceCategoryFromProductAdapter) {
            ProductOrBrandOnProduct productOrBrand = (ProductOrBrandOnProduct) adapter.getItem(position);
            if (productOrBrand != null) {
                parseDeviceProduct(productOrBrand);
            }
        }
    }

    private void showEmptyView(boolean empty) {
        // Does nothing if the empty view could not be inflated. Otherwise the empty view and the
        // list are always shown opposite to each other.
        if (viewEmpty != null) {
            viewEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            rvDeviceCategory.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    private void searchTertiaryCategory() {
        // The text is read again when the delay expires, so the query uses what is in the field at
        // that moment, not at the keystroke. A fragment that is already detached sends no request.
        if (!isDetached() && !TextUtils.isEmpty(etSearch.getText())) {
            getDeviceContext().searchTertiaryCategory(etSearch.getText().toString())
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .success(result -> {
                        TertiaryCategory category = result.getResult();
                        processTertiaryCategory(category);
                    })
                    .fail(this::toastError)
                    .subscribe();
        }
    }

    private void processTertiaryCategory(TertiaryCategory category) {
        // setNewData replaces rather than appends, so each search shows only its own result and
        // nothing is paged here.
        mPopAdapter.setNewData(category.getCategories());
        mAdapter.setNewData(category.getModelAndProduct());
        // The empty view appears only when both lists are empty. For example, two categories and
        // zero products keep the list visible, showing just the header grid.
        showEmptyView(XObjectUtils.isEmpty(category.getCategories()) && XObjectUtils.isEmpty(category.getModelAndProduct()));
    }
}
