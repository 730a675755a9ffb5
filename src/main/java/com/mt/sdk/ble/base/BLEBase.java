/*
 * Runs one Android BLE GATT link to a single target address. A connect call finds the device,
 * either directly, with one 10 s scan, or with repeating scan cycles until its signal reaches an
 * RSSI threshold, then connects within a retry budget, discovers services and waits 1 s before
 * reporting success. The single worktype field keeps these phases apart, and the public connect
 * calls are refused unless it is free. Each GATT callback reposts its work onto handl, matches the
 * result to the action at the head of taskList by object reference, marks it DONE and calls
 * goonTask to purge finished entries and start the next one. Subclasses see outcomes through the
 * protected hooks at the end.
 */
package com.mt.sdk.ble.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.mt.sdk.ble.MTBLEDevice;
import com.mt.sdk.ble.MTBLEManager;
import com.mt.sdk.ble.model.BLEBaseAction;
import com.mt.sdk.ble.model.ErroCode;
import com.mt.sdk.ble.model.ReadCharactAction;
import com.mt.sdk.ble.model.ReadDescriptorAction;
import com.mt.sdk.ble.model.ReadRssiAction;
import com.mt.sdk.ble.model.SendBigDatasAction;
import com.mt.sdk.ble.model.WriteCharactAction;
import com.mt.sdk.ble.model.WriteCharactWithAckAction;
import com.mt.sdk.ble.model.WriteDescriptorAction;
import com.mt.sdk.tools.MTTools;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BLEBase {

    /**
     * Phase of the link. connect and connectWithRssi need free, and the scan loop, the retry path
     * and every GATT callback branch on this value.
     */
    private enum WORKTYPE {free, scanning, disconnectting, connectting, sending}

    // 无响应写入后继续下一包前的等待时间(毫秒)
    private static final int SLEEPTIME = 20;

    private Context context;
    private MTBLEManager manager;
    /**
     * Target address compared with each scan result in both scan paths.
     */
    private String connectMac;
    /**
     * Retry budget as given by the caller. __connect compares connectRetryTimes against it to tell
     * the first attempt from a retry.
     */
    private int usersetconnectRetryTimes;
    /**
     * Counted down once per connectGatt. With RetryTimes 2 the attempts run at 2, 1 and 0, so
     * there are three connectGatt calls and reTryConnect(1) and reTryConnect(0) fire. The fourth
     * __connect sees -1 and reports timeout.
     */
    private int connectRetryTimes;
    /**
     * Resolved target. isConnected asks the system about this object, and the connection callback
     * drops any gatt whose device is not this same reference.
     */
    private BluetoothDevice device;

    /**
     * Current GATT client. __connect closes the previous one before storing the new one, and most
     * public accessors dereference it without a null check.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructed
     * this object. All scan timers, task timeouts and reposted GATT callbacks run there.
     */
    private Handler handl = new Handler();
    private IntentFilter filter;
    private BroadcastReceiver receiver;
    /**
     * Minimum RSSI for connectWithRssi. A target heard below it keeps the scan loop going.
     */
    private int needrssi = 0;
    private WORKTYPE worktype = WORKTYPE.free;

    /**
     * Registers the adapter state receiver as soon as the object is built, so adapter changes are
     * tracked from the start.
     */
    public BLEBase(Context context, MTBLEManager manager) {
        this.context = context;
        this.manager = manager;
        setBroadcast();
    }

    /**
     * Reacts to the adapter turning on or off. Turning on during a scan phase restarts a fast RSSI
     * scan cycle. Turning off ends the scan loop, or ends a pending connection, and reports
     * bleunable through onBaseConnect.
     */
    private void setBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // A missing extra reads as STATE_OFF.
                    int error = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                    if (error == BluetoothAdapter.STATE_ON) {
                        // This branch only matters for the RSSI scan loop. The off branch below
                        // leaves worktype at scanning, so when the adapter comes back the loop
                        // picks up again here.
                        if (worktype == WORKTYPE.scanning) {
                            longScanBLEWithRssi(MTBLEManager.ScanMode.FAST, needrssi);
                        }
                    } else if (error == BluetoothAdapter.STATE_OFF) {
                        if (worktype == WORKTYPE.scanning) {
                            // Cancels every queued loop step so no cycle starts while the adapter
                            // is off. worktype is deliberately left at scanning.
                            handl.removeCallbacks(scanLoopStart);
                            handl.removeCallbacks(scanLoopStop);
                            handl.removeCallbacks(fastScanRunnable);
                            handl.removeCallbacks(lowpowerScanRunnable);
                            onBaseConnect(ErroCode.ERROMAP.get("bleunable"));
                        } else if (worktype == WORKTYPE.connectting) {
                            // Set to free before the hook runs, so a hook that calls connect again
                            // is not answered with busy.
                            worktype = WORKTYPE.free;
                            onBaseConnect(ErroCode.ERROMAP.get("bleunable"));
                            if (mBluetoothGatt != null) {
                                mBluetoothGatt.close();
                            }
                        }
                    }
                }
            }
        };
        filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Returns OK as soon as the attempt has started. The final result arrives later through
     * onBaseConnect: OK, timeout, cantfinddevice, scanerro or bleunable.
     */
    public ErroCode connect(String macAddress, int RetryTimes, boolean openscan) {
        MTTools.logout("connect->" + macAddress);
        if (!manager.mBluetoothAdapter.isEnabled()) {
            return ErroCode.ERROMAP.get("bleunable");
        }
        if (worktype != WORKTYPE.free) {
            return ErroCode.ERROMAP.get("busy");
        }
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address, which is
            // mapped to macerro here.
            device = manager.mBluetoothAdapter.getRemoteDevice(macAddress);
        } catch (Exception e) {
            return ErroCode.ERROMAP.get("macerro");
        }
        if (device == null) {
            return ErroCode.ERROMAP.get("macerro");
        }
        this.connectMac = macAddress;
        this.usersetconnectRetryTimes = RetryTimes;
        // Both counters are reset so the first __connect skips the reTryConnect hook.
        this.connectRetryTimes = RetryTimes;

        // With openscan, the device must first be heard within 10 s. Without it, connectGatt is
        // called at once.
        if (openscan) {
            scanBLE();
        } else {
            __connect();
        }
        return ErroCode.ERROMAP.get("OK");
    }

    /**
     * Same checks as connect, but it then scans in repeating cycles, with no overall timeout,
     * until the target is heard at or above needrssi. It stops when disConnect is called or the
     * adapter turns off.
     */
    public ErroCode connectWithRssi(String macAddress, int RetryTimes, int needrssi) {
        MTTools.logout("connectWithRssi->" + macAddress + ",  rssi->" + needrssi);
        if (!manager.mBluetoothAdapter.isEnabled()) {
            return ErroCode.ERROMAP.get("bleunable");
        }
        if (worktype != WORKTYPE.free) {
            return ErroCode.ERROMAP.get("busy");
        }
        try {
            device = manager.mBluetoothAdapter.getRemoteDevice(macAddress);
        } catch (Exception e) {
            return ErroCode.ERROMAP.get("macerro");
        }
        if (device == null) {
            return ErroCode.ERROMAP.get("macerro");
        }
        this.needrssi = needrssi;
        this.connectMac = macAddress;
        this.usersetconnectRetryTimes = RetryTimes;
        this.connectRetryTimes = RetryTimes;

        // Must be set before the call, because longScanBLEWithRssi returns busy unless worktype is
        // scanning.
        worktype = WORKTYPE.scanning;
        longScanBLEWithRssi(MTBLEManager.ScanMode.FAST, this.needrssi);

        return ErroCode.ERROMAP.get("OK");
    }

    /**
     * While scanning, stops the scan and all loop and timeout runnables without calling any hook.
     * Otherwise it cancels every queued action. An unconnected link is closed at once. A connected
     * one goes to disconnectting, and its result comes later through onManualDisConnect. Returns
     * false only when the system reports a connection but no gatt object is held.
     */
    public boolean disConnect() {
        System.out.println("disConnect");
        if (worktype == WORKTYPE.scanning) {
            worktype = WORKTYPE.free;
            manager.stopScan();
            handl.removeCallbacks(scanTimeoutRunnable);
            handl.removeCallbacks(scanLoopStart);
            handl.removeCallbacks(scanLoopStop);
            handl.removeCallbacks(fastScanRunnable);
            handl.removeCallbacks(lowpowerScanRunnable);
            return true;
        } else {
            // onCancel is called on every entry before clearing, including the action that may be
            // in flight.
            for (BLEBaseAction a : taskList) {
                a.onCancel();
            }
            taskList.clear();
            // This also covers a connection still in progress. After close and free, a later
            // callback for it takes the free branch and is torn down.
            if (!isConnected()) {
                worktype = WORKTYPE.free;
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                }
                return true;
            }
            if (mBluetoothGatt != null) {
                worktype = WORKTYPE.disconnectting;
                mBluetoothGatt.disconnect();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Single fast scan with a 10 s limit enforced by scanTimeoutRunnable. The first result
     * matching connectMac stops the scan, cancels the limit and starts __connect.
     */
    private ErroCode scanBLE() {
        worktype = WORKTYPE.scanning;
        handl.postDelayed(scanTimeoutRunnable, 10000);
        manager.startScan(MTBLEManager.ScanMode.FAST, null, new MTBLEManager.MTScanCallback() {
            @Override
            public void onScanFail(int code, String msg) {
                // A scan failure ends the attempt immediately with scanerro.
                worktype = WORKTYPE.free;
                handl.removeCallbacks(scanTimeoutRunnable);
                onBaseConnect(ErroCode.ERROMAP.get("scanerro"));
            }

            @Override
            public void onScan(MTBLEDevice device) {
                // Results without a device address are skipped before the comparison.
                if (device != null && device.getDevice().getAddress() != null) {
                    if (device.getDevice().getAddress().equals(connectMac)) {
                        manager.stopScan();
                        handl.removeCallbacks(scanTimeoutRunnable);
                        __connect();
                    }
                }
            }

            @Override
            public void onScanOver(ErroCode code) {

            }
        }, 5, 1, 0);
        return ErroCode.ERROMAP.get("OK");
    }

    /**
     * Starts the next RSSI scan cycle in fast mode. It is posted by scanLoopStart when the target
     * was heard in the previous cycle.
     */
    private Runnable fastScanRunnable = new Runnable() {
        @Override
        public void run() {
            longScanBLEWithRssi(MTBLEManager.ScanMode.FAST, needrssi);
        }
    };

    /**
     * Starts the next cycle in low-power mode. It is posted when the previous cycle never heard
     * the target.
     */
    private Runnable lowpowerScanRunnable = new Runnable() {
        @Override
        public void run() {
            longScanBLEWithRssi(MTBLEManager.ScanMode.LOWPOWER, needrssi);
        }
    };

    /**
     * 获取可以停止扫描的任务
     */
    private Runnable scanLoopStop = new Runnable() {
        @Override
        public void run() {
            // Runs 10 s after a cycle starts, stops the scan and leaves a 1 s gap before
            // scanLoopStart. The guard drops posts that arrive after the scan phase has ended.
            if (worktype != WORKTYPE.scanning) {
                return;
            }
            manager.stopScan();
            handl.postDelayed(scanLoopStart, 1000);
        }
    };

    /**
     * 获取可以开始扫描的任务
     */
    private Runnable scanLoopStart = new Runnable() {
        @Override
        public void run() {
            if (worktype != WORKTYPE.scanning) {
                return;
            }
            // Picks the next cycle's mode from the last cycle. If the target was heard at -80
            // while needrssi is -70, it was too weak but present, so the next cycle is fast. If it
            // was not heard at all, the next cycle is low-power.
            if (scanfind_flag) {
                handl.post(fastScanRunnable);
            } else {
                handl.post(lowpowerScanRunnable);
            }
        }
    };

    /**
     * True once the target has been heard in the current cycle, whatever its RSSI.
     * longScanBLEWithRssi resets it at the start of each cycle.
     */
    private boolean scanfind_flag = false;
    /**
     * Result handler for the RSSI scan loop. It ignores results outside the scan phase and results
     * from other addresses.
     */
    private MTBLEManager.MTScanCallback scanCallbackWithRssi = new MTBLEManager.MTScanCallback() {
        @Override
        public void onScanFail(int code, String msg) {

        }

        @Override
        public void onScan(MTBLEDevice device) {
            if (worktype != WORKTYPE.scanning) {
                return;
            }
            if (!device.getDevice().getAddress().equals(connectMac)) {
                return;
            }
            System.out.println("找到目标设备->" + device.getDevice().getAddress());
            scanfind_flag = true;
            // RSSI values are negative, so with needrssi -70 a reading of -75 is rejected and -65
            // is accepted.
            if (device.getCurrentRssi() < needrssi) {
                System.out.println("目标设备距离太远->" + device.getCurrentRssi());
                return;
            }
            System.out.println("寻找目标设备成功");
            // Set to free first because connect returns busy otherwise. connect then resets the
            // retry counters and, with openscan false, goes straight to __connect.
            worktype = WORKTYPE.free;
            handl.removeCallbacks(scanLoopStart);
            handl.removeCallbacks(scanLoopStop);
            handl.removeCallbacks(fastScanRunnable);
            handl.removeCallbacks(lowpowerScanRunnable);
            manager.stopScan();
            connect(connectMac, usersetconnectRetryTimes, false);
        }

        @Override
        public void onScanOver(ErroCode code) {

        }
    };

    /**
     * One scan cycle: reset the found flag, start the scan and schedule scanLoopStop 10 s later.
     * scanLoopStop then schedules scanLoopStart, which chains into the next cycle.
     */
    private ErroCode longScanBLEWithRssi(MTBLEManager.ScanMode usemode, int rssi) {
        if (!manager.isEnable()) {
            return ErroCode.ERROMAP.get("bleunable");
        }
        // Also stops an adapter-on broadcast from starting a scan when no RSSI search is active.
        if (worktype != WORKTYPE.scanning) {
            return ErroCode.ERROMAP.get("busy");
        }
        if (usemode == MTBLEManager.ScanMode.LOWPOWER) {
            System.out.println("使用低速扫描");
        } else {
            System.out.println("使用高速扫描");
        }
        scanfind_flag = false;
        manager.startScan(usemode, null, scanCallbackWithRssi, 10, 1, 0);
        handl.postDelayed(scanLoopStop, 10000);
        return ErroCode.ERROMAP.get("OK");
    }

    /**
     * Posted only by scanBLE. It fires when the target was not seen within 10 s, and reports
     * cantfinddevice.
     */
    private Runnable scanTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            worktype = WORKTYPE.free;
            manager.stopScan();
            onBaseConnect(ErroCode.ERROMAP.get("cantfinddevice"));
        }
    };

    /**
     * Time in milliseconds of the most recent status-133 disconnect seen while the adapter was
     * enabled.
     */
    private long lastconnecterro_time = 0;
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            System.out.println("onBaseConnectionStateChange->" + status + ", " + newState);
            if (status == 133 && newState == 0) {
                if (manager.isEnable()) {
                    System.out.println("出现133错误");
                    lastconnecterro_time = System.currentTimeMillis();
                }
            }
            // The rest runs on handl, in order with the task queue and timers.
            handl.post(new Runnable() {
                @Override
                public void run() {
                    // The listener list is cleared on every state change, connect or disconnect,
                    // so notification targets must be added again after each connection.
                    removeListCharact();
                    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // Actions already marked DONE are skipped so they are not failed twice.
                        for (BLEBaseAction action : taskList) {
                            if (action.getStatues() != BLEBaseAction.ActionStatues.DONE) {
                                action.onFail(ErroCode.ERROMAP.get("unconnect"));
                            }
                        }
                        taskList.clear();
                        // A drop while connecting counts as a failed attempt. The pending
                        // stability check is cancelled, and __connect either retries or reports
                        // timeout when the budget is spent.
                        if (worktype == WORKTYPE.connectting) {
                            handl.removeCallbacks(waitStableRunnable);
                            __connect();
                        } else if (worktype == WORKTYPE.disconnectting) {
                            // A failed disconnect is reported as unforturedis only if the system
                            // still shows a link. Otherwise it is treated as success.
                            if (status != BluetoothGatt.GATT_SUCCESS) {
                                if (isConnected()) {
                                    System.out.println("断开失败");
                                    onManualDisConnect(ErroCode.ERROMAP.get("unforturedis"));
                                } else {
                                    worktype = WORKTYPE.free;
                                    gatt.close();
                                    onManualDisConnect(ErroCode.ERROMAP.get("OK"));
                                }
                            } else {
                                worktype = WORKTYPE.free;
                                gatt.close();
                                onManualDisConnect(ErroCode.ERROMAP.get("OK"));
                            }
                        } else {
                            // A link lost while idle, with no disconnect requested, is closed and
                            // reported through onDisConnect.
                            gatt.close();
                            onDisConnect(ErroCode.ERROMAP.get("OK"));
                        }

                    } else {
                        // Reference comparison: a callback for a device other than the current
                        // target is disconnected and not adopted.
                        if (gatt.getDevice() != device) {
                            gatt.disconnect();
                        } else {
                            mBluetoothGatt = gatt;
                            // Free here means no connect is pending, because disConnect or the
                            // adapter-off path already gave up. The late connection is torn down.
                            if (worktype == WORKTYPE.free) {
                                mBluetoothGatt.disconnect();
                                System.out.println("过时的连接操作");
                                return;
                            }
                            // A connected state with a failing status is retried only while
                            // connecting.
                            if (status != BluetoothGatt.GATT_SUCCESS) {
                                if (worktype == WORKTYPE.connectting) {
                                    System.out.println("连接失败,重连");
                                    __connect();
                                }
                            } else {
                                mBluetoothGatt.discoverServices();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            System.out.println("onServicesDiscovered->" + status);
            handl.post(new Runnable() {
                @Override
                public void run() {
                    // Failure disconnects the link. The resulting disconnected callback takes the
                    // connecting branch and retries through __connect.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        if (worktype == WORKTYPE.connectting) {
                            System.out.println("获取服务失败,重连");
                            mBluetoothGatt.disconnect();
                        }
                    } else {
                        // Success is declared only after waitStableRunnable confirms, 1 s later,
                        // that the link is still up.
                        handl.postDelayed(waitStableRunnable, 1000);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            System.out.println("onDescriptorWrite->" + status);
            handl.post(new Runnable() {
                @Override
                public void run() {
                    // Only a WRITEDESCRIPTOR action at the head, holding this exact descriptor
                    // object, is completed. Other results are ignored.
                    if (taskList.size() == 0) return;
                    BLEBaseAction action = taskList.get(0);
                    if (action.getActiontype() != BLEBaseAction.ActionType.WRITEDESCRIPTOR) return;
                    WriteDescriptorAction mAct = (WriteDescriptorAction) action;
                    if (mAct != null && mAct.getDescriptor() == descriptor) {
                        mAct.setStatues(BLEBaseAction.ActionStatues.DONE);
                        // goonTask runs before the result callback. It purges this DONE action and
                        // may already start the next one by the time onSuccess or onFail runs.
                        goonTask();
                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            mAct.onFail(ErroCode.ERROMAP.get("unknow"));
                        } else {
                            mAct.onSuccess();
                        }
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            System.out.println("onCharacteristicWrite->" + status);
            super.onCharacteristicWrite(gatt, characteristic, status);
            handl.post(new Runnable() {
                @Override
                public void run() {
                    if (taskList.size() == 0) return;
                    BLEBaseAction action = taskList.get(0);
                    // Big-data chunks are paced by two-byte acknowledgement notifications, not by
                    // write callbacks.
                    if (action.getActiontype() == BLEBaseAction.ActionType.SENDBIGDATAS) {
                        return;
                    }
                    if (action.getActiontype() != BLEBaseAction.ActionType.WRITECHACT &&
                            action.getActiontype() != BLEBaseAction.ActionType.WRITECHACTWITHACK)
                        return;
                    BluetoothGattCharacteristic mcharact = null;
                    if (action.getActiontype() == BLEBaseAction.ActionType.WRITECHACT) {
                        mcharact = ((WriteCharactAction) action).getCharact();
                    } else {
                        mcharact = ((WriteCharactWithAckAction) action).getSendCharact();
                    }
                    // The callback must refer to the head action's own characteristic object.
                    // Writes from elsewhere are ignored.
                    if (mcharact != characteristic) return;
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        // After a failure the action is DONE, so the delayed goonTask below purges
                        // it and starts the next one.
                        action.setStatues(BLEBaseAction.ActionStatues.DONE);
                        action.onFail(ErroCode.ERROMAP.get("unknow"));
                    }

                    final BluetoothGattCharacteristic finalMcharact = mcharact;
                    int t = 0;
                    // Write-without-response gets SLEEPTIME, 20 ms, before the next chunk. A write
                    // with response continues with no delay. goonTask then fetches the next chunk
                    // from the same head action.
                    if ((finalMcharact.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                        t = SLEEPTIME;
                    }
                    handl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goonTask();
                        }
                    }, t);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            final byte[] value = characteristic.getValue();
            // The value is copied before posting, since the shared characteristic object can be
            // overwritten before the runnable runs. A null value becomes an empty array.
            final byte[] tmpDatas = new byte[value == null ? 0 : value.length];
            if (value != null) {
                MTTools.arraycopy(value, 0, tmpDatas, 0, tmpDatas.length);
            }
            handl.post(new Runnable() {
                @Override
                public void run() {
                    if (taskList.size() == 0) return;
                    BLEBaseAction action = taskList.get(0);
                    if (action.getActiontype() != BLEBaseAction.ActionType.READCHACT) return;
                    ReadCharactAction mAct = (ReadCharactAction) action;
                    // Completes only a READCHACT head action for this exact characteristic object.
                    if (mAct != null && mAct.getCharact() == characteristic) {
                        mAct.setStatues(BLEBaseAction.ActionStatues.DONE);
                        goonTask();
                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            mAct.onFail(ErroCode.ERROMAP.get("unknow"));
                        } else {
                            mAct.onReadDatas(characteristic, tmpDatas);
                        }
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            System.out.println("onCharacteristicChanged->" + MTTools.convertBytearrayToString(characteristic.getValue()));
            super.onCharacteristicChanged(gatt, characteristic);
            // Same snapshot before posting as in onCharacteristicRead.
            final byte[] tmpDatas = new byte[characteristic.getValue().length];
            MTTools.arraycopy(characteristic.getValue(), 0, tmpDatas, 0, tmpDatas.length);
            handl.post(new Runnable() {
                @Override
                public void run() {
                    if (taskList.size() != 0) {
                        BLEBaseAction action = taskList.get(0);
                        if (action.getActiontype() == BLEBaseAction.ActionType.WRITECHACTWITHACK) {
                            WriteCharactWithAckAction mAct = (WriteCharactWithAckAction) action;
                            // A notification on the action's receive characteristic is handed to
                            // the action, and the queue only advances once the action reports
                            // DONE. Either way it is not passed to the listeners.
                            if (mAct.getReviceCharact() == characteristic) {
                                mAct.onReciveDatas(characteristic, tmpDatas);
                                if (mAct.getStatues() == BLEBaseAction.ActionStatues.DONE) {
                                    goonTask();
                                }
                                return;
                            }
                        } else if (action.getActiontype() == BLEBaseAction.ActionType.SENDBIGDATAS) {
                            SendBigDatasAction mAct = (SendBigDatasAction) action;
                            if (characteristic == mAct.getReviceCharact()) {
                                // The ack must equal getSendingIndex() - 1, the same value given
                                // to onSendProcess for the chunk just written. If
                                // getSendingIndex() returns 5, the two bytes must convert to 4; a
                                // mismatch fails the action with lostdatas. Lengths other than 2
                                // are ignored.
                                if (tmpDatas.length == 2) {
                                    if (mAct.getSendingIndex() - 1 != MTTools.convertUint16(tmpDatas[0], tmpDatas[1])) {
                                        mAct.setStatues(BLEBaseAction.ActionStatues.DONE);
                                        mAct.onFail(ErroCode.ERROMAP.get("lostdatas"));
                                    }
                                    goonTask();
                                }
                            }
                            // While a big-data action is at the head, every notification is
                            // consumed here and none reaches the listeners.
                            return;
                        }
                    }
                    // Delivered only to characteristics registered through addListCharact, matched
                    // by reference.
                    for (BluetoothGattCharacteristic c : listenedCharacts) {
                        if (characteristic == c) {
                            onCharactChanged(characteristic, tmpDatas);
                        }
                    }
                }
            });
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            System.out.println("onDescriptorRead->" + status);
            super.onDescriptorRead(gatt, descriptor, status);
            handl.post(new Runnable() {
                @Override
                public void run() {
                    if (taskList.size() == 0) return;
                    BLEBaseAction action = taskList.get(0);
                    if (action.getActiontype() != BLEBaseAction.ActionType.READDESCRIPTOR) return;
                    ReadDescriptorAction mAct = (ReadDescriptorAction) action;
                    // Completes only a READDESCRIPTOR head action for this exact descriptor, using
                    // the same order as the write callback: DONE, goonTask, then the result.
                    if (mAct != null && mAct.getDescriptor() == descriptor) {
                        mAct.setStatues(BLEBaseAction.ActionStatues.DONE);
                        goonTask();
                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            mAct.onFail(ErroCode.ERROMAP.get("unknow"));
                        } else {
                            mAct.onSuccess();
                        }
                    }
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            System.out.println("onReadRemoteRssi->" + status);
            handl.post(new Runnable() {
                @Override
                public void run() {
                    if (taskList.size() == 0) return;
                    BLEBaseAction action = taskList.get(0);
                    if (action.getActiontype() != BLEBaseAction.ActionType.READRSSI) return;
                    ReadRssiAction mAct = (ReadRssiAction) action;
                    // An RSSI result has no object to match against, so any result completes a
                    // READRSSI action at the head.
                    mAct.setStatues(BLEBaseAction.ActionStatues.DONE);
                    goonTask();
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        mAct.onFail(ErroCode.ERROMAP.get("unknow"));
                    } else {
                        mAct.onSuccess(rssi);
                    }
                }
            });
        }
    };

    /**
     * Runs 1 s after services are discovered. If the link is still up it goes free, starts any
     * queued actions and reports OK; otherwise it spends another retry.
     */
    private Runnable waitStableRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the check when a disconnect or adapter change has already moved the phase on.
            if (worktype != WORKTYPE.connectting) return;
            if (isConnected()) {
                worktype = WORKTYPE.free;
                goonTask();
                onBaseConnect(ErroCode.ERROMAP.get("OK"));
            } else {
                __connect();
            }
        }
    };

    /**
     * One connection attempt. It fails with timeout once the counter is below zero, and reports a
     * retry to reTryConnect when this is not the first attempt.
     */
    private ErroCode __connect() {
        System.out.println("connectRetryTimes->" + connectRetryTimes);
        if (connectRetryTimes < 0) {
            worktype = WORKTYPE.free;
            onBaseConnect(ErroCode.ERROMAP.get("timeout"));
            return ErroCode.ERROMAP.get("OK");
        }
        if (connectRetryTimes != usersetconnectRetryTimes) {
            reTryConnect(connectRetryTimes);
        }
        worktype = WORKTYPE.connectting;
        // Scanning by the manager is paused for the attempt. onBaseConnect resumes it for every
        // outcome.
        manager.pauseScan(true);
        connectRetryTimes--;
        // The previous client is closed before a new connectGatt so only one client is held.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // autoConnect is false, which asks for a direct connection attempt to the device.
        mBluetoothGatt = device.connectGatt(context, false, mGattCallback);
        return ErroCode.ERROMAP.get("OK");
    }

    /**
     * Asks the system BluetoothManager for the GATT state of device rather than trusting worktype.
     * Returns false before any target has been set.
     */
    public boolean isConnected() {
        if (device == null) return false;
        int connectionState = manager.mBluetoothManager.getConnectionState(device, BluetoothProfile.GATT);

        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pauses the queue. An action already in flight carries on, but goonTask will not start
     * another until start is called.
     */
    public void stop() {
        setRunFlag = false;
    }

    /**
     * Only acts when paused, then restarts dispatch from the head of the queue.
     */
    public void start() {
        if (setRunFlag == true) return;
        setRunFlag = true;
        goonTask();
    }

    /**
     * These lookups dereference mBluetoothGatt, so they need a connect call to have created it.
     * UUID.fromString throws on a malformed UUID string.
     */
    public List<BluetoothGattService> getAllServices() {
        return mBluetoothGatt.getServices();
    }

    public BluetoothGattService getService(String uuid) {
        return mBluetoothGatt.getService(UUID.fromString(uuid));
    }

    public BluetoothGattCharacteristic getCharact(String servi, String charact) {
        BluetoothGattService service = getService(servi);
        if (service == null) return null;
        return service.getCharacteristic(UUID.fromString(charact));
    }

    /**
     * Enables notifications only in the local stack. The remote configuration descriptor has to be
     * written separately, for example through a WriteDescriptorAction.
     */
    public boolean enableNotify(BluetoothGattCharacteristic charact, boolean enable) {
        return mBluetoothGatt.setCharacteristicNotification(charact, enable);
    }

    /**
     * Dispatch gate toggled by stop and start.
     */
    private boolean setRunFlag = true;
    /**
     * True while dispatch is active. addNewAction only calls goonTask when it is false, so a new
     * action waits behind the one in flight.
     */
    private boolean isRunning = false;
    /**
     * FIFO of pending actions. Index 0 is the action in flight, and every callback checks only
     * that entry.
     */
    private List<BLEBaseAction> taskList = new ArrayList<>();

    public ErroCode addNewAction(BLEBaseAction action) {
        // The connection check comes first, so a null action on a dropped link returns unconnect,
        // not null.
        if (!isConnected()) return ErroCode.ERROMAP.get("unconnect");
        if (action == null) return ErroCode.ERROMAP.get("null");
        taskList.add(action);
        if (!isRunning) {
            goonTask();
        }
        return ErroCode.ERROMAP.get("OK");
    }

    /**
     * Posted by each dispatch with the action's own timeout. It fails the head only if that action
     * is still RUNING, then moves on.
     */
    private Runnable tasktimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (taskList.size() == 0) return;
            BLEBaseAction action = taskList.get(0);
            if (action.getStatues() != BLEBaseAction.ActionStatues.RUNING) return;
            action.onFail(ErroCode.ERROMAP.get("timeout"));
            action.setStatues(BLEBaseAction.ActionStatues.DONE);
            goonTask();
        }
    };

    /**
     * Clears the pending timeout, checks the gate, the queue and the link, purges DONE and CANCEL
     * entries, then dispatches the head by type. Each early return clears isRunning so the next
     * addNewAction restarts dispatch.
     */
    private void goonTask() {
        handl.removeCallbacks(tasktimeoutRunnable);
        isRunning = true;
        if (!setRunFlag) {
            isRunning = false;
            return;
        }
        if (taskList.size() == 0) {
            isRunning = false;
            return;
        }
        if (!isConnected()) {
            isRunning = false;
            return;
        }
        // i is stepped back after each removal because the list shifts left. With [DONE, CANCEL,
        // WAITTING], the first two are removed and the WAITTING action ends up at index 0.
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).getStatues() == BLEBaseAction.ActionStatues.CANCEL) {
                taskList.remove(i);
                i--;
            } else if (taskList.get(i).getStatues() == BLEBaseAction.ActionStatues.DONE) {
                taskList.remove(i);
                i--;
            }
        }
        if (taskList.size() == 0) {
            isRunning = false;
            return;
        }
        BLEBaseAction task = taskList.get(0);
        if (task.getActiontype() == BLEBaseAction.ActionType.READCHACT) {
            task.setStatues(BLEBaseAction.ActionStatues.RUNING);
            handl.postDelayed(tasktimeoutRunnable, task.getOption().getTimeout());
            task.onStart();
            BluetoothGattCharacteristic mcharact = ((ReadCharactAction) task).getCharact();
            mBluetoothGatt.readCharacteristic(mcharact);
        } else if (task.getActiontype() == BLEBaseAction.ActionType.WRITECHACT) {
            handl.removeCallbacks(tasktimeoutRunnable);
            handl.postDelayed(tasktimeoutRunnable, task.getOption().getTimeout());
            if (task.getStatues() == BLEBaseAction.ActionStatues.WAITTING) {
                task.setStatues(BLEBaseAction.ActionStatues.RUNING);
                task.onStart();
            }
            WriteCharactAction mtask = (WriteCharactAction) task;
            task.setStatues(BLEBaseAction.ActionStatues.RUNING);
            byte datas[] = mtask.getPerdatas();
            // When getPerdatas has no chunk left, the action succeeds and the next one is started
            // on a later post, not by direct recursion.
            if (datas == null) {// 没有待发数据,任务完成
                mtask.setStatues(BLEBaseAction.ActionStatues.DONE);
                mtask.onSuccess();
                handl.post(new Runnable() {
                    @Override
                    public void run() {

                        goonTask();
                    }
                });
                return;
            }

            System.out.println("写特征值->" + MTTools.convertBytearrayToString(datas));

            BluetoothGattCharacteristic mcharact = mtask.getCharact();
            mcharact.setValue(datas);
            mtask.onSendDatas(datas);
            mBluetoothGatt.writeCharacteristic(mcharact);
        } else if (task.getActiontype() == BLEBaseAction.ActionType.WRITEDESCRIPTOR) {
            handl.removeCallbacks(tasktimeoutRunnable);
            handl.postDelayed(tasktimeoutRunnable, task.getOption().getTimeout());
            task.setStatues(BLEBaseAction.ActionStatues.RUNING);
            if (task.getStatues() == BLEBaseAction.ActionStatues.WAITTING) {
                task.onStart();
            }
            BluetoothGattDescriptor descriptor = ((WriteDescriptorAction) task).getDescriptor();
            mBluetoothGatt.writeDescriptor(descriptor);
        } else if (task.getActiontype() == BLEBaseAction.ActionType.READDESCRIPTOR) {
            task.setStatues(BLEBaseAction.ActionStatues.RUNING);
            handl.postDelayed(tasktimeoutRunnable, task.getOption().getTimeout());
            task.onStart();
            BluetoothGattDescriptor descriptor = ((ReadDescriptorAction) task).getDescriptor();
            mBluetoothGatt.readDescriptor(descriptor);
        } else if (task.getActiontype() == BLEBaseAction.ActionType.READRSSI) {
            task.setStatues(BLEBaseAction.ActionStatues.RUNING);
            handl.postDelayed(tasktimeoutRunnable, task.getOption().getTimeout());
            task.onStart();
            mBluetoothGatt.readRemoteRssi();
        } else if (task.getActiontype() == BLEBaseAction.ActionType.WRITECHACTWITHACK) {
            handl.removeCallbacks(tasktimeoutRunnable);
            handl.postDelayed(tasktimeoutRunnable, task.getOption().getTimeout());
            if (task.getStatues() == BLEBaseAction.ActionStatues.WAITTING) {
                task.setStatues(BLEBaseAction.ActionStatues.RUNING);
                task.onStart();
            }
            WriteCharactWithAckAction mtask = (WriteCharactWithAckAction) task;
            task.setStatues(BLEBaseAction.ActionStatues.RUNING);
            byte datas[] = mtask.getPerdatas();
            if (datas == null) {
                return;
            }
            BluetoothGattCharacteristic mcharact = mtask.getSendCharact();
            mcharact.setValue(datas);
            mtask.onSendDatas(datas);
            mBluetoothGatt.writeCharacteristic(mcharact);

        } else if (task.getActiontype() == BLEBaseAction.ActionType.SENDBIGDATAS) {
            handl.removeCallbacks(tasktimeoutRunnable);
            handl.postDelayed(tasktimeoutRunnable, task.getOption().getTimeout());
            if (task.getStatues() == BLEBaseAction.ActionStatues.WAITTING) {
                task.setStatues(BLEBaseAction.ActionStatues.RUNING);
                task.onStart();
            }
            SendBigDatasAction mtask = (SendBigDatasAction) task;
            task.setStatues(BLEBaseAction.ActionStatues.RUNING);
            byte datas[] = mtask.getDatas();
            if (datas == null) {// 没有待发数据,任务完成
                mtask.setStatues(BLEBaseAction.ActionStatues.DONE);
                mtask.onSuccess();
                handl.post(new Runnable() {
                    @Override
                    public void run() {
                        goonTask();
                    }
                });
                return;
            }
            System.out.println("写入大数据->" + MTTools.convertBytearrayToString(datas));
            BluetoothGattCharacteristic mcharact = mtask.getSendCharact();
            mcharact.setValue(datas);
            // Reports the same index that the incoming ack will be checked against.
            mtask.onSendProcess(mtask.getSendingIndex() - 1);
            mBluetoothGatt.writeCharacteristic(mcharact);

        } else {
            // An unhandled action type is cancelled and skipped, so it cannot block the queue.
            task.setStatues(BLEBaseAction.ActionStatues.DONE);
            task.onCancel();
            handl.post(new Runnable() {
                @Override
                public void run() {

                    goonTask();
                }
            });
        }
    }

    /**
     * Resumes the manager scanning paused by __connect. An override that skips super leaves
     * scanning paused.
     */
    protected void onBaseConnect(ErroCode erro) {
        manager.pauseScan(false);
    }

    /**
     * Called with the outcome of a disconnect requested through disConnect.
     */
    protected void onManualDisConnect(ErroCode erro) {

    }

    /**
     * Called when a link drops while idle, with no disconnect requested.
     */
    protected void onDisConnect(ErroCode erro) {

    }

    /**
     * Called before each connection attempt after the first, with the retry counter value before
     * it is decremented.
     */
    protected void reTryConnect(int times) {

    }

    /**
     * Receives a copy of the notified bytes for each characteristic in listenedCharacts.
     */
    protected void onCharactChanged(BluetoothGattCharacteristic charact, byte[] datas) {

    }

    /**
     * Characteristics whose notifications reach onCharactChanged. Cleared on every connection
     * state change.
     */
    private List<BluetoothGattCharacteristic> listenedCharacts = new ArrayList<>();

    /**
     * Duplicates are rejected by reference before the local notification flag is set, which needs
     * mBluetoothGatt to be non-null.
     */
    public void addListCharact(BluetoothGattCharacteristic charact) {
        Iterator<BluetoothGattCharacteristic> iterator = listenedCharacts.iterator();
        while (iterator.hasNext()) {
            if (charact == iterator.next()) {
                return;
            }
        }
        listenedCharacts.add(charact);
        mBluetoothGatt.setCharacteristicNotification(charact, true);
    }

    public void removeListCharact(BluetoothGattCharacteristic charact) {
        listenedCharacts.remove(charact);
        mBluetoothGatt.setCharacteristicNotification(charact, false);
    }

    /**
     * Clears the local list only. The stack's notification flags are left as they are.
     */
    private void removeListCharact() {
        listenedCharacts.clear();
    }

    /**
     * Invokes the refresh method of BluetoothGatt through reflection and returns its result.
     * Returns false when no client exists. If lookup or invocation throws, the exception is
     * printed and true is returned.
     */
    public boolean clearCache() {
        if (mBluetoothGatt == null) {
            return false;
        }
        try {
            Method refresh = this.mBluetoothGatt.getClass().getMethod("refresh");
            if (refresh != null) {
                return ((Boolean) refresh.invoke(this.mBluetoothGatt))
                        .booleanValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
