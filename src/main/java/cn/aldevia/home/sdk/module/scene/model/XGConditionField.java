/*
 * Describes one field test: the field name, a compare type enum, and the value it is compared
 * against, kept as a String under snake_case JSON keys.
 */
package cn.aldevia.home.sdk.module.scene.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XGConditionField implements Serializable {
    public String field;

    @SerializedName("compare_type")
    public XGRestfulEnum.ConditionCompareType compareType;

    @SerializedName("compare_value")
    public String compareValue;
}
