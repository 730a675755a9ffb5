/*
 * Serializable holder for a value of any type, plus the same device context fields as
 * DataTypeBoolean and an extra type string. The five-argument constructor sets only the context.
 * Value, description and type stay null until their setters are called.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;

public class DataTypeEnum implements Serializable {
    private static final long serialVersionUID = -2872125506327829044L;
    private String mDesc;
    /**
     * Declared as Object, so serialization succeeds only if the stored value is itself
     * Serializable (or null).
     */
    private Object mValue;
    private String mChildState;
    private String mDeviceName;
    private String mSceneType;
    /**
     * A non-null device must be Serializable for this object to serialize.
     */
    private SHBaseDevice mDevice;
    private String mUpdateField;
    /**
     * Not set by either constructor.
     */
    private String mType;

    public DataTypeEnum() {
    }

    public DataTypeEnum(String childState, String deviceName, String sceneType, SHBaseDevice device, String updateField) {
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

    public Object getValue() {
        return mValue;
    }

    public void setValue(Object value) {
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

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
