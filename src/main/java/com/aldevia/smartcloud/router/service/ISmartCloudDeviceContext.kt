/*
 * Declares the device-side business service: reading and refreshing device lists per house and
 * room, unbinding, renaming and sharing devices, OTA upgrade checks and progress, category, brand
 * and product lookup, gateway sub-device scanning, and network provisioning by Wi-Fi, BLE,
 * SmartConfig, SoftAP, one-step and QR code. Results come back as XObservable streams, except
 * getRoomListByHouseID, which returns a plain List directly, and getDeviceOtaProgressSchedulable,
 * which returns an XSchedulable. Devices are keyed by a feedId string and houses by a Long ID,
 * while products are keyed by a productUUID string in some calls and by a Long productId in
 * others.
 */
package com.aldevia.smartcloud.router.service

import cn.aldevia.lib.android.core.service.IBusinessService
import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult
import cn.aldevia.lib.android.rx.XObservable
import cn.aldevia.lib.android.rx.executor.XSchedulable
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice
import com.aldevia.smartcloud.core.common.bean.AllDevicesByHouse
import com.aldevia.smartcloud.core.common.bean.CategoryList
import com.aldevia.smartcloud.core.common.bean.Device
import com.aldevia.smartcloud.core.common.bean.DeviceCardList
import com.aldevia.smartcloud.core.common.bean.DeviceConfigDesc
import com.aldevia.smartcloud.core.common.bean.DeviceOtaInfo
import com.aldevia.smartcloud.core.common.bean.DeviceOtaTips
import com.aldevia.smartcloud.core.common.bean.DeviceProperties
import com.aldevia.smartcloud.core.common.bean.DeviceSharedToken
import com.aldevia.smartcloud.core.common.bean.DeviceStreamAlias
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo
import com.aldevia.smartcloud.core.common.bean.OtaProgress
import com.aldevia.smartcloud.core.common.bean.ProductDesc
import com.aldevia.smartcloud.core.common.bean.ProductManual
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct
import com.aldevia.smartcloud.core.common.bean.Room
import com.aldevia.smartcloud.core.common.bean.StreamAlias
import com.aldevia.smartcloud.core.common.bean.SubDeviceBindStatusInfo
import com.aldevia.smartcloud.core.common.bean.SubDevices
import com.aldevia.smartcloud.core.common.bean.TertiaryCategory

/**
 * The documented order for room views is to refresh first: getRoomDeviceList relies on the device
 * list that refreshAllDevices or refreshAllDevicesAndReturnResult has refreshed and saved. The
 * provisioning calls chain by type: startSmartConfig, startSoftApConfig, startOneStepConfigTask
 * and startWiFiScan emit WiFiScanDevice lists whose entries go to activateBindDevice, startBLEScan
 * emits BleDevice entries for startBLEConfig, and startSubDeviceScan emits GatewayScanDevice
 * entries for addSubDevice on the same gateway. The paged lookups take currentPage and pageSize
 * together, and sharing accepts one feedId or a list for a single token.
 */
interface ISmartCloudDeviceContext : IBusinessService {

    /************************************** 设备信息管理 **************************************/

    /**
     * 获取设备列表页卡片信息【登录用户】
     */
    fun getDeviceCardList(): XObservable<DeviceCardList>

    /**
     * 获取设备详情
     */
    fun getDeviceByFeedId(feedId: String): XObservable<Device>

    /**
     * 刷新设备列表页卡片信息【登录用户】
     * @return DeviceCardList
     * */
    fun refreshDeviceCardList(): XObservable<DeviceCardList>

    /**
     * 获取住宅下的所有设备
     */
    fun getHousesAllDevice(houseId: Long): XObservable<List<Device>>

    /**
     * 解绑当前设备
     */
    fun unbindDevice(feedId: String): XObservable<Any>

    /**
     * 解绑当前设备
     */
    fun unbindDevice(feedId: String, force: Boolean): XObservable<Any>

    /**
     * 修改设备名字
     */
    fun editDeviceName(name: String, feedId: String): XObservable<Any>

    /**
     * 获取房间列表
     */
    fun getRoomListByHouses(): XObservable<List<Room>>

    /**
     * 通过住宅ID获取房间列表
     *
     * @param houseID 住宅ID
     *
     * @return 房间列表
     */
    fun getRoomListByHouseID(houseID: Long): List<Room>

    /**
     * 保存设备到当前房间
     *
     * @param room
     * @param device
     */
    fun saveDeviceToRoom(
        room: Room,
        device: Device
    ): XObservable<Any>

    /**
     * 根据房间ID保存设备到当前房间
     *
     * @param feedId
     */
    fun saveFeedIdDeviceToRoom(
        room: Room,
        feedId: String
    ): XObservable<Any>

    /**
     * 刷新住宅下所有设备(并保存到数据库)
     *
     * @return
     */
    fun refreshAllDevices(): XObservable<Any>

    /**
     * 根据住宅ID查看当前住宅内所有房间下所有设备(必须刷新设备列表)
     *
     * @param houseId 住宅ID
     * @return
     */
    fun getRoomDeviceList(houseId: Long, roomId: Long?): XObservable<List<Device>>

    /**
     * 获取子设备列表
     *
     * @param feedId
     */
    fun getSubDevices(feedId: String): XObservable<SubDevices?>

    /**
     * 获取多个子设备绑定状态
     * @param feedIdList 子设备feedID
     */
    fun getBindStatusInfo(feedIdList: List<String>): XObservable<List<SubDeviceBindStatusInfo>>

    /**
     * 生成设置的分享码
     * @param feedId 设备feedID
     */
    fun generateDeviceSharedToken(feedId: String): XObservable<DeviceSharedToken>

    /**
     * 生成设置的分享码
     * @param feedIdList 设备feedID列表
     */
    fun generateDeviceSharedToken(feedIdList: List<String>): XObservable<DeviceSharedToken>

    /**
     * 绑定共享设备
     * @param token 设备分享码
     */
    fun bindShareDevice(token: String): XObservable<Any>

    /**
     * 获取所有设备以及分享的设备(并保存到数据库)
     *
     * @param houseId
     * @return
     */
    fun refreshAllDevicesAndReturnResult(houseId: Long): XObservable<AllDevicesByHouse>

    /************************************** 设备升级 **************************************/

    /**
     * 查询设备是否有OTA升级
     * @param feedId 设备ID
     */
    fun checkDeviceOTA(feedId: String): XObservable<DeviceUpgradeInfo?>

    /**
     * 查询设备是否有OTA升级
     * @param productUuid
     * @param feedId 设备ID
     */
    fun checkDeviceOTA(
        productUuid: String,
        feedId: String
    ): XObservable<DeviceOtaInfo?>

    /**
     * 开始OTA升级任务
     * @param feedId 设备ID
     */
    fun startDeviceOTA(feedId: String, otaVersion: Int): XObservable<Any?>

    /**
     * 获取OTA升级进度
     * @param feedId 设备ID
     */
    fun getDeviceOtaProgress(feedId: String, otaVersion: Int): XObservable<OtaProgress>

    /**
     * Takes the same feedId and otaVersion as getDeviceOtaProgress but returns an XSchedulable
     * from the rx executor package instead of an XObservable. Within the OTA calls,
     * startDeviceOTA, both progress calls and getDeviceOtaTips all take an otaVersion alongside
     * the feedId, so one upgrade is identified by that pair across all of them.
     */
    fun getDeviceOtaProgressSchedulable(feedId: String, otaVersion: Int): XSchedulable

    /**
     * 设备升级期间产品相关信息获取【用于获取轮播图】。
     */
    fun getDeviceOtaTips(
        productUuid: String,
        feedId: String,
        otaVersion: Int
    ): XObservable<DeviceOtaTips?>

    /**
     * 分页获取设备品类列表
     */
    fun getDeviceCategoryList(currentPage: Int, pageSize: Int): XObservable<CategoryList>

    /**
     * 类目查询接口（三级搜索）
     *
     * @param keyword：String 产品名称
     */
    fun searchTertiaryCategory(keyword: String): XObservable<TertiaryCategory>


    /**
     * 品牌或产品查询
     *
     * @param cid：String 三级目录iotCode
     */
    fun getProductOrBrand(
        currentPage: Int,
        pageSize: Int, cid: String
    ): XObservable<ProductOrBrand>


    /**
     * 属性查询
     *
     * @param feedId String 设备ID
     */
    fun getDeviceProperties(feedId: String): XObservable<List<DeviceProperties>>


    /**
     * 根据类型获取品牌产品列表
     *
     * @param currentPage
     * @param pageSize
     * @param cid     String 三级目录iotCode
     * @param brandId String 品牌id
     */
    fun getProductInfoList(
        currentPage: Int,
        pageSize: Int, cid: String, brandId: String
    ): XObservable<List<ProductOrBrandOnProduct>>

    /**
     * 设置设备流属性别名
     * @param feedId：String 设备ID
     * @param productId 产品id
     * @param streamList 流属性list
     */
    fun setDeviceStreamAlias(
        feedId: String,
        productId: Long,
        streamList: List<StreamAlias>
    ): XObservable<Any>

    /**
     * 查询设备流属性别名
     * @param feedId：String 设备ID
     */
    fun getDeviceStreamAlias(feedId: String): XObservable<DeviceStreamAlias>

    /**
     * 根据产品id 获取产品说明
     * @param productUUID String 产品id
     */
    fun getProductDesc(productUUID: String): XObservable<ProductDesc>

    /**
     * 根据产品id 获取产品说明书
     * @param productId Long 产品id
     */
    fun getProductManual(productId: Long): XObservable<ProductManual>

    /************************************** 网关子设备管理 **************************************/

    /**
     * 搜索子设备
     */
    fun startSubDeviceScan(gatewayDevice: GatewayDevice): XObservable<List<GatewayScanDevice>>

    /**
     * 添加子设备
     */
    fun addSubDevice(
        gatewayDevice: GatewayDevice,
        subDevice: GatewayScanDevice
    ): XObservable<GatewayScanDevice>

    /************************************** 绑定设备 **************************************/

    /**
     * 设置配网网络
     */
    fun connectWifi(
        ssid: String,
        password: String
    ): XObservable<XWifiScanResult>

    /**
     * 开始BLE扫描
     */
    fun startBLEScan(productUUID: String): XObservable<List<BleDevice>>

    /**
     * 开始SmartConfig配网
     */
    fun startSmartConfig(
        ssid: String,
        pwd: String,
        productUUID: String
    ): XObservable<List<WiFiScanDevice>>

    /**
     * 开始SoftAp配网
     */
    fun startSoftApConfig(
        ssid: String,
        pwd: String,
        softAPName: String,
        softAPPassword: String,
        productUUID: String
    ): XObservable<List<WiFiScanDevice>>

    /**
     * 开始APAndOneStep配网
     */
    fun startOneStepConfigTask(
        ssid: String,
        pwd: String,
        deviceMac: String,
        productUUID: String
    ): XObservable<List<WiFiScanDevice>>

    /**
     * 开始扫描wifi配网
     */
    fun startWiFiScan(productUUID: String): XObservable<List<WiFiScanDevice>>

    /**
     * 绑定设备进入平台
     */
    fun activateBindDevice(wiFiScanDevice: WiFiScanDevice): XObservable<ActivateBindDevice>

    /**
     * 开始BLE配网
     */
    fun startBLEConfig(ssid: String, pwd: String, bleDevice: BleDevice): XObservable<ActivateBindDevice>

    /**
     * 小程序二维码设备扫码配网
     */
    fun parseDeviceQRCode(qrCode: String): XObservable<DeviceConfigDesc>

    /**
     * 根据产品解析设备配网信息
     */
    fun parseDeviceProduct(productOrBrandOnProduct: ProductOrBrandOnProduct): XObservable<DeviceConfigDesc>
}
