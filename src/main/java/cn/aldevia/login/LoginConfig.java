/*
 * Read-only login settings built only through the nested Builder, since the constructor is
 * private. Each getter reads its value back from the builder via getBuilder, so a config reflects
 * whatever the Builder held when it was built. The Builder sets the defaults: string keys start as
 * empty strings rather than null, the account type is TYPE_ACCOUNT_PHONE, the mini-program type is
 * 2, no login flags are set, and there is no login-way provider.
 */
package cn.aldevia.login;

import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.login.bridge.ILoginWayProvider;
import cn.aldevia.login.contract.LoginAdapterContract;

/**
 * 登录模块的配置项
 */
public class LoginConfig extends BaseAppConfig {
    private LoginConfig(BaseBuilder builder) {
        super(builder);
    }

    /**
     * The narrowing cast relies on the builder being this Builder type, which build() supplies
     * when it passes itself to the constructor.
     */
    @Override
    protected Builder getBuilder() {
        return (Builder) super.getBuilder();
    }

    public int getAccountType() {
        return getBuilder().accountType;
    }

    public String getQqAppId() {
        return getBuilder().qqAppId;
    }

    public String getQqSecretKey() {
        return getBuilder().qqSecretKey;
    }

    public String getWxAppId() {
        return getBuilder().wxAppId;
    }

    public int getWxMiniType() {
        return getBuilder().wxMiniType;
    }

    public String getWxSecretKey() {
        return getBuilder().wxSecretKey;
    }

    public String getuMengAppKey() {
        return getBuilder().uMengAppKey;
    }

    public String getaMapKey() {
        return getBuilder().aMapKey;
    }

    public String getaLiPushKey() {
        return getBuilder().aLiPushKey;
    }

    public String getaLiPushSecret() {
        return getBuilder().aLiPushSecret;
    }

    public String getAlipayAppId() {
        return getBuilder().alipayAppId;
    }

    public String getAlipayPlatformId() {
        return getBuilder().alipayPlatformId;
    }

    /**
     * Bit set made of the FLAG_ENTRANCE_* values; test a single flag with a bitwise AND.
     */
    public int getLoginFlag() {
        return getBuilder().loginFlag;
    }

    /**
     * Null unless setLoginWayProvider was called.
     */
    public ILoginWayProvider getLoginWayProvider() {
        return getBuilder().loginWayProvider;
    }

    /**
     * Throws ClassCastException if the configured adapter does not implement LoginAdapterContract;
     * OwnerLoginAdapter does implement it.
     */
    @Override
    public LoginAdapterContract getConfigAdapter() {
        return (LoginAdapterContract) super.getConfigAdapter();
    }

    public static final class Builder extends BaseBuilder<Builder> {
        /**
         * Each flag is a distinct bit, so they can be combined, for example 0x01 and 0x04 together
         * give 0x05.
         */
        public static final int FLAG_ENTRANCE_HIDE_REGISTER = 0x01; // 登录页面入口隐藏注册按钮
        public static final int FLAG_ENTRANCE_DISPLAY_ICON = 0x02; // 登录页面入口展示图标
        public static final int FLAG_ENTRANCE_BUTTON_ALWAYS_ENABLE = 0x04; // 登录页面入口登录按钮一直可用

        private int accountType = LoginConstants.TYPE_ACCOUNT_PHONE;
        private String qqAppId = "";
        private String qqSecretKey = "";
        private String wxAppId = "";
        /**
         * The default of 2 selects the preview mini-program setting in LoginApplication.initUmeng.
         */
        private int wxMiniType = 2;
        private String wxSecretKey = "";
        private String uMengAppKey = "";
        private String aMapKey = "";
        private String aLiPushKey = "";
        private String aLiPushSecret = "";
        private String alipayAppId = "";
        private String alipayPlatformId = "";
        private int loginFlag = 0;
        private ILoginWayProvider loginWayProvider;

        public Builder(BaseBuilder builder) {
            super(builder);
        }

        public Builder setAccountType(int accountType) {
            this.accountType = accountType;
            return this;
        }

        /**
         * Merges the flag into the existing value through addFlag2Value instead of replacing it,
         * so repeated calls build up several flags.
         */
        public Builder addLoginFlag(int loginFlag) {
            this.loginFlag = addFlag2Value(this.loginFlag, loginFlag);
            return this;
        }

        public Builder qqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder qqSecretKey(String qqSecretKey) {
            this.qqSecretKey = qqSecretKey;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder wxMiniType(int wxMiniType) {
            this.wxMiniType = wxMiniType;
            return this;
        }

        public Builder wxSecretKey(String wxSecretKey) {
            this.wxSecretKey = wxSecretKey;
            return this;
        }

        public Builder uMengAppKey(String uMengAppKey) {
            this.uMengAppKey = uMengAppKey;
            return this;
        }

        public Builder aMapKey(String aMapKey) {
            this.aMapKey = aMapKey;
            return this;
        }

        public Builder aLiPushKey(String aLiPushKey) {
            this.aLiPushKey = aLiPushKey;
            return this;
        }

        public Builder aLiPushSecret(String aLiPushSecret) {
            this.aLiPushSecret = aLiPushSecret;
            return this;
        }

        public Builder alipayAppId(String alipayAppId) {
            this.alipayAppId = alipayAppId;
            return this;
        }

        public Builder alipayPlatformId(String alipayPlatformId) {
            this.alipayPlatformId = alipayPlatformId;
            return this;
        }

        public Builder setLoginWayProvider(ILoginWayProvider loginWayProvider) {
            this.loginWayProvider = loginWayProvider;
            return this;
        }

        @Override
        public LoginConfig build() {
            return new LoginConfig(this);
        }
    }
}
