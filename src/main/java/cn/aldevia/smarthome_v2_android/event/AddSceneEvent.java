/*
 * An immutable event carrying one int type, set in the constructor and read back with getType.
 */
package cn.aldevia.smarthome_v2_android.event;

/**
 * Asks the scene list to open the scene editor for a new scene of the given type.
 */
public class AddSceneEvent {
    private int mType;

    public AddSceneEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
