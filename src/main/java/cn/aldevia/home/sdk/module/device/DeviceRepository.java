/*
 * Declares the device operations the SDK exposes: scanning and adding devices and sub-devices,
 * listing, updating, deleting and controlling them, reading properties and things models, HomeLink
 * listing, binding and auth, sharing, and hooking up observers. Every request takes one parameter
 * object plus a callback, and results come back through that callback. Only the four scan and add
 * methods also return an XGTask handle. Observer methods take just the observer and report nothing
 * back.
 */
package cn.aldevia.home.sdk.module.device;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.home.sdk.module.device.model.XGDeviceProperty;
import cn.aldevia.home.sdk.module.device.model.XGThingsModel;
import cn.aldevia.home.sdk.module.device.model.param.AddDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.AddExtDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.AddSubDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.BindHomeLinkDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.ControlDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.DeleteDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.DeleteSubDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.DeviceListParam;
import cn.aldevia.home.sdk.module.device.model.param.DevicePropertiesParam;
import cn.aldevia.home.sdk.module.device.model.param.DeviceTMLParam;
import cn.aldevia.home.sdk.module.device.model.param.DeviceUserParam;
import cn.aldevia.home.sdk.module.device.model.param.HomeLinkDeviceAuthParam;
import cn.aldevia.home.sdk.module.device.model.param.HomeLinkDeviceListParam;
import cn.aldevia.home.sdk.module.device.model.param.ScanDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.ScanSubDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.ShareDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.UpdateDeviceParam;
import cn.aldevia.home.sdk.module.device.model.response.AddExtDeviceResponse;
import cn.aldevia.home.sdk.module.device.model.response.DeviceSubscribeUser;
import cn.aldevia.home.sdk.restful.api.HomeLinkApi;
import cn.aldevia.home.sdk.task.XGTask;

import java.util.List;

public interface DeviceRepository {

    /**
     * Scan results arrive one device at a time through XGScanDeviceCallBack rather than as a
     * single list.
     */
    XGTask scanDevice(ScanDeviceParam param, XGScanDeviceCallBack<XGDevice> callback);

    /**
     * Unlike scanDevice, a sub-device scan delivers its findings as one list.
     */
    XGTask scanSubDevice(ScanSubDeviceParam param, XGCallBack<List<XGDevice>> callBack);

    XGTask addDevice(AddDeviceParam param, XGCallBack<XGDevice> callback);

    XGTask addSubDevice(AddSubDeviceParam param, XGCallBack<XGDevice> callBack);

    /**
     * From here on the methods return void, so the callback is the only channel for both the
     * result and any error.
     */
    void getDeviceList(DeviceListParam param, XGCallBack<List<XGDevice>> callback);

    void getHomeLinkDeviceList(HomeLinkDeviceListParam param,
                               XGCallBack<HomeLinkApi.HomeLinkDeviceListResponse> callBack);

    void bindHomeLinkDevice(BindHomeLinkDeviceParam param,
                            XGCallBack<List<HomeLinkApi.BindHomeLinkDeviceResult>> callBack);

    void homeLinkDeviceAuth(HomeLinkDeviceAuthParam param,
                            XGCallBack<List<HomeLinkApi.HomeLinkDeviceAuthResult>> callBack);

    /**
     * Update, delete and control report only a String on success; what it holds is up to the
     * implementation.
     */
    void updateDevice(UpdateDeviceParam param, XGCallBack<String> callback);

    void deleteDevice(DeleteDeviceParam param, XGCallBack<String> callback);

    void deleteSubDevice(DeleteSubDeviceParam param, XGCallBack<String> callback);

    void controlDevice(ControlDeviceParam param, XGCallBack<String> callback);

    void getDeviceProperties(DevicePropertiesParam param, XGCallBack<List<XGDeviceProperty>> callback);

    /**
     * Each observer kind can be attached two ways, a set method and a register/unregister pair;
     * this interface does not define how the two interact.
     */
    void setDeviceStatusObserver(DeviceStatusObserver observer);

    void setDeviceDataObserver(DeviceDataObserver observer);

    void registerDeviceStatusObserver(DeviceStatusObserver observer);

    void unregisterDeviceStatusObserver(DeviceStatusObserver observer);

    void registerDeviceDataObserver(DeviceDataObserver observer);

    void unregisterDeviceDataObserver(DeviceDataObserver observer);

    void getDeviceTML(DeviceTMLParam param, XGCallBack<XGThingsModel> callBack);

    /**
     * Subscribed users come back as DeviceSubscribeUser records.
     */
    void getDeviceSubscribeUserList(DeviceUserParam param, XGCallBack<List<DeviceSubscribeUser>> callBack);

    /**
     * Returns a typed AddExtDeviceResponse rather than the String used by the other write methods.
     */
    void addExtDevice(AddExtDeviceParam param, XGCallBack<AddExtDeviceResponse> callBack);

    void shareDevice4MultiUsers(ShareDeviceParam param, XGCallBack<String> callBack);
}
