/*
 * Serializable holder for a float value with its field name and type, plus optional device context
 * and a description. The three-argument constructor sets value, field name and type. Device,
 * update field, scene type, device name and description are filled later through the setters.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;

public class DataTypeFloat implements Serializable {
    private static final long serialVersionUID = 6528656494574293021L;
    private String mDesc;
    /**
     * A non-null device must be Serializable, or serializing this object throws.
     */
    private SHBaseDevice mDevice;
    private String mUpdateField;
    private String mSceneType;
    private String mDeviceName;
    /**
     * Defaults to 0.0f when the no-argument constructor is used.
     */
    private float mValue;
    private String mFieldName;
    private String mType;

    public DataTypeFloat() {
    }

    public DataTypeFloat(float value, String fieldName, String type) {
        mValue = value;
        mFieldName = fieldName;
        mType = type;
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

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String fieldName) {
        mFieldName = fieldName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
