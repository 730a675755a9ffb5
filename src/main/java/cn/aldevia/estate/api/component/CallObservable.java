/*
 * Runs a Retrofit Call synchronously on the subscribing thread and emits its result. Each
 * subscription gets its own clone of the call, wrapped in a CallDisposable that the observer
 * receives before execution. Disposing cancels the call in flight and suppresses any further
 * events.
 */
package cn.aldevia.estate.api.component;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 订阅时同步执行 Retrofit 请求：2xx 发出 body(为空时只结束)，其它状态以 HttpException 结束
 */
class CallObservable<T> extends Observable<T> {
    private final Call<T> originalCall;

    CallObservable(Call<T> call) {
        this.originalCall = call;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // 每次订阅用一个新的 Call，同一个 Observable 可以重复订阅
        Call<T> call = originalCall.clone();
        // onSubscribe comes before execute, so the observer can dispose and skip the request
        // before any network work.
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        // Set just before a terminal event, so an exception thrown from the observer's onError or
        // onComplete is not delivered as a second terminal event.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (disposable.isDisposed()) {
                return;
            }
            if (!response.isSuccessful()) {
                terminated = true;
                observer.onError(new HttpException(response));
                return;
            }
            T body = response.body();
            if (body != null) {
                observer.onNext(body);
            }
            // The observer may dispose inside onNext; in that case onComplete is skipped.
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            // Fatal errors such as VirtualMachineError are rethrown. Anything else thrown by
            // execute or by onNext, for example an IOException, becomes onError while the stream
            // is still open.
            Exceptions.throwIfFatal(t);
            if (!terminated && !disposable.isDisposed()) {
                observer.onError(t);
            } else if (terminated) {
                // only a failure after the end goes to the plugins; a call cancelled by dispose() fails unseen
                RxJavaPlugins.onError(t);
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        private final Call<?> call;
        /**
         * Volatile because dispose may be called from a thread other than the one blocked in
         * execute.
         */
        private volatile boolean disposed;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
