/*
 * Adds gateway rules to local device management. Sub devices, whose tag type is 2, have their
 * local connection intercepted. Their reported local state depends on both the gateway's
 * connection and the sub device's stored hardware state. When a gateway, tag type 1, connects or
 * disconnects, that change is passed on to every sub device listed under it. A state listener is
 * registered at construction and removed in release, so release must be called to detach this
 * interceptor.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.inner.XLinkGatewayDeviceManager;
import cn.aldevia.sdk.core.model.StateSource;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class XLinkGatewayDeviceMangeInterceptor extends XLinkCoreDeviceManageInterceptor {
    private final static String TAG = "XLinkGatewayDeviceMangeInterceptor";

    private final GatewayStateListenerImpl mGatewayStateListener = new GatewayStateListenerImpl();
    /**
     * A scratch buffer shared by connectedDevice and disconnectedDevice. Locking on it serialises
     * the two, and it is cleared after each pass so one gateway's sub device tags never carry into
     * the next call.
     */
    private final List<String> mSubDeviceTags = new ArrayList<>();

    public XLinkGatewayDeviceMangeInterceptor() {
        XLinkDeviceManager.getInstance().addDeviceStateListener(mGatewayStateListener);
    }

    @Override
    public boolean interceptLocalConnection(@NotNull String devTag) {
        // Returns true only for sub device tags; gateways and plain devices are not intercepted.
        int deviceType = XLinkGatewayDeviceHelper.getDeviceTypeByDevTag(devTag);
        // 2: sub device
        return deviceType == 2;
    }

    @NotNull
    @Override
    public XDevice.State interceptDeviceLocalState(XLinkInnerDevice innerDev) {
        // Decision table: null gives DISCONNECTED, and any state other than CONNECTED is returned
        // as is. A connected sub device stays CONNECTED only while its gateway is CONNECTED and
        // its hardware state is 0 or 1. For example, a gateway that is CONNECTED with hardware
        // state 2 gives DISCONNECTED. Devices that are not sub devices keep their own state.
        if (innerDev == null) {
            return XDevice.State.DISCONNECTED;
        }

        if (innerDev.getLocalState() != XDevice.State.CONNECTED) {
            return innerDev.getLocalState();
        } else {
            String subDeviceTag = innerDev.getDeviceTag();
            int deviceType = XLinkGatewayDeviceHelper.getDeviceTypeByDevTag(subDeviceTag);
            // 2: sub device
            if (deviceType == 2) {
                String gatewayTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(subDeviceTag);
                XDevice.State gatewayState = XLinkDeviceManager.getInstance().getDeviceLocalState(gatewayTag);

                if (gatewayState == XDevice.State.CONNECTED) {
                    byte hardwareState = XLinkGatewayDeviceHelper.getSubDeviceHardwareState(subDeviceTag);
                    if (hardwareState == 1 || hardwareState == 0) {
                        //hardwareState equals 0 maybe sync data not received now
                        //下行正常且硬件状态为在线，返回 当前子设备本地状态
                        XLog.d(TAG, null, innerDev.getDeviceTag(), " is subdev and return subdev state=", innerDev.getLocalState());
                        return innerDev.getLocalState();
                    } else {
                        //硬件状态不在线 返回断开
                        XLog.d(TAG, null, innerDev.getDeviceTag(), " is subdev but hardware state isn't online with state=", hardwareState);
                        return XDevice.State.DISCONNECTED;
                    }
                } else {
                    //网关断开 返回断开
                    XLog.d(TAG, null, innerDev.getDeviceTag(), " is subdev and gateway was disconnected");
                    return XDevice.State.DISCONNECTED;
                }
            }
            //非子设备，返回本地状态
            XLog.d(TAG, null, innerDev.getDeviceTag(), " is not subdev and return its local state=", innerDev.getLocalState());
            return innerDev.getLocalState();
        }
    }

    @Override
    public boolean handleDeviceLocalStateChanged(@NotNull XLinkInnerDevice innerDev, boolean isRequestClose) {
        final String subDeviceTag = innerDev.getDeviceTag();
        final String gatewayTag = XLinkGatewayDeviceHelper.getGatewayDevTagBySubDevTag(subDeviceTag);

        XLinkInnerDevice gatewayInnerDev = XLinkDeviceManager.getInstance().getInnerDevice(gatewayTag);
        if (gatewayInnerDev != null && gatewayInnerDev.isLocalConnected()) {
            if (isRequestClose || innerDev.isRequestLocalConnection()) {
                //请求连接 或 请求外网断开 可以连接则发起连接
                byte hardwareState = XLinkGatewayDeviceHelper.getSubDeviceHardwareState(subDeviceTag);
                boolean canConnVal = (hardwareState == 0 || hardwareState == 1);
                // The CONNECTING check stops a second session open while one is already in
                // progress, and the hardware check uses the same 0 or 1 rule as
                // interceptDeviceLocalState.
                if (canConnVal && !innerDev.isLocalConnected() && innerDev.getLocalState() != XDevice.State.CONNECTING) {
                    XLinkDeviceManager.getInstance().localOpenSession(innerDev);
                }
            } else {
                //否则是接收到下行数据后断开的连接
                XLinkDeviceManager.getInstance().changInnerDevState(innerDev, XDevice.State.DISCONNECTED, StateSource.LOCAL);
                // Cancels any pending new-device-connected handling for this MAC and product so it
                // cannot mark the device connected again after this disconnect.
                XLinkCoreDeviceManager.getInstance().cancelNewDeviceConnected(innerDev.getMacAddress(), innerDev.getProductId());
                // The session is closed only if it is still valid, so a repeated disconnect does
                // not close it twice.
                if (CoreDeviceHelper.isSessionValid(innerDev.getDeviceTag())) {
                    XLinkDeviceManager.getInstance().localCloseSession(innerDev);
                }
            }
            return true;
        } else {
            //网关还未连接上则返回不处理
            return false;
        }
    }

    @Override
    public void disconnectedDevice(@NotNull String devTag) {
        // The base handling runs first. Only sub devices that have an inner device are set
        // DISCONNECTED with a LOCAL source; unregistered tags are skipped.
        super.disconnectedDevice(devTag);
        int deviceType = GatewayCoreDeviceHelper.getDeviceTypeByDevTag(devTag);
        if (deviceType == 1) {//网关断开 子设备处于局域网托管的 也通知断开
            synchronized (mSubDeviceTags) {
                XLinkGatewayDeviceManager.getInstance().getSubDeviceTagsFromGateway(devTag, mSubDeviceTags);
                for (String subDeviceTag : mSubDeviceTags) {
                    XLinkInnerDevice innerDev = XLinkDeviceManager.getInstance().getInnerDevice(subDeviceTag);
                    if (innerDev != null) {
                        XLinkDeviceManager.getInstance().changInnerDevState(innerDev, XDevice.State.DISCONNECTED, StateSource.LOCAL);
                    }
                }
                mSubDeviceTags.clear();
            }
        }
    }

    @Override
    public void connectedDevice(@NotNull String devTag) {
        // Every listed sub device tag is passed to connectDeviceLocal. Unlike the disconnect path,
        // there is no inner device check here.
        super.connectedDevice(devTag);
        int deviceType = GatewayCoreDeviceHelper.getDeviceTypeByDevTag(devTag);
        if (deviceType == 1) {//网关连接上后 协助子设备连接
            synchronized (mSubDeviceTags) {
                XLinkGatewayDeviceManager.getInstance().getSubDeviceTagsFromGateway(devTag, mSubDeviceTags);
                for (String subDeviceTag : mSubDeviceTags) {
                    XLinkDeviceManager.getInstance().connectDeviceLocal(subDeviceTag);
                }
                mSubDeviceTags.clear();
            }
        }
    }

    @Override
    public void removeDevice(@NotNull String devTag) {
        super.removeDevice(devTag);
        // After the base removal, the gateway caches for the tag are dropped too.
        GatewayCoreDeviceHelper.removeDeviceAllCache(devTag);
    }

    @Override
    public void release() {
        super.release();
        mSubDeviceTags.clear();
        // Pending refresh actions are stopped before the listener is unregistered, so none are
        // left scheduled once it is detached.
        mGatewayStateListener.stopAllRefreshAction();
        XLinkDeviceManager.getInstance().removeDeviceStateListener(mGatewayStateListener);
    }
}
