/*
 * Holds a single name field describing an app.
 */
package cn.aldevia.api.model.userapi.qrcode;

/**
 * APP info
 */
public class UserAppInfo {

    public String name;

}
