/*
 * A stored scene: everything SceneCreated carries plus id, status, creation time, group and
 * template ids and two flags.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

public class Scene extends SceneCreated {
    public String id;
    public int status;

    @SerializedName("create_time")
    public String createTime;

    /**
     * 场景组id
     */
    @SerializedName("group_id")
    public String groupId;


    @SerializedName("group_template_id")
    public String groupTemplateId;


    /**
     * 场景模板id
     */
    @SerializedName("template_id")
    public String templateId;

    /**
     * Boxed Booleans, so null means the key was absent, unlike the primitive status that defaults
     * to 0.
     */
    @SerializedName("is_deviant")
    public Boolean isDeviant;

    /**
     * 是否为复制而得到的场景
     */
    @SerializedName("is_copy")
    public Boolean isCopy;
}
