/*
 * Holds two int-valued enums for plugin feedback data; the class has only a private constructor,
 * so it serves just as a namespace.
 */
package cn.aldevia.restful;

/**
 * 插件接口中使用的枚举，getValue() 为接口传输的值
 */
public class XLinkRestfulPluginEnum {

    private XLinkRestfulPluginEnum() {
    }

    /**
     * 反馈处理状态
     */
    public enum ProcessedStatus {
        /**
         * Values start at 0 here, unlike IdentitySource, whose values start at 1.
         */
        UNTREATED(0), // 未处理
        TREATED(1); // 已处理

        private final int value;

        ProcessedStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 反馈记录的回复者身份
     */
    public enum IdentitySource {
        USER(1),
        DEALER(2);

        private final int value;

        IdentitySource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
