/*
 * Static helpers that turn PacketAction models into bytes and read ParseAction models back out of
 * ByteBuffers. Serialization sizes a buffer from getPacketLength and lets each model write its own
 * fields. Parsing creates models by reflection and lets each one read its own fields; the list
 * variants repeat this until a count is reached or the buffer ends. The length helpers sum
 * getPacketLength over several models, so a shared buffer can be sized before the models are
 * written into it in order with packetModel2Buffer.
 */
package cn.aldevia.sdk.core.java.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据帧序列化和反序列化Action管理
 */

public class ModelActionManager {
    /**
     * 序列化数据帧
     */
    public static byte[] packetModel2Bytes(PacketAction packetAction) {
        byte[] frameDataBytes;
        try {
            // The buffer holds exactly the length the model reports, so array() returns the whole
            // frame. If packet writes fewer bytes, the tail stays zero.
            ByteBuffer buffer = ByteBuffer.allocate(packetAction.getPacketLength());
            packetModel2Buffer(buffer, packetAction);
            frameDataBytes = buffer.array();
            return frameDataBytes;
        } catch (BufferUnderflowException e) {
            // On underflow the caller gets an empty array, not null.
            e.printStackTrace();
        }
        return ByteUtil.EMPTY_BYTES;
    }

    public static void packetModel2Buffer(ByteBuffer buffer, PacketAction packetAction) {
        // Null models are skipped silently, here and in the list and varargs forms.
        if (packetAction == null) {
            return;
        }
        packetAction.packet(buffer);
    }

    public static void packetModel2Buffer(ByteBuffer buffer, List<? extends PacketAction> packetAction) {
        if (packetAction == null || packetAction.size() <= 0) {
            return;
        }
        for (PacketAction action : packetAction) {
            if (action == null) {
                continue;
            }
            action.packet(buffer);
        }
    }

    public static void packetModel2Buffer(ByteBuffer buffer, PacketAction... packetAction) {
        if (packetAction == null || packetAction.length <= 0) {
            return;
        }
        for (PacketAction action : packetAction) {
            if (action == null) {
                continue;
            }
            action.packet(buffer);
        }
    }

    /**
     * 解析数据帧
     */
    public static <T extends ParseAction> T parseBytes(Class<T> clazz, byte[] payload) {
        try {
            // Any underflow while a model reads its fields is caught here. The payload is logged
            // as hex, and null is returned.
            return parseBuffer(clazz, ByteBuffer.wrap(payload));
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
            XLog.e("Model", null, "parse bytes to be model fail: ", clazz.getSimpleName(), "-->", ByteUtil.bytesToHex(payload));
        }
        return null;
    }

    public static <T extends ParseAction> T parseBuffer(Class<T> clazz, ByteBuffer buffer) throws BufferUnderflowException {
        // An empty buffer yields null without creating a model.
        if (buffer.hasRemaining()) {
            try {
                // Needs an accessible no-argument constructor. Instantiation failures are printed
                // and give null.
                T model = clazz.newInstance();
                model.parse(buffer);
                return model;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static <T extends ParseAction> List<T> parseBuffer2List(Class<T> clazz, ByteBuffer buffer) throws BufferUnderflowException {
        // Parses models back to back until the buffer is exhausted or a model comes back null. An
        // empty buffer gives null rather than an empty list.
        if (buffer.hasRemaining()) {
            List<T> list = new ArrayList<>();
            while (buffer.hasRemaining()) {
                T action = parseBuffer(clazz, buffer);
                if (action != null) {
                    list.add(action);
                } else {
                    break;
                }
            }
            return list;
        }
        return null;
    }

    public static <T extends ParseAction> List<T> parseBuffer(Class<T> clazz, ByteBuffer buffer, int count) throws BufferUnderflowException {
        // Reads at most count models and stops early when the buffer runs out. A count of zero or
        // less, or an empty buffer, gives null.
        if (buffer.hasRemaining() && count > 0) {
            List<T> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                if (!buffer.hasRemaining()) {
                    break;
                }
                T action = parseBuffer(clazz, buffer);
                if (action != null) {
                    list.add(action);
                }
            }
            return list;
        }
        return null;
    }

    public static <T extends ParseAction> List<T> parseBuffer(Class<T> clazz, ByteBuffer buffer, byte count) {
        // The count byte is converted by ByteUtil.byteToInt before the int overload is called.
        return parseBuffer(clazz, buffer, ByteUtil.byteToInt(new byte[]{count}));
    }

    public static int getPacketListLength(PacketAction... packetActions) {
        int packetLen = 0;
        if (packetActions != null && packetActions.length > 0) {
            for (PacketAction action : packetActions) {
                if (action == null) {
                    continue;
                }
                // The total is the sum of each model's full frame length, with nulls counting as
                // zero.
                packetLen += action.getPacketLength();
            }
        }
        return packetLen;
    }

    public static int getPacketListLength(List<? extends PacketAction> packetActions) {
        int packetLen = 0;
        if (packetActions != null && packetActions.size() > 0) {
            for (PacketAction action : packetActions) {
                if (action == null) {
                    continue;
                }
                packetLen += action.getPacketLength();
            }
        }
        return packetLen;
    }
}
