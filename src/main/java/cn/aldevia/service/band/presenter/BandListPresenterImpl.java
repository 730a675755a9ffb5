/*
 * Drives the band list screen. It fetches the user's bands once or on a 60-second timer, renames
 * and unbinds bands, reads an alarm count, and creates, enables, disables or removes geographic
 * fences. Every request goes through BandServiceModel.getInstance() with a callback that forwards
 * success or failure to the view only while getView() is non-null. Polling state lives in
 * mDisposable: getBandList with polling on starts it, and stopBandListAutoRefresh, onDestroy or a
 * tick without a token end it. Fence points drawn on the map are converted from Mercator metres to
 * latitude and longitude before upload.
 */
package cn.aldevia.service.band.presenter;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.bandapi.BandAlarmData;
import cn.aldevia.estate.api.models.bandapi.BandData;
import cn.aldevia.estate.api.models.bandapi.GeoFenceData;
import cn.aldevia.estate.api.models.bandapi.GeoFencePoint;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandGetBandAlarmList;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandRemoveGeoFence;
import cn.aldevia.estate.api.models.bandapi.request.RequestBandSwitchGeoFence;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.model.BandServiceModel;

import com.norbetor.android.map.geometry.FMMapCoord;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BandListPresenterImpl extends BasePresenter<BandServiceContract.BandListView> implements BandServiceContract.BandListPresenter {

    //不间断每60秒刷新一次
    private static final int DELAY = 0;
    /**
     * Together with DELAY this sets the timer: the first tick comes after DELAY (0) seconds, then
     * one every PERIOD seconds.
     */
    private static final int PERIOD = 60;

    /**
     * Subscription of the polling timer; null whenever no polling runs.
     */
    private Disposable mDisposable;

    public BandListPresenterImpl(BandServiceContract.BandListView view) {
        super(view);
    }

    @Override
    public void switchGeoFenceState(final boolean isOpen, String userId, List<String> bindIds) {
        RequestBandSwitchGeoFence requestBandSwitchGeoFence = new RequestBandSwitchGeoFence();
        requestBandSwitchGeoFence.bandImei = bindIds;
        requestBandSwitchGeoFence.userId = userId;
        // isOpen maps to flag 1 for enable and 0 for disable, and the same isOpen is echoed back
        // to the view in both outcomes.
        requestBandSwitchGeoFence.flag = isOpen ? 1 : 0;
        BandServiceModel.getInstance().switchGeoFence(requestBandSwitchGeoFence, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().switchGeoFenceStateResult(true, isOpen, null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().switchGeoFenceStateResult(false, isOpen, errorMsg);
                }
            }
        });
    }

    @Override
    public void setGeoFence(List<FMMapCoord> coordList, final String userId, final List<String> bindIds) {
        GeoFenceData geoFenceData = new GeoFenceData();
        List<GeoFencePoint> geoFencePoints = new ArrayList<>();
        // Each map coordinate becomes one fence point in the same order, so the uploaded polygon
        // keeps its drawing order.
        for (FMMapCoord fmMapCoord : coordList) {
            // Norbetor coordinates are Web Mercator metres and are converted to longitude and
            // latitude before upload.
            GeoFencePoint geoFencePoint = mercator2lonlat(fmMapCoord.x, fmMapCoord.y);
            geoFencePoints.add(geoFencePoint);
        }
        geoFenceData.point = geoFencePoints;
        BandServiceModel.getInstance().addGeoFence(userId, bindIds, 1,
                1, geoFenceData, new OnResponseCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (getView() != null) {
                            getView().setGeoFenceResult(true, null);
                        }

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (getView() != null) {
                            // A fence that already exists, seen either as error code -11 or as the
                            // server's fence-exists message text, is not reported as a failure.
                            // Instead the fence is switched on through switchGeoFenceState, so the
                            // view then gets switchGeoFenceStateResult rather than
                            // setGeoFenceResult.
                            if (errorCode == -11 || errorMsg.contains("已存在电子围栏")) {
                                switchGeoFenceState(true, userId, bindIds);
                            } else
                                getView().setGeoFenceResult(false, errorMsg);
                        }
                    }
                });
    }

    @Override
    public void setBandName(String imei, final String name) {
        String userId = XLinkAgent.getInstance().getUserManager().getUserId();
        final String finalImei = imei;
        final String finalName = name;
        BandServiceModel.getInstance().updateBandName(userId, imei, name, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().setBandNameResult(true, finalImei, finalName, 0, null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // On failure the imei and name are passed as null, so the view gets only the
                    // error code and message.
                    getView().setBandNameResult(false, null, null, errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void unbindBand(String bandId) {
        BandServiceModel.getInstance().removeBand(bandId, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().unboundBandResult(true, 0, null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().unboundBandResult(false, errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void removeGeoFence(final String userId, final List<String> bandImei) {
        RequestBandRemoveGeoFence requestBandRemoveGeoFence = new RequestBandRemoveGeoFence();
        requestBandRemoveGeoFence.flag = 0;
        requestBandRemoveGeoFence.userId = userId;
        requestBandRemoveGeoFence.bandImei = bandImei;
        BandServiceModel.getInstance().removeGeoFence(requestBandRemoveGeoFence, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().removeGeoFenceResult(true, null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // A failure whose message contains the server's removal-failed text is
                    // reported to the view as a successful removal, the same as onSuccess; any
                    // other failure is passed on with its message.
                    if (errorMsg.contains("解除围栏失败")) {
                        getView().removeGeoFenceResult(true, null);
                    } else
                        getView().removeGeoFenceResult(false, errorMsg);
                }
            }
        });
    }

    @Override
    public void getBandAlarmUnreadCount(String userId) {
        RequestBandGetBandAlarmList request = new RequestBandGetBandAlarmList();
        // Asks for one record of type 1 from offset 0. The reported count is the size of the
        // returned list, and any failure reports 0.
        request.limit = 1;
        request.offset = 0;
        request.type = 1;
        request.userId = userId;
        BandServiceModel.getInstance().getBandAlarmList(request, new OnResponseCallback<List<BandAlarmData>>() {
            @Override
            public void onSuccess(List<BandAlarmData> result) {
                int count = result != null ? result.size() : 0;
                if (getView() != null) {
                    getView().getBandAlarmUnreadCountResult(count);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().getBandAlarmUnreadCountResult(0);
                }
            }
        });
    }

    @Override
    public void getBandList(final String userId, String token, final boolean pollingListState) {
        // 开启轮训
        if (pollingListState) {
            // Before a new timer starts, the model is disposed and any previous timer is stopped,
            // so repeated calls leave at most one polling subscription.
            BandServiceModel.getInstance().dispose();
            stopBandListAutoRefresh();

            // With DELAY 0 and PERIOD 60 the first tick fires at once, then one every 60 seconds,
            // and each tick reloads the list through getBandDeviceList.
            mDisposable = Observable.interval(DELAY, PERIOD, TimeUnit.SECONDS)
                    .doOnNext(aLong -> LogUtil.d(aLong + ""))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(aLong -> {
                        // When the user's token is empty, the tick stops polling and clears the
                        // field. A later getBandList call with polling on is needed to restart it.
                        if (!StringUtil.isEmpty(XLinkAgent.getInstance().getUserManager().getToken())) {
                            getBandDeviceList(userId);
                        } else {
                            if (mDisposable != null) {
                                mDisposable.dispose();
                                mDisposable = null;
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            // Errors from the timer pipeline are turned into a code and message by
                            // ApiErrorHandler and shown like a failed list load. In RxJava an
                            // error ends the subscription, so polling stops too.
                            cn.aldevia.api.model.common.Error error = ApiErrorHandler.parseError(throwable);
                            getView().onShowBandListFail(error.code, error.msg);
                        }
                    });
        } else {
            // Without polling the list is fetched once, and a timer that is already running keeps
            // going.
            getBandDeviceList(userId);
        }
    }

    /**
     * Single list request shared by the one-off and polling paths; results go to showBandList and
     * failures to onShowBandListFail.
     */
    private void getBandDeviceList(String userId) {
        BandServiceModel.getInstance().getBandList(userId, new OnResponseCallback<List<BandData>>() {
            @Override
            public void onSuccess(List<BandData> result) {
                if (getView() != null) {
                    getView().showBandList(result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().onShowBandListFail(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void stopBandListAutoRefresh() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Can be called repeatedly: the field is cleared even when it was already null.
        mDisposable = null;
    }

    @Override
    public void onDestroy() {
        BandServiceModel.getInstance().dispose();
        stopBandListAutoRefresh();
    }

    private GeoFencePoint mercator2lonlat(double mercatorX, double mercatorY) {
        // Both axes are scaled so that 20037508.34 metres, the half-width of the Web Mercator
        // plane, maps to 180 degrees; the scaled x is the longitude as it stands.
        double x = mercatorX / 20037508.34 * 180;
        double y = mercatorY / 20037508.34 * 180;
        // The scaled y becomes latitude through the inverse Mercator formula. For example, y = 0
        // gives exp(0) = 1 and atan(1) = π/4, and 2·π/4 − π/2 = 0, so latitude 0.
        y = 180 / Math.PI * (2 * Math.atan(Math.exp(y * Math.PI / 180)) - Math.PI / 2);
        GeoFencePoint geoFencePoint = new GeoFencePoint();
        geoFencePoint.lat = y;
        geoFencePoint.lng = x;
        return geoFencePoint;
    }
}
