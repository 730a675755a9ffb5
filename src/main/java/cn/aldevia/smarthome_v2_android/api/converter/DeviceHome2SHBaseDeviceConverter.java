/*
 * Performs the same field copy as DeviceConverter, but from a DeviceHome, and additionally stores
 * the device's homeId in the SHBaseDevice extra field. reconvert returns null.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.deviceapi.DeviceHome;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

public class DeviceHome2SHBaseDeviceConverter extends EntityConverter<DeviceHome, SHBaseDevice> {

    @Override
    public SHBaseDevice convert(DeviceHome source) {
        SHBaseDevice target = new SHBaseDevice();
        target.setDeviceId(String.valueOf(source.id));
        target.setDeviceName(source.name);
        target.setProductId(source.productId);
        target.setAuthority(source.authority);
        target.setMac(source.mac);
        target.setSn(source.sn);
        target.setOnline(source.isOnline);
        target.setGatewayDevice(source.isGatewayDevice);
        target.setGatewayId(String.valueOf(source.gatewayId));
        // The home id travels in the generic extra slot, so code that reads it back must know that
        // this converter produced the device.
        target.setExtra(source.homeId);
        return target;
    }

    @Override
    public DeviceHome reconvert(SHBaseDevice target) {
        return null;
    }
}
