/*
 * Process-wide store of core devices keyed by string tag. The nested holder class creates the
 * single instance on the first getInstance call.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.data.AbsManager;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;

final class XLinkInnerLocalDeviceManager extends AbsManager<String, XLinkCoreDevice> {
    private static final class Holder {
        private static final XLinkInnerLocalDeviceManager instance = new XLinkInnerLocalDeviceManager();
    }

    public static XLinkInnerLocalDeviceManager getInstance() {
        return Holder.instance;
    }

    private XLinkInnerLocalDeviceManager() { }
}
