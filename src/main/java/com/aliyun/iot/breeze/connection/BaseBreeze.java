/*
 * Base for IBreeze implementations. The constructor fetches the Bluetooth manager and adapter from
 * the context. configure applies the logging settings, then passes the same config to the
 * applyConfig hook. Scanning first checks BLE support, permissions and switches, then runs through
 * a lazily created LeScanner held in a protected field that subclasses share. The open overloads
 * here do nothing and close throws, so subclasses supply real connection handling.
 */
package com.aliyun.iot.breeze.connection;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.LeScanner;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.util.PermissionChecker;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseBreeze implements IBreeze {
    private static final String TAG = "a";
    protected LeScanner scanner;
    protected Context context;
    protected BluetoothManager bluetoothManager;
    protected BluetoothAdapter bluetoothAdapter;
    private AtomicInteger sequence;
    public BaseBreeze(Context context) {
        this.context = context;
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter can be null on hardware without Bluetooth; isBleReady treats that as not
        // ready.
        bluetoothAdapter = bluetoothManager.getAdapter();
        sequence = new AtomicInteger(0);
    }

    @Override
    public final void configure(Config config) {
        // Logging is set up before the hook runs, so anything a subclass logs in applyConfig
        // already follows the new level.
        Log.enableLog(config.loggable());
        Log.setLevel(config.getLogLevel());
        applyConfig(config);
    }

    /**
     * No-op by default; subclasses override it to read their own settings.
     */
    protected void applyConfig(Config config) {
    }

    @Override
    public void open(boolean recreateGatt, BreezeDeviceDescriptor device, ConnectionCallback callback) {

    }

    @Override
    public void open(boolean recreateGatt, String mac, ConnectionCallback callback) {

    }

    @Override
    public void close(BreezeDeviceDescriptor device, ConnectionCallback callback) {
        // Always throws, so a subclass that supports closing by descriptor must override this.
        throw new BreezeException();
    }

    @Override
    public final boolean startLeScan(LeScanCallBack callback) {
        // When any readiness check fails, no scanner is created and the result is false.
        if (isBleReady()) {
            if (Config.DEBUG) {
                Log.v(TAG, "startLeScan callback:" + callback);
            }
            initScanner();
            return scanner.startScan(callback);
        } else {
            Log.e(TAG, "something wrong with BLE, skip scanning.");
            return false;
        }


    }

    @Override
    public final void stopLeScan(LeScanCallBack callback) {
        if (Config.DEBUG) {
            Log.v(TAG, "stopLeScan callback:" + callback);
        }
        // The scanner is null if no scan was ever started, so there is nothing to stop.
        if (scanner != null) {
            scanner.stopScan(callback);
        }
    }

    /**
     * Created once and reused, so stopScan reaches the same scanner that startScan used.
     */
    protected void initScanner() {
        if (scanner == null) {
            scanner = new LeScanner();
        }
    }

    /**
     * Each check runs only while pass is still true, so only the first failure is logged. An
     * Exception or Error thrown by a check is printed and swallowed, and the current value of pass
     * is returned, which is still true if nothing had failed before the throw.
     */
    protected boolean isBleReady() {
        boolean pass = true;
        try {

            // check BLE supported
            if (pass && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                Log.e(TAG, "BLE no supported.");
                pass = false;
            }

            // checkPermission
            if (pass && !PermissionChecker.hasPermission(context, Manifest.permission.BLUETOOTH)) {
                Log.e(TAG, "no permission:" + Manifest.permission.BLUETOOTH);
                pass = false;
            }
            if (pass && !PermissionChecker.hasPermission(context,
                    Manifest.permission.BLUETOOTH_ADMIN)) {
                Log.e(TAG, "no permission:" + Manifest.permission.BLUETOOTH_ADMIN);
                pass = false;
            }
            if (pass && !PermissionChecker.hasPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Log.e(TAG, "no permission:" + Manifest.permission.ACCESS_COARSE_LOCATION);
                pass = false;
            }
            if (pass && !PermissionChecker.hasPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Log.e(TAG, "no permission:" + Manifest.permission.ACCESS_FINE_LOCATION);
                pass = false;
            }

            // checkBlueToothState
            if (pass && (bluetoothAdapter == null || !bluetoothAdapter.isEnabled())) {
                Log.e(TAG, "bluetooth is NOT enabled. mBluetoothAdapter" + bluetoothAdapter);
                pass = false;
            }
            // Location services must be on as well, in addition to the location permissions
            // checked above.
            if (pass && !Util.locationServiceEnabled(context)) {
                Log.e(TAG, "location service is NOT enabled.");
                pass = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return pass;
    }
}
