/*
 * Holds the connection and runtime settings for the XLink SDK, which are an API host and port, an
 * IoT cloud host and port, the SSL flag, the corp id and the debug flag. Instances are made only
 * through the nested Builder, whose setters can be chained before build(). The fields are read
 * through getters and have no setters, so a built config cannot be changed.
 */
package cn.aldevia.base;

/**
 * XLink SDK相关配置类
 */
public class XLinkSDKConfig {

    /**
     * 服务端的地址
     */
    private String apiHost;
    /**
     * 服务端的端口
     */
    private int apiPort;

    /**
     * 物联网平台服务地址
     */
    private String cloudHost;
    /**
     * 物联网平台服务端口
     */
    private int cloudPort;

    /**
     * 是否启用SSL
     */
    private boolean enableSSL;

    /**
     * 客户端标识码
     */
    private String corpId;

    /**
     * 是否是Debug模式
     */
    private boolean isDebug;

    /**
     * Copies each builder field once, so later calls on the same builder do not affect configs it
     * has already built.
     */
    private XLinkSDKConfig(Builder builder) {
        apiHost = builder.apiHost;
        apiPort = builder.apiPort;
        cloudHost = builder.cloudHost;
        cloudPort = builder.cloudPort;
        enableSSL = builder.enableSSL;
        corpId = builder.corpId;
        isDebug = builder.isDebug;
    }


    public String getApiHost() {
        return apiHost;
    }

    public int getApiPort() {
        return apiPort;
    }

    public String getCloudHost() {
        return cloudHost;
    }

    public int getCloudPort() {
        return cloudPort;
    }

    public boolean isEnableSSL() {
        return enableSSL;
    }

    public String getCorpId() {
        return corpId;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Any value that is never set keeps its default: empty strings for both hosts and the corp id,
     * port 80 for the API, 1883 for the cloud, SSL off and debug on.
     */
    public static final class Builder {
        private String apiHost = "";
        private int apiPort = 80;

        private String cloudHost = "";
        private int cloudPort = 1883;

        private boolean enableSSL = false;
        private String corpId = "";
        private boolean isDebug = true;

        public Builder apiHost(String val) {
            apiHost = val;
            return this;
        }

        public Builder apiPort(int val) {
            apiPort = val;
            return this;
        }

        public Builder cloudHost(String val) {
            cloudHost = val;
            return this;
        }

        public Builder cloudPort(int val) {
            cloudPort = val;
            return this;
        }

        public Builder enableSSL(boolean val) {
            enableSSL = val;
            return this;
        }

        public Builder corpId(String val) {
            corpId = val;
            return this;
        }

        public Builder isDebug(boolean val) {
            isDebug = val;
            return this;
        }

        /**
         * Builders can be reused: each call returns a new config holding the builder's current
         * values.
         */
        public XLinkSDKConfig build() {
            return new XLinkSDKConfig(this);
        }
    }
}
