/*
 * Exposes device, product, sub-device, sharing and OTA operations by forwarding each call to the
 * shared SmartCloudAPIManager instance and returning its result as is. Login state comes from the
 * BaseCloudAPI given to the constructor, which reads the stored access token. Most methods run the
 * login assertion first, which throws CloudException when no token is held, so no manager call is
 * made while logged out; parseDeviceQRCode and startDeviceOTA forward without it. Nothing here
 * catches exceptions, so whatever the manager throws reaches the caller.
 */
package com.aldevia.smartcloud.cloud.smartcloud;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.device.IDeviceAPI;
import com.aldevia.smartcloud.cloud.response.ActivateBindDeviceRsp;
import com.aldevia.smartcloud.cloud.response.AllDevicesByHouseRsp;
import com.aldevia.smartcloud.cloud.response.CategoryListRsp;
import com.aldevia.smartcloud.cloud.response.DeviceCardListRsp;
import com.aldevia.smartcloud.cloud.response.DeviceInfoRsp;
import com.aldevia.smartcloud.cloud.response.DeviceOtaInfoRsp;
import com.aldevia.smartcloud.cloud.response.DeviceOtaTipsRsp;
import com.aldevia.smartcloud.cloud.response.DevicePropertiesRsp;
import com.aldevia.smartcloud.cloud.response.DeviceSharedTokenRsp;
import com.aldevia.smartcloud.cloud.response.DeviceStreamAliasRsp;
import com.aldevia.smartcloud.cloud.response.DeviceUpgradeInfoRsp;
import com.aldevia.smartcloud.cloud.response.OtaProgressRsp;
import com.aldevia.smartcloud.cloud.response.ProductBean;
import com.aldevia.smartcloud.cloud.response.ProductDescRsp;
import com.aldevia.smartcloud.cloud.response.ProductManualRsp;
import com.aldevia.smartcloud.cloud.response.ProductOrBrandRsp;
import com.aldevia.smartcloud.cloud.response.ProductRsp;
import com.aldevia.smartcloud.cloud.response.StreamAliasBean;
import com.aldevia.smartcloud.cloud.response.SubDeviceBindStatusInfoBean;
import com.aldevia.smartcloud.cloud.response.SubDevicesRsp;
import com.aldevia.smartcloud.cloud.response.TertiaryCategoryRsp;

import java.util.List;

/**
 * Device Service API
 */
public class DeviceAPI implements IDeviceAPI {

    /**
     * Source of login state for every check in this class.
     */
    private final BaseCloudAPI baseCloudAPI;

    public DeviceAPI(BaseCloudAPI baseCloudAPI) {
        this.baseCloudAPI = baseCloudAPI;
    }

    /**
     * Throws CloudException with the no-authorize code when no token is held, before any request
     * is built.
     */
    private void isLoggedInAssertionError() throws CloudException {
        baseCloudAPI.isLoggedInAssertionError();
    }

    /**
     * Only reports whether a non-empty token is held; unlike the assertion it never throws.
     */
    @Override
    public boolean isLoggedIn() {
        return baseCloudAPI.isLoggedIn();
    }

    /**
     * Both ids are passed to the manager exactly as given, nulls included, after the login check.
     */
    @Override
    public AllDevicesByHouseRsp getAllDevicesByHouse(Long houseId, Long roomId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getAllDevicesByHouse(houseId, roomId);
    }

    /**
     * No login check runs here, so a scanned code is handed to the manager even when no token is
     * held.
     */
    @Override
    public DeviceInfoRsp parseDeviceQRCode(String qrcode) throws CloudException {
        return SmartCloudAPIManager.getInstance().parseDeviceQRCode(qrcode);
    }

    /**
     * The product uuid is checked for login only, not validated, before it is forwarded.
     */
    @Override
    public ProductRsp getProduct(String productUuid) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getProduct(productUuid);
    }

    @Override
    public ProductDescRsp getProductDesc(String productUuid) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getProductDesc(productUuid);
    }

    /**
     * The scanned Wi-Fi device object is passed through whole; its response comes straight from
     * the manager.
     */
    @Override
    public ActivateBindDeviceRsp activateBindDevice(WiFiScanDevice wiFiScanDevice) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().activateBindDevice(wiFiScanDevice);
    }

    @Override
    public TertiaryCategoryRsp searchTertiaryCategory(String productUuid) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().searchTertiaryCategory(productUuid);
    }

    /**
     * The gateway id reaches the manager unchanged once a token is confirmed.
     */
    @Override
    public SubDevicesRsp getSubDevices(String gatewayDeviceId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getSubDevices(gatewayDeviceId);
    }

    /**
     * The whole id list goes out in one call; an empty or null list is not special-cased here.
     */
    @Override
    public List<SubDeviceBindStatusInfoBean> getBindStatusInfo(List<String> deviceIdList) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getBindStatusInfo(deviceIdList);
    }

    @Override
    public List<DevicePropertiesRsp> getDeviceProperties(String deviceId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getDeviceProperties(deviceId);
    }

    /**
     * The isSubDevice flag travels alongside the id unchanged; this class does not branch on it.
     */
    @Override
    public void unbindDevice(String deviceId, boolean isSubDevice) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().unbindDevice(deviceId, isSubDevice);
    }

    /**
     * The new name is forwarded as given, with no length or emptiness check at this level.
     */
    @Override
    public void editDeviceName(String deviceId, String deviceName) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().editDeviceName(deviceId, deviceName);
    }

    /**
     * All listed ids are sent in a single manager call, and its token response is returned as is.
     */
    @Override
    public DeviceSharedTokenRsp generateDeviceSharedToken(List<String> deviceIds) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().generateDeviceSharedToken(deviceIds);
    }

    @Override
    public void bindShareDevice(String sharedToken) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().bindShareDevice(sharedToken);
    }

    /**
     * Paging values pass through with no range check, so any page number or size reaches the
     * manager.
     */
    @Override
    public CategoryListRsp getCategoryList(int pageNum, int pageSize) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getCategoryList(pageNum, pageSize);
    }

    /**
     * Same paging pass-through as the category list, plus the name text used for the search.
     */
    @Override
    public ProductOrBrandRsp getProductOrBrand(int pageNum, int pageSize, String pname) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getProductOrBrand(pageNum, pageSize, pname);
    }

    /**
     * Page values, catalog id and brand are all forwarded unchanged in that order.
     */
    @Override
    public List<ProductBean> getProductInfoList(int pageNum, int pageSize, String catelogId, String brand) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getProductInfoList(pageNum, pageSize, catelogId, brand);
    }

    @Override
    public ProductManualRsp getProductManual(Long productId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getProductManual(productId);
    }

    /**
     * Returns whatever scan device object the manager gives back for the gateway and the device
     * being added.
     */
    @Override
    public GatewayScanDevice addSubDevice(GatewayDevice gatewayDevice, GatewayScanDevice addDevice) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().addSubDevice(gatewayDevice, addDevice);
    }

    /**
     * This variant sends the device's current version along with its id.
     */
    @Override
    public DeviceOtaInfoRsp checkDeviceOTA(String deviceId, String currentVersion) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().checkDeviceOTA(deviceId, currentVersion);
    }

    /**
     * Forwards to the manager's checkDeviceOTA_V2, which takes only the device id and returns an
     * upgrade-info response.
     */
    @Override
    public DeviceUpgradeInfoRsp checkDeviceOTA_v2(String deviceId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().checkDeviceOTA_V2(deviceId);
    }

    /**
     * The type value is forwarded without validation; its meaning is decided by the manager.
     */
    @Override
    public DeviceOtaTipsRsp getDeviceOtaTips(String productId, String version, int type) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getDeviceOtaTips(productId, version, type);
    }

    /**
     * Same unchecked type pass-through as the OTA tips call, keyed by device id instead of product
     * id.
     */
    @Override
    public OtaProgressRsp getDeviceOtaProgress(String deviceId, int type) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getDeviceOtaProgress(deviceId, type);
    }

    /**
     * Forwards with no login check, so the call reaches the manager even while logged out.
     */
    @Override
    public void startDeviceOTA(String deviceId, int type) throws CloudException {
        SmartCloudAPIManager.getInstance().startDeviceOTA(deviceId, type);
    }

    /**
     * Takes no arguments; the login check is the only step before the request.
     */
    @Override
    public DeviceCardListRsp getDeviceCardList() throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getDeviceCardList();
    }

    @Override
    public DeviceStreamAliasRsp getDeviceStreamAlias(String deviceId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getDeviceStreamAlias(deviceId);

    }

    /**
     * Stream id and alias list are sent with the device id in one call; nothing is returned.
     */
    @Override
    public void setDeviceStreamAlias(String deviceId, Long streamId, List<StreamAliasBean> streamAliases) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().setDeviceStreamAlias(deviceId, streamId, streamAliases);
    }
}
