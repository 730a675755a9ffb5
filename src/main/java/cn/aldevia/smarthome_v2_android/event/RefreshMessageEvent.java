/*
 * Carries a public int type and a from string, both set by the constructor.
 */
package cn.aldevia.smarthome_v2_android.event;

public class RefreshMessageEvent {
    public int type;
    public String from;

    public RefreshMessageEvent(int t, String f){
        type = t;
        from = f;
    }
}
