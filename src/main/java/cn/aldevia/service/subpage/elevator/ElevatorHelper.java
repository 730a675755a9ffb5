/*
 * Lets an app find and call elevators over Bluetooth LE through one shared ElevatorHelper.
 * initElevatorSDK looks up the project's community password, starts LeProxy and registers a
 * receiver for its local broadcasts. A scan then maps the MAC addresses of the user's elevators to
 * their ids. callElevator reconnects to the chosen MAC, and the receiver drives the exchange: it
 * sends the open command on connect, and a password or key step first if the device asks for one.
 * The result goes to the ElevatorDataListener, or a 14 s timer reports failure. Everything is
 * released when the activity given to initElevatorSDK is destroyed.
 */
package cn.aldevia.service.subpage.elevator;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.aldevia.api.base.Restful;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.service.ServicePageDelegate;

import com.alroza.blue.newblueapi.LeProxy;
import com.alroza.blue.newblueapi.QRCodeUtil;
import com.alroza.blue.newblueapi.entity.OpenOrderEntity;
import com.alroza.blue.newblueapi.entity.PrivateScriteEntity;
import com.alroza.blue.newblueapi.entity.TimeOrderEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class ElevatorHelper {

    /**
     * Request code passed with the Bluetooth enable intent; handleActivityResult only resumes
     * scanning when the result carries this code and RESULT_OK.
     */
    public static final int REQUEST_ENABLE_BT = 0x119;

    private static final String INIT_KEY = "YOUR_LEPROXY_INIT_KEY";
    private static final String COMMUNITY_PASSWORD = "YOUR_COMMUNITY_PASSWORD";
    /**
     * 项目对应的小区密码，目前写死
     */
    private final Map<String, String> PROJECT_COMMUNITY_PASSWORD = new HashMap<>();

    private BluetoothAdapter bluetoothAdapter;
    private Activity elevatorConnectedActivity;
    private ElevatorStateBroadcastReceiver deviceStateReceiver;
    private ElevatorLeScanCallback scanCallback;
    private Disposable stopScanDisposable;
    /**
     * Scanned elevators keyed by MAC address with the elevator id as value; written by the scan
     * callback and read under the class lock by getDeviceMacById.
     */
    private final Map<String, String> scanElevators = new HashMap<>();
    /**
     * Copy-on-write so a listener can add or remove listeners while a notification loop is
     * iterating, without a ConcurrentModificationException.
     */
    private final List<ElevatorListener> elevatorListeners = new CopyOnWriteArrayList<>();
    /**
     * Ids the scan callback accepts; a device whose id is not in this set is neither stored nor
     * reported.
     */
    private final Set<String> userElevatorIds = new HashSet<>();
    private String projectId;
    private String communityPassword;
    /**
     * Key text returned by the device in its password-set reply; doActionSetPrivateScrite sends it
     * back and does nothing while it is empty.
     */
    private String elevatorPrivateScrite;
    private ElevatorDataListener elevatorDataListener;
    private String elevatorMac;
    private int targetFloor;

    /**
     * Command the receiver sends once the connection comes up. Before any callElevator it holds
     * 101300, which handleAction maps to no action, so a connect then sends nothing.
     */
    private int cmd = 101300;
    /**
     * Time of the last command sent; handleAction ignores a new command while one is pending and
     * less than 5000 ms have passed since this time.
     */
    private long lastTimestampSendCMD = 0;
    /**
     * 发送统一命令环境中
     */
    private volatile boolean isSendingCMD = false;
    /**
     * 正在呼梯
     */
    private volatile boolean isCallingElevator = false;
    /**
     * The 14 s timeout for the current call; disposed when the call is cancelled or the operation
     * stops, so a stale timer cannot report failure for a later call.
     */
    private Disposable elevatorCountDown = null;

    private ElevatorHelper() {
        // Lifecycle callbacks let releaseElevator run when the connected activity is destroyed,
        // without the caller having to remember.
        ServicePageDelegate.getInstance().registerActivityLifecycleCallback(new ElevatorLifecycleCallbacks());

        // 映射小区密码
        PROJECT_COMMUNITY_PASSWORD.put("a2f516968837df90de18cda4d866291d", COMMUNITY_PASSWORD);
        PROJECT_COMMUNITY_PASSWORD.put("a574271d864a00ecda1b17b7c4ebc9b3", "YOUR_COMMUNITY_PASSWORD_2");
        PROJECT_COMMUNITY_PASSWORD.put("0bf33fb76a7be8d2454ee75b089be282", COMMUNITY_PASSWORD);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on first use of getInstance, once and thread-safely,
     * with no explicit locking.
     */
    private static final class Holder {
        private static final ElevatorHelper INSTANCE = new ElevatorHelper();
    }

    public static ElevatorHelper getInstance() {
        return Holder.INSTANCE;
    }

    public boolean initElevatorSDK(
        Activity elevatorConnectedActivity,
        String projectId,
        ElevatorListener elevatorListener
    ) {
        // A missing project id gives null here, so the check below returns false before LeProxy is
        // touched.
        this.communityPassword = PROJECT_COMMUNITY_PASSWORD.get(projectId);
        LogUtil.d("梯控使用的小区密码：" + (TextUtils.isEmpty(communityPassword) ? "无" : "***"));
        if (TextUtils.isEmpty(communityPassword)) {
            return false;
        }
        try {
            LeProxy.init(elevatorConnectedActivity, INIT_KEY);
            // A second init would otherwise leave the earlier receiver registered, and each
            // broadcast would then be handled twice.
            if (this.deviceStateReceiver != null) {
                LocalBroadcastManager.getInstance(elevatorConnectedActivity.getApplicationContext()).unregisterReceiver(this.deviceStateReceiver);
            }
            // Registered with the application context, so it stays registered past the activity
            // until releaseElevator unregisters it.
            ElevatorStateBroadcastReceiver deviceStateReceiver = new ElevatorStateBroadcastReceiver();
            IntentFilter deviceStateFilter = new IntentFilter();
            deviceStateFilter.addAction(".LeProxy.ACTION_COMPLETE");// 操作完成
            deviceStateFilter.addAction(".LeProxy.ACTION_DATA_AVAILABLE");// 设备上传数据
            deviceStateFilter.addAction(".LeProxy.ACTION_GATT_CONNECTED1");// 设备连接上
            deviceStateFilter.addAction(".LeProxy.ACTION_GATT_DISCONNECTED");// 设备断开连接
            LocalBroadcastManager.getInstance(elevatorConnectedActivity.getApplicationContext()).registerReceiver(deviceStateReceiver, deviceStateFilter);
            this.deviceStateReceiver = deviceStateReceiver;
            // This activity's destruction triggers releaseElevator, and it is the one that asks
            // the user to enable Bluetooth.
            this.elevatorConnectedActivity = elevatorConnectedActivity;
            if (elevatorListener != null) {
                elevatorListeners.add(elevatorListener);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void checkAndScanElevator() {
        // When Bluetooth is off this returns false after launching the enable request, and
        // scanning resumes in handleActivityResult.
        if (checkAndOpenBluetooth()) {
            innerScanElevator();
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, including a result for an unrelated request code, is reported to
        // every listener as a Bluetooth failure.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ENABLE_BT) {
            innerScanElevator();
        } else {
            // 蓝牙权限请求失败
            for (ElevatorListener elevatorListener : elevatorListeners) {
                elevatorListener.onRequestBluetoothPermissionFailed();
            }
        }
    }

    /**
     * 通过id获取设备 MAC
     */
    public String getDeviceMacById(String id) {
        // Same lock as the scan callback's put, so the loop does not run over the map while a scan
        // result is being added.
        synchronized (ElevatorHelper.class) {
            for (Map.Entry<String, String> entry : scanElevators.entrySet()) {
                // Reverse lookup from id to MAC; the first matching entry wins, and null comes
                // back if the id was never scanned.
                if (TextUtils.equals(entry.getValue(), id)) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    /**
     * 设置用户拥有的梯控id集合
     *
     * @param elevatorIds 设备id 集合
     */
    public void setUserElevatorIds(Collection<String> elevatorIds) {
        // The set is replaced, not merged; results already in scanElevators are kept even if their
        // id is no longer listed.
        userElevatorIds.clear();
        userElevatorIds.addAll(elevatorIds);
    }

    public void startElevatorOperation(String elevatorMac, ElevatorDataListener elevatorDataListener) {
        // Only stores the target; no connection is made until callElevator.
        this.elevatorMac = elevatorMac;
        this.elevatorDataListener = elevatorDataListener;
    }

    public void stopElevatorOperation() {
        // The listener is cleared before disconnecting, so a result handled after this point
        // reaches no one.
        elevatorDataListener = null;
        disconnectElevator();
        if (elevatorCountDown != null) {
            elevatorCountDown.dispose();
            elevatorCountDown = null;
        }
        isCallingElevator = false;
    }

    public void addElevatorListener(ElevatorListener elevatorListener) {
        elevatorListeners.add(elevatorListener);
    }

    public void removeElevatorListener(ElevatorListener elevatorListener) {
        elevatorListeners.remove(elevatorListener);
    }

    public boolean callElevator(int targetFloor) {
        // Only one call at a time; a second call while one is running returns false and changes
        // nothing.
        if (!isCallingElevator) {
            if (targetFloor <= 0 && elevatorDataListener != null) {
                elevatorDataListener.onCallElevatorFailed("楼层信息不正确，无法开梯");
                return false;
            }
            // The open command is only sent from the connected broadcast, so it is stored here,
            // and disconnecting then reconnecting forces a new connected event that sends it.
            cmd = 102400;
            this.targetFloor = targetFloor;

            // 先断开连接
            disconnectElevator();
            // 再次进行连接
            connectElevator();

            // 启动计时，14s后还未返回操作成功，则作为呼梯失败处理
            if (elevatorCountDown != null) {
                elevatorCountDown.dispose();
            }
            // If no success reply arrives within 14 s, the timer reports failure on the main
            // thread; notifyElevatorCalledResult also disconnects and clears isCallingElevator.
            elevatorCountDown = Observable.timer(14, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    notifyElevatorCalledResult(false);
                    elevatorCountDown = null;
                }
            });
            // Set after the connect call; notifyElevatorCalledResult ignores results while this is
            // false.
            isCallingElevator = true;
            return true;
        }
        return false;
    }

    public void cancelCallElevator() {
        if (isCallingElevator) {
            // Reports failure the same way the timeout does, then drops the timer so it cannot
            // fire a second report.
            notifyElevatorCalledResult(false);
            if (elevatorCountDown != null) {
                elevatorCountDown.dispose();
                elevatorCountDown = null;
            }
        }
    }

    public String generateOpenElevatorQrcode(String elevatorId, int floorLevel, List<Integer> floorIds) {
        // Needs at least one floor and an id of five or more characters, because the first five
        // characters become the lock id; otherwise null.
        if (CommonUtil.isCollectionEmpty(floorIds) || elevatorId.length() < 5) {
            return null;
        }
        String existLockId = elevatorId.substring(0, 5);

        StringBuilder floorStringBuilder = new StringBuilder(128);
        // Floors are joined with single spaces, for example [3, 5, 12] gives "3 5 12"; the
        // trailing space is removed below, which the empty check above makes safe.
        for (Integer item : floorIds) {
            floorStringBuilder.append(String.valueOf(item));
            floorStringBuilder.append(' ');
        }
        floorStringBuilder.deleteCharAt(floorStringBuilder.length() - 1);

        // The start time is five minutes before now; for example a code made at 10:07:30 is
        // stamped 10:02:30, in yyyyMMddHHmmss form.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -5);
        Date beginDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String beginDateString = sdf.format(beginDate);

        // The value passed on is the given level plus 5, for example 10 becomes "15".
        floorLevel = floorLevel + 5;
        try {
            String strFloorLevel = String.valueOf(floorLevel);
            String floorString = floorStringBuilder.toString();
            // The log masks the community password with "***" and never prints the real value.
            LogUtil.d(String.format("时间=%s，有效期=%s，楼层=%s，" +
                    "呼梯方式=%s，小区密码=%s，梯号=%s，访客索引=%s，访问次数=%s",
                beginDateString,
                strFloorLevel,
                floorString,
                Action.ACTION_MANUAL,
                "***",
                existLockId,
                "N",
                "N"
            ));
            // Any exception from the QR utility is printed and turns into a null result.
            return QRCodeUtil.createNewQRcode(
                beginDateString,
                strFloorLevel,
                floorString,
                Action.ACTION_MANUAL,
                communityPassword,
                existLockId,
                "",
                "",
                "",
                "N",
                "N"
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void stopScanElevator() {
        if (scanCallback != null) {
            // The scan timer is disposed as well, so a manual stop is not followed by a second
            // stop and onStopScan 30 s later.
            bluetoothAdapter.stopLeScan(scanCallback);
        }
        if (stopScanDisposable != null) {
            stopScanDisposable.dispose();
            stopScanDisposable = null;
        }
        for (ElevatorListener elevatorListener : elevatorListeners) {
            elevatorListener.onStopScan();
        }
    }

    private void releaseElevator() {
        // The receiver is unregistered from the same application context it was registered with in
        // initElevatorSDK.
        LocalBroadcastManager.getInstance(ServicePageDelegate.getInstance().getApplicationContext()).unregisterReceiver(deviceStateReceiver);
        elevatorListeners.clear();
        deviceStateReceiver = null;

        // The Bluetooth cleanup needs the activity given at init, because LeProxy.release takes
        // it; without one, only the receiver and listeners are dropped.
        if (elevatorConnectedActivity != null) {
            stopScanElevator();
            disconnectElevator();
            userElevatorIds.clear();
            scanElevators.clear();
            LeProxy.release(elevatorConnectedActivity);
            elevatorConnectedActivity = null;
        }
        LogUtil.e("电梯操作", "小门童SDK释放掉了");
    }

    /**
     * 下发梯控密码
     */
    private boolean doActionSetElevatorPassword() {
        // Every doAction method returns whether a write was issued, and handleAction stores that
        // in isSendingCMD. Without a MAC, false leaves no command pending.
        if (elevatorMac != null) {
            TimeOrderEntity entity = new TimeOrderEntity();
            entity.setPsw(communityPassword);
            String cmdData = Restful.getInstance().getDefaultGson().toJson(entity);
            LogUtil.e("电梯设置密码", "发送数据 mac=" + elevatorMac);
            // 101600 is the code the receiver's handleAction uses for this password step.
            LeProxy.getInstance().newWrite(elevatorMac, cmdData, 101600);
            return true;
        }
        return false;
    }

    private boolean doActionSetPrivateScrite() {
        // Both the MAC and the key text from the earlier password reply are required, so this step
        // cannot run before that reply arrives.
        if (elevatorMac != null && !TextUtils.isEmpty(elevatorPrivateScrite)) {
            PrivateScriteEntity entity = new PrivateScriteEntity();
            entity.setPrivateScriteStr(elevatorPrivateScrite);
            String cmdData = Restful.getInstance().getDefaultGson().toJson(entity);
            LogUtil.e("电梯私钥", "发送数据 mac=" + elevatorMac);
            LeProxy.getInstance().newWrite(elevatorMac, cmdData, 101700);
            return true;
        }
        return false;
    }

    /**
     * 执行开梯操作
     */
    private boolean doActionOpenElevator() {
        if (elevatorMac != null) {
            OpenOrderEntity entity = new OpenOrderEntity();
            // The open command carries the community password and the floor from the last
            // callElevator; the other password and the user id are sent empty.
            entity.setBPsw("");
            entity.setCellPsw(communityPassword);
            entity.setDoorType("01");
            entity.setFloor(String.valueOf(targetFloor));
            entity.setUserId("");
            String cmdData = Restful.getInstance().getDefaultGson().toJson(entity);
            LogUtil.e("电梯控制", "发送数据 mac=" + elevatorMac);
            LeProxy.getInstance().newWrite(elevatorMac, cmdData, 102400);
            return true;
        }
        return false;
    }

    /**
     * 连接电梯
     */
    private void connectElevator() {
        if (elevatorMac != null) {
            // The outcome comes back asynchronously as a connected or disconnected broadcast to
            // ElevatorStateBroadcastReceiver.
            LeProxy.getInstance().connect(elevatorMac, true);
            LogUtil.e("电梯连接", "--> 开始连接设备 MAC=" + elevatorMac);
        }
    }

    private void disconnectElevator() {
        if (elevatorMac != null) {
            LeProxy.getInstance().disconnect(elevatorMac);
            // Once disconnected no reply is expected, so the pending flag is cleared and
            // handleAction will accept a new command at once.
            isSendingCMD = false;
        }
    }

    private boolean checkAndOpenBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // When Bluetooth is off but no activity is known, this still returns true and the scan is
        // attempted anyway.
        if (!bluetoothAdapter.isEnabled() && elevatorConnectedActivity != null) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            elevatorConnectedActivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            return false;
        }
        return true;
    }

    /**
     * 开始扫描电梯，30秒后自动停止
     */
    private void innerScanElevator() {
        // One callback is reused across scans; it must be the same object, since stopScanElevator
        // stops the scan by passing it.
        if (scanCallback == null) {
            scanCallback = new ElevatorLeScanCallback();
        }
        // A running scan has a live timer, so a repeated call neither starts a second scan nor
        // resets the 30 s window.
        if (stopScanDisposable == null || stopScanDisposable.isDisposed()) {
            bluetoothAdapter.startLeScan(scanCallback);
            stopScanDisposable = Observable.timer(30000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    stopScanElevator();
                }
            });
            for (ElevatorListener elevatorListener : elevatorListeners) {
                elevatorListener.onStartScan();
            }
        }
    }

    private void notifyElevatorCalledResult(boolean success) {
        // Results outside a call are ignored, but the flag is cleared either way, so each call
        // reports at most once.
        if (isCallingElevator) {
            if (success) {
                if (elevatorDataListener != null) {
                    elevatorDataListener.onCallElevatorSuccess();
                }
                // Success is reported before disconnecting, and failure after, so listeners hear
                // of success first.
                disconnectElevator();
            } else {
                disconnectElevator();
                if (elevatorDataListener != null) {
                    elevatorDataListener.onCallElevatorFailed("开梯操作失败");
                }
            }
        }
        isCallingElevator = false;
    }

    /**
     * Scan and connection events, delivered to every registered listener.
     */
    public interface ElevatorListener {
        /**
         * 请求打开蓝牙失败
         */
        void onRequestBluetoothPermissionFailed();

        /**
         * 开始扫描电梯
         */
        void onStartScan();

        /**
         * 停止扫描电梯
         */
        void onStopScan();

        /**
         * 电梯扫描结果
         *
         * @param deviceId 梯控ID
         * @param deviceMac 梯控MAC
         */
        void onScanResult(String deviceMac, String deviceId);

        /**
         * 设备状态变化
         */
        void onElevatorStateChanged(String deviceMac, String deviceId, boolean deviceState);
    }

    /**
     * Result of the call started by callElevator, delivered to the single listener set in
     * startElevatorOperation.
     */
    public interface ElevatorDataListener {
        void onCallElevatorSuccess();

        void onCallElevatorFailed(String desc);
    }

    private class ElevatorStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case ".LeProxy.ACTION_GATT_CONNECTED1": // 设备连接
                    case ".LeProxy.ACTION_GATT_DISCONNECTED": // 设备断连
                        String address = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");
                        // Only MACs found by a scan have an id, so connection events for other
                        // devices are ignored.
                        String elevatorId = scanElevators.get(address);
                        if (!TextUtils.isEmpty(elevatorId)) {
                            boolean deviceState = ".LeProxy.ACTION_GATT_CONNECTED1".equals(action);
                            if (deviceState) {
                                // Sends the stored command on each connect; when a command is
                                // sent, isSendingCMD becomes true, so the failure report below is
                                // skipped.
                                handleAction(cmd);
                            }
                            for (ElevatorListener elevatorListener : elevatorListeners) {
                                elevatorListener.onElevatorStateChanged(address, elevatorId, deviceState);
                            }
                            LogUtil.e("电梯状态", "设备状态变化 MAC=" + address + ", status=" + deviceState);
                            // A connection event that leaves no command pending ends the current
                            // call as failed, which covers a disconnect in mid-exchange.
                            if (!isSendingCMD) {
                                notifyElevatorCalledResult(false);
                            }
                        }
                        break;
                    case ".LeProxy.ACTION_DATA_AVAILABLE": // 处理设备返回数据
                        String result = intent.getStringExtra(".LeProxy.EXTRA_CODE");
                        String type = intent.getStringExtra(".LeProxy.EXTRA_TYPE");
                        String msg = intent.getStringExtra(".LeProxy.EXTRA_MESSAGE");
                        String macAddress = intent.getStringExtra(".LeProxy.EXTRA_ADDRESS");

                        boolean success = false;
                        LogUtil.e("电梯控制", "--> 电梯数据变更 mac=" + macAddress + ",code=" + result + ",type=" + type + ",msg=" + msg);
                        // Replies from any device other than the current target are logged but
                        // otherwise ignored.
                        if (TextUtils.equals(macAddress, elevatorMac)) {
                            if ("0".equals(result)) {
                                isSendingCMD = false;
                                // 操作成功
                                switch (type) {
                                    case "设置时间和密码":
                                        // 设置私钥
                                        elevatorPrivateScrite = msg;
                                        handleAction(101700);
                                        break;
                                    case "设置密码和时间后":
                                        // 发送开门命令
                                        handleAction(102400);
                                        break;
                                    case "开梯":
                                        success = true;
                                        break;
                                    default:
                                        isSendingCMD = false;
                                        break;
                                }
                            } else {
                                // Code "7" makes the device request the password first; its reply
                                // then leads on through the key step to the open command.
                                if ("7".equals(result)) {
                                    // 需要先下发密码
                                    handleAction(101600);
                                } else {
                                    isSendingCMD = false;
                                }
                            }
                            // The result is reported only when nothing more was sent: after "开梯"
                            // with success, or after a reply that sent no further command.
                            if (!isSendingCMD) {
                                notifyElevatorCalledResult(success);
                            }
                        }
                        break;
                    case ".LeProxy.ACTION_COMPLETE": // 操作完成
                        break;
                }
            }
        }

        /**
         * Ignores a new command while one is pending and less than 5000 ms have passed. For
         * example, a command at 3000 ms is dropped, but one at 6000 ms goes out.
         */
        private void handleAction(int cmd) {
            long interval = System.currentTimeMillis() - lastTimestampSendCMD;
            if (isSendingCMD && interval <= 5000) {
                LogUtil.e("电梯命令", "电梯发送命令中，不再进行二次处理，interval=" + (System.currentTimeMillis() - lastTimestampSendCMD));
                return;
            }
            // Stamped even when the command maps to nothing, so the 5000 ms window always counts
            // from the last attempt.
            lastTimestampSendCMD = System.currentTimeMillis();
            switch (cmd) {
                case 101600:
                    // 设置密码
                    isSendingCMD = ElevatorHelper.this.doActionSetElevatorPassword();
                    break;
                case 101700:
                    // 设置私钥
                    isSendingCMD = ElevatorHelper.this.doActionSetPrivateScrite();
                    break;
                case 102400:
                    // 开梯
                    isSendingCMD = ElevatorHelper.this.doActionOpenElevator();
                    break;
                default:
                    isSendingCMD = false;
                    break;
            }
        }
    }

    private class ElevatorLeScanCallback implements BluetoothAdapter.LeScanCallback {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Names of three characters or fewer are skipped, because the id is cut from the name
            // below.
            if (device.getName() != null && device.getName().length() > 3) {
                // The id drops the first two characters and the last one; for example "AB12345C"
                // gives "12345".
                String elevatorId = device.getName().substring(2, device.getName().length() - 1);
                if (userElevatorIds.contains(elevatorId)) {
                    synchronized (ElevatorHelper.class) {
                        // The same MAC may be reported many times during a scan; the map keeps one
                        // entry per MAC, holding the latest id.
                        scanElevators.put(device.getAddress(), elevatorId);
                    }
                    for (ElevatorListener elevatorListener : elevatorListeners) {
                        elevatorListener.onScanResult(device.getAddress(), elevatorId);
                    }
                }
            }
        }
    }

    private class ElevatorLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the activity given to initElevatorSDK triggers release; other activities being
            // destroyed have no effect.
            if (activity == elevatorConnectedActivity) {
                releaseElevator();
            }
        }
    }

    /**
     * Call modes for generateOpenElevatorQrcode, which uses ACTION_MANUAL.
     */
    interface Action {
        String ACTION_AUTO = "01";
        String ACTION_MANUAL = "02";
    }
}
