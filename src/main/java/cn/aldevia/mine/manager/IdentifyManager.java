/*
 * Runs identity and house certification requests for the current user against the estate back end,
 * and loads the project, area, building, unit, floor and house lists that a user picks a house
 * from. Image uploads compress the local file with Luban, read the result into bytes and post
 * them, while each list request sorts its server list by compareLevelName before converting it to
 * display entities. Several methods register their callback under a fixed integer key with
 * putCallbackCache and later finish through returnCallbackSuccess or onCommonError with that same
 * key. Others hold the callback inside their observer and call it directly. The newest identity
 * certificate is also stored through Identity.saveCurrentIdentity, and clearCache removes it.
 */
package cn.aldevia.mine.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.api.model.common.RequestQuery;
import cn.aldevia.api.model.otherapi.RequestXFileUploadPathParam;
import cn.aldevia.api.model.otherapi.ResponseXFileUpload;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.BitmapUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.House;
import cn.aldevia.estate.api.models.houseapi.HouseArea;
import cn.aldevia.estate.api.models.houseapi.HouseBuilding;
import cn.aldevia.estate.api.models.houseapi.HouseFloor;
import cn.aldevia.estate.api.models.houseapi.HouseProject;
import cn.aldevia.estate.api.models.houseapi.HouseUnit;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseApplyCertificate;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetAreas;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetBuildings;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetFloors;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetHouseCertificates;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetHouses;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetProjects;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUnits;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseSendCertificateSmsVerifyCode;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseApplyCertificate;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetAreas;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetBuildings;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetFloors;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetHouseCertificates;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetHouses;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetInstallerHouses;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetProjects;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUnits;
import cn.aldevia.estate.api.models.userapi.UserCertificateConfig;
import cn.aldevia.estate.api.models.userapi.UserIdentifyCertificate;
import cn.aldevia.estate.api.models.userapi.request.RequestUserAutoIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.request.RequestUserGetIdentifyCertificates;
import cn.aldevia.estate.api.models.userapi.request.RequestUserIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserAutoIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserGetIdentifyCertificate;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserIdentifyCertificateApplication;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserUploadIdentifyCertificateFile;
import cn.aldevia.estate.api.modules.base.BaseApiRepository;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.estate.api.modules.user.EstateUserRepository;
import cn.aldevia.house.HouseBean;
import cn.aldevia.house.HouseModel;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.api.converter.House2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseArea2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseBuilding2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseFloor2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.HouseIdentifyConverter;
import cn.aldevia.mine.api.converter.HouseProject2ProjectConverter;
import cn.aldevia.mine.api.converter.HouseUnit2LevelContactEntityConverter;
import cn.aldevia.mine.api.converter.UserIdentifyCertificate2IdentifyConverter;
import cn.aldevia.mine.house.model.BusinessContactEntity;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.house.model.Project;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.utils.MineCommonUtil;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IdentifyManager extends BaseModel {

    /**
     * Lazy holder for the singleton: the JVM initializes this nested class, and so builds the
     * instance, only on the first getInstance call, and class initialization is thread-safe.
     */
    private static class Holder {
        private static final IdentifyManager sInstance = new IdentifyManager();
    }

    /**
     * Returns the one shared instance, so the callback cache inherited from BaseModel is shared by
     * every caller of this class.
     */
    public static IdentifyManager getInstance(){
        return IdentifyManager.Holder.sInstance;
    }

    /**
     * Package-private, so code in this package can still create extra instances that do not share
     * the singleton's callback cache.
     */
    IdentifyManager(){
    }

    /**
     * Compresses the image at the given path, uploads its bytes as a certificate file and reports
     * the uploaded file's id. The callback is held by the observer, so concurrent calls do not
     * block each other as the keyed methods can.
     */
    public void uploadCertificationFile(Context context, final String file, final OnResponseCallback<String> callback) {
        // subscribeOn(Schedulers.io()) applies to this source, so loadFile, and with it the Luban
        // compression launch, starts on an IO thread rather than the caller's.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                loadFile(file, e);
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<File, byte[]>() {
                    @Override
                    public byte[] apply(File file) throws Exception {
                        // Reads the compressed file that loadFile emitted, not the original at the
                        // given path.
                        return BitmapUtil.file2Bytes(file);
                    }
                })
                .flatMap(new Function<byte[], ObservableSource<ResponseUserUploadIdentifyCertificateFile>>() {
                    @Override
                    public ObservableSource<ResponseUserUploadIdentifyCertificateFile> apply(byte[] bytes) throws Exception {
                        // The content type is always image/jpg, whatever the source file's
                        // extension; uploadFiles is the path that derives a type from the name.
                        return EstateUserRepository.getInstance().postUserUploadIdentifyCertificateFile("image/jpg", bytes);
                    }
                })
                .subscribe(new DefaultApiObserver<ResponseUserUploadIdentifyCertificateFile>() {
                    @Override
                    public void onSuccess(ResponseUserUploadIdentifyCertificateFile result) {
                        // Only the server id reaches the caller; other response fields are
                        // dropped.
                        callback.onSuccess(result.id);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        // Failures are handed to the inherited onCommonError together with this
                        // callback rather than being reported to it directly.
                        onCommonError(error.code, error.msg, callback);
                    }
                });

    }

    /**
     * Same compress-then-upload pipeline as uploadCertificationFile, but posted to the general
     * file upload endpoint with a type taken from the path, and the caller gets both the id and a
     * download URL.
     */
    public void uploadFiles(Context context, final String localPath, final OnResponseCallback<Pair<String, String>> callback){
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                loadFile(localPath, e);
            }
        }).map(new Function<File, byte[]>() {
            @Override
            public byte[] apply(File file) throws Exception {
                return BitmapUtil.file2Bytes(file);
            }
         })
        .flatMap(new Function<byte[], ObservableSource<ResponseXFileUpload>>() {
            @Override
            public ObservableSource<ResponseXFileUpload> apply(byte[] bytes) throws Exception {
                // The type is derived from the original localPath, not from the name of the
                // compressed file Luban produced; for example "/sdcard/a.PNG" gives "png".
                String fileType = getFileType(localPath);
                RequestXFileUploadPathParam requestXFileUploadPathParam = new RequestXFileUploadPathParam(fileType);
                // Marks the upload as not publicly readable.
                requestXFileUploadPathParam.publicRead = false;
                return BaseApiRepository.getInstance().postXFileUpload(requestXFileUploadPathParam, bytes);
            }
        })
        .subscribe(new DefaultApiObserver<ResponseXFileUpload>() {
            @Override
            public void onSuccess(ResponseXFileUpload result) {
                // The Pair holds the file id first and the download URL second.
                callback.onSuccess(new Pair<String, String>(result.id, result.downloadUrl));
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                // Errors go straight to callback.onFailed with the raw code and message instead of
                // through onCommonError.
                callback.onFailed(error.code, error.msg);
            }
        });
    }

    /**
     * Submits an identity certificate application built from an id number, name, phone and the ids
     * of the two uploaded side images. The callback is typed UserIdentifyCertificate and is given
     * the response object, which compiles only because the response class is assignable to it.
     */
    public void applyIdCardCertification(String idCardNumber, String name, String phone,
                                         String frontId, String backId, final OnResponseCallback<UserIdentifyCertificate> callback) {
        RequestUserIdentifyCertificateApplication param = new RequestUserIdentifyCertificateApplication();
        param.certificateId = idCardNumber;
        // The certificate type is fixed at 1 here, while applyOtherCertification picks 2, 3 or 4
        // from a display name.
        param.certificateType = 1;
        param.phone = phone;
        param.userName = name;
        // The two image ids travel in a fresh config object rather than in certificateFileIds,
        // which applyOtherCertification uses instead.
        param.config = new UserCertificateConfig();
        param.config.certificateIdFront = frontId;
        param.config.certificateIdBack = backId;
        EstateUserRepository.getInstance().postUserIdentifyCertificateApplication(param)
                .subscribe(new DefaultApiObserver<ResponseUserIdentifyCertificateApplication>() {
                    @Override
                    public void onSuccess(ResponseUserIdentifyCertificateApplication result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    /**
     * Builds exactly the same request fields as applyIdCardCertification but posts them to the
     * automatic identify certificate endpoint; only the endpoint and response type differ.
     */
    public void applyIdCardAutoCertification(String idCardNumber, String name, String phone,
                                         String frontId, String backId, final OnResponseCallback<UserIdentifyCertificate> callback) {
        RequestUserAutoIdentifyCertificateApplication param = new RequestUserAutoIdentifyCertificateApplication();
        param.certificateId = idCardNumber;
        param.certificateType = 1;
        param.phone = phone;
        param.userName = name;
        param.config = new UserCertificateConfig();
        param.config.certificateIdFront = frontId;
        param.config.certificateIdBack = backId;
        EstateUserRepository.getInstance().postUserAutoIdentifyCertificateApplication(param)
                .subscribe(new DefaultApiObserver<ResponseUserAutoIdentifyCertificateApplication>() {
                    @Override
                    public void onSuccess(ResponseUserAutoIdentifyCertificateApplication result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    /**
     * Submits a certificate application for a non-default document type, passing the uploaded file
     * ids as a list. The numeric type comes only from certificateTypeName; the certificateType
     * string argument is not read.
     */
    public void applyOtherCertification(String certificateNumber, String name, String certificateType,
                                        String certificateTypeName, List<String> certificateFileIds, final OnResponseCallback<ResponseUserIdentifyCertificateApplication> callback) {
        // Starts at 3, so any name outside the three cases below is sent as type 3, the same code
        // the third case sets.
        int type = 3;
        // certificateTypeName must be non-null, because a switch on a null String throws
        // NullPointerException before any request is made.
        switch (certificateTypeName){
            case "港澳通行证":
                type = 4;
                break;
            case "护照":
                type = 2;
                break;
            case "军官证":
                type = 3;
                break;
            default:
                break;
        }

        // Unlike the id card variants, no phone number is set on this request.
        RequestUserIdentifyCertificateApplication param = new RequestUserIdentifyCertificateApplication();
        param.certificateId = certificateNumber;
        param.certificateType = type;
        param.userName = name;
        param.config = new UserCertificateConfig();
        param.config.certificateFileIds = certificateFileIds;
        // Posts to the same endpoint as applyIdCardCertification; only the type, the name and the
        // file id list differ.
        EstateUserRepository.getInstance().postUserIdentifyCertificateApplication(param)
                .subscribe(new DefaultApiObserver<ResponseUserIdentifyCertificateApplication>() {
                    @Override
                    public void onSuccess(ResponseUserIdentifyCertificateApplication result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    /**
     * Loads the user's most recent identity certificate, converts it to an Identity and remembers
     * it as the current one. When putCallbackCache refuses key 30 the method returns at once, and
     * no request is sent.
     */
    public void getUserCertification(final OnResponseCallback<Identity> callback) {
        if (!putCallbackCache(30, callback)){
            return;
        }

        // Sorting by create_time descending with a limit of 1 makes the single returned row the
        // newest certificate.
        Map<String, String> order = new HashMap<>();
        order.put("create_time", "desc");
        RequestUserGetIdentifyCertificates params = new RequestUserGetIdentifyCertificates();
        params.limit = 1;
        params.order = order;
        EstateUserRepository.getInstance().postUserGetIdentifyCertificates(params)
                .map(new Function<ResponseUserGetIdentifyCertificate, Identity>() {
                    @Override
                    public Identity apply(ResponseUserGetIdentifyCertificate responseUserGetIdentifyCertificate) throws Exception {
                        List<Identity> list = EntityConverter.getConverter(UserIdentifyCertificate2IdentifyConverter.class)
                                .convertList(responseUserGetIdentifyCertificate.list);
                        // With no certificate on record the caller gets a blank Identity, and the
                        // stored current identity is left as it was.
                        if(list.isEmpty()){
                            return new Identity();
                        }
                        Identity identity = list.get(0);
                        // Stores the newest identity before it is delivered, so the stored copy is
                        // already set when the callback runs.
                        Identity.saveCurrentIdentity(identity);
                        return identity;
                    }
                })
                .subscribe(new DefaultApiObserver<Identity>() {
            @Override
            public void onSuccess(Identity result) {
                // Success and failure both resolve key 30, the same key the callback was
                // registered under.
                returnCallbackSuccess(30, result);
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                onCommonError(30, error.code, error.msg);
            }
        });
    }


    /**
     * Passes the project list from createGetProjectsRequest to the callback; no callback key is
     * used, so overlapping calls all run.
     */
    public void getProjectList(String city, int type, final OnResponseCallback<List<Project>> callback) {
        createGetProjectsRequest(city, type)
                .subscribe(new DefaultApiObserver<List<Project>>() {
                    @Override
                    public void onSuccess(List<Project> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        // Reads the error through getErrorCode and getErrorDescStr, whereas most
                        // other methods here read the code and msg fields.
                        onCommonError(error.getErrorCode(), error.getErrorDescStr(), callback);
                    }
                });
    }

    /**
     * Builds one list of area entities followed by building entities for a project, using key 41.
     */
    public void getAreaList(String projectId, final OnResponseCallback<List<BusinessContactEntity>> callback) {
        if (!putCallbackCache(41, callback)) {
            return;
        }

        // The area request and the building request run as two sources that zipWith joins, so the
        // result is emitted only after both have answered, and a failure of either one reaches
        // onFail.
        createGetAreasRequest(projectId)
                .map(new Function<ResponseHouseGetAreas, List<BusinessContactEntity>>() {
                    @Override
                    public List<BusinessContactEntity> apply(ResponseHouseGetAreas houseGetAreas) throws Exception {
                        HouseArea2LevelContactEntityConverter areaEntityConverter = new HouseArea2LevelContactEntityConverter();
                        return areaEntityConverter.convertList(houseGetAreas.data.list);
                    }
                })
                .zipWith(createGetBuildingsRequest(projectId, null), new BiFunction<List<BusinessContactEntity>, ResponseHouseGetBuildings, List<BusinessContactEntity>>() {
                    @Override
                    public List<BusinessContactEntity> apply(List<BusinessContactEntity> targetList, ResponseHouseGetBuildings buildings) throws Exception {
                        // createGetBuildingsRequest is called with a null areaId here, so its
                        // area_id condition carries null.
                        HouseBuilding2LevelContactEntityConverter buildingEntityConverter = new HouseBuilding2LevelContactEntityConverter();
                        List<BusinessContactEntity> buildingsContactEntity = buildingEntityConverter.convertList(buildings.data.list);
                        if(!CommonUtil.isCollectionEmpty(buildingsContactEntity)){
                            // Appends buildings after the areas into the list the area converter
                            // returned, so that list must be mutable. Each part is sorted on its
                            // own; for example areas [A1, A2] and buildings [1, 2] give [A1, A2,
                            // 1, 2], not one merged order.
                            targetList.addAll(buildingsContactEntity);
                        }
                        return targetList;
                    }
                })
                .subscribe(new DefaultApiObserver<List<BusinessContactEntity>>() {
                    @Override
                    public void onSuccess(List<BusinessContactEntity> result) {
                        returnCallbackSuccess(41, result);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(41, error.getErrorCode(), error.getErrorDescStr());
                    }
                });
    }

    /**
     * Loads the buildings of a project, restricted to one area, under key 42 and returns them as
     * display entities.
     */
    public void getBuildingList(String projectId, String areaId, final OnResponseCallback<List<BusinessContactEntity>> callback) {
        if (!putCallbackCache(42, callback)) {
            return;
        }

        createGetBuildingsRequest(projectId, areaId)
                .subscribe(new DefaultApiObserver<ResponseHouseGetBuildings>() {
                    @Override
                    public void onSuccess(ResponseHouseGetBuildings result) {
                        // Conversion runs in onSuccess, after the list was already sorted in
                        // createGetBuildingsRequest's map step.
                        HouseBuilding2LevelContactEntityConverter buildingEntityConverter = new HouseBuilding2LevelContactEntityConverter();
                        List<BusinessContactEntity> buildingsContactEntity = buildingEntityConverter.convertList(result.data.list);
                        returnCallbackSuccess(42, buildingsContactEntity);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(42, error.code, error.msg);
                    }
                });
    }

    /**
     * Loads the units of one building under key 43; the list arrives sorted by compareLevelName.
     */
    public void getUnitList(String buildingId, final OnResponseCallback<List<BusinessContactEntity>> callback) {
        if (!putCallbackCache(43, callback)){
            return ;
        }

        createGetUnitsRequest(buildingId)
                .subscribe(new DefaultApiObserver<ResponseHouseGetUnits>() {
                    @Override
                    public void onSuccess(ResponseHouseGetUnits result) {
                        HouseUnit2LevelContactEntityConverter entityConverter = new HouseUnit2LevelContactEntityConverter();
                        List<BusinessContactEntity> entities = entityConverter.convertList(result.data.list);
                        returnCallbackSuccess(43, entities);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(43, error.code, error.msg);
                    }
                });
    }

    /**
     * Loads floors either of a unit or of a building directly, as chosen by isUnitId, under key
     * 45.
     */
    public void getFloorList(String id, boolean isUnitId, final OnResponseCallback<List<BusinessContactEntity>> callback) {
        if (!putCallbackCache(45, callback)){
            return;
        }
        createGetFloorsRequest(id, isUnitId)
                .subscribe(new DefaultApiObserver<ResponseHouseGetFloors>() {
                    @Override
                    public void onSuccess(ResponseHouseGetFloors result) {
                        List<BusinessContactEntity> list = new HouseFloor2LevelContactEntityConverter()
                                .convertList(result.data.list);
                        returnCallbackSuccess(45, list);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(45, error.code, error.msg);
                    }
                });
    }

    /**
     * Delegates to HouseModel with the caller's callback unchanged; no key or conversion is
     * applied here.
     */
    public void getOwnerHouseList(int houseApi, OnResponseCallback<List<HouseBean>> callback){
        HouseModel.getInstance().getHouseList(houseApi, callback);
    }

    /**
     * Loads the user's house certificates, newest first, under key 20, and returns them grouped by
     * status.
     */
    public void getHouseCertification(final OnResponseCallback<List<List<HouseIdentify>>> callback){
        if (!putCallbackCache(20, callback)){
            return ;
        }

        Map<String, String> order = new HashMap<>();
        order.put("create_time", "desc");
        RequestHouseGetHouseCertificates params = new RequestHouseGetHouseCertificates();
        params.order = order;
        // At most 1000 certificates are requested; any beyond that are not fetched.
        params.limit = 1000;
        EstateApiRepository.getInstance().postHouseGetHouseCertificates(params)
                .map(new Function<ResponseHouseGetHouseCertificates, List<List<HouseIdentify>>>() {
                    @Override
                    public List<List<HouseIdentify>> apply(ResponseHouseGetHouseCertificates houseGetHouseCertificates) throws Exception {

                        List<HouseIdentify> identifyList = EntityConverter.getConverter(HouseIdentifyConverter.class).convertList(houseGetHouseCertificates.data.list);
                        // The result always has four lists, in a fixed order: status 1, status 0,
                        // statuses 2 and 3, and then every converted certificate.
                        List<List<HouseIdentify>> groupHouseIdentifies = new ArrayList<>();

                        List<HouseIdentify> unQualifiedList = new ArrayList<>();
                        List<HouseIdentify> approvingList = new ArrayList<>();
                        List<HouseIdentify> qualifiedList = new ArrayList<>();
                        for (HouseIdentify houseIdentify: identifyList){
                            // For example statuses [0, 2, 1, 5] give [[1], [0], [2], [0, 2, 1,
                            // 5]]. A status outside 0 to 3 appears only in the last list. Each
                            // list keeps the order in which the converter returned the
                            // certificates.
                            switch (houseIdentify.getStatus()){
                                case 1:
                                    unQualifiedList.add(houseIdentify);
                                    break;
                                case 0:
                                    approvingList.add(houseIdentify);
                                    break;
                                case 2:
                                case 3:
                                    qualifiedList.add(houseIdentify);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Callers read the groups by position, so changing the order of these adds
                        // changes what each index means.
                        groupHouseIdentifies.add(unQualifiedList);
                        groupHouseIdentifies.add(approvingList);
                        groupHouseIdentifies.add(qualifiedList);
                        groupHouseIdentifies.add(identifyList);
                        return groupHouseIdentifies;
                    }
                })
                .subscribe(new DefaultApiObserver<List<List<HouseIdentify>>>() {
                    @Override
                    public void onSuccess(List<List<HouseIdentify>> result) {
                        returnCallbackSuccess(20, result);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(20, error.code, error.msg);
                    }
                });

    }

    /**
     * Loads houses of a given type on a floor or in a unit, as chosen by isFloorId, under key 44.
     */
    public void getHouseList(String id, boolean isFloorId, int type, final OnResponseCallback<List<BusinessContactEntity>> callback) {
        if (!putCallbackCache(44, callback)){
            return;
        }
        createGetHousesRequest(id, isFloorId, type)
                .subscribe(new DefaultApiObserver<ResponseHouseGetHouses>() {
                    @Override
                    public void onSuccess(ResponseHouseGetHouses result) {
                        List<BusinessContactEntity> list = new House2LevelContactEntityConverter()
                                .convertList(result.data.list);
                        returnCallbackSuccess(44, list);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(44, error.code, error.msg);
                    }
                });
    }

    /**
     * Sends a house certificate application carrying the applicant's role, document, files, name,
     * phones, verify code, type and the uniformAuth flag. On success the caller receives the id of
     * the created application.
     */
    public void applyHouseCertification(boolean uniformAuth, String houseId, List<String> mobilePhones, List<String> files, int certificateType, String certificateId, String userName, int userType, String verifyCode, int applicantRole, String applicantMobile, final OnResponseCallback<String> callback) {
        RequestHouseApplyCertificate params = new RequestHouseApplyCertificate(houseId);
        params.role = applicantRole;
        params.certificateId = certificateId;
        params.certificateType = certificateType;
        params.certificateFileIds = files;
        params.name = userName;
        // The list of mobile phones is sent in the certificates field.
        params.certificates = mobilePhones;
        params.verifyCode = verifyCode;
        params.phone = applicantMobile;
        params.type = userType;
        params.uniformAuth = uniformAuth;
        EstateApiRepository.getInstance().postHouseApplyCertificate(params)
                .subscribe(new DefaultApiObserver<ResponseHouseApplyCertificate>() {
                    @Override
                    public void onSuccess(ResponseHouseApplyCertificate result) {
                        // Only data.id of the response reaches the caller.
                        callback.onSuccess(result.data.id);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    /**
     * Cancels a house certificate application by its id and forwards the server's string result
     * unchanged.
     */
    public void cancelHouseCertification(String certificateId, final OnResponseCallback<String> callback) {
        EstateApiRepository.getInstance().deleteHouseCancelCertificateApplication(certificateId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    /**
     * Requests an SMS verify code for the given phone and name against one house.
     */
    public void getHouseIdentityVerify(String houseId, String phone, String name , final OnResponseCallback<String> callback) {
        RequestHouseSendCertificateSmsVerifyCode params = new RequestHouseSendCertificateSmsVerifyCode(phone, name);
        EstateApiRepository.getInstance().postHouseSendCertificateSmsVerifyCode(houseId, params)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The server's string is discarded; success always reports an empty
                        // string.
                        callback.onSuccess("");
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    /**
     * Returns an unsubscribed request for the project list, whose source depends on
     * MineCommonUtil.isInstallMode().
     */
    public Observable<List<Project>> createGetProjectsRequest(String city, int type) {

        Observable<List<Project>> request = null;
        // In install mode the projects come from the installer's houses, and the city and type
        // arguments are not used.
        if(MineCommonUtil.isInstallMode()){
            // Only the first 100 installer houses are requested, so projects that appear only in
            // later houses are missing.
            RequestQuery requestQuery = new RequestQuery().withLimit(100);
            request = EstateApiRepository.getInstance().postHouseAssistantGetInstallerHouses(requestQuery)
                    .map(new Function<ResponseHouseGetInstallerHouses, List<Project>>() {
                        @Override
                        public List<Project> apply(ResponseHouseGetInstallerHouses responseHouseGetInstallerHouses) throws Exception {
                            List<House> houseList = responseHouseGetInstallerHouses.data.list;
                            // Sized for the worst case of one project per house.
                            List<Project> projectList = new ArrayList<>(houseList.size());
                            Set<String> projectIdSet = new HashSet<>();
                            for (House house:houseList){
                                // Houses without a project id contribute no project.
                                if(TextUtils.isEmpty(house.projectId)){
                                    continue;
                                }
                                // Keeps only the first house seen for each project id. For example
                                // houses with project ids [p1, p1, p2] give projects [p1, p2] in
                                // that order, named from the first p1 house. This branch does not
                                // sort the result.
                                if(projectIdSet.contains(house.projectId)){
                                    continue;
                                }
                                projectIdSet.add(house.projectId);
                                Project project = new Project(house.projectId, house.projectName, house.fullName);
                                projectList.add(project);
                            }
                            return projectList;
                        }
                    });
        }else{
            RequestHouseGetProjects requestParam = new RequestHouseGetProjects();
            Map<String, IQuery> query = new HashMap<>();
            // An empty or null city adds no filter, so all projects of the given type are
            // requested.
            if (!TextUtils.isEmpty(city)){
                query.put("city", new IQuery.Equal<String>(city));
            }
            requestParam.query = query;
            requestParam.limit = 1000;
            request = EstateApiRepository.getInstance().postHouseGetProjects(type, requestParam)
                    .map(new Function<ResponseHouseGetProjects, List<Project>>() {
                        @Override
                        public List<Project> apply(ResponseHouseGetProjects houseGetProjects) throws Exception {
                            // Sorts the response list in place with compareLevelName before it is
                            // converted, so the converted list follows that order.
                            Collections.sort(houseGetProjects.data.list, new Comparator<HouseProject>() {
                                @Override
                                public int compare(HouseProject o1, HouseProject o2) {
                                    return IdentifyManager.compareLevelName(o1.name, o2.name);
                                }
                            });
                            HouseProject2ProjectConverter houseProject2ProjectConverter = new HouseProject2ProjectConverter();

                            return houseProject2ProjectConverter.convertList(houseGetProjects.data.list);
                        }
                    });
        }

        return request;
    }

    /**
     * Returns a request for up to 1000 areas of a project, with the list sorted in place by
     * compareLevelName. The same response object is passed on.
     */
    public Observable<ResponseHouseGetAreas> createGetAreasRequest(String projectId) {
        RequestHouseGetAreas params = new RequestHouseGetAreas();
        Map<String, IQuery> query = new HashMap<>();
        query.put("project_id", new IQuery.Equal<String>(projectId));
        params.query = query;
        params.limit = 1000;
        return EstateApiRepository.getInstance().postHouseGetAreas(params)
                .map(new Function<ResponseHouseGetAreas, ResponseHouseGetAreas>() {
                    @Override
                    public ResponseHouseGetAreas apply(ResponseHouseGetAreas houseGetAreas) throws Exception {
                        Collections.sort(houseGetAreas.data.list, new Comparator<HouseArea>() {
                            @Override
                            public int compare(HouseArea o1, HouseArea o2) {
                                return IdentifyManager.compareLevelName(o1.name, o2.name);
                            }
                        });
                        return houseGetAreas;
                    }
                });
    }

    /**
     * Returns a request for up to 1000 buildings matching both project_id and area_id, starting at
     * offset 0, sorted by compareLevelName.
     */
    public Observable<ResponseHouseGetBuildings> createGetBuildingsRequest(String projectId, String areaId) {

        RequestHouseGetBuildings params = new RequestHouseGetBuildings();
        Map<String, IQuery> query = new HashMap<>();
        query.put("project_id", new IQuery.Equal<String>(projectId));
        // The area_id condition is added even when areaId is null, as it is when getAreaList calls
        // this.
        query.put("area_id", new IQuery.Equal<String>(areaId));
        params.query = query;
        params.limit = 1000;
        params.offset = 0;
        return EstateApiRepository.getInstance().postHouseGetBuildings(params)
                .map(new Function<ResponseHouseGetBuildings, ResponseHouseGetBuildings>() {
                    @Override
                    public ResponseHouseGetBuildings apply(ResponseHouseGetBuildings houseGetBuildings) throws Exception {
                        Collections.sort(houseGetBuildings.data.list, new Comparator<HouseBuilding>() {
                                    @Override
                                    public int compare(HouseBuilding o1, HouseBuilding o2) {
                                        return IdentifyManager.compareLevelName(o1.name, o2.name);
                                    }
                                });
                        return houseGetBuildings;
                    }
                });
    }

    /**
     * Returns a request for up to 1000 units of one building, with the list sorted in place by
     * compareLevelName.
     */
    protected Observable<ResponseHouseGetUnits> createGetUnitsRequest(String buildingId) {
        RequestHouseGetUnits params = new RequestHouseGetUnits();
        Map<String, IQuery> query = new HashMap<>();
        query.put("building_id", new IQuery.Equal<String>(buildingId));
        params.query = query;
        params.limit = 1000;
        return EstateApiRepository.getInstance().postHouseGetUnits(params)
                .map(new Function<ResponseHouseGetUnits, ResponseHouseGetUnits>() {
                    @Override
                    public ResponseHouseGetUnits apply(ResponseHouseGetUnits houseGetUnits) throws Exception {
                        Collections.sort(houseGetUnits.data.list, new Comparator<HouseUnit>() {
                            @Override
                            public int compare(HouseUnit o1, HouseUnit o2) {
                                return IdentifyManager.compareLevelName(o1.name, o2.name);
                            }
                        });

                        return houseGetUnits;
                    }
                });
    }

    /**
     * Returns a request for up to 100 floors, sorted by compareLevelName.
     */
    protected Observable<ResponseHouseGetFloors> createGetFloorsRequest(String id, boolean isUnitId) {
        RequestHouseGetFloors params = new RequestHouseGetFloors();
        Map<String, IQuery> query = new HashMap<>();
        // With a unit id only unit_id is matched. Otherwise floors are matched by building_id
        // together with a unit_id condition that carries null.
        if (isUnitId) {
            query.put("unit_id", new IQuery.Equal<String>(id));
        } else {
            query.put("building_id", new IQuery.Equal<String>(id));
            query.put("unit_id", new IQuery.Equal<String>(null));
        }
        params.query = query;
        params.limit = 100;
        params.offset = 0;
        return EstateApiRepository.getInstance().postHouseGetFloors(params)
                .map(new Function<ResponseHouseGetFloors, ResponseHouseGetFloors>() {
                    @Override
                    public ResponseHouseGetFloors apply(ResponseHouseGetFloors houseGetFloors) throws Exception {
                        Collections.sort(houseGetFloors.data.list, new Comparator<HouseFloor>() {
                            @Override
                            public int compare(HouseFloor o1, HouseFloor o2) {
                                return IdentifyManager.compareLevelName(o1.name, o2.name);
                            }
                        });
                        return houseGetFloors;
                    }
                });
    }

    /**
     * Returns a request for up to 1000 houses of the given type on one floor or in one unit,
     * sorted by compareLevelName.
     */
    protected Observable<ResponseHouseGetHouses> createGetHousesRequest(String id, boolean isFloorId, int type) {
        RequestHouseGetHouses params = new RequestHouseGetHouses();
        Map<String, IQuery> query = new HashMap<>();
        // Only one parent key is sent: floor_id when isFloorId is true, otherwise unit_id.
        query.put(isFloorId ? "floor_id" : "unit_id", new IQuery.Equal<String>(id));
        query.put("type", new IQuery.Equal<Integer>(type));
        params.query = query;
        params.limit = 1000;
        return EstateApiRepository.getInstance().postHouseGetHouses(params)
                .map(new Function<ResponseHouseGetHouses, ResponseHouseGetHouses>() {
                    @Override
                    public ResponseHouseGetHouses apply(ResponseHouseGetHouses houseGetHouses) throws Exception {
                        Collections.sort(houseGetHouses.data.list, new Comparator<House>() {
                            @Override
                            public int compare(House o1, House o2) {
                                return IdentifyManager.compareLevelName(o1.name, o2.name);
                            }
                        });
                        return houseGetHouses;
                    }
                });
    }

    /**
     * Orders level names so shorter names come first and equal lengths compare lexically. For
     * example, "9" sorts before "10" because length 1 is less than length 2, and "10" sorts before
     * "11" lexically. An empty or null name sorts before any non-empty one, and two empty names
     * compare as equal.
     */
    private static int compareLevelName(String name1, String name2){
        if (TextUtils.isEmpty(name1)){
            return TextUtils.isEmpty(name2) ? 0 : -1;
        }else if (TextUtils.isEmpty(name2)){
            return 1;
        }else {
            // The length difference itself is the result, so "9" against "100" gives -2. Names of
            // equal length fall back to String.compareTo, so "10" sorts before "B1" because '1'
            // comes before 'B'.
            int length = name1.length() - name2.length();
            return length == 0 ? name1.compareTo(name2) : length;
        }

    }

    /**
     * Maps a path's extension to one of the upload type strings, defaulting to "jpg". For example
     * "a.PNG" gives "png", "a.webp" gives "jpg", and a path without a dot gives "jpg".
     */
    private String getFileType(String localPath){
        String fileType;
        String suffix = "jpg";
        //获取后缀
        if (localPath.contains(".") && localPath.length() > 1){
            String suffixStr = localPath.substring(localPath.lastIndexOf(".") + 1);
            suffix = suffixStr;
        }
        // Upper-casing makes the match case-insensitive, so "Gif" and "gif" both map to "gif".
        suffix = suffix.toUpperCase();
        switch (suffix){
            case "BMP":
                fileType = "bmp";
                break;
            case "GIF":
                fileType = "gif";
                break;
            case "SVG":
                fileType = "svg";
                break;
            case "PNG":
                fileType = "png";
                break;
            case "JPEG":
                fileType = "jpeg";
                break;
            default:
                fileType = "jpg";
                break;
        }
        return fileType;
    }

    /**
     * Compresses the image at localPath with Luban and reports the result through the emitter.
     * Images below the ignoreBy threshold of 1024 are passed through without compression.
     */
    private static void loadFile(String localPath, final Emitter<File> callback){
        // Luban is given the application context from MineApplication, not the caller's context.
        Luban.with(MineApplication.getInstance().getApplication())
                .load(localPath)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        callback.onNext(file);
                        // onComplete follows the single onNext, so the downstream map and flatMap
                        // see the stream end after its one file.
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        callback.onError(e);
                    }
                }).launch();
    }

    /**
     * Clears the inherited cache and also removes the identity that getUserCertification stored.
     */
    @Override
    public void clearCache() {
        super.clearCache();
        Identity.removeCurrentIdentity();
    }
}
