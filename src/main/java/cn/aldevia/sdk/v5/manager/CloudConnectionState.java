/*
 * Three states a cloud connection can be in, as reported to listeners.
 */
package cn.aldevia.sdk.v5.manager;

public enum CloudConnectionState {
    DISCONNECTED, 
    CONNECTING, 
    CONNECTED, 
}
