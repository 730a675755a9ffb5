/*
 * Singleton that drives local device discovery. Timer tasks fill a shared broadcast queue, and a
 * send task drains it on each tick into UDP discovery broadcasts or a single gateway
 * advertisement. startBroadcast creates the timer and the send task, then starts or stops a v6
 * search-refresh task and a v5 gateway-advertise task according to the configured protocol flags.
 * stopBroadcast clears every collection and cancels everything. Callers register pid scans by
 * handle with reference counts, and add or cancel searches for mac and pid pairs with flag bits.
 * Scan registration and pausing are ignored until startBroadcast has created the timer.
 */
package cn.aldevia.sdk.core.advertiser;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreConfig;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.XLinkPacket;
import cn.aldevia.sdk.core.java.model.local.FrameDeviceInfo;
import cn.aldevia.sdk.core.java.model.local.TlvDeviceConnect;
import cn.aldevia.sdk.core.java.model.local.TlvDeviceDiscover;
import cn.aldevia.sdk.core.java.mqtt.XLinkMqttManager;
import cn.aldevia.sdk.core.java.xlinkpro.XLinkUdpServerManager;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolManager;

import java.nio.BufferUnderflowException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.eclipse.paho.mqttsn.gateway.Gateway;

/**
 * 扫描和管理设备发现的模块
 */
public enum XLinkAdvertiser {

    /**
     * The only instance, so synchronized(INSTANCE) and synchronized(this) below lock the same
     * monitor.
     */
    INSTANCE;

    public static XLinkAdvertiser getInstance(){
        return INSTANCE;
    }

    static final String TAG = "XLinkAdvertiser";

    /**
     * Marker pid. broadcastScan answers an entry with this pid with a gateway advertisement
     * instead of a UDP discovery frame.
     */
    static final String PID_ONLY_FOR_V5 = "this is a pid using for v5 broadcast";
    /**
     * Shared v5 entry. Because the queue is a set, repeated additions before a send pass collapse
     * into one.
     */
    static final ProductEntry DEVICE_HOLDER_FOR_V5 = new ProductEntry(null, PID_ONLY_FOR_V5);
    /**
     * Pid list for v5 scan tasks, so every v5 task queues the same placeholder entry.
     */
    static final Collection<String> PIDS_FOR_V5 = Collections.singleton(PID_ONLY_FOR_V5);

    final static int BROADCAST_INTERVAL_V5 = 9982;
    final static int BROADCAST_INTERVAL_V6 = 0x272b;
    /**
     * Period in ms of the send task that drains the queue; the v5 and v6 periods only set how
     * often entries are queued.
     */
    final static int BROADCAST_INTERVAL_TASK = 0x4D2;

    /**
     * Current periods. Tasks already scheduled keep the period they were given, so a setter
     * affects only tasks scheduled later.
     */
    private static int sBroadCastIntervalV6 = BROADCAST_INTERVAL_V6;
    private static int sBroadCastIntervalV5 = BROADCAST_INTERVAL_V5;

    public static boolean setBroadcastIntervalV6(int broadcastIntervalV6) {
        // Values of 1000 ms or less are rejected with false; for example, 500 leaves the period
        // unchanged.
        if (broadcastIntervalV6 > 1000){
            XLinkAdvertiser.sBroadCastIntervalV6 = broadcastIntervalV6;
            return true;
        }
        return false;
    }

    public static boolean setBroadcastIntervalV5(int broadcastIntervalV5) {
        if (broadcastIntervalV5 > 1000){
            XLinkAdvertiser.sBroadCastIntervalV5 = broadcastIntervalV5;
            return true;
        }
        return false;
    }

    /**
     * 支持扫描同类型设备（v6）
     */
    public static final int FLAG_MASK_SCANNING_EXACTLY = 0b10;
    /**
     * 支持扫描任何类型设备（v5）
     */
    public static final int FLAG_MASK_SCANNING_OBSCURELY = 0b01;
    /**
     * 支持搜索指定产品设备
     */
    public static final int FLAG_MASK_SEARCHING_EXACTLY = 0b100;

    /**********************************************V6 扫描待配网设备-定时批量扫描**********************************************/

    /**
     *  需要扫描的pid集合
     */
    final Set<ProductEntry> mPro6ScanPids = new HashSet<>();

    /**
     *  需要搜索的设备列表
     *  SDK定时将这些产品丢入broadcast队列中
     */
    final HashMap<Integer, ProductEntry> mPro6SearchProducts = new HashMap<>();

    /**
     * 使用SendBroadcastTask 进行扫描请求广播
     * 广播任务队列，会根据循环任务不断读取上报
     */
    final Set<ProductEntry> mPro6BroadcastQueue = new HashSet<>();

    /**
     * 支持的协议版本标志，由配置决定
     */
    private int mSupportedFlags = 0b10;

    /**
     * One timer runs every task below. Cancelling it in stopBroadcast discards all tasks still
     * scheduled on it.
     */
    private Timer mBroadcastTimer;
    private SendBroadcastTask mSendBroadcastTask;
    private RefreshQueueSearchTask mRefreshSearchTask;
    /**
     * Scan tasks mapped to how many times an equal registration was added; a task is cancelled
     * when its count reaches zero.
     */
    private Map<RefreshQueueScanTask, Integer> mRefreshScanTasks;
    private MQTTBroadcastTask mMqttBroadcastTask;
    /**
     * Pending one-shot task that ends a pause; it is replaced on each new pause.
     */
    private ContinueDiscoverTask mContinueDiscoverTask;

    /**
     * The timer and send task are created only once. The protocol flags are read again on every
     * call, so calling again after a config change starts or stops the v6 and v5 tasks to match.
     */
    public void startBroadcast() {
        XLog.d(TAG, "start xlink advertiser broadcast");
        synchronized (INSTANCE) {
            if (mBroadcastTimer == null){
                XLog.d(TAG, "init broadcast timer");
                mBroadcastTimer = new Timer();
            }
            if (mSendBroadcastTask == null){
                XLog.d(TAG, "init send broadcast task");
                mSendBroadcastTask = new SendBroadcastTask();
                mBroadcastTimer.scheduleAtFixedRate(mSendBroadcastTask, 0, BROADCAST_INTERVAL_TASK);
            }
            XLinkCoreConfig config = XLinkCoreSDK.getInstance().getXLinkCoreConfig();
            // Without a config the flags become 0, and both task groups are torn down. For
            // example, 0b11 enables both, while 0b10 enables v6 and cancels any running v5 task.
            mSupportedFlags = config != null ? config.getProtocolVersionSupportedFlags() : 0;
            if ((mSupportedFlags & FLAG_MASK_SCANNING_EXACTLY) > 0) {
                initAdvertiserForv6();
            }else {
                deinitAdvertiserForv6();
            }
            if ((mSupportedFlags & FLAG_MASK_SCANNING_OBSCURELY) > 0) {
                initAdvertiserForv5();
            }else {
                deinitAdvertiserForv5();
            }
        }
    }

    public void stopBroadcast(){
        XLog.d(TAG, "stop xlink advertiser broadcast");
        synchronized (INSTANCE) {

            // Collections are cleared before the timer is dropped. With the timer null, later scan
            // registrations are ignored until startBroadcast runs again.
            clearBroadcastDevice();

            deinitAdvertiserForv5();
            deinitAdvertiserForv6();

            if (mBroadcastTimer != null){
                mBroadcastTimer.cancel();
                mBroadcastTimer = null;
            }
            if (mSendBroadcastTask != null){
                mSendBroadcastTask.cancel();
                mSendBroadcastTask = null;
            }
        }
    }

    //暂停搜索，timeout毫秒后继续
    public void pauseDiscoverDevices(int timeout) {
        // Only acts while the v6 search task and the timer exist and timeout is positive;
        // otherwise the call is ignored.
        if (timeout > 0 && mRefreshSearchTask != null && mBroadcastTimer != null){
            // An earlier pending resume is cancelled, so the pause ends timeout ms after the
            // latest call. For example, pause(5000) followed one second later by pause(2000)
            // resumes at about 3000 ms.
            if (mContinueDiscoverTask != null){
                mContinueDiscoverTask.cancel();
            }
            mContinueDiscoverTask = new ContinueDiscoverTask();
            // Pausing only stops the refill; entries already queued and the scan tasks keep being
            // sent.
            mRefreshSearchTask.pause();
            mBroadcastTimer.schedule(mContinueDiscoverTask, timeout);
        }
    }

    public void continueDiscoverDevices(){
        if (mRefreshSearchTask != null){
            mRefreshSearchTask.resume();
        }
    }

    /**
     * 注册待扫描设备
     */
    public void addScanDevicePids(int handle, Collection<String> pids) {
        // Ignored before startBroadcast, for a non-positive handle, or for an empty pid list.
        if (mBroadcastTimer == null || handle <= 0 || CommonUtil.isEmpty(pids)) {
            return;
        }
        synchronized (this) {
            if (mRefreshScanTasks == null) {
                mRefreshScanTasks = new HashMap<>();
            }
            if ((mSupportedFlags & FLAG_MASK_SCANNING_EXACTLY) > 0) {
                // The new task is handed over together with the v6 interval; updateRefreshTaskBroadcast
                // uses it as its repeat period, and an equal task that is already
                // scheduled just has its count raised.
                RefreshQueueScanTask task6 = RefreshQueueScanTask.create(handle, pids);
                updateRefreshTaskBroadcast(task6, sBroadCastIntervalV6);
            }
            // The v5 task ignores pids. Every handle shares the placeholder pid, and v5 tasks
            // differ only by handle.
            if ((mSupportedFlags & FLAG_MASK_SCANNING_OBSCURELY) > 0) {
                RefreshQueueScanTask task5 = RefreshQueueScanTask.createForV5(handle);
                updateRefreshTaskBroadcast(task5, sBroadCastIntervalV5);
            }
        }
    }

    /**
     * 移除待扫描设备
     */
    public void removeScanDevicePids(int handle, Collection<String> pids) {
        // Unlike add, there is no handle check here; an empty pid list still returns early.
        if (mBroadcastTimer == null || CommonUtil.isEmpty(pids)) {
            return;
        }
        synchronized (this) {
            if (mRefreshScanTasks == null) {
                return;
            }
            Iterator<Map.Entry<RefreshQueueScanTask, Integer>> iterator = mRefreshScanTasks.entrySet().iterator();
            Map.Entry<RefreshQueueScanTask, Integer> entry = null;
            RefreshQueueScanTask task = null;
            Integer number = 0;
            while (iterator.hasNext()) {
                entry = iterator.next();
                task = entry.getKey();
                number = entry.getValue();
                // Matching uses the task's own equals: a v5 task matches on the handle alone, and
                // a v6 task also needs the same pids in the same order. The whole map is walked,
                // so one call can decrement both the v5 and the v6 task of a handle. A
                // registration added twice and removed once keeps count 1, and its task keeps
                // running.
                if (task.equals(handle, pids)) {
                    number -= 1;
                    entry.setValue(number);
                    if (number <= 0) {
                        task.cancel();
                        // Removing through the iterator keeps the loop valid while the map
                        // shrinks.
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**********************************************V6 扫描待配网设备-定时批量扫描 end**********************************************/

    /**********************************************V6 搜索指定PID替同类型的所有未配设备**********************************************/
    /**
     * 添加需要搜索的设备
     * @param mac
     * @param pid
     * @param flags
     */
    public void discoverDevice(String mac, String pid, int flags) {
        if (StringUtil.isEmpty(pid)) {
            return;
        }
        //这里没有经过flag的判断
        synchronized (mPro6SearchProducts) {
            // The key is the same hash the entry reports from hashCode, so a repeated call finds
            // and updates the existing entry.
            int hash = ProductEntry.computeHash(mac, pid);
            ProductEntry productEntry = mPro6SearchProducts.get(hash);
            if (productEntry == null) {
                productEntry = new ProductEntry(mac, pid);
            }
            // Flags accumulate; for example, adding 0b100 to an entry holding 0b10 leaves 0b110.
            productEntry.flags |= flags;
            mPro6SearchProducts.put(productEntry.hashCode(), productEntry);
            // Every searched entry is queued at once, so a new search goes out on the next send
            // pass without waiting for the refresh task.
            synchronized (getInstance().mPro6BroadcastQueue) {
                getInstance().mPro6BroadcastQueue.addAll(getInstance().mPro6SearchProducts.values());
            }
        }
    }

    public void discoverDevice(String mac, String pid) {
        discoverDevice(mac, pid, FLAG_MASK_SEARCHING_EXACTLY);
    }

    public void cancelDiscoverDevice(String mac, String pid, int flags) {
        if (StringUtil.isEmpty(pid)) {
            return;
        }
        synchronized (mPro6SearchProducts) {
            int hash = ProductEntry.computeHash(mac, pid);
            ProductEntry productEntry = mPro6SearchProducts.get(hash);
            // Only the given bits are cleared, and the entry stays while other bits remain; for
            // example, 0b110 minus 0b100 leaves 0b10. An entry already at zero flags, or one whose
            // bits all clear, is removed. Copies already in the broadcast queue are still sent
            // once.
            if (productEntry != null && productEntry.flags != 0){
                productEntry.flags = productEntry.flags & (    ~flags );
                if (productEntry.flags != 0){
                    return;
                }
            }
            mPro6SearchProducts.remove(hash);
        }
    }

    public void cancelDiscoverDevice(String mac, String pid) {
        cancelDiscoverDevice(mac, pid, FLAG_MASK_SEARCHING_EXACTLY);
    }

   /**********************************************V6 搜索指定PID替同类型的所有未配设备 end***********************************************/


    /**********************************************更新为当前broadcast地址***********************************************/
    /**
     * 更新为当前broadcast地址
     */
    public void updateBroadcastAddress(){
        // Called by the send task before each batch, so broadcasts go to the current address.
        XLinkUdpServerManager.getInstance().refreshBroadcastAddress();
    }

    /**********************************************更新为当前broadcast地址 end***********************************************/

    /**********************************************基础方法***********************************************/

    private void clearBroadcastDevice() {
        // Each collection is cleared under its own lock, one at a time, so no two of these locks
        // are held together.
        XLog.d(TAG, "clear broadcast devices");
        synchronized (mPro6SearchProducts) {
            mPro6SearchProducts.clear();
        }
        synchronized (mPro6ScanPids) {
            mPro6ScanPids.clear();
        }
        synchronized (mPro6BroadcastQueue) {
            mPro6BroadcastQueue.clear();
        }
        synchronized (this) {
            if (mRefreshScanTasks != null) {
                // Tasks are cancelled before the map is emptied, so none keeps refilling the
                // queue.
                for (RefreshQueueScanTask task : mRefreshScanTasks.keySet()) {
                    task.cancel();
                }
                mRefreshScanTasks.clear();
            }
        }
    }

    /**
     * 局域网版扫描
     */
    public void broadcastScan(String mac, String pid) {

        // The placeholder pid goes to the gateway path. It advertises once, and only if a local
        // gateway exists and has started; otherwise nothing is sent.
        if (PID_ONLY_FOR_V5.equals(pid)){
            Gateway gateway = XLinkMqttManager.getInstance().getLocalGateway();
            if (gateway != null && gateway.isStarted()) {
                XLog.d(TAG, "broadcast advertisement for mqtt once");
                gateway.broadcastAdvertiseOnce();
            }
        }else {
            try {
                FrameDeviceInfo frameDevices = createDiscoverFrame(mac, pid);
                // The discover model is serialized to a payload, and that payload is serialized
                // again inside a packet before the UDP broadcast. Each broadcast takes a new
                // sequence number as its message id.
                TlvDeviceDiscover discover = new TlvDeviceDiscover().setMsgId(XLinkUdpServerManager.getInstance().nextSequence()).setProtocolVersion(ProtocolManager.getInstance().getProtocolVersion()).setFrameDeviceDiscovers(frameDevices);
                XLog.d(TAG, null, "v6 scan device mac = ", mac, ",pid = ", pid);
                byte[] tlvPayload = ModelActionManager.packetModel2Bytes(discover);
                byte[] packet = ModelActionManager.packetModel2Bytes(new XLinkPacket().setPayload(tlvPayload));
                XLinkUdpServerManager.getInstance().sendBroadcast(packet);
            } catch (BufferUnderflowException e) {
                XLog.w(TAG, e, "packet discover packet fail");
            }
        }
    }

    /**
     * 请求连接设备
     * @param ip 设备的ip，发送到端口10000
     */
    public void requestConnectDevice(String ip, String mac, String pid){
        //发送连接局域网的UDP 数据包
        Gateway gateway = XLinkMqttManager.getInstance().getLocalGateway();
        // Without a local gateway there is nothing to offer the device, so no packet is sent.
        if (gateway == null) return;
        int gatewayId = gateway.getParameters().getGwId();
        int gatewayPort = gateway.getParameters().getUdpPort();

        TlvDeviceConnect tlvDeviceConnect = new TlvDeviceConnect();
        tlvDeviceConnect.gatewayId = ByteUtil.intSubLastByte(gatewayId);
        tlvDeviceConnect.protocolVersion = ProtocolManager.getInstance().getProtocolVersion();
        tlvDeviceConnect.connectedPort = ByteUtil.intSubLastShort(gatewayPort);
        tlvDeviceConnect.msgId = XLinkUdpServerManager.getInstance().nextSequence();
        tlvDeviceConnect.packetType = ProtocolConstant.XLINK_PACKET_TYPE_LOCAL_REQUEST_CONNECT_DEVICE;
        try {
            byte[] tlvPayload = ModelActionManager.packetModel2Bytes(tlvDeviceConnect);
            byte[] packet = ModelActionManager.packetModel2Bytes(new XLinkPacket().setPayload(tlvPayload));
            XLog.d(TAG, "v6 udp connect original - device ip = "+ip+" mac = "+mac+",pid = "+pid +", connect to gwport="+gatewayPort);
            // Sent straight to the device's ip on port 10000, not broadcast.
            XLinkUdpServerManager.getInstance().send(ip, 10000, packet);
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
        }
    }

    private void updateRefreshTaskBroadcast(RefreshQueueScanTask task, int broadCastInterval) {
        // The lookup uses the task's equals and hashCode. A new task equal to a registered one
        // only raises the count. Because put keeps the existing key, the registered task keeps
        // running and the new one is never scheduled.
        Integer number = mRefreshScanTasks.get(task);
        if (number != null) {
            number += 1;
        } else {
            // 首次注册计数为1，每次移除减1，归零时取消任务
            number = 1;
            // Scheduling is guarded on scheduledExecutionTime being 0. A new task is scheduled to
            // run now and then every broadCastInterval ms.
            if (task.scheduledExecutionTime() == 0) {
                mBroadcastTimer.scheduleAtFixedRate(task, 0, broadCastInterval);
            }
        }
        mRefreshScanTasks.put(task, number);
    }

    private FrameDeviceInfo createDiscoverFrame(String mac, String pid) {
        return new FrameDeviceInfo().setMac(mac).setPid(pid);
    }

    private void initAdvertiserForv6() {
        if (mRefreshSearchTask == null) {
            XLog.d(TAG, "init refresh search devices task and schedule for v6");
            mRefreshSearchTask = new RefreshQueueSearchTask();
            // The period is read only when the task is created, so setBroadcastIntervalV6 takes
            // effect only after the task is torn down and recreated.
            mBroadcastTimer.scheduleAtFixedRate(mRefreshSearchTask, 0, sBroadCastIntervalV6);
        }

    }

    private void deinitAdvertiserForv6(){
        XLog.d(TAG, "unsupported v6 and deinit all relevant tasks");
        // Also drops a pending resume, since without the search task there is nothing left to
        // resume.
        if (mRefreshSearchTask != null){
            mRefreshSearchTask.cancel();
            mRefreshSearchTask = null;
        }

        if (mContinueDiscoverTask != null){
            mContinueDiscoverTask.cancel();
            mContinueDiscoverTask = null;
        }
    }

    private void initAdvertiserForv5() {

        if (mMqttBroadcastTask == null) {
            XLog.d(TAG, "init mqtt broadcast task and schedule for v5");
            mMqttBroadcastTask = new MQTTBroadcastTask();
            // Runs at once, so a gateway advertisement is queued for the first send pass.
            mBroadcastTimer.scheduleAtFixedRate(mMqttBroadcastTask, 0, sBroadCastIntervalV5);
        }
    }

    private void deinitAdvertiserForv5(){
        XLog.d(TAG, "unsupported v5 and deinit all relevant tasks");
        if (mMqttBroadcastTask != null){
            mMqttBroadcastTask.cancel();
            mMqttBroadcastTask = null;
        }
    }

    /**********************************************基础方法 end***********************************************/
}
