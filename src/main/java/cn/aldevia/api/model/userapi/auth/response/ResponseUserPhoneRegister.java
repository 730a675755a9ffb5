/*
 * Carries the phone number returned by a phone registration call.
 */
package cn.aldevia.api.model.userapi.auth.response;

public class ResponseUserPhoneRegister {
    public String phone;
}
