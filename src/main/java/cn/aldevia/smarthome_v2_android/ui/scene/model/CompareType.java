/*
 * Pairs a display text with a condition compare type from the SDK enum. The no-argument
 * constructor leaves both fields null until the setters are called.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

public class CompareType {
    private String mText;
    private XGRestfulEnum.ConditionCompareType mType;

    public CompareType() {
    }

    public CompareType(String text, XGRestfulEnum.ConditionCompareType type) {
        mText = text;
        mType = type;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public XGRestfulEnum.ConditionCompareType getType() {
        return mType;
    }

    public void setType(XGRestfulEnum.ConditionCompareType type) {
        mType = type;
    }
}
