/*
 * Base for one unit of work driven by XObservable. prepare is called at subscription time, and run
 * produces the single final result on the emitting thread. During run, postProgress pushes interim
 * results through the emitter. The task object is itself the AtomicBoolean that holds the
 * cancellation flag.
 */
package cn.aldevia.lib.android.rx;

import cn.aldevia.lib.android.foundation.XException;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RxTask<T> extends AtomicBoolean {

    /**
     * Null until setEmitter is called. XObservable sets it just before calling run, so
     * postProgress can only emit from inside run.
     */
    private ObservableEmitter<RxResult<T>> emitter;

    public void setEmitter(ObservableEmitter<RxResult<T>> emitter) {
        this.emitter = emitter;
    }

    protected abstract RxResult<T> prepare();

    protected abstract RxResult<T> run();

    protected void onTaskCanceled() {

    }

    protected RxResult<T> rxResultWithError(int error) {
        return new RxResult<T>(error);
    }

    protected RxResult<T> rxResultWithError(int error, int subError) {
        return new RxResult<T>(error, subError);
    }

    /**
     * Copies the code, sub-code and message of the exception, leaving the payload null.
     */
    protected RxResult<T> rxResult(XException e) {
        RxResult<T> result = new RxResult<T>(e.getError(), e.getSubError());
        result.setMessage(e.getMessage());
        return result;
    }

    protected RxResult<T> rxResult(int error, T result) {
        return new RxResult<T>(error, result);
    }

    protected RxResult<T> rxResult(int error, int subError, T result) {
        return new RxResult<T>(error, subError, result);
    }

    protected RxResult<T> rxResult(int error, int subError, T result, String message) {
        return new RxResult<T>(error, subError, result, message);
    }

    // emits an intermediate result flagged as progress (-2)
    protected final void postProgress(T result) {
        emitter.onNext(rxResult(-2, result));
    }

    /**
     * The flag is set before the hook runs, so onTaskCanceled already sees isCanceled return true.
     */
    protected final void setCanceled() {
        set(true);
        onTaskCanceled();
    }

    public final boolean isCanceled() {
        return get();
    }

}
