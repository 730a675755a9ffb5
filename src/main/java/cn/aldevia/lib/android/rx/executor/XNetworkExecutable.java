/*
 * Runs an XExecutable that needs a network connection. It defaults to two attempts and retries
 * only results for which RxResult.isNetError holds. Both hooks check connectivity through the
 * network manager, taken once per instance from the app context. When offline, they throw
 * XException(-1007), which the base task turns into an error result.
 */
package cn.aldevia.lib.android.rx.executor;

import cn.aldevia.lib.android.foundation.XException;
import cn.aldevia.lib.android.foundation.network.XNetworkManager;
import cn.aldevia.lib.android.foundation.utils.XUtils;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.executor.functions.XAction;

/**
 * 可执行的使用网络任务
 */

public class XNetworkExecutable<T> extends XExecutable<T> {

    private XNetworkManager networkManager = XNetworkManager.getInstance(XUtils.getApp());

    /**
     * 供XExecutor#networkExecutable(Class)创建使用
     * @param executor executor
     */
    XNetworkExecutable(XExecutor executor) {
        super(executor);
        setMaxRetry(2);
        setRetryPredicate(RxResult::isNetError);
    }

    public XNetworkExecutable(XExecutor executor, XAction<T> run) {
        super(executor, run);
        setMaxRetry(2);
        setRetryPredicate(RxResult::isNetError);
    }

    @Override
    protected void onPrepare() throws XException {
        super.onPrepare();
        if(!networkManager.isNetworkConnected()){
            throw new XException(-1007);
        }
    }

    @Override
    protected void onRun() throws XException {
        super.onRun();
        // Connectivity is checked again before run, since it may have dropped after prepare.
        if(!networkManager.isNetworkConnected()){
            throw new XException(-1007);
        }
    }
}
