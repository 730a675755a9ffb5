/*
 * Logs every lifecycle event of the owner it observes, labelled as a fragment event, with the
 * class name passed in. It shares its log tag with the activity observer, so both kinds appear
 * under one filter, and it removes itself from the owner's lifecycle on ON_DESTROY.
 */
package cn.aldevia.lib.android.component.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.aldevia.lib.android.foundation.XLog;

/**
 * Fragment LifeCycle Log
 */
public class FragmentLifecycleObserver implements LifecycleObserver {

  private static final String TAG = "AppLifeCycleLogObserver";

  private String mClassName;

  public FragmentLifecycleObserver(String className) {
    this.mClassName = className;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onCreate() {
    XLog.i(TAG, "Fragment onCreate ----> " + mClassName);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    XLog.i(TAG, "Fragment onStart ----> " + mClassName);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    XLog.i(TAG, "Fragment onResume ----> " + mClassName);
  }


  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    XLog.i(TAG, "Fragment onPause ----> " + mClassName);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop() {
    XLog.i(TAG, "Fragment onStop ----> " + mClassName);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner owner) {
    XLog.i(TAG, "Fragment onDestroy ----> " + mClassName);
    owner.getLifecycle().removeObserver(this);
  }
}
