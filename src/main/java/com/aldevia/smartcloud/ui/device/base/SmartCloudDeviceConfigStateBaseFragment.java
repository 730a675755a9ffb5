/*
 * Base for the fragments that make up the device network-configuration flow, where each subclass
 * is one ConfigState. Its getters and setters read or write the config data held by the host
 * activity, so the fragments pass state to each other only through that activity. State changes go
 * through the ConfigStateContext, which is the same activity. The class also stores per-SSID Wi-Fi
 * passwords, AES-encrypted, in the "smart_cloud_wifi_config" preferences. It ends the flow by
 * setting the activity result and then finishing.
 */
package com.aldevia.smartcloud.ui.device.base;

import android.app.Activity;
import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.utils.XAESUtils;
import cn.aldevia.lib.android.foundation.utils.XSharedPreferencesUtils;

import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigMode;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigRetryState;
import com.aldevia.smartcloud.ui.device.config.ConfigState;
import com.aldevia.smartcloud.ui.device.config.ConfigStateContext;
import com.aldevia.smartcloud.ui.device.config.bean.SelectedWiFiInfo;

public abstract class SmartCloudDeviceConfigStateBaseFragment extends SmartCloudDeviceConfigBaseFragment implements ConfigState {

    /**
     * 获取被激活的设备，已经绑定至账号下的设备
     * @return 被激活的设备数据
     */
    protected ActivateBindDevice getActivateBindDevice() {
        return getBaseActivity().getActivateBindDevice();
    }

    /**
     * 获取设备配网的方式
     * @return 配网模式{@link com.aldevia.smartcloud.core.smartcloud.config.ConfigMode}
     */
    protected ConfigMode getConfigModeType() {
        return getBaseActivity().getConfigModeType();
    }

    protected ConfigStateContext getConfigStateContext() {
        // The host activity itself acts as the state context, so a state set here is the current
        // state seen by every fragment of the flow.
        return getBaseActivity();
    }

    protected void setCurrentConfigState(ConfigState configFragment) {
        getConfigStateContext().setCurrentConfigState(configFragment);
    }

    protected ConfigState getCurrentConfigState() {
        return getConfigStateContext().getCurrentConfigState();
    }

    /**
     * 设置被激活绑定的设备
     * @param activateBindDevice 被激活绑定的设备实例
     */
    protected void setActivateBindDevice(ActivateBindDevice activateBindDevice) {
        getBaseActivity().setActivateBindDevice(activateBindDevice);
    }

    /**
     * 获取选择的WiFi信息
     * @return {@link SelectedWiFiInfo}
     */
    public SelectedWiFiInfo getSelectedWiFiInfo() {
        return getBaseActivity().getSelectedWiFiInfo();
    }

    /**
     * 设置选择的WiFi信息
     * @param selectedWiFiInfo {@link SelectedWiFiInfo}
     */
    public void setSelectedWiFiInfo(SelectedWiFiInfo selectedWiFiInfo) {
        getBaseActivity().setSelectedWiFiInfo(selectedWiFiInfo);
    }

    /**
     * 获取重试配置状态
     * @return 获取重试配置状态
     */
    protected ConfigRetryState getConfigRetryState() {
        return getBaseActivity().getConfigRetryState();
    }

    /**
     * 配置重试
     */
    protected void retryConfig() {
        // Replaces the activity's retry state with the value returned by retry(); the fail screen
        // reads this state to choose its button label.
        getBaseActivity().setConfigRetryState(getConfigRetryState().retry());
    }

    /**
     * 取消添加设备
     */
    protected void cancelDeviceConfig() {
        // The result is set before finishing so the launching screen receives RESULT_CANCELED.
        getBaseActivity().setResult(Activity.RESULT_CANCELED);
        getBaseActivity().finishActivityLIRO();
    }

    /**
     * 完成添加操作
     */
    protected void completedDeviceConfig() {
        // Same order as cancelDeviceConfig, but the launching screen receives RESULT_OK.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finishActivityLIRO();
    }

    /**
     * 读取保存的WiFi密码
     * @param wifiSsid wifi网络名称
     */
    protected String readWifiPassword(String wifiSsid) {
        // The result is an empty string, never null. An SSID with no saved entry skips decryption,
        // and a decryption that yields null or empty is turned into "" below.
        String wifiPwd = "";
        // Entries are keyed by the SSID itself, so networks with the same name share one saved
        // password.
        String encryptString = XSharedPreferencesUtils.getInstance("smart_cloud_wifi_config")
                .getString(wifiSsid, "");
        if (!TextUtils.isEmpty(encryptString)) {
            wifiPwd = XAESUtils.decryptToString(encryptString, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
        }

        if (TextUtils.isEmpty(wifiPwd)) {
            wifiPwd = "";
        }

        return wifiPwd;
    }

    /**
     * 保存WiFi密码
     * @param wifiSsid wifi网络名称
     * @param wifiPwd wifi密码
     */
    protected void saveWifiPassword(String wifiSsid, String wifiPwd) {
        // An empty or null password is not written, so any password saved earlier for this SSID
        // stays in place; cleanWifiPassword is the way to drop it.
        if (!TextUtils.isEmpty(wifiPwd)) {
            String encryptWifiPwd = XAESUtils.enryptToString(wifiPwd, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
            XSharedPreferencesUtils.getInstance("smart_cloud_wifi_config").put(wifiSsid, encryptWifiPwd);
        }
    }

    protected void cleanWifiPassword(String wifiSsid) {
        // Removes the saved entry, after which readWifiPassword returns an empty string for this
        // SSID.
        XSharedPreferencesUtils.getInstance("smart_cloud_wifi_config").remove(wifiSsid);
    }
}
