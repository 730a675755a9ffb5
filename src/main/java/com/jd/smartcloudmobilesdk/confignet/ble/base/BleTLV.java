/*
 * Immutable holder for one tag-length-value entry, which BleUtils parses from received bytes and
 * writes into frames.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import java.io.Serializable;

public class BleTLV implements Serializable {
    private final int mTag;
    private final int mLength;
    private final byte[] mValue;

    public BleTLV(int tag, byte[] value) {
        // Derives the length from the array; a null value gives length 0.
        this(tag, value == null ? 0 : value.length, value);
    }

    /**
     * The length is stored as given and may differ from value.length; the serializers write this
     * number, not the array size, as the length byte. The array is kept by reference, not copied.
     */
    public BleTLV(int tag, int length, byte[] value) {
        this.mTag = tag;
        this.mLength = length;
        this.mValue = value;
    }

    public int getTag() {
        return mTag;
    }

    public int getLength() {
        return mLength;
    }

    public byte[] getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "BleTLV{" +
                "mTag = " + mTag +
                ", mLength = " + mLength +
                ", mValue = " + bytesToHexStr(mValue) +
                '}';
    }

    private String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        char[] HEXES = "0123456789ABCDEF".toCharArray();
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            int byteValue = bytes[i] & 0xFF;
            hex.append(HEXES[byteValue >> 4]);
            hex.append(HEXES[byteValue &0xF]).append(' ');
        }
        return hex.toString().trim();
    }
}
