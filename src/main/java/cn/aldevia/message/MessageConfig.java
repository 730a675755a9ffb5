/*
 * Holds the message module's settings. Every value lives on the Builder, and the getters read it
 * back through getBuilder, so a MessageConfig reports whatever its builder held. The publish IDs
 * default to the same literals as MessageConstants, and message flags build up bit by bit.
 */
package cn.aldevia.message;

import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.message.contract.MessageAdapterContract;

public class MessageConfig extends BaseAppConfig {


    /**
     * Private, so Builder.build() is the only way to create one.
     */
    private MessageConfig(BaseBuilder builder) {
        super(builder);
    }

    public static final class Builder extends BaseBuilder<Builder> {

        public static final int FLAG_MSG_ONLY_HOME = 0x0001; //我只接受首页小区服务组件的消息推送

        private String publishSocialMessageId = "SQFW789456";
        private String publishBannerId = "BANNER789456";

        private int msgFlag; //小区服务消息标志

        public Builder(BaseBuilder builder) {
            super(builder);
        }

        /**
         * Flags are ORed in, so adding FLAG_MSG_ONLY_HOME twice still leaves 0x0001, and nothing
         * here clears a flag.
         */
        public Builder addMessageFlag(int flag) {
            msgFlag |= flag;
            return this;
        }

        public Builder setPublishSocialMessageId(String publishSocialMessageId) {
            this.publishSocialMessageId = publishSocialMessageId;
            return this;
        }

        /**
         * Returns void, so unlike the other setters it cannot be chained.
         */
        public void setPublishBannerId(String publishBannerId) {
            this.publishBannerId = publishBannerId;
        }

        @Override
        public MessageConfig build() {
            return new MessageConfig(this);
        }
    }

    @Override
    protected Builder getBuilder(){
        // The cast relies on the builder given to the constructor being a MessageConfig.Builder.
        return (Builder) super.getBuilder();
    }

    public String getPublishSocialMessageId() {
        return getBuilder().publishSocialMessageId;
    }

    public String getPublishBannerId() {
        return getBuilder().publishBannerId;
    }


    public int getMessageFlag(){
        return getBuilder().msgFlag;
    }

    @Override
    public MessageAdapterContract getConfigAdapter() {
        return (MessageAdapterContract) super.getConfigAdapter();
    }

}
