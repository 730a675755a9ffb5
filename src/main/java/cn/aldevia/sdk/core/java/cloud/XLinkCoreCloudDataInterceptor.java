/*
 * Routes raw cloud MQTT messages to a handler chosen by topic prefix, and turns each payload into
 * a packet model and then into a call on the CoreCloudDataListener. Every handler reads the
 * leading short as the packet type and does nothing unless it equals the one constant that handler
 * expects. Each handler returns whether it consumed the message, and the entry method logs a
 * warning for any message that was not consumed. Datapoint sync payloads are deduplicated through
 * an expiring map of MD5 keys, which is shared across calls and keeps each entry for 15 seconds.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.cloud.DeviceStatePacket;
import cn.aldevia.sdk.core.java.model.cloud.EventNotifyPacket;
import cn.aldevia.sdk.core.java.model.cloud.SubCodeStatePacket;
import cn.aldevia.sdk.core.java.model.cloud.SyncCloudPacket;
import cn.aldevia.sdk.core.java.model.cloud.SysEventPacket;
import cn.aldevia.sdk.core.java.model.cloud.TMLCloudPublishAttribute;
import cn.aldevia.sdk.core.java.model.cloud.TlvProbeCloudResult;
import cn.aldevia.sdk.core.java.mqtt.CloudDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.XLinkCoreDataDispatcher;
import cn.aldevia.sdk.core.model.XLinkCoreEventNotify;
import cn.aldevia.sdk.core.model.XLinkCoreSysEvent;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.jodah.expiringmap.ExpiringMap;

public class XLinkCoreCloudDataInterceptor implements CloudDataInterceptor{
    private static final String TAG = "XLinkCoreCloudDataInterceptor";
    /**
     * Receives every callback. Most handlers check it for null and treat the message as unhandled
     * when it is missing.
     */
    private CoreCloudDataListener listener;
    // MD5 hashes of recently notified datapoint payloads, used to drop duplicates
    private Map<String, Boolean> cache = ExpiringMap.<String, Boolean> builder()
            .expiration(15, TimeUnit.SECONDS)
            .build();

    public XLinkCoreCloudDataInterceptor(CoreCloudDataListener listener) {
        this.listener = listener;
    }

    /**
     * The prefixes are tested in else-if order, so the first match wins. "$e" has no slash, so any
     * topic starting with "$e" goes to the system event handler. "$x/" is matched only while the
     * config enables cloud probe results; otherwise such topics fall through and end up unhandled.
     * An extractId result of -1 means no device id, and the message stays unhandled.
     */
    @Override
    public boolean handleDataFromCloudDevice(int from, String topic, byte[] data) {
        boolean handled = false;
        if(topic.startsWith("$6/")){
            int deviceId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (deviceId != -1) {
                handled = handleSyncData(from, deviceId, data);
            }
        }else if(topic.startsWith("$d/")){
            int deviceId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (deviceId != -1) {
                handled = handleEventNotify(from, deviceId, data);
            }
        }else if(topic.startsWith("$a4/")){
            int deviceId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (deviceId != -1) {
                handled = handleSubCodeState(topic, deviceId, data);
            }
        }else if(topic.startsWith("$y/")){
            int deviceId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (deviceId != -1) {
                handled = handleDeviceState(from, deviceId, data);
            }
        }else if(topic.startsWith("$e")){
            handled = handleSysEvent(from, data);
        }else if (topic.startsWith("$x/")
                && XLinkCoreSDK.getInstance().getXLinkCoreConfig().isNotifyCloudProbeResult()){
            int deviceId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (deviceId != -1) {
                handled = handleProbeResult(from, deviceId, data);
            }
        }else if (topic.startsWith("$b1")){
            int deviceId = XLinkCoreDataDispatcher.getInstance().extractId(topic);
            if (deviceId != -1) {
                handled = handleTmlPublish(from, deviceId, data);
            }
        }
        // Reached for unknown prefixes, a missing device id, a wrong packet type or a missing
        // listener, and also when a sync payload is rejected as a duplicate.
        if(!handled){
            XLog.w(TAG, null, "unhandle packet of device id in topic:" , topic);
        }
        return handled;
    }


    /**
     * Datapoints are parsed only when the packet flag carries the cloud datapoint template flag.
     * The message counts as handled as soon as the type and listener check pass, even when parsing
     * fails or yields no datapoints.
     */
    private boolean handleProbeResult(int from, int deviceId, byte[] data){
        boolean handled = false;
        short packetType = ByteUtil.byteToShort(data);
        if(packetType == ProtocolConstant.PACKET_TYPE_CLOUD_PROBE_RESULT
                && listener != null){
            TlvProbeCloudResult packet = ModelActionManager.parseBytes(TlvProbeCloudResult.class, data);
            handled = true;
            List<XLinkDataPoint> datapoints = null;
            if(packet != null){
                if(XLinkDataPoint.hasCloudDpTemplateFlag(packet.flag)){
                    datapoints = XLinkDataPoint.parseDataPoints(packet.datapoints, 6);
                }
            }
            if(datapoints != null && datapoints.size() > 0){
                listener.onHandleDataPointUpdate(deviceId, datapoints);
            }
        }
        return handled;
    }


    /**
     * Unlike the other handlers, this passes the topic instead of the source to the listener. It
     * returns true only when the packet parses; a parse failure reports unhandled.
     */
    private boolean handleSubCodeState(String topic, int deviceId, byte[] data){
        boolean handled = false;
        short packetType = ByteUtil.byteToShort(data);
        if(packetType == ProtocolConstant.PACKET_TYPE_CLOUD_SUBCODE_STATE
                && listener != null){
            SubCodeStatePacket packet = ModelActionManager.parseBytes(SubCodeStatePacket.class, data);
            if (packet != null) {
                listener.onHandleCommonPacket(topic, deviceId, packet.packetType, packet);
                return true;
            }
        }
        return handled;
    }

    /**
     * Converts a device state packet into a synthetic event notify. Only stateType 1 ("online")
     * and 2 ("offline") are handled; any other state type returns false.
     */
    private boolean handleDeviceState(int from, int deviceId, byte[] data){
        boolean handled = false;
        short packetType = ByteUtil.byteToShort(data);
        if(packetType == ProtocolConstant.PACKET_TYPE_CLOUD_DEVICE_STATE
                && listener != null){
            DeviceStatePacket packet = ModelActionManager.parseBytes(DeviceStatePacket.class, data);
            if(packet != null && (packet.stateType == 1 || packet.stateType == 2)){
                handled = true;
                // For device 123 the JSON is {"device_id":123,"type":"online"}, which is 33 bytes.
                // The payload then becomes 35 bytes: a 2-byte length of 33 followed by the JSON.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("device_id", deviceId);
                jsonObject.put("type", packet.stateType == 1 ? "online" : "offline");
                byte[] payloadBytes = StringUtil.getBytes(jsonObject.toString());
                XLinkCoreEventNotify notify = new XLinkCoreEventNotify();
                notify.fromId = deviceId;
                notify.fromType = 10;
                try {
                    notify.notifyFlags = ByteUtil.setBit((byte) 0, 1, true);
                } catch (IndexOutOfBoundsException e) {
                    // the bit index is fixed and within range
                }
                notify.messageType = 5;
                // The payload is laid out as a short length prefix at offset 0 followed by the
                // JSON bytes at offset 2.
                notify.payload = new byte[payloadBytes.length + 2];
                ByteUtil.shortToByte(notify.payload, 0, (short)payloadBytes.length);
                System.arraycopy(payloadBytes, 0, notify.payload, 2, payloadBytes.length);

                listener.onHandleEventNotify(notify);
            }
        }
        return handled;
    }

    /**
     * The message counts as handled once the packet type matches. A null parse, failed
     * decompression or empty text produces no notification.
     */
    private boolean handleTmlPublish(int from, int deviceId, byte[] data){
        boolean handled = false;
        short packetType = ByteUtil.byteToShort(data);
        if (packetType == ProtocolConstant.PACKET_TYPE_CLOUD_THING_PUBLISH_ATTRIBUTE) {
            TMLCloudPublishAttribute packet = ModelActionManager.parseBytes(TMLCloudPublishAttribute.class, data);
            handled = true;
            if (packet != null) {
                String jsonString = null;
                // Gzip payloads are decompressed into text; otherwise the bytes are read directly
                // as a string.
                if (packet.isGzipCompactionAlgorithm()) {
                    try {
                        jsonString = StringUtil.getStringWithGzip(packet.dataPayload);
                    } catch (IOException e) {
                        // jsonString stays null here, so the empty check below skips the
                        // notification.
                        XLog.d(TAG, null, "uncompress string with gzip fail -->", ByteUtil.bytesToHex(packet.dataPayload));
                    }
                } else {
                    jsonString = StringUtil.getStringEmptyDefault(packet.dataPayload);
                }
                if (!StringUtil.isEmpty(jsonString)) {
                    XLinkTMLNotify notify = new XLinkTMLNotify();
                    // The device tag is looked up from the SDK by device id. It is set alongside
                    // the id, type 1 and source 2.
                    notify.setDeviceTag(XLinkCoreSDK.getInstance().getDeviceTagByDeviceId(deviceId));
                    notify.setDeviceId(deviceId);
                    notify.setType(1);
                    notify.setContent(jsonString);
                    notify.setFromSource(2);
                    listener.onHandleTMLDataNotify(notify);
                }
            }
        }
        return handled;
    }

    /**
     * Only packets that carry datapoints lead to a callback. Unless the config asks to notify
     * every update, a payload whose MD5 is already cached within the last 15 seconds is dropped.
     */
    private boolean handleSyncData(int from, int deviceId, byte[] data){
        boolean handled = false;
        short packetType = ByteUtil.byteToShort(data);
        if(packetType == ProtocolConstant.PACKET_TYPE_CLOUD_SYNC
                && listener != null){
            SyncCloudPacket packet = ModelActionManager.parseBytes(SyncCloudPacket.class, data);
            handled = true;
            if(packet != null){
                if(packet.hasDataPoint()){
                    final byte[] payload = packet.payload;
                    if(!XLinkCoreSDK.getInstance().getXLinkCoreConfig().isNotifyAllUpdateEvent()) {
                        if (isInCache(payload)) {
                            XLog.d(TAG, "cloud listener has cache for datapoints and do nothing");
                            // A duplicate returns false rather than true, so the entry method also
                            // logs it as unhandled.
                            return false;
                        }
                    }
                    // The hash is stored even when notify-all is on, so duplicate detection works
                    // as soon as that setting is turned off.
                    putInCache(payload);
                    List<XLinkDataPoint> datapoints = XLinkDataPoint.parseDataPoints(payload, CoreConstant.FROM_CLOUD);
                    // An empty datapoint list means nothing changed, so the listener is not
                    // called.
                    if (datapoints.size() > 0) {
                        listener.onHandleDataPointUpdate(deviceId, datapoints);
                    }
                }
            }
        }
        return handled;
    }

    /**
     * Counts as handled once the type and listener check pass. Only a parsed packet with a
     * non-empty payload is forwarded, with its fields copied one to one.
     */
    private boolean handleEventNotify(int from, int deviceId, byte[] data){
        boolean handled = false;
        short packetType = ByteUtil.byteToShort(data);
        if(packetType == ProtocolConstant.PACKET_TYPE_CLOUD_NOTIFY_EVENT
                && listener != null){
            handled = true;
            EventNotifyPacket packet = ModelActionManager.parseBytes(EventNotifyPacket.class, data);
            byte[] payload = (packet != null) ? packet.payload : null;
            if(payload != null && payload.length != 0){
                XLinkCoreEventNotify notify = new XLinkCoreEventNotify();
                notify.messageType = packet.msgType;
                notify.payload = packet.payload;
                notify.fromId = packet.fromId;
                notify.fromType = packet.fromType;
                notify.notifyFlags = packet.notifyFlags;
                listener.onHandleEventNotify(notify);
            }
            // Also runs when parsing failed, in which case it logs "null".
            XLog.d(TAG, "handleCloudEventFromCloudDevice: " + packet);
        }
        return handled;
    }

    /**
     * Forwards only the event type and payload. A null parse still counts as handled.
     */
    private boolean handleSysEvent(int from, byte[] data){
        boolean handled = false;
        short packetType = ByteUtil.byteToShort(data);
        if(packetType == ProtocolConstant.PACKET_TYPE_CLOUD_SYS_EVENT
                && listener != null){
            handled = true;
            SysEventPacket packet = ModelActionManager.parseBytes(SysEventPacket.class, data);
            if (packet != null) {
                XLinkCoreSysEvent sysEvent = new XLinkCoreSysEvent();
                sysEvent.eventType = packet.eventType;
                sysEvent.eventPayload = packet.eventPayload;
                listener.onHandleSysEvent(sysEvent);
                XLog.d(TAG, "handleSysEventFromCloudDevice: " + packet.toString());
            }
        }
        return handled;
    }

    /**
     * Must build its key exactly as putInCache does, from the MD5 digest turned into a string, or
     * lookups would never hit.
     */
    private boolean isInCache(byte[] bytes){
        String hash = StringUtil.getStringEmptyDefault(ByteUtil.digestMD5(bytes));
        return cache.containsKey(hash);
    }

    private void putInCache(byte[] bytes){
        byte[] bytesHash = ByteUtil.digestMD5(bytes);
        // A null digest stores nothing, so the same payload would not be treated as a duplicate
        // later.
        if(bytesHash != null) {
            String hashStringKey = StringUtil.getStringEmptyDefault(bytesHash);
            cache.put(hashStringKey, true);
        }else{
            XLog.d(TAG, "putBytesForCache data is null");
        }
    }
}
