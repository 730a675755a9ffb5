/*
 * Turns RxJava Observer events into callbacks for subclasses. Each onNext goes to onSuccess, an
 * error is wrapped by CommonUtil and passed together with the raw throwable, and onFinal runs
 * after either completion or an error.
 */
package cn.aldevia.base.bridge.task;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.utils.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class XLinkTaskObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        // onFinal runs after the error callback, so any cleanup there sees the error already
        // handled.
        onError(CommonUtil.wrapTaskException2Error(e), e);
        onFinal();
    }

    @Override
    public void onComplete() {
        onFinal();
    }

    /**
     * task操作成功回调
     * @param result 实际返回值，不是泛型<T>T，没那么麻烦
     */
    public abstract void onSuccess(T result);

    /**
     * task操作失败回调
     * @param throwable task操作异常描述
     */
    public abstract void onError(Error error, Throwable throwable);

    /**
     * task任务结束回调，不管是成功还是失败总会回调
     */
    public void onFinal() {

    }
}
