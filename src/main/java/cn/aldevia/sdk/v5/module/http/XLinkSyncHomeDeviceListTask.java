/*
 * Synchronizes the devices of one home: it lists the home's devices, requests pairing data for all
 * of them, falls back to the user's property store for any still missing, then connects the parsed
 * devices and completes with them. execute validates the user and home ids, and each HTTP callback
 * hands on to the next step, so the result is set only inside callbacks. Unlike the
 * subscribed-list sync, every device is looked up regardless of gateway or existing pairing, and
 * the property fallback is not gated on protocol flags.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.restful.api.app.HomeApi;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;
import cn.aldevia.sdk.common.json.JSONException;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.PairingReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.task.XLinkTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XLinkSyncHomeDeviceListTask extends XLinkTask<List<XDevice>> {
    private static final String TAG = "XLinkSyncHomeDeviceListTask";

    /**
     * Zero or negative is replaced by the current uid in execute.
     */
    private int userId;
    /**
     * Required; a value StringUtil.isEmpty accepts fails the task before any request.
     */
    private String homeId;
    private boolean connectLocal;

    private XLinkSyncHomeDeviceListTask(XLinkSyncHomeDeviceListTask.Builder builder) {
        super(builder);
        this.userId = builder.userId;
        this.homeId = builder.homeId;
        this.connectLocal = builder.connectLocal;

        setTaskName(TAG);
    }

    @Override
    public void execute() throws Exception {
        if (userId <= 0) {
            userId = XLinkUserManager.getInstance().getUid();
        }
        // An invalid user and an invalid home id fail with the same code, 400602.
        if (userId <= 0) {
            setError(new XLinkCoreException("invalid userId:" + userId, 400602));
            return;
        }

        if (StringUtil.isEmpty(homeId)) {
            setError(new XLinkCoreException("invalid homeId:" + homeId, 400602));
            return;
        }

        fetchHomeDevices();
    }

    private void fetchHomeDevices() {
        // An HTTP error becomes the task error through XLinkErrorCodeHelper, and cancelling the
        // request cancels this task.
        XLinkHttpProxy.getInstance().getHomeDevices(homeId).enqueue(new SimpleHttpCallback<HomeApi.HomeDevicesResponse>() {
            @Override
            public void onSuccess(HomeApi.HomeDevicesResponse result) {
                // A null response or an empty list completes with an immutable empty list.
                if (result == null || result.list.size() <= 0) {
                    setResult(Collections.<XDevice>emptyList());
                    return;
                }

                processHomeDevices(result.list);
            }

            @Override
            public void onError(int httpCode, Throwable error) {
                setError(XLinkErrorCodeHelper.wrapXLinkCoreException(error));
            }

            @Override
            public void onCancel(HttpRunnable<HomeApi.HomeDevicesResponse> object) {
                XLinkSyncHomeDeviceListTask.this.cancel();
            }
        });
    }

    /**
     * Every device id goes into the bulk request, while the map tracks mac to id for devices still
     * lacking pairing data; a repeated mac keeps only its last id in the map, though all ids are
     * requested.
     */
    private void processHomeDevices(List<HomeApi.HomeDevicesResponse.Device> deviceList) {
        // 获取全部的pairing info
        Map<String, Integer> macDeviceIdMap = new HashMap<>();
        int[] idArr = new int[deviceList.size()];
        for (int i = 0; i < deviceList.size(); i++) {
            HomeApi.HomeDevicesResponse.Device device = deviceList.get(i);
            idArr[i] = device.id;
            macDeviceIdMap.put(device.mac, device.id);
        }

        XLog.d(TAG, "start getting subscribed devices pair info");
        XLinkHttpProxy.getInstance().getDeviceSubscribedInfoList(userId, idArr).enqueue(new SimpleHttpCallback<DeviceApi.ListResponse<DeviceApi.DeviceInfo>>() {
            @Override
            public void onSuccess(DeviceApi.ListResponse<DeviceApi.DeviceInfo> result) {
                XLog.d(TAG, "get user subscribed info success");
                if (result.list != null && result.list.size() > 0) {
                    for (DeviceApi.DeviceInfo deviceInfo : result.list) {
                        for (HomeApi.HomeDevicesResponse.Device device : deviceList) {
                            // Matching compares deviceId with the decimal string of device.id.
                            // Once pairing data is present, the mac is removed after the attempt
                            // whether or not the parse inside the try succeeded.
                            if (StringUtil.equals(deviceInfo.deviceId, String.valueOf(device.id))) {
                                if (deviceInfo.info != null && deviceInfo.info.pairing != null) {
                                    DeviceApi.PairingInfo pInfo = deviceInfo.info.pairing;
                                    try {
                                        // The decimal id goes through ByteUtil.intSubLastShort and
                                        // the key is hex-decoded; a failure is logged and the loop
                                        // continues.
                                        short pairId = ByteUtil.intSubLastShort(Integer.valueOf(pInfo.id));
                                        byte[] pairKey = ByteUtil.hexToBytes(pInfo.key);

                                        XLog.d(TAG, "generate pairing info for " + device.mac);
                                        XLinkCoreDeviceManager.getInstance().generatePairingSessionForCloud(device.mac, pairId, pairKey);
                                    } catch (Exception e) {
                                        XLog.e(TAG, null, "parse pairing info fail id=", pInfo.id, " with ex=", e.getMessage());
                                    }

                                    macDeviceIdMap.remove(device.mac);
                                    break;
                                }
                            }
                        }
                    }
                }

                // 仍然有设备没有pair信息
                if (macDeviceIdMap.size() > 0) {
                    // Any remaining mac triggers the property-store fallback; no protocol flag is
                    // checked here.
                    fetchUserProperties(deviceList, macDeviceIdMap, userId);
                } else {
                    connectDevices(deviceList);
                }
            }

            @Override
            public void onError(int httpCode, Throwable error) {
                XLog.d(TAG, "get user subscribed info failure:" + error);
                // A failed lookup still connects the devices, without the missing sessions.
                connectDevices(deviceList);
            }
        });
    }

    /**
     * Both outcomes of the property request end in connectDevices, so the task completes after the
     * fallback.
     */
    private void fetchUserProperties(final List<HomeApi.HomeDevicesResponse.Device> deviceList, final Map<String, Integer> macDeviceIdMap, final int userId) {
        XLog.d(TAG, "get user properties");
        XLinkHttpProxy.getInstance().getUserProperty(userId).enqueue(new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                XLog.d(TAG, "get user properties success");
                applyPairingInfo(macDeviceIdMap, result);
                connectDevices(deviceList);
            }

            @Override
            public void onError(int httpCode, Throwable error) {
                XLog.d(TAG, "get user properties failure:" + error);
                connectDevices(deviceList);
            }
        });
    }

    /**
     * PAIRING_INFO maps each mac to an object with the pairing id under first and the hex key
     * under second, and only macs still in macDeviceIdMap are used.
     */
    private void applyPairingInfo(Map<String, Integer> macDeviceIdMap, String properties) {
        try {
            JSONObject lAppProp = new JSONObject(properties);
            if (lAppProp.has("PAIRING_INFO")) {
                JSONObject pairInfo = lAppProp.getJSONObject("PAIRING_INFO");
                Map<Integer, PairingReadable> pairingSessionMap = new HashMap<>(macDeviceIdMap.size());
                Iterator<String> iter = pairInfo.keys();
                while (iter.hasNext()) {
                    String mac = iter.next();
                    JSONObject deviceInfo = pairInfo.getJSONObject(mac);

                    if (macDeviceIdMap.containsKey(mac)) {
                        String pairingId = deviceInfo.has("first") ? deviceInfo.getString("first") : "";
                        String pairingKey = deviceInfo.has("second") ? deviceInfo.getString("second") : "";
                        // The key is decoded before the try, so only failures from the id parse
                        // and session creation are caught and logged there.
                        byte[] pairingKeyBytes = ByteUtil.hexToBytes(pairingKey);

                        try {
                            short pairingIdInt = ByteUtil.intSubLastShort(Integer.valueOf(pairingId));

                            PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().generatePairingSessionForCloud(mac, pairingIdInt, pairingKeyBytes);
                            // Valid sessions are kept by device id for write-back; continue skips
                            // the invalid log.
                            if (pairingSession != null && pairingSession.isPairingSessionValid()) {
                                pairingSessionMap.put(macDeviceIdMap.get(mac), pairingSession);
                            }
                            continue;
                        } catch (Exception e) {
                            XLog.d(TAG, "can't parse pairingId for generate pairing session");
                        }
                    }
                    XLog.d(TAG, "invalid pair info\n" + " mac = [" + mac + "]");
                }

                // Write-back uses the uid from the user manager, not the task's userId, and is
                // skipped when it is not positive. Each enqueue has a null callback, so results
                // are not awaited.
                int userId = XLinkUserManager.getInstance().getUid();
                if (pairingSessionMap.size() > 0 && userId > 0) {
                    for (Map.Entry<Integer, PairingReadable> entry : pairingSessionMap.entrySet()) {
                        XLinkHttpProxy.getInstance().setDeviceSubscribedInfo(userId, entry.getKey(), entry.getValue()).enqueue(null);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a non-object entry aborts the rest of the parsing and all
            // write-back, but the caller still connects the devices afterwards.
            e.printStackTrace();
        }
    }

    /**
     * Runs only after the pairing steps. The network value is 3 when connectLocal is set, else 2,
     * and the online-state refresh is called with null rather than with the list.
     */
    private void connectDevices(List<HomeApi.HomeDevicesResponse.Device> vDevList) {
        List<XDevice> devices = parseDevices(vDevList);
        int network = connectLocal ? 3 : 2;
        for (XDevice device : devices) {
            XLinkDeviceManager.getInstance().connectDevice(device, network);
            XLinkDataPointManager.getInstance().getDataPointMetaInfo(device.getProductId(), null);
        }
        XLinkDeviceManager.getInstance().refreshAllDeviceOnlineState(null);

        setResult(devices);
    }

    /**
     * Uses DeviceHelper.parseHomeDevice and drops null results, so the result can be shorter than
     * the input.
     */
    private List<XDevice> parseDevices(List<HomeApi.HomeDevicesResponse.Device> deviceList) {
        List<XDevice> devices = new ArrayList<>();
        for (HomeApi.HomeDevicesResponse.Device vDev : deviceList) {
            XDevice device = DeviceHelper.parseHomeDevice(vDev);
            if (device != null) {
                devices.add(device);
            }
        }
        return devices;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Public, non-final builder with a public constructor. Its defaults are a 30-second timeout,
     * connectLocal from the SDK config's local auto-connection setting (false without a config),
     * userId 0, and no home id.
     */
    public static class Builder extends Task.Builder<XLinkSyncHomeDeviceListTask, XLinkSyncHomeDeviceListTask.Builder, List<XDevice>> {

        private int userId;
        private String homeId;
        private boolean connectLocal;

        public Builder() {
            setTimeout(30 * 1000);
            connectLocal = XLinkSDK.getConfig() != null ? XLinkSDK.getConfig().isEnableLocalNetworkAutoConnection() : false;
        }

        public Builder setHomeId(String homeId) {
            this.homeId = homeId;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setConnectLocal(boolean connectLocal) {
            this.connectLocal = connectLocal;
            return this;
        }

        @Override
        public XLinkSyncHomeDeviceListTask build() {
            return new XLinkSyncHomeDeviceListTask(this);
        }
    }
}
