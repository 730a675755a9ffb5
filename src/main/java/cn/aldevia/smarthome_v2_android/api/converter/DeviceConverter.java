/*
 * Builds an SHBaseDevice from an API Device by copying its fields. reconvert returns null, so
 * conversion only runs from Device to SHBaseDevice.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.deviceapi.Device;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

public class DeviceConverter extends EntityConverter<Device, SHBaseDevice> {

    @Override
    public SHBaseDevice convert(Device source) {
        SHBaseDevice target = new SHBaseDevice();
        // Numeric ids are stored as strings through String.valueOf, so id 1001 becomes "1001";
        // gatewayId below is converted the same way.
        target.setDeviceId(String.valueOf(source.id));
        target.setDeviceName(source.name);
        target.setProductId(source.productId);
        target.setAuthority(source.authority);
        target.setMac(source.mac);
        target.setSn(source.sn);
        target.setOnline(source.isOnline);
        target.setGatewayDevice(source.isGatewayDevice);
        target.setGatewayId(String.valueOf(source.gatewayId));
        return target;
    }

    @Override
    public Device reconvert(SHBaseDevice target) {
        return null;
    }
}
