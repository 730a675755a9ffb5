/*
 * Runs one UDP server for the extended local protocol and delivers decoded TLV messages to
 * registered UdpDataHandler listeners. start() creates an independent looper-backed handler on
 * first use, refreshes the local IP and broadcast address and recreates the UdpServer; stop()
 * tears down the server, drops all listeners and releases the handler. Packets arrive on the
 * server's receive thread in ServerUdpDataHandler, are parsed there, wrapped in pooled
 * UdpDataHolder objects and posted as message 272 to the handler thread. There HandleUdpDataAction
 * calls every listener and returns the holder to the pool. The listener set and the holder pool
 * are each guarded by their own lock.
 */
package cn.aldevia.sdk.core.java.xlinkpro;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.handler.XHandlerable;
import cn.aldevia.sdk.common.handler.XLinkHandlerHelper;
import cn.aldevia.sdk.common.handler.XMessageable;
import cn.aldevia.sdk.common.handler.XMsgHandleAction;
import cn.aldevia.sdk.common.socket.UdpDataListener;
import cn.aldevia.sdk.common.socket.UdpServer;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.XLinkPacket;
import cn.aldevia.sdk.core.java.model.local.TlvDeviceNotify;
import cn.aldevia.sdk.core.java.model.local.TlvSendSubKeyResult;
import cn.aldevia.sdk.core.java.model.local.TlvSubCodeState;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.net.DatagramPacket;
import java.nio.BufferUnderflowException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 局域网协议Xlink扩展协议的UDP管理器
 * 作为 Xlink 扩展的UDP协议，承载 <b>局域网Xlink协议标准Tlv数据</b> 扩展，如：设备直推等。
 */
public class XLinkUdpServerManager {
    private static final String TAG =  "XLinkUdpServerManager" ;

    /**
     * Broadcasts always go to this port; because UNSET_PORT has the same value, 10000 also means
     * that no fixed server port was chosen.
     */
    public static final int DEFAULT_PORT = 10000;    //default port is 10000. 不能作为固定服务器端口
    public static final int UNSET_PORT = DEFAULT_PORT;
    public static final String BROADCAST_ADDRESS = "255.255.255.255";   //default broadcast address: 255.255.255.255

    private XHandlerable handlerable;   //用于同步监听多个服务的数据处理

    private UdpServer udpServer;    //udp server
    /**
     * Static, so it is kept across stop and start; it only takes effect in restartUdpServer, hence
     * it has to be set before start().
     */
    private static int fixServerPort =  DEFAULT_PORT;    //app指定的服务端口，默认没有指定
    /**
     * Index 0 holds the local IP and index 1 the subnet broadcast address, both filled by
     * refreshBroadcastAddress.
     */
    private final String[] ipAndBroadcast = new String[2];
    private final ServerUdpDataHandler dataListener = new ServerUdpDataHandler();   //通用服务数据监听器
    private final Set<UdpDataHandler> listeners = new HashSet<>();  //服务的外部监听列表
    private final Queue<UdpDataHolder> pendingHolders = new LinkedList<>(); //数据承载体，用于可重复使用，避免重新生成
    private XMsgHandleAction daemonAction = null;   //重启Udp服务的延时监听

    private XLinkUdpServerManager() {
    }

    public static XLinkUdpServerManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置固定的UDPServer的端口，需要在启动之前设置。
     * @param port
     * @throws IllegalArgumentException port can't be 0 or less than 0 or bigger than 65535,and is not {@link #DEFAULT_PORT}
     */
    public static void setFixServerPort(int port) throws IllegalArgumentException {
        // 10000 is rejected because it equals UNSET_PORT and would be read as no fixed port; for
        // example 10001 is accepted, while 0 or 70000 throw.
        if(port == UNSET_PORT || port <= 0 || port > 65535) {
            throw new IllegalArgumentException("port can't be " + UNSET_PORT +" or smaller than 0 or bigger than 65535");
        }
        fixServerPort = port;
    }

    /**
     * 启动UDP服务
     */
    public synchronized void start() {
        // The handler and its looper are created only once; a second start() keeps them and only
        // refreshes the addresses and restarts the server.
        if(handlerable == null) {
            handlerable = XLinkHandlerHelper.getInstance().getHandlerable(XLinkHandlerHelper.getInstance().newIndependentLooperable());
            handlerable.setXHandleMsgAction(new HandleUdpDataAction()); //用于处理UDP数据
            XLinkHandlerHelper.getInstance().prepareLooperable(handlerable,handlerable.getXLooper());
        }
        refreshBroadcastAddress();  //更新网络状态和广播地址
        XLog.d(TAG,null,"first get ip with broadcast ", Arrays.toString(ipAndBroadcast));
        // Must come after the handler exists, since restartUdpServer does nothing while
        // handlerable is null.
        restartUdpServer();
    }

    /**
     * 停止UDPServer
     */
    public synchronized void stop() {
        if(udpServer != null) {
            udpServer.removeUdpDataListener(dataListener);
            udpServer.stop();
            udpServer = null;
        }
        // Listeners have to be added again after a later start().
        listeners.clear();  //清除所有外部监听
        if(handlerable != null) {
            handlerable.releaseXHandler();
            handlerable = null;
        }

        if(daemonAction != null) {
            XLinkCoreSDK.getInstance().removeDaemonHandleAction(daemonAction);
        }
    }

    public void refreshBroadcastAddress() {
        // Reset to no IP and the global broadcast address before the util call, so whatever the
        // util leaves unfilled keeps these defaults.
        ipAndBroadcast[0] = null;
        ipAndBroadcast[1] = BROADCAST_ADDRESS;
        CommonUtil.getIpAndSubnetworkBroadcastAddress(ipAndBroadcast);
    }

    public String getBroadcastAddress() {
        return ipAndBroadcast[1];
    }

    AtomicInteger sequence = new AtomicInteger(1);
    /**
     * 每次发送UDP Xlink信息的数据包协议标准是自增变化的
     * @return
     */
    public short nextSequence() {
        // Returns 1, 2, ... 32767; once the value just taken reaches Short.MAX_VALUE the counter
        // is set to 0, so the call after the one returning 32767 returns 0 and the short cast does
        // not overflow in single-threaded use.
        int current = sequence.getAndIncrement();
        if(current >=Short.MAX_VALUE) {
            sequence.set(0);
        }
        return (short) current;
    }

    /**
     * 增加服务的监听器
     * @param listener
     */
    public boolean addListener(UdpDataHandler listener) {
        if(listener != null) {
            synchronized (listeners) {
                // Returns false for a listener already in the set; null is refused without taking
                // the lock.
                return listeners.add(listener);
            }
        }
        return false;
    }

    /**
     * 移除服务的监听器
     * @param listener
     */
    public boolean removeListener(UdpDataHandler listener) {
        if(listener != null) {
            synchronized (listeners) {
                return listeners.remove(listener);
            }
        }
        return false;
    }

    /**
     * 发送数据给指定的IP和端口
     * @param ip
     * @param port
     * @param data
     * @return true if sent success.
     */
    public boolean send(String ip, int port, byte[] data) {
        // Returns false before start() or after stop(), when no server exists.
        if(udpServer != null) {
            return udpServer.sendMsg(ip, port, data);
        }
        return false;
    }

    /**
     * 发送数据给固定的广播地址
     * @param data
     * @return
     */
    public boolean sendBroadcast(byte[] data) {
        // Goes to DEFAULT_PORT at the last refreshed broadcast address, whatever port this server
        // itself listens on.
        return send(ipAndBroadcast[1], DEFAULT_PORT, data);
    }

    /**
     * restart UDPServer, using the fixed port if one has been set.
     * @return flag if server's port new assigned
     */
    private boolean restartUdpServer() {
        // not started yet
        if(handlerable == null) {
            // Before start() or after stop() there is no handler to take received data, so no
            // server is created.
            return false;
        }
        boolean portAssigned = false;
        // The old server is detached and stopped before the new one is built, so the data listener
        // is never attached to two servers at once.
        if(udpServer != null) {
            udpServer.removeUdpDataListener(dataListener);
            udpServer.stop();
            udpServer = null;
        }
        udpServer = UdpServer.newServer();
        // Without a fixed port, setPort is not called on the new server; the return value is true
        // only when the fixed port was applied.
        if(fixServerPort != UNSET_PORT) {   //app指定了固定端口
            udpServer.setPort(fixServerPort);
            portAssigned = true;
        }
        //init and start UDPServer
        udpServer.addUdpDataListener(dataListener);
        udpServer.start();
        return portAssigned;
    }

    private boolean isValidMsgType(int type) {
        // Accepts types 1 to 7; only 2, 6 and 7 are decoded in onRevData, and the rest become null
        // and are dropped.
        return type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 5
                || type == 6
                || type == 7;
    }

    /**
     * 此类用于接收实际的UDP服务数据
     * 实际UDP数据到达是在UDPServer中的 onReceive线程，所以在此处缓存，在 logic异步线程中进行业务逻辑处理。
     */
    private class ServerUdpDataHandler implements UdpDataListener {

        /**
         * 处理UDP数据，特别注意的是：
         * 同一个数据承载体，服务端不断重用，使用者不要缓存对象，只能快速读取操作，否则可能造成错误数据。
         *
         * @param packet
         */
        @Override
        public void onRevData(DatagramPacket packet) {
            UdpDataHolder holder;
            Object obj;
            XLinkPacket xlinkData;
            int port = packet.getPort();
            // Runs on the UdpServer receive thread; the sender IP string is built from the raw
            // address bytes.
            String ip = StringUtil.bytesToIp(packet.getAddress().getAddress());
            byte[] data = packet.getData();
            // Packets without an XLink header are ignored.
            if(ProtocolConstant.isXLinkHeaderPacket(data)) {
                try {
                    xlinkData = ModelActionManager.parseBytes(XLinkPacket.class, data);
                    if (xlinkData != null) {
                        // The message type is read from the payload bytes, then the whole payload
                        // is parsed again as the TLV class chosen by that type.
                        final short type = ByteUtil.byteToShort(xlinkData.payload);
                        if(isValidMsgType(type)) {
                            switch (type) {
                                case 2: {
                                    TlvDeviceNotify action = ModelActionManager.parseBytes(TlvDeviceNotify.class, xlinkData.payload);
                                    obj = action;
                                    break;
                                }
                                case 6: {
                                    TlvSendSubKeyResult action = ModelActionManager.parseBytes(TlvSendSubKeyResult.class, xlinkData.payload);
                                    obj = action;
                                    break;
                                }
                                case 7: {
                                    TlvSubCodeState action = ModelActionManager.parseBytes(TlvSubCodeState.class, xlinkData.payload);
                                    obj = action;
                                    break;
                                }
                                default:
                                    obj = null;
                            }
                            if (obj != null) {
                                synchronized (pendingHolders) {
                                    // Reuses a holder that HandleUdpDataAction returned to the
                                    // pool, or makes a new one when the pool is empty.
                                    holder = pendingHolders.poll();
                                    if (holder == null) {
                                        holder = new UdpDataHolder();
                                    }
                                    //填充内容
                                    holder.ip = ip;
                                    holder.port = port;
                                    holder.type = type;
                                    holder.obj = obj;
                                    //send to handle
                                    if(handlerable != null) {
                                        //send to handlerable
                                        XMessageable xMessageable = XLinkHandlerHelper.getInstance().getMessageable(272, holder);
                                        // Message 272 carries the holder to HandleUdpDataAction on
                                        // the handler thread; if stop() has already cleared the
                                        // handler, the packet is dropped.
                                        handlerable.sendXMessage(xMessageable);
                                    }
                                }
                            }
                        }
                    }
                }catch (BufferUnderflowException e) {
                    // Only buffer underflow from truncated data is caught here; the packet is
                    // logged as hex and dropped, and other exceptions are not handled in this
                    // method.
                    e.printStackTrace();
                    XLog.d(TAG, "rev data but parse error and abandoned: " + ByteUtil.bytesToHex(data));
                }
            }
        }
    }

    /**
     * 同步数据回调途径
     */
    private class HandleUdpDataAction implements XMsgHandleAction {
        @Override
        public boolean handleMessage(XHandlerable controlerable, XMessageable messageable) {
            UdpDataHolder holder ;
            holder = (UdpDataHolder) messageable.getObj();
            XLog.d(TAG,null,"call udp handler=> type=",holder.type,",ip=",holder.ip,",port=",holder.port,"obj=",holder.obj);
            //通知所有监听者
            synchronized (listeners) {
                // Every listener is called in turn and its boolean result is ignored; holding the
                // lock also blocks addListener and removeListener during delivery.
                for(UdpDataHandler listener : listeners) {
                    listener.handleUdpData(holder.type,holder.ip,holder.port, holder.obj);
                }
            }
            synchronized (pendingHolders) {
                // The holder goes back to the pool only after all listeners return; the next
                // packet may then overwrite its fields.
                pendingHolders.add(holder);
            }
            return false;
        }
    }

    /**
     * Mutable carrier reused through pendingHolders; its four fields are overwritten for each
     * accepted packet.
     */
    private static class UdpDataHolder {
        public String ip;
        public int port;
        public short type;
        public Object obj;
    }


    private class DelayRestartUdpServerAction implements XMsgHandleAction {

        @Override
        public boolean handleMessage(XHandlerable controlerable, XMessageable messageable) {
            // Only message id 275 restarts the server and is reported as handled; any other id
            // returns false.
            if(messageable.getMsgId() == 275) {
                restartUdpServer();
                return true;
            }
            return false;
        }
    }

    private static class Holder {
        /**
         * Created on the first getInstance() through class initialization, which the JVM performs
         * once and thread-safely.
         */
        private static final XLinkUdpServerManager INSTANCE = new XLinkUdpServerManager();
    }

}
