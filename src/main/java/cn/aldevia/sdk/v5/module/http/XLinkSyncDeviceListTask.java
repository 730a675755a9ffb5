/*
 * Synchronizes a user's subscribed device list from the cloud, prepares cloud pairing sessions for
 * the devices, then starts connecting to them and completes with the parsed devices. execute
 * resolves the user id and launches a child list task. processDevices then splits directly
 * attached devices into those whose pairing data came with the list and those that need it looked
 * up. Missing pairing data is first requested per device and, when the core protocol flags allow
 * it, then recovered from the user's property store and written back per device. Both success and
 * HTTP failure of these lookups lead to connectDevices, which sets the result.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;
import cn.aldevia.sdk.common.json.JSONException;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.XLinkCoreConfig;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.inner.PairingReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.task.XLinkTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Work finishes inside asynchronous callbacks, so the task completes through setResult or setError
 * rather than by returning from execute.
 */
public class XLinkSyncDeviceListTask extends XLinkTask<List<XDevice>> {
    private static final String TAG = "XLinkSyncDeviceListTask";

    /**
     * Zero or negative means not set; execute replaces it with the current user manager's uid.
     */
    private int userId;
    /**
     * Passed unchanged to the device-list request.
     */
    private int version;
    /**
     * Selects the network value handed to connectDevice: 3 when true, 2 when false.
     */
    private boolean connectLocal;

    private XLinkSyncDeviceListTask(Builder builder) {
        super(builder);
        this.userId = builder.userId;
        this.version = builder.version;
        this.connectLocal = builder.connectLocal;

        setTaskName(TAG);
    }

    @Override
    public void execute() throws Exception {
        // The builder default of 0 falls back to the signed-in uid.
        if (userId <= 0) {
            userId = XLinkUserManager.getInstance().getUid();
        }
        // With no signed-in user either, the task fails with code 400602 before any network call.
        if (userId <= 0) {
            setError(new XLinkCoreException("invalid userId:" + userId, 400602));
            return;
        }

        fetchDeviceList();
    }

    private void fetchDeviceList() {
        XLog.d(TAG, "start get device list");
        // The list comes from a child task filtered by DeviceHelper.gatewayKeys; this task
        // completes only from inside its listener.
        XLinkSDK.startTask(XLinkGetDeviceListTask.newBuilder()
                .setUserId(userId)
                .setVersion(version)
                .setFilter(DeviceHelper.gatewayKeys)
                .setListener(new TaskListenerAdapter<DeviceApi.SubscribeDevicesResponse>() {
                    @Override
                    public void onError(Task<DeviceApi.SubscribeDevicesResponse> task, Throwable error) {
                        XLog.d(TAG, "get dvice list fail:" + error.getMessage());
                        setError(error);
                    }

                    @Override
                    public void onComplete(Task<DeviceApi.SubscribeDevicesResponse> task, DeviceApi.SubscribeDevicesResponse result) {
                        List<DeviceApi.SubscribeDevicesResponse.Device> vDevList = result.list;
                        // A null or empty list completes at once with an immutable empty list,
                        // skipping pairing and connection.
                        if (vDevList != null && vDevList.size() > 0) {
                            XLog.d(TAG, "get device list:" + vDevList.size());
                            processDevices(vDevList);
                        } else {
                            XLog.d(TAG, "get device list task result count: 0");
                            setResult(Collections.<XDevice>emptyList());
                        }
                    }
                })
                .build());
    }

    /**
     * Runs only when both id and key are non-empty: the decimal id is parsed with Integer.valueOf
     * and passed through ByteUtil.intSubLastShort, and the key is hex-decoded. Any parse or
     * creation exception is logged and swallowed, so one bad device does not stop the others.
     */
    private void generatePairingSession(String mac, String pairingId, String pairingKey) {
        if (!StringUtil.isEmpty(pairingId) && !StringUtil.isEmpty(pairingKey)) {
            try {
                short pairId = ByteUtil.intSubLastShort(Integer.valueOf(pairingId));
                byte[] pairKey = ByteUtil.hexToBytes(pairingKey);

                XLog.d(TAG, "generate pairing info for " + mac);
                XLinkCoreDeviceManager.getInstance().generatePairingSessionForCloud(mac, pairId, pairKey);
            } catch (Exception e) {
                XLog.e(TAG, null, "parse pairing info fail id=", pairingId, " with ex=", e.getMessage());
            }
        }
    }

    /**
     * Only devices with gatewayId 0 get pairing work: those flagged hasPairing use the id and key
     * already in their list entry, and the rest are collected mac to device id for lookup. A
     * repeated mac keeps the last id put. Devices behind a gateway skip this but are still
     * connected later.
     */
    private void processDevices(List<DeviceApi.SubscribeDevicesResponse.Device> deviceList) {
        // 检查是否需要获取pairing info
        Map<String, Integer> macDeviceIdMap = new HashMap<>();
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceApi.SubscribeDevicesResponse.Device device = deviceList.get(i);
            if (device.gatewayId == 0) {
                if (!device.hasPairing) {
                    macDeviceIdMap.put(device.mac, device.id);
                } else {
                    generatePairingSession(device.mac, device.pairingId, device.pairingKey);
                }
            }
        }
        // When no device needs a lookup, devices are connected at once with no extra request.
        if (macDeviceIdMap.size() > 0) {
            // Copies the map's ids into an int array for the bulk request; the order follows
            // HashMap iteration and carries no meaning.
            int[] macDeviceIdArr = new int[macDeviceIdMap.size()];
            int j = 0;
            for (int id : macDeviceIdMap.values()) {
                macDeviceIdArr[j] = id;
                j++;
            }
            XLog.d(TAG, "start getting subscribed pair info for devices:" + Arrays.toString(macDeviceIdArr));
            XLinkHttpProxy.getInstance().getDeviceSubscribedInfoList(userId, macDeviceIdArr).enqueue(new SimpleHttpCallback<DeviceApi.ListResponse<DeviceApi.DeviceInfo>>() {
                @Override
                public void onSuccess(DeviceApi.ListResponse<DeviceApi.DeviceInfo> result) {
                    XLog.d(TAG, "get user subscribed info success");
                    if (result.list != null && result.list.size() > 0) {
                        for (DeviceApi.DeviceInfo deviceInfo : result.list) {
                            for (DeviceApi.SubscribeDevicesResponse.Device device : deviceList) {
                                // Returned entries are matched by comparing deviceId with the
                                // decimal string of device.id, so "42" matches id 42. A match with
                                // pairing data creates the session and removes its mac, leaving
                                // only macs that still lack pairing data in the map.
                                if (StringUtil.equals(deviceInfo.deviceId, String.valueOf(device.id))) {
                                    if (deviceInfo.info != null && deviceInfo.info.pairing != null) {
                                        DeviceApi.PairingInfo pairingInfo = deviceInfo.info.pairing;
                                        generatePairingSession(device.mac, pairingInfo.id, pairingInfo.key);
                                        macDeviceIdMap.remove(device.mac);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    XLinkCoreConfig xLinkCoreConfig = XLinkCoreSDK.getInstance().getXLinkCoreConfig();
                    // Bit value 1 of the core protocol flags gates the property-store fallback:
                    // flags 3 give 3 & 1 = 1, so it is enabled; flags 2 give 0, so it is disabled;
                    // a missing core config counts as 0.
                    int xLinkProtocolFlags = xLinkCoreConfig != null ? xLinkCoreConfig.getProtocolVersionSupportedFlags() : 0;
                    boolean vSecurity = (xLinkProtocolFlags & 1) > 0;
                    // 仍然有设备没有pair信息且开启 security 特性
                    if (macDeviceIdMap.size() > 0 && vSecurity) {
                        fetchUserProperties(deviceList, macDeviceIdMap, userId);
                    } else {
                        connectDevices(deviceList);
                    }
                }

                @Override
                public void onError(int httpCode, Throwable error) {
                    XLog.d(TAG, "get user subscribed info failure:" + error);
                    // A failed lookup is not fatal: devices are connected without the missing
                    // sessions.
                    connectDevices(deviceList);
                }
            });
        } else {
            connectDevices(deviceList);
        }
    }

    /**
     * Fallback source of pairing data; on both success and failure of the property request, the
     * devices are connected afterwards.
     */
    private void fetchUserProperties(final List<DeviceApi.SubscribeDevicesResponse.Device> deviceList, final Map<String, Integer> macDeviceIdMap, final int userId) {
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
     * under second, and only macs still in macDeviceIdMap are used. A missing field becomes an
     * empty string, which Integer.valueOf rejects, so that entry is logged as invalid.
     */
    private void applyPairingInfo(Map<String, Integer> macDeviceIdMap, String properties) {
        try {
            JSONObject lAppProp = new JSONObject(properties);
            if (lAppProp.has("PAIRING_INFO")) {
                JSONObject pairInfo = lAppProp.getJSONObject("PAIRING_INFO");
                // Sessions are keyed by device id so each can be written back to its own device.
                Map<Integer, PairingReadable> pairingSessionMap = new HashMap<>(macDeviceIdMap.size());
                Iterator<String> iter = pairInfo.keys();
                while (iter.hasNext()) {
                    String mac = iter.next();
                    // A value that is not a JSON object throws JSONException, caught at the
                    // bottom, which abandons the remaining entries and all write-back.
                    JSONObject deviceInfo = pairInfo.getJSONObject(mac);

                    // Macs not waiting for pairing data are skipped and logged as invalid, as are
                    // entries whose key or id does not parse.
                    if (macDeviceIdMap.containsKey(mac)) {
                        String pairingId = deviceInfo.has("first") ? deviceInfo.getString("first") : "";
                        String pairingKey = deviceInfo.has("second") ? deviceInfo.getString("second") : "";

                        try {
                            byte[] pairingKeyBytes = ByteUtil.hexToBytes(pairingKey);
                            short pairingIdInt = ByteUtil.intSubLastShort(Integer.valueOf(pairingId));

                            PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().generatePairingSessionForCloud(mac, pairingIdInt, pairingKeyBytes);
                            // Only a non-null session that reports itself valid is kept for
                            // write-back; either way, continue skips the invalid log.
                            if (pairingSession != null && pairingSession.isPairingSessionValid()) {
                                pairingSessionMap.put(macDeviceIdMap.get(mac), pairingSession);
                            }
                            continue;
                        } catch (Exception e) {
                            XLog.d(TAG, "can't parse pairing info for generate pairing session");
                        }
                    }
                    XLog.d(TAG, "invalid pair info\n" + " mac = [" + mac + "]");
                }

                // The uid is re-read from the user manager here instead of using the task's
                // userId, and write-back is skipped when no user is signed in.
                int userId = XLinkUserManager.getInstance().getUid();
                if (pairingSessionMap.size() > 0 && userId > 0) {
                    for (Map.Entry<Integer, PairingReadable> entry : pairingSessionMap.entrySet()) {
                        // Each session is stored as that device's subscribed info with a null
                        // callback, so the outcome is not awaited and does not affect the task
                        // result.
                        XLinkHttpProxy.getInstance().setDeviceSubscribedInfo(userId, entry.getKey(), entry.getValue()).enqueue(null);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only after the pairing steps, so sessions are created before connections start. Each
     * parsed device is connected and its product's data-point metadata is requested with no
     * listener; the online-state refresh gets the same list, and the task completes with it.
     */
    private void connectDevices(List<DeviceApi.SubscribeDevicesResponse.Device> vDevList) {
        List<XDevice> devices = parseDevices(vDevList);
        int network = connectLocal ? 3 : 2;
        for (XDevice device : devices) {
            XLinkDeviceManager.getInstance().connectDevice(device, network);
            XLinkDataPointManager.getInstance().getDataPointMetaInfo(device.getProductId(), null);
        }
        XLinkDeviceManager.getInstance().refreshAllDeviceOnlineState(devices);

        setResult(devices);
    }

    /**
     * Converts entries with DeviceHelper.parseSubscribeDevice and drops any that yield null, so
     * the result can be shorter than the input.
     */
    private List<XDevice> parseDevices(List<DeviceApi.SubscribeDevicesResponse.Device> deviceList) {
        List<XDevice> devices = new ArrayList<>();
        for (DeviceApi.SubscribeDevicesResponse.Device vDev : deviceList) {
            XDevice device = DeviceHelper.parseSubscribeDevice(vDev);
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
     * Defaults are userId 0 (resolved in execute), version 0, a 30-second timeout, and
     * connectLocal taken from the SDK config's local auto-connection setting, or false when no
     * config exists.
     */
    public static final class Builder extends Task.Builder<XLinkSyncDeviceListTask, Builder, List<XDevice>> {

        private int userId;
        private int version;
        private boolean connectLocal;

        private Builder() {
            setTimeout(30 * 1000);
            connectLocal = XLinkSDK.getConfig() != null ? XLinkSDK.getConfig().isEnableLocalNetworkAutoConnection() : false;
        }

        public Builder setConnectLocal(boolean connectLocal) {
            this.connectLocal = connectLocal;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        @Override
        public XLinkSyncDeviceListTask build() {
            return new XLinkSyncDeviceListTask(this);
        }
    }
}
