/*
 * Base activity for playing a monitor's live video. Subclasses supply the actual player through
 * the abstract hooks. initView reads the project id, device id and source from the intent built by
 * buildIntent and picks the access token by source, then creates the presenter. Each onResume and
 * each reload click requests a fresh play path, and the presenter calls back startPlay with the
 * URL. onStop pauses playback. onDestroy cancels the reload countdown, releases the player and
 * stops the presenter's keep-alive.
 */
package cn.aldevia.service.monitor.view;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.service.monitor.contract.VideoPlayContract;
import cn.aldevia.service.monitor.presenter.VideoPlayPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class AbsPlayVideoActivity extends BaseActivity implements VideoPlayContract.View {

    /**
     * Values for the "KEY_FROM_RESOURCE" extra. Only FROM_RES_BAND_MONITOR changes behaviour: it
     * selects the token stored under "changedAccessToken". Any other value uses the SDK user's
     * token.
     */
    public static final int FROM_RES_BAND_MONITOR = 1;
    public static final int FROM_RES_PUBLIC_MONITOR = 2;
    private String mToken;
    private VideoPlayContract.Presenter mPlayPresenter;
    private String mProjectId;
    private int mDeviceId;
    private boolean mIsSpecialToken;
    private Disposable mDisposable;
    private TextView mTvReloadView;

    public static Intent buildIntent(Context context, String projectId, int deviceId, int from, Class<? extends AbsPlayVideoActivity> activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("KEY_PROJECT_ID", projectId);
        intent.putExtra("KEY_DEVICE_ID", deviceId);
        intent.putExtra("KEY_FROM_RESOURCE", from);
        return intent;
    }

    /**
     * With bMute true, transient audio focus is requested on the music stream, which asks other
     * apps to pause their audio. With false, that focus is abandoned. Returns true only when the
     * AudioManager reports the request as granted.
     */
    public static boolean muteAudioFocus(Context context, boolean bMute)
    {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean result = false;
        if(bMute){
            result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }else{
            result = am.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return result;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is used; the video presenter is created in initView instead.
        return null;
    }

    @Override
    public void initView() {
        // Without an intent, the presenter is never created, so onResume skips loading entirely.
        if (getIntent() == null) {
            return;
        }

        int fromResource = getIntent().getIntExtra("KEY_FROM_RESOURCE", 0);
        mProjectId = getIntent().getStringExtra("KEY_PROJECT_ID");
        mDeviceId = getIntent().getIntExtra("KEY_DEVICE_ID", 0);
        if (fromResource == FROM_RES_BAND_MONITOR) {
            mToken = SharedPreferencesUtil.queryValue("changedAccessToken");
            mIsSpecialToken = true;
        } else {
            mToken = XLinkSDK.getUserManager().getAccessToken();
            mIsSpecialToken = false;
        }

        initMediaPlayer();
        mTvReloadView = getReloadView();
        if (mTvReloadView != null) {
            // The listener reads mPlayPresenter at click time, which is after the assignment at
            // the end of initView.
            mTvReloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    mPlayPresenter.getPlayPath(mDeviceId, mToken, mProjectId, mIsSpecialToken);
                    countDownReload();
                }
            });
        }

        mPlayPresenter = new VideoPlayPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including returning from the background, requests a new play path and
        // restarts the reload countdown.
        if (mPlayPresenter != null) {
            showLoading();
            mPlayPresenter.getPlayPath(mDeviceId, mToken, mProjectId, mIsSpecialToken);
            countDownReload();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayVideo();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the player is released, then the presenter stops its
        // keep-alive timer.
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        releaseMediaPlayer();
        if (mPlayPresenter != null) {
            mPlayPresenter.onDestroy();
        }
    }

    @Override
    public void startPlay(String url) {
        hideLoading();
        playVideo(url);
    }

    protected abstract void playVideo(String url);

    protected abstract void stopPlayVideo();

    protected abstract void releaseMediaPlayer();

    protected abstract void initMediaPlayer();

    protected abstract TextView getReloadView();

    // Disables the reload button and shows a 10 second countdown before it can be used again.
    private void countDownReload() {
        // Only one countdown runs at a time, so a new one cancels the previous subscription first.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // When the subclass provides no reload view, no countdown runs and nothing is disabled.
        if (mTvReloadView != null){
            mTvReloadView.setEnabled(false);
            // Emits 1 through 10: the first value immediately, then one per second, so the last
            // value arrives after about nine seconds. The text shows 1 + 10 − value, counting down
            // from 10 to 1.
            Observable.intervalRange(1, 10, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is stored here so a later countdown or onDestroy
                            // can cancel it.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            String msg = String.format("请耐心等待 %d 秒", (1 + 10 - aLong));
                            mTvReloadView.setText(msg);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // After the tenth value the prompt text returns and the reload view
                            // becomes clickable again.
                            mTvReloadView.setText("看不到画面？点击刷新");
                            mTvReloadView.setEnabled(true);
                        }
                    });
        }
    }
}
