/*
 * Binds a sub-device to a gateway in four chained steps: a local add command (cmd 6) run through
 * JDSmartConfig.cmdExec on an AsyncTask, a cloud batch-activate request, a local activate command
 * (cmd 3) carrying the keys the cloud returned, and a cloud batch-bind request that links the
 * sub-device to the gateway. Each step starts the next one only from its own success path, so the
 * order is fixed by the callbacks and cannot be skipped. Every outcome goes to the
 * GatewayBindCallback set by setBindCallback and is posted to the main looper. The three
 * getBindError overloads turn local codes, server codes and fail_list entries into
 * GatewayBindError values.
 */
package com.jd.smartcloudmobilesdk.gateway;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.Base64;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;
import com.jd.smartcloudmobilesdk.utils.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayActivate {

    private final String TAG = GatewayActivate.class.getSimpleName();

    /**
     * Bound to the main looper, so the bind callback runs on the UI thread whichever thread
     * produced the result.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until setBindCallback is called; while it is null, the callbackBind* helpers post
     * nothing, so any bind started before it is set finishes with no report.
     */
    private GatewayBindCallback mBindCallback;

    void setBindCallback(GatewayBindCallback bindCallback) {
        mBindCallback = bindCallback;
    }

    /**
     * Only starts the add step; activation and binding follow from the success callbacks of the
     * earlier steps.
     */
    void activeBindDevice(GatewayDevice gatewayDevice, GatewayScanDevice subDevice) {
        execAddSubDevice(gatewayDevice, subDevice);
    }

    /**
     * 执行网关添加子设备
     */
    private void execAddSubDevice(final GatewayDevice gatewayDevice, final GatewayScanDevice subDevice) {
        // Builds the cmd 6 request: "device" describes the gateway from its scan record and "data"
        // names the sub-device to add. The reply is handled in onPostExecute, where code "0" moves
        // on to activeDevice.
        try {
            if (gatewayDevice != null && subDevice != null) {
                // The scan record is used without a null check, so a gateway with no scan record
                // throws here and ends in the catch below, which reports error 202.
                GatewayScanDevice deviceData = gatewayDevice.getScanDevice();
                JSONObject jsonDevice = new JSONObject();
                jsonDevice.put("version", deviceData.getVersion());
                jsonDevice.put("mac", deviceData.getMac());
                jsonDevice.put("ip", deviceData.getIp());
                jsonDevice.put("port", deviceData.getPort());
                jsonDevice.put("productuuid", deviceData.getProductuuid());
                jsonDevice.put("lancon", deviceData.getLancon());
                jsonDevice.put("trantype", deviceData.getTrantype());
                jsonDevice.put("feedid", deviceData.getFeedid());
                jsonDevice.put("devkey", deviceData.getDevkey());
                // dbg and opt are always sent as empty objects, whatever the scan record holds.
                jsonDevice.put("dbg", new JSONObject());
                jsonDevice.put("opt", new JSONObject());
                jsonDevice.put("devtype", deviceData.getDevtype());
                jsonDevice.put("protocol", deviceData.getProtocol());
                jsonDevice.put("parentmac", deviceData.getParentmac());
                jsonDevice.put("state", deviceData.getState());

                JSONObject devDate = new JSONObject();
                devDate.put("mac", subDevice.getMac());
                // The protocol comes from the gateway's GatewaySubDevice record, not from the
                // scanned sub-device.
                devDate.put("protocol", gatewayDevice.getSubDevice().getProtocol());
                devDate.put("productuuid", subDevice.getProductuuid());

                JSONObject exeJson = new JSONObject();
                exeJson.put("cmd", 6);
                // If getGatewayLocalKey fails, it returns "" and the command is still sent with
                // that value.
                exeJson.put("localkey", getGatewayLocalKey(gatewayDevice.getFeed_id()));
                exeJson.put("device", jsonDevice);
                // When execute is called, every "\/" in the serialized JSON is replaced with "/",
                // because org.json escapes slashes in toString.
                exeJson.put("data", devDate);

                // 在后台线程执行添加子设备命令
                new AsyncTask<String, Void, String>() {

                    @Override
                    protected String doInBackground(String... executeString) {
                        try {
                            JLog.e(TAG, "addSubDevice exeString prepared");
                            // cmdExec blocks, so it runs off the main thread; any Throwable
                            // becomes a null result, which onPostExecute reports as error 202.
                            return JDSmartConfig.getInstance().cmdExec(executeString[0]);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // onPostExecute runs on the main thread, after the command returns.
                        if (TextUtils.isEmpty(result)) {
                            callbackBindError(subDevice, getBindError(""));
                            JLog.e(TAG, "execute add sub device result is empty!");
                        } else {
                            try {
                                JLog.e(TAG, "addSubDevice result = " + result);
                                JSONObject jsonResult = new JSONObject(result);
                                // optString gives "" when "code" is missing, which maps to 202.
                                // Other codes are mapped by getBindError(String), for example "3"
                                // becomes "103".
                                String bindErrorCode = jsonResult.optString("code");
                                if ("0".equals(bindErrorCode)) {
                                    // 添加设备成功，激活设备
                                    activeDevice(gatewayDevice, subDevice);
                                } else {
                                    callbackBindError(subDevice, getBindError(bindErrorCode));
                                }
                            } catch (JSONException e) {
                                // A reply that is not valid JSON is only logged, and the caller
                                // receives no callback for this attempt.
                                e.printStackTrace();
                            }
                        }
                    }

                }.execute(exeJson.toString().replaceAll("\\\\/", "/"));
            } else {
                // Null arguments never reach cmdExec; they are reported straight away as error
                // 202.
                callbackBindError(subDevice, getBindError(""));
                JLog.e(TAG, "addSubDevice gatewayDevice or subDevice is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackBindError(subDevice, getBindError(""));
        }
    }

    /**
     * 激活设备
     */
    private void activeDevice(final GatewayDevice gatewayDevice, final GatewayScanDevice subDevice) {
        // The single sub-device is wrapped in a one-element list because the batch-activate
        // request takes a list.
        if (gatewayDevice != null && subDevice != null) {
            List<GatewayScanDevice> subDevices = new ArrayList<>();
            subDevices.add(subDevice);
            getBatchActive(gatewayDevice, subDevices, new ResponseCallback() {
                /**
                 * success_list 不为空则继续执行激活；
                 * 否则查看 fail_list 以及对应的 error_code
                 */
                @Override
                public void onSuccess(String result) {
                    JLog.e(TAG, "getBatchActive onSuccess response = " + result);
                    try {
                        // CommonUtil.isSuccess decides the branch; on a non-success reply, the
                        // "error" object's errorCode and errorInfo are passed on unchanged.
                        if (CommonUtil.isSuccess(result)) {
                            JSONObject jObject = new JSONObject(result);
                            JSONObject jResult = jObject.optJSONObject("result");
                            // The lists are read as JSON text and parsed with Gson. The null
                            // checks below cover a missing list.
                            String failList = jResult.optString("fail_list");
                            String successList = jResult.optString("success_list");

                            Gson gson = new Gson();
                            Type failType = new TypeToken<List<ActiveFailed>>() {
                            }.getType();
                            Type succType = new TypeToken<List<ActiveSucceed>>() {
                            }.getType();
                            List<ActiveFailed> failedList = gson.fromJson(failList, failType);
                            List<ActiveSucceed> succedList = gson.fromJson(successList, succType);
                            if (succedList != null && !succedList.isEmpty()) {
                                // The c_idt object from the response is copied onto every
                                // succeeded entry, so that execActiveDevice can send it with cmd
                                // 3.
                                JSONObject cIdtJson = jResult.optJSONObject("c_idt");
                                for (ActiveSucceed succ : succedList) {
                                    succ.setC_idt(cIdtJson);
                                }
                                // Only the first entry is used, which fits the single sub-device
                                // sent. Its feed_id becomes the sub-device's feedid before the
                                // local activation runs.
                                subDevice.setFeedid(succedList.get(0).getFeed_id());
                                execActiveDevice(gatewayDevice, subDevice, succedList);
                            } else if (failedList != null && !failedList.isEmpty()) {
                                subDevice.setFeedid(failedList.get(0).getFeed_id());
                                // Error code "2042" counts as a successful bind. Any other code,
                                // "1005" included, is reported with the error built from that
                                // ActiveFailed entry.
                                if ("2042".equals(failedList.get(0).getError_code())) {
                                    callbackBindSuccess(subDevice);
                                } else if ("1005".equals(failedList.get(0).getError_code())) {
                                    callbackBindError(subDevice, getBindError(failedList.get(0)));
                                } else {
                                    callbackBindError(subDevice, getBindError(failedList.get(0)));
                                }
                            } else {
                                // If both lists are empty or missing, the result is reported as
                                // error 202.
                                callbackBindError(subDevice, getBindError(""));
                            }
                        } else {
                            JSONObject errorObj = new JSONObject(result).optJSONObject("error");
                            String error_code = errorObj.optString("errorCode");
                            String error_info = errorObj.optString("errorInfo");
                            callbackBindError(subDevice, getBindError(error_code, error_info));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callbackBindError(subDevice, getBindError(""));
                    }
                }

                @Override
                public void onFailure(String result) {
                    JLog.e(TAG, "getBatchActive onFailure response = " + result);
                    // A transport failure goes to onFailure with the raw result, not to onError.
                    callbackBindFailure(result);
                }

            });
        } else {
            // No callback is posted in this case.
            JLog.e(TAG, "activeDevice gatewayDevice or subDevice is null");
        }
    }

    /**
     * 批量激活
     */
    void getBatchActive(GatewayDevice gatewayDevice, List<GatewayScanDevice> subDevices,
                        ResponseCallback callback) {
        // Sends one main_device object and one devices entry per sub-device to URL_BATCH_ACTIVE.
        // With null or empty input, or if building the request throws, the callback is never
        // invoked.
        if (gatewayDevice != null && subDevices != null && !subDevices.isEmpty()) {
            try {
                // 构造 main_device
                JSONObject mainObject = new JSONObject();
                mainObject.put("product_uuid", gatewayDevice.getProduct_uuid());
                mainObject.put("feed_id", gatewayDevice.getFeed_id());
                // d_idt is sent only when the gateway's scan record has one.
                if (gatewayDevice.getScanDevice().getD_idt() != null) {
                    mainObject.put("d_idt", gatewayDevice.getScanDevice().getD_idt().toJSONObject());
                }

                // 构造 devices
                JSONArray subDevArray = new JSONArray();
                JSONObject subDevObject;
                for (GatewayScanDevice subDevice : subDevices) {
                    subDevObject = new JSONObject();
                    subDevObject.put("product_uuid", subDevice.getProductuuid());
                    // The device_id is the MAC with punctuation removed by stringFilter, so
                    // "AA:BB:CC" becomes "AABBCC".
                    subDevObject.put("device_id", stringFilter(subDevice.getMac()));
                    // feed_id is sent as 0; the sub-device's real feed_id is read later from the
                    // response's success_list.
                    subDevObject.put("feed_id", 0);
                    subDevObject.put("device_add_info", "");
                    // dev_auth_value is added only when it is non-empty.
                    if (!TextUtils.isEmpty(subDevice.getDevAuthValue())) {
                        subDevObject.put("dev_auth_value", subDevice.getDevAuthValue());
                    }
                    subDevArray.put(subDevObject);
                }

                Map<String, Object> subDevices2Obj = new HashMap<>();
                subDevices2Obj.put("main_device", mainObject);
                subDevices2Obj.put("devices", subDevArray);
                NetManager.post(URLConstant.URL_BATCH_ACTIVE, subDevices2Obj, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            JLog.e(TAG, "getBatchActive gatewayDevice or subDevices is empty");
        }
    }

    /**
     * 激活成功后执行激活
     */
    private void execActiveDevice(final GatewayDevice gatewayDevice, final GatewayScanDevice subDevice,
                                  final List<ActiveSucceed> activeList) {
        // Builds the cmd 3 request from the first activeList entry, combining the sub-device's
        // scan fields with the feed_id, access key and server addresses issued by the cloud.
        if (gatewayDevice != null && subDevice != null && activeList != null && !activeList.isEmpty()) {
            try {
                JSONObject jsonDevice = new JSONObject();
                jsonDevice.put("version", subDevice.getVersion());
                jsonDevice.put("mac", subDevice.getMac());
                jsonDevice.put("ip", subDevice.getIp());
                jsonDevice.put("port", subDevice.getPort());
                jsonDevice.put("productuuid", subDevice.getProductuuid());
                jsonDevice.put("lancon", subDevice.getLancon());
                jsonDevice.put("trantype", subDevice.getTrantype());
                // feedid here comes from the activation response, not from the scan record.
                jsonDevice.put("feedid", activeList.get(0).getFeed_id());
                jsonDevice.put("devkey", subDevice.getDevkey());
                jsonDevice.put("dbg", new JSONObject());
                jsonDevice.put("opt", new JSONObject());
                // devtype, state, psk and devcategory are fixed values, not read from the scan
                // record.
                jsonDevice.put("devtype", 2);
                jsonDevice.put("protocol", gatewayDevice.getSubDevice().getProtocol());
                jsonDevice.put("parentmac", subDevice.getParentmac());
                jsonDevice.put("state", 1);
                jsonDevice.put("psk", "");
                jsonDevice.put("devcategory", 0);

                JSONObject jsonData = new JSONObject();
                jsonData.put("feedid", activeList.get(0).getFeed_id());
                jsonData.put("accesskey", activeList.get(0).getAccess_key());
                // The local key sent is the MD5 of the cloud access key.
                jsonData.put("localkey", Md5Util.md5(activeList.get(0).getAccess_key()));
                jsonData.put("server", activeList.get(0).getServer_ip());
                jsonData.put("joylink_server", activeList.get(0).getJoylink_server());
                jsonData.put("tcpaes", activeList.get(0).getAes_server_ip());
                jsonData.put("lancon", subDevice.getLancon());
                jsonData.put("trantype", subDevice.getTrantype());
                jsonData.put("mac", subDevice.getMac());
                jsonData.put("productuuid", subDevice.getProductuuid());
                jsonData.put("opt", new JSONObject());
                jsonData.put("cloudAuthValue", activeList.get(0).getCloud_auth_value());

                JSONObject exeJson = new JSONObject();
                exeJson.put("cmd", 3);
                exeJson.put("device", jsonDevice);
                exeJson.put("data", jsonData);
                // c_idt was copied onto each entry in activeDevice.
                exeJson.put("c_idt", activeList.get(0).getC_idt());

                // 在后台线程执行激活命令
                new AsyncTask<String, Void, String>() {

                    @Override
                    protected String doInBackground(String... executeString) {
                        try {
                            JLog.e(TAG, "execActiveDevice exeString prepared");
                            return JDSmartConfig.getInstance().cmdExec(executeString[0]);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // As in the add step, an empty result here is reported as error 202.
                        if (TextUtils.isEmpty(result)) {
                            callbackBindError(subDevice, getBindError(""));
                            JLog.e(TAG, "execActiveDevice result is empty!");
                        } else {
                            try {
                                JLog.e(TAG, "execActiveDevice result = " + result);
                                JSONObject jsonResult = new JSONObject(result);
                                String activeErrorCode = jsonResult.optString("code");
                                if ("0".equals(activeErrorCode)) {
                                    // getString throws if mac or productuuid is missing; the
                                    // generic catch below only logs it, so no callback is posted.
                                    String dev_mac = jsonResult.getString("mac");
                                    String productUuid = jsonResult.getString("productuuid");
                                    // The device must echo back the same MAC and product uuid
                                    // before binding continues; a mismatch is reported as error
                                    // 202.
                                    if (subDevice.getMac().equals(dev_mac) && subDevice.getProductuuid().equals(productUuid)) {
                                        bindDevice(gatewayDevice, subDevice, activeList);
                                    } else {
                                        // 未知错误
                                        callbackBindError(subDevice, getBindError(""));
                                    }
                                } else {
                                    // A non-zero code is mapped through getBindError(String), the
                                    // same way as in the add step.
                                    callbackBindError(subDevice, getBindError(activeErrorCode));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }.execute(exeJson.toString().replaceAll("\\\\/", "/"));
            } catch (JSONException e) {
                // A failure while building the request is reported as error 202, and no command is
                // sent.
                e.printStackTrace();
                // 未知错误
                callbackBindError(subDevice, getBindError(""));
            }
        } else {
            // No callback is posted in this case.
            JLog.e(TAG, "execActiveDevice gatewayDevice or subDevice or activeList is empty");
        }
    }

    /**
     * 将设备和主设备进行关联
     */
    private void bindDevice(GatewayDevice gatewayDevice, GatewayScanDevice subDevice, List<ActiveSucceed> activeList) {
        // The bind counts as successful when fail_list is absent or empty; success_list is never
        // inspected.
        getBatchBind(gatewayDevice, subDevice, activeList, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                JLog.e(TAG, "getBatchBind onSuccess response = " + result);
                try {
                    if (CommonUtil.isSuccess(result)) {
                        JSONObject jObject = new JSONObject(result);
                        JSONObject jResult = jObject.optJSONObject("result");
                        String failList = jResult.optString("fail_list");
                        jResult.optString("success_list");
                        Gson gson = new Gson();
                        Type failType = new TypeToken<List<ActiveFailed>>() {
                        }.getType();
                        List<ActiveFailed> failedList = gson.fromJson(failList, failType);
                        if (failedList != null && !failedList.isEmpty()) {
                            // The same "2042"-means-success rule applies as in activeDevice.
                            if ("2042".equals(failedList.get(0).getError_code())) {
                                callbackBindSuccess(subDevice);
                            } else if ("1005".equals(failedList.get(0).getError_code())) {
                                callbackBindError(subDevice, getBindError(failedList.get(0)));
                            } else {
                                callbackBindError(subDevice, getBindError(failedList.get(0)));
                            }
                        } else {
                            // 添加成功
                            callbackBindSuccess(subDevice);
                        }
                    } else {
                        JSONObject errorObj = new JSONObject(result).optJSONObject("error");
                        String error_code = errorObj.optString("errorCode");
                        String error_info = errorObj.optString("errorInfo");
                        callbackBindError(subDevice, getBindError(error_code, error_info));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackBindError(subDevice, getBindError(""));
                }
            }

            @Override
            public void onFailure(String result) {
                JLog.e(TAG, "getBatchBind onFailure response = " + result);
                // A transport failure goes to onFailure with the raw result.
                callbackBindFailure(result);
            }

        });
    }

    /**
     * 批量绑定
     */
    private void getBatchBind(GatewayDevice gatewayDevice, GatewayScanDevice subDevice,
                              List<ActiveSucceed> activeList, ResponseCallback callback) {
        // Sends one sub_devices entry per activeList entry, each with this sub-device's MAC and
        // product uuid. Unlike batch activate, the MAC here is sent without stringFilter.
        if (gatewayDevice != null && subDevice != null && activeList != null) {
            try {
                JSONObject mainDevJson = new JSONObject();
                // The main_device identity comes from the gateway's cloud fields.
                mainDevJson.put("feed_id", gatewayDevice.getFeed_id());
                mainDevJson.put("device_id", gatewayDevice.getDevice_id());
                mainDevJson.put("device_name", gatewayDevice.getDevice_name());
                mainDevJson.put("product_uuid", gatewayDevice.getProduct_uuid());

                JSONArray subDevJson = new JSONArray();
                for (ActiveSucceed activeSucceed : activeList) {
                    JSONObject subObj = new JSONObject();
                    subObj.put("feed_id", activeSucceed.getFeed_id());
                    subObj.put("device_id", subDevice.getMac());
                    subObj.put("device_name", "");
                    subObj.put("product_uuid", subDevice.getProductuuid());
                    subDevJson.put(subObj);
                }
                Map<String, Object> bindMap = new HashMap<>();
                bindMap.put("main_device", mainDevJson);
                bindMap.put("sub_devices", subDevJson);
                NetManager.post(URLConstant.URL_BATCH_BIND, bindMap, callback);
            } catch (JSONException e) {
                // A JSON error is only logged; the callback is never invoked.
                e.printStackTrace();
            }
        } else {
            // No callback is posted in this case.
            JLog.e(TAG, "getBatchBind gatewayDevice subDevice or activeList is empty");
        }
    }

    /**
     * 获取网关的key
     */
    private String getGatewayLocalKey(String gatewayFeedId) {
        // Reads a stored value through SpUtils using MD5 strings derived from the gateway feed id,
        // Base64-decodes it and returns the MD5 of the decoded text. Any exception returns "".
        try {
            String localKey = SpUtils.get(
                    JDSmartSDK.getInstance().getContext(),
                    Md5Util.md5(gatewayFeedId + "access_key"),
                    Md5Util.md5("access_key"), "");
            return Md5Util.md5(new String(Base64.decode(localKey)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 过滤掉字符串中的特殊字符,所有英文标点和所有中文标点（或符号），不管是全角还是半角
     */
    private String stringFilter(String srcString) {
        // Every character in the class is removed: ASCII punctuation plus full-width and CJK
        // punctuation. Then leading and trailing whitespace is trimmed. Hyphen, underscore and
        // inner spaces are kept, so "AA:BB-CC" becomes "AABB-CC".
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(srcString);
        return matcher.replaceAll("").trim();
    }

    /**
     * Posted to mHandler so onSuccess runs on the main thread.
     */
    private void callbackBindSuccess(final GatewayScanDevice subDevice) {
        if (mHandler != null && mBindCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBindCallback.onSuccess(subDevice);
                }
            });
        }
    }

    /**
     * Posted to mHandler so onError receives the sub-device and the mapped error on the main
     * thread.
     */
    private void callbackBindError(final GatewayScanDevice subDevice, final GatewayBindError bindError) {
        if (mHandler != null && mBindCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBindCallback.onError(subDevice, bindError);
                }
            });
        }
    }

    /**
     * 返回 onFailure 错误
     */
    private void callbackBindFailure(final String result) {
        // Used only for transport failures; it passes the raw response text through.
        if (mHandler != null && mBindCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBindCallback.onFailure(result);
                }
            });
        }
    }

    /**
     * An empty code returns the default 202 error. Codes 1 to 4 map to 101 to 104, and any other
     * integer maps to 202, so "2" becomes "102" and "7" becomes "202". Integer.parseInt throws for
     * a non-numeric code, and this method does not catch it.
     */
    private GatewayBindError getBindError(String bindErrorCode) {
        if (TextUtils.isEmpty(bindErrorCode)) {
            return getBindError("202", "\u6dfb\u52a0\u5931\u8d25");
        }
        GatewayBindError bindError = new GatewayBindError();
        switch (Integer.parseInt(bindErrorCode)) {
            case 1:
                bindError.setError_code("101");
                bindError.setError_info("\u6b64\u8bbe\u5907\u5df2\u6dfb\u52a0");
                break;
            case 2:
                bindError.setError_code("102");
                bindError.setError_info("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                break;
            case 3:
                bindError.setError_code("103");
                bindError.setError_info("\u60a8\u7684\u62a5\u8b66\u76d2\u5b50\u5df2\u8fbe\u5230\u6700\u5927\u6dfb\u52a0\u6570\uff0c\u4e0d\u80fd\u518d\u6dfb\u52a0\u65b0\u8bbe\u5907");
                break;
            case 4:
                bindError.setError_code("104");
                bindError.setError_info("\u8bbe\u5907\u65e0\u54cd\u5e94\uff0c\u8bf7\u91cd\u8bd5");
                break;
            default:
                bindError.setError_code("202");
                bindError.setError_info("\u6dfb\u52a0\u5931\u8d25");
                break;
        }
        return bindError;
    }

    /**
     * Wraps the server's code and message unchanged.
     */
    private GatewayBindError getBindError(String error_code, String error_info) {
        return new GatewayBindError(error_code, error_info);
    }

    /**
     * Copies error code, message, feed_id and product_name from the fail_list entry; a null entry
     * gives the default 202 error.
     */
    private GatewayBindError getBindError(ActiveFailed activeFailed) {
        if (activeFailed == null) {
            return getBindError("202", "\u6dfb\u52a0\u5931\u8d25");
        }
        GatewayBindError bindError = new GatewayBindError();
        bindError.setError_code(activeFailed.getError_code());
        bindError.setError_info(activeFailed.getError_msg());
        bindError.setFeed_id(activeFailed.getFeed_id());
        bindError.setProduct_name(activeFailed.getProduct_name());
        return bindError;
    }

}
