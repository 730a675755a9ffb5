/*
 * Serializable device record implementing HKRDevice: identifiers, name, mac, gateway and serial
 * data, online flag, three icon strings, category, a free-form extra object, a list of static
 * attributes and optional install ids. Room id and name are looked up through SmartHomeCommonUtil
 * using installDeviceId when set and deviceId otherwise, and getModel fetches the product's thing
 * model from the ThingModelCacheManager cache keyed by productId. Everything else is plain getters
 * and setters with no validation.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.homekit.base.model.HKRDevice;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SHBaseDevice implements Serializable, HKRDevice {
    /**
     * 授权信息
     */
    private String authority;

    /**
     * 设备mac
     */
    private String mac;

    /**
     * 产品ID
     */
    private String productId;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 设备名（别名）
     */
    private String deviceName;

    /**
     * 网关id
     */
    private String gatewayId;

    /**
     * 设备sn
     */
    private String sn;

    /**
     * 是否在线
     */
    private boolean isOnline;

    /**
     * 打开icon
     */
    private String openIcon;

    /**
     * 关闭icon
     */
    private String closeIcon;

    /**
     * 离线icon
     */
    private String offlineIcon;

    /**
     * 类目
     */
    private String categoryId;

    /**
     * Typed as Object; Java serialization of the device needs whatever is stored here to be
     * Serializable as well.
     */
    private Object extra;

    /**
     * 设备静态属性
     */
    private List<SHDeviceAttribute> mProperties = new ArrayList<>();

    /**
     * 是否是网关设备
     */
    private boolean isGatewayDevice;

    /**
     * When non-null, this id replaces deviceId for the room lookups in getRoomId and getRoomName.
     */
    private String installDeviceId;
    private String installRoomId;
    /**
     * Boxed so that an unset value can be told apart; getInstallFrom maps null to -1.
     */
    private Integer installFrom;

    /**
     * The HKRDevice id is the deviceId, not installDeviceId.
     */
    @Override
    public String getId() {
        return getDeviceId();
    }

    @Override
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Replaces the list reference itself, so a null argument leaves getStaticProperties returning
     * null instead of the initial empty list.
     */
    public void setStaticProperties(List<SHDeviceAttribute> properties) {
        this.mProperties = properties;
    }

    /**
     * Returns the held list, so changes a caller makes to it change this device's attributes.
     */
    public List<SHDeviceAttribute> getStaticProperties() {
        return this.mProperties;
    }

    public String getOpenIcon() {
        return openIcon;
    }

    public void setOpenIcon(String openIcon) {
        this.openIcon = openIcon;
    }

    public String getCloseIcon() {
        return closeIcon;
    }

    public void setCloseIcon(String closeIcon) {
        this.closeIcon = closeIcon;
    }

    public String getOfflineIcon() {
        return offlineIcon;
    }

    public void setOfflineIcon(String offlineIcon) {
        this.offlineIcon = offlineIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public boolean isGatewayDevice() {
        return isGatewayDevice;
    }

    public void setGatewayDevice(boolean gatewayDevice) {
        isGatewayDevice = gatewayDevice;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getInstallDeviceId() {
        return installDeviceId;
    }

    public void setInstallDeviceId(String installDeviceId) {
        this.installDeviceId = installDeviceId;
    }

    public String getInstallRoomId() {
        return installRoomId;
    }

    public void setInstallRoomId(String installRoomId) {
        this.installRoomId = installRoomId;
    }

    /**
     * Example: installFrom null returns -1, installFrom 3 returns 3.
     */
    public int getInstallFrom() {
        return installFrom != null ? installFrom : -1;
    }

    public void setInstallFrom(Integer installFrom) {
        this.installFrom = installFrom;
    }

    /**
     * 获取设备所属的房间id
     */
    public String getRoomId() {
        // Uses the install id when present, so an installed device reports the room of that id.
        return SmartHomeCommonUtil.getDeviceBelongRoomId(getRealDeviceId());
    }

    /**
     * 获取设备所属的房间Name
     */
    public String getRoomName() {
        return SmartHomeCommonUtil.getDeviceBelongRoomName(getRealDeviceId());
    }

    /**
     * 获取产品的模型
     */
    public SHThingModel getModel(){
        // Looks up by productId alone, so the install ids play no part here; a null productId is
        // passed through as the key.
        return ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(this.productId);
    }

    @Override
    public String toString() {
        // Builds e.g. "name=Lamp,mac=null,pid=p1,id=d1"; null fields print as "null", and 256 is
        // only the starting buffer size.
        return new StringBuilder(256)
                .append("name=").append(deviceName)
                .append(",mac=").append(mac)
                .append(",pid=").append(productId)
                .append(",id=").append(deviceId).toString();
    }

    /**
     * 获取设备真实的id
     */
    private String getRealDeviceId(){
        // Example: installDeviceId "i1" and deviceId "d1" give "i1"; with installDeviceId null
        // they give "d1".
        return installDeviceId != null ? installDeviceId : deviceId;
    }
}
