/*
 * Runs the phone side of a soft-AP Wi-Fi provisioning handshake with a device, first over UDP and
 * then over TCP if the device asks for it. A UDP receiver on a pool thread waits for the device's
 * public-key packet and routes every framed packet (head 4, type 1, length 1, content, crc 2)
 * through handleSocketReceivePacket. That method moves the socketType state machine forward,
 * builds the next encrypted packet and sends it on another pool thread. Each send posts a timeout
 * to a main-looper handler, which resends, restarts or reports completion. Call setWifiInfo and
 * setActivateInfo before startSocketTask, because the Wi-Fi payload is built from them, and end
 * the run with stopSocketTask.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.smart.jdlink.model.EccKeyInfo;
import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.confignet.LogReport;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Handle tcp/udp packet of sub-device jdSoftAp config.

class JDSoftApSocket {
    private static final String TAG = "JDSoftApConfig";

    /**
     * Packet types in handshake order; the reply the code waits for is always the type it last
     * sent plus one, e.g. R1 (2) expects R2 (3).
     */
    private static final int SOCKET_TYPE_PUB_KEY = 1;           // 设备发送的devicePubKey数据
    private static final int SOCKET_TYPE_R1 = 2;                // App发送的R1和appPubKey数据
    private static final int SOCKET_TYPE_R2 = 3;                // 设备发送的R2数据
    private static final int SOCKET_TYPE_WIFI = 4;              // App发送的Wifi信息数据
    private static final int SOCKET_TYPE_WIFI_ACK = 5;          // 设备收到Wifi信息数据回应
    private static final int SOCKET_TYPE_WIFI_PUB_KEY = 6;      // App发送的appPubKey和Wifi信息数据
    private static final int SOCKET_TYPE_WIFI_PUB_KEY_ACK = 7;  // 设备收到appPubKey和Wifi信息数据回应

    /**
     * Four-byte marker that every packet starts with; isJDSoftApPacket compares only these bytes.
     */
    private static final byte[] SOCKET_HEAD = {0x4A, 0x59, 0x41, 0x50};
    private static final short UDP_REMOTE_PORT = 4320;
    private static final int UDP_LOCAL_PORT = 9999;
    private static final int TCP_PORT = 3000;
    /**
     * Also the fallback target when no device IP can be read from DHCP, and the target of the last
     * resend in UDP mode.
     */
    private static final String BROADCAST_ADDRESS = "255.255.255.255";  // default softAp address

    private static final int MSG_ON_COMPLETE = 1;
    private static final int MSG_SEND_TIMEOUT = 2;
    /**
     * A step is sent at most 1 + MAX_RESEND_COUNT = 3 times, 2000 ms apart, so a silent device is
     * given up on after about 6 seconds.
     */
    private static final int SEND_TIMEOUT = 2000;   // 单位毫秒
    private static final int MAX_RESEND_COUNT = 2;  // 2次重新发送

    private Context context;
    /**
     * Applied to the sockets when they are created and again whenever setNetwork is called; it
     * only has an effect on API 23 and later.
     */
    private Network network;
    private Handler handler;
    private ExecutorService threadPool;
    private DatagramSocket udpSocket;
    private Socket tcpSocket;
    private SocketCallback socketCallback;
    private InetAddress remoteAddress;
    private WifiManager.MulticastLock multicastLock;

    /**
     * 0 selects TCP and anything else selects UDP; set from the low nibble of byte 39 of the
     * device pub-key packet and left at 0 when that packet is shorter than 42 bytes.
     */
    private int tcpUdpFlag = 0;
    private String wifiSsid;
    private String wifiPassword;
    private String deviceGwUrl;
    private String deviceToken;
    private int resendCount = 0;        // 发送socket数据包重发计数
    /**
     * Last packet type sent or received; read by the reply matching in handleSocketReceivePacket
     * and by socketCompleted, and written from pool threads and the main thread.
     */
    private int socketType = 0;         // 收发socket数据类型
    /**
     * Created once and not cleared by stopSocketTask, so a restarted handshake reuses it; it is
     * both the secret in R1 and the AES key that decrypts R2.
     */
    private byte[] random32;
    /**
     * Key for the Wi-Fi payload, later used to decrypt the device's acknowledgement.
     */
    private byte[] secretKey;
    /**
     * Last packet handed to sendSocketPacket, kept so a timeout can resend it unchanged.
     */
    private byte[] sendingPacket;
    /**
     * Kept so a restart can replay the device key without waiting for the device to broadcast
     * again.
     */
    private byte[] devPubKeyPacket;

    /**
     * onComplete runs on the main looper through MSG_ON_COMPLETE; in the shown code it is only
     * ever passed true.
     */
    public interface SocketCallback {
        void onComplete(boolean success);
    }

    /**
     * SynchronousQueue with an unbounded maximum gives every task its own thread when none is
     * idle, so blocking receivers and sends run side by side; idle threads end after 60 s. The
     * handler uses the main looper, so timeouts and the callback run on the main thread.
     */
    JDSoftApSocket(Context context) {
        this.context = context;
        threadPool = new ThreadPoolExecutor(
                0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        handler = new SocketHandler(Looper.getMainLooper(), this);
    }

    /**
     * Nulls become empty strings so the ack comparison and getBytes never see null.
     */
    void setWifiInfo(String ssid, String password) {
        this.wifiSsid = ssid == null ? "" : ssid;
        this.wifiPassword = password == null ? "" : password;
    }

    /**
     * url and token are packed into the Wi-Fi payload only when both are non-null; a null value
     * also makes the matching ack check false.
     */
    void setActivateInfo(String deviceGwUrl, String deviceToken) {
        this.deviceGwUrl = deviceGwUrl;
        this.deviceToken = deviceToken;
    }

    /**
     * Rebinds sockets that already exist; sockets created later pick up the network in their
     * create methods.
     */
    void setNetwork(Network network) {
        this.network = network;
        networkBindSocket(network, udpSocket);
        networkBindSocket(network, tcpSocket);
    }

    /**
     * Resets progress and starts a new UDP receiver; random32 and the keys are kept.
     */
    void startSocketTask(SocketCallback callback) {
        this.socketCallback = callback;
        socketType = 0;
        resendCount = 0;
        sendingPacket = null;
        startUdpSocketTask();
    }

    /**
     * removeMessages(-1) drops every pending handler message, including a queued completion or
     * resend, so nothing from this run fires after a stop.
     */
    void stopSocketTask() {
        sendingPacket = null;
        closeUdpSocket();
        closeTcpSocket();
        removeMessages(-1);
        releaseMulticastLock();
    }

    /**
     * True once the Wi-Fi packet (4) has been sent or any later type is reached, so the one-shot
     * path (6) and both acks (5, 7) count as well.
     */
    boolean socketCompleted() {
        return socketType >= SOCKET_TYPE_WIFI;
    }

    /**
     * A TCP socket can only be bound before connect, so connected sockets are skipped; bind
     * failures are only logged.
     */
    private void networkBindSocket(Network network, Socket socket) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (network != null && socket != null && !socket.isConnected()) {
                    network.bindSocket(socket);
                }
            }
        } catch (IOException e) {
            JLog.e(TAG, "networkBindTcpSocket e: " + e);
        }
    }

    private void networkBindSocket(Network network, DatagramSocket socket) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (network != null && socket != null) {
                    network.bindSocket(socket);
                }
            }
        } catch (IOException e) {
            JLog.e(TAG, "networkBindUdpSocket e: " + e);
        }
    }

    private void startUdpSocketTask() {
        threadPool.execute(this::startUdpReceiver);
    }

    /**
     * Synchronized so the receiver and send threads create a single socket on fixed local port
     * 9999 with broadcast enabled; on failure udpSocket stays null and callers skip their work.
     */
    private synchronized void createUdpSocket() {
        try {
            if (udpSocket == null) {
                udpSocket = new DatagramSocket(UDP_LOCAL_PORT);
                udpSocket.setReuseAddress(true);
                udpSocket.setBroadcast(true);
                networkBindSocket(network, udpSocket);
                JLog.e(TAG, "createUdpSocket udpSocket: " + udpSocket);
            }
        } catch (Exception e) {
            JLog.e(TAG, "createUdpSocket e: " + e.toString());
            LogReport.getInstance().addExtraData("createUdpSocket e:" + e.toString());
        }
    }

    /**
     * Closing makes a blocked receive() throw; the receiver loop then sees the null field and
     * exits.
     */
    private void closeUdpSocket() {
        try {
            if (udpSocket != null) {
                udpSocket.close();
                udpSocket = null;
                JLog.e(TAG, "closeUdpSocket");
            }
        } catch (Exception e) {
            JLog.e(TAG, "closeUdpSocket e: " + e);
        }
    }

    private void startTCPSocketTask() {
        threadPool.execute(this::startTcpReceiver);
    }

    /**
     * connect blocks without an explicit timeout while holding the object lock. The target is the
     * address learned from a UDP packet, otherwise the DHCP gateway.
     */
    private synchronized void createTcpSocket() {
        try {
            if (tcpSocket == null) {
                JLog.e(TAG, "createTcpSocket address: " + getRemoteAddress());
                tcpSocket = new Socket();
                networkBindSocket(network, tcpSocket);
                tcpSocket.connect(new InetSocketAddress(getRemoteAddress(), TCP_PORT));
                JLog.e(TAG, "createTcpSocket tcpSocket: " + tcpSocket);
            }
        } catch (Exception e) {
            JLog.e(TAG, "createTcpSocket e: " + e);
        }
    }

    private void closeTcpSocket() {
        try {
            if (tcpSocket != null) {
                tcpSocket.close();
                tcpSocket = null;
                JLog.e(TAG, "closeTcpSocket");
            }
        } catch (Exception e) {
            JLog.e(TAG, "closeTcpSocket e: " + e);
        }
    }

    /**
     * Each read of up to 512 bytes is handled as one packet; the loop ends on end of stream, on
     * any exception or when the socket is gone.
     */
    private void startTcpReceiver() {
        byte[] buffer;
        int length;
        byte[] receive;
        createTcpSocket();
        while (tcpSocket != null && tcpSocket.isConnected()) {
            try {
                buffer = new byte[512];
                length = tcpSocket.getInputStream().read(buffer);
                if (length < 0) {
                    break;
                }
                if (length > 0) {
                    receive = new byte[length];
                    System.arraycopy(buffer, 0, receive, 0, length);
                    JLog.e(TAG, "tcpSocket收到数据包: " + bytes2HexStr(receive));
                    handleSocketReceivePacket(receive);
                }
            } catch (Exception e) {
                JLog.e(TAG, "tcpSocketReceiver e: " + e);
                break;
            }
        }
    }

    /**
     * Loops until closeUdpSocket sets udpSocket to null; exceptions, including the one raised by
     * closing, are logged and the loop checks the field again.
     */
    private void startUdpReceiver() {
        byte[] buffer;
        byte[] receive;
        DatagramPacket receivePacket;
        int length;
        createUdpSocket();
        acquireMulticastLock(context);
        while (udpSocket != null) {
            try {
                buffer = new byte[512];
                // receive() overwrites this packet's address and length with the sender's, which
                // is what remoteAddress is taken from.
                receivePacket = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(BROADCAST_ADDRESS), UDP_REMOTE_PORT);
                if (udpSocket != null && !udpSocket.isClosed()) {
                    udpSocket.receive(receivePacket);
                }
                length = receivePacket.getLength();
                receive = new byte[length];
                System.arraycopy(buffer, 0, receive, 0, length);
                JLog.e(TAG, "udpSocket收到数据包: " + bytes2HexStr(receive));
                // Only packets with the marker update remoteAddress, so later UDP sends and the
                // TCP connect target the device that answered.
                if (isJDSoftApPacket(receive)) {
                    remoteAddress = receivePacket.getAddress();
                }
                handleSocketReceivePacket(receive);
            } catch (Exception e) {
                JLog.e(TAG, "udpSocketReceiver e: " + e);
            }
        }
        releaseMulticastLock();
    }

    /**
     * Synchronized because the TCP receiver, the UDP receiver and the main-thread restart path all
     * feed packets here; the length check guarantees bytes 0-7 exist before data[4] is read.
     */
    private synchronized void handleSocketReceivePacket(byte[] data) {
        // head(4) + type(1) + length(1) + crc(2)
        if (isJDSoftApPacket(data) && data.length >= SOCKET_HEAD.length + 4) {
            int type = data[4];
            // Only the expected reply clears the retry state; e.g. after sending R1 (socketType
            // 2), a type 3 packet cancels the timeout, while a repeated type 1 packet does not.
            if (type == (socketType + 1)) {
                resendCount = 0;
                removeMessages(MSG_SEND_TIMEOUT);      // 收到正常响应取消重发消息
            }
            switch (type) {
                case SOCKET_TYPE_PUB_KEY:
                    receiveDevicePubKeyPacket(data);
                    break;
                case SOCKET_TYPE_R2:
                    receiveDeviceR2Packet(data);
                    break;
                case SOCKET_TYPE_WIFI_ACK:
                case SOCKET_TYPE_WIFI_PUB_KEY_ACK:
                    receiveWifiAckPacket(data, type);
                    break;
            }
        }
    }

    /**
     * Ignored once socketType is 1 or more, so the device's repeated broadcasts do not restart key
     * exchange. The 33-byte device key sits at offset 6, right after head, type and length.
     */
    private void receiveDevicePubKeyPacket(byte[] data) {
        if (socketType >= SOCKET_TYPE_PUB_KEY) {
            JLog.e(TAG, "重复收到设备pubKey数据包 socketType: " + socketType);
            return;
        }
        if (data.length < 6 + 33) {
            JLog.e(TAG, "设备pubKey数据包长度不足 length: " + data.length);
            return;
        }
        JLog.e(TAG, "收到设备pubKey数据包：" + bytes2HexStr(data));
        devPubKeyPacket = data;
        socketType = SOCKET_TYPE_PUB_KEY;
        LogReport.getInstance().addExtraData("receive:type=" + socketType);
        int modeFlag = 0;
        // Byte 39 carries two flags: the low nibble is the transport and the high nibble is the
        // mode, e.g. 0x10 gives TCP with mode 1.
        if (data.length >= 42) {
            tcpUdpFlag = data[39] & 0x0f;         // 0:tcp 1:udp
            modeFlag = (data[39] >> 4) & 0x0f;    // 0:原模式 1:简洁模式
        }
        JLog.e(TAG, "tcpUdpFlag = " + tcpUdpFlag + " modeFlag = " + modeFlag);
        // Closing UDP ends the UDP receiver loop and releases the multicast lock; a TCP receiver
        // then takes over reading.
        if (tcpUdpFlag == 0) {
            closeUdpSocket();
            startTCPSocketTask();
        }
        byte[] devicePubKey = new byte[33];
        System.arraycopy(data, 6, devicePubKey, 0, 33);
        // Mode 0 takes two round trips (R1/R2, then Wi-Fi); any other mode sends the app key and
        // Wi-Fi data in one packet.
        if (modeFlag == 0) {
            byte[] r1PubKeyPacket = buildR1PubKeyPacket(devicePubKey);
            JLog.e(TAG, "发送R1和appPubKey数据包");
            // socketType is set before sending so the reply check expects type 3.
            socketType = SOCKET_TYPE_R1;
            sendSocketPacket(r1PubKeyPacket);
        } else {
            byte[] wifiPubKeyPacket = buildWifiPubKeyPacket(devicePubKey);
            JLog.e(TAG, "发送appPubKey和Wifi信息数据包");
            socketType = SOCKET_TYPE_WIFI_PUB_KEY;
            sendSocketPacket(wifiPubKeyPacket);
        }
    }

    /**
     * Content lies between the 6-byte prefix and the 2-byte CRC, so a 42-byte packet yields 34
     * bytes of encrypted R2.
     */
    private void receiveDeviceR2Packet(byte[] data) {
        JLog.e(TAG, "收到设备R2数据包：" + bytes2HexStr(data));
        socketType = SOCKET_TYPE_R2;
        LogReport.getInstance().addExtraData("receive:type=" + socketType);
        byte[] r2 = new byte[data.length - 8];
        System.arraycopy(data, 6, r2, 0, r2.length);
        byte[] wifiPacket = buildWifiPacket(r2);
        JLog.e(TAG, "发送Wifi信息数据包");
        socketType = SOCKET_TYPE_WIFI;
        sendSocketPacket(wifiPacket);
    }

    /**
     * Handles both acks (5 and 7); the decrypted first byte selects the body: 0 carries a JSON
     * "msg", and 1 echoes ssid, password, url and token, which are compared with the values sent.
     * The results are only logged and reported.
     */
    private void receiveWifiAckPacket(byte[] data, int type) {
        JLog.e(TAG, "收到发送Wifi应答包：" + bytes2HexStr(data));
        socketType = type;
        LogReport.getInstance().addExtraData("receive:type=" + socketType);
        byte[] encode = new byte[data.length - 8];
        System.arraycopy(data, 6, encode, 0, encode.length);
        byte[] decode = JDSmartConfig.getInstance().aesDecode(encode, secretKey);
        // the decrypted payload may echo the wifi password, so only its length is logged
        JLog.e(TAG, "解密Wifi应答包 length: " + (decode != null ? decode.length : 0));
        if (decode != null && decode.length != 0) {
            try {
                int code = decode[0];
                JLog.e(TAG, "wifi应答包 code:" + code);
                if (code == 0) {
                    String msg = new String(decode, 1, decode.length - 1);
                    JLog.e(TAG, "wifi应答包 message:" + msg);
                    msg = new JSONObject(msg).optString("msg");
                    LogReport.getInstance().addExtraData("check:" + "msg=" + msg);
                } else if (code == 1) {
                    String msg = new String(decode, 1, decode.length - 1);
                    JSONObject jsonRsp = new JSONObject(msg);
                    String ssid = jsonRsp.optString("ssid");
                    String password = jsonRsp.optString("password");
                    String deviceGwUrl = jsonRsp.optString("url");
                    String deviceToken = jsonRsp.optString("token");
                    boolean wifiCheckOk = wifiSsid.equals(ssid) && wifiPassword.equals(password);
                    boolean urlCheckOk = this.deviceGwUrl != null && this.deviceGwUrl.equals(deviceGwUrl);
                    boolean tokenCheckOk = this.deviceToken != null && this.deviceToken.equals(deviceToken);
                    String check = "wifi=" + wifiCheckOk + " url=" + urlCheckOk + " token=" + tokenCheckOk;
                    JLog.e(TAG, "wifi应答包校验 check:" + check);
                    LogReport.getInstance().addExtraData("check:" + check);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Completion is reported as true whether or not decryption or the checks succeeded.
        sendMessageDelayed(MSG_ON_COMPLETE, true, 0);
    }

    /**
     * sendingPacket is recorded before the async send so a timeout can resend it; the transport is
     * chosen from tcpUdpFlag when the task runs.
     */
    private void sendSocketPacket(byte[] data) {
        if (data != null) {
            sendingPacket = data;
            threadPool.execute(() -> {
                if (tcpUdpFlag == 0) {
                    tcpSendPacket(data);
                } else {
                    udpSendPacket(data);
                }
            });
        }
    }

    /**
     * The timeout is armed even when the write fails, so a failed write is retried through
     * resendSocketPacket.
     */
    private void tcpSendPacket(byte[] data) {
        createTcpSocket();
        // A local copy keeps this send on one socket even if closeTcpSocket clears the field
        // meanwhile.
        Socket socket = tcpSocket;
        if (socket != null) {
            try {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(data);
                outputStream.flush();
                JLog.e(TAG, "tcpSendPacket: " + bytes2HexStr(data));
                LogReport.getInstance().addExtraData("send:" + "type=" + data[4] + " localIp=" + socket.getLocalAddress() + " remoteIp=" + socket.getInetAddress());
            } catch (Exception e) {
                JLog.e(TAG, "tcpSendPacket e: " + e);
                LogReport.getInstance().addExtraData("send:" + "type=" + data[4] + " localIp=" + socket.getLocalAddress() + " remoteIp=" + socket.getInetAddress() + " e=" + e);
            }
            sendMessageDelayed(MSG_SEND_TIMEOUT, null, SEND_TIMEOUT);
        }
    }

    /**
     * The timeout is armed after success or failure, as in tcpSendPacket, so every UDP send takes
     * part in the retry cycle.
     */
    private void udpSendPacket(byte[] data) {
        createUdpSocket();
        if (udpSocket != null && data != null) {
            DatagramPacket sendPacket = getDatagramPacket(data, data.length);
            try {
                if (udpSocket != null) {
                    udpSocket.send(sendPacket);
                }
                JLog.e(TAG, "udpSendPacket: " + bytes2HexStr(data));
                LogReport.getInstance().addExtraData("send:" + "type=" + data[4] + " localIp=/" + getLocalIpAddress(context) + " remoteIp=" + sendPacket.getAddress());
            } catch (Exception e) {
                JLog.e(TAG, "udpSendPacket e: " + e);
                LogReport.getInstance().addExtraData("send:" + "type=" + data[4] + " localIp=/" + getLocalIpAddress(context) + " remoteIp=" + sendPacket.getAddress() + " e=" + e);
            }
            sendMessageDelayed(MSG_SEND_TIMEOUT, null, SEND_TIMEOUT);
        }
    }

    /**
     * With MAX_RESEND_COUNT 2, the first send (count 0) and first resend (count 1) go to the
     * device address and the second resend (count 2) goes to broadcast.
     */
    private DatagramPacket getDatagramPacket(byte[] data, int length) {
        DatagramPacket sendPacket = new DatagramPacket(data, length);
        sendPacket.setPort(UDP_REMOTE_PORT);
        try {
            // 前几次发往设备地址，之后改为广播
            if (resendCount <= (MAX_RESEND_COUNT - 1)) {
                sendPacket.setAddress(getRemoteAddress());
            } else {
                sendPacket.setAddress(InetAddress.getByName(BROADCAST_ADDRESS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendPacket;
    }

    /**
     * Makes a fresh ECC key pair, derives a shared key with the device key, encrypts random32 with
     * it and sends that followed by the app public key as type 2; the shared key itself is not
     * kept.
     */
    private byte[] buildR1PubKeyPacket(byte[] devicePubKey) {
        JDSmartConfig instance = JDSmartConfig.getInstance();
        devicePubKey = instance.packCRCZoomOUT(devicePubKey);
        JLog.e(TAG, "devicePubKey：" + bytes2HexStr(devicePubKey));
        EccKeyInfo eccKeyInfo = instance.uEccMakeKey(new EccKeyInfo());
        byte[] sharedKey = instance.secretKey(devicePubKey, eccKeyInfo.getPrikey());
        JLog.e(TAG, "sharedKey length：" + (sharedKey != null ? sharedKey.length : 0));
        if (random32 == null || random32.length == 0) {
            random32 = instance.random32();
        }
        byte[] encryRandom = instance.aesEncode(random32, sharedKey);
        byte[] appPubKey = instance.packCRCZoomIN(eccKeyInfo.getPubkey());
        JLog.e(TAG, "appPubKey：" + bytes2HexStr(appPubKey));
        byte[] content = new byte[encryRandom.length + appPubKey.length];
        System.arraycopy(encryRandom, 0, content, 0, encryRandom.length);
        System.arraycopy(appPubKey, 0, content, encryRandom.length, appPubKey.length);
        return buildSocketPacket((byte) 2, content);
    }

    /**
     * R2 is decrypted with random32 and combined with random32 into the session key, which
     * encrypts the Wi-Fi payload and is stored for decrypting the ack.
     */
    private byte[] buildWifiPacket(byte[] r2Data) {
        JDSmartConfig instance = JDSmartConfig.getInstance();
        byte[] decryR2 = instance.aesDecode(r2Data, random32);
        byte[] sessionKey = instance.sessionKey(random32, decryR2);
        JLog.e(TAG, "sessionKey length: " + (sessionKey != null ? sessionKey.length : 0));
        secretKey = sessionKey;
        byte[] content = packWifiConfigData(sessionKey);
        return buildSocketPacket((byte) 4, content);
    }

    /**
     * One-shot variant: no random is exchanged, the ECDH shared key is used directly as the
     * payload key, and the content is the app public key followed by the encrypted Wi-Fi data,
     * sent as type 6.
     */
    private byte[] buildWifiPubKeyPacket(byte[] devicePubKey) {
        JDSmartConfig instance = JDSmartConfig.getInstance();
        devicePubKey = instance.packCRCZoomOUT(devicePubKey);
        JLog.e(TAG, "devicePubKey：" + bytes2HexStr(devicePubKey));
        EccKeyInfo eccKeyInfo = instance.uEccMakeKey(new EccKeyInfo());
        byte[] appPubKey = instance.packCRCZoomIN(eccKeyInfo.getPubkey());
        JLog.e(TAG, "appPubKey：" + bytes2HexStr(appPubKey));
        byte[] sharedKey = instance.secretKey(devicePubKey, eccKeyInfo.getPrikey());
        JLog.e(TAG, "sharedKey length：" + (sharedKey != null ? sharedKey.length : 0));
        secretKey = sharedKey;
        byte[] wifiConfigData = packWifiConfigData(sharedKey);
        byte[] content = new byte[appPubKey.length + wifiConfigData.length];
        System.arraycopy(appPubKey, 0, content, 0, appPubKey.length);
        System.arraycopy(wifiConfigData, 0, content, appPubKey.length, wifiConfigData.length);
        return buildSocketPacket((byte) 6, content);
    }

    /**
     * The length field is cast to one byte, so only the low eight bits of content.length are
     * carried; the CRC covers every byte before it.
     */
    private byte[] buildSocketPacket(byte type, byte[] content) {
        byte[] header = SOCKET_HEAD;
        byte[] bType = {type};
        byte[] contentLength = {(byte) content.length};
        byte[] receiveData = new byte[header.length + bType.length + contentLength.length + content.length];
        System.arraycopy(header, 0, receiveData, 0, header.length);
        System.arraycopy(bType, 0, receiveData, header.length, bType.length);
        System.arraycopy(contentLength, 0, receiveData, header.length + bType.length, contentLength.length);
        System.arraycopy(content, 0, receiveData, header.length + bType.length + contentLength.length, content.length);
        byte[] crc = shortToBytes(JDSmartConfig.getInstance().packCRC(receiveData, receiveData.length));
        byte[] packet = new byte[receiveData.length + crc.length];
        System.arraycopy(receiveData, 0, packet, 0, receiveData.length);
        System.arraycopy(crc, 0, packet, receiveData.length, crc.length);
        return packet;
    }

    /**
     * Plain layout is ssidLen, pwdLen, ssid, password, then optionally urlLen, url, tokenLen,
     * token, all lengths one byte; e.g. "ab"/"1234" gives 02 04 61 62 31 32 33 34. More than 256
     * bytes in total makes put throw BufferOverflowException.
     */
    private byte[] packWifiConfigData(byte[] sessionKey) {
        ByteBuffer buffer = ByteBuffer.allocate(256);
        byte[] ssid = this.wifiSsid != null ? this.wifiSsid.getBytes() : new byte[0];
        byte[] password = this.wifiPassword != null ? this.wifiPassword.getBytes() : new byte[0];
        buffer.put((byte) ssid.length).put((byte) password.length).put(ssid).put(password);
        if (deviceGwUrl != null && deviceToken != null) {
            byte[] url = deviceGwUrl.getBytes();
            byte[] token = deviceToken.getBytes();
            buffer.put((byte) url.length).put(url).put((byte) token.length).put(token);
        }
        ((Buffer) buffer).flip();
        byte[] data = new byte[buffer.limit()];
        buffer.get(data);
        return JDSmartConfig.getInstance().aesEncode(data, sessionKey);
    }

    private boolean isJDSoftApPacket(byte[] packet) {
        int headLength = SOCKET_HEAD.length;
        if (packet == null || packet.length < headLength) {
            return false;
        }
        for (int i = 0; i < headLength; i++) {
            if (SOCKET_HEAD[i] != packet[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Little-endian: the low byte comes first, e.g. 0x1234 becomes {0x34, 0x12}.
     */
    private byte[] shortToBytes(short a) {
        byte[] ret = new byte[2];
        for (int i = 0; i < 2; i++) {
            ret[i] = (byte) (a >>> (i * 8));
        }
        return ret;
    }

    /**
     * Two uppercase hex digits per byte; null or empty input gives "".
     */
    private String bytes2HexStr(byte[] b) {
        char hexDigits[] = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        int length = b != null ? b.length : 0;
        for (int i = 0; i < length; i++) {
            sb.append(hexDigits[(b[i] & 0xff) >> 4]);
            sb.append(hexDigits[b[i] & 0xf]);
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    private void callbackOnComplete(boolean result) {
        if (socketCallback != null) {
            socketCallback.onComplete(result);
        }
    }

    /**
     * MSG_ON_COMPLETE must carry a Boolean because the handler casts msg.obj; MSG_SEND_TIMEOUT
     * carries null.
     */
    private void sendMessageDelayed(int msgWhat, Object object, long delayed) {
        if (handler != null) {
            Message msg = Message.obtain(handler, msgWhat, object);
            handler.sendMessageDelayed(msg, delayed);
        }
    }

    /**
     * A negative value clears every message and callback of the handler.
     */
    private void removeMessages(int msgWhat) {
        if (handler != null) {
            if (msgWhat >= 0) {
                handler.removeMessages(msgWhat);
            } else {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * The counter is incremented before the check, so timeouts 1 and 2 resend and timeout 3 gives
     * up. At that point a pending type-4 Wi-Fi packet is reported as complete, while any other
     * step restarts from the stored device key. A null devPubKeyPacket fails the marker check and
     * starts nothing.
     */
    private void resendSocketPacket() {
        if (++resendCount <= MAX_RESEND_COUNT) {
            JLog.e(TAG, "重发数据包计数: " + resendCount);
            sendSocketPacket(sendingPacket);
        } else {
            if (socketType == SOCKET_TYPE_WIFI) {
                sendMessageDelayed(MSG_ON_COMPLETE, true, 0);
            } else { // 重置流程
                stopSocketTask();
                startSocketTask(socketCallback);
                handleSocketReceivePacket(devPubKeyPacket);
            }
        }
    }

    /**
     * Prefers the address learned from the device's UDP packet over the DHCP gateway.
     */
    private InetAddress getRemoteAddress() throws UnknownHostException {
        return remoteAddress == null ? InetAddress.getByName(getDeviceIp(context)) : remoteAddress;
    }

    /**
     * Returns the broadcast address when there is no context or WifiManager.
     */
    private String getDeviceIp(Context context) {
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                return StringUtil.long2ip(dhcpInfo.gateway);
            }
        }
        return BROADCAST_ADDRESS;
    }

    private String getLocalIpAddress(Context context) {
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                return StringUtil.long2ip(dhcpInfo.ipAddress);
            }
        }
        return "";
    }

    /**
     * The lock lets the Wi-Fi stack deliver broadcast packets to this app; it is created only when
     * none is held.
     */
    private synchronized void acquireMulticastLock(Context context) {
        try {
            if (context != null && multicastLock == null) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    multicastLock = wifiManager.createMulticastLock("localWifi");
                    if (multicastLock != null) {
                        multicastLock.acquire();
                        JLog.e(TAG, "acquireMulticastLock " + multicastLock);
                    }
                }
            }
        } catch (Exception e) {
            JLog.e(TAG, "acquireMulticastLock e " + e);
        }
    }

    /**
     * The field is cleared even if release throws, so the next acquire creates a new lock.
     */
    private synchronized void releaseMulticastLock() {
        try {
            if (multicastLock != null) {
                multicastLock.release();
                JLog.e(TAG, "releaseMulticastLock " + multicastLock);
            }
        } catch (Exception e) {
            JLog.e(TAG, "releaseMulticastLock e " + e);
        }
        multicastLock = null;
    }

    /**
     * Static with a weak reference so delayed messages do not keep the socket object alive; once
     * it is collected, its messages do nothing.
     */
    private static class SocketHandler extends Handler {
        WeakReference<JDSoftApSocket> reference;

        SocketHandler(Looper looper, JDSoftApSocket softApSocket) {
            super(looper);
            reference = new WeakReference<>(softApSocket);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so the callback and resends start from the main thread
            // while the actual I/O goes to the pool.
            switch (msg.what) {
                case MSG_ON_COMPLETE:
                    JLog.e(TAG, "handleMessage MSG_ON_COMPLETE");
                    JDSoftApSocket softApSocket = reference.get();
                    if (softApSocket != null) {
                        softApSocket.callbackOnComplete((Boolean) msg.obj);
                    }
                    break;
                case MSG_SEND_TIMEOUT:
                    JLog.e(TAG, "handleMessage MSG_SEND_TIMEOUT");
                    softApSocket = reference.get();
                    if (softApSocket != null) {
                        softApSocket.resendSocketPacket();
                    }
                    break;
            }
        }
    }
}
