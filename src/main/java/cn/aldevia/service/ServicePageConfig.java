/*
 * Configuration for the service page module: a Builder collects the service provider and
 * advertisement project id, and build() wraps the builder in a config. The getters read the values
 * back from the builder the base class stores.
 */
package cn.aldevia.service;

import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.service.bridge.IServiceProvider;
import cn.aldevia.service.contract.ServicePageAdapterContract;

public class ServicePageConfig extends BaseAppConfig {

    protected ServicePageConfig(BaseBuilder builder) {
        super(builder);
    }

    @Override
    protected Builder getBuilder() {
        // The cast assumes the config was built from this Builder; any other BaseBuilder subclass
        // would make these getters throw ClassCastException.
        return (Builder)super.getBuilder();
    }

    public String getAdvertisementProjectId() {
        return getBuilder().advertisementProjectId;
    }

    public IServiceProvider getServiceProvider() {
        return getBuilder().serviceProvider;
    }

    @Override
    public ServicePageAdapterContract getConfigAdapter() {
        return (ServicePageAdapterContract)super.getConfigAdapter();
    }

    /**
     * Unless the setters are called, advertisementProjectId is an empty string and serviceProvider
     * is null; each setter returns the builder so calls can be chained.
     */
    public static final class Builder extends BaseBuilder<Builder> {
        private IServiceProvider serviceProvider;
        private String advertisementProjectId = "";

        public Builder(BaseBuilder baseBuilder) {
            super(baseBuilder);
        }


        public Builder setServiceProvider(IServiceProvider serviceProvider) {
            this.serviceProvider = serviceProvider;
            return this;
        }

        public Builder setAdvertisementProjectId(String advertisementProjectId) {
            this.advertisementProjectId = advertisementProjectId;
            return this;
        }

        @Override
        public ServicePageConfig build() {
            return new ServicePageConfig(this);
        }
    }
}
