/*
 * Base activity for device screens that swap fragments into one container, by default
 * R.id.fl_container. The single-argument navigateTo adds the change to the back stack.
 */
package com.aldevia.smartcloud.ui.device.base;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.utils.FragmentUtil;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;

/**
 * Description: 设备页面类的基类。
 */

public abstract class SmartCloudDeviceBaseActivity extends SmartCloudBaseActivity {

    public void navigateTo(Fragment targetFragment) {
        navigateTo(targetFragment, true);
    }

    /**
     * A null target is ignored. Otherwise FragmentUtil places the fragment in the container, with
     * the back-stack choice taken from isAdd2BackStack.
     */
    public void navigateTo(Fragment targetFragment, boolean isAdd2BackStack) {
        if(targetFragment == null) {
            return;
        }
        FragmentUtil.navigateTo(targetFragment, getSupportFragmentManager(), navigateToContainerId(), true, isAdd2BackStack);
    }

    /**
     * Subclasses override this to use another container id.
     */
    protected int navigateToContainerId() {
        return R.id.fl_container;
    }
}
