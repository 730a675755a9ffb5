/*
 * Holds the connect and read timeouts and produces HttpRequests bound to the current default
 * config. Each request keeps the config it was created with, so a later setDefaultConfig call does
 * not affect requests already built.
 */
package cn.aldevia.sdk.common.http;

/**
 * Settings of the SDK's own (java.net) HTTP requests and the factory of those requests.
 */
public class HttpConfig {

    private static volatile HttpConfig sDefaultConfig;

    /**
     * Milliseconds, 15000 each, applied to every HttpURLConnection before it connects.
     */
    private int mConnectTimeout = 15 * 1000;
    private int mReadTimeout = 15 * 1000;

    /**
     * The config new requests use; null restores the built-in timeouts.
     */
    public static void setDefaultConfig(HttpConfig config) {
        sDefaultConfig = config;
    }

    static HttpConfig getDefaultConfig() {
        HttpConfig config = sDefaultConfig;
        return config != null ? config : new HttpConfig();
    }

    public static HttpRequest newGetRequest() {
        return new HttpRequest(getDefaultConfig(), "GET");
    }

    public static HttpRequest newPostRequest() {
        return new HttpRequest(getDefaultConfig(), "POST");
    }

    int getConnectTimeout() {
        return mConnectTimeout;
    }

    int getReadTimeout() {
        return mReadTimeout;
    }
}
