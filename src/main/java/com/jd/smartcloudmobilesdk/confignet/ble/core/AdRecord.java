/*
 * Stores the type and the data array as given. getData returns that same array, so changing its
 * contents changes the record.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.core;

/**
 * One advertising data structure of a BLE scan record: its AD type and its data.
 */
public class AdRecord {

    private final int type;
    private final byte[] data;

    public AdRecord(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
