/*
 * Has no fields; receivers can react only to its type.
 */
package cn.aldevia.mine.event;

public class RefreshIdentityEvent {
}
