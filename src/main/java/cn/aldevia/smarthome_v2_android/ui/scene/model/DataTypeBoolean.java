/*
 * Serializable holder for a boolean value and the device context it belongs to: child state,
 * device name, scene type, device, update field and an optional description. The five-argument
 * constructor sets only the context, so the value starts as false and the description as null
 * until the setters run.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;

public class DataTypeBoolean implements Serializable {
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -2872125506327829044L;
    private String mDesc;
    /**
     * Defaults to false and is never set by either constructor.
     */
    private boolean mValue;
    private String mChildState;
    private String mDeviceName;
    private String mSceneType;
    /**
     * Serializing this object also serializes the device, so a non-null device must be
     * Serializable or writeObject throws NotSerializableException.
     */
    private SHBaseDevice mDevice;
    private String mUpdateField;

    public DataTypeBoolean() {
    }

    public DataTypeBoolean(String childState, String deviceName, String sceneType, SHBaseDevice device, String updateField) {
        mChildState = childState;
        mDeviceName = deviceName;
        mSceneType = sceneType;
        mDevice = device;
        mUpdateField = updateField;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public boolean isValue() {
        return mValue;
    }

    public void setValue(boolean value) {
        mValue = value;
    }

    public String getChildState() {
        return mChildState;
    }

    public void setChildState(String childState) {
        mChildState = childState;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getSceneType() {
        return mSceneType;
    }

    public void setSceneType(String sceneType) {
        mSceneType = sceneType;
    }

    public SHBaseDevice getDevice() {
        return mDevice;
    }

    public void setDevice(SHBaseDevice device) {
        mDevice = device;
    }

    public String getUpdateField() {
        return mUpdateField;
    }

    public void setUpdateField(String updateField) {
        mUpdateField = updateField;
    }
}
