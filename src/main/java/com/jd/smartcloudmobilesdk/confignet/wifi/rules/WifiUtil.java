/*
 * Helpers shared by the rule builders: parsing a dotted address into a number, formatting an
 * address from four parts with negative byte values moved into 0..255, and block-wise AES
 * encryption of a zero-padded password. Builders pass ipFormat or mac2ip output through ipToLong
 * and Long.toHexString to get the hex addresses that appear in rules.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class WifiUtil {
    public static long ipToLong(String ip) {
        long[] bits = new long[4];
        int position1 = ip.indexOf(".");
        int position2 = ip.indexOf(".", position1 + 1);
        int position3 = ip.indexOf(".", position2 + 1);
        bits[0] = Long.parseLong(ip.substring(0, position1));
        bits[1] = Long.parseLong(ip.substring(position1 + 1, position2));
        bits[2] = Long.parseLong(ip.substring(position2 + 1, position3));
        bits[3] = Long.parseLong(ip.substring(position3 + 1));
        return (bits[0] << 24) + (bits[1] << 16) + (bits[2] << 8) + bits[3];
    }
    static String ipFormat(int type, int datType, int idx, int dat) {

        if (datType < 0)
            datType += 256;

        if (idx < 0)
            idx += 256;

        if (dat < 0)
            dat += 256;
        String ipStr = "";
        int ip1 = type;
        if (ip1 < 0)
            ip1 += 256;

        int ip4 = dat;
        if (ip4 < 0)
            ip4 += 256;

        String ip = ip1 + "." + datType + "." + idx + "." + ip4;
        long ipHash = ipToLong(ip);
        // Long.toHexString drops leading zeros, so a first octet below 16 yields fewer than eight
        // digits.
        ipStr += Long.toHexString(ipHash);

        return ipStr;
    }

    /**
     * Returns the dotted string without hex conversion. Example: high (byte)0xAB is -85 and
     * becomes 171, so high 0xAB, low 5 and tag 3 give 228.3.171.5.
     */
    static String mac2ip(byte high, byte low, int tag) {
        int one = high;
        if (one < 0)
            one += 256;

        int two = low;
        if (two < 0)
            two += 256;

        String result = "228." + tag + "." + one + "." + two;
        return result;
    }

    /**
     * 以AES/ECB按16字节分组加密
     * @param groupReady 加密的位数 一般是16、32、64位数
     * @param pwdReady 需要加密的字节数组
     * @param pwdEncryption 生成的字节数组
     */
    public static void encrypt(int groupReady, byte[] pwdReady, byte[] pwdEncryption) {
        // AES密钥（占位）
        byte[] raw = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        try {
            byte[] data16 = new byte[16];
            byte[] dataBackup16 = null;
            // With NoPadding every input must be exactly one 16-byte block, which the copies below
            // guarantee.
            Cipher encryptCipher = Cipher.getInstance("AES/ECB/NoPadding");

            encryptCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw,
                    "AES"));
            int i = 0;
            for (i = 0; i < 16; i++) {
                data16[i] = pwdReady[i];
            }
            // doFinal returns the cipher to its initialised state, so the same instance encrypts
            // each following block on its own (ECB).
            dataBackup16 = encryptCipher.doFinal(data16);
            for (i = 0; i < 16; i++) {
                pwdEncryption[i] = dataBackup16[i];
            }
            // groupReady 16 encrypts one block, 32 two blocks and 64 four; both arrays must hold
            // at least that many bytes or the copies throw ArrayIndexOutOfBoundsException, which
            // propagates to the caller.
            if (groupReady > 16) {
                for (i = 0; i < 16; i++) {
                    data16[i] = pwdReady[i + 16];
                }

                dataBackup16 = encryptCipher.doFinal(data16);
                for (i = 0; i < 16; i++) {
                    pwdEncryption[i + 16] = dataBackup16[i];
                }
            }
            if (groupReady > 32) {
                for (i = 0; i < 16; i++) {
                    data16[i] = pwdReady[i + 32];
                }
                dataBackup16 = encryptCipher.doFinal(data16);
                for (i = 0; i < 16; i++) {
                    pwdEncryption[i + 32] = dataBackup16[i];
                }
            }
            if (groupReady > 48) {
                for (i = 0; i < 16; i++) {
                    data16[i] = pwdReady[i + 48];
                }
                dataBackup16 = encryptCipher.doFinal(data16);
                for (i = 0; i < 16; i++) {
                    pwdEncryption[i + 48] = dataBackup16[i];
                }
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
    }
}
