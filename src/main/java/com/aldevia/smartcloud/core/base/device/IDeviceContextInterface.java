/*
 * Declares the device-level cloud operations. These cover activating and binding scanned Wi-Fi
 * devices, adding gateway sub-devices, sharing, renaming and unbinding devices, and OTA checks and
 * upgrades. They also cover device properties and stream aliases, and lookups of categories,
 * products, manuals and devices by house. All 26 methods declare CloudException, so callers must
 * handle that checked exception on every call.
 */
package com.aldevia.smartcloud.core.base.device;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.aldevia.smartcloud.cloud.CloudException;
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

import java.util.List;

public interface IDeviceContextInterface {
    /**
     * Takes a device found by a Wi-Fi scan and returns the outcome as an ActivateBindDevice.
     */
    ActivateBindDevice activateBindDevice(WiFiScanDevice wiFiScanDevice) throws CloudException;

    /**
     * Takes the parent gateway and a device from a gateway scan, and returns a GatewayScanDevice
     * rather than a separate result type.
     */
    GatewayScanDevice addSubDevice(GatewayDevice gatewayDevice, GatewayScanDevice gatewayScanDevice) throws CloudException;

    void bindShareDevice(String token) throws CloudException;

    /**
     * There are two OTA check variants. This one takes a deviceId and a pin and returns
     * DeviceOtaInfo, while checkDeviceOTA_v2 takes only the deviceId and returns
     * DeviceUpgradeInfo.
     */
    DeviceOtaInfo checkDeviceOTA(String deviceId, String pin) throws CloudException;

    DeviceUpgradeInfo checkDeviceOTA_v2(String deviceId) throws CloudException;

    void editDeviceName(String deviceId, String deviceName) throws CloudException;

    DeviceSharedToken generateDeviceSharedToken(List<String> deviceIds) throws CloudException;

    /**
     * houseId and roomId are boxed Long, so null can be passed; what null selects is left to the
     * implementation.
     */
    AllDevicesByHouse getAllDevicesByHouse(Long houseId, Long roomId) throws CloudException;

    List<SubDeviceBindStatusInfo> getBindStatusInfo(List<String> forceParam) throws CloudException;

    CategoryList getCategoryList(int offset, int limit) throws CloudException;

    DeviceCardList getDeviceCardList() throws CloudException;

    /**
     * The int otaType parameter also appears in getDeviceOtaTips and startDeviceOTA.
     */
    OtaProgress getDeviceOtaProgress(String deviceId, int otaType) throws CloudException;

    DeviceOtaTips getDeviceOtaTips(String deviceId, String productType, int otaType) throws CloudException;

    List<DeviceProperties> getDeviceProperties(String deviceId) throws CloudException;

    DeviceStreamAlias getDeviceStreamAlias(String deviceId) throws CloudException;

    Product getProduct(String productType) throws CloudException;

    ProductDesc getProductDesc(String productType) throws CloudException;

    List<ProductOrBrandOnProduct> getProductInfoList(int offset, int limit, String token, String productId) throws CloudException;

    ProductManual getProductManual(Long productId) throws CloudException;

    ProductOrBrand getProductOrBrand(int offset, int limit, String scanText) throws CloudException;

    SubDevices getSubDevices(String deviceId) throws CloudException;

    DeviceInfo parseDeviceQRCode(String scanText) throws CloudException;

    TertiaryCategory searchTertiaryCategory(String tertiaryCategoryId) throws CloudException;

    /**
     * Takes a String deviceId and a boxed Long deviceIdOrNull, together with the list of aliases
     * to set.
     */
    void setDeviceStreamAlias(String deviceId, Long deviceIdOrNull, List<StreamAlias> streamAliases) throws CloudException;

    void startDeviceOTA(String deviceId, int otaType) throws CloudException;

    /**
     * isForceUnBind is a primitive boolean, so each caller must pass an explicit value.
     */
    void unbindDevice(String deviceId, boolean isForceUnBind) throws CloudException;
}
