/*
 * Serializable value holder for a device condition: a device name, a value kept as a string, a
 * compare type from the SDK enum and a display unit.
 */
package cn.aldevia.smarthome_v2_android.entity.scene;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.io.Serializable;

public class SceneFloatCondition implements Serializable {

    /**
     * A fixed id means serialized instances are matched against this value rather than one
     * computed from the class shape.
     */
    private static final long serialVersionUID = -2132218091673434489L;

    private String mUnit;
    private String mDeviceName;
    private String mValue;
    private XGRestfulEnum.ConditionCompareType mCompareType;

    public SceneFloatCondition() {
    }

    /**
     * Leaves mUnit null, so callers that need a unit must call setUnit.
     */
    public SceneFloatCondition(String mDeviceName, String mValue, XGRestfulEnum.ConditionCompareType mCompareType) {
        this.mDeviceName = mDeviceName;
        this.mValue = mValue;
        this.mCompareType = mCompareType;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    public XGRestfulEnum.ConditionCompareType getCompareType() {
        return mCompareType;
    }

    public void setCompareType(XGRestfulEnum.ConditionCompareType mCompareType) {
        this.mCompareType = mCompareType;
    }
}
