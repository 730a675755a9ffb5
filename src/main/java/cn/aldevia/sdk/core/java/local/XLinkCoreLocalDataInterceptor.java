/*
 * Routes MQTT messages from local devices by topic suffix. For each handled suffix, the session id
 * is taken from the topic, the payload is decrypted with that session (except for disconnect,
 * which is read as is), and the first two bytes must match the expected packet type before
 * parsing. Sync packets become data point lists and event packets become device event lists, both
 * passed to the listener. Disconnect packets make the device manager drop the client. Unless the
 * config asks for every update, identical sync packets within 15 seconds are dropped, using an
 * expiring map keyed by MD5.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.local.DisconnectPacket;
import cn.aldevia.sdk.core.java.model.local.EventPacket;
import cn.aldevia.sdk.core.java.model.local.SyncPacket;
import cn.aldevia.sdk.core.java.model.local.TMLAttributePublishPacket;
import cn.aldevia.sdk.core.java.model.local.TMLEventReportPacket;
import cn.aldevia.sdk.core.java.mqtt.LocalDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.XLinkCoreDataDispatcher;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkDeviceEvent;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.jodah.expiringmap.ExpiringMap;

public class XLinkCoreLocalDataInterceptor implements LocalDataInterceptor {

    private static final String TAG = "XLinkCoreLocalDataHandler";
    /**
     * Keys are MD5 digests of decrypted sync packets. Each entry expires 15 seconds after it is
     * put, so a repeat is suppressed only within that window.
     */
    private Map<String, Boolean> dataCache = ExpiringMap.builder().expiration(15, TimeUnit.SECONDS).build();

    /**
     * When this is null, the handlers still consume matching packets but notify no one.
     */
    private CoreLocalDataListener listener;

    public XLinkCoreLocalDataInterceptor(CoreLocalDataListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean handleDataFromLocalDevice(String topic, byte[] data) {
        XLog.d(TAG, null, "handleDataFromLocalDevice receive topic = ", topic, " with data = ", ByteUtil.bytesToHex(data));
        boolean result;
        if (topic.endsWith("/datapoint/sync")) {
            // In every branch, a topic with no extractable session id yields false and is logged
            // below.
            String sessionId = XLinkCoreDataDispatcher.getInstance().extractSession(topic);
            if (!StringUtil.isEmpty(sessionId)) {
                result = handleLocalSyncFromDevice(sessionId, decrpyData(sessionId, data));
            } else {
                result = false;
            }
        } else if (topic.endsWith("/disconnect")) {
            String sessionId = XLinkCoreDataDispatcher.getInstance().extractSession(topic);
            if (!StringUtil.isEmpty(sessionId)) {
                // The disconnect payload is type-checked without decryption.
                result = handleLocalDisconnectDevice(sessionId, data);
            } else {
                result = false;
            }
        } else if (topic.endsWith("/device/event")) {
            String sessionId = XLinkCoreDataDispatcher.getInstance().extractSession(topic);
            if (!StringUtil.isEmpty(sessionId)) {
                result = handleLocalDeviceEvent(sessionId, decrpyData(sessionId, data));
            } else {
                result = false;
            }
        } else if (topic.endsWith("/thing/attribute/publish") ||
                topic.endsWith("/thing/event/report") ||
                topic.endsWith("/thing/service/invoke") ||
                topic.endsWith("/thing/service/invoke/result")) {
            // All four thing-model suffixes share one handler, which reads the packet type from
            // the decrypted bytes.
            String sessionId = XLinkCoreDataDispatcher.getInstance().extractSession(topic);
            if (!StringUtil.isEmpty(sessionId)) {
                result = handleLocalThingModel(sessionId, decrpyData(sessionId, data));
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        // The warning covers unknown topics and packets the handlers declined, not only a missing
        // session id.
        if (!result) {
            XLog.w(TAG, null, "invalid topic device session id: ", topic);
        }
        return result;
    }

    protected boolean handleLocalThingModel(String sessionId, byte[] data) {
        short resourceType = ByteUtil.byteToShort(data);
        switch (resourceType) {
            case ProtocolConstant.PACKET_TYPE_LOCAL_THING_MODEL_ATTRIBUTE_PUBLISH:
                TMLAttributePublishPacket attributePublishPacket = ModelActionManager.parseBytes(TMLAttributePublishPacket.class, data);
                break;
            case ProtocolConstant.PACKET_TYPE_LOCAL_THING_MODEL_EVENT_REPORT:
                TMLEventReportPacket eventReportPacket = ModelActionManager.parseBytes(TMLEventReportPacket.class, data);
                break;
        }
        return false;
    }

    protected boolean handleLocalDeviceEvent(String sessionId, byte[] payload) {
        // A null payload or another packet type returns false. A matching type returns true even
        // when parsing yields nothing or no listener is set, so the message counts as consumed.
        if (payload != null && ByteUtil.byteToShort(payload) == ProtocolConstant.PACKET_TYPE_LOCAL_DEVICE_EVENT) {
            EventPacket packet = ModelActionManager.parseBytes(EventPacket.class, payload);
            if (packet != null && packet.events != null && listener != null) {
                List<XLinkDeviceEvent> list = new ArrayList<>();
                // Each TLV frame maps one to one onto an event carrying its type, length and
                // value.
                for (TLVFrameNewPacket frame : packet.events) {
                    list.add(new XLinkDeviceEvent(frame.packetType, frame.packetLen, frame.packetValue));
                }
                listener.onHandleDeviceEvent(sessionId, list);
            }
            return true;
        }
        return false;
    }

    protected boolean handleLocalDisconnectDevice(String sessionId, byte[] payload) {
        if (ByteUtil.byteToShort(payload) == ProtocolConstant.PACKET_TYPE_LOCAL_DISCONNECT) {
            DisconnectPacket packet = ModelActionManager.parseBytes(DisconnectPacket.class, payload);
            XLog.d(TAG, null, "client request disconnect = ", sessionId, " for reason = ", packet.reason);
            // The packet's reason code goes to the device manager along with the session id, which
            // serves as the client id.
            XLinkCoreDeviceManager.getInstance().disconnectDeviceByClientId(packet.reason, sessionId);
            return true;
        }
        return false;
    }

    protected boolean handleLocalSyncFromDevice(String sessionId, byte[] payload) {
        if (payload != null && ByteUtil.byteToShort(payload) == ProtocolConstant.PACKET_TYPE_LOCAL_SYNC) {
            SyncPacket packet = ModelActionManager.parseBytes(SyncPacket.class, payload);
            if (packet != null && packet.hasDataPoint()) {
                byte[] stream = packet.payload;
                // The duplicate check hashes the whole decrypted packet, not just the data point
                // stream, so two packets that differ in any header byte are both delivered.
                if (!XLinkCoreSDK.getInstance().getXLinkCoreConfig().isNotifyAllUpdateEvent()) {
                    // 如果 配置 不为通知所有事件，则需要丢弃重复的数据
                    if (isDataCached(payload)) {
                        // 忽略此重复数据
                        return false;
                    }
                    // Caching on first sight means a second identical packet within 15 seconds
                    // makes this handler return false, which the caller then logs as a warning.
                    cacheData(payload);
                }
                List<XLinkDataPoint> list = XLinkDataPoint.parseDataPoints(stream, CoreConstant.FROM_LOCAL);
                // An empty parse result is not reported, but the packet still counts as handled.
                if (list.size() != 0 && listener != null) {
                    listener.onHandleDataPointUpdate(sessionId, list);
                }
            }
            return true;
        }
        return false;
    }

    protected byte[] decrpyData(String sessionId, byte[] sessionPayload) {
        return XLinkCoreDataDispatcher.getInstance().decryptLocalData(sessionId, sessionPayload);
    }

    private boolean isDataCached(byte[] data) {
        // Only cacheData stores keys, and it refuses an empty one, so an empty digest string never
        // matches a cached entry.
        String key = StringUtil.getStringEmptyDefault(ByteUtil.digestMD5(data));
        return dataCache.containsKey(key);
    }

    private void cacheData(byte[] data) {
        String key = StringUtil.getStringEmptyDefault(ByteUtil.digestMD5(data));
        if (key.length() != 0) {
            dataCache.put(key, true);
        } else {
            XLog.d(TAG, "putBytesForCache data is null");
        }
    }

}
