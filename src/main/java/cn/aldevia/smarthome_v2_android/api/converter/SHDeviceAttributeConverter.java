/*
 * Both directions return null whatever the input, so converting between DeviceDataPoint and
 * SHDeviceAttribute through this class yields null.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.deviceapi.DeviceDataPoint;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

public class SHDeviceAttributeConverter extends EntityConverter<DeviceDataPoint, SHDeviceAttribute> {
    @Override
    public SHDeviceAttribute convert(DeviceDataPoint source) {
        return null;
    }

    @Override
    public DeviceDataPoint reconvert(SHDeviceAttribute target) {
        return null;
    }
}
