/*
 * Request holder for creating a scene in a home. It gathers the name, icon, type, triggers,
 * conditions, actions and per-key push settings into public fields that the caller fills in before
 * passing the object on.
 */
package cn.aldevia.home.sdk.module.scene.model.param;

import cn.aldevia.home.sdk.module.scene.model.XGActions;
import cn.aldevia.home.sdk.module.scene.model.XGConditions;
import cn.aldevia.home.sdk.module.scene.model.XGPushConfig;
import cn.aldevia.home.sdk.module.scene.model.XGTrigger;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.util.List;
import java.util.Map;

public class CreateSceneParam {
    /** 住址ID */
    public String homeId;
    /** 场景名称 */
    public String name;
    /** 场景图标 */
    public String icon;
    /**
     * 场景描述
     */
    public String description;
    /**
     * 场景类型
     */
    public XGRestfulEnum.SceneType type;
    /**
     * 场景触发器集合
     */
    public List<XGTrigger> triggers;
    /**
     * 条件参数
     */
    public XGConditions conditions;
    /**
     * 操作动作列表
     */
    public XGActions actions;
    /**
     * 场景发送通知推送配置
     */
    public Map<String, XGPushConfig> pushConfig;

    /**
     * Sets only the five arguments, so icon, description, conditions and pushConfig stay null
     * until assigned. The triggers list is kept by reference, so later changes to the caller's
     * list show in this object.
     */
    public CreateSceneParam(String homeId, String name, XGRestfulEnum.SceneType type, List<XGTrigger> triggers, XGActions actions) {
        this.homeId = homeId;
        this.name = name;
        this.type = type;
        this.triggers = triggers;
        this.actions = actions;
    }
}
