/*
 * Builds the open-API form of Request. Its URL carries platform details plus the called method and
 * the chosen sign method, and its headers carry credentials, a timestamp and a signature. A sign
 * code is picked at random when the request is created, and that code decides which hash
 * getSignature uses. Request.getHeader builds the header map only once, so the timestamp and
 * signature stay the same across retries.
 */
package com.jd.smartcloudmobilesdk.net;

import android.os.Build;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.utils.Constant;
import com.jd.smartcloudmobilesdk.utils.DateUtils;
import com.jd.smartcloudmobilesdk.utils.Md5Util;
import com.jd.smartcloudmobilesdk.utils.SHAUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class OpenApiRequest extends Request {

    private static final String SIGN_CODE_MD5 = "1203";
    private static final String SIGN_CODE_SHA1 = "8609";

    private String mUrlMethod;
    private String mSignCode;

    OpenApiRequest(String method, String url, String urlMethod, String onLineJson) {
        super(method, url, onLineJson);
        mUrlMethod = urlMethod;
        mSignCode = generateSignCode();
    }

    private String getUrlMethod() {
        return mUrlMethod;
    }

    /**
     * Any value other than the two known codes falls back to SIGN_CODE_MD5, so one of the two hash
     * branches in getSignature is always taken.
     */
    private String getSignCode() {
        if(!SIGN_CODE_MD5.equals(mSignCode) && !SIGN_CODE_SHA1.equals(mSignCode)){
            mSignCode = SIGN_CODE_MD5;
        }
        return mSignCode;
    }

    private String generateSignCode(){
        String[] signCodes = {SIGN_CODE_MD5, SIGN_CODE_SHA1};
        Random random = new Random();
        // nextInt(2) gives 0 or 1, so each code has an equal chance.
        int index = random.nextInt(2);
        return signCodes[index];
    }

    /**
     * Replaces the base map and adds app_flag, app_md5, method and sign_method, so the sign method
     * in use also travels in the URL.
     */
    @Override
    protected Map<String, String> getPlatformParams() {
        Map<String, String> params = new HashMap<>();
        params.put("plat", "Android");
        params.put("hard_platform", android.os.Build.MODEL);
        params.put("plat_version", Build.VERSION.RELEASE);
        params.put("device_id", AppManager.getInstance().getDeviceUUID());
        params.put("app_flag", AppManager.getInstance().getPackageName());
        params.put("app_md5", AppManager.getInstance().getAppDigest());
        params.put("app_version", AppManager.getInstance().getVersionName());
        params.put("channel", AppManager.getInstance().getChannel());
        params.put("method", getUrlMethod());
        params.put("sign_method", getSignCode());
        return params;
    }

    @Override
    protected Map<String, String> getHeaderParams() {
        Map<String, String> params = new HashMap<>();
        if(Constant.IS_INNER){
            params.put("app_key", AppManager.getInstance().getAppKey());
            params.put("tgt", AppManager.getInstance().getUserTgt());
            params.put("pin",URLEncoder.encode(AppManager.getInstance().getUserPin()));
        }else{
            params.put("app_key",AppManager.getInstance().getAppKey());
            params.put("access_token",AppManager.getInstance().getAccessToken());
        }
        // The same timestamp goes into the header and into the signed text, so both have to come
        // from this one value.
        String timestamp = DateUtils.getCurrentDate();
        params.put("timestamp", timestamp);
        params.put("signature", getSignature(timestamp));
        return params;
    }

    /**
     * The hashed text is the timestamp, then appKey, method, body and access token, then the
     * device and app fields appended below, then "MD5" or "SHA-1", then the timestamp again. The
     * hex result is upper-cased.
     */
    private String getSignature(String timestamp) {
        AppManager appManager = AppManager.getInstance();
        String appKey = appManager.getAppKey();
        String token = appManager.getAccessToken();
        StringBuilder sb = new StringBuilder();
        sb.append(appKey);
        sb.append(getUrlMethod());
        sb.append(getBodyJson());
        sb.append(token);
        String string = sb.toString();
        sb = new StringBuilder();
        sb.append("Android");//plat
        sb.append(AppManager.getInstance().getVersionName());//app_version
        sb.append(android.os.Build.MODEL);//hard_platform
        sb.append(Build.VERSION.RELEASE);//plat_version
        sb.append(appManager.getDeviceUUID());//device_id
        sb.append(appManager.getAppDigest());//app_md5
        sb.append(appManager.getPackageName());//app_flag
        sb.append(appManager.getAppSignature());//认证识别
        String authIdentity = sb.toString();
        if(SIGN_CODE_MD5.equals(getSignCode())){
            //MD5 method1
            return Md5Util.md5(timestamp + string + authIdentity + "MD5" + timestamp).toUpperCase();
        }else if (SIGN_CODE_SHA1.equals(getSignCode())){
            //SHA-1 method2
            return SHAUtil.sha1(timestamp + string + authIdentity + "SHA-1" + timestamp).toUpperCase();
        }
        return "";
    }
}
