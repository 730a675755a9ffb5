/*
 * Base class for the fragments of the add-device-by-category flow. These fragments must be hosted
 * by SmartCloudAddDeviceByCategoryActivity. init binds the views of the shared layout, which
 * subclasses then fill. getProductOrBrand loads the first page for a category and opens a product
 * list or a brand list, depending on the type the server returns. parseDeviceProduct rejects
 * unsupported config modes, resolves the product's DeviceConfigDesc, checks that Bluetooth is on
 * (only for the BLE mode) and that Wi-Fi is connected, and then opens
 * SmartCloudDeviceConfigActivity. The paging fields are shared with subclasses that load further
 * pages.
 */
package com.aldevia.smartcloud.ui.device.base;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;
import cn.aldevia.lib.android.foundation.wifi.XWifiUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Category;
import com.aldevia.smartcloud.core.common.bean.DeviceConfigDesc;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigMode;
import com.aldevia.smartcloud.core.smartcloud.config.SmartCloudNetworkConfigUtils;
import com.aldevia.smartcloud.ui.device.SmartCloudAddDeviceByCategoryActivity;
import com.aldevia.smartcloud.ui.device.SmartCloudAddDeviceCategoryFromBrandFragment;
import com.aldevia.smartcloud.ui.device.SmartCloudAddDeviceCategoryFromProductFragment;
import com.aldevia.smartcloud.ui.device.SmartCloudDeviceConfigActivity;
import com.aldevia.smartcloud.ui.utils.BluetoothUtils;

/**
 *
 * 设备添加流程页面基类
 *
 */
 public abstract class SmartCloudAddDeviceByCategoryBaseFragment extends SmartCloudDeviceBaseFragment {

    /**
     * Narrows the host type. Any call made while the fragment is attached to another activity, or
     * to none, throws IllegalStateException.
     */
    @Override
    protected SmartCloudAddDeviceByCategoryActivity getBaseActivity() {
        if (!(getXActivity() instanceof SmartCloudAddDeviceByCategoryActivity)) {
            throw new IllegalStateException(this.getClass() + " need attach from " + SmartCloudAddDeviceByCategoryActivity.class.getName() + "!");
        }
        return (SmartCloudAddDeviceByCategoryActivity) getXActivity();
    }

    /**
     * Both title setters forward to the host activity, so they work only while attached to
     * SmartCloudAddDeviceByCategoryActivity.
     */
    public void setToolbarTitle(int titleResId) {
        getBaseActivity().setToolbarTitle(titleResId);
    }

    public void setToolbarTitle(String title) {
        getBaseActivity().setToolbarTitle(title);
    }

    /**
     * View references bound in init; they are null until init has run.
     */
    protected LinearLayoutCompat llcMainLayout;
    protected EmptyRecyclerView rvDeviceCategory;
    protected View viewSearchLayout;
    protected EditText etSearch;
    protected TextView tvCancelSearch;

    /**
     * Pages are numbered from 1. mCurrentPage starts there and mPageSize is 40, so a page with
     * fewer than 40 items is treated as the last page.
     */
    protected static final int DEFAULT_INDEX_PAGE = 1;
    protected int mCurrentPage = DEFAULT_INDEX_PAGE;
    protected int mPageSize = 40;

    @Override
    protected final int getLayoutId() {
        return R.layout.layout_smart_cloud_add_device_by_category;
    }


    @Override
    protected void init() {
        llcMainLayout = (LinearLayoutCompat) findViewById(R.id.llc_main_layout);
        rvDeviceCategory = (EmptyRecyclerView) findViewById(R.id.rv_device_category);
        // Turns off the over-scroll glow and bounce at the list edges.
        rvDeviceCategory.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewSearchLayout = findViewById(R.id.cl_search_layout);
        etSearch = (EditText) findViewById(R.id.et_search_layout);
        tvCancelSearch = (TextView) findViewById(R.id.tv_cancel);
    }


    protected void getProductOrBrand(Category category) {
        // Always requests page DEFAULT_INDEX_PAGE, whatever mCurrentPage is, because this call
        // only decides which list to open. The result is handed to the new fragment as its first
        // page.
        getDeviceContext()
                .getProductOrBrand(DEFAULT_INDEX_PAGE, mPageSize, category.getCid())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(r -> {
                    ProductOrBrand productOrBrand = r.getResult();

                    SmartCloudAddDeviceCategoryProductOrBrandBaseFragment fragment = null;
                    // The response type picks the next screen. Any type other than PRODUCT or
                    // BRAND leaves fragment null, and nothing is opened.
                    switch (productOrBrand.getType()) {
                        case PRODUCT:
                            fragment = SmartCloudAddDeviceCategoryFromProductFragment.getInstance(category, productOrBrand);
                            break;
                        case BRAND:
                            fragment = SmartCloudAddDeviceCategoryFromBrandFragment.getInstance(category, productOrBrand);
                            break;
                        default:
                            break;
                    }
                    if (fragment != null) {
                        getBaseActivity().navigateTo(fragment);
                    }
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    protected void parseDeviceProduct(ProductOrBrandOnProduct productOrBrandOnProduct) {
        // 网络配置类型不支持
        if (SmartCloudNetworkConfigUtils.getConfigModeType(productOrBrandOnProduct.getConfigType()) == ConfigMode.UNKNOWN) {
            // For an unknown config mode a notice dialog is shown and no request is sent.
            getDialogHelper()
                    .getDialogBuilder()
                    .title(R.string.tip)
                    .autoDismiss(true)
                    .content(R.string.dialog_scan_device_device_not_support_tips)
                    .positiveText(R.string.ensure)
                    .build().show();
            return;
        }

        // The product is resolved by the server into a DeviceConfigDesc, whose config type is then
        // checked again.
        getDeviceContext()
                .parseDeviceProduct(productOrBrandOnProduct)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(r -> {

                    DeviceConfigDesc deviceConfigDesc = r.getResult();

                    // 检查配网是否满足使用蓝牙配网条件
                    if (SmartCloudNetworkConfigUtils.getConfigModeType(deviceConfigDesc.getConfigType()) == ConfigMode.BLE_AND_CONFIG_NATIVE) {
                        // Only the BLE_AND_CONFIG_NATIVE mode needs Bluetooth. With Bluetooth off,
                        // a dialog is shown and the flow stops; other modes go straight to the
                        // Wi-Fi check.
                        if (!BluetoothUtils.isEnabled()) {
                            getDialogHelper().getDialogBuilder()
                                    .autoDismiss(true)
                                    .title(R.string.tip)
                                    .content(R.string.dialog_scan_device_device_bluetooth_no_open_tips)
                                    .positiveText(R.string.dialog_scan_device_device_bluetooth_no_open_ensure)
                                    .build().show();
                            return;
                        }
                    }

                    // 已连接Wi-Fi才进入配网页面，否则提示打开Wi-Fi设置
                    if (XWifiUtils.isWifiConnected(getBaseActivity())) {
                        // 4097 is passed to SmartCloudDeviceConfigActivity.enter together with the
                        // resolved description.
                        SmartCloudDeviceConfigActivity.enter(getBaseActivity(), 4097, deviceConfigDesc);
                    } else {
                        getDialogHelper().getDialogBuilder()
                                .autoDismiss(true)
                                .title(R.string.tip)
                                .content(R.string.dialog_scan_device_device_wifi_no_open_tips)
                                .negativeText(R.string.cancel)
                                .onPositive((dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                })
                                .positiveText(R.string.setting)
                                .build().show();
                        return;
                    }
                })
                .fail(this::toastError)
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

}
