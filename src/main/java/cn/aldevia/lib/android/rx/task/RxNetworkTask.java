/*
 * Base for tasks that need a network. Both prepare and run check connectivity first; when offline
 * they call onNoNet and return an error result with code -1007. When online, run calls runImpl and
 * repeats it while the result reports a network error, at most maxNetRetry extra times.
 */
package cn.aldevia.lib.android.rx.task;

import cn.aldevia.lib.android.foundation.network.XNetworkManager;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.RxTask;

public abstract class RxNetworkTask<T> extends RxTask<T> {

    private static final int DEFAULT_NET_RETRY = 1;

    private XNetworkManager networkManager;
    private int maxNetRetry = DEFAULT_NET_RETRY; //允许重试的次数。不包括首次运行，比如为1则表示，首次执行出现网络错误的情况下，再额外执行一次
    private int retryCount;

    public RxNetworkTask(XNetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public void setMaxNetRetry(int maxNetRetry) {
        this.maxNetRetry = maxNetRetry;
    }

    /**
     * True during the last allowed retry, because retryCount is raised before each repeat; with
     * maxNetRetry 0 it is true on the first run.
     */
    public boolean isTaskLastRetry() {
        return retryCount == maxNetRetry;
    }

    @Override
    protected final RxResult<T> prepare() {
        boolean isNetConnected = networkManager.isNetworkConnected();
        if (isNetConnected) {
            return prepareImpl();
        } else {
            onNoNet();
            return rxResultWithError(-1007);
        }
    }

    @Override
    protected final RxResult<T> run() {
        boolean isNetConnected = networkManager.isNetworkConnected();
        if (!isNetConnected) {
            onNoNet();
            return rxResultWithError(-1007);
        } else {
            RxResult<T> rxResult;
            retryCount = 0;
            // Example with maxNetRetry 1: the first network error passes the check because 0 < 1,
            // so retryCount becomes 1 and runImpl runs again; a second error stops the loop
            // because 1 < 1 is false.
            do {
                rxResult = runImpl();
            } while (rxResult.isNetError() && retryCount++ < maxNetRetry);
            return rxResult;
        }
    }

    protected RxResult<T> prepareImpl() {
        return rxResultWithError(0);
    }

    protected void onNoNet() {

    }

    protected abstract RxResult<T> runImpl();

}
