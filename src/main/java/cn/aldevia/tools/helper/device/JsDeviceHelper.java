/*
 * Keeps an in-memory registry of BLE devices keyed by MAC address. The registry lives in static
 * fields and is reached through a lazily created instance. Adding or updating a device under a MAC
 * that is already present replaces the earlier entry, and getDevices returns a snapshot list of
 * the current entries.
 */
package cn.aldevia.tools.helper.device;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsDeviceHelper {

    private static final String TAG = "DeviceManage";

    private static JsDeviceHelper instance;
    /**
     * The map is static, so every caller shares one set of devices; the concurrent map allows
     * reads while other threads add or remove.
     */
    public static ConcurrentHashMap<String, JsBleDevice> deviceMap = new ConcurrentHashMap<>();
    public static final ArrayList<JsBleDevice> listDev = new ArrayList<>();

    public static JsDeviceHelper getInstance() {
        if (instance == null) {
            instance = new JsDeviceHelper();
        }
        return instance;
    }

    private JsDeviceHelper() {
    }

    /**
     * 返回全部设备
     *
     * @return ArrayList<JsBleDevice>
     */
    public synchronized ArrayList<JsBleDevice> getDevices() {
        // The same static list is cleared and refilled on each call; each caller receives its own
        // copy of it.
        listDev.clear();
        // ConcurrentHashMap iteration order is unspecified, so the returned list is not in
        // insertion order.
        for(Map.Entry<String, JsBleDevice> entry : deviceMap.entrySet()) {
            listDev.add(entry.getValue());
        }
        return new ArrayList<>(listDev);
    }

    public void addDevice(JsBleDevice device) {
        if (device == null) {
            return;
        }
        // A device without a MAC is ignored, since the MAC is the map key.
        if (device.getMac() != null) {
            deviceMap.put(device.getMac(), device);
        }
    }

    public void updateDevice(JsBleDevice device) {
        if (device == null) {
            return;
        }
        deviceMap.remove(device.getMac());
        deviceMap.put(device.getMac(), device);
    }

    public void updateNoSaveDevice(JsBleDevice device) {
        if (device == null) {
            return;
        }
        deviceMap.remove(device.getMac());
        deviceMap.put(device.getMac(), device);
    }

    /**
     * A null or empty MAC is ignored; an unknown MAC leaves the map unchanged.
     */
    public void removeDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        deviceMap.remove(mac);
    }

    public JsBleDevice getDevice(String mac) {
        return deviceMap.get(mac);
    }

}
