/*
 * Fixed login feature switches: each static method returns a constant false, so every option
 * reports as disabled.
 */
package cn.aldevia.park.base.config;

/**
 *应用配置
 */

public class AppConfig {

    /**
     * Hard-coded like the others, with no setting behind it.
     */
    public static boolean isEmailEnabled(){
        return false;
    }
    /**
     * 是否支持微博登录
     */
    public static boolean isWeiBoEnabled(){
        return false;
    }

    /**
     * 是否支持支付宝登录
     */
    public static boolean isAlipayEnabled(){
        return false;
    }
    /**
     * 是否支持微信登录
     */
    public static boolean isWechatEnabled(){
        return false;
    }
    /**
     * 是否支持QQ登录
     */
    public static boolean isQQEnabled(){
        return false;
    }

}
