/*
 * Condition list combined by operationType, which is written as the type key and preset to "and".
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneConditionObject {
    @SerializedName("type")
    public String operationType = "and";
    public List<SceneCondition> list;
}
