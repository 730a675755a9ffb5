/*
 * Carries a device's name, mac, uuid, signal strength, connection flag and services.
 * getBleDeviceServiceFromUUid picks one service by uuid, and toJSONObject builds the object handed
 * back to the page, nesting each service's own JSON.
 */
package cn.aldevia.tools.helper.device;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.aldevia.tools.helper.bluetooth.BleDeviceService;

/**
 * A Bluetooth device as the H5 page knows it; parsed from and written back to the page as JSON.
 */
public class JsBleDevice {
    private String name;
    private String mac;
    private String uuid;
    private int rssi;
    private boolean connected;
    private BleDeviceService[] services;

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public BleDeviceService[] getServices() {
        return services;
    }

    public void setServices(BleDeviceService[] services) {
        this.services = services;
    }

    /**
     * The service with that uuid, or null.
     */
    public BleDeviceService getBleDeviceServiceFromUUid(String serviceUuid) {
        // Linear scan in array order that returns the first exact, case-sensitive uuid match; null
        // services also give null.
        if (services != null) {
            for (BleDeviceService service : services) {
                if (service.getUuid().equals(serviceUuid)) {
                    return service;
                }
            }
        }
        return null;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so an unset name, mac or uuid is missing
            // from the output rather than written as null.
            json.put("name", name);
            json.put("mac", mac);
            json.put("uuid", uuid);
            // rssi and connected are primitives, so they are always present, defaulting to 0 and
            // false.
            json.put("rssi", rssi);
            json.put("connected", connected);
            JSONArray array = new JSONArray();
            // Null services become an empty array.
            if (services != null) {
                for (BleDeviceService service : services) {
                    array.put(service.toJSONObject());
                }
            }
            json.put("services", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
