/*
 * One logged output, like SceneLogActionInput but without a symbol.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class SceneLogActionOutput {
    public String field;
    @SerializedName("field_name")
    public String fieldName;
    @SerializedName("value_specs")
    public String valueSpecs;
    public String value;
}
