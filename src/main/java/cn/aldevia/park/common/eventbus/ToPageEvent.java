/*
 * Carries a single integer tab value for receivers to act on.
 */
package cn.aldevia.park.common.eventbus;

public class ToPageEvent {
    public int tab;

    public ToPageEvent(int tab) {
        this.tab = tab;
    }
}
