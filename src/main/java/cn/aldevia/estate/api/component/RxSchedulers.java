/*
 * Compose transformers that subscribe upstream on the io pool and deliver results on the Android
 * main thread, one for Observable and one for Flowable.
 */
package cn.aldevia.estate.api.component;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在 io 线程执行，在主线程接收结果
 */
public class RxSchedulers {

    /**
     * Static factories only.
     */
    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn moves a blocking source, such as CallObservable's execute, off the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> applySchedulersFlowAble() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
