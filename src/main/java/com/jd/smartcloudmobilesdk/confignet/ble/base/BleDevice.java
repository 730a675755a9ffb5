/*
 * Holds one scanned BLE device. The constructor parses a 14-byte advertisement block into product
 * uuid, MAC and bit-packed status fields, and setters later add name, token and gateway url from
 * the server. Identity comes only from the BluetoothDevice address, which drives equals and
 * hashCode. The Parcelable constructor and writeToParcel must keep the same field order.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

public class BleDevice implements Serializable, Parcelable {
    private BluetoothDevice device;     // 蓝牙设备信息
    private String productUuid;         // 产品Uuid
    private String deviceMac;           // 设备Mac
    private int version;                // 广播包版本号
    private int chipMode;               // 芯片模式
    private int reserved;  //保留位
    private int security;               // 安全校验类型
    private int chipType;            // 芯片类型
    private int wifiStatus;             // 当前连接注册状态

    private int bindStatus;              // 绑定状态
    private String[] bindUsers;          // 绑定者
    private String feedId;
    private String deviceName;           // 设备名
    private String device_id;
    private String accessKey;
    private String token = "";
    private String url = "";

    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        // Anything other than exactly 14 bytes leaves every parsed field at its default (null
        // strings, zero ints); only device is set.
        int totalLength = 14;
        if(scanRecord == null || scanRecord.length != totalLength) {
            return;
        }

        // 各字段按逆序字节存放
        byte[] puidTemp = Arrays.copyOfRange(scanRecord, 0, 6);
        // copyOfRange gives fresh arrays, so the in-place reversal by invertArray does not touch
        // scanRecord.
        byte[] puidByte = ByteUtils.invertArray(puidTemp);
        byte[] macTemp = Arrays.copyOfRange(scanRecord, 6, 12);
        byte[] macByte = ByteUtils.invertArray(macTemp);
        byte[] VersionTemp = Arrays.copyOfRange(scanRecord, 12, 13);
        byte[] VersionByte = ByteUtils.invertArray(VersionTemp);
        byte[] packTemp = Arrays.copyOfRange(scanRecord, 13, 14);
        byte[] packByte = ByteUtils.invertArray(packTemp);

        // The six reversed uuid bytes become characters through the platform default charset; the
        // reversed MAC bytes become 12 uppercase hex digits with no separators.
        this.productUuid = new String(puidByte);
        this.deviceMac = ByteUtils.bytes2HexStr(macByte);
        // Byte 12 packs four fields: bits 0-1 security, bit 2 reserved, bit 3 chipMode, bits 4-7
        // version. For 0x2B this gives security 3, reserved 0, chipMode 1 and version 2. The masks
        // also discard the sign bits that shifting a negative byte brings in.
        this.security = VersionByte[0] & 0x3;
        this.reserved = (VersionByte[0] >> 2) & 0x1;
        this.chipMode = (VersionByte[0] >> 3) & 0x1;
        this.version = (VersionByte[0] >> 4) & 0x0f;
        // In byte 13 the low nibble is wifiStatus and the high nibble is chipType; 0x51 gives
        // wifiStatus 1 and chipType 5.
        this.wifiStatus = packByte[0] & 0x0f;
        this.chipType = (packByte[0] >> 4) & 0x0f;
    }

    /**
     * Reads in exactly the order writeToParcel writes. device_id, accessKey, token and url are not
     * in the parcel, so a copy made this way has null device_id and accessKey and the empty-string
     * defaults for token and url.
     */
    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        productUuid = in.readString();
        deviceMac = in.readString();
        version = in.readInt();
        chipMode = in.readInt();
        reserved = in.readInt();
        security = in.readInt();
        chipType = in.readInt();
        wifiStatus = in.readInt();
        bindStatus = in.readInt();
        bindUsers = in.createStringArray();
        feedId = in.readString();
        deviceName = in.readString();
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getChipMode() {
        return chipMode;
    }

    public void setChipMode(int chipMode) {
        this.chipMode = chipMode;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public int getChipType() {
        return chipType;
    }

    public void setChipType(int chipType) {
        this.chipType = chipType;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String[] getBindUsers() {
        return bindUsers;
    }

    public void setBindUsers(String[] bindUsers) {
        this.bindUsers = bindUsers;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns an empty string when no BluetoothDevice is set, so equals and hashCode never see
     * null.
     */
    public String getAddress() {
        return device != null ? device.getAddress() : "";
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances match when their radio addresses match, whatever their parsed fields;
        // instances without a BluetoothDevice all share the empty address and compare equal.
        if (obj instanceof BleDevice) {
            return getAddress().equals(((BleDevice)obj).getAddress());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals by hashing the same address string.
        return getAddress().hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{" +
                "device=" + device +
                ", productUuid='" + productUuid + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", version=" + version +
                ", chipMode=" + chipMode +
                ", reserved=" + reserved +
                ", security=" + security +
                ", chipType=" + chipType +
                ", wifiStatus=" + wifiStatus +
                ", sn=" + device.getName() +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor; a new field must go at
        // the same position in both.
        dest.writeParcelable(device, flags);
        dest.writeString(productUuid);
        dest.writeString(deviceMac);
        dest.writeInt(version);
        dest.writeInt(chipMode);
        dest.writeInt(reserved);
        dest.writeInt(security);
        dest.writeInt(chipType);
        dest.writeInt(wifiStatus);
        dest.writeInt(bindStatus);
        dest.writeStringArray(bindUsers);
        dest.writeString(feedId);
        dest.writeString(deviceName);
    }

    public boolean hasActiveAbility() {
        boolean hasActiveAbility;
        // The listed product uuid needs chipType 5 or higher. For every other product the
        // condition is true exactly when chipType is 4 or more, so 4 gives true and 3 gives false.
        if("8DB557".equals(productUuid)) {
            hasActiveAbility = chipType >= 0x05;
        } else {
            hasActiveAbility = (chipType <= 0 || chipType >= 0x04) && chipType >= 0x04;
        }
        return hasActiveAbility;
    }
}
