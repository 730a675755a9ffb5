/*
 * Wraps a single BluetoothClient behind a lazily created singleton that scans, connects, reads,
 * writes and subscribes, and reports results as BLEDeviceEvent or StringEvent objects through
 * EventBusUtils. init must run first, because it creates the client and stores the context that
 * the permission check reads. connectDevice records the current device address, and the
 * connect-status listener resets that address and the subscription set when the device
 * disconnects. writeData cuts the payload into 20-byte packages and hands them to a WorkerThread.
 * That thread sends the packages one at a time and waits for each write callback before sending
 * the next.
 */
package cn.aldevia.tools.helper.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.aldevia.base.utils.BluetoothUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.tools.events.BLEDeviceEvent;
import cn.aldevia.tools.events.EventBusUtils;
import cn.aldevia.tools.events.StringEvent;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * @Description 蓝牙操作类
 */
public class BluetoothHelper {
    private static final String TAG = "BluetoothHelper";
    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static BluetoothHelper bluetoothHelper;
    /**
     * Set true in onSearchStarted and false when the search stops or is cancelled; found devices
     * are published as ON_BLE_SCAN only while it is true.
     */
    private boolean isScanning;
    private boolean isPortOpen;

    private BluetoothClient mClient;
    private WeakReference<Context> mContext;
    /**
     * Address of the device last passed to connectDevice; it is reset to "" when the status
     * listener sees a disconnect.
     */
    private String mDeviceAddress = "";
    /**
     * Only affects scanning: when false, a scan hit whose address equals mDeviceAddress is also
     * published as ON_RECV_DATA_SUCCESS carrying its scan record.
     */
    private boolean isConnect;
    /**
     * Keyed by characteristic UUID alone, not by service or device; it is cleared on any
     * disconnect.
     */
    private Set<String> mSubscribeCharUUIDSet = new HashSet<>();
    /**
     * Keyed by device address; it holds only the current scan, because onSearchStarted empties it.
     */
    private Map<String, BleDevice> mScanBleResult = new HashMap<>();
    /**
     * Replaced on every successful connect and not cleared on disconnect.
     */
    private List<BleGattService> mSupportedGattServices = new ArrayList<>();

    private BluetoothHelper() {}

    public static BluetoothHelper getInstance() {
        if (bluetoothHelper == null) {
            bluetoothHelper = new BluetoothHelper();
        }
        return bluetoothHelper;
    }

    /**
     * Must run before any other method that uses mClient or mContext; calling it again creates a
     * new client and registers the state listener on that client.
     */
    public void init(Context context) {
        mClient = new BluetoothClient(context);
        mContext = new WeakReference<>(context);
        mClient.registerBluetoothStateListener(mBluetoothStateListener);
    }

    public void startScan() {
        // Asks the library for a 5000 ms BLE search repeated 2 times, followed by a 5000 ms
        // classic search; results arrive in mSearchResponse.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 2)
                .searchBluetoothClassicDevice(5000)
                .build();
        this.mClient.search(request, mSearchResponse);
    }

    public void stopScan() {
        this.mClient.stopSearch();
    }

    public void connectDevice(final String deviceMac, boolean isConnect) {
        stopScan();

        // Switching to a different address first disconnects the old one. On the first call
        // mDeviceAddress is still "", and that value is passed as it is.
        if(!mDeviceAddress.equals(deviceMac)){
            disconnectDevice(mDeviceAddress);
        }

        this.isConnect = isConnect;
        this.mDeviceAddress = deviceMac;
        // Registered again on every connect, because the status listener unregisters itself when
        // it sees status 32.
        this.mClient.registerConnectStatusListener(deviceMac, this.mBleConnectStatusListener);
        mClient.connect(deviceMac, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                BleDevice bleDevice = new BleDevice();
                bleDevice.setDeviceId(deviceMac);
                // A successful connect only stores the services here; the STATUS_BLE_CHANGED event
                // for it comes from the status listener. A failed connect publishes state 2
                // directly.
                if (code == 0) {
                    bleDevice.setState(1);
                    mSupportedGattServices = data.getServices(); // 保存蓝牙服务
                } else {
                    bleDevice.setState(2);
                    EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this, "STATUS_BLE_CHANGED", bleDevice));
                }
            }
        });
    }

    public void disconnectDevice(String deviceMac) {
        this.mClient.disconnect(deviceMac);
    }

    public List<BleGattService> getSupportedGattServices() {
        return mSupportedGattServices;
    }

    /**
     * Splits the pipe-separated property text from BluetoothUtil into separate names, for example
     * "READ|WRITE" becomes {"READ","WRITE"}.
     */
    public String[] getProperties(BleGattCharacter gattCharacter){
        return BluetoothUtil.getCharPropertie(gattCharacter.getProperty()).split("\\|");
    }

    /**
     * data is a comma-separated list of decimal integers. Each value keeps only its low 8 bits:
     * "1,255,256,-1" becomes bytes 0x01, 0xFF, 0x00, 0xFF.
     */
    public void writeData(String deviceMac, String serviceUUid, String charUUid, String data) {
        String[] datas = data.split(",");
        byte[] bytes = new byte[datas.length];
        for (int i = 0; i < datas.length; i++) {
            bytes[i] = (byte)(Integer.valueOf(datas[i]) & 0xff);
        }

        prepareWriteData(deviceMac, bytes, UUID.fromString(serviceUUid), UUID.fromString(charUUid));
    }

    /**
     * The most recently started writer; writePackage falls back to it only when it is not called
     * on a WorkerThread.
     */
    private WorkerThread mWorkerThread;
    /**
     * 将byte数组拆成20个为一个单元的数据取进行发送
     */
    private void prepareWriteData(String deviceMac, byte[] datas, UUID serviceUUid, UUID charUUid) {
        // left is reduced by 20 for each chunk. For 45 bytes: 45→25 gives a full chunk, 25→5
        // another full chunk, and 5→-15 goes negative. That case adds 20 back, copies the last 5
        // bytes, then subtracts 20 again, which ends the loop with -15.
        int left = datas.length;
        byte[] tempData;
        int count = 0;
        List<SendDataPackage> packages = new ArrayList<>();
        while(left > 0){
            left -= 20;
            // A result of exactly 0 still takes a full 20-byte chunk, so 40 bytes give two chunks
            // and no empty third chunk.
            if(left >= 0){
                tempData = new byte[20];
                for(int i = 0; i < 20; i++){
                    tempData[i] = datas[count * 20 + i];
                }
            }
            else{
                left += 20;
                tempData = new byte[left];
                for(int i = 0; i < left; i++){
                    tempData[i] = datas[count * 20 + i];
                }
                left -= 20;
            }

            SendDataPackage sendDataPackage = new SendDataPackage();
            sendDataPackage.serviceUUid = serviceUUid;
            sendDataPackage.charUUid = charUUid;
            sendDataPackage.data = tempData;
            sendDataPackage.mac = deviceMac;
            packages.add(sendDataPackage);

            count++;
        }

        // Each call replaces mWorkerThread; write callbacks signal the thread that issued the
        // write, not the newest one.
        mWorkerThread = new WorkerThread(packages);
        // Each package list gets its own thread. A zero-length payload gives an empty list, and
        // that thread publishes ON_WRITE_DATA_SUCCESS without writing anything.
        mWorkerThread.start();
    }

    private void writePackage(final SendDataPackage sendDataPackage) {
        LogUtil.d("BluetoothHelper", "writePackage: " + CommonUtil.getHexBinString(sendDataPackage.data));
        // Captured before the asynchronous write, so the callback signals the worker that sent
        // this package.
        final WorkerThread worker = Thread.currentThread() instanceof WorkerThread
                ? (WorkerThread) Thread.currentThread() : mWorkerThread;
        this.mClient.write(sendDataPackage.mac,
                sendDataPackage.serviceUUid,
                sendDataPackage.charUUid,
                sendDataPackage.data,
                new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if(worker == null){
                            LogUtil.e("BluetoothHelper", "workerThread is null");
                            return;
                        }

                        // Only code 0 counts as success (1); any other code becomes 0, which the
                        // worker reads as a failure.
                        if (code == 0) {
                            worker.setOperationResult(1); // 设置写入结果
                        } else {
                            worker.setOperationResult(0); // 设置写入结果
                        }

                        // The increment happens under the worker's lock before notify. If the
                        // callback fires before the worker reaches wait, the worker sees wakeTimes
                        // > 0 and does not wait.
                        synchronized (worker) {
                            LogUtil.d("BluetoothHelper", "notify workerThread");
                            worker.increaseWakeTimes();
                            worker.notify();
                        }
                    }
                });
    }

    /**
     * The result is published as ON_RECV_DATA_SUCCESS only when the code is 0 and data is
     * non-null; otherwise the event is ON_RECV_DATA_FAILED. Both events carry the device, service
     * and characteristic IDs.
     */
    public void readData(String deviceMac, final String serviceUUid, final String charUUid) {
        this.mClient.read(deviceMac,
                UUID.fromString(serviceUUid),
                UUID.fromString(charUUid),
                new BleReadResponse() {
                    @Override
                    public void onResponse(int code, byte[] data) {
                        BleDevice bleDevice = new BleDevice();
                        bleDevice.setData(data);
                        bleDevice.setDataFromServiceUUid(serviceUUid);
                        bleDevice.setDataFromCharUUid(charUUid);
                        bleDevice.setDeviceId(deviceMac);
                        if (code == 0 && data != null) {
                            EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this, "ON_RECV_DATA_SUCCESS", bleDevice));
                        } else {
                            EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this, "ON_RECV_DATA_FAILED", bleDevice));
                        }
                    }
                });
    }

    public void subscribeDevice(final String deviceMac, final String serviceUUid, final String charUUid) {
        // Skips the call when this characteristic UUID is already recorded. The UUID is recorded
        // only after a successful response, so two calls made before that response both reach the
        // client.
        if(mSubscribeCharUUIDSet.contains(charUUid)){
            return;
        }
        this.mClient.notify(deviceMac,
                UUID.fromString(serviceUUid),
                UUID.fromString(charUUid),
                new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        // Each non-null notification becomes an ON_RECV_DATA_SUCCESS event, the
                        // same event name a read uses, so listeners cannot tell the two apart by
                        // name.
                        if(value != null){
                            BleDevice bleDevice = new BleDevice();
                            bleDevice.setData(value);
                            bleDevice.setDataFromServiceUUid(serviceUUid);
                            bleDevice.setDataFromCharUUid(charUUid);
                            bleDevice.setDeviceId(deviceMac);
                            EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this, "ON_RECV_DATA_SUCCESS", bleDevice));
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        if (code == 0) {
                            mSubscribeCharUUIDSet.add(charUUid);
                            LogUtil.d(TAG, "订阅成功：" + charUUid);
                        }
                    }
                });
    }

    public void unSubscribeDevice(final String deviceMac, final String serviceUUid, final String charUUid) {
        this.mClient.unnotify(deviceMac,
                UUID.fromString(serviceUUid),
                UUID.fromString(charUUid),
                new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                        // A failed unsubscribe leaves the UUID in the set, so later subscribe
                        // calls for it are still skipped.
                        if (code == 0) {
                            mSubscribeCharUUIDSet.remove(charUUid);
                            LogUtil.d(TAG, "取消订阅成功：" + charUUid);
                        }
                    }
                });
    }

    public boolean checkBLEPermission() {
        // From API 23 both coarse and fine location must be granted; below API 23 the method
        // returns true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Reads the weakly held context from init, so init must have run first.
            int permissionCheckCoarseLocation = ContextCompat.checkSelfPermission(mContext.get(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionCheckFineLocation = ContextCompat.checkSelfPermission(mContext.get(),
                    Manifest.permission.ACCESS_FINE_LOCATION);

            if (permissionCheckCoarseLocation != PackageManager.PERMISSION_GRANTED
                    || permissionCheckFineLocation != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Asks the platform default adapter directly and does not use mClient.
     */
    public boolean checkBLEEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public Map<String, BleDevice> getScanBleResult() {
        return mScanBleResult;
    }

    public boolean isSubscribeCharUUID(String charUUID){
        return mSubscribeCharUUIDSet.contains(charUUID);
    }

    /**
     * Shared by every startScan call; it fills mScanBleResult and publishes scan events.
     */
    private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            isScanning = true;
            mScanBleResult.clear();
            Log.d(TAG, "onSearchStarted: ");
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // Only the first sighting of an address is stored and published, so later RSSI or
            // scan-record changes during the same scan are dropped.
            if(mScanBleResult.get(device.getAddress()) != null){ // 存在
                return;
            }

            Log.d(TAG, "onDeviceFounded: " + device.getAddress());

            BleDevice foundDevice = new BleDevice();
            foundDevice.setData(device.scanRecord);
            foundDevice.setDeviceId(device.getAddress());
            foundDevice.setDevice(device.device);
            foundDevice.setRssi(device.rssi);
            mScanBleResult.put(device.getAddress(), foundDevice);

            if(isScanning){
                EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this,"ON_BLE_SCAN", foundDevice));
            }

            // Lets a caller that passed isConnect=false receive the target device's advertisement
            // data through a scan.
            if(!isConnect && device.getAddress().equals(mDeviceAddress)){
                EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this,"ON_RECV_DATA_SUCCESS", foundDevice));
            }
        }

        @Override
        public void onSearchStopped() {
            isScanning = false;
            Log.d(TAG, "onSearchStopped: ");
        }

        @Override
        public void onSearchCanceled() {
            isScanning = false;
            Log.d(TAG, "onSearchCanceled: ");
        }
    };

    /**
     * A single instance is registered for each connected address; it turns library status codes
     * into BleDevice states.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setDeviceId(mac);
            // 16 maps to state 1 and 32 maps to state 0. Any other status is still published, with
            // the BleDevice state left unset.
            if (status == 16) {
                bleDevice.setState(1); // 已连接
            } else if (status == 32) {
                bleDevice.setState(0); // 已断开
                // Subscriptions are cleared on every disconnect, so isSubscribeCharUUID returns
                // false afterwards and subscribeDevice sends a new request.
                mSubscribeCharUUIDSet.clear(); // 清空订阅特征值uuid集合
                mDeviceAddress = "";
            }
            EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this, "STATUS_BLE_CHANGED", bleDevice));

            // Unregistered only after the event has been published, so the disconnect is still
            // reported.
            if(status == 32){
                mClient.unregisterConnectStatusListener(mac, this);
            }
        }
    };

    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Maps the adapter on/off flag to the strings "poweredOn" and "poweredOff" in the
            // event payload.
            String state = openOrClosed ? "poweredOn":"poweredOff";
            EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(this,"cn.aldevia.xwebkit.ON_BLE_STATUS_CHANGED", state));
        }
    };

    /**
     * Runs one write session on its own thread: it sends a package, blocks until that package's
     * write callback wakes it, and only then moves on.
     */
    class WorkerThread extends Thread{
        /**
         * 1 means the last write succeeded and 0 means it failed. It is written by the callback
         * thread and reset to 0 after each package.
         */
        private int operationResult = 0;
        /**
         * Counts retries of the current package: one initial send plus at most 3 retries, which is
         * 4 writes.
         */
        private int repeatSendTimes = 0;
        /**
         * Number of packages still to send; the loop stops when it reaches 0.
         */
        private int packagesCount = 0;
        /**
         * Callbacks received but not yet consumed. Checking it before wait keeps an early notify
         * from being lost.
         */
        private int wakeTimes = 0;
        private List<SendDataPackage> packages;

        public WorkerThread(List<SendDataPackage> packages){
            this.packages = packages;

            // A null list is treated as empty, so run goes straight to the success event.
            if(this.packages == null){
                this.packages = new ArrayList<>();
            }
            this.packagesCount = this.packages.size();
        }

        public int getOperationResult(){
            return this.operationResult;
        }
        public void setOperationResult(int result){
            this.operationResult = result;
        }
        public void increaseWakeTimes(){
            this.wakeTimes++;
        }

        @Override
        public void run() {
            super.run();
            wakeTimes = 0;

            LogUtil.d(TAG, "There are " + this.packagesCount + " datas to be sended...");

            int count = 0;
            while(this.packagesCount > 0){
                LogUtil.d(TAG, "sending data...count" + count);
                SendDataPackage sendDataPackage = this.packages.get(count);
                writePackage(sendDataPackage);

                // Waits only when no callback has arrived yet; once woken, the worker consumes one
                // wake by decrementing below.
                synchronized (this){
                    LogUtil.d(TAG, "synchronized...");
                    try {
                        if(this.wakeTimes == 0){
                            LogUtil.d(TAG, "waiting...");
                            this.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                this.wakeTimes--;

                // On failure the same package is re-sent, up to 3 times, and the retry loop stops
                // at the first success.
                if(this.operationResult != 1){
                    LogUtil.d(TAG, "send failed");
                    // repeat current send
                    while (this.repeatSendTimes < 3){
                        LogUtil.d(TAG, "repeat send data...count" + count);
                        writePackage(sendDataPackage);
                        this.repeatSendTimes++;
                        synchronized (this){
                            try {
                                if(this.wakeTimes == 0){
                                    LogUtil.d(TAG, "waiting...");
                                    this.wait();
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        this.wakeTimes--;

                        // Leaves the retry loop as soon as a retry succeeds. The code after the
                        // loop then resets the counters and moves to the next package.
                        if(this.operationResult == 1){
                            LogUtil.d(TAG, "repeat succeed");
                            break;
                        }
                    }

                    // After 3 failed retries the session publishes ON_WRITE_DATA_FAILED and stops,
                    // so the remaining packages are never sent.
                    if(this.repeatSendTimes == 3 && this.operationResult == 0){
                        // 发送数据失败
                        EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this, "ON_WRITE_DATA_FAILED", null));
                        return;
                    }

                    // Resets the counters so the next package starts with a full set of retries.
                    this.repeatSendTimes = 0; // 初始化
                    this.operationResult = 0; // 初始化
                    this.packagesCount--;
                }
                else{
                    LogUtil.d(TAG, "send succeed");
                    this.operationResult = 0;
                    this.packagesCount--;
                }

                // count indexes the next package in the list. Only a session that gets through
                // every package reaches the success event after the loop.
                count++;
            }

            // 发送数据成功
            EventBusUtils.getInstance().dispatchEvent(BLEDeviceEvent.newInstance(this,"ON_WRITE_DATA_SUCCESS", null));
        }
    }
}
