/*
 * Offers one entry point for getting devices onto the network, over WiFi and over BLE. The static
 * methods forward QR parsing, product lookups, bind status and unbinding straight to
 * WiFiConfigManager's static methods and need no instance. The instance methods lazily create one
 * WiFiConfigManager and one BleConfigManager and keep them, so each start call and its matching
 * stop call must go to the same ConfigNetManager object. Stop calls on an instance that never
 * started that kind of work do nothing.
 */
package com.jd.smartcloudmobilesdk.confignet;

import com.jd.smartcloudmobilesdk.confignet.ble.base.BleConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleConfigManager;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleScanCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;

/**
 * 配网管理者
 * 封装了WiFi配网，BLE配网等入口
 */
public class ConfigNetManager {

    private WiFiConfigManager wifiConfigManager;
    private BleConfigManager bleConfigManager;

    /**
     * 解析二维码
     *
     * @param code 二维码文本
     * @return 解析结果
     */
    public static Map<String, String> parseQRCode(String code) {
        // These helpers use no scan or configuration state, so they can be called without creating
        // a ConfigNetManager.
        return WiFiConfigManager.parseQRCode(code);
    }

    /**
     * 获取产品介绍
     *
     * @param feedId 设备feedId
     */
    public static void getProductDesc(String feedId, ResponseCallback responseCallback) {
        WiFiConfigManager.getProductDesc(feedId, responseCallback);
    }

    /**
     * 根据产品id获取商品信息
     *
     * @param productId 设备productId
     */
    public static void getProductByProductUuid(String productId, ResponseCallback responseCallback) {
        WiFiConfigManager.getProductByProductUuid(productId, responseCallback);
    }

    /**
     * 获取设备绑定状态
     *
     * @param feedIds json格式的arrays
     */
    public static void getBindStatus(JSONArray feedIds, ResponseCallback responseCallback) {
        WiFiConfigManager.getBindStatus(feedIds, responseCallback);
    }

    /**
     * 设备解绑
     *
     * @param appkey   用户appkey
     * @param bindType 绑定类型
     */
    public static void unbindDevice(String appkey, int bindType, ResponseCallback responseCallback) {
        WiFiConfigManager.unbindDevice(appkey, bindType, responseCallback);
    }

    /**
     * 开始wifi Ap扫描
     *
     * @param productUUID 产品id
     */
    public void startWiFiScan(String productUUID, WiFiConfigCallback wifiConfigCallback) {
        // The WiFi manager is built on first use and then kept. Scan, one-step, smartconfig and
        // SoftAP calls on this instance therefore all share one WiFiConfigManager.
        if (wifiConfigManager == null) {
            wifiConfigManager = new WiFiConfigManager();
        }
        wifiConfigManager.startWiFiScan(productUUID, wifiConfigCallback);
    }

    /**
     * 停止wifi Ap扫描
     */
    public void stopWiFiScan() {
        // If no WiFi operation was ever started, the manager is still null and stopping has no
        // effect.
        if (wifiConfigManager != null) {
            wifiConfigManager.stopWiFiScan();
        }
    }

    /**
     * 开始一步配网
     */
    public void startOneStepConfig(WiFiConfigItem wifiConfigItem, WiFiConfigCallback wifiConfigCallback) {
        // A null item throws NullPointerException with this message before any manager is created
        // or started.
        Objects.requireNonNull(wifiConfigItem, "wifiConfigItem == null");
        if (wifiConfigManager == null) {
            wifiConfigManager = new WiFiConfigManager();
        }
        wifiConfigManager.startOneStepConfig(wifiConfigItem, wifiConfigCallback);
    }

    /**
     * 停止一步配网
     */
    public void stopOneStepConfig() {
        if (wifiConfigManager != null) {
            wifiConfigManager.stopOneStepConfig();
        }
    }

    /**
     * 开始smartconfig设备配网
     */
    public void startSmartConfig(WiFiConfigItem wifiConfigItem, WiFiConfigCallback wifiConfigCallback) {
        Objects.requireNonNull(wifiConfigItem, "wifiConfigItem == null");
        // This may reuse a manager first created by startWiFiScan or by another configuration mode
        // on the same instance.
        if (wifiConfigManager == null) {
            wifiConfigManager = new WiFiConfigManager();
        }
        wifiConfigManager.startSmartConfig(wifiConfigItem, wifiConfigCallback);
    }

    /**
     * 停止smartconfig设备配网
     */
    public void stopSmartConfig() {
        if (wifiConfigManager != null) {
            wifiConfigManager.stopSmartConfig();
        }
    }

    /**
     * 开始SoftAP设备配网
     */
    public void startSoftApConfig(WiFiConfigItem wifiConfigItem, WiFiConfigCallback wifiConfigCallback) {
        Objects.requireNonNull(wifiConfigItem, "wifiConfigItem == null");
        if (wifiConfigManager == null) {
            wifiConfigManager = new WiFiConfigManager();
        }
        wifiConfigManager.startSoftApConfig(wifiConfigItem, wifiConfigCallback);
    }

    /**
     * 停止SoftAP设备配网
     */
    public void stopSoftApConfig() {
        if (wifiConfigManager != null) {
            wifiConfigManager.stopSoftApConfig();
        }
    }

    /**
     * 开始BLE扫描
     */
    public void startBleScan(BleScanCallback bleScanCallback) {
        // BLE scanning and BLE configuration share one lazily created BleConfigManager, separate
        // from the WiFi one.
        if (bleConfigManager == null) {
            bleConfigManager = new BleConfigManager();
        }
        bleConfigManager.startBleScan(bleScanCallback);
    }

    /**
     * 停止BLE扫描
     */
    public void stopBleScan() {
        if (bleConfigManager != null) {
            bleConfigManager.stopBleScan();
        }
    }

    /**
     * 开始蓝牙配网
     *
     * @param ssid              WiFi名称
     * @param password          WiFi密码
     * @param bleDevice         扫描到的蓝牙设备
     * @param bleConfigCallback 蓝牙配网回调
     */
    public void startBleConfig(String ssid, String password, BleDevice bleDevice, BleConfigCallback bleConfigCallback) {
        // Only bleDevice is checked here; ssid, password and the callback are passed on as given.
        Objects.requireNonNull(bleDevice, "bleDevice == null");
        if (bleConfigManager == null) {
            bleConfigManager = new BleConfigManager();
        }
        bleConfigManager.startBleConfig(ssid, password, bleDevice, bleConfigCallback);
    }

    /**
     * 停止蓝牙配网
     */
    public void stopBleConfig() {
        // A stop before any BLE call finds no manager and returns without doing anything.
        if (bleConfigManager != null) {
            bleConfigManager.stopBleConfig();
        }
    }
}
