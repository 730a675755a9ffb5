// Stand-in for the dou361 ijkplayer widget (not served): a video player, plain: it keeps its settings and plays nothing.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.dou361.ijkplayer.listener.OnPlayerStatusChangedListener;

public class PlayerView {
    protected final Activity mActivity;
    protected final View rootView;
    private OnPlayerStatusChangedListener statusListener;
    private String playSource;
    private boolean fullScreen;
    private boolean forbidTouch;
    private int scaleType;
    private int processDurationOrientation;

    public PlayerView(Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public PlayerView(Activity activity, View rootView) {
        this.mActivity = activity;
        this.rootView = rootView;
    }

    public PlayerView setPlayerStatusChangedListener(OnPlayerStatusChangedListener listener) {
        this.statusListener = listener;
        return this;
    }

    public PlayerView setPlaySource(String url) {
        this.playSource = url;
        return this;
    }

    /**
     * Nothing loads or plays in this stub; the library's player starts loading and playing the set
     * source.
     */
    public PlayerView startPlay() {
        return this;
    }

    public PlayerView replay() {
        return startPlay();
    }

    public PlayerView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public PlayerView setProcessDurationOrientation(int orientation) {
        this.processDurationOrientation = orientation;
        return this;
    }

    public PlayerView toggleProcessDurationOrientation() {
        return setProcessDurationOrientation(processDurationOrientation == 0 ? 1 : 0);
    }

    public PlayerView forbidTouch(boolean forbid) {
        this.forbidTouch = forbid;
        return this;
    }

    /**
     * The hide methods here ignore their argument and change nothing, where the library shows or
     * hides the named part of its controls.
     */
    public PlayerView hideSteam(boolean hide) {
        return this;
    }

    public PlayerView hideBottomBarPlay(boolean hide) {
        return this;
    }

    public PlayerView hideHideTopBar(boolean hide) {
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        return this;
    }

    public PlayerView hideRotation(boolean hide) {
        return this;
    }

    public PlayerView hideCenterPlayer(boolean hide) {
        return this;
    }

    public PlayerView hideLoading(boolean hide) {
        return this;
    }

    public int getScreenOrientation() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public PlayerView toggleFullScreen() {
        fullScreen = !fullScreen;
        mActivity.setRequestedOrientation(fullScreen
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return this;
    }

    /** Leaves full screen if shown so; false when there is nothing to undo. */
    public boolean onBackPressed() {
        if (fullScreen) {
            toggleFullScreen();
            return true;
        }
        return false;
    }

    public PlayerView onConfigurationChanged(Configuration newConfig) {
        fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        return this;
    }

    /**
     * Pause and resume do nothing here; the library pauses and resumes its video with the
     * activity.
     */
    public PlayerView onPause() {
        return this;
    }

    public PlayerView onResume() {
        return this;
    }

    public PlayerView onDestroy() {
        statusListener = null;
        return this;
    }
}
