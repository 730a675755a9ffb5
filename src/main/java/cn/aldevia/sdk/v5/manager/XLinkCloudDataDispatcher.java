/*
 * Routes cloud MQTT payloads to SDK managers. Event notifications are queued as MSG_EVENT_NOTIFY
 * on a handler bound to the looper given to the constructor. There they are turned into
 * EventNotify objects before reaching the cloud manager's listeners. Data points, TML
 * notifications and system events are handled at once on the caller's thread. The constructor
 * installs HandlerAction and prepares the looper before any dispatch can happen.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XLooperable;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.handler.XMsgHandleAction;
import cn.aldevia.sdk.core.model.KickOffPacket;
import cn.aldevia.sdk.core.model.KickOffPacketPacketParser;
import cn.aldevia.sdk.core.model.XLinkCoreEventNotify;
import cn.aldevia.sdk.core.model.XLinkCoreSysEvent;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.Arrays;
import java.util.List;

public class XLinkCloudDataDispatcher {

    private static final String tag = "XLinkCloudDataDispatcher";

    private static final int MSG_EVENT_NOTIFY = 0x65;
    private static final int MSG_DATA_NOTIFY = 0x66;


    private XHandlerable handler;

    public XLinkCloudDataDispatcher(XLooperable looperable) {
        handler = XLinkHandlerHelper.getInstance().getHandlerable(looperable);
        handler.setXHandleMsgAction(new HandlerAction());
        XLinkHandlerHelper.getInstance().prepareLooperable(handler, handler.getXLooper());
    }

    
    /**
     * pushType is only logged. An update for a tag the device manager does not know is dropped,
     * and dataPoints must be non-null because it is logged first.
     */
    public void dispatchDataPointUpdate(int pushType, String deviceTag, List<XLinkDataPoint> dataPoints) {
        XLog.d(tag, "handleCloudSyncFromCloud dispatcher device id = " + pushType + " with dps = " + Arrays.toString(dataPoints.toArray()));
        XDevice device = XLinkDeviceManager.getInstance().getDevice(deviceTag);
        if (device != null) {
            XLinkDataPointManager.getInstance().updateDataPoints(device, CoreConstant.FROM_CLOUD, dataPoints);
        }
    }

    public void dispatchEventNotify(final XLinkCoreEventNotify eventNotify) {
        // A null notify is dropped; otherwise the object itself rides in the message and is read
        // back in HandlerAction.
        if (eventNotify != null) {
            final XMessageable msg = XLinkHandlerHelper.getInstance().getMessageable(MSG_EVENT_NOTIFY, eventNotify);
            handler.sendXMessage(msg);
        }

    }

    public void dispatchTMLNotify(final XLinkTMLNotify notifyTML) {
        if (notifyTML != null) {
            XLinkDeviceTMLManager.getInstance().dispatchNotify(notifyTML);
        }

    }

    public void dispatchSysEvent(XLinkCoreSysEvent sysEvent) {
        // Only event type 5 whose payload parses to a packet with reason 1 triggers
        // singleSignKickOff; anything else is ignored. sysEvent itself must be non-null.
        if (sysEvent.matchEventType(5)) {
            KickOffPacket packet = KickOffPacketPacketParser.parse(sysEvent.eventPayload);
            if (packet != null && packet.reason == 1) {
                XLog.d(tag, "[warning]-------- recv cloud kick off event: " + ByteUtil.bytesToHex(sysEvent.eventPayload));
                XLinkUserManager.getInstance().singleSignKickOff();
            }
        }
    }

    private static class HandlerAction implements XMsgHandleAction {

        @Override
        public boolean handleMessage(XHandlerable handler, XMessageable msg) {
            // Copies the five fields of the core notify into an app-level EventNotify. Every
            // message, whatever its id, is reported as handled.
            if (msg.getMsgId() == MSG_EVENT_NOTIFY) {
                XLinkCoreEventNotify eventNotify = (XLinkCoreEventNotify) msg.getObj();
                EventNotify notify = new EventNotify();
                notify.messageType = eventNotify.messageType;
                notify.payload = eventNotify.payload;
                notify.fromType = eventNotify.fromType;
                notify.fromId = eventNotify.fromId;
                notify.notifyFlags = eventNotify.notifyFlags;

                // the first two bytes of the payload hold the length of the text that follows
                short notifyType = ByteUtil.byteToShort(notify.payload);
                XLog.d(tag, "EventNotify:" + StringUtil.getStringEmptyDefault(notify.payload, 2, notifyType));
                XLinkCloudConnectionManager.getInstance().handleEventNotify(notify);
            }
            return true;
        }
    }
}
