/*
 * Plain data holder for one hotline entry: a location text and a phone number.
 */
package cn.aldevia.service.subpage.hotline;

public class Hotline {
    public String addr;
    public String tel;
}
