/*
 * Static helpers that read a device's pairing, handshake and plain session state from the
 * XLinkCoreDeviceManager singleton by device tag, returning neutral defaults (false, 0, null or
 * empty bytes) when no session exists or a validity check fails. Each call looks the session up
 * again, so results reflect whatever the manager holds at that moment. The class also builds an
 * XLinkCoreDevice from a device info response packet, and converts between the bracketed
 * "[mac:pid]" device tag and its mac and pid parts.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.model.local.DeviceInfoResponsePacket;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;

/**
 * 物联网通用协议设备工具类
 *
 */
public class CoreDeviceHelper {
    /**
     * Returned by separateMacAndPidFromDeviceTag when the tag fails its format check; every such
     * call gets this same array instance.
     */
    private static final String[] emptyPair = new String[]{"",""};
    /**
     * 此协助方法仅供用于设备支持的订阅类型参数解析
     * 取第一个字节,只接受0或1,其余值都按0处理
     */
    public static byte getSupportedFlag4Subscription(byte[] supportedFlag) {
        byte flag = 0;
        if (supportedFlag != null && supportedFlag.length > 0) {
            flag = supportedFlag[0];
        }
        // Only 0 and 1 pass through: {1} gives 1, while {2}, {-1}, null or an empty array all give
        // 0.
        if (flag != 0 && flag != 1) {
            flag = 0;
        }
        return flag;
    }

    /**
     * True only when the manager has a pairing session for the tag and that session reports itself
     * valid.
     */
    public static boolean isPairingSessionValid(String devTag) {
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(devTag);
        return pairingSession != null && pairingSession.isPairingSessionValid();
    }

    public static boolean isHandshakeSessionValid(String devTag) {
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(devTag);
        return pairingSession != null && pairingSession.isHandshakeSessionValid();
    }

    public static short getPairingSessionId(String devTag) {
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(devTag);
        // Returns the id whether or not the session is valid; 0 covers both "no session" and a
        // stored id of 0.
        return pairingSession != null ? pairingSession.getPairingId() : 0;
    }

    public static byte[] getPairingSessionKey(String devTag) {
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(devTag);
        // Unlike the handshake getters below, the signature is returned without checking validity.
        return pairingSession != null ? pairingSession.getPairingSignature() : ByteUtil.EMPTY_BYTES;
    }

    public static String getHandshakeSessionId(String devTag) {
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(devTag);
        // The handshake id is given only when the handshake session is valid, otherwise null.
        return (pairingSession != null && pairingSession.isHandshakeSessionValid()) ? pairingSession.getHandshakeSession().getSessionId() : null;
    }

    public static byte[] getHandshakeSessionKey(String devTag) {
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(devTag);
        return (pairingSession != null && pairingSession.isHandshakeSessionValid()) ? pairingSession.getHandshakeSession().getSessionSecretKey() : ByteUtil.EMPTY_BYTES;
    }

    public static boolean isSessionValid(String devTag) {
        SessionReadable session = XLinkCoreDeviceManager.getInstance().getReadableSession(devTag);
        return session != null && session.isSessionValid();
    }

    public static String getSessionId(String devTag) {
        SessionReadable session = XLinkCoreDeviceManager.getInstance().getReadableSession(devTag);
        // The id is gated by isSessionIdValid, while getSessionKey below returns the key whenever
        // any session exists.
        return (session != null && session.isSessionIdValid()) ? session.getSessionId() : null;
    }

    public static byte[] getSessionKey(String devTag) {
        SessionReadable session = XLinkCoreDeviceManager.getInstance().getReadableSession(devTag);
        return session != null ? session.getSessionSecretKey() : ByteUtil.EMPTY_BYTES;
    }

    /**
     * Fields map one to one: any nonzero bound byte means bound, mac bytes become hex text, and
     * encryption and key exchange types take the first byte of their packet values, so those
     * arrays must be non-empty.
     */
    public static XLinkCoreDevice parseDeviceInfo(DeviceInfoResponsePacket responsePacket) {
        XLinkCoreDevice device = new XLinkCoreDevice();
        device.setBound(responsePacket.bound != 0);
        device.setMacAddress(ByteUtil.bytesToHex(responsePacket.mac));
        device.setProductId(StringUtil.getStringEmptyDefault(responsePacket.pid));
        device.setProtocolVersion(responsePacket.protocolVersion);
        device.setMaxKeyExchangeParamLength(ByteUtil.byteToShort(responsePacket.keyExchangeMaxPParamLength.packetValue));
        device.setSuppertedEncryptType(responsePacket.encryptionMethod.packetValue[0]);
        device.setDHType(responsePacket.keyExchangeMethod.packetValue[0]);
        // Without support flags the device keeps whatever supported flag it has by default.
        if (responsePacket.supportFlags != null) {
            device.setSupportedFlag(responsePacket.supportFlags.packetValue);
        }
        return device;
    }

    public static void printPairingSession(String tag, String devTag) {
        // The session is concatenated into the message, so its toString decides the output; a
        // missing session prints "null".
        XLog.d(tag, "device " + devTag + ",pairing session:" + XLinkCoreDeviceManager.getInstance().getReadablePairingSession(devTag));
    }

    /**
     * 把设备识别串分解成为mac地址和pid
     */
    public static String[] separateMacAndPidFromDeviceTag(String deviceTag) {
        // A tag must be non-empty, longer than 3 characters, and start with '[' and end with ']'.
        if (StringUtil.isEmpty(deviceTag) || deviceTag.length() <= 3 || deviceTag.charAt(0) != '[' || deviceTag.charAt(deviceTag.length() - 1) != ']')
            return emptyPair;

        char[] chars = deviceTag.toCharArray();
        String mac = "";
        String pid = "";
        // Scans between the brackets for the first colon that is not the first inner character and
        // leaves at least two characters before ']'. For "[AB:CD]" (length 7) the colon at index 3
        // gives mac "AB" (from index 1, length 2) and pid "CD" (from index 4, length 7-2-3=2). If
        // no colon qualifies, both parts stay "".
        for (int i = 1; i < chars.length - 1; ++i) {
            if (chars[i] == ':' && i != 1 && i + 2 < chars.length - 1) {
                mac = new String(chars, 1, i - 1);
                pid = new String(chars, i + 1, chars.length - 2 - i);
                break;
            }
        }
        return new String[]{mac, pid};
    }

    /**
     * 根据mac地址和pid生成设备识别串
     */
    public static String generateDeviceTag(String mac, String pid) {
        // An empty mac or pid yields "" instead of a tag; generateDeviceTag("AB","CD") gives
        // "[AB:CD]", which separateMacAndPidFromDeviceTag splits back into "AB" and "CD".
        if (StringUtil.isEmpty(mac) || StringUtil.isEmpty(pid))
            return "";

        return "[" + mac + ":" + pid + "]";
    }

    /**
     * Only 0 counts as invalid; every other value, negatives included, is accepted.
     */
    public static boolean isInvalidDeviceId(int deviceId) {
        return deviceId == 0;
    }
}
