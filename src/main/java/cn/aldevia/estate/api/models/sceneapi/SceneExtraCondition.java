/*
 * One field comparison: field, compare type and compare value, and the current value, all kept as
 * strings.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneExtraCondition {
    /**
     * 属性字段
     */
    public String field;

    /**
     * 比较方式
     */
    @SerializedName("compare_type")
    public String compareType;
    @SerializedName("compare_value")
    public String compareValue;

    @SerializedName("current_value")
    public String currentValue;
}
