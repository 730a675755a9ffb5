/*
 * Builds the extra-settings menu for a device page and reacts to taps on it. createConfigItems
 * reads the SHBaseDevice stored under KEY_DEVICE in the shared map. It picks items from the
 * device's category id and, for gateways, from the product config looked up by product id.
 * handleConfigItem later gets one of those items with the same map and matches it by its localized
 * name, so both methods must use the same string resources.
 */
package cn.aldevia.smarthome_v2_android.provider.devicesetting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.SubDeviceListFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.MoreSetting;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultSettingProvider implements IDeviceSettingProvider {

    @Override
    public List<MoreSetting> createConfigItems(Map<String, Object> objectMap) {
        // A null map, or a map with no device under KEY_DEVICE, yields null rather than an empty
        // list; any category other than the three checked below yields an empty list.
        if (objectMap == null) {
            return null;
        }
        SHBaseDevice device = (SHBaseDevice) objectMap.get(KEY_DEVICE);
        if (device == null) {
            return null;
        }
        List<MoreSetting> settingList = new ArrayList<>();
        String categoryId = device.getCategoryId();
        if (TextUtils.equals("curtain", categoryId) || TextUtils.equals("smart_switch", categoryId)) {
            settingList.add(new MoreSetting(CommonUtil.getString(R.string.device_button_rename), "", R.drawable.ic_common_location));
        } else if (TextUtils.equals("gateway", categoryId)) {
            // For a gateway with no product config, both checks below are skipped and the list
            // stays empty.
            ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(device.getProductId());
            if (productConfig != null && productConfig.getAttach() != null) {
                String onlineSupport = productConfig.getAttach().getParams();
                // The device-manager entry is added only when the attach params string contains
                // exit_network; for example "a,exit_network" adds it, while null params add
                // nothing.
                if (onlineSupport != null && onlineSupport.contains("exit_network")) {
                    settingList.add(new MoreSetting(CommonUtil.getString(R.string.device_manager), null, R.drawable.ic_common_device_manage));
                }
            }
            // Firmware upgrade and factory reset are added together, both with icon id 0, only
            // when the config's source equals the fixed tag.
            if (productConfig != null && TextUtils.equals("TUYA", productConfig.getSource())) {
                settingList.add(new MoreSetting(CommonUtil.getString(R.string.device_firmware_upgrade), null, 0));
                settingList.add(new MoreSetting(CommonUtil.getString(R.string.device_restore_factory_settings), null, 0));
            }
        }
        return settingList;
    }

    @Override
    public boolean handleConfigItem(Context context, Fragment fragment, MoreSetting config, Map<String, Object> objectMap) {
        SHBaseDevice device = (SHBaseDevice) objectMap.get(KEY_DEVICE);
        if (device == null) {
            return false;
        }
        // Items are told apart by display text, so only the device-manager entry is acted on;
        // rename, firmware and reset items pass through untouched.
        if (CommonUtil.getString(R.string.device_manager).equals(config.settingName)) {
            // An online gateway opens SubDeviceListFragment for its device id through
            // FragmentLauncherActivity; an offline one gets an alert with a single acknowledge
            // button instead.
            if (DeviceUtil.isDeviceOnline(device)) {
                context.startActivity(
                        FragmentLauncherActivity.buildIntent(context, SubDeviceListFragment.newInstance(device.getDeviceId())));
            } else {
                DialogUtil.alert(context, CommonUtil.getString(R.string.tip),
                        "网关不在线，无法使用设备管理",
                        false, CommonUtil.getString(R.string.i_know), null, null, null).show();
            }
        }
        // Every path returns false, including after the sub-device list is opened or the alert is
        // shown.
        return false;
    }

    @Override
    public boolean handleOnContextResult(Context context, Fragment fragment, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
