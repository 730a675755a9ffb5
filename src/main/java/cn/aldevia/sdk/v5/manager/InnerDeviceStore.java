/*
 * Keyed store of devices by string that treats only XLinkInnerDevice instances as inner devices.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.data.AbsManager;
import cn.aldevia.sdk.v5.model.XDevice;

class InnerDeviceStore extends AbsManager<String, XDevice> {

    @Override
    protected boolean isInnerDevice(XDevice data) {
        return XLinkInnerDevice.class.isInstance(data);
    }
}
