/*
 * Declares matching write and read contracts for device information, both Serializable. Each
 * writer setter returns the type parameter D, so an implementation can chain calls and get its own
 * writer type back, for example setDeviceId(1).setRole(0). The reader exposes the same fields
 * through getters.
 */
package cn.aldevia.sdk.core.model;

import java.io.Serializable;

/**
 * 设备信息接口
 */
public interface CoreDeviceContact {

    /**
     * 设备信息写入类
     * @param <D> 设备信息写入类实现时，允许返回该实现类的写入实现类
     */
    interface XLinkDeviceWriter<D extends XLinkDeviceWriter> extends Serializable {
        /**
         * D is bound to XLinkDeviceWriter so chained calls stay typed as the implementing writer
         * and are not widened to the interface.
         */
        D setDeviceId(int deviceId);
        D setGatewayId(int gatewayId);
        D setRole(int role);
        D setDeviceName(String deviceName);
        D setAuthority(String authority);
        D setProductId(String productId);
        D setMacAddress(String macAddress);
        D setSN(String sn);
        D setIsOnline(boolean isOnline);
        D setIsActive(boolean isActive);
        D setIsGatewayDevice(boolean isGatewayDevice);
        D setMcuMod(String mcuMod);
        D setMcuVersion(String mcuVersion);
        D setFirmwareMod(String firmwareMod);
        D setFirmwareVersion(String firmwareVersion);
        D setAuthorizeCode(String authorizeCode);
        D setActiveCode(String activeCode);
        D setLastLogin(String lastLogin);
        D setSubscribedDate(String subscribedDate);
        D setActiveDate(String activeDate);
        D setSubscriptionSource(int subscriptionSource);
        D setSoftIniDate(String softIniDate);
    }

    /**
     * 设备信息读取接口
     */
    interface XLinkDeviceReader extends Serializable {
        /**
         * The reader also has getDeviceTag, which no setter in XLinkDeviceWriter writes.
         */
        int getDeviceId(); 
        int getGatewayId();
        int getRole(); 
        String getDeviceName();
        String getAuthority();
        String getProductId();
        String getMacAddress();
        String getSN();
        boolean isOnline();
        boolean isActive();
        boolean isGatewayDevice();
        String getMcuMod();
        String getMcuVersion();
        String getFirmwareMod();
        String getFirmwareVersion();
        String getAuthorizeCode();
        String getActiveCode();
        String getLastLogin();
        String getSubscribedDate();
        String getActiveDate();
        int getSubscriptionSource();
        String getDeviceTag();
        String getSoftInitDate();
    }
}
