package cn.aldevia.restful;

import okhttp3.OkHttpClient;

/**
 * 描述:对网络客户端的一些自定义操作
 */

public interface NetworkClientProcessor {
    /**
     * 处理okhttpclient的builder
     * @param builder okhttpclient builder
     */
    void processorClient(OkHttpClient.Builder builder);
}
