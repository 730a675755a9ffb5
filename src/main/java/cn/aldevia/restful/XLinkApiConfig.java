/*
 * Process-wide settings for API access: server URL and port, a deprecated cap on history data
 * points, a per-plugin app id map, and a flag for using the original token. A single lazily
 * created instance is shared, and defaultConfig returns that same instance.
 */
package cn.aldevia.restful;

import cn.aldevia.restful.api.plugin.PluginTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Api的一些参数配置
 */
public class XLinkApiConfig {

    private boolean mAllowUsingOriginalToken = false;

    /**
     * 服务器的地址
     */
    public static final String DEFAULT_SERVER_URL = "https://api2.aldevia.cn";
    private String mServerUrl = DEFAULT_SERVER_URL;

    /**
     * 服务器的端口
     */
    public static final int DEFAULT_SERVER_PORT = 443;
    private int mServerPort = DEFAULT_SERVER_PORT;

    /**
     * 历史数据请求的最大datapoint数量
     */
    public static final int DEFAULT_MAX_DATA_POINT_NUMBER = 200;
    private int mDataPointCount = DEFAULT_MAX_DATA_POINT_NUMBER;

    private Map<PluginTypeEnum, String> mPluginIdMap = new HashMap<>();

    public boolean isAllowUsingOriginalToken() {
        return mAllowUsingOriginalToken;
    }

    public void setAllowUsingOriginalToken(boolean mAllowUsingOriginalToken) {
        this.mAllowUsingOriginalToken = mAllowUsingOriginalToken;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    /**
     * 设置请求服务器的地址
     */
    public void setServerUrl(String serverUrl) {
        // Strips one trailing slash so getServerHost can append the port directly; a URL ending in
        // "/" loses only that last character. A null URL throws NullPointerException.
        this.mServerUrl = serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
    }

    /**
     * 服务器的访问端口
     */
    public int getServerPort() {
        return mServerPort;
    }

    /**
     * 服务器的访问端口
     */
    public void setServerPort(int serverPort) {
        this.mServerPort = serverPort;
    }

    /**
     * 请求的服务器信息
     */
    public String getServerHost() {
        // Joins the URL, a colon and the port; with the defaults this is the default URL followed
        // by :443.
        return mServerUrl + ":" + mServerPort;
    }

    /**
     * 获取历史数据请求的最大datapoint数量
     */
    @Deprecated
    public int getDataPointCount() {
        return mDataPointCount;
    }

    /**
     * 设置历史数据请求的最大datapoint数量
     */
    @Deprecated
    public void setDataPointCount(int dataPointCount) {
        this.mDataPointCount = dataPointCount;
    }

    /**
     * 获取plugin appId
     */
    public String getPluginId(PluginTypeEnum pluginTypeEnum) {
        // setPluginId drops null keys, and this getter answers null for them without a lookup.
        if (pluginTypeEnum == null) {
            return null;
        }
        return mPluginIdMap.get(pluginTypeEnum);
    }

    /**
     * 设置plugin appId
     */
    public void setPluginId(PluginTypeEnum pluginTypeEnum, String appId) {
        if (pluginTypeEnum == null) {
            return;
        }
        // Replaces any id already set for the type; a null appId is stored as it is.
        mPluginIdMap.put(pluginTypeEnum, appId);
    }

    public void setPluginIds(Map<PluginTypeEnum, String> pluginIdMap) {
        // Copies every entry over existing ones, without the null-key check that setPluginId
        // makes.
        mPluginIdMap.putAll(pluginIdMap);
    }

    private static class LazyHolder {
        private static final XLinkApiConfig INSTANCE = new XLinkApiConfig();
    }

    public static XLinkApiConfig getInstance() {
        return LazyHolder.INSTANCE;
    }

    public static XLinkApiConfig defaultConfig() {
        return getInstance();
    }
}
