/*
 * Wraps each per-observer delivery of the superclass with begin and finish callbacks, so one
 * registered listener can see which lifecycle owner is receiving a value. The begin callback fires
 * before super.considerNotify runs, and the finish callback fires only when that call returns
 * true. Observers that are not lifecycle-bound are reported with a null owner.
 */
package cn.aldevia.cache.sys;

import androidx.lifecycle.LifecycleOwner;

public class XLiveData<T> extends LiveData<T> {

    private OnDispatchValueListener dispatchValueListener;

    public void setDispatchValueListener(OnDispatchValueListener listener) {
        this.dispatchValueListener = listener;
    }

    @Override
    protected boolean considerNotify(ObserverWrapper observer) {
        if (dispatchValueListener != null) {
            if (observer instanceof LifecycleBoundObserver) {
                LifecycleOwner owner = ((LifecycleBoundObserver) observer).mOwner;
                dispatchValueListener.onDispatchValueBegin(owner);
            } else {
                dispatchValueListener.onDispatchValueBegin(null);
            }
        }
        // The superclass result decides whether the finish callback fires, so a false result
        // leaves a begin callback without a matching finish.
        boolean result = super.considerNotify(observer);
        if (dispatchValueListener != null && result) {
            if (observer instanceof LifecycleBoundObserver) {
                LifecycleOwner owner = ((LifecycleBoundObserver) observer).mOwner;
                dispatchValueListener.onDispatchValueFinished(owner);
            } else {
                dispatchValueListener.onDispatchValueFinished(null);
            }
        }
        return result;
    }

    public interface OnDispatchValueListener {

        public void onDispatchValueBegin(LifecycleOwner owner);

        public void onDispatchValueFinished(LifecycleOwner owner);
    }
}
