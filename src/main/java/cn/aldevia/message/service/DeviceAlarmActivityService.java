/*
 * Gives the component layer an Intent that opens the device alarm page, built from the message
 * module's application context rather than from a caller's context.
 */
package cn.aldevia.message.service;

import android.content.Intent;

import cn.aldevia.component.message.IDeviceAlarmActivityService;
import cn.aldevia.message.MessageAppDelegate;
import cn.aldevia.message.view.DeviceAlarmActivity;

/**
 * 设备警报页
 */
public class DeviceAlarmActivityService implements IDeviceAlarmActivityService {
    @Override
    public Intent createTargetIntent() {
        return DeviceAlarmActivity.buildIntent(MessageAppDelegate.getInstance().getApplicationContext());
    }
}
