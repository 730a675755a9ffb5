/*
 * Cipher kinds a network may use, including an unknown value.
 */
package cn.aldevia.lib.android.foundation.wifi.constants;

public enum WifiEncrypt {
	ENCRYPT_UNKNOWN,

	ENCRYPT_NONE,
	ENCRYPT_TKIP,
	ENCRYPT_CCMP,
	ENCRYPT_CCMP_TKIP
}
