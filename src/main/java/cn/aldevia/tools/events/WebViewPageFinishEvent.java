/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package cn.aldevia.tools.events;

public class WebViewPageFinishEvent {
}
