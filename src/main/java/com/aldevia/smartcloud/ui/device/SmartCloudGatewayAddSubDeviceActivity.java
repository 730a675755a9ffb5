/*
 * Hosts the fragment steps for adding a sub device to a gateway and is started for a result by its
 * caller. initView reads the gateway and sub-device type from the intent and shows the product
 * manual fragment first. Fragments read those values through the getters and change the toolbar
 * title through setToolbarTitle. Back navigation pops the fragment back stack and closes the
 * screen once at most one entry is left.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.GatewayDevice;
import com.aldevia.smartcloud.core.common.bean.SubDeviceType;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceBaseActivity;

public class SmartCloudGatewayAddSubDeviceActivity extends SmartCloudDeviceBaseActivity {
    private static final String KEY_GATEWAY_DEVICE = "gatewayDevice";
    private static final String KEY_SUB_DEVICE_TYPE = "subDeviceType";

    CustomerToolBar mToolbar;

    private GatewayDevice mGatewayDevice;
    private SubDeviceType mSubDeviceType;

    public static void enter(BaseActivity baseActivity, int requestCode, GatewayDevice gatewayDevice, SubDeviceType subDeviceType) {
        Intent intent = new Intent(baseActivity, SmartCloudGatewayAddSubDeviceActivity.class);
        intent.putExtra(KEY_GATEWAY_DEVICE, gatewayDevice);
        intent.putExtra(KEY_SUB_DEVICE_TYPE, subDeviceType);
        baseActivity.startActivityForResultRILO(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_gateway_add_sub_device;
    }

    @Override
    protected void initView() {
        mGatewayDevice = getIntent().getParcelableExtra(KEY_GATEWAY_DEVICE);
        mSubDeviceType = getIntent().getParcelableExtra(KEY_SUB_DEVICE_TYPE);
        // The screen closes only when both extras are missing; with one of them present it
        // continues, and the getter for the other returns null.
        if (mGatewayDevice == null && mSubDeviceType == null) {
            finishActivityLIRO();
            return;
        }

        mToolbar = findViewById(R.id.toolbar_smart_home);
        mToolbar.setOnLeftItemClick(v -> onBackPressed());

        navigateTo(SmartCloudAddSubDeviceProductManualFragment.getInstance());
    }

    public GatewayDevice getGatewayDevice() {
        return mGatewayDevice;
    }

    public SubDeviceType getSubDeviceType() {
        return mSubDeviceType;
    }

    public void setToolbarTitle(int resId) {
        mToolbar.setCenterText(resId);
    }
    public void setToolbarTitle(String title) {
        mToolbar.setCenterText(title);
    }

    @Override
    protected boolean handlerBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With one entry or none there is nothing to go back to, so the screen finishes; both
        // branches return true, so the back press is always reported as handled here.
        if (fm.getBackStackEntryCount() <= 1) {
            finishActivityLIRO();
            return true;
        }
        fm.popBackStack();

        return true;
    }
}
