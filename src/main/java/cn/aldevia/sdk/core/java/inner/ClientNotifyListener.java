/*
 * Callbacks telling a listener that a client, identified by its tag, obtained or lost notification
 * for a device.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.core.model.XLinkCoreDevice;

public interface ClientNotifyListener {
    void onClientNotifyObtained(String clientTag, XLinkCoreDevice device);

    void onClientNotifyLost(String clientTag, XLinkCoreDevice device);

}
