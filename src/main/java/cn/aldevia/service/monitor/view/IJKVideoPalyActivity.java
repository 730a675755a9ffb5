/*
 * Implements the abstract video activity with an ijkplayer PlayerView subclass. initMediaPlayer
 * builds the player and finds the toolbar. playVideo and stopPlayVideo resume or pause it around
 * the presenter's URL, and release destroys it. Orientation changes hide the toolbar in landscape
 * and show it otherwise. The back key uses that toolbar visibility to tell full screen apart.
 * OrientationPlayerView adds a limited replay on stream interruption, counted per player.
 */
package cn.aldevia.service.monitor.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.service.R;

import com.dou361.ijkplayer.listener.OnPlayerStatusChangedListener;
import com.dou361.ijkplayer.widget.PlayerView;

public class IJKVideoPalyActivity extends AbsPlayVideoActivity {

    /**
     * Null until holdingScreenLight assigns it; playVideo acquires it only when non-null.
     */
    private  PowerManager.WakeLock wakeLock;

    private PlayerView player;

    CustomerToolBar toolBar;

    @Override
    protected void initMediaPlayer(){
        toolBar = findViewById(R.id.top_toolbar);
        // The player is configured to replay up to 3 times when the stream is interrupted, and
        // most on-screen controls are hidden.
        player = new OrientationPlayerView(this)
                .setRetryTimesOnStreamInterrupt(3)
                .setProcessDurationOrientation(0)
                .setScaleType(2)
                .forbidTouch(false)
                .hideSteam(true)
                .hideBottomBarPlay(true)
                .hideHideTopBar(true)
                .hideMenu(true)
                .hideRotation(true)
                .hideCenterPlayer(true)
        ;
    }

    @Override
    protected void releaseMediaPlayer() {
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    protected void playVideo(String url) {
        // The player is resumed before the new source is set. Audio focus is abandoned while
        // playing, and stopPlayVideo requests it again.
        if (player != null) {
            player.onResume();
        }
        muteAudioFocus(IJKVideoPalyActivity.this, false);
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        player.setPlaySource(url);
        player.startPlay();

    }

    @Override
    protected void stopPlayVideo() {
        if (player != null) {
            player.onPause();
        }
        muteAudioFocus(IJKVideoPalyActivity.this, true);
    }

    @Override
    protected TextView getReloadView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_ijkplayer;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (toolBar != null) {
            // Landscape hides the toolbar and portrait shows it. handlerBackPressed relies on that
            // visibility to detect full screen.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                toolBar.setVisibility(View.GONE);
            } else {
                toolBar.setVisibility(View.VISIBLE);
            }
        }

        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected boolean handlerBackPressed() {
        // The player handles back first. If it does not consume the key and the toolbar is hidden,
        // back leaves full screen instead of closing the activity. Otherwise the base class
        // handles it.
        if (player == null || !player.onBackPressed()) {
            // A hidden toolbar means full screen: leave full screen instead of closing
            if (toolBar != null && toolBar.getVisibility() == View.GONE) {
                if (player != null) {
                    player.toggleFullScreen();
                    return true;
                }
            }
        } else {
            return true;
        }
        return super.handlerBackPressed();
    }

    private void holdingScreenLight() {
        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // The wake lock tag is the package name followed by "liveTAG".
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getPackageName().concat("liveTAG"));
        wakeLock.acquire();
    }

    private static class HideNavigatorFullScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        View rootView;

        HideNavigatorFullScreenLayoutListener(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public void onGlobalLayout() {
            // When the root view is more than 100 pixels shorter than the window's root, the
            // system UI is shown; otherwise the navigation bar is hidden.
            int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
            if (heightDiff > 100) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    private static class OrientationPlayerView extends PlayerView {

        /**
         * targetRetryTimes is the replay limit set by setRetryTimesOnStreamInterrupt, and
         * retryTimes counts replays since the last reset.
         */
        private int targetRetryTimes;
        private int retryTimes;

        public OrientationPlayerView(Activity activity) {
            super(activity);
            init();
        }

        public OrientationPlayerView(Activity activity, View view) {
            super(activity, view);
            init();
        }

        @Override
        public PlayerView toggleProcessDurationOrientation() {
            // Portrait selects orientation value 0 and any other orientation selects 1.
            return setProcessDurationOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 0 : 1);
        }

        public OrientationPlayerView setRetryTimesOnStreamInterrupt(int retryTimes) {
            this.targetRetryTimes = retryTimes;
            return this;
        }

        // Replays the live stream a limited number of times when it gets interrupted.
        private void init() {
            setPlayerStatusChangedListener(new OnPlayerStatusChangedListener() {
                @Override
                public String interruptPlayerStatusChanged(int percent, int cacheMax, String message) {
                    // A status with cacheMax 334 resets the counter. A status with percent −10000
                    // triggers a replay only while retryTimes is below the target, and in that
                    // case null is returned instead of the message. With a target of 3, the fourth
                    // such interruption without a reset passes its message through unchanged.
                    if (cacheMax == 334) {
                        retryTimes = 0;
                        LogUtil.e("player status", "reset retryTimes to 0");
                    } else if (percent == -10000 && retryTimes < targetRetryTimes) {
                        retryTimes++;
                        hideLoading(false);
                        replay();
                        LogUtil.e("player status", "try replay live stream with times=" + retryTimes);
                        return null;
                    }
                    return message;
                }
            });
        }
    }
}
