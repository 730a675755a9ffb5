/*
 * Extends the core provider with one more factory, for the device management interceptor.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.sdk.core.CoreInterceptorProvider;
import cn.aldevia.sdk.v5.manager.DeviceManageInterceptor;

/**
 * 拦截器体系提供方
 * 每种拦截器类型对应一个创建方法
 */
public interface InterceptorProvider extends CoreInterceptorProvider {
    DeviceManageInterceptor createDeviceManageInterceptor();
}
