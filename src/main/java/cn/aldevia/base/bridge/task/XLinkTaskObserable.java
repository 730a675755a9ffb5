/*
 * Adapts an SDK task's callbacks onto an RxJava ObservableEmitter: a failure is passed on after
 * CommonUtil wraps it, and a success emits the result and then completes the stream.
 */
package cn.aldevia.base.bridge.task;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;

import io.reactivex.ObservableEmitter;

/**
 * 该类是用来RxJava中ObServable的中进行普通XLink任务的封装
 * @param <T>
 */

public class XLinkTaskObserable<T> extends TaskListenerAdapter<T> {

    private ObservableEmitter<T> emitter;

    public XLinkTaskObserable(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(Task<T> task, Throwable e) {
        emitter.onError(CommonUtil.wrapTaskException2Error(e));
    }

    @Override
    public void onComplete(Task<T> task, T result) {
        // The result must be emitted before onComplete, because the emitter drops any item that
        // arrives after completion.
        emitter.onNext(result);
        emitter.onComplete();
    }

}
