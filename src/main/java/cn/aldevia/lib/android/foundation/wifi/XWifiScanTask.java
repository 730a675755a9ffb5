package cn.aldevia.lib.android.foundation.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.wifi.comparator.DefaultWifiSortComparator;
import cn.aldevia.lib.android.foundation.wifi.matcher.DefaultWifiMatcher;
import cn.aldevia.lib.android.foundation.wifi.matcher.IWiFiMatcher;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A Wifi scanner.
 */
public class XWifiScanTask implements Runnable{

    /**
     * Runnable that blocks its thread while Wi-Fi is enabled and scanned, then hands the sorted
     * matches to the manager under reqId.
     */
    private static final String TAG = XWifiScanTask.class.getSimpleName();

    /** The request id. */
    int reqId;
    /** The context. */
    Context context;
    /** The manager. */
    XWifiManager xWifiManager;
    /** The Wi-Fi matcher. */
    IWiFiMatcher wiFiMatcher;
    /** The Wi-Fi result comparator. */
    Comparator<XWifiScanResult> comparator;
    /** The lock to get Wi-Fi scan result asynchronously. */
    final Object lock;
    /** The time out(mil-seconds). If we can't find any matched Wi-Fi in time, the scan is terminated. */
    long timeOut;

    /**
     * Instantiates a new Wi-Fi Scan task.
     * Use default matcher(DefaultWifiMatcher) and default comparator(DefaultWifiSortComparator).
     * Set the default scan timeout(10 seconds).
     * @param context the context
     * @param xWifiManager the x-wifi manager
     */
    public XWifiScanTask(Context context, XWifiManager xWifiManager) {
        // Null matcher and comparator are replaced with defaults on the first scan. The timeout is
        // 10 000 ms.
        this(context, xWifiManager, null, null, 10 * 1000);
    }

    /**
     * Instantiates a new Wi-Fi Scan task.
     * @param xWifiManager the x-wifi manager
     * @param matcher the matcher
     * @param comparator the comparator
     * @param timeOut the scanning time out
     */
    public XWifiScanTask(Context context, XWifiManager xWifiManager, IWiFiMatcher matcher, Comparator<XWifiScanResult> comparator, long timeOut) {
        this.context = context;
        this.xWifiManager = xWifiManager;
        this.wiFiMatcher = matcher;
        this.comparator = comparator;
        this.lock = new Object();
        this.timeOut = timeOut;
    }

    /**
     * Set the request id.
     * @param reqId the request id
     */
    public void setReqId(int reqId) {
        this.reqId = reqId;
    }

    @Override
    public void run() {
        List<XWifiScanResult> xWifiScanResults = scan();
        xWifiManager.onGetScanResult(reqId, xWifiScanResults);
    }

    /**
     * Returns an empty list if Wi-Fi cannot be enabled or nothing matches before the timeout.
     * Enabling Wi-Fi can add about 10 s on top of timeOut.
     */
    protected List<XWifiScanResult> scan() {

        XLog.d(TAG, "Scan begin...");

        // Initialize
        ArrayList<XWifiScanResult> emptyResult = new ArrayList<>();
        // The defaults are stored in the fields, so later runs of the same task reuse them.
        if (wiFiMatcher == null) {
            wiFiMatcher = new DefaultWifiMatcher("");
        }
        if (comparator == null) {
            comparator = new DefaultWifiSortComparator();
        }

        // Enable Wi-Fi first
        if (!XWifiUtils.enableWifi(xWifiManager.mWifiManager)) {
            XLog.w(TAG, "EnableWifi failed!");
            return emptyResult;
        }

        // Register scan result receiver
        ScanResultReceiver receiver = new ScanResultReceiver();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // registerReceiver without a Handler delivers onReceive on the main thread. This method
        // must therefore run off the main thread, or each wait lasts its full remaining time.
        context.registerReceiver(receiver, filter);

        // Start scanning
        long currentTime = System.currentTimeMillis();
        long l = timeOut;
        Set<XWifiScanResult> scanResults = new HashSet<>();
        // l is the time left in ms. Each round restarts the scan and waits for the results
        // broadcast or the time left. Example: with timeOut 10000, a first round that ends after
        // 3500 ms with no match leaves l = 6500.
        while (l > 0) {
            if(!xWifiManager.mWifiManager.startScan()) {
                XLog.d(TAG, "start scan failed");
            }
            //get result asynchronously
            synchronized (lock) {
                try {
                    // The wait can end early on notify, on a spurious wakeup or on an interrupt,
                    // which is only printed. Results are read either way.
                    lock.wait(l);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            List<ScanResult> scanResult = xWifiManager.mWifiManager.getScanResults();
            if (scanResult.isEmpty()) {
                XLog.d(TAG, "scanResult is empty");
            }
            // Equal SSID/BSSID pairs are added only once, because the set uses
            // XWifiScanResult.equals.
            Stream.of(scanResult)
                    .map(XWifiScanResult::new)
                    .filter(wiFiMatcher::match)
                    .forEach(scanResults::add);
            // Stops at the first round that yields any match, without waiting out the rest of the
            // timeout.
            if (!scanResults.isEmpty()) {
                break;
            }
            l = timeOut - (System.currentTimeMillis() - currentTime);
        }


        // unregister receiver
        context.unregisterReceiver(receiver);

        // Sort
        List<XWifiScanResult> result = Stream.of(scanResults)
                .sorted(comparator)
                .collect(Collectors.toList());

        return result;
    }

    /**
     * A broadcast receiver, used to get the Wi-Fi scan result.
     */
    private final class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            XLog.d(TAG, "ScanResultReceiver onReceive thread id = " + Thread.currentThread().getId());
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                // Wakes the waiting scan thread. A broadcast that arrives while no thread waits is
                // not remembered, so that round ends only when its time runs out.
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }
    }

}
