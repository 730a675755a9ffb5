/*
 * Drives video playback for a VideoPlayContract.View. getPlayPath asks MonitorModel for the stream
 * address. On success it starts a repeating keep-alive timer and hands the RTMP URL to the view.
 * The timer sends a "stream_touch" request every 15 seconds until onDestroy disposes it.
 * mDestroyed and mDisposable are the state shared between the reply callback, the timer and
 * onDestroy.
 */
package cn.aldevia.service.monitor.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.monitorapi.MonitorVideo;
import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.service.monitor.contract.VideoPlayContract;
import cn.aldevia.service.monitor.model.MonitorModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VideoPlayPresenterImpl extends BasePresenter<VideoPlayContract.View> implements VideoPlayContract.Presenter {

    /**
     * Seconds before the first keep-alive request and between later ones.
     */
    private static final int INTERVAL_TIME = 15;
    /**
     * Holds the one running keep-alive timer, so it can be replaced or stopped.
     */
    private Disposable mDisposable;
    /**
     * Set only by onDestroy, so a play-path reply that arrives after destruction does not start a
     * new timer that nothing would dispose.
     */
    private boolean mDestroyed;

    public VideoPlayPresenterImpl(VideoPlayContract.View view) {
        super(view);
    }

    @Override
    public void getPlayPath(final int deviceId, final String token, final String prjoectId, final boolean needUserOtherToken) {
        // When the caller needs a token other than the default one, the API config is told to
        // allow the original token. This happens before the request is sent and again after it
        // succeeds.
        if (needUserOtherToken) {
            XLinkApiConfig.getInstance().setAllowUsingOriginalToken(true);
        }
        MonitorModel.getInstance().getVideoUrl(token, prjoectId, deviceId, new OnResponseCallback<MonitorVideo>() {
            @Override
            public void onSuccess(MonitorVideo data) {
                String mUrl = data.rtmpUrl;
                // The keep-alive timer starts only while the presenter is not destroyed; onDestroy stops it.
                if (!mDestroyed) {
                    keepPlayAlive(deviceId, token, prjoectId);
                }
                if (needUserOtherToken){
                    XLinkApiConfig.getInstance().setAllowUsingOriginalToken(true);
                }
                // The URL is read from rtmpUrl, so other address formats in MonitorVideo are not
                // used here.
                if (isViewValid()) {
                    getView().startPlay(mUrl);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    // Periodically touches the stream so the server keeps it open while playing.
    private void keepPlayAlive(final int deviceId, final String token, final String projectId) {
        // getPlayPath runs on every resume and every reload, so any previous timer is disposed
        // first to keep only one keep-alive loop running.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Emits 0, 1, 2, … every 15 seconds, starting 15 seconds after subscription. The count is
        // only logged, and the schedulers transform decides which threads the work runs on.
        mDisposable = Observable.interval(INTERVAL_TIME, INTERVAL_TIME, TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    LogUtil.d("第" + aLong + "次轮询");
                }).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A successful touch is ignored. A failed one is shown as a tip but does
                        // not stop the timer, so later ticks keep trying.
                        MonitorModel.getInstance().keepVideoAlive(token, projectId, deviceId, new OnResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data) {

                            }

                            @Override
                            public void onFailed(int code, String message) {
                                if (getView() != null) {
                                    getView().hideLoading();
                                    getView().showTipMsg(message);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The flag is set before disposing, so a reply still in flight cannot restart the timer.
        mDestroyed = true;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
