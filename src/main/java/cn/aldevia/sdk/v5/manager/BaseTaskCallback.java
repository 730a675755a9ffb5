/*
 * Shared base for task callbacks bound to one device. Errors are wrapped into an
 * XLinkCoreException, logged with the device tag, and handed to the subclass's onFail unless the
 * code is ignorable. Subclasses supply the log name and the failure handling. deviceTag stays null
 * until setDeviceTag is called.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;

/**
 * 通用的回包处理的方法
 */
abstract class BaseTaskCallback<T> extends TaskListenerAdapter<T>{

    protected String deviceTag;

    void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    //可忽略的错误处理
    protected boolean isIgnoreError(XLinkCoreException xLinkCoreException){
        // Codes 400105 and 400204 are swallowed: onError still logs them but never calls onFail.
        return xLinkCoreException.getErrorCode() == 400105
                || xLinkCoreException.getErrorCode() == 400204;
    }

    @Override
    public void onError(Task<T> task, Throwable ex) {
        XLinkCoreException xLinkCoreException = XLinkErrorCodeHelper.wrapXLinkCoreException(ex);
        boolean ignore = isIgnoreError(xLinkCoreException);
        XLog.d(getCallbackName(), null, this.deviceTag ," callback for ", getCallbackName(), " fail with ignore=", ignore," the ex=", xLinkCoreException.toString());
        if(!ignore) {
            onFail(task, xLinkCoreException);
        }
    }

    abstract String getCallbackName();

    abstract void onFail(Task<T> task, XLinkCoreException xLinkCoreException);
}
