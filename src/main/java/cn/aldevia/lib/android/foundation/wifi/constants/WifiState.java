/*
 * Two network states reported to onNetWorkChanged: connected or disconnected.
 */
package cn.aldevia.lib.android.foundation.wifi.constants;

public enum WifiState {
	STATE_CONNECTED,
	STATE_DISCONNECTED,
}
