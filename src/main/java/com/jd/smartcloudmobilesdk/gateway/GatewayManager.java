/*
 * Public entry point for adding sub-devices to a gateway. The static methods for the sub-device
 * list, the product manual and QR-code parsing hand their arguments straight to the config
 * classes. The instance methods create one QR-code config and one physical-scan config on first
 * use and then keep them. A scan started here, and a later scan-based bind or stopScan, therefore
 * act on the same object along with its stored callback and timer.
 */
package com.jd.smartcloudmobilesdk.gateway;

import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.Map;

public class GatewayManager {

    private GatewayPhysicalConfig physicalConfig;
    private GatewayQRCodeConfig qrCodeConfig;

    public static void getSubDevices(String productUuid, ResponseCallback callback) {
        GatewayConfig.getSubDevices(productUuid, callback);
    }

    public static void getProductManual(String gw_productuuid, ResponseCallback callback) {
        GatewayConfig.getProductManual(gw_productuuid, callback);
    }

    public static Map<String, String> parseQRCode(String data) {
        return GatewayQRCodeConfig.parseQRCode(data);
    }

    /**
     * 二维码配网
     *
     * @param gatewayDevice 网关设备
     * @param qrCodes       二维码数据
     * @param bindCallback  回调
     */
    public void addSubDevice(GatewayDevice gatewayDevice, Map<String, String> qrCodes, GatewayBindCallback bindCallback) {
        // Kept after creation, so later QR-code binds reuse it and replace its stored bind
        // callback.
        if (qrCodeConfig == null) {
            qrCodeConfig = new GatewayQRCodeConfig();
        }
        qrCodeConfig.addSubDevice(gatewayDevice, qrCodes, bindCallback);
    }

    /**
     * 扫描待配网的子设备
     *
     * @param gatewayDevice 网关设备
     * @param callback      回调
     */
    public void startScan(GatewayDevice gatewayDevice, GatewayScanCallback callback) {
        // The same instance serves startScan, stopScan and the scan-based addSubDevice, so the
        // scan callback and countdown set here are the ones those later calls see.
        if (physicalConfig == null) {
            physicalConfig = new GatewayPhysicalConfig();
        }
        physicalConfig.startScan(gatewayDevice, callback);
    }

    /**
     * 取消扫描待配网的子设备
     */
    public void stopScan() {
        // With no physical config yet there is no scan to stop, so the call does nothing.
        if (physicalConfig != null) {
            physicalConfig.stopScan();
        }
    }

    /**
     * 扫描待配网的子设备配网
     *
     * @param gatewayDevice 网关设备
     * @param scanDevice    扫描得到的设备
     * @param bindCallback  回调
     */
    public void addSubDevice(GatewayDevice gatewayDevice, GatewayScanDevice scanDevice, GatewayBindCallback bindCallback) {
        if (physicalConfig == null) {
            physicalConfig = new GatewayPhysicalConfig();
        }
        physicalConfig.addSubDevice(gatewayDevice, scanDevice, bindCallback);
    }
}
