/*
 * Exposes native phone, navigation, location and Bluetooth features to a web page through
 * DSBridge. Most @JavascriptInterface methods take the page's argument, usually a JSONObject, and
 * answer through a CompletionHandler. They answer either at once with complete() or through
 * setProgressData(), which can send several results to the same callback. Bluetooth, QR-scan and
 * location requests store their handler in a field and start the work in a helper. The answer
 * comes later, when a result arrives as an EventBusUtils event routed by eventListener or as an
 * EventBus event. Devices the page connects to or discovers services for are kept in
 * JsDeviceHelper, so later events that carry only a device id can be turned back into the page's
 * device, service and characteristic objects.
 */
package cn.aldevia.tools.helper.h5;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.SystemUtil;
import cn.aldevia.house.HouseBean;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.tools.contract.H5Contract;
import cn.aldevia.tools.events.BLEDeviceEvent;
import cn.aldevia.tools.events.BLEDeviceServiceEvent;
import cn.aldevia.tools.events.Event;
import cn.aldevia.tools.events.EventBusUtils;
import cn.aldevia.tools.events.EventListener;
import cn.aldevia.tools.events.H5ScanQrCodeResultEvent;
import cn.aldevia.tools.events.StringEvent;
import cn.aldevia.tools.helper.bluetooth.BleDevice;
import cn.aldevia.tools.helper.bluetooth.BleDeviceService;
import cn.aldevia.tools.helper.bluetooth.BluetoothHelper;
import cn.aldevia.tools.helper.bluetooth.CharacteristicInfo;
import cn.aldevia.tools.helper.device.JsBleDevice;
import cn.aldevia.tools.helper.device.JsDeviceHelper;
import cn.aldevia.tools.helper.location.LocationGeoCallback;
import cn.aldevia.tools.helper.location.LocationHelper;
import cn.aldevia.tools.helper.phone.PhoneHelper;
import cn.aldevia.tools.helper.phone.ResponseRunnable;
import cn.aldevia.tools.helper.qrscan.ScanActivity;
import cn.aldevia.tools.helper.share.UMShareHelper;
import cn.aldevia.user.UserInfo;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * One instance serves one page view and holds at most one pending callback per kind of request, so
 * a newer call of the same kind replaces the earlier handler.
 */
public class DsBridgeJavascriptObject implements IWebViewJavascriptObject {

    /**
     * Set by onCreate and cleared by onDestroy. Navigation, dialog, phone, contacts, scan,
     * location and share calls all dereference it, so they throw a NullPointerException if called
     * outside that window.
     */
    private H5Contract.View mH5View;

    /**
     * Holds the last isAlways flag sent to getGeoLocation, false when the page left it out. It is
     * only read back through isAlways().
     */
    private boolean mIsAlways;
    /**
     * Handler of the latest getGeoLocation call. It is stored even when null, so a call without a
     * callback clears the previous one. Exposed through getLocationHandler().
     */
    private CompletionHandler<JSONObject> mLocationHandler;
    /**
     * Read by getContactsHandler() and setContactsSelectedResult(). getContacts answers through
     * its own argument rather than this field.
     */
    private CompletionHandler<JSONObject> mContactsHandler;

    /**
     * Answered by onScanResultEvent when the scanner's result is posted on EventBus.
     */
    private CompletionHandler<JSONObject> mQrScanHandler;

    /**
     * While non-null, receives every Bluetooth adapter state change. stopListenBluetoothState
     * turns the forwarding off.
     */
    private CompletionHandler<JSONObject> mBleStateHandler;

    /**
     * Set only when bleScanDevices actually starts a scan. onScanXDeviceResult sends each scan
     * update here.
     */
    private CompletionHandler<JSONObject> mBleScanHandler;

    /**
     * Receives connection progress from onXDeviceStateChange for any registered device, including
     * disconnects.
     */
    private CompletionHandler<JSONObject> mBleConnectHandler;

    /**
     * Receives notification data from onRecvXDeviceData, but only for subscribed characteristics.
     * bleUnsubscribe clears it.
     */
    private CompletionHandler<JSONObject> mBleSubscribeHandler;

    /**
     * Receives successful reads as progress data and a failed read as the final complete().
     */
    private CompletionHandler<JSONObject> mBleReadDataHandler;


    /**
     * Completed when an ON_WRITE_DATA_SUCCESS or ON_WRITE_DATA_FAILED event arrives.
     */
    private CompletionHandler<JSONObject> mBleWriteDataHandler;

    /**
     * Replaced by each shareMessage call; the field keeps the latest helper referenced after that
     * call returns.
     */
    private UMShareHelper mUMShareHelper;

    /**
     * Registers eventListener for the eight event types it handles and subscribes to EventBus for
     * onScanResultEvent. eventListener is a field initializer, which Java runs before this body,
     * so it is already non-null here.
     */
    public DsBridgeJavascriptObject() {
        EventBusUtils.getInstance().addEventListener("ON_BLE_SCAN", eventListener);
        EventBusUtils.getInstance().addEventListener("cn.aldevia.xwebkit.ON_BLE_STATUS_CHANGED", eventListener);
        EventBusUtils.getInstance().addEventListener("ON_RECV_DATA_SUCCESS", eventListener);
        EventBusUtils.getInstance().addEventListener("ON_RECV_DATA_FAILED", eventListener);
        EventBusUtils.getInstance().addEventListener("ON_WRITE_DATA_SUCCESS", eventListener);
        EventBusUtils.getInstance().addEventListener("ON_WRITE_DATA_FAILED", eventListener);
        EventBusUtils.getInstance().addEventListener("STATUS_BLE_CHANGED", eventListener);
        EventBusUtils.getInstance().addEventListener("com.iworkgo.workgo.GET_SERVICE_LIST", eventListener);

        // EventBus throws when the same subscriber registers twice, so this check lets the
        // constructor tolerate an earlier registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(H5Contract.View view) {
        this.mH5View = view;

    }

    @Override
    public void onDestroy() {
        // Both event sources are detached so no event reaches a handler of a destroyed page. After
        // this, methods that use the view must not be called.
        EventBus.getDefault().unregister(this);
        EventBusUtils.getInstance().removeEventListener(eventListener);
        mH5View = null;
    }

    @JavascriptInterface
    public void sendLog(Object data) { Log.d("zbj", "sendLog: " + data.toString()); }

    @JavascriptInterface
    public void getSystemInfo(Object data, CompletionHandler<JSONObject> completionHandler) {
        Map<String, Object> map = new HashMap<>();
        map.put("os", "Android");
        map.put("systemVersion", SystemUtil.getSystemVersion());
        map.put("appVersion", CommonUtil.getVersion(BaseApplication.getInstance().getApplicationContext()));
        completionHandler.complete(new JSONObject(map));
    }

    @JavascriptInterface
    public void getAuth(Object data, CompletionHandler<Map<String, Object>> completionHandler) {
    }

    @JavascriptInterface
    public void navSetTitle(Object data) {
        String title = "";

        // The finally block sets the title in every case. A missing "title" key leaves it empty,
        // and a non-JSONObject argument sets the empty title before its ClassCastException
        // propagates.
        try {
            title = ((JSONObject) data).getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            mH5View.setTitle(title);
        }
    }

    @JavascriptInterface
    public void navGoBack(Object data) {
        // Bridge methods run off the UI thread, while WebView must be used on it, so the back step
        // is posted. With no history, or no WebView, the activity is finished instead, which
        // closes the page.
        mH5View.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mH5View.getWebView() != null && mH5View.getWebView().canGoBack()) {
                    mH5View.getWebView().goBack();
                } else {
                    mH5View.finishActivity();
                }
            }
        });
    }

    @JavascriptInterface
    public void navClose(Object data) {
        // Closes the page directly, without walking the WebView history as navGoBack does.
        mH5View.finishActivity();
    }


    /**
     * Parses the page's {type, params, uncancelable} request. Of all types, only "loading" is
     * acted on, and only when the activity is a BaseActivity.
     */
    private static class DialogHelper {
        String type = null;
        JSONObject params = null;
        boolean uncancelable;

        /**
         * optString gives "" for a missing type, and a non-JSONObject argument is swallowed,
         * leaving type null. Either way isValidDialog() is false and show and dismiss do nothing.
         */
        DialogHelper(Object data) {
            try {
                JSONObject json = (JSONObject) data;
                type = json.optString("type");
                params = json.optJSONObject("params");
                uncancelable = json.optBoolean("uncancelable");
            } catch (ClassCastException e) {
            }
        }

        boolean isValidDialog() {
            return !TextUtils.isEmpty(type);
        }

        void showDialog(Activity activity) {
            if (!isValidDialog()) {
                return;
            }

            switch (type) {
                case "loading":
                    // showLoading receives the opposite of uncancelable, so
                    // {"type":"loading","uncancelable":true} passes false. With any other activity
                    // class nothing is shown.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showLoading(!uncancelable);
                    }
                    break;
            }
        }

        void dismissDialog(Activity activity) {
            if (!isValidDialog()) {
                return;
            }

            switch (type) {
                case "loading":
                    // Hides the loading dialog whatever uncancelable says.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).hideLoading();
                    }
                    break;
            }
        }
    }

    @JavascriptInterface
    public void showNativeDialog(Object data, CompletionHandler<JSONObject> completionHandler) {
        new DialogHelper(data).showDialog(mH5View.getActivity());
    }

    @JavascriptInterface
    public void dismissNativeDialog(Object data, CompletionHandler<JSONObject> completionHandler) {
        new DialogHelper(data).dismissDialog(mH5View.getActivity());
    }

    @JavascriptInterface
    public void getUserInfo(Object data, CompletionHandler<JSONObject> completionHandler) {
        Map<String, Object> map = new HashMap<>();
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        map.put("userId", userInfo != null ? "" + userInfo.getUserId() : "");
        map.put("nickName", userInfo != null ? userInfo.getNickName() : "");
        map.put("avatar", userInfo != null ? userInfo.getAvatarUrl() : "");
        map.put("sex", userInfo != null ? "" + userInfo.getGender() : "");
        map.put("mobile", userInfo != null ? userInfo.getMobile() : "");
        HouseBean houseBean = HouseBean.getCurrentHouseBean();
        // The six house ids are added only when a current house exists, so the page must treat
        // them as optional. address, by contrast, is always present.
        if (houseBean != null) {
            map.put("projectId", houseBean.getProjectId());
            map.put("areaId", houseBean.getAreaId());
            map.put("buildingId", houseBean.getBuildingId());
            map.put("unitId", houseBean.getUnitId());
            map.put("floorId", houseBean.getFloorId());
            map.put("houseId", houseBean.getId());
        }
        // token is empty when XLinkSDK has no user manager.
        map.put("token", XLinkSDK.getUserManager() != null ? XLinkSDK.getUserManager().getAccessToken() : "");
        map.put("address", houseBean != null ? houseBean.getHouseFullName() : "");
        completionHandler.complete(new JSONObject(map));
    }

    @JavascriptInterface
    public void stopLocation(Object data) {
    }

    /**
     * Requests the location once and reports latitude and longitude (six decimals)
     * through the handler's progress data.
     *
     * @param data              JSON object with an optional "isAlways" flag
     * @param completionHandler receives latitude, longitude, description and park
     */
    @JavascriptInterface
    public void getGeoLocation(Object data, final CompletionHandler<JSONObject> completionHandler) {
        // A missing or non-boolean "isAlways" key leaves false.
        boolean isAlways = false;
        try {
            isAlways = ((JSONObject) data).getBoolean("isAlways");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // State is stored before the null check, so a call without a callback still updates
        // isAlways() and clears the stored location handler.
        mIsAlways = isAlways;
        mLocationHandler = completionHandler;
        if (completionHandler == null) {
            return;
        }

        LocationHelper.getInstance().requestLocationGeoOnce(mH5View.getActivity(), new LocationGeoCallback() {
            @Override
            public void onLocationCallback(boolean success, double latitude, double longitude) {
                // Only a successful lookup sends anything; a failed one leaves the page's callback
                // without a reply.
                if (success) {
                    // Coordinates are rounded to six decimals, e.g. 31.23041678 becomes
                    // "31.230417". They are sent as progress data, so more results could follow on
                    // the same callback.
                    String latitudeStr = String.format("%.6f", latitude);
                    String longitudeStr = String.format("%.6f", longitude);

                    Map<String, Object> map = new HashMap<>();
                    map.put("latitude", latitudeStr);
                    map.put("longitude", longitudeStr);
                    map.put("description", " ");
                    map.put("park", null);
                    completionHandler.setProgressData(new JSONObject(map));
                }
            }
        });
    }

    @JavascriptInterface
    public void phoneCall(Object data) {
        String phone = "";
        try {
            // A missing "phone" key leaves an empty string, which is still shown and, if
            // confirmed, dialled.
            phone = ((JSONObject) data).getString("phone");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String phoneNumber = phone;

        // Nothing is dialled until the user presses the call button; the cancel listener does
        // nothing.
        DialogUtil.alert(mH5View.getActivity(),
                "打电话",
                phone,
                "呼叫",
                "取消",
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        callPhone(phoneNumber);
                    }
                },
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                    }
                }
        ).show();
    }


    @JavascriptInterface
    public void vibrate(Object data) {
        // The page's argument is ignored; this fixed pattern and false are passed unchanged to
        // PhoneHelper.
        long[] pattern = new long[]{
                100, 400, 100, 400
        };

        PhoneHelper.getInstance().vibrate(pattern, false);
    }

    public boolean isAlways() {
        return mIsAlways;
    }

    public CompletionHandler<JSONObject> getLocationHandler() {
        return mLocationHandler;
    }

    public CompletionHandler<JSONObject> getContactsHandler() {
        return mContactsHandler;
    }

    @JavascriptInterface
    public void getContacts(Object data, final CompletionHandler<JSONObject> completionHandler) {
        // The callback passed in, not mContactsHandler, receives the picked contact when
        // PhoneHelper runs the ResponseRunnable. The map's string keys and values become the JSON
        // fields.
        PhoneHelper.getInstance()
                .requestContactsWithCallback(mH5View.getActivity(), new ResponseRunnable<Map<String, String>>() {
                    @Override
                    public void run(Map<String, String> responseData) {
                        completionHandler.complete(new JSONObject(responseData));
                    }
                });
    }

    public void callPhone(String phoneNumber) {
        // Hands the number to PhoneHelper along with the page's activity; phoneCall reaches this
        // only after the user confirms.
        PhoneHelper.getInstance().callPhone(mH5View.getActivity(), phoneNumber);
    }

    @Deprecated
    public void setContactsSelectedResult(Map<String, String> result) {
        // Does nothing when no contacts handler is stored.
        if (mContactsHandler != null) {
            mContactsHandler.complete(new JSONObject(result));
        }
    }


    @JavascriptInterface
    public void scanQRCode(Object data, CompletionHandler<JSONObject> completionHandler) {
        // The handler must be stored before the scanner opens, because the result comes back
        // separately as an H5ScanQrCodeResultEvent.
        mQrScanHandler = completionHandler;
        ScanActivity.open(mH5View.getActivity());
    }

    /**
     * EventBus delivers this on the main thread. The result is sent as {"result": ...} only if a
     * scan handler is stored, and the handler stays stored afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResultEvent(H5ScanQrCodeResultEvent event) {
        if (mQrScanHandler != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("result", event.result);
            mQrScanHandler.complete(new JSONObject(map));
        }
    }

    @JavascriptInterface
    public void createOpenDoorQRCode(Object data, CompletionHandler<JSONObject> completionHandler) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            jsonObject.getString("userRoom");
            jsonObject.getLong("startStamp");
            jsonObject.getLong("endStamp");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<>();
        completionHandler.complete(new JSONObject(map));
    }

    @JavascriptInterface
    public void listenBluetoothState(Object data, CompletionHandler<JSONObject> completionHandler) {
        // The current state goes out immediately as progress data. Later changes arrive through
        // onXBluetoothStateChange for as long as this handler stays set.
        mBleStateHandler = completionHandler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Map<String, Object> map = new HashMap<>();
        // A null default adapter means the device has no Bluetooth, which is reported as
        // "unsupported".
        if (adapter == null) {
            map.put("state", "unsupported");
            completionHandler.setProgressData(new JSONObject(map));
        } else {
            if (adapter.isEnabled()) {
                map.put("state", "poweredOn");
            } else {
                map.put("state", "poweredOff");
            }
            completionHandler.setProgressData(new JSONObject(map));
        }
    }

    @JavascriptInterface
    public void stopListenBluetoothState(Object data) {
        mBleStateHandler = null;
    }

    @JavascriptInterface
    public void bleScanDevices(Object data, CompletionHandler<JSONObject> completionHandler) {
        Map<String, Object> map = new HashMap<>();
        String errMsg = "";
        boolean is = false;
        if (!BluetoothHelper.getInstance().checkBLEEnabled()) {
            errMsg = "蓝牙没有启动";

        } else if (!BluetoothHelper.getInstance().checkBLEPermission()) {
            errMsg = "没有权限";

        } else {
            errMsg = "扫描中";
            is = true;
            mBleScanHandler = completionHandler;
            BluetoothHelper.getInstance().startScan();
        }
        map.put("success", is);
        map.put("errMsg", errMsg);
        completionHandler.setProgressData(new JSONObject(map));
    }

    @JavascriptInterface
    public void bleStopScanDevices(Object data) {
        // Clearing the handler makes onScanXDeviceResult drop any results that still arrive.
        BluetoothHelper.getInstance().stopScan();
        mBleScanHandler = null;
    }


    /**
     * Each scan event resends the whole map BluetoothHelper has collected so far, not just the
     * newest device, so the page receives a growing list every time.
     */
    private void onScanXDeviceResult(BleDevice xDevice) {
        Map<String, BleDevice> xDevices = BluetoothHelper.getInstance().getScanBleResult();
        JSONArray jsonArray = new JSONArray();
        for (String key : xDevices.keySet()) {
            BleDevice xLinkDevice = xDevices.get(key);
            JsBleDevice jsBleDevice = new JsBleDevice();
            // Devices without an advertised name are listed under their address.
            if (xLinkDevice.getDevice().getName() == null) {
                jsBleDevice.setName(xLinkDevice.getDevice().getAddress());
            } else {
                jsBleDevice.setName(xLinkDevice.getDevice().getName());
            }
            jsBleDevice.setMac(xLinkDevice.getDevice().getAddress());
            // state 1 means connected
            jsBleDevice.setConnected(xLinkDevice.getState() == 1);
            // Only the first UUID is reported; a device with none keeps JsBleDevice's default
            // uuid.
            if (xLinkDevice.getDevice().getUuids() != null && xLinkDevice.getDevice().getUuids().length > 0) {
                jsBleDevice.setUuid(xLinkDevice.getDevice().getUuids()[0].toString());
            }
            jsBleDevice.setRssi(xLinkDevice.getRssi());
            jsonArray.put(jsBleDevice.toJSONObject());
        }

        // The list is built before this check, so without an active scan handler the work is
        // discarded.
        if (mBleScanHandler == null) {
            LogUtil.e("mBleScanHandler == null.");
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("success", true);
        map.put("errMsg", "扫描成功");
        map.put("devices", jsonArray);
        JSONObject jsonObject = new JSONObject(map);
        if (mBleScanHandler != null) {
            mBleScanHandler.setProgressData(jsonObject);
        }
    }

    @JavascriptInterface
    public void bleConnectDevice(Object data, CompletionHandler<JSONObject> completionHandler) {
        // The page's device JSON is deserialised and registered in JsDeviceHelper first, because
        // onXDeviceStateChange only reports devices it can find there. The outcome then arrives as
        // STATUS_BLE_CHANGED progress on the stored handler.
        JsBleDevice jsDevice = JSONHelper.fromJson(data.toString(), JsBleDevice.class);
        JsDeviceHelper.getInstance().addDevice(jsDevice);
        mBleConnectHandler = completionHandler;
        BluetoothHelper.getInstance().connectDevice(jsDevice.getMac(), true);
    }

    @JavascriptInterface
    public void bleDisconnect(Object data) {
        // Has no callback of its own. If mBleConnectHandler is still set, the resulting state
        // change reaches it with success false.
        JsBleDevice jsDevice = JSONHelper.fromJson(data.toString(), JsBleDevice.class);
        BluetoothHelper.getInstance().disconnectDevice(jsDevice.getMac());
    }

    @JavascriptInterface
    public void bleDiscoverServices(Object data, CompletionHandler<JSONObject> completionHandler) {
        JsBleDevice jsDevice = JSONHelper.fromJson(data.toString(), JsBleDevice.class);
        List<BleGattService> bleGattServices = BluetoothHelper.getInstance().getSupportedGattServices();
        BleDeviceService[] bleDeviceServices = new BleDeviceService[bleGattServices.size()];
        for (int i = 0; i < bleGattServices.size(); ++i) {
            BleDeviceService xSocketService = new BleDeviceService();
            xSocketService.setUuid(bleGattServices.get(i).getUUID().toString());
            List<BleGattCharacter> characteristics = bleGattServices.get(i).getCharacters();
            // A service whose characteristic list is null gets no CharacteristicInfo array.
            if (characteristics != null) {
                CharacteristicInfo[] xCharacteristicInfos = new CharacteristicInfo[characteristics.size()];
                for (int j = 0; j < characteristics.size(); ++j) {
                    CharacteristicInfo xCharacteristicInfo = new CharacteristicInfo();
                    xCharacteristicInfo.setUuid(characteristics.get(j).getUuid().toString());
                    xCharacteristicInfo.setProperties(BluetoothHelper.getInstance().getProperties(characteristics.get(j)));
                    xCharacteristicInfos[j] = xCharacteristicInfo;
                }
                xSocketService.setProperties(xCharacteristicInfos);
            }

            bleDeviceServices[i] = xSocketService;
        }
        jsDevice.setServices(bleDeviceServices);
        // Registering the enriched device lets bleDiscoverCharacteristics and onRecvXDeviceData
        // find its services by UUID later.
        JsDeviceHelper.getInstance().addDevice(jsDevice);
        Map<String, Object> map = new HashMap<>();
        map.put("success", true);
        map.put("errMsg", "扫描特征值成功");
        map.put("device", jsDevice.toJSONObject());
        // Completes once, always with success true, even when no services were found.
        completionHandler.complete(new JSONObject(map));
    }

    @JavascriptInterface
    public void bleStopDiscoverServices(Object data) {
    }

    @JavascriptInterface
    public void bleDiscoverCharacteristics(Object data, CompletionHandler<JSONObject> completionHandler) {
        // Answers only from the JsDeviceHelper registry, so bleDiscoverServices must already have
        // run for this device. The request needs both a "device" and a "deviceService" object.
        JSONObject jsonObject = (JSONObject) data;

        JsBleDevice jsBleDevice = null;
        BleDeviceService deviceService = null;
        boolean isFound = false;
        try {
            JsBleDevice currentDevice = JSONHelper.fromJson(jsonObject.getJSONObject("device").toString(), JsBleDevice.class);
            BleDeviceService currentService = JSONHelper.fromJson(jsonObject.getJSONObject("deviceService").toString(), BleDeviceService.class);
            if (currentDevice != null) {
                jsBleDevice = JsDeviceHelper.getInstance().getDevice(currentDevice.getMac());
            }
            if (jsBleDevice != null && jsBleDevice.getServices() != null) {
                // Linear search by service UUID; the first match wins.
                for (int i = 0; i < jsBleDevice.getServices().length; ++i) {
                    if (currentService.getUuid().equals(jsBleDevice.getServices()[i].getUuid())) {
                        isFound = true;
                        deviceService = jsBleDevice.getServices()[i];
                        break;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        // A missing key, an unregistered device, a device without services or an unmatched UUID
        // all lead to success false with null device and deviceService.
        if (isFound) {
            map.put("success", true);
            map.put("errMsg", "扫描特征值成功");
            map.put("device", jsBleDevice.toJSONObject());
            map.put("deviceService", deviceService);
        } else {
            map.put("success", false);
            map.put("errMsg", "扫描特征值失败");
            map.put("device", null);
            map.put("deviceService", null);
        }
        completionHandler.complete(new JSONObject(map));
    }

    @JavascriptInterface
    public void bleStopDiscoverCharacteristics(Object data) {
    }

    @JavascriptInterface
    public void bleWriteData(Object data, CompletionHandler<JSONObject> completionHandler) {
        // The handler is stored even if parsing then fails.
        mBleWriteDataHandler = completionHandler;
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = (JSONObject) data;
            JsBleDevice jsDevice = JSONHelper.fromJson(jsonObject.getJSONObject("device").toString(), JsBleDevice.class);
            BleDeviceService deviceService = JSONHelper.fromJson(jsonObject.getJSONObject("deviceService").toString(), BleDeviceService.class);
            CharacteristicInfo characteristicInfo = JSONHelper.fromJson(jsonObject.getJSONObject("characteristicInfo").toString(), CharacteristicInfo.class);
            JSONArray dataArray = jsonObject.getJSONArray("data");
            StringBuilder values = new StringBuilder();
            // Values are joined with a trailing comma, e.g. [1, 255, 16] becomes "1,255,16,", and
            // that string is what writeData receives. An element that is not an int is logged and
            // left out.
            for (int i = 0; i < dataArray.length(); ++i) {
                try {
                    values.append(dataArray.getInt(i)).append(",");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            LogUtil.e(values.toString());
            String serviceUuid = deviceService.getUuid();
            String charUuid = characteristicInfo.getUuid();
            BluetoothHelper.getInstance().writeData(jsDevice.getMac(), serviceUuid, charUuid, values.toString());
            // The immediate progress reply carries only errMsg. The final success or failure comes
            // later from the write events in eventListener.
            map.put("errMsg", "开始写入");
        } catch (JSONException e) {
            e.printStackTrace();
            map.put("success", false);
            map.put("errMsg", "写入失败 ：" + e.getMessage());
        }
        completionHandler.setProgressData(new JSONObject(map));
    }

    @JavascriptInterface
    public void bleReadData(Object data, CompletionHandler<JSONObject> completionHandler) {
        // Successful data arrives later as progress through onRecvXDeviceData, while
        // ON_RECV_DATA_FAILED completes the handler.
        mBleReadDataHandler = completionHandler;
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = (JSONObject) data;
            JsBleDevice jsDevice = JSONHelper.fromJson(jsonObject.getJSONObject("device").toString(), JsBleDevice.class);
            BleDeviceService deviceService = JSONHelper.fromJson(jsonObject.getJSONObject("deviceService").toString(), BleDeviceService.class);
            CharacteristicInfo characteristicInfo = JSONHelper.fromJson(jsonObject.getJSONObject("characteristicInfo").toString(), CharacteristicInfo.class);
            String serviceUuid = deviceService.getUuid();
            String charUuid = characteristicInfo.getUuid();
            BluetoothHelper.getInstance().readData(jsDevice.getMac(), serviceUuid, charUuid);
            map.put("errMsg", "开始读取");
        } catch (JSONException e) {
            e.printStackTrace();
            map.put("success", false);
            map.put("errMsg", "读取失败");
        }
        completionHandler.setProgressData(new JSONObject(map));
    }

    @JavascriptInterface
    public void bleSubscribe(Object data, CompletionHandler<JSONObject> completionHandler) {
        // success true is reported right after subscribeDevice returns, before any notification.
        // Data then arrives through onRecvXDeviceData for subscribed characteristics.
        mBleSubscribeHandler = completionHandler;
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = (JSONObject) data;
            JsBleDevice jsDevice = JSONHelper.fromJson(jsonObject.getJSONObject("device").toString(), JsBleDevice.class);
            BleDeviceService deviceService = JSONHelper.fromJson(jsonObject.getJSONObject("deviceService").toString(), BleDeviceService.class);
            CharacteristicInfo characteristicInfo = JSONHelper.fromJson(jsonObject.getJSONObject("characteristicInfo").toString(), CharacteristicInfo.class);
            String serviceUuid = deviceService.getUuid();
            String charUuid = characteristicInfo.getUuid();
            BluetoothHelper.getInstance().subscribeDevice(jsDevice.getMac(), serviceUuid, charUuid);
            map.put("success", true);
            map.put("errMsg", "订阅成功");
        } catch (JSONException e) {
            e.printStackTrace();
            map.put("success", false);
            map.put("errMsg", "订阅失败");
        }
        completionHandler.setProgressData(new JSONObject(map));
    }

    @JavascriptInterface
    public void bleUnsubscribe(Object data) {
        // The handler is cleared first, so notifications stop reaching the page even when the
        // request cannot be parsed and unSubscribeDevice is never called.
        mBleSubscribeHandler = null;
        try {
            JSONObject jsonObject = (JSONObject) data;
            JsBleDevice jsDevice = JSONHelper.fromJson(jsonObject.getJSONObject("device").toString(), JsBleDevice.class);
            BleDeviceService deviceService = JSONHelper.fromJson(jsonObject.getJSONObject("deviceService").toString(), BleDeviceService.class);
            CharacteristicInfo characteristicInfo = JSONHelper.fromJson(jsonObject.getJSONObject("characteristicInfo").toString(), CharacteristicInfo.class);
            String serviceUuid = deviceService.getUuid();
            String charUuid = characteristicInfo.getUuid();
            BluetoothHelper.getInstance().unSubscribeDevice(jsDevice.getMac(), serviceUuid, charUuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareMessage(Object data, CompletionHandler<JSONObject> completionHandler) {
        // Each call builds a new helper and passes it the page's argument as JSON text. The result
        // comes back as progress {success, errMsg}.
        mUMShareHelper = new UMShareHelper(mH5View.getActivity());
        mUMShareHelper.shareMessage(data.toString(), new UMShareHelper.ShareCallback() {
            @Override
            public void onResult(boolean success, String errMsg) {
                Map<String, Object> map = new HashMap<>();
                map.put("success", success);
                map.put("errMsg", errMsg);
                completionHandler.setProgressData(new JSONObject(map));
            }
        });
    }

    @JavascriptInterface
    public void startActivity(Object data, CompletionHandler<JSONObject> completionHandler) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = (JSONObject) data;
            // A missing "className" or "params" raises JSONException, which produces a failed
            // reply carrying the exception message.
            String className = jsonObject.getString("className");
            // A page may open only the activities of the app's own package.
            if (!className.startsWith(BaseApplication.getInstance().getApplicationContext().getPackageName() + ".")) {
                // The trailing dot matters: for package a.b, a.b.Main passes but a.bc.Main does
                // not. Rejection reuses ClassNotFoundException so it gets the same failure reply
                // as an unknown class.
                throw new ClassNotFoundException(className);
            }
            Class classObject = Class.forName(className);
            Intent mainActivityIntent = new Intent(BaseApplication.getInstance().getApplicationContext(), classObject);
            Bundle bundle = new Bundle();
            // The page's params string is handed to the activity under the "params" extra.
            bundle.putString("params", jsonObject.getString("params"));
            mainActivityIntent.putExtras(bundle);
            // The intent is started from the application context rather than an activity, and
            // Android requires such an intent to carry FLAG_ACTIVITY_NEW_TASK.
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().getApplicationContext().startActivity(mainActivityIntent);
            map.put("success", true);
            map.put("errMsg", "跳转成功");
            completionHandler.complete(new JSONObject(map));
        } catch (ClassNotFoundException | JSONException e) {
            e.printStackTrace();
            map.put("success", false);
            map.put("errMsg", e.getMessage());
            completionHandler.complete(new JSONObject(map));
        }
    }

    /**
     * Routes EventBusUtils events by their type string. Each type is cast to one event class, so
     * an event of another class under that type would throw ClassCastException.
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void performed(Event event) {
            // Only the read-failure and write cases below fill this map.
            Map<String, Object> map = new HashMap<>();
            switch (event.getType()) {
                case "ON_BLE_SCAN":
                    BleDevice bleDevice = ((BLEDeviceEvent) event).getArgs();
                    onScanXDeviceResult(bleDevice);
                    break;
                case "com.iworkgo.workgo.GET_SERVICE_LIST":
                    List<BluetoothGattService> services = ((BLEDeviceServiceEvent) event).getArgs();
                    break;
                case "STATUS_BLE_CHANGED":
                    BleDevice bleDeviceEvent = ((BLEDeviceEvent) event).getArgs();
                    onXDeviceStateChange(bleDeviceEvent);
                    break;
                case "cn.aldevia.xwebkit.ON_BLE_STATUS_CHANGED":
                    String state = ((StringEvent) event).getArgs();
                    onXBluetoothStateChange(state);
                    break;
                case "ON_RECV_DATA_SUCCESS":
                    BleDevice bleDeviceData = ((BLEDeviceEvent) event).getArgs();
                    onRecvXDeviceData(bleDeviceData);
                    break;
                case "ON_RECV_DATA_FAILED":
                    map.put("success", false);
                    map.put("errMsg", "读取失败");
                    // A failed read ends the read callback with complete(), unlike successful
                    // reads, which arrive as progress data.
                    if (mBleReadDataHandler != null) {
                        mBleReadDataHandler.complete(new JSONObject(map));
                    }
                    break;
                case "ON_WRITE_DATA_SUCCESS":
                    map.put("success", true);
                    map.put("errMsg", "写入成功");
                    // Both write outcomes complete the write callback; nothing is sent when no
                    // write handler is stored.
                    if (mBleWriteDataHandler != null) {
                        mBleWriteDataHandler.complete(new JSONObject(map));
                    }
                    break;
                case "ON_WRITE_DATA_FAILED":
                    map.put("success", false);
                    map.put("errMsg", "写入失败");
                    if (mBleWriteDataHandler != null) {
                        mBleWriteDataHandler.complete(new JSONObject(map));
                    }
                    break;
            }

        }
    };

    private void onXDeviceStateChange(BleDevice bleDevice) {
        Map<String, Object> map = new HashMap<>();
        // Events for devices never registered through bleConnectDevice or bleDiscoverServices are
        // ignored.
        JsBleDevice jsBleDevice = JsDeviceHelper.getInstance().getDevice(bleDevice.getDeviceId());
        if (jsBleDevice != null) {
            // state 1 means connected
            if (bleDevice.getState() == 1) {
                // The looked-up device's flag is updated and success mirrors it, so a disconnect
                // reaches the connect callback with success false.
                jsBleDevice.setConnected(true);
                map.put("success", true);
            } else {
                jsBleDevice.setConnected(false);
                map.put("success", false);
            }
            map.put("device", jsBleDevice.toJSONObject());
            if (mBleConnectHandler != null) {
                mBleConnectHandler.setProgressData(new JSONObject(map));
            }
        }
    }

    private void onXBluetoothStateChange(String state) {
        // With no listener, state changes are dropped; otherwise the state string is forwarded
        // unchanged.
        if (mBleStateHandler == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        mBleStateHandler.setProgressData(new JSONObject(map));
    }

    private void onRecvXDeviceData(BleDevice bleDevice) {
        JsBleDevice jsBleDevice = JsDeviceHelper.getInstance().getDevice(bleDevice.getDeviceId());
        if (jsBleDevice == null) {
            LogUtil.e("jsBleDevice==null");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("device", jsBleDevice.toJSONObject());
        String dataFromServiceUUid = bleDevice.getDataFromServiceUUid();
        String dataFromCharUUid = bleDevice.getDataFromCharUUid();
        // The service and characteristic are matched by the UUIDs the event carries, against the
        // services that bleDiscoverServices stored for the device.
        BleDeviceService jsBleDeviceService = jsBleDevice.getBleDeviceServiceFromUUid(dataFromServiceUUid);
        map.put("service", jsBleDeviceService.toJSONObject());
        CharacteristicInfo jsCharacteristicInfo = jsBleDeviceService.getCharacteristicInfoFromUUid(dataFromCharUUid);
        map.put("char", jsCharacteristicInfo.toJSONObject());
        // With no payload, the reply simply has no data key.
        if (bleDevice.getData() != null) {
            LogUtil.d("zbj", "onRecvXDeviceData : " + CommonUtil.getHexBinString(bleDevice.getData()));
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < bleDevice.getData().length; ++i) {
                // Bytes are sent as unsigned ints in the range 0 to 255, e.g. byte -1 becomes 255
                // and -128 becomes 128.
                jsonArray.put(bleDevice.getData()[i] & 0xff);
            }
            map.put("data", jsonArray);
        }
        map.put("success", true);
        map.put("errMsg", "读取成功");
        // The same reply goes to the read callback and, when the characteristic is subscribed, to
        // the subscribe callback too, so one incoming packet can reach both.
        if (mBleReadDataHandler != null) {
            mBleReadDataHandler.setProgressData(new JSONObject(map));
        }

        if (mBleSubscribeHandler != null) {
            if (BluetoothHelper.getInstance().isSubscribeCharUUID(dataFromCharUUid)) {
                mBleSubscribeHandler.setProgressData(new JSONObject(map));
            }
        }
    }
}
