/*
 * Declares the house operations: listing a user's houses, browsing projects, areas, buildings and
 * units, house certification and home transfer. Each operation takes one parameter object and
 * returns nothing, handing its outcome to an XGCallBack typed by the response it yields.
 * HouseRepositoryImpl implements it by forwarding every call to the adapter the SDK manager
 * currently reports.
 */
package cn.aldevia.home.sdk.module.house;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.module.house.model.param.ApplyHouseCertificateParam;
import cn.aldevia.home.sdk.module.house.model.param.AreaListParam;
import cn.aldevia.home.sdk.module.house.model.param.BuildingListParam;
import cn.aldevia.home.sdk.module.house.model.param.CancelHouseCertificateParam;
import cn.aldevia.home.sdk.module.house.model.param.CityHouseListParam;
import cn.aldevia.home.sdk.module.house.model.param.HandleHomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.HomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.HouseCertificationListParam;
import cn.aldevia.home.sdk.module.house.model.param.HouseListParam;
import cn.aldevia.home.sdk.module.house.model.param.ProjectListParam;
import cn.aldevia.home.sdk.module.house.model.param.RefuseHomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.ReturnHomeParam;
import cn.aldevia.home.sdk.module.house.model.param.UnitListParam;
import cn.aldevia.home.sdk.module.house.model.response.ApplyHouseCertificateResponse;
import cn.aldevia.home.sdk.module.house.model.response.AreaListResponse;
import cn.aldevia.home.sdk.module.house.model.response.BuildingListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HomeTransferResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseCertificationListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseListResponse;
import cn.aldevia.home.sdk.module.house.model.response.ProjectListResponse;
import cn.aldevia.home.sdk.module.house.model.response.UnitListResponse;

/**
 * Actions such as cancelling a certificate, cancelling, accepting or refusing a transfer, and
 * returning a home use a String callback, while the list and apply calls return typed responses.
 * getUserHouseList and getHouseList share both HouseListParam and HouseListResponse, and
 * getUserCityHouseList also yields HouseListResponse, so one result handler can serve all three.
 * cancelHomeTransfer and acceptHomeTransfer take the same HandleHomeTransferParam, whereas
 * refusing takes RefuseHomeTransferParam.
 */
public interface HouseRepository {

    /**
     * 获取用户的绑定房屋
     */
    void getUserHouseList(HouseListParam param, XGCallBack<HouseListResponse> back);

    /**
     * 获取用户所在城市的房屋列表
     */
    void getUserCityHouseList(CityHouseListParam param, XGCallBack<HouseListResponse> back);

    /**
     * 获取用户房屋申请列表
     */
    void getHouseCertificationList(HouseCertificationListParam param, XGCallBack<HouseCertificationListResponse> back);

    /**
     * 申请房屋认证
     */
    void applyHouseCertificate(ApplyHouseCertificateParam param, XGCallBack<ApplyHouseCertificateResponse> back);

    /**
     * 取消房屋的已认证/待认证
     */
    void cancelHouseCertificate(CancelHouseCertificateParam param, XGCallBack<String> back);

    /**
     * 获取项目列表
     */
    void getProjectList(ProjectListParam param, XGCallBack<ProjectListResponse> back);

    /**
     * 获取园区列表
     */
    void getAreaList(AreaListParam param, XGCallBack<AreaListResponse> back);

    /**
     * 获取楼栋列表
     */
    void getBuildingList(BuildingListParam param, XGCallBack<BuildingListResponse> back);

    /**
     * 获取单元列表
     */
    void getUnitList(UnitListParam param, XGCallBack<UnitListResponse> back);

    /**
     * 获取房屋列表
     */
    void getHouseList(HouseListParam param, XGCallBack<HouseListResponse> back);

    /**
     * 房屋过户申请
     */
    void homeTransfer(HomeTransferParam param, XGCallBack<HomeTransferResponse> back);

    /**
     * 房屋过户申请撤销
     */
    void cancelHomeTransfer(HandleHomeTransferParam param, XGCallBack<String> back);

    /**
     * 接受过户申请
     */
    void acceptHomeTransfer(HandleHomeTransferParam param, XGCallBack<String> back);

    /**
     * 拒绝过户申请
     */
    void refuseHomeTransfer(RefuseHomeTransferParam param, XGCallBack<String> back);

    /**
     * 房屋退回申请
     */
    void returnHome(ReturnHomeParam param, XGCallBack<String> back);
}
