/*
 * Adapts the device cloud API to the core device interface. Every method forwards its arguments to
 * the IDeviceAPI taken once from CloudAPIManager. Almost every returned value is passed through a
 * matching CloudDataTransform converter to build a core bean; list results are converted element
 * by element with annimon Stream, keeping the API's order. setDeviceStreamAlias converts the other
 * way, from core beans to API beans, before sending. The only state is that API reference, so
 * calls need no order, and a CloudException from the API reaches the caller unchanged.
 */
package com.aldevia.smartcloud.core.smartcloud;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.device.IDeviceAPI;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.base.device.IDeviceContextInterface;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.bean.AllDevicesByHouse;
import com.aldevia.smartcloud.core.common.bean.CategoryList;
import com.aldevia.smartcloud.core.common.bean.DeviceCardList;
import com.aldevia.smartcloud.core.common.bean.DeviceInfo;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaInfo;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaTips;
import com.aldevia.smartcloud.core.common.bean.DeviceProperties;
import com.aldevia.smartcloud.core.common.bean.DeviceSharedToken;
import com.aldevia.smartcloud.core.common.bean.DeviceStreamAlias;
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo;
import com.aldevia.smartcloud.core.common.bean.OtaProgress;
import com.aldevia.smartcloud.core.common.bean.Product;
import com.aldevia.smartcloud.core.common.bean.ProductDesc;
import com.aldevia.smartcloud.core.common.bean.ProductManual;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct;
import com.aldevia.smartcloud.core.common.bean.StreamAlias;
import com.aldevia.smartcloud.core.common.bean.SubDeviceBindStatusInfo;
import com.aldevia.smartcloud.core.common.bean.SubDevices;
import com.aldevia.smartcloud.core.common.bean.TertiaryCategory;

import java.util.ArrayList;
import java.util.List;

public class DeviceContextContextInterface implements IDeviceContextInterface {

    /**
     * Set once in the constructor and final, so every call on this instance goes through the same
     * device API.
     */
    private final IDeviceAPI deviceAPI;

    /**
     * The device API is read from the manager here, so the manager must be able to supply it when
     * this object is built.
     */
    public DeviceContextContextInterface(CloudAPIManager cloudAPIManager) {
        deviceAPI = cloudAPIManager.deviceAPI();
    }

    @Override
    public AllDevicesByHouse getAllDevicesByHouse(Long houseId, Long version) throws CloudException {
        return CloudDataTransform.getAllDevicesByHouse(deviceAPI.getAllDevicesByHouse(houseId, version));
    }

    @Override
    public DeviceInfo parseDeviceQRCode(String qrCodeStr) throws CloudException {
        // The QR string is parsed by the cloud API, not locally; this method only converts the
        // returned response into a DeviceInfo.
        return CloudDataTransform.getDeviceInfo(deviceAPI.parseDeviceQRCode(qrCodeStr));
    }


    @Override
    public Product getProduct(String id) throws CloudException {
        return CloudDataTransform.getProduct(deviceAPI.getProduct(id));
    }

    @Override
    public ProductDesc getProductDesc(String productId) throws CloudException {
        return CloudDataTransform.getProductDesc(deviceAPI.getProductDesc(productId));
    }

    @Override
    public ActivateBindDevice activateBindDevice(WiFiScanDevice wifiScanDevice) throws CloudException {
        return CloudDataTransform.getActivateBindDevice(deviceAPI.activateBindDevice(wifiScanDevice));
    }

    @Override
    public SubDevices getSubDevices(String gatewayId) throws CloudException {
        return CloudDataTransform.getSubDevices(deviceAPI.getSubDevices(gatewayId));
    }
    /**
     * Wrapping in Optional keeps a null response away from Stream.of. A returned list of two
     * entries maps to two SubDeviceBindStatusInfo objects in the same order, and the fallback is a
     * new mutable ArrayList.
     */
    @Override
    public List<SubDeviceBindStatusInfo> getBindStatusInfo(List<String> deviceIds) throws CloudException {
        // null or empty result yields an empty list
        return Optional.ofNullable(deviceAPI.getBindStatusInfo(deviceIds))
                .map(bindStatusInfoResps -> Stream.of(bindStatusInfoResps).map(CloudDataTransform::getSubDeviceBindStatusInfo).toList())
                .orElse(new ArrayList<>());
    }

    @Override
    public TertiaryCategory searchTertiaryCategory(String productName) throws CloudException {
        return CloudDataTransform.getTertiaryCategory(deviceAPI.searchTertiaryCategory(productName));
    }

    /**
     * The API list goes straight into Stream.of without the Optional wrapper used in
     * getBindStatusInfo. Each element becomes one DeviceProperties in the same order.
     */
    @Override
    public List<DeviceProperties> getDeviceProperties(String id) throws CloudException {
        return Stream.of(deviceAPI.getDeviceProperties(id)).map(CloudDataTransform::getDeviceProperties).toList();
    }

    /**
     * Only forwards the call, passing isForce as given; nothing is returned or cached, so a failed
     * unbind is seen only as a CloudException.
     */
    @Override
    public void unbindDevice(String deviceId, boolean isForce) throws CloudException {
        deviceAPI.unbindDevice(deviceId, isForce);
    }

    @Override
    public void editDeviceName(String deviceId, String deviceName) throws CloudException {
        deviceAPI.editDeviceName(deviceId, deviceName);
    }

    /**
     * The whole id list is sent in one call and a single DeviceSharedToken comes back, not one per
     * device.
     */
    @Override
    public DeviceSharedToken generateDeviceSharedToken(List<String> deviceIds) throws CloudException {
        return CloudDataTransform.getDeviceSharedToken(deviceAPI.generateDeviceSharedToken(deviceIds));
    }

    @Override
    public void bindShareDevice(String sharedToken) throws CloudException {
        deviceAPI.bindShareDevice(sharedToken);
    }

    @Override
    public CategoryList getCategoryList(int page, int pageSize) throws CloudException {
        return CloudDataTransform.getCategoryList(deviceAPI.getCategoryList(page, pageSize));
    }

    @Override
    public ProductOrBrand getProductOrBrand(int type, int parentId, String searchKey) throws CloudException {
        return CloudDataTransform.getProductOrBrand(deviceAPI.getProductOrBrand(type, parentId, searchKey));
    }

    /**
     * Returns a flat list rather than a wrapper bean: each API entry is converted to
     * ProductOrBrandOnProduct, keeping the page order.
     */
    @Override
    public List<ProductOrBrandOnProduct> getProductInfoList(int page, int pageSize, String key, String categoryId) throws CloudException {
        return Stream.of(deviceAPI.getProductInfoList(page, pageSize, key, categoryId)).map(CloudDataTransform::getProductOrBrandOnProduct).toList();
    }

    @Override
    public ProductManual getProductManual(Long productId) throws CloudException {
        return CloudDataTransform.getProductManual(deviceAPI.getProductManual(productId));
    }

    /**
     * The only value-returning method here with no CloudDataTransform step: the SDK's
     * GatewayScanDevice is returned as the API gives it.
     */
    @Override
    public GatewayScanDevice addSubDevice(GatewayDevice gatewayDevice, GatewayScanDevice gatewayScanDevice) throws CloudException {
        return deviceAPI.addSubDevice(gatewayDevice, gatewayScanDevice);
    }

    @Override
    public DeviceOtaInfo checkDeviceOTA(String deviceId, String version) throws CloudException {
        return CloudDataTransform.getDeviceOtaInfo(deviceAPI.checkDeviceOTA(deviceId, version));
    }

    /**
     * This OTA check takes only the device id and maps to DeviceUpgradeInfo, whereas
     * checkDeviceOTA also sends a version and maps to DeviceOtaInfo.
     */
    @Override
    public DeviceUpgradeInfo checkDeviceOTA_v2(String deviceId) throws CloudException {
        return CloudDataTransform.getDeviceUpgradeInfo(deviceAPI.checkDeviceOTA_v2(deviceId));
    }

    @Override
    public DeviceOtaTips getDeviceOtaTips(String deviceId, String mcuVersion, int flag) throws CloudException {
        return CloudDataTransform.getDeviceOtaTips(deviceAPI.getDeviceOtaTips(deviceId, mcuVersion, flag));
    }

    /**
     * Takes the same deviceId and deviceType pair as startDeviceOTA, both forwarded unchanged.
     */
    @Override
    public OtaProgress getDeviceOtaProgress(String deviceId, int deviceType) throws CloudException {
        return CloudDataTransform.getDeviceOtaProgress(deviceAPI.getDeviceOtaProgress(deviceId, deviceType));
    }

    @Override
    public void startDeviceOTA(String deviceId, int deviceType) throws CloudException {
        deviceAPI.startDeviceOTA(deviceId, deviceType);
    }


    @Override
    public DeviceCardList getDeviceCardList() throws CloudException {
        return CloudDataTransform.getDeviceCardList(deviceAPI.getDeviceCardList());
    }

    @Override
    public DeviceStreamAlias getDeviceStreamAlias(String deviceId) throws CloudException {
        return CloudDataTransform.getDeviceStreamAlias(deviceAPI.getDeviceStreamAlias(deviceId));
    }

    @Override
    public void setDeviceStreamAlias(String deviceId, Long productId, List<StreamAlias> streamAliases) throws CloudException {
        // Each core StreamAlias is converted with getStreamAliasBean, in list order, before the
        // call; deviceId and productId are forwarded unchanged.
        deviceAPI.setDeviceStreamAlias(deviceId, productId, Stream.of(streamAliases).map(CloudDataTransform::getStreamAliasBean).toList());
    }
}
