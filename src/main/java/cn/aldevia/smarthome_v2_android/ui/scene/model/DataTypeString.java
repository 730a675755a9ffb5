/*
 * Serializable holder for a string value with its field name and device name, plus optional device
 * context and a description. The three-argument constructor sets value, field name and device
 * name. Device, update field, scene type and description stay null until their setters run.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;

public class DataTypeString implements Serializable {
    private static final long serialVersionUID = 4931358558261427512L;
    private String mDesc;
    /**
     * A non-null device must be Serializable, or serializing this object throws.
     */
    private SHBaseDevice mDevice;
    private String mUpdateField;
    private String mSceneType;
    private String mValue;
    private String mFieldName;
    private String mDeviceName;

    public DataTypeString() {
    }

    public DataTypeString(String value, String fieldName, String deviceName) {
        mValue = value;
        mFieldName = fieldName;
        mDeviceName = deviceName;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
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

    public String getSceneType() {
        return mSceneType;
    }

    public void setSceneType(String sceneType) {
        mSceneType = sceneType;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        mFieldName = fieldName;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }
}
