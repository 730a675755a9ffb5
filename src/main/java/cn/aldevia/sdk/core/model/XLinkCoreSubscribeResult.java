/*
 * Plain holder for the reply to a subscribe request, with message id, result code, device id,
 * pairing id and key, all set and read through accessors with no checks and no toString.
 */
package cn.aldevia.sdk.core.model;

/**
 * 订阅结果
 */
public class XLinkCoreSubscribeResult {
    private short msgId; // 消息id
    private int result; // 订阅结果
    private int deviceId; // 设备id
    private short pairingId; // 配对id
    /**
     * Null until setPairingKey is called, and the setter stores the given array reference.
     */
    private byte[] pairingKey; // 配对key

    public short getMsgId() {
        return msgId;
    }

    public void setMsgId(short msgId) {
        this.msgId = msgId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public short getPairingId() {
        return pairingId;
    }

    public void setPairingId(short pairingId) {
        this.pairingId = pairingId;
    }

    public byte[] getPairingKey() {
        return pairingKey;
    }

    public void setPairingKey(byte[] pairingKey) {
        this.pairingKey = pairingKey;
    }
}
