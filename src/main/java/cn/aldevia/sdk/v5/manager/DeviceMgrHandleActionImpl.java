/*
 * Runs the device manager's background work, choosing the action by message id. The cases release
 * pending devices, react to network changes posted as message 102, resync or reload the device
 * list, and release, disconnect or connect a single device by tag. Others upload stored pairing
 * info and notify device state listeners of a change. Most cases read or change state held on the
 * XLinkDeviceManager singleton. Its pendingInnerDevices map and pairingUploadTags collection are
 * guarded by synchronized blocks. Every message, handled or not, is reported as consumed by
 * returning true.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.handler.XMsgHandleAction;
import cn.aldevia.sdk.core.java.inner.PairingReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.model.CoreDeviceContact;
import cn.aldevia.sdk.v5.base.XLinkEnvironmentNotifyHelper;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class DeviceMgrHandleActionImpl implements XMsgHandleAction {
    private static final String TAG = "DeviceMgrHandleActionImpl";

    @Override
    public boolean handleMessage(XHandlerable xHandlerable, XMessageable message) {
        switch (message.getMsgId()) {
            case XLinkDeviceManager.MSG_RELEASE_PENDING_DEVICES: {
                //检查未连接局域网的逻辑
                List<XLinkInnerDevice> pendingInnerDevices = Collections.emptyList();
                // The pending map is copied and cleared under its lock, and each device is then
                // released outside the lock. Devices added to the map after the clear wait for the
                // next such message.
                synchronized (XLinkDeviceManager.getInstance().pendingInnerDevices) {
                    pendingInnerDevices = new ArrayList<>(XLinkDeviceManager.getInstance().pendingInnerDevices.values());
                    XLinkDeviceManager.getInstance().pendingInnerDevices.clear();
                }

                for (XLinkInnerDevice innerDevice : pendingInnerDevices) {
                    XLinkDeviceManager.getInstance().releaseInnerDevice(innerDevice);
                }
            }
            break;
            //checkWifiConnected
            case 102: {
                // The payload must be an Integer network type, as posted by the environment
                // listener; any other payload makes the message a no-op.
                if (message.getObj() != null && message.getObj() instanceof Integer) {
                    final int networkType = (int) message.getObj();
                    //检查是否是可用wifi
                    boolean wifiAvailableState = XLinkEnvironmentNotifyHelper.getInstance().isWifiAvailable(networkType);
                    XLog.d(TAG, "wifiAvailableState : " + wifiAvailableState);
                    // With usable wifi, any pending wait for cloud reconnection is cancelled
                    // before the manager is told wifi is available. Otherwise the manager is told
                    // wifi is gone. If another network is up, the cloud connection is retried at
                    // once rather than after a wait.
                    if (wifiAvailableState) {
                        //取消等待
                        CloudMQTTClientManager.getInstance().cancelWaitReconnection(true);

                        //wifi有效
                        XLinkDeviceManager.getInstance().onWifiAvailable();
                    } else {
                        XLinkDeviceManager.getInstance().onWifiUnavailable();
                        //其他可用网络，立即进行云连接
                        if (XLinkEnvironmentNotifyHelper.getInstance().isOtherNetworkAvailable(networkType)) {
                            //连接云服务
                            XLinkCloudConnectionManager.getInstance().retryCloudConnectionImmediately();
                        }
                    }
                }
            }
            break;
            //regetDeviceList
            case XLinkDeviceManager.MSG_SYNC_SUBSCRIBED_DEVICES:
            case XLinkDeviceManager.MSG_SYNC_ALL_DEVICES: {
                //尝试再次移除其他实时同步的msg
                xHandlerable.removeXMessages(message.getMsgId());
                // Queued copies of the same sync message are dropped first, so a burst of requests
                // collapses into this one run. Both sync ids share this code, and filterOnline is
                // true only for the subscribed variant.
                final boolean filterOnline = message.getMsgId() == XLinkDeviceManager.MSG_SYNC_SUBSCRIBED_DEVICES;

                final Object obj = message.getObj();
                // With no payload, a fresh sync is started. With a payload, only a List whose
                // element type is a device reader is applied directly through
                // updateSubscribedDevices, whichever of the two ids was sent. Any other payload is
                // ignored.
                if (obj == null) {
                    if (filterOnline) {
                        //开始进行获取我的设备列表并在线过滤的操作
                        XLinkDeviceManager.getInstance().syncSubscribedDevices();
                    } else {
                        XLinkDeviceManager.getInstance().syncAllDevices();
                    }
                } else {
                    //直接重新加载一遍设备
                    if (obj instanceof List) {
                        // The element type is derived from the list by CommonUtil; a list of other
                        // types is skipped without a log.
                        Class<?> valueType = CommonUtil.getCollectionValueType(obj);
                        if (CoreDeviceContact.XLinkDeviceReader.class.isAssignableFrom(valueType)) {
                            XLog.d(TAG, "device online state changed and from subscribed device list,needn't request subscribed device again");
                            List deviceReaders = (List) obj;
                            XLinkDeviceManager.getInstance().updateSubscribedDevices(deviceReaders);
                        }
                    }
                }
            }
            break;
            //release局域网未连接的Task
            case 300: {
                // These tag-based cases cast the payload straight to String, so a non-String
                // payload throws ClassCastException.
                final String deviceTag = (String) message.getObj();
                XLinkDeviceManager.getInstance().releaseDevice(deviceTag, false);
            }
            break;
            //关闭设备直连连接
            case 204: {
                final String deviceTag = (String) message.getObj();
                // An unknown tag is ignored here and in the connect case below.
                final XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
                if (innerDevice != null) {
                    XLinkDeviceManager.getInstance().disconnectInnerDevice(innerDevice);
                }
            }
            break;
            //开启设备直连连接
            case 203: {
                final String deviceTag = (String) message.getObj();
                final XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
                if (innerDevice != null) {
                    XLinkDeviceManager.getInstance().connectInnerDevice(innerDevice);
                }
            }
            break;
            //处理遗留需要上传的配网信息
            case XLinkDeviceManager.MSG_UPLOAD_PAIRING_INFO: {
                //开始进行配网信息的上传
                XLog.d(TAG, "try uploading pairing info on background");
                // The whole pass holds the collection's lock. Only tags with no inner device are
                // removed. Tags whose upload was enqueued, or whose conditions are not yet met,
                // stay for a later pass.
                synchronized (XLinkDeviceManager.getInstance().pairingUploadTags) {
                    Iterator<String> iterator = XLinkDeviceManager.getInstance().pairingUploadTags.iterator();
                    while (iterator.hasNext()) {
                        final String deviceTag = iterator.next();
                        final XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceTag);
                        if (innerDevice != null) {
                            final int deviceId = innerDevice.getDeviceId();
                            final int uid = XLinkUserManager.getInstance().getUid();
                            PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(innerDevice.getMacAddress());
                            // Upload needs a pairing session found by the device's MAC address, a
                            // positive device id and a positive user id. For example, a device
                            // whose id is still 0 is skipped this time but kept.
                            if (pairingSession != null && deviceId > 0 && uid > 0) {
                                //已经拿到DeviceId并且配网信息合法，开始进行上传
                                XLinkHttpProxy.getInstance().setDeviceSubscribedInfo(uid, deviceId, pairingSession).enqueue(new PairingInfoUploadCallback(deviceTag));
                            }
                        } else {
                            //设备无效的话，会直接清除需要配网上传的操作；
                            iterator.remove();
                        }
                    }
                }
            }
            break;
            case XLinkDeviceManager.MSG_NOTIFY_DEVICE_CHANGED: {
                // Listeners are told only when the payload is a DeviceChangeEvent, at least one
                // listener exists, and the event's tag still resolves to an inner device.
                if (DeviceChangeEvent.class.isInstance(message.getObj())
                        && XLinkDeviceManager.getInstance().deviceStateListeners.size() != 0) {
                    final DeviceChangeEvent deviceChangeEvent = (DeviceChangeEvent) message.getObj();
                    XLog.d(TAG, null, "notify device subscribed state changed:", deviceChangeEvent);
                    final XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(deviceChangeEvent.deviceTag);
                    if (innerDevice != null) {
                        for (XLinkDeviceStateListener l : XLinkDeviceManager.getInstance().deviceStateListeners) {
                            l.onDeviceChanged(innerDevice, deviceChangeEvent.getEvent());
                        }
                    }
                }
            }
            break;
        }
        return true;
    }
}
