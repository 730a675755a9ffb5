// Stand-in for the Aliyun link SDK mobile channel (not served): messages the cloud pushes down.
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileDownstreamListener {
    void onCommand(String topic, String data);

    boolean shouldHandle(String topic);
}
