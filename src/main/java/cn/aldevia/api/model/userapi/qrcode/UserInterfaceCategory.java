/*
 * Pairs an interface category code with its name.
 */
package cn.aldevia.api.model.userapi.qrcode;

/**
 * APP interface category
 */
public class UserInterfaceCategory {

    public String code;
    public String name;

}
