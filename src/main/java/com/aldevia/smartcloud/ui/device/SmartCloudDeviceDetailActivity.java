/*
 * Opens the control page of one device from a feed id and relays toolbar taps to the page on top
 * of the fragment stack. enter() passes the feed id as an extra, and initView() reads it back to
 * build the first fragment. The public methods let other code set the toolbar title, show or hide
 * the not-online label and the progress dialog, and open a gateway's sub-device list. Back presses
 * pop one page at a time and finish the activity at the last one.
 */
package com.aldevia.smartcloud.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.GatewayDevice;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceBaseActivity;

/**
 * Hosts the H5 control page of one device (SmartCloudDeviceDetailFragment); toolbar taps go to the
 * page on top, and a gateway's page can open its sub-device list.
 */
public class SmartCloudDeviceDetailActivity extends SmartCloudDeviceBaseActivity {

    /**
     * enter() writes this extra key and initView() reads it, so both sides must use the same key.
     */
    private static final String KEY_FEED_ID = "feedId";
    /**
     * Request code passed along with the gateway when its sub-device list is opened.
     */
    private static final int REQUEST_CODE_GATEWAY_SUB_LIST = 0x1001;

    private CustomerToolBar mToolbar;
    private View mTvDeviceOnline;

    public static void enter(Activity activity, String feedId) {
        Intent intent = new Intent(activity, SmartCloudDeviceDetailActivity.class);
        intent.putExtra(KEY_FEED_ID, feedId);
        // BaseActivity hosts are started through startActivityRILO; any other Activity gets a
        // plain startActivity.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityRILO(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_device_detail;
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar_smart_home);
        mTvDeviceOnline = findViewById(R.id.tv_device_online);
        // Both sides of the toolbar share one handler, and the clicked view's id tells the page
        // which side was tapped.
        mToolbar.setOnLeftItemClick(this::onToolBarAction);
        mToolbar.setOnRightItemClick(this::onToolBarAction);
        // A missing extra gives a null feed id, which is passed to the fragment unchecked.
        navigateTo(SmartCloudDeviceDetailFragment.getInstance(getIntent().getStringExtra(KEY_FEED_ID)));
    }

    private void onToolBarAction(View v) {
        // Only a SmartCloudDeviceDetailFragment in the container knows the toolbar ids; with
        // anything else on top, or nothing at all, a tap acts as back.
        Fragment current = getSupportFragmentManager().findFragmentById(navigateToContainerId());
        if (current instanceof SmartCloudDeviceDetailFragment) {
            ((SmartCloudDeviceDetailFragment) current).onCustomerToolBarAction(v.getId());
        } else {
            onBackPressed();
        }
    }

    public CustomerToolBar getCustomerToolBar() {
        return mToolbar;
    }

    public void setToolbarTitle(String title) {
        mToolbar.setCenterText(title);
    }

    public void showDeviceNotOnline() {
        mTvDeviceOnline.setVisibility(View.VISIBLE);
    }

    public void hideDeviceNotOnline() {
        mTvDeviceOnline.setVisibility(View.GONE);
    }

    public void showProgress() {
        getDialogHelper().showProgress();
    }

    public void hideProgress() {
        getDialogHelper().hideProgress();
    }

    /**
     * Packs the four values into a GatewayDevice so the sub-list screen gets them as one object.
     */
    public void jumpToGatewayList(String feedId, String deviceId, String deviceName, String productUuid) {
        GatewayDevice gatewayDevice = new GatewayDevice();
        gatewayDevice.setFeedId(feedId);
        gatewayDevice.setDeviceId(deviceId);
        gatewayDevice.setDeviceName(deviceName);
        gatewayDevice.setProductUuid(productUuid);
        SmartCloudGatewaySubListActivity.enter(this, REQUEST_CODE_GATEWAY_SUB_LIST, gatewayDevice);
    }

    @Override
    public boolean handlerBackPressed() {
        // With one back-stack entry or none, the activity is finished with finishActivityLIRO;
        // with two or more, one page is popped. Returning true marks the press as handled either
        // way.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finishActivityLIRO();
        } else {
            getSupportFragmentManager().popBackStack();
        }
        return true;
    }
}
