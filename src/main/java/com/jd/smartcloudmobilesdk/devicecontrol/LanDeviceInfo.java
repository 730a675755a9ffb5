/*
 * Keeps a cache of local-network devices and sends JSON commands to the native layer through
 * JDSmartConfig.cmdExec. Full discovery (command 2) runs on ThreadPool through FindAllRunnable and
 * merges results into LanDeviceCache.lanDevices. While isFindLanStatus is set, the main-thread
 * handler and FindRunnable trade turns to poll one device's status (command 7) every five seconds,
 * storing it in lanStatus and reporting it to the listener. isLanOk must run before
 * getLanDeviceInfo, because it assigns mLanDevice, which snapshot queries (command 4) and control
 * (command 5) read; setData supplies their feed id, keys and snapshot.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.devicecontrol.db.LanDeviceDataUtil;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.utils.AsyncTaskCompat;
import com.jd.smartcloudmobilesdk.utils.Base64;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.JsonUtil;
import com.jd.smartcloudmobilesdk.utils.Md5Util;
import com.jd.smartcloudmobilesdk.utils.SpUtils;
import com.jd.smartcloudmobilesdk.utils.ThreadPool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 局域网设备信息
 */
class LanDeviceInfo {

    private static final String TAG = "lshtest_LanDeviceUtil";

    /**
     * Assigned only by isLanOk from LanDeviceCache; getLanDeviceInfo dereferences it directly, so
     * isLanOk must first have found the device in the cache.
     */
    private LanDevice mLanDevice;//局域网设备实例

    // 父设备本地密钥
    private String parentLocalKey;

    // 设备快照
    private JSONArray mSnapshot;

    private String feed_id;

    // 局域网操作状态通知
    private DeviceControlManager.OnDeviceControlListener deviceControlListener;

    private LuaCache luaCache;

    /**
     * Last code returned by command 7 for feed_id; starts at -1, and isLanOk accepts only 0.
     */
    private int lanStatus = -1;
    /**
     * mLock serializes full discoveries and the cache merge in getLanDevices; mLock2 separately
     * serializes single-device status commands, so the two kinds can run at the same time.
     */
    private final Object mLock = new Object();
    private final Object mLock2 = new Object();

    /**
     * One instance of each runnable is reused for every scheduling call.
     */
    private FindAllRunnable findAllRunnable;
    private FindRunnable findRunnable;

    /**
     * Set by FindAllRunnable for the length of one discovery; findAllLanDevices skips starting
     * another while it is true.
     */
    private boolean isScanning = false;//是否正在扫描
    /**
     * The polling loop continues only while this is true; a queued CODE_FIND_ONE that arrives
     * after it is cleared returns without scheduling further work.
     */
    private boolean isFindLanStatus = false;//是否查询局域网状态

    private static final int CODE_FIND_ONE = 200;//轮循发现一个设备
    private static final int CODE_SEND_RES = 300;//通知返回设备状态

    /**
     * Milliseconds between the end of one status query and the next CODE_FIND_ONE.
     */
    private static final int DELAY_ONE = 5000;//单次发现间隔时间
    private String mAccesskey;

    /**
     * Counts one-second retries while feed_id is empty: runs 1 to 4 call findLanDeviceStatus
     * again, and run 5 resets it to 0 and stops, so there are five attempts in all.
     */
    int retryCount = 0;

    public LanDeviceInfo() {
        retryCount = 0;
        luaCache = new LuaCache();
        findAllRunnable = new FindAllRunnable();
        findRunnable = new FindRunnable();
    }

    // 轮循一个设备信息
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_SEND_RES:
                    if (deviceControlListener != null) {
                        deviceControlListener.onLanStatusChange(msg.arg1);
                    }
                    break;
                case CODE_FIND_ONE:
                    if (!isFindLanStatus) {
                        return;
                    }
                    if (CommonUtil.isNetworkAvailable(JDSmartSDK.getInstance().getContext())) {
                        LanDeviceDataUtil.getInstance().checkAndUpload();
                    }
                    ThreadPool.execRunnable(findRunnable);
                    break;
            }
        }
    };

    /**
     * Only stores the values; an empty feed_id keeps findLanDeviceStatus in its retry path.
     */
    public void setData(String parentLocalKey, JSONArray snapshot, String feed_id, String accesskey) {
        this.parentLocalKey = parentLocalKey;
        this.mSnapshot = snapshot;
        this.feed_id = feed_id;
        this.mAccesskey = accesskey;
    }

    public void setDeviceControlListener(DeviceControlManager.OnDeviceControlListener listener) {
        this.deviceControlListener = listener;
    }

    public void downLoadFile(String url) {
        luaCache.downLoadFile(url);
    }

    /**
     * Null until LuaCache has a cached or downloaded script for the last URL.
     */
    public String getmScript_path() {
        return luaCache.getmScript_path();
    }

    /**
     * 查询所有局域网设备
     */
    public void getLanDevices() throws Throwable {
        // The whole discovery and cache merge stay under mLock, so two scans never interleave
        // their changes to the shared list.
        synchronized (mLock) {
            JLog.e(TAG, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<" + "本次发现开始");

            long time = System.currentTimeMillis();
            // The reply is a JSON object whose "device" array Gson turns into LanDevice objects.
            String res = JDSmartConfig.getInstance().cmdExec("{\"cmd\":2}");
            JLog.e(TAG, "底层库设备发现耗时=" + (System.currentTimeMillis() - time) + "ms");
            JLog.e(TAG, "底层库设备发现原始结果数据：" + res);
            try {
                JSONObject object = new JSONObject(res);
                JSONArray devices = object.optJSONArray("device");
                ArrayList<LanDevice> findDevices = new Gson().fromJson(devices.toString(),
                        new TypeToken<ArrayList<LanDevice>>() {
                        }.getType());

                JLog.e(TAG, "原始数据中发现总个数" + findDevices.size());

                if (LanDeviceCache.lanDevices == null)
                    LanDeviceCache.lanDevices = new ArrayList<>();
                if (findDevices == null)
                    findDevices = new ArrayList<>();
                // Each raw JSON entry is attached by index to its parsed device, which relies on
                // Gson keeping the array order.
                for (int i = 0; i < findDevices.size(); i++) {
                    findDevices.get(i).allData = devices.optJSONObject(i);
                }

                // 更新缓存列表：本次发现到的替换为新数据，发现不到的降低有效标记
                for (int i = 0; i < LanDeviceCache.lanDevices.size(); i++) {
                    LanDevice device = LanDeviceCache.lanDevices.get(i);
                    int index = findDevices.indexOf(device);
                    if (index == -1) {
                        device.flag_valid -= 1;
                        if (device.flag_valid == -1) {
                            JLog.e(TAG, "一次不在线的设备--->" + device.allData);
                        }
                        continue;
                    }
                    LanDeviceCache.lanDevices.set(i, findDevices.get(index));
                }

                // 本次新设备补充到缓存列表
                for (int i = 0; i < findDevices.size(); i++) {
                    LanDevice device = findDevices.get(i);
                    int index = LanDeviceCache.lanDevices.indexOf(device);
                    if (index == -1) {
                        LanDeviceCache.lanDevices.add(device);
                        JLog.e(TAG, "发现新设备--->" + device.allData);
                        continue;
                    }
                }

                // 移除无效设备及连续两次未发现的设备
                for (Iterator iterator = LanDeviceCache.lanDevices.iterator(); iterator.hasNext(); ) {
                    LanDevice device = (LanDevice) iterator.next();
                    if (!"0".equals(device.feedid) && !"".equals(device.feedid) && device.lancon > 0 && device.flag_valid > -2) {
                        JLog.e(TAG, "局域网在线的设备条目枚举--->" + device.allData);
                        continue;
                    }

                    if (device.flag_valid <= -2) {
                        JLog.e(TAG, "连续两次设备发现都未发现的设备条目--->" + device.allData);
                    }
                    iterator.remove();
                    continue;
                }
                JLog.e(TAG, "局域网在线设备总数 " + LanDeviceCache.lanDevices.size());
            } catch (JSONException e) {
                JLog.e(e);
            }
            JLog.e(TAG, "本次发现结束>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
        }
    }

    /**
     * 单个设备发现
     *
     * @param feedid 设备标识
     * @return -1:不在扫描的设备里
     */
    public int getLanDeviceStatus(String feedid) throws Throwable {
        // 查询局域网状态的设备必须是已经扫描到的设备
        LanDevice lanDevice = LanDeviceCache.getLanDevice(feedid);
        // A missing "code" in the reply also yields -1, so callers see the same value for "not
        // cached" and "no code".
        if (lanDevice == null)
            return -1;
        JSONObject cmdParamObj = new JSONObject();
        cmdParamObj.put("cmd", 7);
        cmdParamObj.put("device", lanDevice.bean2Json());
        String cmdParam = cmdParamObj.toString();

        // Status queries lock only mLock2, so they can run while a full discovery holds mLock.
        synchronized (mLock2) {
            JLog.e(TAG, "-----------单个设备开始发现:" + feedid + "-----------------");
            JLog.e(TAG, "cmdParam = " + cmdParam);
            String res = JDSmartConfig.getInstance().cmdExec(cmdParam);
            JLog.e(TAG, "-----------单个设备发现结束:" + feedid + "-----------------");
            JLog.e(TAG, "res = " + res);
            // A reply that is not JSON throws here and reaches FindRunnable as a Throwable.
            JSONObject resultObj = new JSONObject(res);
            return resultObj.optInt("code", -1);
        }
    }

    /**
     * Reads the stored value under key md5(feedid + "access_key") with md5("access_key") and "" as
     * further arguments, Base64-decodes it, and returns the MD5 of the decoded access key. Any
     * exception gives "".
     */
    private String getCacheLocalKey(String feedid) {
        try {
            String key = Md5Util.md5(feedid + "access_key");
            String encodeAccessKey = SpUtils.get(JDSmartSDK.getInstance().getContext(), key, Md5Util.md5("access_key"), "");
            String accesskey = new String(Base64.decode(encodeAccessKey));
            return Md5Util.md5(accesskey);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 局域网设备反控
     *
     * @param webViewStringResult 结果回调
     * @param streams             控制数据，为空时查询快照
     */
    protected void getLanDeviceInfo(final WVJBResponseCallback webViewStringResult, final JSONArray streams) {
        /**
         * 1. 获取设备信息
         * 2. 判断设备是否控制还是查询
         * 3. 发送控制命令
         */
        mLanDevice.accesskey = mAccesskey;
        // The access key and the current Lua script path are written onto the cached device before
        // bean2Json; the path is null while the script download has not completed.
        mLanDevice.scriptPath = getmScript_path();
        JSONObject cmdParamObj = new JSONObject();
        JSONObject dataObj = new JSONObject();
        try {
            //控制指令
            cmdParamObj.put("cmd", streams == null ? 4 : 5);
            cmdParamObj.put("device", mLanDevice.bean2Json());
            cmdParamObj.put("script", mLanDevice.scriptPath);
            // If a parent key is set and differs from the device's derived key, the parent key
            // goes out as "localkey" and the device key as "sublocalkey"; otherwise the device key
            // is sent alone.
            String localKey = getCacheLocalKey(mLanDevice.feedid);
            if (parentLocalKey != null && !parentLocalKey.equals(localKey)) {
                cmdParamObj.put("localkey", this.parentLocalKey);
                cmdParamObj.put("sublocalkey", localKey);
            } else {
                cmdParamObj.put("localkey", localKey);
            }
            if (streams != null) {
                // Only the first stream is sent. Its current_value is made a string in the
                // caller's own object (1 becomes "1"; a missing value becomes "null"), and
                // saveCommentData later reads that string.
                JSONObject obj = streams.getJSONObject(0);
                obj.put("current_value", String.valueOf(obj.opt("current_value")));
                JSONArray array = new JSONArray();
                array.put(obj);
                dataObj.put("streams", array);
                if (!TextUtils.isEmpty(mLanDevice.scriptPath)) {
                    dataObj.put("snapshot", mSnapshot);
                }
            }
            cmdParamObj.put("data", dataObj);

            // cmdExec runs in doInBackground on AsyncTaskCompat.THREAD_POOL_EXECUTOR, and the
            // reply is parsed in onPostExecute.
            new AsyncTaskCompat<String, Void, String>() {

                long time;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    JLog.e("HOUCD", streams == null ? "" : "controlDevice");
                    if (streams != null) {
                        time = System.currentTimeMillis();
                    }
                }

                @Override
                protected String doInBackground(String... params) {
                    // 参数中含本地密钥，不写入日志
                    JLog.e(TAG, streams == null ? "快照参数---" : "控制参数---");
                    // If cmdExec throws, res stays null, parsing it in onPostExecute fails, and
                    // the caller gets the -1 error.
                    String res = null;
                    long t = System.currentTimeMillis();
                    try {
                        res = JDSmartConfig.getInstance().cmdExec(params[0]);
                    } catch (Error error) {
                        JLog.e(error);
                    } catch (Throwable throwable) {
                        JLog.e(throwable);
                    }
                    JLog.e("", "so:控制耗时=" + (System.currentTimeMillis() - t));
                    return res;
                }

                @Override
                protected void onPostExecute(String s) {
                    JLog.e("HOUCD", streams == null ? "" : "controlDevice  Over");
                    JLog.e(TAG, (streams == null ? "快照结果---" : "控制结果---") + s);
                    try {
                        JSONObject resultObj = new JSONObject(s);
                        int errorCode = resultObj.optInt("code", -1);
                        JSONObject webViewResult = new JSONObject();
                        //反控成功
                        if (errorCode == 0) {
                            JSONObject tempData = new JSONObject();
                            webViewResult.put("status", resultObj.optInt("code"));
                            // org.json's put with a null value removes the key, so a successful
                            // result has no "error" field.
                            webViewResult.put("error", null);
                            tempData.put("streams", resultObj.optJSONArray("streams"));
                            if (streams == null) {
                                mSnapshot = resultObj.optJSONArray("streams");
                                tempData.put("lan_status", "1");
                            } else if (!JsonUtil.isEmpty(resultObj.optJSONArray("streams")) && !JsonUtil.isEmpty(mSnapshot)) {
                                mSnapshot = DeviceInfoUtil.replaceSnapshot(resultObj.optJSONArray("streams"), mSnapshot, false, null);
                            }
                            tempData.put("digest", "");
                            tempData.put("status", "1");
                            webViewResult.put("result", tempData);
                            if (webViewStringResult != null)
                                webViewStringResult.callback(webViewResult.toString());
                            // A record of each control attempt is saved whether or not a callback
                            // was given.
                            if (streams != null) saveCommentData(streams, true);
                        } else {
                            // The error object carries the native code and its text from
                            // getMsgWithCode.
                            if (webViewStringResult != null) {
                                JSONObject error = new JSONObject();
                                error.put("errorCode", errorCode);
                                error.put("errorInfo", getMsgWithCode(errorCode));
                                webViewResult.put("status", errorCode);
                                webViewResult.put("error", error);
                                webViewStringResult.callback(webViewResult.toString());
                            }
                            if (streams != null) saveCommentData(streams, false);
                        }
                    } catch (Exception e) {
                        // Any parse or build failure is reported as code -1 and, for control,
                        // saved as a failure.
                        JLog.e(e);
                        try {
                            JSONObject webViewResult = new JSONObject();
                            if (webViewStringResult != null) {
                                JSONObject error = new JSONObject();
                                error.put("errorCode", -1);
                                error.put("errorInfo", getMsgWithCode(-1));
                                webViewResult.put("status", -1);
                                webViewResult.put("error", error);
                                webViewStringResult.callback(webViewResult.toString());
                            }
                            if (streams != null) saveCommentData(streams, false);
                        } catch (Throwable e2) {
                            JLog.e(e);
                        }
                    }
                }

                // Builds one record per control attempt, with each stream's value and stream_id,
                // the result and a local timestamp with zone offset, and passes it to
                // LanDeviceDataUtil.saveData; the polling handler later calls checkAndUpload on
                // the same utility.
                private void saveCommentData(JSONArray streams, boolean success) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("product_uuid", mLanDevice.productuuid);
                        object.put("feed_id", feed_id);
                        object.put("source", "local");
                        object.put("source_object", "app");
                        object.put("type", "control");
                        JSONArray list = new JSONArray();
                        for (int i = 0; i < streams.length(); i++) {
                            JSONObject streamObj = new JSONObject();
                            streamObj.put("value", streams.optJSONObject(i).optString("current_value"));
                            streamObj.put("stream_id", streams.optJSONObject(i).optString("stream_id"));
                            list.put(streamObj);
                        }
                        object.put("data", list);
                        object.put("result", success ? "success" : "failure");
                        object.put("time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
                        LanDeviceDataUtil.getInstance().saveData(object.toString());
                    } catch (Exception e) {
                        JLog.e(e);
                    }
                }
            }.executeOnExecutor(AsyncTaskCompat.THREAD_POOL_EXECUTOR, cmdParamObj.toString().replaceAll("\\\\/", "/"));
        } catch (JSONException e) {
            JLog.e(e);
        }
    }

    /**
     * 检测局域网控制是否正常
     *
     * @return true：正常；false：不正常
     */
    public boolean isLanOk(int code, String feedid) {
        // Also assigns mLanDevice as a side effect. It returns true only when the last status is
        // 0, the device is cached, Wi-Fi is connected and code > 0. A device with trantype > 0
        // also needs a Lua script path: with lanStatus 0 and trantype 1 but no downloaded script,
        // the result is false.
        mLanDevice = LanDeviceCache.getLanDevice(feedid);
        if (lanStatus == 0 && mLanDevice != null && CommonUtil.isWifiConnected() && code > 0) {
            return mLanDevice.trantype > 0 ? !TextUtils.isEmpty(getmScript_path()) : true;
        }
        return false;
    }

    /**
     * 开启局域网所有设备发现
     *
     * 发现所有设备，添加/移除缓存
     */
    public void findAllLanDevices() {
        JLog.e("lshtest", "findAllLanDevices");
        if (!isScanning) {
            ThreadPool.execRunnable(findAllRunnable);
        }
    }

    /**
     * 开启局域网单个设备发现
     */
    public void findLanDeviceStatus() {
        JLog.e("lshtest", "findLanDeviceStatus");
        if (!TextUtils.isEmpty(feed_id)) {
            isFindLanStatus = true;
            // A queued poll is removed first, so repeated calls restart the loop instead of
            // stacking messages.
            mHandler.removeMessages(CODE_FIND_ONE);
            mHandler.sendEmptyMessage(CODE_FIND_ONE);
        } else {
            // feed_id 尚未设置，稍后重试
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryCount++;
                    if (retryCount < 5) {
                        findLanDeviceStatus();
                    } else {
                        retryCount = 0;
                    }
                }
            }, 1000);
        }
    }

    /**
     * 停止轮循单个设备发现
     */
    public void stopFindLanDeviceStatus() {
        isFindLanStatus = false;
        // A FindRunnable already running will still post one more CODE_FIND_ONE, which the handler
        // ignores once the flag is false.
        mHandler.removeMessages(CODE_FIND_ONE);
    }

    public int getLanStatus() {
        return lanStatus;
    }

    private class FindAllRunnable implements Runnable {

        @Override
        public void run() {
            try {
                JLog.e(TAG, "loop 设备发现开始");
                // The finally block clears the flag even if discovery throws, so later calls can
                // scan again.
                isScanning = true;
                getLanDevices();
            } catch (Throwable throwable) {
                JLog.e(throwable);
            } finally {
                JLog.e(TAG, "loop 设备发现结束");
                isScanning = false;
            }
        }
    }

    private class FindRunnable implements Runnable {

        @Override
        public void run() {
            try {
                Message message = mHandler.obtainMessage(CODE_SEND_RES);
                // lanStatus is written on a pool thread and read by isLanOk on the caller's
                // thread.
                lanStatus = getLanDeviceStatus(feed_id);
                message.arg1 = lanStatus;
                mHandler.sendMessage(message);
            } catch (Throwable throwable) {
                JLog.e(TAG, "设备发现出错!!!!!!!");
            } finally {
                // The next poll is always scheduled, even after an error; only clearing
                // isFindLanStatus ends the loop.
                mHandler.sendEmptyMessageDelayed(CODE_FIND_ONE, DELAY_ONE);
            }
        }
    }

    /**
     * Maps native error codes to user-facing messages. Codes with no case here, such as 8, get the
     * default generic failure text.
     */
    private String getMsgWithCode(int errorCode) {
        String errorInfo = "控制失败";
        switch (errorCode) {
            case -1:
                errorInfo = "操作失败，数据解析异常";
                break;
            case 1:
                errorInfo = "参数错误";
                break;
            case 2:
                errorInfo = "Socket错误";
                break;

            case 3:
                errorInfo = "无法找到MAC对应的IP";
                break;

            case 4:
                errorInfo = "您的网络有问题噢，建议您在网络畅通的情况下重试";
                break;

            case 5:
                errorInfo = "设备拒绝访问";
                break;
            case 6:
                errorInfo = "设备数据格式错误";
                break;
            case 7:
                errorInfo = "设备内部操作错误";
                break;
        }
        return errorInfo;
    }
}
