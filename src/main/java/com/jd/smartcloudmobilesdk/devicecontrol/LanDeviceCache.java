/*
 * A static, process-wide cache of LAN devices held in the public list lanDevices. Lookups give no
 * result unless Wi-Fi is connected, the list exists and the device has lancon above 0. Lookup and
 * removal lock on the class and find entries through LanDevice.equals, using a probe object that
 * carries only a feedid.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

class LanDeviceCache { // 局域网设备缓存
    public static final String TAG = "devtest_LanDeviceCache";
    /**
     * Null means no cache; every method treats null as holding no devices.
     */
    public static ArrayList<LanDevice> lanDevices;

    /**
     * Returns the shared list itself, without taking the class lock.
     */
    public static ArrayList<LanDevice> getLanDevices() {
        return lanDevices;
    }

    /**
     * The lancon checked is that of the passed object; the list is then searched by feedid.
     */
    public static boolean isOnline(LanDevice device) {
        synchronized (LanDeviceCache.class) {
            if (!CommonUtil.isWifiConnected()) {
                return false;
            }

            if (lanDevices == null || device == null) {
                return false;
            }
            if (device.lancon <= 0) { // 该设备属于不通过wifi链接通信控制的设备
                return false;
            }
            return lanDevices.contains(device);
        }
    }

    // 根据局域网设备设备id获得局域网设备信息
    public static LanDevice getLanDevice(String feedid) {
        synchronized (LanDeviceCache.class) {
            if (!CommonUtil.isWifiConnected()) {
                return null;
            }

            if (lanDevices == null || TextUtils.isEmpty(feedid)) {
                return null;
            }

            // The search runs on a copy taken under the lock, but the element returned is still
            // the shared cached object.
            List<LanDevice> temp = new ArrayList<LanDevice>(lanDevices);// 拷贝
            // indexOf calls probe.equals(element), so any cached LanDevice with the same feedid
            // matches.
            LanDevice l = new LanDevice();
            l.feedid = feedid;

            int index = temp.indexOf(l);
            if (index == -1) {
                return null;
            }

            LanDevice lanDevice = temp.get(index);
            // Unlike isOnline, this checks lancon on the cached entry, not on the caller's object.
            if (lanDevice.lancon <= 0) { // 该设备属于不通过wifi链接通信控制的设备
                return null;
            }
            return lanDevice;
        }
    }


    // 去除设备，当移除设备的时候
    public static void removeLanDevice(String feedid) {
        synchronized (LanDeviceCache.class) {
            if (lanDevices != null && !TextUtils.isEmpty(feedid)) {
                LanDevice l = new LanDevice();
                l.feedid = feedid;
                // Only the first entry with this feedid is removed; any later duplicates stay in
                // the list.
                int index = lanDevices.indexOf(l);
                if (index != -1) {
                    lanDevices.remove(index);
                }
            }
        }
    }

}
