/*
 * Feeds Breeze BLE scan results into the discovery chain. The constructor initializes
 * BreezeManager with the context. startDiscovery stores the listener and starts a scan with the
 * single callback field, and stopDiscovery stops the scan with that same callback. Each accepted
 * advertisement becomes a one-element DeviceInfo list, with the model id as productId and the MAC
 * as id. That list is posted through TaskDispatcher to the listener as BLE_ENROLLEE_DEVICE.
 * stopDiscovery does not clear the listener.
 */
package com.aliyun.alink.business.devicecenter;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.IBreeze;

import java.util.ArrayList;

public class BreezeDiscoverer implements DiscoveryChain{
    private IDeviceDiscoveryListener listener;
    /**
     * One callback instance is created per discoverer and passed to both startScan and stopScan,
     * so the stop call refers to the same scan registration that start created.
     */
    private IBreeze.LeScanCallBack scanCallback = new IBreeze.LeScanCallBack() {
        @Override
        public void onLeScan(BreezeDeviceDescriptor breezeDeviceDescriptor, int i, byte[] bytes) {
            DcLog.d("BreezeDiscoverChain", "onLeScan() called with: breezeDeviceDescriptor = [" + breezeDeviceDescriptor + "], rssi = [" + i + "], scanRecord = [" + bytes + "]");
            try {

                if (listener != null && breezeDeviceDescriptor != null && breezeDeviceDescriptor.getBreezeScanRecord() != null) {
                    // Only scan records with subtype 2 are reported; every other subtype is logged
                    // and dropped before any DeviceInfo is built.
                    if (breezeDeviceDescriptor.getBreezeScanRecord().getSubType() != 2) {
                        DcLog.d("BreezeDiscoverChain", "not a valid ble&wifi device, ignore.");
                        return;
                    }

                    DeviceInfo site = new DeviceInfo();
                    site.productId = String.valueOf(breezeDeviceDescriptor.getBreezeScanRecord().getModelId());
                    site.id = breezeDeviceDescriptor.getBreezeScanRecord().getMac();

                    final ArrayList<DeviceInfo> devices = new ArrayList<DeviceInfo>();
                    devices.add(site);

                    // The listener field is read again when the posted task runs, so delivery goes
                    // to whichever listener is set at that moment, and nothing is delivered if it
                    // is null by then.
                    TaskDispatcher.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if(listener != null){
                                listener.onDeviceFound(DiscoveryType.BLE_ENROLLEE_DEVICE, devices);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while reading the descriptor is printed and swallowed, so one bad
                // advertisement does not propagate out of the scan callback.
                e.printStackTrace();
            }
        }
    };

    public BreezeDiscoverer(Context context) {
        BreezeManager.getInstance().init(context);
    }

    @Override
    public void startDiscovery(IDeviceDiscoveryListener listener) {
        this.listener = listener;
        BreezeManager.getInstance().startScan(scanCallback);
    }

    @Override
    public void stopDiscovery() {
        BreezeManager.getInstance().stopScan(scanCallback);
    }
}
