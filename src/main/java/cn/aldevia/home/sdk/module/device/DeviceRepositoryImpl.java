/*
 * Implements DeviceRepository by forwarding every call to whichever XGHomeAdapter the
 * XGHomeSDKManager reports as current, looked up afresh on each call rather than cached. Request
 * methods share one fallback when no adapter is present: the callback, if given, receives onFailed
 * with code 400301 and a message asking to check the SDK configuration, and the four
 * task-returning methods yield null. Observer methods have no callback, so without an adapter they
 * do nothing. This class neither validates parameters nor switches threads; arguments reach the
 * adapter exactly as passed.
 */
package cn.aldevia.home.sdk.module.device;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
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

public class DeviceRepositoryImpl implements DeviceRepository {

    /**
     * Source of the active adapter and the only state this class holds; it is not reassigned after
     * construction.
     */
    private XGHomeSDKManager adapterManager;

    /**
     * The manager is stored as given; a null manager is not rejected here and would surface as a
     * NullPointerException on the first call.
     */
    public DeviceRepositoryImpl(XGHomeSDKManager adapterManager) {
        this.adapterManager = adapterManager;
    }

    /**
     * Returns the adapter's task so the caller can manage the scan; with no adapter it reports
     * failure and returns null, so callers must null-check the result.
     */
    @Override
    public XGTask scanDevice(ScanDeviceParam param, XGScanDeviceCallBack<XGDevice> callback) {
        // Re-read on every call, so an adapter installed or changed in the manager after this
        // repository was built is used by the next request.
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            return adapter.scanDevice(param, callback);
        } else {
            // A null callback makes the missing-adapter case silent: nothing is reported and the
            // caller only sees the null return.
            if (callback != null) {
                // Only onFailed fires here; onStart and onComplete are never called on this path,
                // so code waiting for onComplete must also treat onFailed as the end of the scan.
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
        // Reached only on the missing-adapter path, since the adapter branch returns directly.
        return null;
    }

    /**
     * Same lookup-and-forward shape as scanDevice, but results arrive once as a list through an
     * ordinary XGCallBack.
     */
    @Override
    public XGTask scanSubDevice(ScanSubDeviceParam param, XGCallBack<List<XGDevice>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            return adapter.scanSubDevice(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
        return null;
    }

    /**
     * With no adapter this fails the callback with 400301 and returns null instead of a task.
     */
    @Override
    public XGTask addDevice(AddDeviceParam param, XGCallBack<XGDevice> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            return adapter.addDevice(param, callback);
        } else {
            if (callback != null) {
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
        return null;
    }

    /**
     * Sub-device counterpart of addDevice, with the same null-task fallback.
     */
    @Override
    public XGTask addSubDevice(AddSubDeviceParam param, XGCallBack<XGDevice> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            return adapter.addSubDevice(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
        return null;
    }

    /**
     * First of the void methods: with no adapter the callback is the only sign of failure, and a
     * null callback leaves the call with no visible effect.
     */
    @Override
    public void getDeviceList(DeviceListParam param, XGCallBack<List<XGDevice>> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getDeviceList(param, callback);
        } else {
            if (callback != null) {
                // The same literal code and message are repeated in every request method, so
                // changing either means editing each copy.
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * The nested HomeLinkApi response type is not inspected here; the callback is handed to the
     * adapter untouched.
     */
    @Override
    public void getHomeLinkDeviceList(HomeLinkDeviceListParam param, XGCallBack<HomeLinkApi.HomeLinkDeviceListResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getHomeLinkDeviceList(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * Binding follows the same fallback; the list of bind results comes only from the adapter.
     */
    @Override
    public void bindHomeLinkDevice(BindHomeLinkDeviceParam param, XGCallBack<List<HomeLinkApi.BindHomeLinkDeviceResult>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.bindHomeLinkDevice(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    @Override
    public void homeLinkDeviceAuth(HomeLinkDeviceAuthParam param, XGCallBack<List<HomeLinkApi.HomeLinkDeviceAuthResult>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.homeLinkDeviceAuth(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * Update, delete and sub-device delete below differ only in the adapter method they call.
     */
    @Override
    public void updateDevice(UpdateDeviceParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.updateDevice(param, callback);
        } else {
            if (callback != null) {
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    @Override
    public void deleteDevice(DeleteDeviceParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.deleteDevice(param, callback);
        } else {
            if (callback != null) {
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    @Override
    public void deleteSubDevice(DeleteSubDeviceParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.deleteSubDevice(param, callback);
        } else {
            if (callback != null) {
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * With no adapter the command is dropped and only the callback hears about it; nothing is
     * queued for a later adapter.
     */
    @Override
    public void controlDevice(ControlDeviceParam param, XGCallBack<String> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.controlDevice(param, callback);
        } else {
            if (callback != null) {
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * A one-off read through the callback; compare registerDeviceDataObserver, which hands the
     * adapter an observer for property updates.
     */
    @Override
    public void getDeviceProperties(DevicePropertiesParam param, XGCallBack<List<XGDeviceProperty>> callback) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getDeviceProperties(param, callback);
        } else {
            if (callback != null) {
                callback.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * The XGThingsModel result is passed back exactly as the adapter delivers it.
     */
    @Override
    public void getDeviceTML(DeviceTMLParam param, XGCallBack<XGThingsModel> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getDeviceTML(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    @Override
    public void getDeviceSubscribeUserList(DeviceUserParam param, XGCallBack<List<DeviceSubscribeUser>> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getDeviceSubscribeUserList(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * Same fallback as the other requests; a missing adapter yields no AddExtDeviceResponse, only
     * onFailed.
     */
    @Override
    public void addExtDevice(AddExtDeviceParam param, XGCallBack<AddExtDeviceResponse> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.addExtDevice(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * Last request method; sharing uses the same lookup, forward and 400301 fallback as the rest.
     */
    @Override
    public void shareDevice4MultiUsers(ShareDeviceParam param, XGCallBack<String> callBack) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.shareDevice4MultiUsers(param, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailed(400301, "未找到协议适配器，请检查sdk配置");
            }
        }
    }

    /**
     * Observer methods differ from the requests: with no adapter they return quietly and the
     * observer is neither stored nor retried, so registering before an adapter exists loses the
     * registration.
     */
    @Override
    public void registerDeviceStatusObserver(DeviceStatusObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.registerDeviceStatusObserver(observer);
        }
    }

    @Override
    public void unregisterDeviceStatusObserver(DeviceStatusObserver observer) {
        // Unregistering goes to the adapter current now, which may not be the one the observer was
        // registered with if the manager switched adapters in between.
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.unregisterDeviceStatusObserver(observer);
        }
    }

    @Override
    public void registerDeviceDataObserver(DeviceDataObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.registerDeviceDataObserver(observer);
        }
    }

    /**
     * Same rule as unregisterDeviceStatusObserver: removal targets whatever adapter is current at
     * this moment.
     */
    @Override
    public void unregisterDeviceDataObserver(DeviceDataObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.unregisterDeviceDataObserver(observer);
        }
    }

    /**
     * How setDeviceStatusObserver differs from registerDeviceStatusObserver is decided by the
     * adapter; this class treats both alike and drops both when no adapter exists.
     */
    @Override
    public void setDeviceStatusObserver(DeviceStatusObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.setDeviceStatusObserver(observer);
        }
    }

    /**
     * Like setDeviceStatusObserver, a call made before any adapter is present has no effect.
     */
    @Override
    public void setDeviceDataObserver(DeviceDataObserver observer) {
        XGHomeAdapter adapter = adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.setDeviceDataObserver(observer);
        }
    }
}
