/*
 * Default device client policy: every client may be disconnected, and device tags pass through
 * unchanged.
 */
package cn.aldevia.sdk.core.java.inner;

public class XLinkCoreDeviceClientInterceptor implements DeviceClientInterceptor {

	@Override
	public boolean isClientShouldDisconnect(String deviceTag, String clientAddress) {
		return true;
	}

	@Override
	public String interceptDeviceTag(String deviceTag) {
		return deviceTag;
	}
}
