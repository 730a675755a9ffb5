/*
 * Logged outcome of one action: exec result, product, thing and service details, time, notice
 * name, and the input, rule and output lists recorded for it.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneLogAction {
    @SerializedName("exec_result")
    public int execResult;

    public String type = "invoke_service";
    @SerializedName("product_id")
    public String productId;
    @SerializedName("service_type")
    public String serviceType;
    @SerializedName("service_subclass")
    public String serviceSubclass;
    public String content;
    @SerializedName("thing_id")
    public String thingId;
    public String time;
    public String xnms;
    public int result;
    public Boolean enable;
    /**
     * Declared Object, so Gson fills it with whatever JSON type arrives; a number such as 12
     * becomes the Double 12.0.
     */
    @SerializedName("scene_id")
    public Object sceneId;
    @SerializedName("scene_name")
    public String sceneName;
    //消息推送名称
    @SerializedName("notice_name")
    public String noticeName;

    @SerializedName("push_order")
    public Boolean pushOrder;

    /**
     * Key stays contentType in camelCase, since no annotation renames it.
     */
    public String contentType;

    public List<SceneLogActionInput> inputs;
    public List<SceneActionNoticeRule> rules;
    public List<SceneLogActionOutput> outputs;
}
