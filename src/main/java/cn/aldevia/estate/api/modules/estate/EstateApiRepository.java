/*
 * Wraps the estate back end's endpoints as typed RxJava calls behind a single lazily created
 * instance. A typical method serialises its request object to a JSON string with toJsonRequest and
 * passes that string, with any ids, paging numbers or query map, to an endpoint interface fetched
 * from the EstateApiManager singleton. It then hands the endpoint's result and a response class to
 * toRxObserver, inherited from ApiUtil, to get an Observable of that type. Calls without a body
 * pass only strings or numbers, and two geography calls use toListRxObserver with a Gson TypeToken
 * because they return lists. A few methods build the request object themselves from plain
 * arguments, fixing some values in code.
 */
package cn.aldevia.estate.api.modules.estate;

import cn.aldevia.api.base.Restful;
import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.api.model.common.RequestQuery;
import cn.aldevia.estate.api.component.ApiUtil;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandAddBand;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandAddGeoFence;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandGetBandAlarmList;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandGetBandMonitorList;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandGetTargetBandInfo;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandRemoveGeoFence;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandSetBandAlarmRead;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandSwitchGeoFence;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandUpdateBandName;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandAddBand;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandAddGeoFence;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandGetBandAlarmList;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandGetBandList;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandGetBandMonitorList;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandGetTargetBandInfo;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandRemoveBand;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandRemoveGeoFence;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandSetBandAlarmRead;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandSwitchGeoFence;
import cn.aldevia.estate.api.models.bandapi.response.ResponseBandUpdateBandName;
import cn.aldevia.estate.api.models.elevatorapi.request.RequestElevatorGetAuthorizedElevators;
import cn.aldevia.estate.api.models.elevatorapi.request.RequestElevatorQueryAuthorizedElevators;
import cn.aldevia.estate.api.models.elevatorapi.request.RequestElevatorQueryElevatorDevices;
import cn.aldevia.estate.api.models.elevatorapi.request.RequestIndoorElevatorCall;
import cn.aldevia.estate.api.models.elevatorapi.request.RequestIndoorElevatorQueryAuthorizedFloors;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseElevaotrGetAuthorizedElevators;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseElevatorQueryAuthorizedElevators;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseElevatorQueryElevatorDevices;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseIndoorElevatorCall;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseIndoorElevatorQueryAuthorizedFloors;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseIndoorElevatorQueryElevatorDevices;
import cn.aldevia.estate.api.models.geographyapi.GeographyDetail;
import cn.aldevia.estate.api.models.geographyapi.request.RequestGeographiesDetail;
import cn.aldevia.estate.api.models.geographyapi.request.RequestGeographyGetGeographies;
import cn.aldevia.estate.api.models.geographyapi.request.RequestGeographyGetGeographyDetail;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseCity;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseCountry;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseGeographyGetAllCities;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseProvince;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseApplyBusinessCertificate;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseApplyCertificate;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetAreas;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetBuildings;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetBusinessCertificates;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetFloors;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetHouseCertificates;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetHouses;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetInstallerHouseCount;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetProjects;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUnits;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUserAssociatedHouses;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUserHouses;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUserHousesByCoordinate;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyDevicePointInstallDevice;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyDevicePointInstallRoom;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyHousePushAckState;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyInstallerHouseStatus;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseSendCertificateSmsVerifyCode;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseSendOwnerCertificateSmsVerifyCode;
import cn.aldevia.estate.api.models.houseapi.response.ResponseGetHouseDetail;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseApplyBusinessCertificate;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseApplyCertificate;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseCancelBusinessCertificateApplication;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetAreas;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetBuildings;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetBusinessCertificates;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetFloors;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetHouseCertificates;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetHouses;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetInstallerHouseCount;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetInstallerHouses;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetOwnerCertificateSmsCaptcha;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetProjects;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUnits;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUserAssociatedHouses;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUserHouses;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUserHousesByCoordinate;
import cn.aldevia.estate.api.models.informationapi.request.RequestInformationGetInformationList;
import cn.aldevia.estate.api.models.informationapi.request.RequestInformationSetInformationRead;
import cn.aldevia.estate.api.models.informationapi.response.ResponseInformationGetInformationList;
import cn.aldevia.estate.api.models.informationapi.response.ResponseInformationRead;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlAddRemotes;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlRenameRemoteDevice;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlSendCommand;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlTestCommand;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlAddRemotes;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetAreas;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetBrandsByOperator;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetCities;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetIPTVOperatorsByArea;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetProvinces;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteBrands;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteCategories;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteIndexByArea;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteIndexByBrand;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteIndexs;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteKeys;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemotes;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlSendCommand;
import cn.aldevia.estate.api.models.intercomapi.request.RequestIntercomGetIntercomDevices;
import cn.aldevia.estate.api.models.intercomapi.response.ResponseIntercomGetIntercomDevices;
import cn.aldevia.estate.api.models.monitorapi.request.RequestMonitorGetVideo;
import cn.aldevia.estate.api.models.monitorapi.request.RequestMonitorPostKeepVideoAlive;
import cn.aldevia.estate.api.models.monitorapi.request.RequestMonitorVideoThingService;
import cn.aldevia.estate.api.models.monitorapi.response.ResponseMonitorGetMonitors;
import cn.aldevia.estate.api.models.monitorapi.response.ResponseMonitorGetVideo;
import cn.aldevia.estate.api.models.monitorapi.response.ResponseMonitorPostKeepVideoAlive;
import cn.aldevia.estate.api.models.monitorapi.response.ResponseMonitorVideoThingService;
import cn.aldevia.estate.api.models.platformapi.request.RequestGetPlatformPerson;
import cn.aldevia.estate.api.models.platformapi.request.RequestPlatformExchangeAuth;
import cn.aldevia.estate.api.models.platformapi.response.ResponseGetPlatformPerson;
import cn.aldevia.estate.api.models.platformapi.response.ResponsePlatformExchangeAuth;
import cn.aldevia.estate.api.models.serviceapi.ServiceFavoriteModule;
import cn.aldevia.estate.api.models.serviceapi.request.RequestModifyFavoriteServices;
import cn.aldevia.estate.api.models.serviceapi.request.RequestServiceGetFavoriteServices;
import cn.aldevia.estate.api.models.serviceapi.request.RequestServiceSaveServices;
import cn.aldevia.estate.api.models.serviceapi.response.ResponseGetFavoriteServices;
import cn.aldevia.estate.api.models.serviceapi.response.ResponseServiceAuthorizedServices;
import cn.aldevia.estate.api.models.serviceapi.response.ResponseServiceGetServices;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessAddFaceRecognitionMaterial;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessApplyVisitorAppointment;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetFaceRecognitionMaterials;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetResidentOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetSmartAccessAuthorizations;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetVisitorAppointmentRecords;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessGetVisitorOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessOpen;
import cn.aldevia.estate.api.models.smartaccessapi.request.RequestSmartAccessOpenLegrand;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessAddFaceRecognitionMaterial;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessApplyVisitorAppointment;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetFaceRecognitionMaterials;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetResidentOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetSmartAccessAuthorizations;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetVisitorAppointmentRecords;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessGetVisitorOpenDoorQrCode;
import cn.aldevia.estate.api.models.smartaccessapi.response.ResponseSmartAccessOpen;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockAddTempPassword;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockAddUnloadWay;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockRemoveUser;
import cn.aldevia.estate.api.models.smartlock.request.RequestSmartLockSaveUser;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockAddTempPassword;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockAddUnlockWay;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockGetOpenRecord;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockGetUnlockWayEnterResult;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockQueryTempPassword;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockQueryUnlockWay;
import cn.aldevia.estate.api.models.smartlock.response.ResponseSmartLockQueryUser;
import cn.aldevia.estate.api.models.weatherapi.response.ResponseWeatherGetNewestAirQuality;
import cn.aldevia.estate.api.models.weatherapi.response.ResponseWeatherGetNewestWeather;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends ApiUtil to inherit toJsonRequest, toRxObserver and toListRxObserver, the helpers each
 * wrapper below relies on. The class declares no instance fields, so concurrent calls share
 * nothing held in this class itself; any shared state would live in EstateApiManager or ApiUtil.
 */
public class EstateApiRepository extends ApiUtil {

    /**
     * Returns the instance stored in Holder. The JVM initialises Holder the first time this method
     * reads its field, so the object is created lazily, exactly once per class loader, with no
     * explicit locking needed here.
     */
    public static EstateApiRepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Private, so the only instance is the one Holder creates; code outside this class can neither
     * construct nor subclass it.
     */
    private EstateApiRepository() {
    }

    /**
     * The access token is passed to the endpoint as its own argument, separate from the JSON body
     * built from the request object, so the token does not need to be inside
     * requestGetPlatformPerson.
     */
    public Observable<ResponseGetPlatformPerson> postGetPlatformPerson(String accessToken, RequestGetPlatformPerson requestGetPlatformPerson){
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postGetPlatformPerson(accessToken, toJsonRequest(requestGetPlatformPerson)), ResponseGetPlatformPerson.class);
    }

    /**
     * Body-only call: the request is serialised to JSON, sent through the application API's
     * exchange endpoint, and the reply is typed as ResponsePlatformExchangeAuth.
     */
    public Observable<ResponsePlatformExchangeAuth> postPlatformExchangeAuth(RequestPlatformExchangeAuth request){
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postPlatformExchangeAuth(toJsonRequest(request)), ResponsePlatformExchangeAuth.class);
    }

    /**
     * 获取用户房屋列表
     *
     * @param getUserHousesRequest 获取请求
     */
    public Observable<ResponseHouseGetUserHouses> postHouseGetUserHouses(RequestHouseGetUserHouses getUserHousesRequest) {
        // The request is turned into a JSON string first; the house API receives that string, not
        // the request object, so fields the serialiser skips never reach the endpoint.
        String request = toJsonRequest(getUserHousesRequest);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetUserHouses(request), ResponseHouseGetUserHouses.class);
    }

    public Observable<ResponseHouseGetUserHousesByCoordinate> postHouseGetUserHousesByCoordinate(RequestHouseGetUserHousesByCoordinate location) {
        // The location request travels the same way as the plain user-house query, as a JSON body,
        // but through its own endpoint and response type.
        String request = toJsonRequest(location);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetUserHousesByCoordinate(request), ResponseHouseGetUserHousesByCoordinate.class);
    }

    /**
     * 删除关联房屋
     *
     * @param houseId houseId
     * @return String
     */
    public Observable<String> deleteHouseExitHouse(String houseId, String userId) {
        // No body is built: houseId and userId go straight to the endpoint in that order. Both are
        // String, so the compiler cannot catch them being swapped. The reply is typed as String,
        // so no model class is parsed.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().deleteHouseExitHouse(houseId, userId), String.class);
    }

    /**
     * 获取房屋详情
     *
     * @param houseId houseId
     * @return 回复数据
     */
    public Observable<ResponseGetHouseDetail> getHouseDetail(String houseId) {
        // Only the id is passed, with no JSON body; the reply is mapped to ResponseGetHouseDetail.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().getHouseDetail(houseId), ResponseGetHouseDetail.class);
    }

    /**
     * 通过houseId与currentUser建立联系
     *
     * @param houseId houseId
     */
    public Observable<String> postHouseJoinHomeByHouseId(String houseId) {
        // Takes no request object; the house id alone is passed, and the reply is typed as a plain
        // String despite the post prefix.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseJoinHomeByHouseId(houseId), String.class);
    }

    /**
     * 发送获取手机验证码
     *
     * @param houseId           houseId
     * @param smsVerifyCodeBody 验证手机验证码的请求参数
     * @return String
     */
    public Observable<String> postHouseSendCertificateSmsVerifyCode(String houseId,
                                                                    RequestHouseSendCertificateSmsVerifyCode smsVerifyCodeBody) {
        // The house id is kept out of the JSON and passed as a separate first argument, while the
        // verification parameters make up the body.
        String request = toJsonRequest(smsVerifyCodeBody);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseSendCertificateSmsVerifyCode(houseId, request), String.class);
    }

    /**
     * 获取房屋证书
     *
     * @param getHouseCertificatesRequest 获取证书请求
     * @return 证书列表
     */
    public Observable<ResponseHouseGetHouseCertificates> postHouseGetHouseCertificates(RequestHouseGetHouseCertificates getHouseCertificatesRequest) {
        // Certificates are fetched with the filter request serialised as JSON; the response type
        // carries the list.
        String request = toJsonRequest(getHouseCertificatesRequest);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetHouseCertificates(request), ResponseHouseGetHouseCertificates.class);
    }


    /**
     * 申请房屋证书
     */
    public Observable<ResponseHouseApplyCertificate> postHouseApplyCertificate(RequestHouseApplyCertificate applyCertificateRequest) {
        // The application object is serialised as the whole body; no id is passed beside it.
        String request = toJsonRequest(applyCertificateRequest);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseApplyCertificate(request), ResponseHouseApplyCertificate.class);
    }



    /**
     * 修改证书推送响应状态
     */
    public Observable<String> putHouseModifyHousePushAckState(
            RequestHouseModifyHousePushAckState modifyHousePushAckStateRequest) {
        // Serialises inline inside the endpoint call; the reply is read as String rather than a
        // status model.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().putHouseModifyHousePushAckState(toJsonRequest(modifyHousePushAckStateRequest)), String.class);
    }


    /**
     * 获取用户关联的房屋
     *
     * @param getUserAssociatedHousesRequest 获取请求
     */
    public Observable<ResponseHouseGetUserAssociatedHouses> postHouseGetUserAssociatedHouses(RequestHouseGetUserAssociatedHouses getUserAssociatedHousesRequest) {
        // Same pattern as the other body-only house calls: serialise, call the house API, type the
        // reply as ResponseHouseGetUserAssociatedHouses.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetUserAssociatedHouses(toJsonRequest(getUserAssociatedHousesRequest)), ResponseHouseGetUserAssociatedHouses.class);
    }




    /**
     * 发送验证短信
     *
     * @param sendOwnerCertificateSmsVerifyCodeRequest 发送验证码请求参数
     */
    public Observable<String> postHouseSendOwnerCertificateSmsVerifyCode(
            RequestHouseSendOwnerCertificateSmsVerifyCode sendOwnerCertificateSmsVerifyCodeRequest) {
        // Unlike postHouseSendCertificateSmsVerifyCode, no house id is passed separately here;
        // everything the endpoint gets is inside the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseSendOwnerCertificateSmsVerifyCode(toJsonRequest(sendOwnerCertificateSmsVerifyCodeRequest)), String.class);
    }


    /**
     * 获取已认证成功的短信验证码证书
     *
     * @return 证书
     */
    public Observable<ResponseHouseGetOwnerCertificateSmsCaptcha> postHouseGetOwnerCertificateSmsCaptcha(String houseId) {
        // Sends only the house id and no JSON body, even though the endpoint is post-named; the
        // reply is typed as ResponseHouseGetOwnerCertificateSmsCaptcha.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetOwnerCertificateSmsCaptcha(houseId), ResponseHouseGetOwnerCertificateSmsCaptcha.class);
    }

    /**
     * 取消证书申请
     */
    public Observable<String> deleteHouseCancelCertificateApplication(String certificateId) {
        // Needs only the certificate id, sent without a body; the reply is read as String.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().deleteHouseCancelCertificateApplication(certificateId), String.class);
    }

    /**
     * 获得房屋项目列表
     *
     * @return 房产项目信息
     */
    public Observable<ResponseHouseGetProjects> postHouseGetProjects(int page, RequestHouseGetProjects request) {
        // The page number is an int passed beside the JSON filter body, so the caller picks the
        // page on each call instead of storing it in the request.
        String jsonRequest = toJsonRequest(request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetProjects(page, jsonRequest), ResponseHouseGetProjects.class);
    }


    //-------------------------House Interface-------------------------

    /**
     * 获得区域列表
     *
     * @return 区域信息
     */
    public Observable<ResponseHouseGetAreas> postHouseGetAreas(RequestHouseGetAreas _request) {
        // Serialised with toJsonRequest and sent as the body; the result is typed as
        // ResponseHouseGetAreas.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetAreas(jsonParams), ResponseHouseGetAreas.class);
    }

    /**
     * 获得楼宇目列表
     *
     * @return 楼宇信息
     */
    public Observable<ResponseHouseGetBuildings> postHouseGetBuildings(RequestHouseGetBuildings _request) {
        // Serialises with the Gson instance from Restful's getDefaultSerialNullsGson instead of
        // toJsonRequest. Replacing one with the other may change the JSON body this endpoint
        // receives, so keep the two in step with the server's expectations.
        String jsonParams = Restful.getInstance().getDefaultSerialNullsGson().toJson(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetBuildings(jsonParams), ResponseHouseGetBuildings.class);
    }

    /**
     * 获得单元列表
     *
     * @return 单元信息
     */
    public Observable<ResponseHouseGetUnits> postHouseGetUnits(RequestHouseGetUnits _request) {
        // Uses toJsonRequest, unlike the buildings and floors calls next to it, which go through
        // the separate Gson instance.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetUnits(jsonParams), ResponseHouseGetUnits.class);
    }

    /**
     * 获得楼层列表
     *
     * @return 楼层信息
     */
    public Observable<ResponseHouseGetFloors> postHouseGetFloors(RequestHouseGetFloors _request) {
        // Like postHouseGetBuildings, this bypasses toJsonRequest and uses the Gson from
        // getDefaultSerialNullsGson; keep the serialiser unchanged unless the endpoint is checked.
        String jsonParams = Restful.getInstance().getDefaultSerialNullsGson().toJson(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetFloors(jsonParams), ResponseHouseGetFloors.class);
    }

    /**
     * 获得房屋列表
     *
     * @return 房屋信息
     */
    public Observable<ResponseHouseGetHouses> postHouseGetHouses(RequestHouseGetHouses _request) {
        // Serialised with toJsonRequest; the house list is typed as ResponseHouseGetHouses.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetHouses(jsonParams), ResponseHouseGetHouses.class);
    }


    //-------------------------House Assistant-------------------------

    /**
     * 安装员获取关联房屋
     *
     * @return 安装员关联房屋信息
     */
    public Observable<ResponseHouseGetInstallerHouses> postHouseAssistantGetInstallerHouses(RequestQuery _request) {
        // Takes the generic RequestQuery instead of a house-specific request type, so whatever
        // filters, offsets or limits the caller set on it are serialised unchanged.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseAssistantGetInstallerHouses(jsonParams), ResponseHouseGetInstallerHouses.class);
    }

    /**
     * 获取房屋服务项目进度信息
     *
     * @return 房屋服务项目进度信息
     */
    public Observable<ResponseHouseGetInstallerHouseCount> postHouseAssistantGetInstallerHouseCount(RequestHouseGetInstallerHouseCount _request) {
        // The count request is serialised as the body; the result type is
        // ResponseHouseGetInstallerHouseCount.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseAssistantGetInstallerHouseCount(jsonParams), ResponseHouseGetInstallerHouseCount.class);
    }

    /**
     * 服务人员修改服务报告工作状态
     *
     * @return 操作状态
     */
    public Observable<BaseStatusResponse> putHouseAssistantModifyInstallerHouseStatus(String installerHouseId, RequestHouseModifyInstallerHouseStatus _request) {
        // The installer-house id goes as its own argument and the status change as the body. The
        // reply is parsed as BaseStatusResponse, unlike the String replies of the device-point
        // edits below.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().putHouseAssistantModifyInstallerHouseStatus(installerHouseId, jsonParams), BaseStatusResponse.class);
    }

    /**
     * 服务人员修改点位安装设备名
     *
     * @return 操作状态
     */
    public Observable<String> putHouseAssistantModifyDevicePointInstallDevice(String devicePointId, RequestHouseModifyDevicePointInstallDevice _requestDevice) {
        // The device-point id is passed separately; only the device change is in the JSON body.
        String jsonParams = toJsonRequest(_requestDevice);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().putHouseAssistantModifyDevicePointInstallDevice(devicePointId, jsonParams), String.class);
    }

    /**
     * 服务人员修改点位安装房间
     *
     * @return 操作状态
     */
    public Observable<String> putHouseAssistantModifyDevicePointInstallRoom(String devicePointId, String houseSubTypeId, RequestHouseModifyDevicePointInstallRoom _requestRoom) {
        // Two String ids come before the body, device point first, then house sub-type. The
        // compiler cannot catch them being passed in the wrong order.
        String jsonParams = toJsonRequest(_requestRoom);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().putHouseAssistantModifyDevicePointInstallRoom(devicePointId, houseSubTypeId, jsonParams), String.class);
    }

    /**
     * 服务人员删除房屋下面的某个点位
     *
     * @return 操作状态
     */
    public Observable<String> deleteHouseAssistantDeleteDevicePoint(String installerHouseId, String devicePointId) {
        // No body; the point is addressed by the installer-house id and the device-point id,
        // passed in that order.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().deleteHouseAssistantDeleteDevicePoint(installerHouseId, devicePointId), String.class);
    }


    /**
     * 申请商用证书
     */
    public Observable<ResponseHouseApplyBusinessCertificate> postHouseApplyBusinessCertificate(RequestHouseApplyBusinessCertificate _request) {
        // Serialises the application and types the reply as ResponseHouseApplyBusinessCertificate.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseApplyBusinessCertificate(jsonParams), ResponseHouseApplyBusinessCertificate.class);
    }

    /**
     * 取消商用证书申请
     */
    public Observable<ResponseHouseCancelBusinessCertificateApplication> deleteHouseCancelBusinessCertificateApplication(String applyId) {
        // Only the apply id is sent; unlike the residential cancel call, the reply is a model type
        // rather than String.
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().deleteHouseCancelBusinessCertificateApplication(applyId), ResponseHouseCancelBusinessCertificateApplication.class);
    }

    /**
     * 获取商用证书
     */
    public Observable<ResponseHouseGetBusinessCertificates> postHouseGetBusinessCertificates(RequestHouseGetBusinessCertificates _request) {
        // Serialised filter body; the result is ResponseHouseGetBusinessCertificates.
        String jsonParams = toJsonRequest(_request);
        return toRxObserver(EstateApiManager.getInstance().getHouseApi().postHouseGetBusinessCertificates(jsonParams), ResponseHouseGetBusinessCertificates.class);
    }

    /**
     * 申请访客预约二维码
     */
    public Observable<ResponseSmartAccessApplyVisitorAppointment> postSmartAccessApplyVisitorAppointment(String houseId, RequestSmartAccessApplyVisitorAppointment request) {
        String jsonParams = toJsonRequest(request);
        // The house id is a separate argument to the smart-access API, while the appointment
        // details form the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessApplyVisitorAppointment(houseId, jsonParams), ResponseSmartAccessApplyVisitorAppointment.class);
    }

    /**
     * 获取预约列表
     */
    public Observable<ResponseSmartAccessGetVisitorAppointmentRecords> postSmartAccessGetVisitorAppointmentRecords(String houseId,
                                                                                                                   RequestSmartAccessGetVisitorAppointmentRecords request) {
        // The house id is again passed beside the JSON body; the records come back as
        // ResponseSmartAccessGetVisitorAppointmentRecords.
        String jsonParams = toJsonRequest(request);
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessGetVisitorAppointmentRecords(houseId, jsonParams),
                ResponseSmartAccessGetVisitorAppointmentRecords.class);
    }

    /**
     * 住户获取门锁开门二维码
     **/
    public Observable<ResponseSmartAccessGetResidentOpenDoorQrCode>
    postSmartAccessGetResidentOpenDoorQrCode(String houseId, String deviceId, RequestSmartAccessGetResidentOpenDoorQrCode request) {
        String jsonParams = toJsonRequest(request);
        // The second endpoint argument is fixed to the string "1" built by String.valueOf(1), so
        // callers cannot change it. deviceId is passed third, after that fixed value and before
        // the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessGetResidentOpenDoorQrCode(houseId, String
                .valueOf(1), deviceId, jsonParams), ResponseSmartAccessGetResidentOpenDoorQrCode.class);
    }

    /**
     * 访客预约获取门锁开门二维码
     **/
    public Observable<ResponseSmartAccessGetVisitorOpenDoorQrCode>
    postSmartAccessGetVisitorOpenDoorQrCode(String houseId, String deviceId, RequestSmartAccessGetVisitorOpenDoorQrCode request) {
        String jsonParams = toJsonRequest(request);
        // Same shape as the resident QR call but without the fixed "1" argument: house id, device
        // id, then the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessGetVisitorOpenDoorQrCode(houseId, deviceId,
                jsonParams), ResponseSmartAccessGetVisitorOpenDoorQrCode.class);
    }

    /**
     * 添加人脸识别图片
     */
    public Observable<ResponseSmartAccessAddFaceRecognitionMaterial>
    postSmartAccessAddFaceRecognitionMaterial(String houseId, String personId, String personName, String imageUrl) {
        // Builds the request here from plain arguments instead of taking one from the caller.
        // houseId is not stored in it; it goes to the endpoint as a separate argument.
        RequestSmartAccessAddFaceRecognitionMaterial request = new RequestSmartAccessAddFaceRecognitionMaterial();

        // Arrays.asList yields a fixed-size list holding the single value 1, so the caller cannot
        // choose the person type. Adding to this list later would throw
        // UnsupportedOperationException.
        request.personType = Arrays.asList(1);
        request.personId = personId;
        request.personName = personName;
        request.imageUrl = imageUrl;
        // The channel is likewise fixed at 1 for each upload made through this method.
        request.channel = 1;

        String jsonParams = toJsonRequest(request);
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessAddFaceRecognitionMaterial(houseId, jsonParams),
                ResponseSmartAccessAddFaceRecognitionMaterial.class);
    }

    /**
     * 获取人脸图片地址
     */
    public Observable<ResponseSmartAccessGetFaceRecognitionMaterials> postSmartAccessGetFaceRecognitionMaterials(String houseId,
                                                                                                                 RequestSmartAccessGetFaceRecognitionMaterials request) {
        // The house id is passed beside the serialised filter; the result type holds the
        // materials.
        String jsonParams = toJsonRequest(request);
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessGetFaceRecognitionMaterials(houseId, jsonParams),
                ResponseSmartAccessGetFaceRecognitionMaterials.class);
    }

    /**
     * 智能门禁授权列表
     **/
    public Observable<ResponseSmartAccessGetSmartAccessAuthorizations>
    postSmartAccessGetAccessAuthorizations(String houseId, RequestSmartAccessGetSmartAccessAuthorizations request) {
        // Same layout as the other house-scoped smart-access calls: house id first, JSON body
        // second.
        String jsonParams = toJsonRequest(request);
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessGetAccessAuthorizations(houseId, jsonParams),
                ResponseSmartAccessGetSmartAccessAuthorizations.class);
    }

    /**
     * Legrand 远程开锁
     **/
    public Observable<String> postSmartAccessOpenLegrand(RequestSmartAccessOpenLegrand requestParams) {
        // The Legrand variant carries everything in the body, with no house or device argument,
        // and its reply is read as String.
        String jsonParams = toJsonRequest(requestParams);
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessOpenLegrand(jsonParams), String.class);
    }

    /**
     * 远程开锁
     **/
    public Observable<ResponseSmartAccessOpen> postSmartAccessOpen(RequestSmartAccessOpen request) {
        String jsonParams = toJsonRequest(request);
        // projectId and deviceId are read from the request and passed as separate arguments, and
        // they also stay inside the serialised body. The request must therefore be non-null, or
        // the field reads throw NullPointerException.
        return toRxObserver(EstateApiManager.getInstance().getSmartAccessApi().postSmartAccessOpen(request.projectId, request.deviceId,
                jsonParams), ResponseSmartAccessOpen.class);
    }


    /**
     * 获得门锁历史
     **/
    public Observable<ResponseSmartLockGetOpenRecord> postSmartLockGetOpenRecords(RequestQuery requestQuery) {
        // Open records are queried with a generic RequestQuery serialised to JSON; filtering and
        // paging depend entirely on what the caller put into it.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockGetOpenRecords(toJsonRequest(requestQuery)), ResponseSmartLockGetOpenRecord.class);
    }

    /**
     * 保存用户
     **/
    public Observable<String> postSmartLockSaveUser(RequestSmartLockSaveUser requestSaveUser) {
        // Saving sends the whole user object as JSON; the reply is a plain String.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockSaveUser(toJsonRequest(requestSaveUser)), String.class);
    }

    /**
     * 移除用户
     **/
    public Observable<String> deleteSmartLockRemoveUser(RequestSmartLockRemoveUser request) {
        // Removal sends a JSON body even though the endpoint is delete-named; the reply is read as
        // String.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().deleteSmartLockRemoveUser(toJsonRequest(request)), String.class);
    }

    /**
     * 查询用户
     **/
    public Observable<ResponseSmartLockQueryUser> postSmartLockQueryUser(RequestQuery requestQuery) {
        // Users are listed through a caller-built RequestQuery, like the open-record query.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockQueryUser(toJsonRequest(requestQuery)), ResponseSmartLockQueryUser.class);
    }

    /**
     * 添加临时密码
     **/
    public Observable<ResponseSmartLockAddTempPassword> postSmartLockAddTempPassword(RequestSmartLockAddTempPassword request) {
        // The temporary-password request is serialised whole; the reply model is
        // ResponseSmartLockAddTempPassword.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockAddTempPassword(toJsonRequest(request)), ResponseSmartLockAddTempPassword.class);
    }

    /**
     * 移除临时密码
     **/
    public Observable<String> deleteSmartLockRemoveTempPassword(String requestToken) {
        // Removal needs only the token string and builds no body.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().deleteSmartLockRemoveTempPassword(requestToken), String.class);
    }

    /**
     * 查询临时密码
     **/
    public Observable<ResponseSmartLockQueryTempPassword> postSmartLockQueryTempPassword(RequestQuery requestQuery) {
        // Query via a caller-built RequestQuery; the result is ResponseSmartLockQueryTempPassword.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockQueryTempPassword(toJsonRequest(requestQuery)), ResponseSmartLockQueryTempPassword.class);
    }

    /**
     * 添加开门方式
     **/
    public Observable<ResponseSmartLockAddUnlockWay> postSmartLockAddUnlockWay(RequestSmartLockAddUnloadWay request) {
        // The unlock-way request is serialised whole; the reply is ResponseSmartLockAddUnlockWay.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockAddUnlockWay(toJsonRequest(request)), ResponseSmartLockAddUnlockWay.class);
    }

    /**
     * 录入开门方式
     **/
    public Observable<String> postSmartLockEnterUnloadWay(String unlockMethodToken) {
        // Entering an unlock way is addressed by the token alone; the reply is a plain String.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockEnterUnloadWay(unlockMethodToken), String.class);
    }

    /**
     * 取消录入开门方式
     **/
    public Observable<String> postSmartLockCancelEnterUnlockWay(String unlockMethodToken) {
        // Cancelling takes the same token as the enter call and likewise returns a String.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockCancelEnterUnlockWay(unlockMethodToken), String.class);
    }

    /**
     * 删除开门方式
     **/
    public Observable<BaseStatusResponse> deleteSmartLockUnlockWay(String unlockMethodToken) {
        // Deletion by token alone, but the reply is parsed as BaseStatusResponse rather than
        // String.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().deleteSmartLockUnlockWay(unlockMethodToken), BaseStatusResponse.class);
    }

    /**
     * 查询开门方式
     **/
    public Observable<ResponseSmartLockQueryUnlockWay> postSmartLockQueryUnlockWay(RequestQuery requestQuery) {
        // Unlock ways are listed through a caller-built RequestQuery.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().postSmartLockQueryUnlockWay(toJsonRequest(requestQuery)), ResponseSmartLockQueryUnlockWay.class);
    }

    /**
     * 获取开门方式的录入结果
     **/
    public Observable<ResponseSmartLockGetUnlockWayEnterResult> getSmartLockGetUnlockWayEnterResult(String unlockMethodToken) {
        // Reads the entry result for a token; no body is sent.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().getSmartLockGetUnlockWayEnterResult(unlockMethodToken), ResponseSmartLockGetUnlockWayEnterResult.class);
    }

    /**
     * 绑定用户开门方式码
     **/
    public Observable<BaseStatusResponse> getSmartLockBindUnlockWayCode(String userToken, String unlockCodeMethodToken) {
        // Both tokens go straight to the endpoint, user token first and unlock-code-method token
        // second. Despite the get prefix, the reply is a BaseStatusResponse.
        return toRxObserver(EstateApiManager.getInstance().getSmartLockApi().getSmartLockBindUnlockWayCode(userToken, unlockCodeMethodToken), BaseStatusResponse.class);
    }

    /** --------------红外遥控器------------**/

    /**
     * 获取住宅所有红外遥控器
     **/
    public Observable<ResponseInfraredControlGetRemotes> getInfraredControlRemotes(String houseId) {
        // Lists the house's remotes from the house id alone, with no body.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlRemotes(houseId), ResponseInfraredControlGetRemotes.class);
    }

    /**
     * 获取红外遥控器类别列表
     **/
    public Observable<ResponseInfraredControlGetRemoteCategories> getInfraredControlRemoteCategories(String houseId) {
        // Only the house id is passed; categories come back as
        // ResponseInfraredControlGetRemoteCategories.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlRemoteCategories(houseId), ResponseInfraredControlGetRemoteCategories.class);
    }

    /**
     * 获取某种类别下的红外遥控器品牌列表
     **/
    public Observable<ResponseInfraredControlGetRemoteBrands> getInfraredControlRemoteBrands(String houseId, String categoryId) {
        // House id, then category id, both passed straight through.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlRemoteBrands(houseId, categoryId), ResponseInfraredControlGetRemoteBrands.class);
    }

    /**
     * 获取某个品牌下红外遥控器的码库
     **/
    public Observable<ResponseInfraredControlGetRemoteIndexs> getInfraredControlRemoteIndexs(String houseId, String categoryId, String brandId) {
        // Three String ids in order house, category, brand; the compiler cannot catch a wrong
        // order.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlRemoteIndexs(houseId, categoryId, brandId), ResponseInfraredControlGetRemoteIndexs.class);
    }

    /**
     * 测试发送码表
     **/
    public Observable<String> postInfraredControlTestCommand(String deviceId, RequestInfraredControlTestCommand request) {
        // Unlike most infrared calls, no house id is sent: the test addresses the device id, with
        // the command in the JSON body, and the reply is a String.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().postInfraredControlTestCommand(deviceId, toJsonRequest(request)), String.class);
    }

    /**
     * 添加红外遥控器远程控制设备
     **/
    public Observable<ResponseInfraredControlAddRemotes> postInfraredControlAddRemotes(String houseId, RequestInfraredControlAddRemotes request) {
        // The house id is a separate argument; the remotes to add are in the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().postInfraredControlAddRemotes(houseId, toJsonRequest(request)), ResponseInfraredControlAddRemotes.class);
    }

    /**
     * 发送命令
     **/
    public Observable<ResponseInfraredControlSendCommand> postInfraredControlSendCommand(String houseId, String deviceId, RequestInfraredControlSendCommand request) {
        // Three arguments in order: house id, device id, then the serialised command.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().postInfraredControlSendCommand(houseId, deviceId, toJsonRequest(request)), ResponseInfraredControlSendCommand.class);
    }

    /**
     * 获取全国省份列表
     **/
    public Observable<ResponseInfraredControlGetProvinces> getInfraredControlProvinces(String houseId) {
        // Only the house id is sent; no body.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlProvinces(houseId), ResponseInfraredControlGetProvinces.class);
    }

    /**
     * 获取某个省下所有县市列表
     **/
    public Observable<ResponseInfraredControlGetCities> getInfraredControlCities(String houseId, String provinceId) {
        // House id plus province id, with no body.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlCities(houseId, provinceId), ResponseInfraredControlGetCities.class);
    }

    /**
     * 获取某个县市下所有区域列表
     **/
    public Observable<ResponseInfraredControlGetAreas> getInfraredControlAreas(String houseId, String provinceId, String cityId) {
        // House, province and city ids in that order, all Strings passed unchanged.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlAreas(houseId, provinceId, cityId), ResponseInfraredControlGetAreas.class);
    }

    /**
     * 获取某个区域下所有IPTV运营商
     **/
    public Observable<ResponseInfraredControlGetIPTVOperatorsByArea> getInfraredControlIPTVOperatorsByArea
    (String houseId, String areaId) {
        // House id and area id go straight to the endpoint; the reply is
        // ResponseInfraredControlGetIPTVOperatorsByArea.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlIPTVOperatorsByArea(houseId, areaId), ResponseInfraredControlGetIPTVOperatorsByArea.class);
    }

    /**
     * 获取区域下某个运营商提供的电视品牌列表
     **/
    public Observable<ResponseInfraredControlGetBrandsByOperator> getInfraredControlBrandsByOperator
    (String houseId, String areaId, String operatorId) {
        // Three ids in order house, area, operator; no body.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlBrandsByOperator(houseId, areaId, operatorId), ResponseInfraredControlGetBrandsByOperator.class);
    }

    /**
     * 获取某个品牌所有的电视码表
     **/
    public Observable<ResponseInfraredControlGetRemoteIndexByBrand> getInfraredControlRemoteIndexByBrand
    (String houseId, String categoryId, String brandId) {
        // Takes house, category and brand ids, the same arguments as
        // getInfraredControlRemoteIndexs, but calls a different endpoint with a different response
        // type.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlRemoteIndexByBrand(houseId, categoryId, brandId), ResponseInfraredControlGetRemoteIndexByBrand.class);
    }


    /**
     * 获取某个区域下所有的电视码表
     **/
    public Observable<ResponseInfraredControlGetRemoteIndexByArea> getInfraredControlRemoteIndexByArea
    (String houseId, String categoryId, String areaId) {
        // The third argument here is an area id, not a brand id, even though the argument list
        // otherwise mirrors the by-brand call.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlRemoteIndexByArea(houseId, categoryId, areaId), ResponseInfraredControlGetRemoteIndexByArea.class);
    }

    /**
     * 获取某个红外遥控器所有的按键定义
     **/
    public Observable<ResponseInfraredControlGetRemoteKeys> getInfraredControlRemoteKeys(String houseId, String deviceId) {
        // House id and device id only; the key definitions come back as
        // ResponseInfraredControlGetRemoteKeys.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().getInfraredControlRemoteKeys(houseId, deviceId), ResponseInfraredControlGetRemoteKeys.class);
    }

    /**
     * 删除某个红外遥控器
     **/
    public Observable<String> deleteInfraredControlRemoteDevice(String houseId, String deviceId) {
        // Deletion by house and device id, with a String reply.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().deleteInfraredControlRemoteDevice(houseId, deviceId), String.class);
    }

    /**
     * 修改红外遥控器设备名称
     **/
    public Observable<String> putInfraredControlRenameRemoteDevice(String deviceId, RequestInfraredControlRenameRemoteDevice request) {
        // Only the device id is passed beside the body; the new name travels in the JSON.
        return toRxObserver(EstateApiManager.getInstance().getInfraredControlApi().putInfraredControlRenameRemoteDevice(deviceId, toJsonRequest(request)), String.class);
    }


    public Observable<ResponseIntercomGetIntercomDevices> postIntercomGetIntercomDevices(RequestIntercomGetIntercomDevices request) {
        // Goes through the application API rather than a dedicated intercom interface, with the
        // request serialised as the body.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postIntercomGetIntercomDevices(toJsonRequest(request)), ResponseIntercomGetIntercomDevices.class);
    }

    /**
     * 获取服务列表
     */
    public Observable<ResponseServiceGetServices> getServiceGetServices(int page, String associateId, Integer associateType) {
        // Query parameters are added only for non-null arguments, so a null id or type is left out
        // of the map rather than sent as an empty value. For example, associateId "p1" with
        // associateType null yields the map {associate_id=p1}.
        Map<String, Object> queryMap = new HashMap<>();
        if (associateId != null) {
            queryMap.put("associate_id", associateId);
        }
        if (associateType != null) {
            queryMap.put("associate_type", associateType);
        }
        // The page number is passed separately from the query map.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().getServiceGetServices(page, queryMap), ResponseServiceGetServices.class);
    }

    /**
     * 记录常用服务
     */
    public Observable<String> putServiceSaveServices(int page, String associateId, Integer associateType, RequestServiceSaveServices requestAssociateServices) {
        // Uses the same null-skipping query map as getServiceGetServices, and the services body is
        // serialised and passed after it.
        Map<String, Object> queryMap = new HashMap<>();
        if (associateId != null) {
            queryMap.put("associate_id", associateId);
        }
        if (associateType != null) {
            queryMap.put("associate_type", associateType);
        }
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().putServiceSaveServices(page, queryMap, toJsonRequest(requestAssociateServices))
                , String.class);
    }

    /**
     * 获取房屋下的已授权服务列表
     */
    public Observable<ResponseServiceAuthorizedServices> getServiceAuthorizedServices(String projectId, String unionAppId) {
        Map<String, Object> queryMap = new HashMap<>();
        // terminal is fixed at 3 on each call. union_app_id is put even when unionAppId is null,
        // because HashMap accepts null values, so unlike the two methods above nothing here is
        // skipped.
        queryMap.put("terminal", 3);
        queryMap.put("union_app_id", unionAppId);
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().getServiceAuthorizedServices
                (projectId, queryMap), ResponseServiceAuthorizedServices.class);
    }

    /**
     * 修改常用服务，并记录
     */
    public Observable<String> postModifyFavoriteServices(String projectId, String unionAppId, List<ServiceFavoriteModule> modules) {
        // Wraps the three arguments in a new request. The modules list is stored by reference
        // rather than copied, and it is serialised immediately within this call.
        RequestModifyFavoriteServices requestModifyFavoriteServices = new RequestModifyFavoriteServices();
        requestModifyFavoriteServices.projectId = projectId;
        requestModifyFavoriteServices.unionAppId = unionAppId;
        requestModifyFavoriteServices.modules = modules;
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postModifyFavoriteServices(toJsonRequest
                (requestModifyFavoriteServices)), String.class);
    }

    public Observable<ResponseGetFavoriteServices> postServiceGetFavoriteServices(String projectId, String unionAppId) {
        RequestServiceGetFavoriteServices request = new RequestServiceGetFavoriteServices();
        // Offset 0 and limit 1000 ask for a single page of up to 1000 favourites, filtered by
        // equality on project_id and union_app_id. This method takes no paging argument, so
        // entries beyond that page are not requested.
        request.withOffset(0).withLimit(1000).withQuery(IQuery.Equal.class, "project_id", projectId).withQuery(IQuery.Equal.class,
                "union_app_id", unionAppId);
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postServiceGetFavoriteServices(toJsonRequest(request)), ResponseGetFavoriteServices.class);
    }

    public Observable<ResponseMonitorGetMonitors> getMonitorGetMonitors(String projectId, int page, int pageSize) {
        // Paging uses page and pageSize as plain arguments beside the project id; no body is sent.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().getMonitorGetMonitors(projectId, page, pageSize), ResponseMonitorGetMonitors.class);
    }

    @Deprecated
    public Observable<ResponseMonitorGetVideo> postMonitorGetVideo(String houseId, int page, RequestMonitorGetVideo request) {
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postMonitorGetVideo(houseId, page, toJsonRequest(request)), ResponseMonitorGetVideo.class);
    }

    public Observable<ResponseMonitorVideoThingService> postMonitorVideoThingService(String houseId, RequestMonitorVideoThingService request) {
        // Takes the house id and the serialised request, with no page argument, unlike the
        // deprecated video calls around it.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postMonitorVideoThingService(houseId, toJsonRequest(request)), ResponseMonitorVideoThingService.class);
    }

    @Deprecated
    public Observable<ResponseMonitorPostKeepVideoAlive> postMonitorKeepVideoAlive(String houseId, int page, RequestMonitorPostKeepVideoAlive request) {
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postMonitorKeepVideoAlive(houseId, page, toJsonRequest(request)), ResponseMonitorPostKeepVideoAlive.class);
    }

    public Observable<ResponseWeatherGetNewestAirQuality> getWeatherGetAirQuality(String location, String language, String
            keyId) {
        // No body: location, language and keyId are passed in that order. The method name drops
        // the word Newest, but the endpoint it calls keeps it.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().getWeatherGetNewestAirQuality(location, language, keyId), ResponseWeatherGetNewestAirQuality.class);
    }

    public Observable<ResponseWeatherGetNewestWeather> getWeatherGetNewestWeather(String location, String language, String keyId) {
        // Same three arguments in the same order as the air-quality call, sent to the
        // newest-weather endpoint.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().getWeatherGetNewestWeather(location, language, keyId), ResponseWeatherGetNewestWeather.class);
    }


    public Observable<ResponseGeographyGetAllCities> postGeographyGetAllCities() {
        // No arguments and no body; the whole city list comes back from one call.
        return toRxObserver(EstateApiManager.getInstance().getGeographyApi().postGeographyGetAllCities(), ResponseGeographyGetAllCities.class);
    }

    public Observable<List<GeographyDetail>> postGeographyGetGeographyDetail(RequestGeographyGetGeographyDetail requestGeographyGetGeographyDetail) {
        // The reply is a JSON array, so toListRxObserver is used with a Gson TypeToken. The
        // anonymous subclass keeps the generic type List<GeographyDetail>, which a plain class
        // literal would lose to erasure.
        return toListRxObserver(EstateApiManager.getInstance().getGeographyApi().postGeographyGetGeographyDetail(toJsonRequest(requestGeographyGetGeographyDetail)), new TypeToken<List<GeographyDetail>>() {
        }.getType());
    }

    public Observable<List<GeographyDetail>> postGeographyGetGeographiesDetail(List<String> areaCodes) {
        // Wraps the caller's area codes in a RequestGeographiesDetail before serialising. The
        // reply follows the same TypeToken list path as the single-detail call.
        return toListRxObserver(EstateApiManager.getInstance().getGeographyApi().postGeographyGetGeographiesDetail(toJsonRequest(new RequestGeographiesDetail(areaCodes))), new TypeToken<List<GeographyDetail>>() {
        }.getType());
    }

    public Observable<ResponseCountry> postGeographyGetGeographiesCountry() {
        // Shares the postGeographyGetGeographies endpoint with the province and city calls. Only
        // the code given to RequestGeographyGetGeographies and the response class differ; here the
        // code is an empty string and the reply type is ResponseCountry.
        return toRxObserver(EstateApiManager.getInstance().getGeographyApi().postGeographyGetGeographies(toJsonRequest(new RequestGeographyGetGeographies(""))), ResponseCountry.class);
    }

    public Observable<ResponseProvince> postGeographyGetGeographiesProvince(String countryCode) {
        // Same endpoint as the country call, but the country code is the request's code and the
        // reply is typed as ResponseProvince.
        return toRxObserver(EstateApiManager.getInstance().getGeographyApi().postGeographyGetGeographies(toJsonRequest(new RequestGeographyGetGeographies(countryCode))), ResponseProvince.class);
    }

    public Observable<ResponseCity> postGeographyGetGeographiesCity(String countryCode, String provinceCode) {
        // The area code is the plain concatenation of the two codes, so "AB" and "12" give "AB12".
        // A null provinceCode would be appended as the text "null" by Java string concatenation.
        String areaCode = countryCode + provinceCode;
        // The combined code goes to the same geographies endpoint, with ResponseCity as the reply
        // type.
        return toRxObserver(EstateApiManager.getInstance().getGeographyApi().postGeographyGetGeographies(toJsonRequest(new RequestGeographyGetGeographies(areaCode))), ResponseCity.class);
    }

    public Observable<ResponseInformationGetInformationList> postInformationGetInformationList(String projectId, String associateId, RequestInformationGetInformationList
            requestGetInformationList) {
        // Project id and associate id are passed as separate arguments ahead of the serialised
        // list request.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postInformationGetInformationList(projectId, associateId, toJsonRequest(requestGetInformationList)), ResponseInformationGetInformationList.class);
    }

    public Observable<ResponseInformationRead> putInformationSetInformationRead(RequestInformationSetInformationRead requestInformationSetInformationRead) {
        // The read-marking request is serialised first, then sent as the only argument.
        String requestJson = toJsonRequest(requestInformationSetInformationRead);
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().putInformationSetInformationRead(requestJson), ResponseInformationRead.class);
    }

    public Observable<ResponseInformationRead> putInformationSetAllInformationRead(String projectId) {
        // Only the project id is sent, with no body, yet it shares the ResponseInformationRead
        // reply type with the single-item read call.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().putInformationSetAllInformationRead(projectId), ResponseInformationRead.class);
    }

    public Observable<ResponseInformationGetInformationList> postInformationGetInformations(String projectId, RequestInformationGetInformationList
            requestGetInformationList) {
        // Differs from postInformationGetInformationList only by having no associateId; both parse
        // into ResponseInformationGetInformationList.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postInformationGetInformations(projectId, toJsonRequest
                (requestGetInformationList)), ResponseInformationGetInformationList.class);
    }


    public Observable<ResponseBandGetBandList> getBandGetBandList(String userPoolId, String ecUserId) {
        // Both ids go straight to the endpoint, user pool first, with no body.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().getBandGetBandList(userPoolId, ecUserId), ResponseBandGetBandList.class);
    }

    /**
     * The request's user id and IMEI go in the query string of the userPoolId URL.
     */
    public Observable<ResponseBandGetTargetBandInfo> getBandGetTargetBandInfo(String userPoolId, RequestBandGetTargetBandInfo requestBandGetTargetBandInfo) {
        // The request object itself is never serialised; its userId and braceletImei fields are
        // read directly, so it must be non-null.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().getBandGetTargetBandInfo(userPoolId, requestBandGetTargetBandInfo.userId, requestBandGetTargetBandInfo.braceletImei), ResponseBandGetTargetBandInfo.class);
    }

    public Observable<ResponseBandUpdateBandName> putBandUpdateBandName(String deviceId, RequestBandUpdateBandName requestBandUpdateBandName) {
        // The device id is passed separately; the new name is in the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().putBandUpdateBandName(deviceId, toJsonRequest(requestBandUpdateBandName)), ResponseBandUpdateBandName.class);
    }

    public Observable<ResponseBandAddBand> postBandAddBand(String userPoolId, RequestBandAddBand requestBandAddBand) {
        // The user pool id is passed beside the serialised band details.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postBandAddBand(userPoolId, toJsonRequest(requestBandAddBand)), ResponseBandAddBand.class);
    }

    public Observable<ResponseBandRemoveBand> deleteBandRemoveBand(String deviceId) {
        // Removal by device id alone; the reply is ResponseBandRemoveBand.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().deleteBandRemoveBand(deviceId), ResponseBandRemoveBand.class);
    }

    public Observable<ResponseBandAddGeoFence> postBandAddGeoFence(String deviceId, RequestBandAddGeoFence requestBandAddGeoFence) {
        // The device id is followed by the serialised fence definition.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postBandAddGeoFence(deviceId, toJsonRequest(requestBandAddGeoFence)), ResponseBandAddGeoFence.class);
    }

    public Observable<ResponseBandRemoveGeoFence> postBandRemoveGeoFence(String deviceId, RequestBandRemoveGeoFence requestBandRemoveGeoFence) {
        // Removal sends a JSON body through a post-named endpoint, with the device id passed
        // separately.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postBandRemoveGeoFence(deviceId, toJsonRequest(requestBandRemoveGeoFence)), ResponseBandRemoveGeoFence.class);
    }

    public Observable<ResponseBandSwitchGeoFence> putBandSwitchGeoFence(String deviceId, RequestBandSwitchGeoFence requestBandSwitchGeoFence) {
        // The device id is passed beside the switch state in the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().putBandSwitchGeoFence(deviceId, toJsonRequest(requestBandSwitchGeoFence)), ResponseBandSwitchGeoFence.class);
    }

    public Observable<ResponseBandGetBandAlarmList> postBandGetBandAlarmList(String userPoolId, RequestBandGetBandAlarmList requestBandGetBandAlarmList) {
        // The user pool id is passed separately; the alarm filter is serialised as the body.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postBandGetBandAlarmList(userPoolId, toJsonRequest(requestBandGetBandAlarmList)), ResponseBandGetBandAlarmList.class);
    }

    public Observable<ResponseBandSetBandAlarmRead> putBandSetBandAlarmRead(String userPoolId, RequestBandSetBandAlarmRead requestBandSetBandAlarmRead) {
        // Same argument shape as the alarm list call: user pool id, then the JSON body.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().putBandSetBandAlarmRead(userPoolId, toJsonRequest(requestBandSetBandAlarmRead)), ResponseBandSetBandAlarmRead.class);
    }

    public Observable<ResponseBandGetBandMonitorList> postBandGetBandMonitorList(String userPoolId, String ecUserId, RequestBandGetBandMonitorList requestBandGetBandMonitorList) {
        // Two ids, user pool first, then EC user, followed by the serialised monitor-list request.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postBandGetBandMonitorList(userPoolId, ecUserId, toJsonRequest(requestBandGetBandMonitorList)), ResponseBandGetBandMonitorList.class);
    }


    /**
     * 获取项目下的梯控授权列表
     */
    @Deprecated
    public Observable<ResponseElevaotrGetAuthorizedElevators> postElevatorGetAuthorizedElevators(RequestElevatorGetAuthorizedElevators request) {
        // @Deprecated; body-only, with a reply type whose name is spelt
        // ResponseElevaotrGetAuthorizedElevators.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postElevatorGetAuthorizedElevators(toJsonRequest(request)), ResponseElevaotrGetAuthorizedElevators.class);
    }

    /**
     * 获取项目下的梯控授权列表
     */
    public Observable<ResponseElevatorQueryAuthorizedElevators> postElevatorQueryAuthorizedElevators(String projectId, RequestElevatorQueryAuthorizedElevators requestElevatorQueryAuthorizedElevators) {
        // Takes the project id as a separate argument beside the JSON body, unlike the body-only
        // deprecated call above.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postElevatorQueryAuthorizedElevators(projectId, toJsonRequest(requestElevatorQueryAuthorizedElevators)), ResponseElevatorQueryAuthorizedElevators.class);
    }

    public Observable<ResponseElevatorQueryElevatorDevices> postElevatorQueryElevatorDevices(String projectId, RequestElevatorQueryElevatorDevices requestElevatorQueryElevatorDevices) {
        // Project id first, then the serialised device query.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postElevatorQueryElevatorDevices(projectId, toJsonRequest(requestElevatorQueryElevatorDevices)), ResponseElevatorQueryElevatorDevices.class);
    }

    public Observable<ResponseIndoorElevatorQueryElevatorDevices> postIndoorElevatorQueryElevatorDevices(RequestQuery requestQuery) {
        // Indoor devices are listed through a caller-built RequestQuery serialised as the body.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postIndoorElevatorQueryElevatorDevices(toJsonRequest(requestQuery)), ResponseIndoorElevatorQueryElevatorDevices.class);
    }

    public Observable<ResponseIndoorElevatorQueryAuthorizedFloors> postIndoorElevatorQueryAuthorizedFloors(RequestIndoorElevatorQueryAuthorizedFloors request) {
        // Body-only call; the result is typed as ResponseIndoorElevatorQueryAuthorizedFloors.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postIndoorElevatorQueryAuthorizedFloors(toJsonRequest(request)), ResponseIndoorElevatorQueryAuthorizedFloors.class);
    }

    public Observable<ResponseIndoorElevatorCall> postIndoorElevatorCall(RequestIndoorElevatorCall request) {
        // Sends the call request as JSON; the reply is ResponseIndoorElevatorCall.
        return toRxObserver(EstateApiManager.getInstance().getApplicationApi().postIndoorElevatorCall(toJsonRequest(request)), ResponseIndoorElevatorCall.class);
    }


    /**
     * Initialization-on-demand holder: INSTANCE is built when Holder is first initialised, which
     * the JVM does once, on the first read from getInstance.
     */
    private static class Holder {
        private static final EstateApiRepository INSTANCE = new EstateApiRepository();
    }
}
