package cn.aldevia.home.sdk.task;

/**
 * XGTask
 */

public abstract class XGTask {

    /**
     * 开启网络请求
     */
    public abstract void start();

    /**
     * 关闭网络请求
     */
    public abstract void cancel();

    /**
     * 是否已经关闭了网络请求
     * @return true 表示已经关闭请求
     */
    public abstract boolean isCanceled();

}
