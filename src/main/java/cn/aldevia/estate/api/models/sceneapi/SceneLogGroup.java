/*
 * Group reference in a scene log. It has no SerializedName, so Gson uses the camel-case field
 * names as JSON keys.
 */
package cn.aldevia.estate.api.models.sceneapi;

public class SceneLogGroup {

    public String groupId;
    public String groupTemplateId;
    public String name;
}
