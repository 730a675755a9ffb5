/*
 * Relays thing-model attribute notifications that devices report to registered listeners on a
 * handler thread. dispatchNotify looks up the device by the notification's device tag, wraps both
 * in a message and posts it. The handler installed by init then calls each listener in
 * registration order. init must run before dispatchNotify, because the handler is only created
 * there.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XLooperable;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.handler.XMsgHandleAction;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.v5.listener.XLinkDeviceTMLListener;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备端通过xlink core上报的属性信息，通过device_tag来识别，提供监听回调接口
 */
public class XLinkDeviceTMLManager {

    private static final String TAG = "XLinkDeviceTMLManager";

    private static final int MSG_DEVICE_TML_UPDATE = 110;

    private XHandlerable handler;
    /**
     * Copy-on-write, so listeners can be added or removed while the handler thread iterates.
     */
    private List<XLinkDeviceTMLListener> listeners = new CopyOnWriteArrayList<>();


    private XLinkDeviceTMLManager() {
    }

    private static final class Holder {
        private static final XLinkDeviceTMLManager INSTANCE = new XLinkDeviceTMLManager();
    }

    public static XLinkDeviceTMLManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(XLooperable looperable) {
        handler = XLinkHandlerHelper.getInstance().getHandlerable(looperable);
        handler.setXHandleMsgAction(new XMsgHandleAction() {
            @Override
            public boolean handleMessage(XHandlerable xHandlerable, XMessageable xMessageable) {
                XLinkDeviceTMLManager manager = XLinkDeviceTMLManager.getInstance();

                switch (xMessageable.getMsgId()) {
                    case MSG_DEVICE_TML_UPDATE:
                        MsgObject object = (MsgObject) xMessageable.getObj();

                        XLog.d(TAG, null, "device TML notify update for ", object.notify.getDeviceTag(),
                                " content = ", object.notify.getContent());


                        // Every listener gets the same device and notification objects.
                        for (XLinkDeviceTMLListener listener : manager.listeners) {
                            listener.onDeviceAttributePublishNotify(object.device, object.notify);
                        }
                        break;
                }

                return false;
            }
        });
        XLinkHandlerHelper.getInstance().prepareLooperable(handler, handler.getXLooper());
    }

    /**
     * Only listeners are cleared; the handler stays bound, so later notifications are still posted
     * but reach no one.
     */
    public void deinit() {
        listeners.clear();
    }

    public void addListener(XLinkDeviceTMLListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(XLinkDeviceTMLListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * The device is resolved at dispatch time, not when the message is handled.
     */
    public void dispatchNotify(XLinkTMLNotify notify) {
        XLinkDeviceManager deviceManager = XLinkDeviceManager.getInstance();

        XDevice device = deviceManager.getDevice(notify.getDeviceTag());
        XMessageable msg = XLinkHandlerHelper.getInstance().getMessageable(
                MSG_DEVICE_TML_UPDATE, new MsgObject(device, notify));
        handler.sendXMessage(msg);
    }

    private static class MsgObject {
        public XDevice device;
        public XLinkTMLNotify notify;

        MsgObject(XDevice device, XLinkTMLNotify notify) {
            this.device = device;
            this.notify = notify;
        }
    }
}
