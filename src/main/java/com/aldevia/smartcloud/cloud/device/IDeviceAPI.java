/*
 * Declares the device operations a cloud client offers on top of ICloudAPI. These cover browsing
 * categories and products, parsing QR codes, binding, sharing and unbinding devices, OTA checks
 * and upgrades, gateway sub-devices, per-house device listing, properties, card lists and stream
 * aliases. No method takes a callback; each returns its result directly and declares
 * CloudException for failure.
 */
package com.aldevia.smartcloud.cloud.device;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.ICloudAPI;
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

public interface IDeviceAPI extends ICloudAPI {
    /**
     * Paged by page and pageSize, as are getProductInfoList and getProductOrBrand.
     */
    CategoryListRsp getCategoryList(int page, int pageSize) throws CloudException;

    ProductRsp getProduct(String productId) throws CloudException;

    /**
     * Takes a boxed Long product id, unlike the String id that getProduct takes, so passing null
     * here compiles.
     */
    ProductManualRsp getProductManual(Long product_id) throws CloudException;

    /**
     * Returns a bare list rather than a response wrapper, and takes two String filters alongside
     * the paging ints.
     */
    List<ProductBean> getProductInfoList(int page, int pageSize, String keyword, String categoryId) throws CloudException;

    ProductDescRsp getProductDesc(String pid) throws CloudException;

    /**
     * Takes the raw scanned text as a String and returns a DeviceInfoRsp rather than a product
     * record.
     */
    DeviceInfoRsp parseDeviceQRCode(String qrcode) throws CloudException;

    void bindShareDevice(String token) throws CloudException;

    /**
     * The boolean is passed with the device id on every unbind; there is no overload without it.
     */
    void unbindDevice(String deviceId, boolean clearData) throws CloudException;

    /**
     * A second OTA check that needs only the device id. By contrast, checkDeviceOTA below also
     * takes the current device version and returns a different response type.
     */
    DeviceUpgradeInfoRsp checkDeviceOTA_v2(String deviceId) throws CloudException;

    DeviceOtaInfoRsp checkDeviceOTA(String deviceId, String deviceVersion) throws CloudException;

    /**
     * otaChannelId is an int here and in getDeviceOtaProgress, so a progress query can name the
     * same channel that an upgrade was started on.
     */
    void startDeviceOTA(String deviceId, int otaChannelId) throws CloudException;

    OtaProgressRsp getDeviceOtaProgress(String deviceId, int otaChannelId) throws CloudException;

    //绑定状态查询
    List<SubDeviceBindStatusInfoBean> getBindStatusInfo(List<String> userIds) throws CloudException;

    //一键绑定设备
    ActivateBindDeviceRsp activateBindDevice(WiFiScanDevice device) throws CloudException;

    /**
     * Lists the sub-devices under one gateway, identified by its device id string.
     */
    SubDevicesRsp getSubDevices(String gwDevId) throws CloudException;

    void editDeviceName(String jdSmartCLoudDeviceId,String deviceName) throws CloudException;

    /**
     * Takes the gateway and a scanned candidate and returns a GatewayScanDevice, so callers should
     * use the returned object rather than assume d itself was updated.
     */
    GatewayScanDevice addSubDevice(GatewayDevice gwDev,GatewayScanDevice d)throws CloudException;

    /**
     * 获取所有设备 根据家庭、根据房间
     * @param houseId
     * @param roomId
     * @return
     * @throws CloudException
     */
    AllDevicesByHouseRsp getAllDevicesByHouse(Long houseId, Long roomId) throws CloudException;


    /**
     * Paged by page and pageSize with a single key_word string.
     */
    ProductOrBrandRsp getProductOrBrand(int page, int pageSize, String key_word) throws CloudException;

    /**
     * Takes only a keyword, with no page or pageSize, unlike the other searches here.
     */
    TertiaryCategoryRsp searchTertiaryCategory(String kw) throws CloudException;


    /**
     * 获取设备属性列表
     * @param deviceId
     * @return
     * @throws CloudException
     */
    List<DevicePropertiesRsp> getDeviceProperties(String deviceId) throws CloudException;


    /**
     * OTA tips接口
     * @param jdDeviceId
     * @param sourceAddress
     * @param preCheckInfo
     * @return
     * @throws CloudException
     */
    DeviceOtaTipsRsp getDeviceOtaTips(String jdDeviceId, String sourceAddress, int preCheckInfo) throws CloudException;

    /**
     * 显示设备的卡片列表
     * @return
     * @throws CloudException
     */
    DeviceCardListRsp getDeviceCardList() throws CloudException;

    /**
     * 生成设备分享token
     * @param deviceIds
     * @return
     * @throws CloudException
     */
    DeviceSharedTokenRsp generateDeviceSharedToken(List<String> deviceIds) throws CloudException;

    /**
     * 获取设备通道别名
     * @param deviceId
     * @return
     * @throws CloudException
     */
    DeviceStreamAliasRsp getDeviceStreamAlias(String deviceId) throws CloudException;

    /**
     * 修改设置别名参数
     * @param deviceId
     * @param dispType 显示类型
     * @param streamAlias 通道别名列表
     * @throws CloudException
     */
    void setDeviceStreamAlias(String deviceId, Long dispType, List<StreamAliasBean> streamAlias) throws CloudException;

}
