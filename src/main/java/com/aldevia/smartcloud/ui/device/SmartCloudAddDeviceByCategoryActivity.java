/*
 * Hosts the add-by-category flow, opening on the category list fragment and showing titles set by
 * its fragments in the toolbar. Both the toolbar's left item and the back key go through
 * handlerBackPressed, which pops one fragment at a time and closes the activity at the last one.
 * When a child started under REQUEST_CODE_DEVICE_NETWORK_CONFIG returns RESULT_OK, this activity
 * sets RESULT_OK and finishes.
 */
package com.aldevia.smartcloud.ui.device;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.foundation.XLog;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceBaseActivity;

public class SmartCloudAddDeviceByCategoryActivity extends SmartCloudDeviceBaseActivity {
    /**
     * Public code under which onActivityResult treats RESULT_OK as a finished device
     * configuration.
     */
    public static final int REQUEST_CODE_DEVICE_NETWORK_CONFIG = 0x1001;

    private static final String TAG = "SmartCloudAddDeviceByCategoryActivity";

    CustomerToolBar mToolbar;

    /**
     * A BaseActivity caller uses its own start helper. Any other activity starts this one directly
     * and applies the right-in/left-out transition itself.
     */
    public static void enter(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SmartCloudAddDeviceByCategoryActivity.class);
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).startActivityForResultRILO(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_add_device_by_category;
    }

    @Override
    protected void initView() {
        mToolbar = (CustomerToolBar) findViewById(R.id.toolbar_smart_home);
        mToolbar.setOnLeftItemClick(v -> {
            onBackPressed();
        });
        navigateTo(SmartCloudAddDeviceCategoryFragment.getInstance());
    }

    public void setToolbarTitle(int resId) {
        mToolbar.setCenterText(resId);
    }

    public void setToolbarTitle(String title) {
        mToolbar.setCenterText(title);
    }

    @Override
    protected boolean handlerBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        // With zero or one back-stack entry the activity closes. With two or more, a single entry
        // is popped and the activity stays open. True is returned either way, so the back press
        // counts as handled.
        if (backStackEntryCount <= 1) {
            finishActivityLIRO();
            return true;
        }
        fragmentManager.popBackStack();
        return true;
    }

    /**
     * Setting RESULT_OK before finishing lets the scanning screen see a result other than
     * RESULT_CANCELED and close too.
     */
    protected void completedDeviceConfig() {
        setResult(Activity.RESULT_OK);
        finishActivityLIRO();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.e(TAG, "----- onActivityResult(requestCode = " + requestCode +
                            "resultCode = " + resultCode + ") -----");
        if (requestCode == REQUEST_CODE_DEVICE_NETWORK_CONFIG && resultCode == Activity.RESULT_OK) {
            completedDeviceConfig();
        }
    }
}
