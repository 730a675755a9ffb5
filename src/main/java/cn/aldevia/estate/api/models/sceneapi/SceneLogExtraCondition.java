/*
 * One condition checked during a scene run: the field, how it was compared, the value it was
 * compared against and the value it held.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneLogExtraCondition {

    public String field;
    @SerializedName("compare_type")
    public String compareType;
    @SerializedName("compare_value")
    public String compareValue;
    /**
     * Stored as text like the other values, so any numeric comparison needs parsing by the caller.
     */
    @SerializedName("current_value")
    public String currentValue;

}
