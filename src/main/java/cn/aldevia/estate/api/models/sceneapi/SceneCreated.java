/*
 * Scene creation payload and base class of Scene: type, name, icon and description, the condition
 * and action objects, triggers, per-key push configs, exec mode, edge gateways and display option.
 */
package cn.aldevia.estate.api.models.sceneapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * 创建场景参数
 */
public class SceneCreated {

    public int type;
    public String name;
    public String icon;

    public String description;

    public SceneConditionObject conditions;
    public SceneActionObject actions;

    public List<SceneThingTrigger> triggers;

    /**
     * 场景推送配置数据
     */
    @SerializedName("push_config")
    public Map<String, ScenePushConfig> pushConfig;

    /**
     * 场景执行模式
     */
    @SerializedName("exec_mode")
    public String execMode;

    /**
     * 场景绑定的网关
     */
    @SerializedName("edge_gateways")
    public List<SceneEdgeGateway> edgeGateways;

    /**
     * 前端展示选项
     */
    @SerializedName("display_option")
    public String displayOption;


    public SceneCreated() {
    }

    /**
     * Shallow copy of only these fields: lists, maps and objects are shared, so editing one copy's
     * actions changes the other. Passing a Scene yields a plain SceneCreated without id, status or
     * other Scene fields. A null argument throws NullPointerException.
     */
    public SceneCreated(SceneCreated created) {
        this.name = created.name;
        this.icon = created.icon;
        this.description = created.description;
        this.type = created.type;
        this.triggers = created.triggers;
        this.conditions = created.conditions;
        this.actions = created.actions;
        this.pushConfig = created.pushConfig;
        this.execMode = created.execMode;
        this.edgeGateways = created.edgeGateways;
        this.displayOption = created.displayOption;
    }
}
