/*
 * Plain event holder that carries one public, mutable tab tag string.
 */
package cn.aldevia.application.event;

public class ToPageEvent {

    public String tabTag;

    public ToPageEvent(String tabTag) {
        this.tabTag = tabTag;
    }
}
