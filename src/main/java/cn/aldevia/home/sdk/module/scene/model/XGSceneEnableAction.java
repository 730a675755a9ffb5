/*
 * Action that sets another scene's enable flag by id; the constant type field tags it as
 * scene_enable when serialized.
 */
package cn.aldevia.home.sdk.module.scene.model;

import com.google.gson.annotations.SerializedName;

public class XGSceneEnableAction implements XGAction {
    public final String type = "scene_enable";
    @SerializedName("scene_id")
    public String sceneId;
    public String description;
    public boolean enable;
}
