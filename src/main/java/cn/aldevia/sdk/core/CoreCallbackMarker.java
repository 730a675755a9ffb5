/*
 * Declares an empty interface with no members, so implementing it adds no behaviour.
 */
package cn.aldevia.sdk.core;

public interface CoreCallbackMarker {
}
