/*
 * A field-free marker object; receivers act on its type alone.
 */
package cn.aldevia.park.common.eventbus;

public class GetProjectCompleteEvent {
}
