/*
 * Carries one thing-model message as a settable bean. The device tag, id and content have getters,
 * while type and source can only be set and are seen only through toString, which prints every
 * field.
 */
package cn.aldevia.sdk.core.model;

import java.io.Serializable;

/**
 * A thing-model message pushed for a device: its JSON content, the device it concerns, the
 * message type and the source (2 = cloud).
 */
public class XLinkTMLNotify implements Serializable {
    private String mDeviceTag;
    private int mDeviceId;
    private int mType;
    private String mContent;
    private int mFromSource;

    public String getDeviceTag() {
        return mDeviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        mDeviceTag = deviceTag;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setFromSource(int fromSource) {
        mFromSource = fromSource;
    }

    @Override
    public String toString() {
        return "XLinkTMLNotify{deviceTag=" + mDeviceTag + ", deviceId=" + mDeviceId + ", type=" + mType
                + ", from=" + mFromSource + ", content=" + mContent + "}";
    }
}
