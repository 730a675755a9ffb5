package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.core.CoreCallbackMarker;

/**
 * 设备与服务连接拦截器
 *
 */
public interface DeviceClientInterceptor extends CoreCallbackMarker {
    /**
     * 判断设备对应的客户端是否应当断开连接
     */
    boolean isClientShouldDisconnect(String deviceTag, String cloudEnv);

    /**
     * 拦截device tag，返回实际使用的设备识别串
     */
    String interceptDeviceTag(String deviceTag);
}
