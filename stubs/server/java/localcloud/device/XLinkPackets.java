// Stand-in for the app's cloud (a server that commands devices): the cloud packets of the SDK's MQTT link (type, length, fields): data points, a gateway's unpair request, thing-model service invokes.
package localcloud.device;

import localcloud.store.HomeStore.DataPoint;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class XLinkPackets {

    static final short SYNC = 0x06, EVENT_NOTIFY = 0x0D, SET = 0x07, SET_RESULT = 0x08, GET = 0x09, GET_RESULT = 0x0A;
    static final short PROBE = 0x20, PROBE_RESULT = 0x21, DEVICE_STATE = 0x22;
    static final short UNPAIR = 24, UNPAIR_RESULT = 25, PASSTHROUGH = 26, PASSTHROUGH_RESULT = 28;
    static final short SERVICE_RESULT = 0x35;

    /** A request from the app: its type, message id and (set) data points or (probe) indexes. */
    static final class Request {
        short type;
        short msgId;
        List<DataPoint> dataPoints = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        /** (unpair) the sub-device's mac and product id. */
        String mac;
        String productId;
        /** (service invoke) its JSON content. */
        String json;
    }

    private XLinkPackets() {
    }

    static Request parse(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);
        Request r = new Request();
        r.type = b.getShort();
        int len = b.getShort() & 0xFFFF;
        r.msgId = b.getShort();
        byte flag = b.get();
        if (r.type == SET) {
            int used = 3;
            if ((flag & 0x80) != 0) {
                int nameLen = b.getShort() & 0xFFFF;
                b.position(b.position() + nameLen);
                used += 2 + nameLen;
            }
            byte[] payload = new byte[Math.min(len - used, b.remaining())];
            b.get(payload);
            r.dataPoints = parseDataPoints(payload);
        } else if (r.type == PROBE) {
            int count = b.get() & 0xFF;
            for (int i = 0; i < count && b.hasRemaining(); i++) {
                r.indexes.add(b.get() & 0xFF);
            }
        }
        return r;
    }

    /** A passthrough (26) holding an unpair request (24): timestamp, message id, mac and product id with a byte of length each; null for another request. */
    static Request parseUnpair(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);
        if (b.getShort() != PASSTHROUGH || b.getShort(4) != UNPAIR) {
            return null;
        }
        b.position(12);
        Request r = new Request();
        r.type = UNPAIR;
        r.msgId = b.getShort();
        byte[] mac = new byte[b.get() & 0xFF];
        b.get(mac);
        byte[] pid = new byte[b.get() & 0xFF];
        b.get(pid);
        r.mac = new String(mac, StandardCharsets.UTF_8);
        r.productId = new String(pid, StandardCharsets.UTF_8);
        return r;
    }

    /** A thing-model service invoke (0x34): flag, message id, a length-prefixed JSON content (not gzipped). */
    static Request parseService(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);
        Request r = new Request();
        r.type = b.getShort();
        b.position(5);
        r.msgId = b.getShort();
        byte[] json = new byte[b.getShort() & 0xFFFF];
        b.get(json);
        r.json = new String(json, StandardCharsets.UTF_8);
        return r;
    }

    /** index (1 byte), short of type (top 4 bits) and length (low 12 bits), value. */
    static List<DataPoint> parseDataPoints(byte[] data) {
        List<DataPoint> list = new ArrayList<>();
        ByteBuffer b = ByteBuffer.wrap(data);
        while (b.remaining() >= 3) {
            int index = b.get() & 0xFF;
            int typeAndLen = b.getShort() & 0xFFFF;
            int len = typeAndLen & 0x0FFF;
            if (len > b.remaining()) {
                break;
            }
            byte[] value = new byte[len];
            b.get(value);
            list.add(new DataPoint(index, typeAndLen >> 12, value));
        }
        return list;
    }

    static byte[] dataPoints(Collection<DataPoint> dps) {
        int len = 0;
        for (DataPoint dp : dps) {
            len += 3 + dp.value.length;
        }
        ByteBuffer b = ByteBuffer.allocate(len);
        for (DataPoint dp : dps) {
            b.put((byte) dp.index).putShort((short) ((dp.type << 12) | (dp.value.length & 0x0FFF))).put(dp.value);
        }
        return b.array();
    }

    private static ByteBuffer header(short type, int payloadLen) {
        return ByteBuffer.allocate(4 + payloadLen).putShort(type).putShort((short) payloadLen);
    }

    static byte[] setResult(short msgId, int ret) {
        return header(SET_RESULT, 3).putShort(msgId).put((byte) ret).array();
    }

    /** ret 0, flag 0x40 (data points follow). */
    static byte[] getResult(short msgId, byte[] dps) {
        return header(GET_RESULT, 4 + dps.length).putShort(msgId).put((byte) 0).put((byte) 0x40).put(dps).array();
    }

    /** flag 0x80: data points in template form, which the SDK parses. */
    static byte[] probeResult(short msgId, byte[] dps) {
        return header(PROBE_RESULT, 3 + dps.length).putShort(msgId).put((byte) 0x80).put(dps).array();
    }

    /** data flag 0x40: data points follow. */
    static byte[] sync(byte[] dps) {
        return header(SYNC, 1 + dps.length).put((byte) 0x40).put(dps).array();
    }

    /** An event notice from the server: from type 1, string flag, a length-prefixed JSON body. */
    static byte[] eventNotify(int messageType, byte[] json) {
        return header(EVENT_NOTIFY, 10 + json.length).put((byte) 1).putInt(0).putShort((short) messageType).put((byte) 0x80)
                .putShort((short) json.length).put(json).array();
    }

    /** An unpair result (25: timestamp, message id, ret 0 for success) in a passthrough answer (28). */
    static byte[] unpairResult(short msgId, int ret) {
        byte[] result = header(UNPAIR_RESULT, 7).putInt((int) (System.currentTimeMillis() / 1000)).putShort(msgId).put((byte) ret).array();
        return header(PASSTHROUGH_RESULT, result.length).put(result).array();
    }

    /** The answer to a service invoke: flag 0, message id, a length-prefixed JSON content. */
    static byte[] serviceResult(short msgId, String json) {
        byte[] content = json.getBytes(StandardCharsets.UTF_8);
        return header(SERVICE_RESULT, 5 + content.length).put((byte) 0).putShort(msgId).putShort((short) content.length).put(content).array();
    }

    /** state type 1 online, 2 offline, no payload. */
    static byte[] deviceState(boolean online) {
        return header(DEVICE_STATE, 4).putShort((short) (online ? 1 : 2)).putShort((short) 0).array();
    }
}
