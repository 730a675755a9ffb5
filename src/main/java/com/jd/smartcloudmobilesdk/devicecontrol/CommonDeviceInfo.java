/*
 * Keeps the detail data for one device feed and routes control and snapshot requests either over
 * the local network or through the cloud. loadDeviceData derives cache keys from the constructor
 * tag plus feed_id. It can replay the cached detail first, then fetches fresh detail. Each
 * accepted Result goes through initData, which saves a trimmed JSON copy and hands a stream
 * snapshot to both the WANDeviceInfo and LanDeviceInfo helpers. controlDevice and getSnapShot read
 * the shared result field's product lancon value to choose LAN or cloud, so they need a loaded
 * Result first.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.business.BusinessManager;
import com.jd.smartcloudmobilesdk.devicecontrol.model.Result;
import com.jd.smartcloudmobilesdk.devicecontrol.model.ResultDevice;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.net.URLConstant;
import com.jd.smartcloudmobilesdk.utils.Base64;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;
import com.jd.smartcloudmobilesdk.utils.SpUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备详情页面设备信息 信息处理类，
 */
class CommonDeviceInfo {

    private final List<String> TAIJIE_PRODUCTUUID = Arrays.asList("NCN67S","7TN7Y9");

    private WANDeviceInfo wanDeviceInfo;
    private LanDeviceInfo lanDeviceInfo;
    private String cacheKey;
    private String feed_id;
    private String name;
    private String mDetailCacheKey;
    private Gson gson;
    /**
     * Latest device detail, taken from the cache or from the last successful detail response. It
     * is null until one is loaded, and it is cleared when loadDeviceData runs without cache until
     * the network reply arrives.
     */
    private Result result;
    private Context mContext;
    /**
     * Access key of the first main device when the Result lists one; it is passed to the LAN
     * helper, and an empty main-device list leaves the earlier value in place.
     */
    private String parentLocalKey;
    /**
     * Stream state built in initData. It starts as the streams array and is replaced by a copy
     * holding only stream_id and current_value for each entry.
     */
    private JSONArray mSnapshot;
    public CommonDeviceInfo(Context context, String tag) {
        name = tag;
        mContext = context;
        gson = new Gson();
        wanDeviceInfo = new WANDeviceInfo();
        lanDeviceInfo = new LanDeviceInfo();
    }
    public void setDeviceControlListener(DeviceControlManager.OnDeviceControlListener l){
        lanDeviceInfo.setDeviceControlListener(l);
    }

    /**
     * Set once saveLanUrl finds a LanDevice cached for feed_id, and never reset to false
     * afterwards.
     */
    private boolean hasApplyCache;

    /**
     * Needs result and feed_id to be set. It records that a LAN cache entry exists. Then, if the
     * product has a script URL and a file named by the MD5 of that URL exists under the directory
     * path cacheKey, it stores that file's absolute path on the cached LanDevice.
     */
    private void saveLanUrl() {
        LanDevice lanDevice = LanDeviceCache.getLanDevice(feed_id);
        if(lanDevice != null){
            hasApplyCache = true;
        }else{
            return;
        }
        String script_url = result.getProduct().getScript_url();
        if (TextUtils.isEmpty(script_url)) {
            return;
        }
        File file = new File(cacheKey,Md5Util.md5(script_url));
        if(file!=null&&file.exists()){
            lanDevice.scriptPath = file.getAbsolutePath();
        }
    }
    public int getLanStatus(){
        return lanDeviceInfo.getLanStatus();
    }
    public boolean isHasApplyCache() {
        return hasApplyCache;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public Result getResult() {
        return result;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public ResultDevice getDevice() {
        return result != null ? result.getDevice() : null;
    }

    public void setNetStatus(String status) {
        wanDeviceInfo.setNetStatus(status);
    }

    /**
     * 开启
     *
     * @param needClearCache 是否替换快照
     */
    public void startLoad(boolean needClearCache) {
        // Only a true flag acts, by asking the WAN helper to replace its snapshot; false does
        // nothing.
        if (needClearCache) {
            wanDeviceInfo.replaceSnapshot();
        }
    }

    public void loadDeviceData(String feed_id, DeviceControlManager.OnDeviceDataLoadListener listener) {
        loadDeviceData(feed_id, false, listener);
    }

    /**
     * 装载设备信息
     */
    public void loadDeviceData(String feed_id, boolean needCache, DeviceControlManager.OnDeviceDataLoadListener listener) {
        // The keys hash the constructor tag with feed_id, so managers with different tags keep
        // separate caches for the same device. cacheKey receives the trimmed copy written by
        // initData and also goes to the WAN helper; mDetailCacheKey holds the full detail response
        // that loadCache reads.
        this.feed_id = feed_id;
        cacheKey = Md5Util.md5(name + feed_id);
        mDetailCacheKey = Md5Util.md5(name + feed_id + "_device_detail");
        wanDeviceInfo.setCacheKey(cacheKey);
        if (needCache) {
            result = loadCache();
        } else {
            result = null;
        }
        // result is cleared when needCache is false, so reloading a second feed_id on
        // the same instance does not re-deliver the previous device's data.
        if (result != null) {
            // With a cached Result the listener gets onDetailLoad at once. If the network is
            // available, the fresh request below can call onDetailLoad a second time with newer
            // data.
            JLog.e("lshtest","loadDeviceData cache result is : "+result);
            lanDeviceInfo.downLoadFile(result.getProduct().getScript_url());
            initData(result);
            if ( listener != null) {
                listener.onDetailLoad(result);
            }
        }
        // Without network only the cached data, if any, is delivered, and the listener receives no
        // onStart, onFinish or onFailure.
        if (CommonUtil.isNetworkAvailable(mContext)) {
            getDeviceDetail(feed_id, listener);
        }
    }

    public void changeDeviceName(String deviceName) {
        // Does nothing before a Result is loaded; otherwise the renamed Result is serialized and
        // saved under cacheKey.
        if (result != null) {
            result.getDevice().setDevice_name(deviceName);
            DeviceInfoUtil.saveAllDeviceInfo(gson.toJson(result), cacheKey);
        }
    }

    /**
     * 装载缓存
     */
    private Result loadCache() {
        // Reads the full detail saved by handlerDeviceData. It assigns the field result before
        // returning it and refreshes the LAN script path. A parse failure is printed and yields
        // null, which makes loadDeviceData skip the cached delivery.
        String contents = null;
        try {
            contents = DeviceInfoUtil.getAllDeviceInfo(mDetailCacheKey);
            if (!TextUtils.isEmpty(contents)) {
                result = gson.fromJson(contents, Result.class);
                saveLanUrl();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化数据
     *
     * @param result
     */
    private void initData(Result result) {

        // Only the first main device is used; if its access key is null, the previous
        // parentLocalKey stays.
        if(result.getMain_device()!=null&&result.getMain_device().size()>0){
            if(result.getMain_device().get(0).getDevice().getAccess_key()!=null)
                parentLocalKey = result.getMain_device().get(0).getDevice().getAccess_key();
        }
        // Round-trips the Result through Gson so it can be edited as a JSONObject before saving.
        String json = gson.toJson(result);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject appinfo = new JSONObject();
            // Adds the host app's version name and code for the page to read.
            appinfo.put("version_name", AppManager.getInstance().getVersionName());
            appinfo.put("version_code", AppManager.getInstance().getVersionCode());
            jsonObject.put("appinfo", appinfo);
        } catch (Exception e) {
            JLog.e(e);
        }

        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("device");
            // Blanks the access key in the saved copy only; the real key still reaches the LAN
            // helper from the Result object at the end of this method.
            jsonObject1.put("access_key", "");
            // 以字符串形式写回 feed_id
            jsonObject1.put("feed_id", jsonObject1.getString("feed_id"));
            // A LAN status of 0 means the phone can hear LAN data, as the listener interface
            // documents, so the copy then reports lan_status "1".
            if (getLanStatus() == 0) {
                jsonObject1.put("lan_status", "1");
            }
            mSnapshot = jsonObject.optJSONArray("streams");
            if (mSnapshot != null) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    // Example: a stream {stream_id: "power", current_value: "1", plus other
                    // fields} becomes {stream_id: "power", current_value: "1"}. If the loop throws
                    // midway, mSnapshot keeps the full streams array.
                    for(int i = 0; i < mSnapshot.length(); i++){
                        JSONObject snapshotObject = (JSONObject) mSnapshot.optJSONObject(i);
                        JSONObject object = new JSONObject();
                        object.put("stream_id",snapshotObject.opt("stream_id"));
                        object.put("current_value",snapshotObject.opt("current_value"));
                        jsonArray.put(object);
                    }
                    mSnapshot = jsonArray;
                } catch (Exception e) {
                    JLog.e(e);
                }
            }
        } catch (Exception e) {
            JLog.e(e);
        }
        // Both helpers get the same snapshot. The LAN helper also receives the parent key, feed_id
        // and the device's unblanked access key.
        DeviceInfoUtil.saveAllDeviceInfo(jsonObject.toString(), cacheKey);
        wanDeviceInfo.setData(mSnapshot);
        lanDeviceInfo.setData(parentLocalKey,mSnapshot, feed_id, result.getDevice().getAccess_key());
    }

    public String getOnlineStatus(String feed_id) {
        // Reports online ("1") when the LAN status is 0 or the WAN status is "1", and offline
        // ("0") otherwise. Example: LAN status 3 with WAN status "0" gives result.status 0. A
        // feed_id other than the loaded one gets the -100 network-error JSON instead.
        int isStatus = lanDeviceInfo.getLanStatus();

        String template = "{\"status\": 0,\"error\": null,\"result\": {\"status\":%s}}";
        if (isStatus != 0 && !"1".equals(wanDeviceInfo.getNetStatus())) {
            template = String.format(template, "0");
        } else {
            template = String.format(template, "1");
        }
        JSONObject object;
        try {
            if (feed_id.equals(this.feed_id)) {
                object = new JSONObject(template);
                return object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        template = "{\"status\": -100,\"error\": {\"errorCode\": -100,\"errorInfo\":\"网络异常，请检查您的网络\"}}";
        return template;
    }

    /**
     * 获取设备控制信息
     */
    private void getDeviceDetail(String feed_id, final DeviceControlManager.OnDeviceDataLoadListener listener) {
        // feed_id is sent as device_id in the form, and inside json_data as a number together with
        // the current house id. It must therefore be numeric for Long.parseLong.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        params.put("is_weilian", 1);
        params.put("skill_id", "");
        params.put("device_id", feed_id);

        try {
            jsonObject.put("version", "2.0");
            jsonObject.put("feed_id", Long.parseLong(feed_id));
            jsonObject.put("houseId",BusinessManager.getCurrentHouseId(JDSmartSDK.getInstance().getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("json_data", jsonObject);
        NetManager.post(URLConstant.URL_GET_STREAMS_H5, params, new ResponseCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (listener != null)
                    listener.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onSuccess(String response) {
                JLog.e("lshtest","getDeviceDetail response = "+response);
                // Only a response that CommonUtil.isSuccess accepts is parsed; any other body goes
                // to onFailure unchanged.
                if (CommonUtil.isSuccess(response)) {
                    handlerDeviceData(response, listener);
                } else {
                    if (listener != null)
                        listener.onFailure(response);
                }
            }

            @Override
            public void onFailure(String params) {
                if (listener != null) {
                    listener.onFailure(params);
                }
            }
        });
    }

    public void findAllLanDevices(){
        lanDeviceInfo.findAllLanDevices();
    }
    public void findLanDeviceStatus() {
        lanDeviceInfo.findLanDeviceStatus();
    }
    public void stopFindLanDeviceStatus(){
        lanDeviceInfo.stopFindLanDeviceStatus();
    }
    public void controlDevice(final String name, final WVJBResponseCallback responseCallback,
                              JSONArray jsonArray) {
        JLog.e("GAO","controlDevice D: "+jsonArray.toString());
        // LAN is used when the LAN helper reports the device reachable for the product's lancon
        // value, and it receives the raw command array. This call needs a loaded result.
        if (lanDeviceInfo.isLanOk(result.getProduct().getLancon(),feed_id)){

            JLog.e("GAO","------------isLanOk --------------");
            lanDeviceInfo.getLanDeviceInfo(responseCallback, jsonArray);
        } else {
            // On the cloud path the command is wrapped as {feed_id, command, version "2.0"}, and
            // that object's string is sent under the key json, e.g.
            // {"json":"{\"feed_id\":123,...}"}.
            JSONObject wifiJson = new JSONObject();
            JSONObject param = new JSONObject();
            try {
                wifiJson.put("feed_id",Long.parseLong(feed_id));
                wifiJson.put("command",jsonArray);
                wifiJson.put("version","2.0");
                param.put("json",wifiJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JLog.e("GAO","controlDevice param: "+param.toString());
            wanDeviceInfo.networkAction(responseCallback, name,
                    URLConstant.URL_CONTROL_DEVICE,
                    param.toString());
        }
    }

    public void getSnapShot(int pullMode, final String name, final WVJBResponseCallback responseCallback,String feed_id) {
        if (lanDeviceInfo.isLanOk(result.getProduct().getLancon(),this.feed_id)) {
            // On the LAN path the helper is called with no command array.
            lanDeviceInfo.getLanDeviceInfo(responseCallback, null);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("feed_id", Long.parseLong(this.feed_id));
                jsonObject.put("digest", "");
                // A pullMode of -100 means no pullMode is sent.
                if (pullMode != -100) {
                    jsonObject.put("pullMode", pullMode);
                }
                // A different non-empty feed_id replaces the loaded one, sent as a string rather
                // than the number used above.
                if(!TextUtils.isEmpty(feed_id) && !feed_id.equals(this.feed_id)){
                    jsonObject.put("feed_id", feed_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            wanDeviceInfo.networkAction(responseCallback, name, URLConstant.URL_GET_STREAMS_NEW, jsonObject.toString());
        }
    }

    public String getNetworkType(){
        return wanDeviceInfo.getNetworkType();
    }

    public void goGet(String name, final WVJBResponseCallback responseCallback) {
        wanDeviceInfo.goGet(name, responseCallback);
    }


    public void networkAction(final WVJBResponseCallback responseCallback, final String name, String action
            , String data) {
        wanDeviceInfo.networkAction(responseCallback, name, action, data);
    }

    /**
     * 处理设备数据
     */
    private void handlerDeviceData(String contents, DeviceControlManager.OnDeviceDataLoadListener listener) {
        try {
            // Only the response's result member is mapped to Result. If it is missing, Gson yields
            // null and the method stops here without notifying the listener.
            JSONObject root = new JSONObject(contents);
            String result = root.optString("result");
            this.result = gson.fromJson(result, Result.class);
            if(this.result==null)
                return;

            loadCacheAccessKey(result);

            // The full detail is saved before initData blanks the access key. The listener
            // receives the Result before initData passes the snapshot to the helpers.
            DeviceInfoUtil.saveAllDeviceInfo(gson.toJson(this.result), mDetailCacheKey);
            lanDeviceInfo.downLoadFile(this.result.getProduct().getScript_url());

            saveLanUrl();
            if (listener != null) {
                listener.onDetailLoad(this.result);
            }
            initData(this.result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void loadCacheAccessKey(String result){
        try {
            // Stores the device access key Base64-encoded via SpUtils. The store is named by the
            // MD5 of feed_id plus "access_key", and the entry key is the MD5 of "access_key". An
            // empty key writes nothing, and any parse error is only printed.
            JSONObject accessKeyJSONObject = new JSONObject(result);
            JSONObject deviceJSONObject = accessKeyJSONObject.optJSONObject("device");
            String accessKey = deviceJSONObject.optString("access_key");
            if (!TextUtils.isEmpty(accessKey)) {
                String encoded = Base64.encodeBytes(accessKey.getBytes());
                String fileName = Md5Util.md5(feed_id + "access_key");
                String key = Md5Util.md5("access_key");
                SpUtils.put(JDSmartSDK.getInstance().getContext(), fileName, key, encoded);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
