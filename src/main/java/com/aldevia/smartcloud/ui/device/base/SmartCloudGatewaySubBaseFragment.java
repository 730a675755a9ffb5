/*
 * Base for the fragments shown inside the gateway sub-device list screen. They share one layout
 * with a device-category list. They reach the gateway device, the toolbar title and the
 * add-sub-device navigation through the host activity.
 */
package com.aldevia.smartcloud.ui.device.base;

import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.GatewayDevice;
import com.aldevia.smartcloud.core.common.bean.SubDeviceType;
import com.aldevia.smartcloud.ui.device.SmartCloudGatewaySubListActivity;

public abstract class SmartCloudGatewaySubBaseFragment extends SmartCloudDeviceBaseFragment {

    protected RecyclerView rvDeviceCategory;

    @Override
    protected SmartCloudGatewaySubListActivity getBaseActivity() {
        // Throws IllegalStateException when attached to any other activity, so every helper below
        // can rely on the cast.
        if (!(getXActivity() instanceof SmartCloudGatewaySubListActivity)) {
            throw new IllegalStateException(getClass() + " need attach from " + SmartCloudGatewaySubListActivity.class.getName() + "!");
        }
        return (SmartCloudGatewaySubListActivity) getXActivity();
    }

    /**
     * 前往添加子设备页面
     * @param subDeviceType 子设备类型
     */
    public void gotoAddSubDeviceActivity(SubDeviceType subDeviceType) {
        getBaseActivity().gotoAddSubDeviceActivity(subDeviceType);
    }

    /**
     * 获取网关设备实例
     * @return 网关设备实例
     */
    public GatewayDevice getGatewayDevice() {
        return getBaseActivity().getGatewayDevice();
    }

    public void setToolbarTitle(@StringRes int toolbarTitleResId) {
        getBaseActivity().setToolbarTitle(toolbarTitleResId);
    }
    public void setToolbarTitle(String toolbarTitle) {
        getBaseActivity().setToolbarTitle(toolbarTitle);
    }

    @Override
    protected void init() {
        // Turns off over-scroll effects on the category list.
        rvDeviceCategory = findViewById(R.id.rv_device_category);
        rvDeviceCategory.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.layout_smart_cloud_sub_base;
    }
}
