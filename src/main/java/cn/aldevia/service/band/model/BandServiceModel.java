/*
 * Sends a phone-side model's band requests (bind, rename, unbind, geo-fences, band info, alarms
 * and monitors) through EstateApiRepository to URLs built from the service host with port 18997
 * appended, and reports each outcome to an OnResponseCallback. Write calls turn the response's
 * status codes into onSuccess or onFailed. The band and alarm lists run as RxJava chains that
 * unpack the response, keep only items whose projectId matches the current house and deliver one
 * list on the Android main thread. The monitor list first exchanges a platform authorization, then
 * fills missing monitor positions from a static table keyed by MAC. Only the band-list and
 * alarm-list subscriptions are held in mDisposable, so dispose() reaches just the most recent of
 * those two.
 */
package cn.aldevia.service.band.model;

import android.graphics.PointF;
import android.text.TextUtils;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.estate.api.IEstateApi;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.bandapi.BandAlarmData;
import cn.aldevia.estate.api.models.bandapi.BandData;
import cn.aldevia.estate.api.models.bandapi.BandMonitor;
import cn.aldevia.estate.api.models.bandapi.GeoFenceData;
import cn.aldevia.estate.api.models.bandapi.TargetBandInfo;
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
import cn.aldevia.estate.api.models.platformapi.response.ResponsePlatformExchangeAuth;
import cn.aldevia.estate.api.modules.estate.EstateApiManager;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.house.HouseBean;
import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.user.UserInfoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BandServiceModel extends BaseModel {
    /**
     * Application API fetched once in the constructor and held for the singleton's lifetime; none
     * of the shown requests go through it, since they all use EstateApiRepository.
     */
    private final IEstateApi mApi;
    // Fallback coordinates (x = longitude, y = latitude) of monitors by MAC, used when the server sends none
    private static final Map<String, PointF> VIDEO_COORDINATE;
    /**
     * Holds only the subscription from the latest getBandList or getBandAlarmList call; each of
     * those calls overwrites it, so an earlier list request can no longer be cancelled through
     * dispose().
     */
    private Disposable mDisposable;
    /**
     * Base for every band-service URL here, fixed at construction, so a later change to the
     * service page host is not picked up until the process restarts.
     */
    private final String mCustomerUrl;

    static {
        // Filled once when the class is first initialised. The table has more entries than 64 ×
        // 0.75, so the map resizes while filling; this affects nothing but memory. Several MACs
        // share one point, and a repeated key would keep only its last put.
        VIDEO_COORDINATE = new HashMap<>(64);

        VIDEO_COORDINATE.put("00075FA7285700", new PointF(113.76787F, 34.792076F));
        VIDEO_COORDINATE.put("00075FA725DF00", new PointF(113.76603F, 34.792297F));
        VIDEO_COORDINATE.put("00075FA2FBCB00", new PointF(113.766785F, 34.79164F));
        VIDEO_COORDINATE.put("00075FA728F200", new PointF(113.76749F, 34.792763F));
        VIDEO_COORDINATE.put("00075FA7254B00", new PointF(113.76643F, 34.79214F));
        VIDEO_COORDINATE.put("00075FA7255800", new PointF(113.76643F, 34.79214F));
        VIDEO_COORDINATE.put("00075FA2FC9900", new PointF(113.76576F, 34.792282F));
        VIDEO_COORDINATE.put("00075FA7255B00", new PointF(113.76627F, 34.79214F));
        VIDEO_COORDINATE.put("00075FA2FEE500", new PointF(113.766205F, 34.792133F));
        VIDEO_COORDINATE.put("00075FA728E900", new PointF(113.76671F, 34.791317F));
        VIDEO_COORDINATE.put("00075FA725C500", new PointF(113.767426F, 34.79073F));
        VIDEO_COORDINATE.put("00075FA728D000", new PointF(113.7668F, 34.790848F));
        VIDEO_COORDINATE.put("00075FA725C400", new PointF(113.7668F, 34.790848F));
        VIDEO_COORDINATE.put("00075FA7323F00", new PointF(113.76625F, 34.79091F));
        VIDEO_COORDINATE.put("00075FA7330700", new PointF(113.76625F, 34.79091F));
        VIDEO_COORDINATE.put("00075FA2FCBD00", new PointF(113.766304F, 34.790882F));
        VIDEO_COORDINATE.put("00075FA728C400", new PointF(113.76666F, 34.791836F));
        VIDEO_COORDINATE.put("00075FA29D5500", new PointF(113.76666F, 34.791836F));
        VIDEO_COORDINATE.put("00075FA2FE5C00", new PointF(113.76666F, 34.791836F));
        VIDEO_COORDINATE.put("00075FA2FCCD00", new PointF(113.76666F, 34.79112F));
        VIDEO_COORDINATE.put("00075FA2FE7200", new PointF(113.765755F, 34.7912F));
        VIDEO_COORDINATE.put("00075FA7288000", new PointF(113.76701F, 34.790627F));
        VIDEO_COORDINATE.put("00075FA2FE5400", new PointF(113.76629F, 34.79176F));
        VIDEO_COORDINATE.put("00075FA2FE4800", new PointF(113.76629F, 34.79176F));
        VIDEO_COORDINATE.put("00075FA7284800", new PointF(113.76773F, 34.79231F));
        VIDEO_COORDINATE.put("00075FA2FB7500", new PointF(113.767426F, 34.79073F));
        VIDEO_COORDINATE.put("00075FA2FCD100", new PointF(113.76603F, 34.792297F));
        VIDEO_COORDINATE.put("00075FA2FCAF00", new PointF(113.76777F, 34.7915F));
        VIDEO_COORDINATE.put("00075FA2FBD900", new PointF(113.767815F, 34.791115F));
        VIDEO_COORDINATE.put("00075FA2FB8700", new PointF(113.76752F, 34.791992F));
        VIDEO_COORDINATE.put("00075FA2FE4700", new PointF(113.76777F, 34.791824F));
        VIDEO_COORDINATE.put("00075FA2FB9B00", new PointF(113.765594F, 34.791122F));
        VIDEO_COORDINATE.put("00075FA2FD4C00", new PointF(113.765594F, 34.791122F));
        VIDEO_COORDINATE.put("00075FA7285300", new PointF(113.76569F, 34.791653F));
        VIDEO_COORDINATE.put("00075FA2FE7100", new PointF(113.76572F, 34.79192F));
        VIDEO_COORDINATE.put("00075FA7285500", new PointF(113.7655F, 34.791573F));
        VIDEO_COORDINATE.put("00075FA6FB1D00", new PointF(113.76777F, 34.791824F));
        VIDEO_COORDINATE.put("00075FA7323A00", new PointF(113.76541F, 34.792183F));
        VIDEO_COORDINATE.put("00075FA2FE4500", new PointF(113.76502F, 34.791527F));
        VIDEO_COORDINATE.put("00075FA7287600", new PointF(113.76569F, 34.791653F));
        VIDEO_COORDINATE.put("00075FA2FD2500", new PointF(113.76533F, 34.790962F));
        VIDEO_COORDINATE.put("00075FA2FB6F00", new PointF(113.76533F, 34.790962F));
        VIDEO_COORDINATE.put("00075FA2FD2400", new PointF(113.76541F, 34.792183F));
        VIDEO_COORDINATE.put("00075FA728D800", new PointF(113.76563F, 34.792194F));
        VIDEO_COORDINATE.put("00075FA2FD0200", new PointF(113.766014F, 34.79245F));
        VIDEO_COORDINATE.put("00075FA2FD4D00", new PointF(113.764885F, 34.79134F));
        VIDEO_COORDINATE.put("00075FA2FD1400", new PointF(113.76685F, 34.79267F));
        VIDEO_COORDINATE.put("00075FA2FD1100", new PointF(113.76643F, 34.79214F));
        VIDEO_COORDINATE.put("00075FA6BCFE00", new PointF(113.76703F, 34.792683F));
        VIDEO_COORDINATE.put("00075FA6B29300", new PointF(113.76703F, 34.792683F));
        VIDEO_COORDINATE.put("00075FA6B2E400", new PointF(113.76754F, 34.79313F));
        VIDEO_COORDINATE.put("00075FA6B46C00", new PointF(113.765785F, 34.792313F));
        VIDEO_COORDINATE.put("00075FA6B47900", new PointF(113.765785F, 34.792313F));
        VIDEO_COORDINATE.put("00075FAD0FD400", new PointF(113.7664F, 34.791534F));
        VIDEO_COORDINATE.put("00075FAE1E9800", new PointF(113.7664F, 34.791534F));
        VIDEO_COORDINATE.put("00075FAC3E5C00", new PointF(113.76551F, 34.79124F));
        VIDEO_COORDINATE.put("00075FAE1F2500", new PointF(113.768F, 34.790398F));
        VIDEO_COORDINATE.put("00075FA73CD200", new PointF(113.76729F, 34.79316F));
        VIDEO_COORDINATE.put("00075FA6B3F500", new PointF(113.77895F, 34.798016F));

        VIDEO_COORDINATE.put("48EA63CEDFA800", new PointF(113.72166F, 34.80481F));
        VIDEO_COORDINATE.put("48EA63CEDF7F00", new PointF(113.72166F, 34.80481F));
        VIDEO_COORDINATE.put("48EA63CEDFBE00", new PointF(113.719734F, 34.80109F));
        VIDEO_COORDINATE.put("48EA63CEDF5E00", new PointF(113.719696F, 34.80109F));
        VIDEO_COORDINATE.put("48EA63CA12D200", new PointF(113.72166F, 34.80481F));
        VIDEO_COORDINATE.put("48EA63CEDFA300", new PointF(113.72166F, 34.80481F));
        VIDEO_COORDINATE.put("48EA63CEDF6F00", new PointF(113.72166F, 34.80481F));
        VIDEO_COORDINATE.put("48EA63CEDF9000", new PointF(113.71121F, 34.809f));
        VIDEO_COORDINATE.put("48EA63CED53C00", new PointF(113.71598F, 34.80791F));
        VIDEO_COORDINATE.put("48EA63CEDF6A00", new PointF(113.71598F, 34.80791F));
        VIDEO_COORDINATE.put("48EA63CEDF6200", new PointF(113.71598F, 34.80791F));
        VIDEO_COORDINATE.put("48EA63CF410E00", new PointF(113.724846F, 34.802254F));
        VIDEO_COORDINATE.put("48EA63CF411000", new PointF(113.71598F, 34.80791F));
        VIDEO_COORDINATE.put("6CF17E018BE700", new PointF(113.753365F, 34.80261F));
        VIDEO_COORDINATE.put("6CF17E018C0600", new PointF(113.7561F, 34.801323F));
        VIDEO_COORDINATE.put("48EA63F5D8FB00", new PointF(113.75381F, 34.801514F));
        VIDEO_COORDINATE.put("6CF17E018BEA00", new PointF(113.754196F, 34.80138F));
        VIDEO_COORDINATE.put("6CF17E0791B100", new PointF(113.75606F, 34.800957F));
        VIDEO_COORDINATE.put("6CF17E0808A100", new PointF(113.756676F, 34.800747F));
        VIDEO_COORDINATE.put("48EA63F5D8F400", new PointF(113.754684F, 34.80041F));
        VIDEO_COORDINATE.put("6CF17E08083300", new PointF(113.75493F, 34.800793F));
        VIDEO_COORDINATE.put("6CF17E08085E00", new PointF(113.75473F, 34.800762F));
        VIDEO_COORDINATE.put("6CF17E0791A100", new PointF(113.75474F, 34.800636F));
        VIDEO_COORDINATE.put("6CF17E018BF200", new PointF(113.75474F, 34.800636F));

        VIDEO_COORDINATE.put("48EA63F5D8EA00", new PointF(113.75528F, 34.800472F));
        VIDEO_COORDINATE.put("48EA63F5D8F200", new PointF(113.75573F, 34.80045F));
        VIDEO_COORDINATE.put("6CF17E018C0400", new PointF(113.75638F, 34.799976F));
        VIDEO_COORDINATE.put("6CF17E018C0C00", new PointF(113.755745F, 34.800022F));
        VIDEO_COORDINATE.put("6CF17E08084000", new PointF(113.75357F, 34.799854F));
        VIDEO_COORDINATE.put("6CF17E08083700", new PointF(113.75357F, 34.799854F));
    }

    /**
     * Private so the only instance is the one the Singleton enum creates.
     */
    private BandServiceModel() {
        mApi = EstateApiManager.getInstance().getApplicationApi();
        // The API host gets ":18997" appended with no scheme or path change, so every path below
        // starts with "/v2/bracelet-service/".
        mCustomerUrl = ServicePageDelegate.getServicePageConfig().getApiHost().concat(":18997");
    }

    /**
     * Enum holder: the JVM builds INSTANCE, and so runs the constructor, on the first
     * getInstance() call, and class initialisation makes that creation happen exactly once across
     * threads.
     */
    private enum Singleton {
        INSTANCE;
        private final BandServiceModel sInstance;

        Singleton() {
            sInstance = new BandServiceModel();
        }
    }

    public static BandServiceModel getInstance() {
        return Singleton.INSTANCE.sInstance;
    }

    /**
     * True only for a non-null, non-empty name of at most 10 chars as counted by String.length()
     * (UTF-16 units); "abcdefghij" passes, "abcdefghijk" (11) fails. The update and bind calls
     * below do not call this themselves, so callers must check first.
     */
    public boolean isValidBandName(String bandName) {
        return !TextUtils.isEmpty(bandName) && bandName.length() <= 10;
    }

    /**
     * Sends the new name for the band with the given IMEI on behalf of user uid; on success the
     * callback receives the name that was sent, not a value from the server.
     */
    public void updateBandName(String uid, String bandImei, String bandName, OnResponseCallback<String> callback) {
        RequestBandUpdateBandName requestBandUpdateBandName = new RequestBandUpdateBandName();
        requestBandUpdateBandName.userId = uid;
        requestBandUpdateBandName.name = bandName;
        requestBandUpdateBandName.bandImei = bandImei;
        // Issues a PUT to the bind path, the same path addBind posts to; the HTTP method is what
        // separates rename from bind here.
        EstateApiRepository.getInstance().putBandUpdateBandName(mCustomerUrl + "/v2/bracelet-service/bracelet/bind", requestBandUpdateBandName).subscribe(new DefaultApiObserver<ResponseBandUpdateBandName>() {
            @Override
            public void onSuccess(ResponseBandUpdateBandName data) {
                // The response counts as failed only when neither status nor state is 200, so a
                // reply with either field at 200 succeeds; e.g. status 0 and state 200 calls
                // onSuccess.
                if (data.status != 200 && data.state != 200) {
                    callback.onFailed(data.code, data.msg);
                } else {
                    callback.onSuccess(bandName);
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                // Transport or parse failures land here through DefaultApiObserver and reuse the
                // Error's code and message, so the caller sees one failure path for both kinds.
                callback.onFailed(error.code, error.msg);
            }
        });
    }

    /**
     * Binds the band to the user under the current house's project; callers get the literal
     * "success" rather than any data from the response.
     */
    public void addBind(String uid, String bandImei, String name, OnResponseCallback<String> callback) {
        RequestBandAddBand requestBandAddBand = new RequestBandAddBand();
        requestBandAddBand.userId = uid;
        requestBandAddBand.bandImei = bandImei;
        requestBandAddBand.name = name;
        // Project is read from the current house at call time, so switching house before this call
        // changes which project the band joins.
        requestBandAddBand.projectId = HouseBean.getCurrentHouseBean().getProjectId();
        EstateApiRepository.getInstance().postBandAddBand(mCustomerUrl + "/v2/bracelet-service/bracelet/bind", requestBandAddBand).subscribe(new DefaultApiObserver<ResponseBandAddBand>() {
            @Override
            public void onSuccess(ResponseBandAddBand data) {
                if (data.status != 200 && data.state != 200) {
                    callback.onFailed(data.code, data.msg);
                } else {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                callback.onFailed(error.code, error.msg);
            }
        });
    }

    /**
     * Unbinds by band id; the id goes into the URL path, so nothing is sent in a body.
     */
    public void removeBand(String bandId, OnResponseCallback<String> callback) {
        // The method call binds tighter than +, so replace runs on the path literal before the
        // host is prefixed; bandId "42" yields the host plus
        // "/v2/bracelet-service/bracelet/bind/42". A null bandId makes String.replace throw before
        // any request is made.
        String formattedUrl = mCustomerUrl + "/v2/bracelet-service/bracelet/bind/{bracelet_id}".replace("{bracelet_id}", bandId);
        EstateApiRepository.getInstance().deleteBandRemoveBand(formattedUrl).subscribe(new DefaultApiObserver<ResponseBandRemoveBand>() {
            @Override
            public void onSuccess(ResponseBandRemoveBand data) {
                if (data.status != 200 && data.state != 200) {
                    callback.onFailed(data.code, data.msg);
                } else {
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                callback.onFailed(error.code, error.msg);
            }
        });
    }

    /**
     * Creates a fence of the given type and flag for a list of band IMEIs at once; the list is
     * stored in the request's bandImei field as given.
     */
    public void addGeoFence(String uid, List<String> braceletId, int type, int flag, GeoFenceData data, OnResponseCallback<String> callback) {
        RequestBandAddGeoFence requestBandAddGeoFence = new RequestBandAddGeoFence();
        requestBandAddGeoFence.bandImei = braceletId;
        requestBandAddGeoFence.userId = uid;
        requestBandAddGeoFence.flag = flag;
        requestBandAddGeoFence.type = type;
        requestBandAddGeoFence.data = data;
        EstateApiRepository.getInstance().postBandAddGeoFence(mCustomerUrl + "/v2/bracelet-service/bracelet/fence", requestBandAddGeoFence)
                .subscribe(new DefaultApiObserver<ResponseBandAddGeoFence>() {
                    @Override
                    public void onSuccess(ResponseBandAddGeoFence data) {
                        // Unlike the bind calls, the fence, switch and alarm-read calls test only
                        // status, so a reply with status other than 200 fails even when state is
                        // 200.
                        if (data.status != 200) {
                            callback.onFailed(data.code, data.msg);
                        } else {
                            callback.onSuccess("success");
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    /**
     * Caller builds the whole removal request; this only posts it to the fence config path and
     * maps status 200 to "success".
     */
    public void removeGeoFence(RequestBandRemoveGeoFence requestBandRemoveGeoFence, OnResponseCallback<String> callback) {
        EstateApiRepository.getInstance().postBandRemoveGeoFence(mCustomerUrl + "/v2/bracelet-service/bracelet/fence/config", requestBandRemoveGeoFence)
                .subscribe(new DefaultApiObserver<ResponseBandRemoveGeoFence>() {
                    @Override
                    public void onSuccess(ResponseBandRemoveGeoFence data) {
                        if (data.status != 200) {
                            callback.onFailed(data.code, data.msg);
                        } else {
                            callback.onSuccess("success");
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    /**
     * Uses the same fence config path as removeGeoFence, but with PUT instead of POST, to change a
     * fence's on/off setting.
     */
    public void switchGeoFence(RequestBandSwitchGeoFence switchGeoFence, OnResponseCallback<String> callback) {
        EstateApiRepository.getInstance().putBandSwitchGeoFence(mCustomerUrl + "/v2/bracelet-service/bracelet/fence/config", switchGeoFence)
                .subscribe(new DefaultApiObserver<ResponseBandSwitchGeoFence>() {
                    @Override
                    public void onSuccess(ResponseBandSwitchGeoFence data) {
                        if (data.status != 200) {
                            callback.onFailed(data.code, data.msg);
                        } else {
                            callback.onSuccess("success");
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    /**
     * Lists the user's bands for the current house only; the subscription is stored so dispose()
     * can cancel it.
     */
    public void getBandList(String uid, OnResponseCallback<List<BandData>> callback) {
        // subscribeOn(io) moves the request and the flatMap/filter/toList work onto the IO pool;
        // observeOn(mainThread) then hands the final list to the callback on the UI thread.
        mDisposable = EstateApiRepository.getInstance().
                getBandGetBandList(mCustomerUrl + "/v2/bracelet-service/bracelet/infos", uid).subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBandGetBandList, ObservableSource<BandData>>() {
                    @Override
                    public ObservableSource<BandData> apply(ResponseBandGetBandList responseBandGetBandList) throws Exception {
                        // Splits the response into single BandData items; a null data list makes
                        // fromIterable throw, which fails the stream and reaches the error
                        // consumer instead of onSuccess.
                        return Observable.fromIterable(responseBandGetBandList.data);
                    }
                })
                .filter(new Predicate<BandData>() {
                    @Override
                    public boolean test(BandData bandData) throws Exception {
                        // The current house's project id is read again for every item, on the IO
                        // thread. TextUtils.equals treats two nulls as equal, so bands without a
                        // project pass when the house has no project id either.
                        return TextUtils.equals(bandData.projectId, HouseBean.getCurrentHouseBean().getProjectId());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BandData>>() {
                    @Override
                    public void accept(List<BandData> bandDataList) throws Exception {
                        // toList emits exactly once, so with no matching bands the callback still
                        // gets an empty list rather than nothing.
                        callback.onSuccess(bandDataList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request, the flatMap or the filter all arrive here and
                        // are turned into code and description by ApiErrorHandler, since there is
                        // no DefaultApiObserver in this chain.
                        Error error = ApiErrorHandler.parseError(throwable);
                        callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                    }
                });
    }

    /**
     * Fetches details of one band for the user; the response's status fields are not checked, so
     * any reply that reaches onSuccess passes its data field on as is, even if null.
     */
    public void getTargetBandInfo(String uid, String bandId, OnResponseCallback<TargetBandInfo> callback) {
        RequestBandGetTargetBandInfo requestBandGetTargetBandInfo = new RequestBandGetTargetBandInfo(uid, bandId);
        EstateApiRepository.getInstance().getBandGetTargetBandInfo(mCustomerUrl + "/v2/bracelet-service/bracelet/info", requestBandGetTargetBandInfo)
                .subscribe(new DefaultApiObserver<ResponseBandGetTargetBandInfo>() {
                    @Override
                    public void onSuccess(ResponseBandGetTargetBandInfo data) {
                        callback.onSuccess(data.data);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    /**
     * Same pipeline as getBandList applied to alarms: POST the caller's request, flatten, keep
     * alarms of the current house's project, collect and deliver on the main thread. It shares
     * mDisposable with getBandList, so whichever started last is the one dispose() cancels.
     */
    public void getBandAlarmList(RequestBandGetBandAlarmList requestBandGetBandAlarmList, OnResponseCallback<List<BandAlarmData>> callback) {
        mDisposable = EstateApiRepository.getInstance().
                postBandGetBandAlarmList(mCustomerUrl + "/v2/bracelet-service/bracelet/alerts", requestBandGetBandAlarmList).subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseBandGetBandAlarmList, ObservableSource<BandAlarmData>>() {
                    @Override
                    public ObservableSource<BandAlarmData> apply(ResponseBandGetBandAlarmList responseBandGetBandAlarmList) throws Exception {
                        return Observable.fromIterable(responseBandGetBandAlarmList.data);
                    }
                })
                .filter(new Predicate<BandAlarmData>() {
                    @Override
                    public boolean test(BandAlarmData bandAlarmData) throws Exception {
                        // As with bands, the project id is re-read per alarm, so a house switch
                        // mid-stream can split one result between two projects.
                        return TextUtils.equals(bandAlarmData.projectId, HouseBean.getCurrentHouseBean().getProjectId());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BandAlarmData>>() {
                    @Override
                    public void accept(List<BandAlarmData> bandDataList) throws Exception {
                        callback.onSuccess(bandDataList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Error error = ApiErrorHandler.parseError(throwable);
                        callback.onFailed(error.getErrorCode(), error.getErrorDescStr());
                    }
                });
    }

    /**
     * Marks alarms read by PUT to the same alerts path that getBandAlarmList posts to; success
     * depends only on status being 200.
     */
    public void setBandAlarmRead(RequestBandSetBandAlarmRead requestBandSetBandAlarmRead, OnResponseCallback<String> callback) {
        EstateApiRepository.getInstance().putBandSetBandAlarmRead(mCustomerUrl + "/v2/bracelet-service/bracelet/alerts", requestBandSetBandAlarmRead)
                .subscribe(new DefaultApiObserver<ResponseBandSetBandAlarmRead>() {
                    @Override
                    public void onSuccess(ResponseBandSetBandAlarmRead data) {
                        if (data.status != 200) {
                            callback.onFailed(data.code, data.msg);
                        } else {
                            callback.onSuccess("success");
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    /**
     * Needs an exchanged platform token before the monitor request can be sent, so the auth call
     * runs first and the monitor request is chained onto its result with flatMap.
     */
    public void getMonitorList(RequestBandGetBandMonitorList requestBandGetBandMonitorList, final OnResponseCallback<List<BandMonitor>> callback) {
        // Unlike the band and alarm lists, the project id is captured once here, before the auth
        // round trip, and that same value is sent with the request.
        final String projectId = HouseBean.getCurrentHouseBean().getProjectId();
        UserInfoModel.getInstance().createPlatformExchangeAuthorizedObservable()
                .flatMap(new Function<ResponsePlatformExchangeAuth, ObservableSource<ResponseBandGetBandMonitorList>>() {
                    @Override
                    public ObservableSource<ResponseBandGetBandMonitorList> apply(ResponsePlatformExchangeAuth authorized) throws Exception {
                        String accessToken = authorized.accessToken;
                        // The exchanged token is saved under "changedAccessToken" and the
                        // original-token flag is switched on before the monitor request, so both
                        // are set even if that request then fails.
                        SharedPreferencesUtil.keepShared("changedAccessToken", accessToken);
                        XLinkApiConfig.getInstance().setAllowUsingOriginalToken(true);
                        // The token and project id are passed directly to the repository call
                        // instead of going into a URL built from mCustomerUrl.
                        return EstateApiRepository.getInstance().postBandGetBandMonitorList(accessToken, projectId, requestBandGetBandMonitorList);
                    }
                })
                .map(new Function<ResponseBandGetBandMonitorList, List<BandMonitor>>() {
                    @Override
                    public List<BandMonitor> apply(ResponseBandGetBandMonitorList responseBandGetBandMonitorList) throws Exception {
                        // A missing data object or missing list yields an empty, immutable list,
                        // so the callback never receives null from this step.
                        if (responseBandGetBandMonitorList.data == null || responseBandGetBandMonitorList.data.list == null) {
                            return Collections.emptyList();
                        } else {
                            for (BandMonitor bandMonitor : responseBandGetBandMonitorList.data.list) {
                                // Any monitor missing either latitude or longitude gets both
                                // replaced from the table; monitors whose MAC is not in the table
                                // keep their nulls.
                                if (bandMonitor.lat == null || bandMonitor.lon == null) {
                                    // Lookup is an exact, case-sensitive match on the mac string
                                    // as the server sent it.
                                    PointF coordinate = VIDEO_COORDINATE.get(bandMonitor.mac);
                                    if (coordinate != null) {
                                        // The table stores latitude in y and longitude in x; the
                                        // float values are widened to double, so they carry only
                                        // float precision.
                                        bandMonitor.lat = Double.valueOf(coordinate.y);
                                        bandMonitor.lon = Double.valueOf(coordinate.x);
                                    }
                                }
                            }
                            // The same list from the response is returned with its monitors
                            // changed in place, so no copy is made and the order is kept.
                            return responseBandGetBandMonitorList.data.list;
                        }
                    }
                }).compose(RxSchedulers.<List<BandMonitor>>applySchedulers())
                .subscribe(new DefaultApiObserver<List<BandMonitor>>() {
                    @Override
                    public void onSuccess(List<BandMonitor> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        callback.onFailed(error.code, error.msg);
                    }
                });
    }

    /**
     * Cancels only the subscription held in mDisposable; once it is disposed, that list request's
     * callback is not called. It is safe to call before any list request, and calling it twice has
     * no further effect.
     */
    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
