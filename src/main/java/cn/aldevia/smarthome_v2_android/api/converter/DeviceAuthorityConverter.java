/*
 * Maps the app's SHDeviceAuthority to the API's DeviceAuthority. reconvert returns null, so only
 * this direction yields an object.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.deviceapi.DeviceAuthority;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;

public class DeviceAuthorityConverter extends EntityConverter <SHDeviceAuthority, DeviceAuthority>{

    @Override
    public DeviceAuthority convert(SHDeviceAuthority source) {
        DeviceAuthority target = new DeviceAuthority();
        // The string id must be a decimal integer, so "42" becomes 42; a null or non-numeric id
        // throws NumberFormatException.
        target.id = Integer.parseInt(source.getId());
        target.authority = source.getAuthority();
        target.subRole = source.getSubRole();
        return target;
    }

    @Override
    public SHDeviceAuthority reconvert(DeviceAuthority target) {
        return null;
    }
}
