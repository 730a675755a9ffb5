package cn.aldevia.lib.android.foundation.exception;

/**
 * 带有优先级的异常拦截器
 */
public interface XPriorityExceptionInterceptor extends XExceptionInterceptor, IPriorityAble { }
