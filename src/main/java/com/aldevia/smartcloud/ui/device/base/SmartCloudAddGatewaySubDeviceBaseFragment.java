/*
 * Base class for the fragments that add a sub-device to a gateway; they must be hosted by
 * SmartCloudGatewayAddSubDeviceActivity. The fragments read the gateway and the chosen sub-device
 * type from that activity instead of from their own arguments. They finish the flow through two
 * helpers that set the activity result and close the activity.
 */
package com.aldevia.smartcloud.ui.device.base;

import android.app.Activity;

import com.aldevia.smartcloud.core.common.bean.GatewayDevice;
import com.aldevia.smartcloud.core.common.bean.SubDeviceType;
import com.aldevia.smartcloud.ui.device.SmartCloudGatewayAddSubDeviceActivity;

/**
 * <p>
 * Description: 网关添加子设备基类
 * </p>
 *
 */

public abstract class SmartCloudAddGatewaySubDeviceBaseFragment extends SmartCloudDeviceBaseFragment {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Narrows the host type; any call made from another host throws IllegalStateException.
     */
    @Override
    protected SmartCloudGatewayAddSubDeviceActivity getBaseActivity() {
        if (!(getXActivity() instanceof SmartCloudGatewayAddSubDeviceActivity)) {
            throw new IllegalStateException(this.getClass() + " need attach from " + SmartCloudGatewayAddSubDeviceActivity.class.getName() + "!");
        }
        return (SmartCloudGatewayAddSubDeviceActivity) getXActivity();
    }

    public void setToolbarTitle(int titleResId) {
        getBaseActivity().setToolbarTitle(titleResId);
    }

    public void setToolbarTitle(String title) {
        getBaseActivity().setToolbarTitle(title);
    }

    /**
     * Both getters return whatever the host activity holds, so every fragment in the flow sees the
     * same gateway and sub-device type.
     */
    public GatewayDevice getGatewayDevice() {
        return getBaseActivity().getGatewayDevice();
    }

    public SubDeviceType getSubDeviceType() {
        return getBaseActivity().getSubDeviceType();
    }

    /**
     * Reports RESULT_CANCELED to the screen that started the add flow, then closes the activity.
     */
    protected void cancelSubDeviceAdding(){
        getBaseActivity().setResult(Activity.RESULT_CANCELED);
        getBaseActivity().finish();
    }

    /**
     * Reports RESULT_OK to the screen that started the add flow, then closes the activity.
     */
    protected void completedSubDeviceAdding(){
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }

}
