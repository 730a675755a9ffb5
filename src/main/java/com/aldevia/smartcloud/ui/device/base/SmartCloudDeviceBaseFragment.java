/*
 * Base class for device fragments: it narrows the host activity to BaseActivity and turns the
 * inherited initView step into the abstract init hook.
 */
package com.aldevia.smartcloud.ui.device.base;

import cn.aldevia.base.activity.BaseActivity;

import com.aldevia.smartcloud.ui.base.SmartCloudBaseFragment;

/**
 * Description: 设备页面的基类。
 */

public abstract class SmartCloudDeviceBaseFragment extends SmartCloudBaseFragment {
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected BaseActivity getBaseActivity() {
        if (!(getXActivity() instanceof BaseActivity)) {
            throw new IllegalStateException(this.getClass() + " need attach from " + BaseActivity.class.getName() + "!");
        }
        return (BaseActivity) getXActivity();
    }

    @Override
    protected final void initView() {
        super.initView();
        init();
    }

    protected abstract void init();

}
