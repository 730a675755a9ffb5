/*
 * Maps a HomeLinkDevice into an SHExtDevice, the type from which AliPresenter.controlAliDevice
 * reads its external device id. reconvert returns null.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;

public class SHExtDeviceConverter extends EntityConverter<HomeLinkDevice, SHExtDevice> {

    @Override
    public SHExtDevice convert(HomeLinkDevice source) {
        SHExtDevice target = new SHExtDevice();
        target.setDeviceId(source.deviceId);
        target.setProductId(source.productId);
        target.setExtDeviceId(source.extDeviceId);
        // The external product id falls back to productKey when extProductId is null, so a null
        // extProductId with productKey "pk1" gives "pk1".
        target.setExtProductId(source.extProductId == null ? source.productKey :source.extProductId);
        target.setExtDeviceName(source.deviceName);
        return target;
    }

    @Override
    public HomeLinkDevice reconvert(SHExtDevice target) {
        return null;
    }
}
