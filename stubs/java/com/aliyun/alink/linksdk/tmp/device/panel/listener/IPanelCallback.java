// Stand-in for the Aliyun link SDK thing model (not served): result of a panel call.
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelCallback {
    void onComplete(boolean success, Object data);
}
