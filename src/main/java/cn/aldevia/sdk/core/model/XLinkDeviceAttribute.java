/*
 * Holds one device attribute as a raw type, length and value triple, storing the length as given
 * without checking it against the byte array.
 */
package cn.aldevia.sdk.core.model;

public class XLinkDeviceAttribute{
    public static final int TYPE_DEVICE_NAME = 0x01;

    public static final int TYPE_ALL = 0xff;

    public int type;
    public int len;
    public byte[] value;

    public XLinkDeviceAttribute(int type, int len, byte[] value) {
        this.type = type;
        this.len = len;
        this.value = value;
    }
}
