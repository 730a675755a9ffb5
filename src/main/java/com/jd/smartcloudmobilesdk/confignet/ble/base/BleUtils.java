/*
 * Byte-level helpers for BLE provisioning: a Bluetooth availability check, local key derivation,
 * splitting a payload into 20-byte write packets, and converting between TLV lists and framed byte
 * arrays. A TLV is written as a 2-byte little-endian tag, a 1-byte length and the value, and
 * frames wrap these with a header and a trailing total length.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.utils.Md5Util;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BleUtils {
    private static final int STATUS_BLE_ENABLED = 0;
    private static final int STATUS_BLUETOOTH_NOT_AVAILABLE = 1;
    private static final int STATUS_BLE_NOT_AVAILABLE = 2;
    private static final int STATUS_BLUETOOTH_DISABLED = 3;

    public static int getBleStatus(Context context) {
        // Checks run from broadest to narrowest, so a device lacking the BLE feature reports 2
        // even when its adapter is off.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return STATUS_BLE_NOT_AVAILABLE;
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return STATUS_BLUETOOTH_NOT_AVAILABLE;
        }

        if (!adapter.isEnabled()) {
            return STATUS_BLUETOOTH_DISABLED;
        }

        return STATUS_BLE_ENABLED;
    }

    /**
     * 根据输入字符串计算出BLE设备端本地密钥（MD5的前16位）
     *
     * @param input            用于计算密钥的字符串
     * @return                 本地密钥
     */
    public static String getLocalKey(String input) {
        String localKey = null;
        // Null or empty input yields null instead of a key.
        if(!TextUtils.isEmpty(input)) {
            String fullMd5 = Md5Util.md5(input);
            localKey = fullMd5.substring(0, 16);
        }
        return localKey;
    }

    private static final int BASIC_PAYLOAD = 16;
    /**
     * 将payload拆分为多个20字节数据包，每包含4字节包头和最多16字节数据
     * 包头依次为：总包数、包序号、sta
     *
     * @param sta                   写入包头的状态字节
     * @param payload               需要传输的数据
     * @return                      拆分后的数据包列表
     */
    public static List<byte[]> byteArrayToByteList(int sta, byte[] payload) {
        List<byte[]> byteList = new ArrayList<>();
        if(payload == null || payload.length == 0) {
            return byteList;
        }
        int payloadLength = payload.length;
        int totalLength;
        // The packet count is the ceiling of length/16: 40 bytes gives 2 full packets plus 1, so
        // 3.
        if (payloadLength % BASIC_PAYLOAD ==0) {
            totalLength = payloadLength / BASIC_PAYLOAD;
        }else {
            totalLength = (payloadLength / BASIC_PAYLOAD) + 1;
        }
        byte[] temp;
        for(int j = 0; j < totalLength; j++) {
            // Each packet is 20 bytes: count, index, sta, a byte left as 0, then up to 16 data
            // bytes; unused bytes in the last packet stay 0. Count and index are cast to one byte,
            // so they wrap past 255 packets.
            temp = new byte[20];
            temp[0] = (byte)totalLength;
            temp[1] = (byte)j;
            temp[2] = (byte)sta;
            // Copies 16 bytes, or only the remainder for the last packet. With 40 bytes, packet 2
            // starts at 32, and 32+16 exceeds 40, so 8 bytes are copied.
            System.arraycopy(payload, j * BASIC_PAYLOAD, temp, 4, j * BASIC_PAYLOAD + BASIC_PAYLOAD > payloadLength ? payloadLength - j * BASIC_PAYLOAD : BASIC_PAYLOAD);
            byteList.add(temp);
        }
        return byteList;
    }

    /**
     * 将字节数组按TLV格式（2字节Tag、1字节Length、Value）解析为TLV列表
     * @param dataLimit             最大解析长度
     * @param bleTLV                需要解析的数据
     */
    public static List<BleTLV> byteArrayToBleTLVList(int dataLimit, byte[] bleTLV) {
        List<BleTLV> mBleTlv = new ArrayList<>();
        if (bleTLV == null || bleTLV.length == 0) {
            return mBleTlv;
        }
        int i = 0;
        // dataLimit is checked only before each entry starts, so the last entry read may extend
        // past it.
        while (i < dataLimit && i < bleTLV.length) {
            if (bleTLV.length - i < 3) {
                break;
            }
            // The assignment inside copyOfRange advances i past the 2 tag bytes, and the length
            // byte is read unsigned, 0 to 255. For example, bytes 01 00 02 AA BB give tag 1,
            // length 2 and value AA BB.
            int Tag = ByteUtils.bytesToInt(Arrays.copyOfRange(bleTLV, i, i = i + 2), ByteOrder.LITTLE_ENDIAN);
            int Length = ByteUtils.byteToInt(bleTLV[i++]);
            // A zero tag with zero length ends parsing, as does a declared length longer than the
            // bytes left; entries already read are kept.
            if (Tag == 0 && Length == 0) {
                break;
            }
            if (Length > bleTLV.length - i) {
                break;
            }
            byte[] Value = Arrays.copyOfRange(bleTLV, i, i = i + Length);
            mBleTlv.add(new BleTLV(Tag, Length, Value));
        }
        // Non-empty input returns a read-only list; null or empty input returns the plain
        // ArrayList above.
        return Collections.unmodifiableList(mBleTlv);
    }

    /**
     * 将单个TLV组装为数据帧
     * @param frameType             帧类型
     * @param bleTLV                需要传输的TLV
     */
    public static byte[] bleTLVToByteArray(int frameType, BleTLV bleTLV) {
        byte[] TLV = new byte[0];
        if (bleTLV == null) {
            return TLV;
        }
        TLV = ByteUtils.byteMerger(TLV, ByteUtils.intToBytes(bleTLV.getTag(), 2, ByteOrder.LITTLE_ENDIAN));
        TLV = ByteUtils.byteMerger(TLV, ByteUtils.intToBytes(bleTLV.getLength(), 1, ByteOrder.LITTLE_ENDIAN));
        TLV = ByteUtils.byteMerger(TLV, bleTLV.getValue());
        // The frame is 0, frame type, a 2-byte body length, the body, then a 2-byte count of
        // everything before it. Tag 0x0102 with value AA BB makes a 5-byte body, 9 bytes of header
        // plus body, and an 11-byte frame ending 09 00.
        TLV = ByteUtils.byteMerger(ByteUtils.intToBytes(TLV.length, 2, ByteOrder.LITTLE_ENDIAN), TLV);
        TLV = ByteUtils.byteMerger(ByteUtils.intToBytes(frameType, 1, ByteOrder.LITTLE_ENDIAN), TLV);
        TLV = ByteUtils.byteMerger(ByteUtils.intToBytes(0, 1, ByteOrder.LITTLE_ENDIAN), TLV);
        TLV = ByteUtils.byteMerger(TLV, ByteUtils.intToBytes(TLV.length, 2, ByteOrder.LITTLE_ENDIAN));
        return TLV;
    }

    /**
     * 将TLV列表组装为数据帧
     * @param frameType             帧类型
     * @param bleTLV                需要传输的TLV列表
     */
    public static byte[] bleTLVListToByteArray(int frameType, List<BleTLV> bleTLV) {
        byte[] TLV = new byte[0];
        if (bleTLV == null || bleTLV.isEmpty()) {
            return TLV;
        }

        for (BleTLV ble : bleTLV) {
            TLV = ByteUtils.byteMerger(TLV, ByteUtils.intToBytes(ble.getTag(), 2, ByteOrder.LITTLE_ENDIAN));
            TLV = ByteUtils.byteMerger(TLV, ByteUtils.intToBytes(ble.getLength(), 1, ByteOrder.LITTLE_ENDIAN));
            TLV = ByteUtils.byteMerger(TLV, ble.getValue());
        }
        // Same wrapping as bleTLVToByteArray, with the body being every entry written back to back
        // in list order.
        TLV = ByteUtils.byteMerger(ByteUtils.intToBytes(TLV.length, 2, ByteOrder.LITTLE_ENDIAN), TLV);
        TLV = ByteUtils.byteMerger(ByteUtils.intToBytes(frameType, 1, ByteOrder.LITTLE_ENDIAN), TLV);
        TLV = ByteUtils.byteMerger(ByteUtils.intToBytes(0, 1, ByteOrder.LITTLE_ENDIAN), TLV);
        TLV = ByteUtils.byteMerger(TLV, ByteUtils.intToBytes(TLV.length, 2, ByteOrder.LITTLE_ENDIAN));
        return TLV;
    }
}
