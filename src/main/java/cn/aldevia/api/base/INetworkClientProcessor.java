/*
 * Callback that lets callers configure the OkHttp client builder before it is built.
 */
package cn.aldevia.api.base;

import okhttp3.OkHttpClient;

public interface INetworkClientProcessor {

    /**
     * 对 OkHttpClient 的构造器进行自定义配置
     */
    void processorClient(OkHttpClient.Builder builder);
}
