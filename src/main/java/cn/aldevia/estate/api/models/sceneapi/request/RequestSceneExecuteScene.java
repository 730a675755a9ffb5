/*
 * Request body naming the scene to run by its scene_id.
 */
package cn.aldevia.estate.api.models.sceneapi.request;

import com.google.gson.annotations.SerializedName;

public class RequestSceneExecuteScene {

    @SerializedName("scene_id")
    public String sceneId;

}
