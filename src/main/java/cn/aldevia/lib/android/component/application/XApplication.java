/*
 * Base application that, in attachBaseContext, installs MultiDex, publishes itself as the
 * singleton, starts tracking activities and installs the crash handler, then calls the
 * onMyAttachBaseContext hook. Lifecycle callbacks keep the activity list newest first. When the
 * list empties, cleanupApp is posted with a delay, and creating a new activity before the delay
 * ends cancels it.
 */
package cn.aldevia.lib.android.component.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;

import cn.aldevia.lib.android.foundation.utils.XUuidUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Application
 */
public abstract class XApplication extends Application {
    /**
     * Assigned in attachBaseContext; getInstance returns null before that.
     */
    private static XApplication sXApplication;

    @SuppressWarnings("unused")
    public static synchronized XApplication getInstance() {
        return sXApplication;
    }

    protected List<Activity> mActivities = new ArrayList<>();
    /**
     * A Handler built with no Looper argument binds to the looper of the thread constructing the
     * application.
     */
    protected Handler mHandler = new Handler();
    /**
     * Milliseconds between the last activity being destroyed and cleanupApp running; 10 s by
     * default.
     */
    private long mCleanupDelay = 10000;
    /**
     * A single Runnable instance is kept so removeCallbacks cancels exactly the cleanup that was
     * posted.
     */
    private Runnable mStopRunnable = this::cleanupApp;

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // fix multi android dex
        MultiDex.install(this);
        sXApplication = this;
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        // Installed after the callbacks are registered; the handler records the previous default
        // in its constructor.
        Thread.setDefaultUncaughtExceptionHandler(new AppUncaughtExceptionHandler(this));
        onMyAttachBaseContext(base);
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        Stream.of(mActivities).forEach(Activity::finish);
    }

    public List<Activity> getActivities() {
        return mActivities;
    }

    public String getUUID() {
        return XUuidUtils.getUuid();
    }

    protected void setCleanupDelay(long cleanupDelay) {
        this.mCleanupDelay = cleanupDelay;
    }

    protected void onMyAttachBaseContext(Context base) {
    }

    /**
     * 清理Application
     */
    protected abstract void cleanupApp();

    private class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // An empty list means a cleanup may be pending, so it is cancelled: with the 10 s
            // delay, the last activity destroyed at t=0 and a new one created at t=4 s means
            // cleanupApp never runs.
            if (mActivities.isEmpty()) {
                mHandler.removeCallbacks(mStopRunnable);
            }
            if (!mActivities.contains(activity)) {
                // Inserted at index 0 so the list is newest first; the contains check keeps an
                // activity from being listed twice.
                mActivities.add(0, activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivities.remove(activity);
            if (mActivities.isEmpty()) {
                // Posted only once the last tracked activity is gone.
                mHandler.postDelayed(mStopRunnable, mCleanupDelay);
            }
        }
    }
}
