/*
 * Serves the JS bridge for a remote device: it sends HTTP requests on behalf of page callbacks and
 * hands the raw responses back. For the getSnapshot action it also merges the returned streams
 * into an in-memory snapshot. The first snapshot, when none is held, goes to
 * DeviceInfoUtil.replaceSnapshot with the cache key; later ones are merged into the held array
 * without a key. setCacheKey and setData prepare that state, and replaceSnapshot() applies the
 * held array once more with the key. getNetworkType reports the active connection as JSON.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WANDeviceInfo {
    private final String TAG = "WANDeviceInfo";

    // 数据缓存的key
    private String mCacheKey;

    /**
     * Kept for callers only; nothing in this class reads it.
     */
    private String netStatus;

    /**
     * Null or empty until setData is called or a first snapshot arrives; whether it is empty
     * decides which replaceSnapshot form networkAction uses.
     */
    private JSONArray mSnapshot;

    /**
     * 保存DeviceInfo的状态
     *
     * @param status
     */
    public void setNetStatus(String status) {
        netStatus = status;
    }

    /**
     * 获取DeviceInfo的状态
     *
     * @return
     */
    public String getNetStatus() {
        return netStatus;
    }

    /**
     * 设置数据缓存的key
     *
     * @param cacheKey 数据缓存的key
     */
    public void setCacheKey(String cacheKey) {
        this.mCacheKey = cacheKey;
    }

    /**
     * 设置缓存的数据
     *
     * @param data 缓存的数据
     */
    public void setData(JSONArray data) {
        this.mSnapshot = data;
    }

    /**
     * 远距离轮询数据
     *
     * @param callBackFunction js回调
     * @param action           根据action区分请求什么接口
     * @param url              请求地址
     * @param params           请求参数
     */
    public void networkAction(final WVJBResponseCallback callBackFunction,
                              final String action, final String url, String params) {
        NetManager.post(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JLog.e(TAG, " url = " + url + "\n response = " + response);
                if ("getSnapshot".equals(action)) {
                    try {
                        // Only responses accepted by CommonUtil.isSuccess touch the snapshot;
                        // optString turns result into text, which is then parsed again as an
                        // object.
                        if (CommonUtil.isSuccess(response)) {
                            JSONObject resultObject = new JSONObject(new JSONObject(response).optString("result"));
                            // With an empty held snapshot the streams are passed with the true
                            // flag and the cache key; otherwise they are merged into the held
                            // array with false and no key.
                            if (JsonUtil.isEmpty(mSnapshot)) {
                                mSnapshot = DeviceInfoUtil.replaceSnapshot(resultObject.optJSONArray("streams"), null, true, mCacheKey);
                            } else {
                                mSnapshot = DeviceInfoUtil.replaceSnapshot(resultObject.optJSONArray("streams"), mSnapshot, false, null);
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors leave mSnapshot as it was, and the callback below still
                        // gets the response.
                        e.printStackTrace();
                    }
                }
                // The raw response reaches the callback for every action, whether or not the
                // snapshot was updated.
                if (null != callBackFunction) {
                    callBackFunction.callback(response);
                }
            }

            @Override
            public void onFailure(String response) {
                if (null != callBackFunction) {
                    try {
                        // On failure the callback gets a fixed body with status and errorCode -100
                        // instead of the failure text; parsing it and writing it back out only
                        // normalises the JSON.
                        callBackFunction.callback(new JSONObject(
                                "{\"status\": -100,\"error\": {\"errorCode\": -100,\"errorInfo\":"
                                        + "\"网络异常，请检查您的网络\"}}").toString());
                    } catch (Throwable e) {
                        JLog.e(e);
                    }
                }
            }
        });
    }


    /**
     * get请求
     *
     * @param url
     * @param callBackFunction
     */
    public void goGet(String url, final WVJBResponseCallback callBackFunction) {
        // Success and failure both wrap the raw text under a single data key, with no status field
        // to tell them apart.
        NetManager.get(url, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                JSONObject response1 = new JSONObject();
                try {
                    response1.put("data", response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != callBackFunction) {
                    callBackFunction.callback(response1.toString());
                }
            }

            @Override
            public void onFailure(String response) {
                JSONObject response1 = new JSONObject();
                try {
                    response1.put("data", response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != callBackFunction) {
                    callBackFunction.callback(response1.toString());
                }
            }
        });
    }

    /**
     * 获取网络信息
     *
     * @return
     */
    public String getNetworkType() {
        // getActiveNetworkInfo() returns null when no network is active; an empty object is
        // then returned.
        NetworkInfo networkInfo = ((ConnectivityManager) JDSmartSDK
                .getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        JSONObject networkType = new JSONObject();
        if (networkInfo == null) {
            return networkType.toString();
        }
        try {
            // Type and SubType are the numeric platform constants, and the two name fields are
            // their readable forms.
            networkType.put("Type", networkInfo.getType());
            networkType.put("TypeName", networkInfo.getTypeName());
            networkType.put("SubType", networkInfo.getSubtype());
            networkType.put("SubTypeName", networkInfo.getSubtypeName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return networkType.toString();
    }

    /**
     * 将内存中的数据补充完整后，删除内存中的数据，之后不再需要更新内存数据
     */
    public void replaceSnapshot() {
        // Does nothing while the held snapshot is null or empty.
        if (!JsonUtil.isEmpty(mSnapshot)) {
            // Applies the held array with the true flag and the cache key, the same form as the
            // first getSnapshot merge.
            mSnapshot = DeviceInfoUtil.replaceSnapshot(mSnapshot, null, true, mCacheKey);
        }
    }

}
