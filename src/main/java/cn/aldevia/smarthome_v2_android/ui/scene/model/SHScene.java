/*
 * Model of one scene: its identity, display and enable state, plus the triggers, conditions and
 * actions that define when it runs and what it does. It implements HKRScene, so the homekit layer
 * reads name, id, type, enable state and description through that interface. The three rule
 * containers start as empty objects, so a new scene can be filled without null checks. When a
 * scene is serialized, the transient fields isInvalidScene and extra are dropped and come back as
 * false and null.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import android.text.TextUtils;

import cn.aldevia.homekit.base.model.HKRScene;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SHScene implements Serializable, HKRScene {
    /**
     * Fixed serial version; changing it makes scenes serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6623314580422016288L;
    private String name;
    private String id;
    private int type;
    /**
     * Raw status code; isEnable treats only the value 1 as enabled.
     */
    private int status;
    private int from;
    private String iconRes;
    private String description;
    private String createTime;
    /**
     * Starts null, unlike the trigger, condition and action containers.
     */
    private Map<String, SHPushConfig> pushConfig;
    private String displayOption;
    private SHTriggers triggers = new SHTriggers();
    private SHConditions conditions = new SHConditions();
    private SHActions actions = new SHActions();
    private String execMode;
    private transient boolean isInvalidScene;
    private String associateSceneId; // 关联场景id
    private String incompleteSceneId; // 添加本地场景时，本地场景的ID
    /**
     * Starts null; getEdgeGateways returns null until it is set.
     */
    private List<SHBaseDevice> edgeGateways;
    private transient Object extra;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isEnable() {
        // Any status other than 1, including the default 0, reports the scene as disabled.
        return status == 1;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIconRes() {
        return iconRes;
    }

    public void setIconRes(String iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SHTriggers getTriggers() {
        return triggers;
    }

    /**
     * Accepts null, which replaces the empty default container; the same holds for setConditions
     * and setActions.
     */
    public void setTriggers(SHTriggers triggers) {
        this.triggers = triggers;
    }

    public SHConditions getConditions() {
        return conditions;
    }

    public void setConditions(SHConditions conditions) {
        this.conditions = conditions;
    }

    public SHActions getActions() {
        return actions;
    }

    public void setActions(SHActions actions) {
        this.actions = actions;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Map<String, SHPushConfig> getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(Map<String, SHPushConfig> pushConfig) {
        this.pushConfig = pushConfig;
    }

    public String getExecMode() {
        return execMode;
    }

    public void setExecMode(String execMode) {
        this.execMode = execMode;
    }

    public String getDisplayOption() {
        return displayOption;
    }

    public void setDisplayOption(String displayOption) {
        this.displayOption = displayOption;
    }

    /**
     * 是否显示在面板
     */
    public boolean isDisplay() {
        // TextUtils.equals handles null, so an unset displayOption gives false; the match is exact
        // and case-sensitive.
        return TextUtils.equals(displayOption, "show");
    }

    public List<SHBaseDevice> getEdgeGateways() {
        return edgeGateways;
    }

    public void setEdgeGateways(List<SHBaseDevice> edgeGateways) {
        this.edgeGateways = edgeGateways;
    }

    public boolean isInvalidScene() {
        return isInvalidScene;
    }

    public void setInvalidScene(boolean invalidScene) {
        isInvalidScene = invalidScene;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getAssociateSceneId() {
        return associateSceneId;
    }

    public void setAssociateSceneId(String associateSceneId) {
        this.associateSceneId = associateSceneId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Deprecated
    public String getIncompleteSceneId() {
        return incompleteSceneId;
    }
    @Deprecated
    public void setIncompleteSceneId(String incompleteSceneId) {
        this.incompleteSceneId = incompleteSceneId;
    }
}
