/*
 * Single callback receiving the publishing device and its XLinkTMLNotify payload.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.v5.model.XDevice;

/**
 * Told about the thing-model attribute publications of devices.
 */
public interface XLinkDeviceTMLListener {

    void onDeviceAttributePublishNotify(XDevice device, XLinkTMLNotify notify);
}
