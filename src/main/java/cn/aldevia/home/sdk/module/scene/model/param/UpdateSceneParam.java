/*
 * Request holder for changing an existing scene, addressed by home ID and scene ID. Its public
 * fields cover name, icon, status, description, triggers, conditions, actions and push settings.
 */
package cn.aldevia.home.sdk.module.scene.model.param;

import cn.aldevia.home.sdk.module.scene.model.XGActions;
import cn.aldevia.home.sdk.module.scene.model.XGConditions;
import cn.aldevia.home.sdk.module.scene.model.XGPushConfig;
import cn.aldevia.home.sdk.module.scene.model.XGTrigger;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.util.List;
import java.util.Map;

public class UpdateSceneParam {

    /** 住址ID */
    public String homeId;
    /** 场景ID */
    public String sceneId;
    /** 场景名称 */
    public String name;
    /** 场景图标 */
    public String icon;
    /** 场景状态 */
    public XGRestfulEnum.SceneStatus status;
    /**
     * 场景描述
     */
    public String description;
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
     * Only the two identifiers are set; every other field, status included, stays null until the
     * caller assigns it.
     */
    public UpdateSceneParam(String homeId, String sceneId){
        this.homeId = homeId;
        this.sceneId = sceneId;
    }
}
