/*
 * Wraps an RxTask in an RxJava Observable and routes its RxResult values to callback interfaces.
 * The scheduler for run is fixed at creation, while the observe scheduler, callbacks and an
 * optional LifecycleOwner are set by a builder chain. subscribe calls task.prepare in
 * doOnSubscribe, runs task.run inside the Observable, and dispatches each emitted result by its
 * code to progress, success or fail. Completion, a thrown error and a failing prepare each call
 * the final action. The disposable and lifecycle listener are instance state shared by subscribe,
 * cancel and the ON_DESTROY callback.
 */
package cn.aldevia.lib.android.rx;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.aldevia.lib.android.foundation.XLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public class XObservable<T> {

    private static final String TAG = XObservable.class.getSimpleName();

    private Disposable disposable;
    private Observable<RxResult<T>> observable;

    private RxTask<T> task;

    private Scheduler observeOnScheduler;

    private OnReqSuccess reqSuccess;
    private OnSuccess<T> success;
    private OnFail<T> fail;
    private Action finalAction;
    private OnProgress<T> progress;

    private WeakReference<LifecycleOwner> lifecycleOwner;
    private SimpleLifeCycleListener lifeCycleListener;

    private XObservable(RxTask<T> task, ExecutorService executorService) {
        this(task, Schedulers.from(executorService));
    }

    /**
     * A null scheduler, as held by XSchedulers.task(), adds no subscribeOn here, so run executes
     * on whatever thread subscribeActual subscribes from.
     */
    private XObservable(RxTask<T> task, Scheduler scheduler) {
        this(task);
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }
    }

    private XObservable(RxTask<T> task) {
        this.task = task;
        // If prepare failed, doOnSubscribe has already disposed this emitter, so this check
        // completes without calling run. Storing the emitter first lets run call postProgress,
        // whose -2 results arrive before the final result. Per RxJava's create, anything run
        // throws reaches onError.
        observable = Observable.create(emitter -> {
            XLog.d(TAG, "Observable emit on thread -> " + Thread.currentThread().getName());
            if (emitter.isDisposed()) {
                XLog.d(TAG, "emit is disposed");
                emitter.onComplete();
                return;
            }
            task.setEmitter(emitter);

            // The final result is emitted whatever its code, so a failing code still goes through
            // onNext to fail, followed by onComplete.
            emitter.onNext(task.run());
            emitter.onComplete();
        });
    }

    public static <T> XObservable<T> create(RxTask<T> task, XScheduler xScheduler) {
        return new XObservable<>(task, xScheduler.scheduler);
    }

    public static <T> XObservable<T> create(RxTask<T> task, ExecutorService executorService) {
        return new XObservable<>(task, executorService);
    }

    public static <T> XObservable<T> create(RxTask<T> task) {
        return new XObservable<>(task);
    }

    /**
     * The owner is dereferenced at once, so it must be non-null here. The weak reference keeps it
     * collectible afterwards. ON_DESTROY cancels the work and detaches the observer.
     */
    public XObservable<T> with(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = new WeakReference<>(lifecycleOwner);
        this.lifeCycleListener = new SimpleLifeCycleListener() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                cancel();
                unregisterLifeCycle();
            }
        };
        this.lifecycleOwner.get().getLifecycle().addObserver(lifeCycleListener);
        return this;
    }

    public XObservable<T> observeOn(XScheduler xScheduler) {
        // Passing XSchedulers.task() stores null here, so subscribeActual takes the branch without
        // any scheduler.
        observeOnScheduler = xScheduler.scheduler;
        return this;
    }

    public XObservable<T> reqSuccess(OnReqSuccess reqSuccess) {
        this.reqSuccess = reqSuccess;
        return this;
    }

    public XObservable<T> success(OnSuccess<T> success) {
        this.success = success;
        return this;
    }

    public XObservable<T> fail(OnFail<T> fail) {
        this.fail = fail;
        return this;
    }

    public XObservable<T> onFinal(Action action) {
        this.finalAction = action;
        return this;
    }

    public XObservable<T> progress(OnProgress<T> progress) {
        this.progress = progress;
        return this;
    }

    public void subscribe() {
        subscribeActual();
    }

    public void subscribe(OnReqSuccess reqSuccess, OnSuccess<T> success, OnFail<T> fail) {
        subscribe(reqSuccess, success, fail, null);
    }

    /**
     * Overwrites all four callbacks. The three-argument form passes null progress, which clears
     * any earlier progress(...) setting, while onFinal and observeOn settings are kept.
     */
    public void subscribe(OnReqSuccess reqSuccess, OnSuccess<T> success, OnFail<T> fail, OnProgress<T> progress) {
        this.reqSuccess = reqSuccess;
        this.success = success;
        this.fail = fail;
        this.progress = progress;
        subscribeActual();
    }

    /**
     * Without an observe scheduler, prepare runs synchronously on the caller's thread and
     * callbacks run on the emitting thread. With one, subscription hops to it first. Example:
     * create(task, XSchedulers.io()).observeOn(XSchedulers.main()) runs prepare and callbacks on
     * main and run on io.
     */
    private void subscribeActual() {
        if (observeOnScheduler == null) {
            disposable = observable.doOnSubscribe(this::doOnSubscribe)
                    .subscribe(this::onNext, this::onError, this::onComplete);
        } else {
            disposable = observable.doOnSubscribe(this::doOnSubscribe)
                    .subscribeOn(observeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribe(this::onNext, this::onError, this::onComplete);
        }
    }

    private void doOnSubscribe(Disposable disposable) {
        XLog.d(TAG, "Observable doOnSubscribe on thread -> " + Thread.currentThread().getName());
        // Only code 0 calls reqSuccess. Any error code, such as -1006, calls fail and the final
        // action and disposes the upstream, so run never executes. A -2 code triggers neither
        // branch, and run still proceeds.
        RxResult<T> result = task.prepare();
        if (result.isSuccess()) {
            if (reqSuccess != null) {
                reqSuccess.onReqSuccess();
            }
        }
        if (result.isError()) {
            unregisterLifeCycle();
            if (fail != null) {
                fail.onFail(result);
            }
            if (finalAction != null) {
                finalAction.action();
            }
            disposable.dispose();
        }
    }

    private void onNext(RxResult<T> result) {
        XLog.d(TAG, "Observable accept on thread -> " + Thread.currentThread().getName());
        // Waiting is checked first because -2 is not 0. Every non-waiting, non-zero code falls
        // through to fail.
        if (result.isWaiting()) {
            if (progress != null) {
                progress.onProgress(result);
            }
        } else if (result.isSuccess()) {
            if (success != null) {
                success.onSuccess(result);
            }
        } else {
            if (fail != null) {
                fail.onFail(result);
            }
        }
    }

    /**
     * Any throwable is reported to fail as code -1000, and the stack trace is printed only when a
     * fail callback is set.
     */
    private void onError(Throwable throwable) {
        if (fail != null) {
            throwable.printStackTrace();
            fail.onFail(new RxResult<T>(-1000));
        }
        if (finalAction != null) {
            finalAction.action();
        }
    }

    private void onComplete() {
        unregisterLifeCycle();
        if (finalAction != null) {
            finalAction.action();
        }
    }

    private void unregisterLifeCycle() {
        XLog.d(TAG, "unregisterLifeCycle on thread -> " + Thread.currentThread().getName());
        Runnable runnable = () -> {
            // The owner may already be collected. Nulling the listener makes repeated calls do
            // nothing.
            if (lifecycleOwner != null && lifecycleOwner.get() != null) {
                if (lifeCycleListener != null) {
                    lifecycleOwner.get().getLifecycle().removeObserver(lifeCycleListener);
                }
                lifeCycleListener = null;
            }
        };
        // lifecycle observers must be removed on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Before subscribe the disposable is null, so only the task flag is set and its hook run.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        task.setCanceled();
    }

    public boolean isDisposed() {
        if (disposable != null) {
            return disposable.isDisposed();
        }
        // Reports true while no subscription exists yet.
        return true;
    }

    public interface OnReqSuccess {
        void onReqSuccess();
    }

    public interface OnSuccess<V> {
        void onSuccess(RxResult<V> result);
    }

    public interface OnFail<V> {
        void onFail(RxResult<V> result);
    }

    public interface OnProgress<V> {
        void onProgress(RxResult<V> result);
    }

    public interface Action {
        void action();
    }

    /**
     * Empty marker observer; the anonymous subclass in with carries the annotated ON_DESTROY
     * method.
     */
    static class SimpleLifeCycleListener implements LifecycleObserver {

    }

}
