/*
 * Mutable holder that pairs a device with an int type code; the meaning of the code is left to its
 * callers.
 */
package cn.aldevia.smarthome_v2_android.entity.scene;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

public class SceneLoadFailed {

    private SHBaseDevice mSHBaseDevice;

    private int mType;

    /**
     * Both values are stored exactly as given, with no null check on the device.
     */
    public SceneLoadFailed(SHBaseDevice mSHBaseDevice, int type) {
        this.mSHBaseDevice = mSHBaseDevice;
        this.mType = type;
    }

    public SHBaseDevice getBaseDevice() {
        return mSHBaseDevice;
    }

    public void setBaseDevice(SHBaseDevice mSHBaseDevice) {
        this.mSHBaseDevice = mSHBaseDevice;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
