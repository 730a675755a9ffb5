package cn.aldevia.api.utils;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HttpUtils {

    /**
     * 对字符串 进行Base64安全编码， 编码后将替换字符(’+’和’/’)改为(’-‘和’_’), 并且去掉填充字符(‘=’).
     */
    public static String UrlSafeBase64(String content) {
        // Flags 11 are passed to Base64.encode; content.getBytes() uses the platform default
        // charset.
        String retStr = new String(Base64.encode(content.getBytes(), 11));
        // trim removes leading and trailing whitespace from the encoded result.
        return retStr.trim();

    }

    public static String formatUTCDate(Date date) {
        // Pattern has a literal 'Z' and formats in UTC, and SS gives two
        // fraction digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }
}
