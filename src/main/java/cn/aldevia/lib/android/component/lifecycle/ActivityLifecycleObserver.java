/*
 * Logs each lifecycle event of the owner it observes, tagged with the class name passed to the
 * constructor. On ON_DESTROY it detaches itself from that owner's lifecycle, so the owner stops
 * holding it. Lifecycle dispatch calls the annotated methods.
 */
package cn.aldevia.lib.android.component.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.aldevia.lib.android.foundation.XLog;

public class ActivityLifecycleObserver implements LifecycleObserver {

    private static final String TAG = "AppLifeCycleLogObserver";

    private String mClassName;

    public ActivityLifecycleObserver(String className) {
        mClassName = className;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        XLog.i(TAG, "Activity onCreate ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        XLog.i(TAG, "Activity onStart ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        XLog.i(TAG, "Activity onResume ----> " + mClassName);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        XLog.i(TAG, "Activity onPause ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        XLog.i(TAG, "Activity onStop ----> " + mClassName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        XLog.i(TAG, "Activity onDestroy ----> " + mClassName);
        owner.getLifecycle().removeObserver(this);
    }
}
