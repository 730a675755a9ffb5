/*
 * Static helpers that read the integer share type from a QR payload's JSON and turn a recognized
 * payload into a QRCodeBase subclass with XJSONUtils.
 */
package com.aldevia.smartcloud.core.smartcloud;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.utils.XJSONUtils;

import com.aldevia.smartcloud.core.common.bean.QRCodeBase;
import com.aldevia.smartcloud.core.common.bean.QRCodeType;

import org.json.JSONException;
import org.json.JSONObject;

public class JdQrCodeUtils {

    /**
     * @description 二维码的json key值
     */
    public static final String KEY_JD_SHARE_TYPE = "jdShareType";

    /**
     * A string counts as recognized when its type differs from UNKNOWN, even if no case in
     * JdQrCodeHelper handles that value.
     */
    public static boolean isJdQRCode(String value) {
        return JdQrCodeUtils.getQRCodeType(value) != QRCodeType.UNKNOWN;
    }

    /**
     * @return 二维码类型，无法识别时为0
     */
    public static int getQRCodeType(String value) {
        // 如果不是群辉的二维码，就直接跳过
        int jdShareType = QRCodeType.UNKNOWN;
        // The cheap substring test skips JSON parsing for empty strings and text that cannot hold
        // the key.
        if (TextUtils.isEmpty(value) || !value.contains(KEY_JD_SHARE_TYPE)) {
            return jdShareType;
        }
        try {
            JSONObject jsonObject = new JSONObject(value);
            // Malformed JSON, or a key that is missing or not an int, makes the parse fail, and
            // the method then returns UNKNOWN.
            jdShareType = jsonObject.getInt(KEY_JD_SHARE_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jdShareType;
    }

    public static <T extends QRCodeBase> T createQRCode(Class<T> clazz, String value) {
        boolean jdQRCode = isJdQRCode(value);
        // The whole string is parsed into clazz without checking that its type fits clazz;
        // JdQrCodeHelper's switch pairs each type with its class.
        return jdQRCode ? XJSONUtils.jsonStrToObj(value, clazz) : null;
    }

}
