/*
 * Checks whether a scanned QR string belongs to this app. Codes that JdQrCodeHelper recognises are
 * parsed by it, and its result is returned. Codes that ConfigNetManager can parse only produce a
 * toast. Anything else, including null, returns false.
 */
package com.aldevia.smartcloud.core.smartcloud;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XUtils;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.aldevia.smartcloud.R;

public class SmartCloudQrCodeParserHandler extends QrCodeParserHandler {
    private static final String TAG = SmartCloudQrCodeParserHandler.class.getSimpleName();

    @Override
    public boolean parserQrCode(String result) {
        XLog.i(TAG, "qrCode = " + result);
        if (result != null) {
            if (JdQrCodeHelper.getInstance().isJdQRCode(result)) {
                return JdQrCodeHelper.getInstance().parserJdQrCode(result);
            } else if (!XObjectUtils.isEmpty(ConfigNetManager.parseQRCode(result))) {
                XToast.toast(XUtils.getApp(), R.string.dialog_smart_cloud_qr_code_is_jd_device);
                return true;
            }
        }
        return false;
    }
}
