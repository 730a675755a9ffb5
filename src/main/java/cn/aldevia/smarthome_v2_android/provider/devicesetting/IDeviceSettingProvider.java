/*
 * Marks providers of device-page setting items and fixes the map key under which callers pass the
 * device.
 */
package cn.aldevia.smarthome_v2_android.provider.devicesetting;

import cn.aldevia.base.provider.IConfigProvider;
import cn.aldevia.smarthome_v2_android.ui.device.model.MoreSetting;

public interface IDeviceSettingProvider extends IConfigProvider<MoreSetting> {
    String KEY_DEVICE = "KEY_DEVICE";
}
