/*
 * Hosts the device setup steps as ConfigState objects and keeps the data they share: the
 * DeviceConfigDesc from the launching Intent, the chosen Wi-Fi, the bind result and a retry state.
 * initView reads the description, makes the Wi-Fi step current and navigates to it. Each step
 * getter builds its fragment on the first call and returns that same one afterwards. Back presses
 * pop the fragment back stack and finish the activity once no earlier entry remains.
 */
package com.aldevia.smartcloud.ui.device;

import android.app.Activity;
import android.content.Intent;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.bean.DeviceConfigDesc;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigMode;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigRetryState;
import com.aldevia.smartcloud.core.smartcloud.config.SmartCloudNetworkConfigUtils;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceBaseActivity;
import com.aldevia.smartcloud.ui.device.config.ConfigState;
import com.aldevia.smartcloud.ui.device.config.ConfigStateContext;
import com.aldevia.smartcloud.ui.device.config.SmartCloudAddDeviceFailFragment;
import com.aldevia.smartcloud.ui.device.config.SmartCloudAddDeviceSuccessFragment;
import com.aldevia.smartcloud.ui.device.config.SmartCloudAddingDeviceFragment;
import com.aldevia.smartcloud.ui.device.config.SmartCloudConfigModeFragment;
import com.aldevia.smartcloud.ui.device.config.SmartCloudSelectWifiFragment;
import com.aldevia.smartcloud.ui.device.config.bean.SelectedWiFiInfo;

/**
 * Runs the network setup of one device as a chain of steps: Wi-Fi choice, setup mode, adding,
 * then success or failure. Each step is made once and kept; the steps move between each other
 * through this context.
 */
public class SmartCloudDeviceConfigActivity extends SmartCloudDeviceBaseActivity implements ConfigStateContext {

    /**
     * Intent extra key shared by both enter methods and initView. They must all use the same key,
     * or initView gets null.
     */
    private static final String KEY_DEVICE_CONFIG_DESC = "deviceConfigDesc";

    private CustomerToolBar mToolbar;
    private DeviceConfigDesc mDeviceConfigDesc;
    private ActivateBindDevice mActivateBindDevice;
    private SelectedWiFiInfo mSelectedWiFiInfo;
    /**
     * Starts as Normal; steps read and replace it through the getter and setter.
     */
    private ConfigRetryState mConfigRetryState = ConfigRetryState.Normal;

    /**
     * The step now shown, null until initView sets it to the Wi-Fi step.
     */
    private ConfigState mCurrentConfigState;
    private ConfigState mSelectWifiState;
    private ConfigState mModeState;
    private ConfigState mAddingState;
    private ConfigState mSuccessState;
    private ConfigState mFailState;

    /**
     * Starts this activity for a result, so the caller receives requestCode when it finishes. This
     * form goes through BaseActivity's startActivityForResultRILO.
     */
    public static void enter(BaseActivity activity, int requestCode, DeviceConfigDesc deviceConfigDesc) {
        Intent intent = new Intent(activity, SmartCloudDeviceConfigActivity.class);
        intent.putExtra(KEY_DEVICE_CONFIG_DESC, deviceConfigDesc);
        activity.startActivityForResultRILO(intent, requestCode);
    }

    /**
     * Same launch for a plain Activity, using the platform startActivityForResult.
     */
    public static void enter(Activity activity, int requestCode, DeviceConfigDesc deviceConfigDesc) {
        Intent intent = new Intent(activity, SmartCloudDeviceConfigActivity.class);
        intent.putExtra(KEY_DEVICE_CONFIG_DESC, deviceConfigDesc);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_device_config;
    }

    @Override
    protected void initView() {
        // Must be set before any step calls getDeviceConfigDesc. If the extra is missing, this is
        // null and getConfigModeType throws NullPointerException.
        mDeviceConfigDesc = getIntent().getParcelableExtra(KEY_DEVICE_CONFIG_DESC);
        mToolbar = findViewById(R.id.toolbar_smart_home);
        mToolbar.setOnLeftItemClick(v -> onBackPressed());
        // The current state has to be set first, because the next line calls ownerSelf on
        // getCurrentConfigState(). Swapping the two lines would call it on null.
        setCurrentConfigState(getSelectWifiState());
        navigateTo(getCurrentConfigState().ownerSelf());
    }

    public DeviceConfigDesc getDeviceConfigDesc() {
        return mDeviceConfigDesc;
    }

    /**
     * Turns the description's int config type into a ConfigMode through
     * SmartCloudNetworkConfigUtils. It reads mDeviceConfigDesc on every call, so initView must
     * have run first.
     */
    public ConfigMode getConfigModeType() {
        return SmartCloudNetworkConfigUtils.getConfigModeType(mDeviceConfigDesc.getConfigType());
    }

    public ActivateBindDevice getActivateBindDevice() {
        return mActivateBindDevice;
    }

    /**
     * Shared between steps; null until some step sets it.
     */
    public void setActivateBindDevice(ActivateBindDevice activateBindDevice) {
        mActivateBindDevice = activateBindDevice;
    }

    public SelectedWiFiInfo getSelectedWiFiInfo() {
        return mSelectedWiFiInfo;
    }

    /**
     * Shared between steps; null until set, so a step reading it first must check.
     */
    public void setSelectedWiFiInfo(SelectedWiFiInfo selectedWiFiInfo) {
        mSelectedWiFiInfo = selectedWiFiInfo;
    }

    public ConfigRetryState getConfigRetryState() {
        return mConfigRetryState;
    }

    public void setConfigRetryState(ConfigRetryState configRetryState) {
        mConfigRetryState = configRetryState;
    }

    @Override
    public ConfigState getSelectWifiState() {
        // Built on the first request and reused afterwards, so returning to this step shows the
        // same fragment instance. The other four step getters follow the same rule.
        if (mSelectWifiState == null) {
            mSelectWifiState = SmartCloudSelectWifiFragment.getInstance();
        }
        return mSelectWifiState;
    }

    @Override
    public ConfigState getModeState() {
        if (mModeState == null) {
            mModeState = SmartCloudConfigModeFragment.getInstance();
        }
        return mModeState;
    }

    @Override
    public ConfigState getAddingState() {
        if (mAddingState == null) {
            mAddingState = SmartCloudAddingDeviceFragment.getInstance();
        }
        return mAddingState;
    }

    @Override
    public ConfigState getSuccessState() {
        if (mSuccessState == null) {
            mSuccessState = SmartCloudAddDeviceSuccessFragment.getInstance();
        }
        return mSuccessState;
    }

    @Override
    public ConfigState getFailState() {
        if (mFailState == null) {
            mFailState = SmartCloudAddDeviceFailFragment.getInstance();
        }
        return mFailState;
    }

    /**
     * Only records the step. Showing it is left to the caller, as initView does with navigateTo.
     */
    @Override
    public void setCurrentConfigState(ConfigState configFragment) {
        mCurrentConfigState = configFragment;
    }

    @Override
    public ConfigState getCurrentConfigState() {
        return mCurrentConfigState;
    }

    @Override
    protected boolean handlerBackPressed() {
        // With one back stack entry or none there is no earlier step, so back closes the activity
        // through finishActivityLIRO. Otherwise it pops the stack to return to the previous step.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finishActivityLIRO();
        } else {
            getSupportFragmentManager().popBackStack();
        }
        return true;
    }
}
