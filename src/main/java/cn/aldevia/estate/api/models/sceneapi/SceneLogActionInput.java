/*
 * One logged input: field, field name, symbol, value specs and value, all as strings.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneLogActionInput {
    public String field;
    @SerializedName("field_name")
    public String fieldName;
    public String symbol;
    @SerializedName("value_specs")
    public String valueSpecs;
    public String value;
}
