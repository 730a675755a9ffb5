/*
 * Holds the smart-cloud module's settings: the JDSmartSDK app key and server, a redirect URI, a
 * state value and four H5 page URLs. Values are set through the nested fluent Builder, whose
 * build() wraps it in a SmartCloudConfig. Each getter reads its field back from the builder that
 * the base class returns.
 */
package com.aldevia.smartcloud;

import cn.aldevia.base.BaseAppConfig;

public class SmartCloudConfig extends BaseAppConfig {

    protected SmartCloudConfig(BaseBuilder builder) {
        super(builder);
    }

    /**
     * Narrows the base builder to this class's Builder, so a config constructed from any other
     * BaseBuilder subtype would throw ClassCastException on every getter.
     */
    @Override
    protected Builder getBuilder() {
        return (Builder) super.getBuilder();
    }

    public String getAppKey() {
        return getBuilder().appKey;
    }

    public int getServer() {
        return getBuilder().server;
    }

    public String getRedirectUri() {
        return getBuilder().redirectUri;
    }

    public String getState() {
        return getBuilder().state;
    }

    public String getHelpH5() {
        return getBuilder().helpH5;
    }

    public String getFeedbackH5() {
        return getBuilder().feedbackH5;
    }

    public String getMallH5() {
        return getBuilder().mallH5;
    }

    public String getTokenRedirectMallH5() {
        return getBuilder().tokenRedirectMallH5;
    }

    public static final class Builder extends BaseBuilder<Builder> {
        private String appKey;
        private int server;
        private String redirectUri;
        private String state;
        /**
         * The four H5 URLs default to an empty string, while appKey, redirectUri and state stay
         * null and server stays 0 until their setters are called.
         */
        private String helpH5 = "";
        private String feedbackH5 = "";
        private String mallH5 = "";
        private String tokenRedirectMallH5 = "";

        public Builder(BaseBuilder baseBuilder) {
            super(baseBuilder);
        }

        /**
         * Each setter returns the same builder, so calls can be chained before build().
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setServer(int server) {
            this.server = server;
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setHelpH5(String helpH5) {
            this.helpH5 = helpH5;
            return this;
        }

        public Builder setFeedbackH5(String feedbackH5) {
            this.feedbackH5 = feedbackH5;
            return this;
        }

        public Builder setMallH5(String mallH5) {
            this.mallH5 = mallH5;
            return this;
        }

        public Builder setTokenRedirectMallH5(String tokenRedirectMallH5) {
            this.tokenRedirectMallH5 = tokenRedirectMallH5;
            return this;
        }

        @Override
        public SmartCloudConfig build() {
            return new SmartCloudConfig(this);
        }
    }
}
