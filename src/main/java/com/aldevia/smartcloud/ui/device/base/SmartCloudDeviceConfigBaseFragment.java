/*
 * Base class for the network-configuration fragments. They must be hosted by
 * SmartCloudDeviceConfigActivity, and they read the DeviceConfigDesc that this activity holds.
 */
package com.aldevia.smartcloud.ui.device.base;

import cn.aldevia.base.activity.BaseActivity;

import com.aldevia.smartcloud.core.common.bean.DeviceConfigDesc;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseFragment;
import com.aldevia.smartcloud.ui.device.SmartCloudDeviceConfigActivity;

/**
 * <p>
 * Description: 设备配网页基类
 * </p>
 *
 */

public abstract class SmartCloudDeviceConfigBaseFragment extends SmartCloudBaseFragment {
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected SmartCloudDeviceConfigActivity getBaseActivity() {
        // Starts from the host returned by super.getBaseActivity and narrows it. A host of any
        // other type throws IllegalStateException.
        BaseActivity activity = super.getBaseActivity();
        if (!(activity instanceof SmartCloudDeviceConfigActivity)) {
            throw new IllegalStateException(this.getClass() + " need attach from " + SmartCloudDeviceConfigActivity.class.getName() + "!");
        }
        return (SmartCloudDeviceConfigActivity) activity;
    }

    /**
     * Reads the description from the host activity each time it is called; nothing is cached in
     * the fragment.
     */
    protected DeviceConfigDesc getDeviceConfigDesc(){
        return getBaseActivity().getDeviceConfigDesc();
    }

}
