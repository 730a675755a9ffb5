/*
 * Holds the home SDK settings: server endpoints, SSL and debug flags, user, resource, protocol
 * flag, send policy, local-connect flag, adapters and device configurators. Values are gathered in
 * the nested Builder and copied into the config by the private constructor in one step, after
 * which the config offers getters only. The two lists are returned only to classes in the same
 * package.
 */
package cn.aldevia.home.sdk;

import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.module.device.XGDeviceConfigurator;
import cn.aldevia.home.sdk.module.user.model.XGUser;
import cn.aldevia.sdk.v5.manager.XLinkSendDataPolicy;

import java.util.ArrayList;
import java.util.List;

public class XGHomeConfig {
    private String corpId;
    private String apiServerHost;
    private int apiServerPort;
    private boolean enableSSL;
    private boolean debug;
    private String cloudServerHost;
    private int cloudServerPort;
    private XGUser user;
    private String resource;
    private int protocolFlag;
    /**
     * This initializer is always replaced by the builder's value in the constructor, so a null
     * policy set on the builder ends up here as null.
     */
    private XLinkSendDataPolicy sendDataPolicy = XLinkSendDataPolicy.CLOUD_FIRST;
    private boolean localConnect = false;

    /**
     * Start empty so getAdapters and getDeviceConfigurators return a list, not null, when the
     * builder supplied none.
     */
    private List<XGHomeAdapter> adapters = new ArrayList<>();
    private List<XGDeviceConfigurator> configurators = new ArrayList<>();

    private XGHomeConfig(Builder builder) {
        this.corpId = builder.corpId;
        this.apiServerHost = builder.apiServerHost;
        this.apiServerPort = builder.apiServerPort;
        this.cloudServerHost = builder.cloudServerHost;
        this.cloudServerPort = builder.cloudServerPort;
        this.enableSSL = builder.enableSSL;
        this.debug = builder.debug;
        this.user = builder.user;
        this.resource = builder.resource;
        this.protocolFlag = builder.protocolFlag;
        this.sendDataPolicy = builder.sendDataPolicy;
        this.localConnect = builder.localConnect;
        // Adapters and configurators default to null in the Builder; these checks keep the empty
        // field defaults in that case.
        if (builder.adapters != null) {
            // The caller's list is stored by reference, so later changes to the list passed to
            // setAdapters show up in this config.
            this.adapters = builder.adapters;
        }
        if (builder.configurators != null) {
            this.configurators = builder.configurators;
        }
    }

    public String getCorpId() {
        return corpId;
    }

    public String getApiServerHost() {
        return apiServerHost;
    }

    public int getApiServerPort() {
        return apiServerPort;
    }

    public String getCloudServerHost() {
        return cloudServerHost;
    }

    public int getCloudServerPort() {
        return cloudServerPort;
    }

    public boolean isEnableSSL() {
        return enableSSL;
    }

    public boolean isDebug() {
        return debug;
    }

    public XGUser getUser() {
        return user;
    }

    public String getResource() {
        return resource;
    }

    public int getProtocolVersionFlag() {
        return protocolFlag;
    }

    public XLinkSendDataPolicy getSendDataPolicy() {
        return sendDataPolicy;
    }

    public boolean isLocalConnect() {
        return localConnect;
    }

    /**
     * Package-private and returns the stored list itself, so same-package code can change it.
     */
    List<XGHomeAdapter> getAdapters() {
        return adapters;
    }

    List<XGDeviceConfigurator> getDeviceConfigurators() {
        return configurators;
    }


    /**
     * Unset fields keep Java defaults: null strings and user, ports 0, SSL and debug off;
     * protocolFlag starts at 2, the policy at CLOUD_FIRST and localConnect at false.
     */
    public static class Builder {
        private String corpId;
        private String apiServerHost;
        private int apiServerPort;
        private String cloudServerHost;
        private int cloudServerPort;
        private boolean enableSSL;
        private boolean debug;
        private XGUser user;
        private String resource;
        private int protocolFlag = 2;
        private XLinkSendDataPolicy sendDataPolicy = XLinkSendDataPolicy.CLOUD_FIRST;
        private boolean localConnect = false;

        private List<XGHomeAdapter> adapters;
        private List<XGDeviceConfigurator> configurators;

        public Builder setCorpId(String corpId) {
            this.corpId = corpId;
            return this;
        }

        /**
         * Host and port are always set together; calling again replaces both.
         */
        public Builder setApiServer(String apiServerHost, int apiServerPort) {
            this.apiServerHost = apiServerHost;
            this.apiServerPort = apiServerPort;
            return this;
        }

        public Builder setCloudServer(String cloudServerHost, int cloudServerPort) {
            this.cloudServerHost = cloudServerHost;
            this.cloudServerPort = cloudServerPort;
            return this;
        }

        public Builder setEnableSSL(boolean isEnableSSL) {
            this.enableSSL = isEnableSSL;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAdapters(List<XGHomeAdapter> adapters) {
            this.adapters = adapters;
            return this;
        }

        public Builder setDeviceConfigurators(List<XGDeviceConfigurator> configurators) {
            this.configurators = configurators;
            return this;
        }

        public Builder setXGUser(XGUser user) {
            this.user = user;
            return this;
        }

        public Builder setResource(String resource) {
            this.resource = resource;
            return this;
        }

        /**
         * Stored as protocolFlag and read back through getProtocolVersionFlag.
         */
        public Builder setSupportProtocolVersion(int protocolFlag) {
            this.protocolFlag = protocolFlag;
            return this;
        }

        public Builder setSendDataPolicy(XLinkSendDataPolicy sendDataPolicy) {
            this.sendDataPolicy = sendDataPolicy;
            return this;
        }

        public Builder setLocalConnect(boolean localConnect) {
            this.localConnect = localConnect;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, but configs built from
         * the same builder share its adapter and configurator lists.
         */
        public XGHomeConfig build() {
            return new XGHomeConfig(this);
        }
    }
}
