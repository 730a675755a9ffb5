/*
 * Small string helpers for the HTTP layer: null-aware equality and emptiness checks, URL-safe
 * Base64 encoding of upload content, and an uppercase hex MD5 digest.
 */
package cn.aldevia.restful;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Http库常用的一些工具方法
 */
public class HttpUtils {

    /**
     * 检查字符串是否相等
     *
     * @param str1 字符串1
     * @param str2 字符串2
     */
    public static boolean equals(String str1, String str2) {
        // The same reference, including both being null, counts as equal.
        if (str1 == str2) {
            return true;
        }

        // 有任一个对象为null，返回false
        if (null == str1 || null == str2) {
            return false;
        }

        return str1.equals(str2);
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String str) {
        return null == str || str.length() <= 0;
    }

    /**
     * 调用此方法来实现将上传内容转换为便于传输的Base64格式
     */
    public static String uploadRequestToBase64(String originData) {
        return UrlSafeBase64(originData);
    }

    // 对数据Base64编码
    public static String UrlSafeBase64(String content) {
        final int NO_PADDING = 1;
        final int NO_WRAP = 2;
        final int URL_SAFE = 8;
        // The flags combine to 8|2|1 = 11. The string is turned into bytes with the platform
        // default charset.
        byte[] encode = Base64.encode(content.getBytes(), URL_SAFE | NO_WRAP | NO_PADDING);
        return (new String(encode)).trim();
    }

    // 获取MD5
    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            byte[] digest = bmd5.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two uppercase hex digits, so the result has
                // 32 characters; a negative byte such as -1 prints as FF.
                builder.append(String.format(Locale.getDefault(), "%02X", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, so an empty string comes back instead of an
        // exception.
        return "";
    }

}
