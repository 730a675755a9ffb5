/*
 * Extracts a device MAC address from a BLE scan record and derives a four-character visitor
 * password. For the MAC, the record is hex-encoded, marker fields are checked at fixed offsets
 * under two possible layouts, six bytes are reassembled in reverse and a one-byte additive
 * checksum is verified. The password hashes date, key, IP, start date and address through
 * BlueCommandBuilder.hashToHex and picks digits from the hash. The private helpers serve only the
 * MAC path; no state is kept between calls.
 */
package com.alroza.blue.newblueapi;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {


    /**
     * bytes转换成字符串
     *
     * @param src 字节码
     * @return 返回十六进制字符串
     */

    private static String bytesToHexString(byte[] src) {

        String stringBuilder = "";

        // Null or empty input gives null, not an empty string; getKakouMacByScanRecord relies on
        // TextUtils.isEmpty to catch both.
        if (src == null || src.length <= 0) {

            return null;

        }

        char[] buffer = new char[2];

        for (int i = 0; i < src.length; i++) {

            // The byte is sign-extended to int before the shift, so the 0x0F mask keeps only the
            // high nibble: 0xA5 becomes 0x0FFFFFFA after >>> 4, then 0xA. Character.forDigit gives
            // lowercase letters, so 0xA5 yields "a5".
            buffer[0] = Character.forDigit(src[i] >>> 4 & 0x0F, 16);

            buffer[1] = Character.forDigit(src[i] & 0x0F, 16);

            stringBuilder += String.valueOf(buffer);

        }

        return stringBuilder;

    }

    /**
     * 字节内容相加求校验和
     *
     * @param bytedata
     * @param checkLength 长度
     * @return 和
     */
    private static byte[] SumCheck(byte[] bytedata, int checkLength) {

        byte[] sumcheck = new byte[checkLength];

        long Sum = 0;

        for (byte aBytedata : bytedata) {

            if (aBytedata < 0x0) {

                // Adding 0x100 reads a negative byte as unsigned, so 0xF0 (-16) counts as 240.
                Sum += aBytedata + 0x100;

            } else {

                Sum += aBytedata;

            }

        }
        for (int i = 0; i < checkLength; i++) {

            // Writes the sum big-endian and keeps only the low checkLength bytes: 0x12 and 0xF0
            // sum to 0x102, giving {0x02} for length 1 and {0x01, 0x02} for length 2.
            sumcheck[checkLength - i - 1] = (byte) (Sum >> (8 * i) & 0XFF);

        }

        return sumcheck;

    }

    /**
     * mac地址转换成byte
     *
     * @param BluetoothAddress mac地址
     * @return 返回校验数组
     */

    private static byte[] bitBluetoothMac(String BluetoothAddress) {

        byte[] macBytes = new byte[6];

        String[] strArray = BluetoothAddress.split("");

        for (int i = 0; i < 6; i++) {

            // Each of the first six pieces is parsed as base 16 and narrowed to a byte, so "FF"
            // becomes -1; fewer than six pieces throws ArrayIndexOutOfBoundsException and a
            // non-hex piece throws NumberFormatException.
            macBytes[i] = (byte) Integer.parseInt(strArray[i], 16);

        }

        return macBytes;

    }

    /**
     * 通过广播获取卡口蓝牙的mac地址
     *
     * @param scanRecord 广播返回的广播包
     * @return 返回mac地址
     */

    public static String getKakouMacByScanRecord(byte[] scanRecord) {
        String gettedMac = Utils.bytesToHexString(scanRecord);
        if (TextUtils.isEmpty(gettedMac)) {
            return "";
        }
        // The hex string must be at least 36 chars (18 bytes) or substring throws. This layout
        // skips 7 bytes and reads 11: a 3-byte marker at chars 0-6, six MAC bytes at 6-18, a
        // checksum byte at 18-20 and a marker byte at 20-22.
        String goodBleRecord = gettedMac.substring(14, 36);
        String flag1 = goodBleRecord.substring(0, 6);
        String flag2 = goodBleRecord.substring(20, 22);
        if (flag1.equals("") && flag2.equals("")) {
            // MAC bytes are assembled in reverse: if chars 6-18 read 112233445566, the result
            // starts with 66 and ends with 11.
            String mac6 = goodBleRecord.substring(16, 18).toUpperCase() + Conf.XMT;
            String mac5 = goodBleRecord.substring(14, 16).toUpperCase() + Conf.XMT;
            String mac4 = goodBleRecord.substring(12, 14).toUpperCase() + Conf.XMT;
            String mac3 = goodBleRecord.substring(10, 12).toUpperCase() + Conf.XMT;
            String mac2 = goodBleRecord.substring(8, 10).toUpperCase() + Conf.XMT;
            String mac1 = goodBleRecord.substring(6, 8).toUpperCase();
            String mac = mac6 + mac5 + mac4 + mac3 + mac2 + mac1;
            if (!goodBleRecord.equals(Conf.XMT)) {
                byte[] BluetoothAddress = Utils.bitBluetoothMac(mac);
                // The expected checksum is the low byte of the sum of the six MAC bytes, in
                // lowercase hex like the record itself, so the comparison below matches case.
                byte[] b = Utils.SumCheck(BluetoothAddress, 1);
                String hexSumCheck = Utils.bytesToHexString(b);
                String check = goodBleRecord.substring(18, 20);
                if (check.equals(hexSumCheck)) {
                    return mac;
                }
            }
        } else {
            // Second layout, reached only when the first markers do not match: the window starts 5
            // bytes in and the same relative offsets are read. A record whose first markers match
            // but whose checksum fails never tries this layout.
            goodBleRecord = gettedMac.substring(10, 36);
            flag1 = goodBleRecord.substring(0, 6);
            flag2 = goodBleRecord.substring(20, 22);
            if (flag1.equals("") && flag2.equals("")) {
                String mac6 = goodBleRecord.substring(16, 18).toUpperCase() + Conf.XMT;
                String mac5 = goodBleRecord.substring(14, 16).toUpperCase() + Conf.XMT;
                String mac4 = goodBleRecord.substring(12, 14).toUpperCase() + Conf.XMT;
                String mac3 = goodBleRecord.substring(10, 12).toUpperCase() + Conf.XMT;
                String mac2 = goodBleRecord.substring(8, 10).toUpperCase() + Conf.XMT;
                String mac1 = goodBleRecord.substring(6, 8).toUpperCase();
                String mac = mac6 + mac5 + mac4 + mac3 + mac2 + mac1;
                if (!goodBleRecord.equals(Conf.XMT)) {
                    byte[] BluetoothAddress = Utils.bitBluetoothMac(mac);
                    byte[] b = Utils.SumCheck(BluetoothAddress, 1);
                    String hexSumCheck = Utils.bytesToHexString(b);
                    String check = goodBleRecord.substring(18, 20);
                    if (check.equals(hexSumCheck)) {
                        return mac;
                    }
                }
            }
        }
        // Reached whenever no layout yields a matching checksum.
        return Conf.XMT;
    }


    /**
     * 访客密码算法
     *
     * @param LadderAddress 电梯地址
     * @param equipmentKey  前四位查询后获取
     * @param equipmentIP
     * @param startDate     开始时间
     * @return q2结果
     */

    public static String getQ2VisitorPwd(String LadderAddress, String equipmentKey, String equipmentIP, String startDate) {
        // Any empty argument returns an empty string before any hashing.
        if (TextUtils.isEmpty(LadderAddress) || TextUtils.isEmpty(equipmentKey) || TextUtils.isEmpty(equipmentIP) || TextUtils.isEmpty(startDate)) {
            return "";
        }

        try {
            String currentDate = new SimpleDateFormat(Conf.XMT).format(new Date());

            // Only one prefix is added, however short the key is.
            if (equipmentKey.length() < 4) {
                equipmentKey = Conf.XMT + equipmentKey;
            }

            String encrypt = currentDate + equipmentKey + equipmentIP + startDate + (LadderAddress.toUpperCase()).replace(" ", Conf.XMT) + "0000";


            String encrypt_hash = BlueCommandBuilder.hashToHex(encrypt).toUpperCase();

            // The last hex digit of the hash picks a start index from 0 to 15, and the four hex
            // digits from there seed the password; a last digit of 3 selects chars 3-6.
            int idx = Integer.parseInt(encrypt_hash.substring(encrypt_hash.length() - 1), 16);
            String newPsw = encrypt_hash.substring(idx, idx + 4);
            String sre = Conf.XMT + Integer.parseInt(newPsw, 16);
            String psw;
            // Longer results keep their last four characters, so hex A3F0 gives 41968 and then
            // 1968; shorter ones get Conf.XMT prepended once per missing position up to four.
            if (sre.length() >= 4) {
                psw = sre.substring(sre.length() - 4, sre.length());
            } else {
                psw = sre;
                for (int i = sre.length(); i < 4; i++) {
                    psw = Conf.XMT + psw;
                }
            }
            return startDate + psw;

        } catch (Exception e) {

            // Date, parse or index errors are printed and fall through to return Conf.XMT.
            e.printStackTrace();

        }

        return Conf.XMT;
    }
}
