/*
 * Gateway policy: a sub-device tag is resolved to its gateway's tag for address lookups, and its
 * client is never disconnected, because those lookups resolve it to the gateway's client.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;

public class XLinkGatewayDeviceClientInterceptor implements DeviceClientInterceptor {
	// device type 2 is a gateway sub-device
	@Override
	public boolean isClientShouldDisconnect(String deviceTag, String clientAddress) {
		return XLinkGatewayDeviceHelper.getDeviceTypeByDevTag(deviceTag) != 2;
	}

	@Override
	public String interceptDeviceTag(String deviceTag) {
		if (XLinkGatewayDeviceHelper.getDeviceTypeByDevTag(deviceTag) == 2) {
			deviceTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(deviceTag);
		}
		return deviceTag;
	}
}
