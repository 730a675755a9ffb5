/*
 * Reports a new CloudConnectionState together with an accompanying Throwable.
 */
package cn.aldevia.sdk.core.java.mqtt;

import cn.aldevia.sdk.v5.manager.CloudConnectionState;

public interface CloudStateListener {
	void onCMStateChanged(CloudConnectionState state, Throwable throwable);
}
