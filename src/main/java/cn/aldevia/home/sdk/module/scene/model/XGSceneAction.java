/*
 * Action that runs another scene by id; the constant type field tags it as scene when serialized.
 */
package cn.aldevia.home.sdk.module.scene.model;

import com.google.gson.annotations.SerializedName;

public class XGSceneAction implements XGAction {
    public final String type = "scene";
    @SerializedName("scene_id")
    public String sceneId;
    public String description;
}
