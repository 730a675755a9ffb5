package cn.aldevia.base.bridge.refresh;

/**
 * Callback fired when a refresh view reports a pull; the operation that fired it is passed back.
 */
public interface OnRefreshOperationListener {

    /**
     * 监听到触发刷新动作
     * @param operation 执行该回调的操作实例
     */
    void onRefresh(IRefreshOperation operation);
}
