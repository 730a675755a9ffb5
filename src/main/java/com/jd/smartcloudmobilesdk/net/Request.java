/*
 * Holds one HTTP call for NetWorkDispatcher: method, base URL, JSON body or download target,
 * cached headers and a retry count. getRequestUrl turns the base URL into the URL actually opened
 * by appending platform parameters and, for GET, the body's fields as a query string. getHeader
 * lazily builds the default headers, including an HMAC-SHA1 Authorization value over the body and
 * the time. Subclasses change what is sent by overriding getPlatformParams and getHeaderParams.
 */
package com.jd.smartcloudmobilesdk.net;

import android.os.Build;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.utils.BASE64Encoder;
import com.jd.smartcloudmobilesdk.utils.Constant;
import com.jd.smartcloudmobilesdk.utils.DateUtils;
import com.jd.smartcloudmobilesdk.utils.Md5Util;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

class Request {

    /**
     * DOWN is not an HTTP verb. NetWorkDispatcher sends it as GET and writes the body to a file,
     * and getRequestUrl adds no platform parameters for it.
     */
    public interface Method{
        String POST = "POST";
        String GET = "GET";
        String DOWN = "DOWN";
    }

    private String mUrl;
    private String mMethod;
    private String mBodyJson;
    private String mFileName;
    private String mSavePath;
    private Map<String, String> mHeader;
    /**
     * Counts retries after socket timeouts. It starts at 0 and NetWorkDispatcher raises it.
     */
    private int mRetry;

    Request(String method, String url, String onLineJson){
        init(method, url, onLineJson, null, null);
    }

    /**
     * Download form: there is no body, so getBodyJson returns "" and no GET query is built.
     */
    Request(String method, String url, String fileName, String path){
        init(method, url, null, fileName, path);
    }

    private void init(String method, String url, String bodyJson, String fileName, String savePath){
        mUrl = url;
        mMethod = method;
        mBodyJson = bodyJson;
        mFileName = fileName;
        mSavePath = savePath;
    }

    protected int getRetry() {
        return mRetry;
    }

    protected void setRetry(int retry) {
        mRetry = retry;
    }

    protected String getMethod(){
        return mMethod;
    }

    protected String getFileName(){
        return mFileName;
    }

    protected String getSavePath(){
        return mSavePath;
    }

    protected String getBodyJson(){
        return mBodyJson == null ? "" : mBodyJson;
    }

    /**
     * Built on the first call and kept, so later calls, retries included, reuse the same timestamp
     * and signature. setHeader replaces the whole map.
     */
    protected Map<String, String> getHeader() {
        if(mHeader == null){
            mHeader = getHeaderParams();
        }
        return mHeader;
    }

    public void setHeader(Map<String, String> header) {
        mHeader = header;
    }

    public void addHeader(String key, String value){
        // Going through getHeader first keeps the default headers and adds to them, instead of
        // starting from an empty map.
        mHeader = getHeader();
        if(mHeader != null){
            mHeader.put(key, value);
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Rebuilt on every call, so the platform query is recomputed each time. An empty or null base
     * URL gives "".
     */
    public String getRequestUrl(){
        String versionUrl = getVersionUrlWithParam();
        return TextUtils.isEmpty(versionUrl) ? "" : versionUrl;
    }

    private String getVersionUrlWithParam(){
        String url = mUrl;
        if(!Method.DOWN.equals(mMethod)){
            url = getVersionUrl(url);
        }
        if(TextUtils.isEmpty(url)){
            return "";
        }
        //start 设置get方法参数
        if(Method.GET.equals(mMethod) && !TextUtils.isEmpty(mBodyJson)){
            try {
                StringBuilder sb = new StringBuilder();
                JSONObject jsonParams = new JSONObject(mBodyJson);
                Iterator<String> keys = jsonParams.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    sb.append(key);
                    sb.append("=");
                    sb.append(URLEncoder.encode(jsonParams.getString(key)));
                    sb.append("&");
                }
                String onlineMd5 = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                if(!onlineMd5.equals("")){
                    url = url + (url.contains("?") ? "&" : "?");
                    url = url + onlineMd5;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //end
        return url;
    }

    private String getVersionUrl(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Map<String, String> params = getPlatformParams();
        if(params != null){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(URLEncoder.encode(entry.getValue()));
                sb.append("&");
            }
        }
        // Drops the trailing "&" left by the loop.
        String onlineMd5 = sb.substring(0, sb.length() - 1);
        if(!onlineMd5.equals("")){
            url = url + (url.contains("?") ? "&" : "?");
            url = url + onlineMd5;
        }
        return url;
    }

    protected Map<String, String> getPlatformParams(){
        Map<String, String> params = new HashMap<>();
        params.put("plat", "Android");
        params.put("hard_platform", android.os.Build.MODEL);
        params.put("plat_version", Build.VERSION.RELEASE);
        params.put("app_version", AppManager.getInstance().getVersionName());
        params.put("device_id", AppManager.getInstance().getDeviceUUID());
        params.put("channel", AppManager.getInstance().getChannel());
        return params;
    }

    /**
     * Both branches send app_key and Authorization. IS_INNER adds tgt and the URL-encoded pin;
     * otherwise access_token is added. One date value feeds timestamp, identity and signature so
     * that they agree.
     */
    protected Map<String, String> getHeaderParams(){
        Map<String, String> params = new HashMap<>();
        if(Constant.IS_INNER){
            params.put("app_key", AppManager.getInstance().getAppKey());
            params.put("tgt", AppManager.getInstance().getUserTgt());
            params.put("pin",URLEncoder.encode(AppManager.getInstance().getUserPin()));
            params.put("Authorization", getAuthorization());
        }else{
            params.put("app_key",AppManager.getInstance().getAppKey());
            params.put("access_token",AppManager.getInstance().getAccessToken());
            params.put("Authorization", getAuthorization());
        }
        String date = DateUtils.getCurrentDate();
        params.put("timestamp", date);
        params.put("identity", AppManager.getInstance().getAuthIdentity(date));
        params.put("signature", AppManager.getInstance().getAuthSignature(date));
        return params;
    }

    private String getAuthorization(){
        return getAuthorization(mMethod, mBodyJson);
    }

    private String getAuthorization(String method, String body){
        String value = "";
        try {
            body = TextUtils.isEmpty(body) ? "" : body;
            StringBuilder sb = new StringBuilder();
            sb.append("Android");
            sb.append(AppManager.getInstance().getVersionName());
            sb.append(android.os.Build.MODEL);
            sb.append(Build.VERSION.RELEASE);
            Calendar calendar = Calendar.getInstance();
            // The nonce input ends with the day of the year, so the nonce is the same for every
            // request from one device on a given day and changes the next day.
            sb.append(":").append(calendar.get(Calendar.DAY_OF_YEAR));
            String signature_nonce = Md5Util.md5(sb.toString());
            String tDate = DateUtils.format("yyyy-MM-dd'T'HH:mm:ss.SSS",System.currentTimeMillis()) + "Z";
            sb = new StringBuilder();
            sb.append(signature_nonce);
            // The signed text is the nonce, the lower-case method, the literal json_body, the
            // body, the time, the key id, then the nonce again. A null method throws here, and the
            // whole value becomes "".
            sb.append(method.toLowerCase());
            sb.append("json_body");
            sb.append(body);
            sb.append(tDate);
            sb.append("YOUR_ACCESS_KEY_ID");
            sb.append(signature_nonce);
            byte[] bytes = HmacSHA1Encrypt(sb.toString(), "YOUR_HMAC_SECRET_KEY");
            BASE64Encoder encoder = new BASE64Encoder();
            String signature = encoder.encode(bytes);
            // The result has the form: smart, a space, the key id, :::, the Base64 signature, :::,
            // then the same time string that was signed.
            sb = new StringBuilder();
            sb.append("smart");
            sb.append(" ");
            sb.append("YOUR_ACCESS_KEY_ID");
            sb.append(":::");
            sb.append(signature);
            sb.append(":::");
            sb.append(tDate);
            value = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * Keys HMAC-SHA1 with the UTF-8 bytes of encryptKey and returns the 20-byte MAC, which Base64
     * turns into 28 characters.
     */
    private byte[] HmacSHA1Encrypt(String encryptText, String encryptKey)throws Exception {
        byte[] data = encryptKey.getBytes("UTF-8");
        SecretKeySpec secretKey = new SecretKeySpec(data,"HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKey);
        byte[] text = encryptText.getBytes("UTF-8");
        return mac.doFinal(text);
    }

}
