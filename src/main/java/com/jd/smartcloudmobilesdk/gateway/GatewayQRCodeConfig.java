/*
 * Turns scanned QR-code text into key/value device data and binds a sub-device under a gateway
 * with it. parseQRCode reads either a "b=" token--feed_id form or a download link whose query
 * holds a one-letter key and a Base64 payload, cutting the decoded text at fixed widths.
 * addSubDevice stores the bind callback, builds a scan command carrying a fresh random value, and
 * runs it with cmdExec on a background task. It then looks for the gateway's own entry by feed id
 * in the result. When that entry is found, it is bound with the QR data; otherwise error 201 is
 * posted to the callback.
 */
package com.jd.smartcloudmobilesdk.gateway;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.utils.Base64;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GatewayQRCodeConfig extends GatewayConfig {

    private GatewayBindCallback mBindCallback;

    /**
     * Empty input or an unrecognised form yields an empty map. Exceptions are printed and caught,
     * so a partly filled map can come back. E.g. "b=abc--123" gives token abc and feed_id 123, and
     * any further "--" parts are ignored.
     */
    public static Map<String, String> parseQRCode(String data) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            return result;
        }
        try {
            if (data.startsWith("b=")) {
                String[] splitArray = data.substring(2).split("--");
                if (splitArray.length < 2) return result;
                result.put("token", splitArray[0]);
                result.put("feed_id", splitArray[1]);
            } else if (data.contains("smart.jd.com/download?")) {
                // Only the text between the first '?' and any next '?' is examined.
                String[] splitArray = data.split("[?]");
                if (splitArray.length < 2 || splitArray[1] == null) return result;
                if (splitArray[1].startsWith("a=")) {
                    // Each branch URL-decodes the value after its two-character key,
                    // Base64-decodes it, and slices the result, with the first 6 characters as
                    // product_uuid. E.g. decoded text of 10 characters gives product_uuid from
                    // characters 0-5 and device_type from characters 6-9; text shorter than 6
                    // characters throws, and the exception is caught below.
                    String url_a = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String a_string = new String(Base64.decode(url_a));
                    result.put("product_uuid", a_string.substring(0, 6));
                    result.put("device_type", a_string.substring(6));
                } else if (splitArray[1].startsWith("b=")) {
                    String url_b = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String b_string = new String(Base64.decode(url_b));
                    result.put("product_uuid", b_string.substring(0, 6));
                } else if (splitArray[1].startsWith("c=")) {
                    String url_c = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String c_string = new String(Base64.decode(url_c));
                    result.put("product_uuid", c_string.substring(0, 6));
                    result.put("device_type", c_string.substring(6));
                } else if (splitArray[1].startsWith("d=")) {
                    String url_d = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String d_string = new String(Base64.decode(url_d));
                    result.put("product_uuid", d_string.substring(0, 6));
                } else if (splitArray[1].startsWith("f=")) {
                    String url_f = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String f_string = new String(Base64.decode(url_f));
                    // Anything from the first "$$$" on is dropped before slicing. The rest needs
                    // at least 38 characters: 0-5 are product_uuid, 6-37 are the 32-character
                    // token, and 38 onward is device_id.
                    if (f_string.contains("$$$")) {
                        String[] infoStrings = f_string.split("\\$\\$\\$");
                        f_string = infoStrings[0];
                    }
                    result.put("product_uuid", f_string.substring(0, 6));
                    result.put("token", f_string.substring(6, 38));
                    result.put("device_id", f_string.substring(38));
                } else if (splitArray[1].startsWith("g=")) {
                    String url_g = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String g_string = new String(Base64.decode(url_g));
                    result.put("product_uuid", g_string.substring(0, 6));
                    result.put("device_mac", g_string.substring(6));
                } else if (splitArray[1].startsWith("t=")) {
                    String url_t = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String t_string = new String(Base64.decode(url_t));
                    result.put("product_uuid", t_string.substring(0, 6));
                } else if (splitArray[1].startsWith("x=")) {
                    String url_x = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String x_string = new String(Base64.decode(url_x));
                    result.put("product_uuid", x_string.substring(0, 6));
                } else if (splitArray[1].startsWith("y=")) {
                    String url_y = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String y_string = new String(Base64.decode(url_y));
                    result.put("product_uuid", y_string.substring(0, 6));
                    result.put("device_id", y_string.substring(6));
                } else if (splitArray[1].startsWith("z=")) {
                    String url_z = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String z_string = new String(Base64.decode(url_z));
                    // With no comma the index is -1 and substring throws, so no keys are added.
                    // E.g. "123,abc" gives feed_id 123 and url abc.
                    int commaIndex = z_string.indexOf(",");
                    result.put("feed_id", z_string.substring(0, commaIndex));
                    result.put("url", z_string.substring(commaIndex + 1));
                } else {
                    // Any other two-character prefix is skipped without a check and decoded the
                    // same way; a value shorter than two characters throws and is caught.
                    String s_string = URLDecoder.decode(splitArray[1].substring(2), "UTF-8");
                    String url_s = new String(Base64.decode(s_string));
                    result.put("product_uuid", url_s.substring(0, 6));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    void addSubDevice(GatewayDevice gatewayDevice, Map<String, String> qrCodes, GatewayBindCallback bindCallback) {
        // Stored before scanning so the not-found error raised in the scan result can reach it.
        this.mBindCallback = bindCallback;
        startScan(gatewayDevice, qrCodes);
    }

    private void startScan(final GatewayDevice gatewayDevice, final Map<String, String> qrCodes) {
        // Returns after logging without calling the bind callback, so the caller gets no error for
        // null input.
        if (gatewayDevice == null || qrCodes == null) {
            JLog.e(TAG, "startScan gatewayDevice or qrCodes is empty");
            return;
        }
        // Sent in the command and later copied onto each returned device's d_idt.
        final String app_rand = generateRandom(32);
        // Any "\/" sequences in this JSON text are turned back into "/" when the task is executed.
        final String executeString = getScanExecuteCmd(1, gatewayDevice.getProduct_uuid(), app_rand);
        // cmdExec runs in doInBackground, away from the main thread; parsing and binding happen in
        // onPostExecute on the main thread.
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... cmds) {
                String result = null;
                try {
                    JLog.e(TAG, "startScan executeString = " + cmds[0]);
                    result = JDSmartConfig.getInstance().cmdExec(cmds[0]);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                JLog.e(TAG, "startScan result = " + result);
                try {
                    // A null result from cmdExec is parsed as an empty string, so the JSONObject
                    // constructor throws, which is caught, and the finally block then reports
                    // "device not found".
                    JSONObject resultObject = new JSONObject(result == null ? "" : result);
                    String code = resultObject.optString("code");
                    if ("0".equals(code)) {
                        // device holds JSON array text. Gson builds the typed list, while a
                        // parallel JSONArray keeps each raw entry, so setOriginal gets the exact
                        // text at the same index.
                        String deviceList = resultObject.optString("device");
                        Type type = new TypeToken<ArrayList<GatewayScanDevice>>() {
                        }.getType();
                        List<GatewayScanDevice> scanDevices = new Gson().fromJson(deviceList, type);
                        if (scanDevices != null && scanDevices.size() > 0) {
                            JSONArray jsonArray = new JSONArray(deviceList);
                            for (int i = 0; i < scanDevices.size(); i++) {
                                scanDevices.get(i).setOriginal(jsonArray.optString(i));
                                GatewayDeviceIdt deviceIdt = scanDevices.get(i).getD_idt();
                                if (deviceIdt != null) {
                                    deviceIdt.setApp_rand(app_rand);
                                }
                                // getFeed_id() is dereferenced here, so the gateway must have a
                                // feed id; a match records the entry and starts the bind at once.
                                if (gatewayDevice.getFeed_id().equals(scanDevices.get(i).getFeedid())) {
                                    gatewayDevice.setScanDevice(scanDevices.get(i));
                                    activeBindDevice(gatewayDevice, qrCodes);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success, on a non-zero code and after a JSONException alike, so any
                    // path that did not find the gateway's entry reports error 201 with no device.
                    if (gatewayDevice.getScanDevice() == null) {
                        GatewayBindError bindError = new GatewayBindError("201", "未发现设备");
                        callbackBindError(null, bindError);
                    }
                }
            }
        }.execute(executeString.replaceAll("\\\\/", "/"));
    }

    /**
     * Formats 32 SecureRandom bytes as 64 hex characters, hashes them with Md5Util, and keeps the
     * first len characters, where len is capped at 32. The & 0xff stops sign extension: byte -1
     * becomes 255 and prints as "ff", not a negative value.
     */
    private String generateRandom(int length) {
        int len = length > 32 ? 32 : length;
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder salt = new StringBuilder();
        for (byte b : bytes) {
            salt.append(String.format("%02x", b & 0xff));
        }
        return Md5Util.md5(salt.toString()).substring(0, len);
    }

    /**
     * Builds {"cmd":2,"status":status,"productuuid":productuuid,"idt":{"app_rand":randomtext}};
     * key order in the text follows the HashMap and is not fixed.
     */
    private String getScanExecuteCmd(int status, String productuuid, String randomtext) {
        JSONObject idtObject = new JSONObject();
        try {
            idtObject.put("app_rand", randomtext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("cmd", 0x2);
        maps.put("status", status);
        maps.put("productuuid", productuuid);
        maps.put("idt", idtObject);
        JSONObject scanObject = new JSONObject(maps);
        return scanObject.toString();
    }

    /**
     * Uses the gateway's scanned entry, or a new empty one, and overlays device_mac and
     * product_uuid from the QR map where present. The scanned entry is the same object held by
     * gatewayDevice, so these writes change it there too. Protocol 3 is then set and the entry is
     * handed to the shared activation helper with the stored callback.
     */
    private void activeBindDevice(GatewayDevice gatewayDevice, Map<String, String> qrCodes) {
        GatewayScanDevice scanDevice = gatewayDevice.getScanDevice();
        if (scanDevice == null) {
            scanDevice = new GatewayScanDevice();
        }
        if (qrCodes != null && !qrCodes.isEmpty()) {
            if (qrCodes.get("device_mac") != null) scanDevice.setMac(qrCodes.get("device_mac"));
            if (qrCodes.get("product_uuid") != null) scanDevice.setProductuuid(qrCodes.get("product_uuid"));
        }
        gatewayDevice.getSubDevice().setProtocol(3);
        gatewayActivate.setBindCallback(mBindCallback);
        gatewayActivate.activeBindDevice(gatewayDevice, scanDevice);
    }

    /**
     * Posted through the handler from GatewayConfig; dropped when the handler or the callback is
     * null.
     */
    private void callbackBindError(GatewayScanDevice device, GatewayBindError error) {
        if (mHandler != null && mBindCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBindCallback.onError(device, error);
                }
            });
        }
    }
}
