// Stand-in for the BluetoothKit library (not served): the services of a connected device.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;

public class BleGattProfile {
    private final List<BleGattService> services = new ArrayList<>();

    public List<BleGattService> getServices() {
        return services;
    }
}
