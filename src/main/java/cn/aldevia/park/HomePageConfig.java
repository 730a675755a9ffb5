/*
 * Keeps home page settings on a builder: Builder adds the advertisement project id to what the
 * base builder holds, build() passes that builder to a new config, and the config's getters read
 * the value back through getBuilder().
 */
package cn.aldevia.park;

import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.park.base.contract.HomePageAdapterContract;

/**
 * Home page settings kept on the builder.
 */
public class HomePageConfig extends BaseAppConfig {

    private HomePageConfig(BaseBuilder builder) {
        super(builder);
    }

    @Override
    protected Builder getBuilder() {
        // The cast holds as long as build() stays the only caller of the private constructor,
        // since build() always passes a Builder.
        return (Builder) super.getBuilder();
    }

    /**
     * Project whose advertisements and notices show when no house is selected.
     */
    public String getAdProjectId() {
        return getBuilder().adProjectId;
    }

    @Override
    public HomePageAdapterContract getConfigAdapter() {
        return (HomePageAdapterContract) super.getConfigAdapter();
    }

    public static final class Builder extends BaseBuilder<Builder> {
        private String adProjectId = "";

        public Builder(BaseBuilder builder) {
            super(builder);
        }

        public Builder setAdProjectId(String adProjectId) {
            this.adProjectId = adProjectId;
            return this;
        }

        @Override
        public HomePageConfig build() {
            return new HomePageConfig(this);
        }
    }
}
