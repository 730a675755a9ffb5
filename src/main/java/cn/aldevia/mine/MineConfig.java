/*
 * Holds the mine module's options as a MineConfig built from its Builder: five boolean channel
 * switches, three bit-flag sets for account, house and identify options, the AMap key, an
 * identity-type provider, a setting provider and a cancel-account URL. Each getter reads its field
 * from the builder that the base class returns, cast to this Builder. Flags are combined with
 * bitwise OR through the add methods and cleared through removeFlag. addHouseFlag also sets
 * dependent flags for two certificate models, so the order of add and remove calls affects the
 * result.
 */
package cn.aldevia.mine;

import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.mine.adapter.MineAdapterContract;
import cn.aldevia.mine.bridge.DefaultIdentityTypeProvider;
import cn.aldevia.mine.bridge.IIdentityTypeProvider;
import cn.aldevia.mine.bridge.IMineSettingProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MineConfig extends BaseAppConfig {

    /**
     * Private, so a MineConfig is only created by Builder.build.
     */
    private MineConfig(BaseBuilder builder) {
        super(builder);
    }

    @Override
    protected Builder getBuilder() {
        // The cast would fail if the base class held some other builder; the constructor accepts
        // any BaseBuilder, but build always passes a Builder.
        return (Builder) super.getBuilder();
    }

    public boolean isWechatEnabled() {
        return getBuilder().isWechatEnabled;
    }

    public boolean isQQEnabled() {
        return getBuilder().isQQEnabled;
    }

    public boolean isAlipayEnabled() {
        return getBuilder().isAlipayEnabled;
    }

    public boolean isWeiBoEnabled() {
        return getBuilder().isWeiBoEnabled;
    }

    public boolean isEmailEnabled() {
        return getBuilder().isEmailEnabled;
    }

    public int getAccountFlag() {
        return getBuilder().accountFlag;
    }

    public int getHouseFlag() {
        return getBuilder().houseFlag;
    }

    public int getIdentifyFlag() {
        return getBuilder().identifyFlag;
    }

    public String getAMapKey() {
        return getBuilder().aMapKey;
    }

    public IIdentityTypeProvider getIdentityTypeProvider() {
        return getBuilder().identityTypeProvider;
    }

    public String getCancelAccountUrl() {
        return getBuilder().cancelAccountUrl;
    }

    public IMineSettingProvider getMineSettingProvider() {
        return getBuilder().settingProvider;
    }

    @Override
    public MineAdapterContract getConfigAdapter() {
        return (MineAdapterContract) super.getConfigAdapter();
    }

    public static final class Builder extends BaseBuilder<Builder> {

        /**
         * These select which of the three flag sets removeFlag edits; they are plain indices, not
         * bits.
         */
        public static final int FLAG_VALUE_ACCOUNT = 0;
        public static final int FLAG_VALUE_HOUSE = 1;
        public static final int FLAG_VALUE_IDENTIFY = 2;
        // 账号-隐藏修改手机号功能
        public static final int FLAG_ACCOUNT_HIDE_MODIFY_MOBILE_PHONE = 0x01;
        // Home-允许用户退屋
        public static final int FLAG_HOUSE_ALLOW_EXIT_HOUSE = 0x01;
        // Home-隐藏验证入口
        public static final int FLAG_HOUSE_HIDE_VERIFY_ENTRANCE = 0x02;
        // Home-注册时不验证身份证
        public static final int FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY = 0x04;
        // Home-预装环境入口
        public static final int FLAG_HOUSE_MODE_INSTALL = 0x20;
        // 识别-隐藏验证入口
        public static final int FLAG_IDENTIFY_HIDE_VERIFY_ENTRANCE = 0x01;
        // 识别-自动认证
        public static final int FLAG_IDENTIFY_AUTO_CERTIFICATION = 0x02;
        // 识别-隐藏认证大引导
        public static final int FLAG_IDENTIFY_HIDE_CERTIFICATION_GUIDE = 0x04;
        // Home-需要完成实名认证才能证明房屋归属权
        public static final int FLAG_HOUSE_CERTIFICATE_MODEL_MATCH_OWNER = 0x08;
        // Home-申请认证和验证同时进行
        public static final int FLAG_HOUSE_CERTIFICATE_MODEL_UNITARY_WITH_IDENTIFY = 0x10;

        /**
         * These source-retained annotations mark which flag set an int belongs to. Values repeat
         * across sets, and 0x01 means a different option in each, so a bit has meaning only
         * together with its set.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface AccountFlag {
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface HouseFlag {
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface IdentifyFlag {
        }

        /**
         * With no Retention annotation this keeps Java's default CLASS retention.
         */
        public @interface FlagValue {
        }

        /**
         * All channel switches are off until the host enables them.
         */
        private boolean isWechatEnabled = false;
        private boolean isQQEnabled = false;
        private boolean isAlipayEnabled = false;
        private boolean isWeiBoEnabled = false;
        private boolean isEmailEnabled = false;
        /**
         * The flag sets start at 0, meaning no options, because int fields default to zero.
         */
        private int accountFlag;
        private int houseFlag;
        private int identifyFlag;
        private String aMapKey = "";
        /**
         * A DefaultIdentityTypeProvider is used unless it is replaced, while settingProvider has
         * no default and stays null unless setMineSettingProvider is called.
         */
        private IIdentityTypeProvider identityTypeProvider = new DefaultIdentityTypeProvider();
        private String cancelAccountUrl = "";
        private IMineSettingProvider settingProvider;

        public Builder(BaseBuilder builder) {
            super(builder);
        }

        public Builder isQQEnabled(boolean isQQEnabled) {
            this.isQQEnabled = isQQEnabled;
            return this;
        }

        public Builder isAlipayEnabled(boolean isAlipayEnabled) {
            this.isAlipayEnabled = isAlipayEnabled;
            return this;
        }

        public Builder isWeiBoEnabled(boolean isWeiBoEnabled) {
            this.isWeiBoEnabled = isWeiBoEnabled;
            return this;
        }

        public Builder isEmailEnabled(boolean isEmailEnabled) {
            this.isEmailEnabled = isEmailEnabled;
            return this;
        }

        public Builder isWechatEnabled(boolean isWechatEnabled) {
            this.isWechatEnabled = isWechatEnabled;
            return this;
        }

        /**
         * An unknown type matches no case and changes nothing. Removing a house flag does not
         * clear the flags that addHouseFlag set with it, so removeFlag(FLAG_VALUE_HOUSE, 0x08)
         * still leaves 0x02 in houseFlag and 0x01 in identifyFlag.
         */
        public Builder removeFlag(@Builder.FlagValue int type, int flag) {
            switch (type) {
                case FLAG_VALUE_ACCOUNT:
                    accountFlag = removeFlagFromValue(accountFlag, flag);
                    break;
                case FLAG_VALUE_HOUSE:
                    houseFlag = removeFlagFromValue(houseFlag, flag);
                    break;
                case FLAG_VALUE_IDENTIFY:
                    identifyFlag = removeFlagFromValue(identifyFlag, flag);
                    break;
            }
            return this;
        }

        /**
         * OR adds bits without clearing others, so adding the same bit twice has no effect.
         */
        public Builder addAccountFlag(int flag) {
            this.accountFlag = accountFlag | flag;
            return this;
        }

        /**
         * The cascade runs only when flag equals one of the two model constants exactly; a
         * combined mask such as 0x18 sets its bits but skips the switch. Example:
         * addHouseFlag(0x08) leaves houseFlag at 0x0A and adds 0x01 to identifyFlag, while
         * addHouseFlag(0x10) adds the identify bit but not the house hide bit.
         */
        public Builder addHouseFlag(int flag) {
            this.houseFlag = houseFlag | flag;
            switch (flag) {
                case FLAG_HOUSE_CERTIFICATE_MODEL_MATCH_OWNER:
                case FLAG_HOUSE_CERTIFICATE_MODEL_UNITARY_WITH_IDENTIFY:
                    addIdentifyFlag(FLAG_IDENTIFY_HIDE_VERIFY_ENTRANCE);
                    if (flag == FLAG_HOUSE_CERTIFICATE_MODEL_MATCH_OWNER) {
                        // The recursive call passes 0x02, which matches no case, so the recursion
                        // stops after one level.
                        addHouseFlag(FLAG_HOUSE_HIDE_VERIFY_ENTRANCE);
                    }
                    break;
            }
            return this;
        }

        public Builder addIdentifyFlag(int flag) {
            this.identifyFlag = identifyFlag | flag;
            return this;
        }

        /**
         * There is no null or empty check, and getAMapKey returns whatever is stored here.
         */
        public Builder aMapKey(String aMapKey) {
            this.aMapKey = aMapKey;
            return this;
        }

        public Builder setIdentityTypeProvider(IIdentityTypeProvider identityTypeProvider) {
            this.identityTypeProvider = identityTypeProvider;
            return this;
        }

        public Builder setMineSettingProvider(IMineSettingProvider provider) {
            this.settingProvider = provider;
            return this;
        }

        public Builder cancelAccountUrl(String cancelAccountUrl) {
            this.cancelAccountUrl = cancelAccountUrl;
            return this;
        }

        @Override
        public MineConfig build() {
            return new MineConfig(this);
        }
    }
}
