// Stand-in for the Aliyun link SDK mobile channel (not served): state of the cloud channel.
package com.aliyun.alink.linksdk.channel.mobile.api;

public enum MobileConnectState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
