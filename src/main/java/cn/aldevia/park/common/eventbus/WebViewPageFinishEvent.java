/*
 * A field-free marker; only its type tells receivers anything.
 */
package cn.aldevia.park.common.eventbus;

public class WebViewPageFinishEvent {
    public WebViewPageFinishEvent() {
    }
}
