/*
 * Carries one name string, fixed by the constructor since no setter exists.
 */
package cn.aldevia.smarthome_v2_android.event;

public class UpdateHomeNameEvent {

    private String mName;

    public UpdateHomeNameEvent(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
