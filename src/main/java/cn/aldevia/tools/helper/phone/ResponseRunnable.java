/*
 * Single-method callback that delivers a typed response; PhoneHelper passes it the picked
 * contact's name/phone map.
 */
package cn.aldevia.tools.helper.phone;

public interface ResponseRunnable<T> {
    void run(T response);
}
