/*
 * Holds one value with a version number and delivers it to observers on the main thread. setValue
 * raises the version and runs dispatchingValue over every observer; postValue, callable from any
 * thread, stores a pending value and posts one runnable that later calls setValue. Each observer
 * is wrapped: LifecycleBoundObserver is active while its owner is at least STARTED and removes
 * itself on DESTROYED, while AlwaysActiveObserver is always active. A wrapper that turns active is
 * sent the current value, and considerNotify delivers only to active wrappers whose last version
 * is below the current one, so no value reaches an observer twice.
 */
package cn.aldevia.cache.sys;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lifecycle-aware value holder in the manner of androidx LiveData, with the per-observer dispatch
 * step ({@link #considerNotify}) open to subclasses; it returns whether the value was delivered.
 */
public abstract class LiveData<T> {

    /**
     * Both the version and each new wrapper start here, so a wrapper added before any setValue
     * gets nothing until the version reaches 0.
     */
    static final int START_VERSION = -1;
    /**
     * Marks "no value" so it differs from a stored null, both for the value and for a pending
     * post.
     */
    private static final Object NOT_SET = new Object();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final Object mDataLock = new Object();
    /**
     * Keyed by the observer itself, so the same observer is registered at most once; insertion
     * order is the dispatch order.
     */
    private final Map<Observer<? super T>, ObserverWrapper> mObservers = new LinkedHashMap<>();
    /**
     * The number of wrappers now active; onActive and onInactive fire when it leaves 0 and when it
     * returns to 0.
     */
    private int mActiveCount = 0;
    private volatile Object mData = NOT_SET;
    private volatile Object mPendingData = NOT_SET;
    private int mVersion = START_VERSION;
    /**
     * Together these let a setValue made inside an onChanged restart the running dispatch instead
     * of nesting a second one.
     */
    private boolean mDispatchingValue;
    private boolean mDispatchInvalidated;

    private final Runnable mPostValueRunnable = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object newValue;
            synchronized (mDataLock) {
                // Taken and reset under the lock, so a postValue racing this run either lands here
                // or posts a new runnable.
                newValue = mPendingData;
                mPendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    /**
     * Delivers the current value to one observer if it is active and has not seen this version.
     *
     * @return true when the observer's onChanged was called
     */
    @SuppressWarnings("unchecked")
    protected boolean considerNotify(ObserverWrapper observer) {
        if (!observer.mActive) {
            return false;
        }
        // The owner may have dropped below STARTED before its lifecycle event arrived, so the
        // state is checked again and the wrapper deactivated.
        if (!observer.shouldBeActive()) {
            observer.activeStateChanged(false);
            return false;
        }
        // Example: version 3 with mLastVersion 3 means this value was already delivered.
        if (observer.mLastVersion >= mVersion) {
            return false;
        }
        observer.mLastVersion = mVersion;
        observer.mObserver.onChanged((T) mData);
        return true;
    }

    void dispatchingValue(ObserverWrapper initiator) {
        if (mDispatchingValue) {
            mDispatchInvalidated = true;
            return;
        }
        mDispatchingValue = true;
        do {
            mDispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                // Iterates over a copy because onChanged may add or remove observers; the identity
                // check skips a wrapper removed during this pass.
                for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) {
                    if (mObservers.get(wrapper.mObserver) != wrapper) {
                        continue;
                    }
                    considerNotify(wrapper);
                    // A newer value arrived during onChanged; the loop starts over so every
                    // observer ends with the newest value.
                    if (mDispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (mDispatchInvalidated);
        mDispatchingValue = false;
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        assertMainThread("observe");
        // An owner that is already destroyed would never trigger removal, so it is not registered.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        ObserverWrapper existing = mObservers.get(observer);
        // The same observer with the same owner is ignored; with a different owner it is refused.
        if (existing != null) {
            if (!existing.isAttachedTo(owner)) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        mObservers.put(observer, wrapper);
        // The lifecycle brings the new wrapper up to the owner's current state, which activates it
        // and delivers the current value when the owner is started.
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(@NonNull Observer<? super T> observer) {
        assertMainThread("observeForever");
        ObserverWrapper existing = mObservers.get(observer);
        // An observer already bound to a lifecycle cannot also observe forever.
        if (existing instanceof LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        AlwaysActiveObserver wrapper = new AlwaysActiveObserver(observer);
        mObservers.put(observer, wrapper);
        // Active at once, so it gets the current value now if one was set.
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(@NonNull Observer<? super T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = mObservers.remove(observer);
        if (removed == null) {
            return;
        }
        // Detached from the lifecycle first, then deactivated, which may call onInactive.
        removed.detachObserver();
        removed.activeStateChanged(false);
    }

    public void removeObservers(@NonNull LifecycleOwner owner) {
        assertMainThread("removeObservers");
        // Iterates over a copy, since removeObserver changes the map during the loop.
        for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) {
            if (wrapper.isAttachedTo(owner)) {
                removeObserver(wrapper.mObserver);
            }
        }
    }

    protected void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            // Only the first post since the last run schedules the runnable; example: postValue(a)
            // then postValue(b) before the main thread runs delivers only b.
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (postTask) {
            MAIN_HANDLER.post(mPostValueRunnable);
        }
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        // The version rises even for an equal value, so every active observer is notified again.
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object data = mData;
        // Returns null both when nothing was set and when null was set.
        return data != NOT_SET ? (T) data : null;
    }

    int getVersion() {
        return mVersion;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return mActiveCount > 0;
    }

    private static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    protected abstract class ObserverWrapper {
        final Observer<? super T> mObserver;
        boolean mActive;
        int mLastVersion = START_VERSION;

        ObserverWrapper(Observer<? super T> observer) {
            mObserver = observer;
        }

        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            // Not bound to any owner by default, so removeObservers never matches an always-active
            // wrapper.
            return false;
        }

        void detachObserver() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == mActive) {
                return;
            }
            mActive = newActive;
            // Read before the count changes so the step from 0 to 1 can be detected. Example: one
            // wrapper activating takes the count from 0 to 1 and calls onActive; the last wrapper
            // deactivating takes it back to 0 and calls onInactive.
            boolean wasInactive = mActiveCount == 0;
            mActiveCount += mActive ? 1 : -1;
            if (wasInactive && mActive) {
                onActive();
            }
            if (mActiveCount == 0 && !mActive) {
                onInactive();
            }
            if (mActive) {
                // Only a wrapper that has just turned active is sent the value, and only to
                // itself.
                dispatchingValue(this);
            }
        }
    }

    protected class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner mOwner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            mOwner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Removing on DESTROYED also detaches this wrapper from the lifecycle, so neither side
            // keeps a reference to the other.
            if (mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(mObserver);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        boolean isAttachedTo(LifecycleOwner owner) {
            return mOwner == owner;
        }

        @Override
        void detachObserver() {
            mOwner.getLifecycle().removeObserver(this);
        }
    }

    private class AlwaysActiveObserver extends ObserverWrapper {

        AlwaysActiveObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        boolean shouldBeActive() {
            return true;
        }
    }
}
