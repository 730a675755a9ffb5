/*
 * Event that reports network connectivity, internet availability, or both, with type telling which
 * of the two booleans holds a real value. Both constructors are private, so the static factories
 * are the only way to build one.
 */
package cn.aldevia.base.event;

/**
 * 网络状态改变事件
 *
 */
public class NetworkChangeEvent {
    /**
     * 网络连接状态
     */
    public static final int TYPE_NETWORK_CONNECTION_STATE = 0x01;
    /**
     * 互联网可用状态
     */
    public static final int TYPE_INTERNET_AVAILABLE_STATE = 0x02;
    /**
     * 所有状态
     */
    public static final int TYPE_ALL_STATE = 0x03;

    /**
     * Type values are bits: TYPE_ALL_STATE is 0x01 | 0x02 = 0x03, so a listener can test type &
     * TYPE_NETWORK_CONNECTION_STATE and handle single and combined events alike.
     */
    public int type;
    public boolean isNetworkConnected;
    public boolean isInternetAvailable;

    public static NetworkChangeEvent createNetworkConnectionStateEvent(boolean isNetworkConnected) {
        return new NetworkChangeEvent(TYPE_NETWORK_CONNECTION_STATE, isNetworkConnected);
    }

    public static NetworkChangeEvent createInternetAvailableStateEvent(boolean isInternetAvailable) {
        return new NetworkChangeEvent(TYPE_INTERNET_AVAILABLE_STATE, isInternetAvailable);
    }

    /**
     * The constructor used here sets type to TYPE_ALL_STATE.
     */
    public static NetworkChangeEvent createAllStateEvent(boolean isNetworkConnected, boolean isInternetAvailable) {
        return new NetworkChangeEvent(isNetworkConnected, isInternetAvailable);
    }

    /**
     * Only the boolean named by type is set; the other keeps its default false, so readers must
     * check type before trusting it. Any other type value sets neither boolean.
     */
    private NetworkChangeEvent(int type, boolean value) {
        this.type = type;
        if (type == TYPE_NETWORK_CONNECTION_STATE) {
            this.isNetworkConnected = value;
        } else if (type == TYPE_INTERNET_AVAILABLE_STATE) {
            this.isInternetAvailable = value;
        }
    }

    private NetworkChangeEvent(boolean isNetworkConnected, boolean isInternetAvailable) {
        this.type = TYPE_ALL_STATE;
        this.isNetworkConnected = isNetworkConnected;
        this.isInternetAvailable = isInternetAvailable;
    }
}
