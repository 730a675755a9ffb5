/*
 * Moves a device between the SDK model and the app's base device. The SDK object is stored as the
 * app device's extra, so the reverse step can hand back that same instance instead of rebuilding
 * it.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

public class XDevice2SHBaseDeviceConverter extends EntityConverter<XDevice, SHBaseDevice> {

    @Override
    public SHBaseDevice convert(XDevice dataSource) {
        SHBaseDevice shBaseDevice = new SHBaseDevice();
        shBaseDevice.setProductId(dataSource.getProductId());
        // Numeric ids are stored as strings, e.g. device id 42 becomes "42", and reconvert parses
        // them back with Integer.valueOf.
        shBaseDevice.setDeviceId(String.valueOf(dataSource.getDeviceId()));
        shBaseDevice.setAuthority(dataSource.getAuthority());
        shBaseDevice.setDeviceName(dataSource.getDeviceName());
        shBaseDevice.setGatewayDevice(dataSource.isGatewayDevice());
        shBaseDevice.setGatewayId(String.valueOf(dataSource.getGatewayId()));
        shBaseDevice.setMac(dataSource.getMacAddress());
        shBaseDevice.setSn(dataSource.getSN());
        shBaseDevice.setExtra(dataSource);
        return shBaseDevice;
    }

    @Override
    public XDevice reconvert(SHBaseDevice dataSource) {
        // reuse the original device kept by convert() when available
        if (dataSource.getExtra() instanceof XDevice) {
            // The stored instance is returned as it is, so changes made to the app device's name,
            // ids or other fields after convert do not reach the result.
            return (XDevice) dataSource.getExtra();
        } else {
            XDevice device = new XDevice();
            device.setProductId(dataSource.getProductId());
            // A device id or gateway id that is not a decimal integer string makes Integer.valueOf
            // throw NumberFormatException.
            device.setDeviceId(Integer.valueOf(dataSource.getDeviceId()));
            device.setAuthority(dataSource.getAuthority());
            device.setDeviceName(dataSource.getDeviceName());
            device.setIsGatewayDevice(dataSource.isGatewayDevice());
            device.setGatewayId(Integer.valueOf(dataSource.getGatewayId()));
            device.setMacAddress(dataSource.getMac());
            device.setSN(dataSource.getSn());
            return device;
        }
    }
}
