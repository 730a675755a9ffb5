/*
 * Turns scenes between the app's SH* model (SHScene with its triggers, conditions, actions and
 * push map) and the API objects sent to or read from the server (SceneCreated, SceneThingTrigger,
 * SceneConditionObject, SceneActionObject). It also resolves installer-mode scene templates and
 * device points to real scenes and devices through the cache-manager singletons, builds the
 * Chinese description text shown for a scene, judges whether a scene is still usable against the
 * current device cache, and fills condition and action values edited on value-picker screens.
 * Static methods share only the three count limits, which hold 10, 10 and 16 until init() replaces
 * them from dynamic config. The instance methods need getInstance() and keep no state of their
 * own.
 */
package cn.aldevia.smarthome_v2_android.ui.scene;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.TimerUtils;
import cn.aldevia.cache.Filterable;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.estate.api.models.sceneapi.Scene;
import cn.aldevia.estate.api.models.sceneapi.SceneAction;
import cn.aldevia.estate.api.models.sceneapi.SceneActionObject;
import cn.aldevia.estate.api.models.sceneapi.SceneCondition;
import cn.aldevia.estate.api.models.sceneapi.SceneConditionObject;
import cn.aldevia.estate.api.models.sceneapi.SceneCreated;
import cn.aldevia.estate.api.models.sceneapi.SceneEdgeGateway;
import cn.aldevia.estate.api.models.sceneapi.SceneExtra;
import cn.aldevia.estate.api.models.sceneapi.SceneExtraCondition;
import cn.aldevia.estate.api.models.sceneapi.ScenePushConfig;
import cn.aldevia.estate.api.models.sceneapi.SceneThingTrigger;
import cn.aldevia.estate.api.models.sceneapi.SceneTimeRangeParams;
import cn.aldevia.estate.api.models.sceneapi.SceneTimerParams;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.SmartHomeConfig;
import cn.aldevia.smarthome_v2_android.api.converter.SHConditionFieldConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHPushConfigMapConverter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionAction;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionDisplay;
import cn.aldevia.smarthome_v2_android.helper.SceneConditionConvert;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeEnum;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeFloat;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeInt;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHActions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHConditionField;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHConditions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceCondition;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceTrigger;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHPushConfig;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneConstraint;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneDeviceConstraint;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneExecAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneTime;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHTriggers;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeather;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeatherEnum;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Describe 场景相关功能辅助类
 */

public class SceneHelper {

    /**
     * Result codes returned as the first element of the pair from
     * convertSceneTemplate2CompletedScene. Checks run in a fixed order: device points first (1),
     * then scene references (2), then push content (3). Only a template that passes all three
     * checks gets 4.
     */
    public static final int TEMPLATE_CONVERT_DEVICE_POINT_UNINSTALLED = 1;
    public static final int TEMPLATE_CONVERT_SCENE_UNASSOCIATED = 2;
    public static final int TEMPLATE_PUSH_CONFIG_UNSET = 3;
    public static final int TEMPLATE_CONVERT_SUCCESS = 4;

    /**
     * Greedy capture between the first 【 and the last 】. "执行【客厅】场景" yields "客厅", but a text with
     * two bracket pairs yields everything from the first opening bracket to the last closing one.
     */
    private static final Pattern mPattern = Pattern.compile("【(.*)】");
    // 最多触发条件
    private static int sTriggerMaxCount = 10;
    // 最多限制条件
    private static int sLimitMaxCount = 10;
    // 最多执行动作
    private static int sActionMaxCount = 16;

    /**
     * Only the instance methods (value handlers, createSceneBaseDevice, getDataPointValueType)
     * need this. Every other method is static.
     */
    public static SceneHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each limit is read with its current value as the fallback, so keys missing from config keep
     * 10, 10 and 16. Calling init again changes nothing unless the config changes. The
     * getMax*Count getters return these fields, so call init before relying on configured limits.
     */
    public void init() {
        SmartHomeConfig smartHomeConfig = SmartHomeApplication.getSmartHomeConfig();
        sTriggerMaxCount = smartHomeConfig.getDynamicConfigParam("CONFIG_KEY_SMART_HOME_SCENE_TRIGGER_MAX_COUNT", sTriggerMaxCount);
        sLimitMaxCount = smartHomeConfig.getDynamicConfigParam("CONFIG_KEY_SMART_HOME_SCENE_LIMIT_MAX_COUNT", sLimitMaxCount);
        sActionMaxCount = smartHomeConfig.getDynamicConfigParam("CONFIG_KEY_SMART_HOME_SCENE_ACTION_MAX_COUNT", sActionMaxCount);
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class. The JVM's
     * class-initialisation lock makes that happen exactly once, with no explicit synchronisation.
     */
    private static class SingletonHolder {
        private static final SceneHelper INSTANCE = new SceneHelper();
    }

    private SceneHelper() {
    }

    /**
     * @return true 表示是未完成的场景，false 表示场景不是未完成的
     * @deprecated
     */
    @Deprecated
    public static boolean isIncompleteScene(SHScene scene) {
        // True only for a non-null scene whose incompleteSceneId is non-empty.
        return scene != null
                && !TextUtils.isEmpty(scene.getIncompleteSceneId());
    }

    /**
     * Goes through getRealScene(String), so in installer mode a template ID is first swapped for
     * its associated scene ID. Returns null when nothing is cached under the resolved ID.
     */
    public static String getRealSceneId(SHScene scene) {
        SHScene realScene = getRealScene(scene);
        return realScene != null ? realScene.getId() : null;
    }

    /**
     * 获取真实场景 ID
     *
     * @param sceneId 场景 ID
     * @return
     */
    public static String getRealSceneId(String sceneId) {
        // Null for an empty ID or an unresolved one. isInvalidScene relies on this null to decide
        // whether a scene action still points at a real scene.
        SHScene realScene = getRealScene(sceneId);
        return realScene != null ? realScene.getId() : null;
    }

    public static SHScene getRealScene(SHScene scene) {
        // A null scene becomes a null ID, which getRealScene(String) answers with null.
        return getRealScene(scene != null ? scene.getId() : null);
    }

    /**
     * 获取真实场景
     *
     * @param sceneId 场景 ID
     * @return
     */
    public static SHScene getRealScene(String sceneId) {
        // Stays null for an empty or null ID, so neither cache is consulted.
        SHScene realScene = null;
        if (!TextUtils.isEmpty(sceneId)) {
            // In installer mode the ID may belong to a scene template. Its associateSceneId names
            // the real scene, so the lookup key is replaced. An ID not found among templates is
            // used unchanged.
            if (SmartHomeCommonUtil.isHomeModeInstall()) {
                SHScene incompleteScene = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceDataByKey(sceneId);
                if (incompleteScene != null) {
                    sceneId = incompleteScene.getAssociateSceneId();
                }
            }
            // The final lookup always uses the normal scene cache, whichever mode produced the
            // key.
            realScene = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceDataByKey(sceneId);
        }
        return realScene;
    }

    /**
     * 场景模型是否关联场景
     *
     * @param scene 场景
     * @return true 表示已关联，否则表示未关联
     */
    public static boolean isSceneTemplateAssociate2Scene(SHScene scene) {
        // True only when the template's associateSceneId is present in the normal scene cache. A
        // set ID whose scene has since left the cache counts as not associated.
        return getAssociateScene4SceneTemplate(scene) != null;
    }

    public static SHScene getAssociateScene4SceneTemplate(SHScene scene) {
        // Unlike getRealScene, this reads associateSceneId straight from the passed object and
        // never consults the installer template cache.
        if (scene == null || TextUtils.isEmpty(scene.getAssociateSceneId())) {
            return null;
        }
        String associateSceneId = scene.getAssociateSceneId();
        return SceneCacheManager.getInstance()
                .getSceneCacheHelper()
                .getSourceDataByKey(associateSceneId);
    }

    /**
     * 是否是场景模型
     *
     * @param scene 场景
     * @return true 表示是场景模型，否则表示不是场景模型
     */
    public static boolean isSceneTemplate(SHScene scene) {
        // The from value 1 marks a template. Any other value, or a null scene, gives false.
        return scene != null && scene.getFrom() == 1;
    }

    /**
     * 是否是依赖于场景模型中的场景列表
     *
     * @param scene               场景
     * @param sceneTemplateIdList 准备转换成场景模型模板中场景列表
     * @return true 表示有场景依赖于列表，否则不存在
     * @see #isIncompleteScene(SHScene)
     * @see SHScene#getIncompleteSceneId()
     */
    public static boolean isSceneTemplateHasSceneTemplateId(
            SHScene scene,
            Collection<String> sceneTemplateIdList) {
        // Expects a non-null scene whose actions object and both scene-action lists are non-null.
        // Only scene enable and scene execute actions are checked; device constraints are ignored.
        List<SHSceneEnableAction> sceneActions = scene.getActions().getSceneActions();
        List<SHSceneExecAction> sceneExecActions = scene.getActions().getSceneExecActions();
        for (SHSceneConstraint constraint : sceneActions) {
            if (sceneTemplateIdList.contains(constraint.getSceneId())) {
                return true;
            }
        }
        for (SHSceneConstraint constraint : sceneExecActions) {
            if (sceneTemplateIdList.contains(constraint.getSceneId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有依赖于设备点位
     *
     * @param scene    场景
     * @param deviceId 设备 ID
     * @return true 表示有设备，否则没有
     */
    public static boolean isSceneTemplateHasDevicePoint(
            SHScene scene,
            String deviceId) {
        // Expects non-null trigger, condition and action objects with non-null lists. Entries
        // without a device are skipped, and the first device ID equal to deviceId in any of the
        // three lists returns true.
        List<SHDeviceTrigger> deviceTrigger = scene.getTriggers().getDeviceTrigger();
        List<SHDeviceCondition> deviceConditions = scene.getConditions().getDeviceConditions();
        List<SHDeviceAction> deviceActions = scene.getActions().getDeviceActions();
        for (SHSceneDeviceConstraint constraint : deviceTrigger) {
            if (constraint.getDevice() == null) {
                continue;
            }
            if (TextUtils.equals(constraint.getDevice().getDeviceId(), deviceId)) {
                return true;
            }
        }
        for (SHSceneDeviceConstraint constraint : deviceConditions) {
            if (constraint.getDevice() == null) {
                continue;
            }
            if (TextUtils.equals(constraint.getDevice().getDeviceId(), deviceId)) {
                return true;
            }
        }
        for (SHSceneDeviceConstraint constraint : deviceActions) {
            if (constraint.getDevice() == null) {
                continue;
            }
            if (TextUtils.equals(constraint.getDevice().getDeviceId(), deviceId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 转换场景模型为场景
     *
     * @param scene 场景模型
     * @return 转换后的场景模型
     */
    public static Pair<Integer, SHScene> convertSceneTemplate2CompletedScene(SHScene scene) {
        // Every later conversion step mutates cloneScene and its list elements, never the argument
        // object. A failed conversion still returns cloneScene, which may be partly rewritten:
        // entries before the failing one have already had their IDs replaced.
        SHScene cloneScene = FileUtil.cloneSerializableObject(scene);

        // Raw List is used because the helpers return wildcard lists that must go back into typed
        // setters below. Null means some entry could not be mapped to an installed device.
        List triggerDeviceList = convertDevicePoint2InstallDevice(cloneScene.getTriggers()
                .getDeviceTrigger());
        if (triggerDeviceList == null) {
            return new Pair<>(TEMPLATE_CONVERT_DEVICE_POINT_UNINSTALLED, cloneScene);
        }
        List conditionDeviceList = convertDevicePoint2InstallDevice(cloneScene.getConditions()
                .getDeviceConditions());
        if (conditionDeviceList == null) {
            return new Pair<>(TEMPLATE_CONVERT_DEVICE_POINT_UNINSTALLED, cloneScene);
        }
        List actionDeviceList = convertDevicePoint2InstallDevice(cloneScene.getActions()
                .getDeviceActions());
        if (actionDeviceList == null) {
            return new Pair<>(TEMPLATE_CONVERT_DEVICE_POINT_UNINSTALLED, cloneScene);
        }
        // Scene enable actions and scene execute actions share one helper. Each sceneId must name
        // a template that already has an associated real scene, else the result is code 2.
        List sceneEnableList = convertSceneTemplate2Scene(cloneScene.getActions()
                .getSceneActions());
        if (sceneEnableList == null) {
            return new Pair<>(TEMPLATE_CONVERT_SCENE_UNASSOCIATED, cloneScene);
        }
        List sceneExecuteList = convertSceneTemplate2Scene(cloneScene.getActions()
                .getSceneExecActions());
        if (sceneExecuteList == null) {
            return new Pair<>(TEMPLATE_CONVERT_SCENE_UNASSOCIATED, cloneScene);
        }
        // A null push map is allowed and stays null. A non-null map fails with code 3 if any entry
        // is null or has empty content; an empty map passes unchanged.
        Map<String, SHPushConfig> pushMap = cloneScene.getPushConfig();
        if (pushMap != null) {
            pushMap = convertPushConfigTemplate2Push(pushMap);
            if (pushMap == null) {
                return new Pair<>(TEMPLATE_PUSH_CONFIG_UNSET, cloneScene);
            }
        }
        // 更新成场景
        cloneScene.getTriggers().setDeviceTrigger(triggerDeviceList);
        cloneScene.getConditions().setDeviceConditions(conditionDeviceList);
        cloneScene.getActions().setDeviceActions(actionDeviceList);
        cloneScene.getActions().setSceneActions(sceneEnableList);
        cloneScene.getActions().setSceneExecActions(sceneExecuteList);
        cloneScene.setPushConfig(pushMap);
        cloneScene.setDescription(generateSceneCompletedDescription(cloneScene));
        return new Pair<>(TEMPLATE_CONVERT_SUCCESS, cloneScene);
    }

    /**
     * 转换指定推送到指定的账户
     *
     * @param pushMap 推送提示配置表
     * @return 转换后的推送提示配置表，如果为 {@code null} 就是转换失败
     */
    private static Map<String, SHPushConfig> convertPushConfigTemplate2Push(
            Map<String, SHPushConfig> pushMap) {
        // Mutates entries in place and returns the same map. Missing appIds are filled from the
        // app config as the loop goes, so a later invalid entry returns null after earlier entries
        // were already changed.
        for (Map.Entry<String, SHPushConfig> pair : pushMap.entrySet()) {
            if (pair.getValue() == null || TextUtils.isEmpty(pair.getValue().getContent())) {
                return null;
            }
            SHPushConfig pushConfig = pair.getValue();
            if (TextUtils.isEmpty(pushConfig.getAppId())) {
                pushConfig.setAppId(BaseApplication.getInstance().getAppConfig().getAppId());
            }
        }
        return pushMap;
    }

    /**
     * 转换场景列表
     *
     * @param sceneConstraintList 场景约束列表
     * @return 转换后的场景约束列表， {@code null} 表示转换失败
     */
    private static List<? extends SHSceneConstraint> convertSceneTemplate2Scene(
            List<? extends SHSceneConstraint> sceneConstraintList) {
        // Each sceneId is a template ID. It resolves through the installer template cache to
        // associateSceneId and then to a scene in the normal cache. Any gap returns null; an empty
        // list returns itself as success.
        for (SHSceneConstraint constraint : sceneConstraintList) {
            if (TextUtils.isEmpty(constraint.getSceneId())) {
                return null;
            }
            SHScene scene = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceDataByKey(constraint.getSceneId());
            if (scene == null || TextUtils.isEmpty(scene.getAssociateSceneId())) {
                return null;
            }
            SHScene realScene = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceDataByKey(scene.getAssociateSceneId());
            if (realScene == null) {
                return null;
            }
            // The constraint now points at the real scene, and its description is rebuilt from the
            // real scene name, e.g. "开启【Night】场景" for an enabled action. A subtype that is neither
            // enable nor execute gets an empty description.
            constraint.setSceneId(realScene.getId());
            String sceneDescription = "";
            if (constraint instanceof SHSceneEnableAction) {
                SHSceneEnableAction enableAction = (SHSceneEnableAction) constraint;
                sceneDescription = generateSceneEnableDescription(realScene.getName(), enableAction.isEnable());
            } else if (constraint instanceof SHSceneExecAction) {
                sceneDescription = generateSceneExecDescription(realScene.getName());
            }
            constraint.setDescription(sceneDescription);
        }
        return sceneConstraintList;
    }

    /**
     * 转换设备点位列表
     *
     * @param deviceTargetList 目标设备列表
     * @param <T>              目标设备类型
     * @return 转换后的设备列表，如果为 {@code null} 表示转换失败
     */
    private static <T extends SHSceneDeviceConstraint> List<? extends SHSceneDeviceConstraint> convertDevicePoint2InstallDevice(
            List<T> deviceTargetList) {
        // Each entry's device ID is a device point ID. It maps to an installer device point, whose
        // installDeviceId is then looked up in the user's device cache. The first unresolved step
        // returns null.
        for (T deviceTarget : deviceTargetList) {
            if (deviceTarget.getDevice() == null) {
                return null;
            }
            String devicePointId = deviceTarget.getDevice().getDeviceId();
            SHBaseDevice devicePoint = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(devicePointId);
            if (devicePoint == null) {
                return null;
            }
            String installDeviceId = devicePoint.getInstallDeviceId();
            SHBaseDevice inatllDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(installDeviceId);
            if (inatllDevice == null) {
                return null;
            }
            // The constraint's own device object is rewritten with the installed device's ID, MAC
            // and product ID. Other fields, such as static properties, are kept from the template.
            SHBaseDevice realDevice = deviceTarget.getDevice();
            realDevice.setDeviceId(inatllDevice.getDeviceId());
            realDevice.setMac(inatllDevice.getMac());
            realDevice.setProductId(inatllDevice.getProductId());
        }
        return deviceTargetList;
    }

    /**
     * 属性显示是否符合场景显示
     *
     * @param constraintType  场景约束类型
     * @param tml             属性来源物模型
     * @param fieldName       字段名称
     * @return 有效返回 {@code true}, 否则返回 {@code false}
     */
    public static boolean isAttributeFieldValid4SceneDisplay(int constraintType,
                                                             SHThingModel tml,
                                                             String fieldName) {
        // Without a thing model nothing can be checked, so the field is allowed.
        if (tml == null) {
            return true;
        }
        // A field the model does not declare is never shown.
        SHThingModelAttribute attribute = tml.getAttributeByAttributeField(fieldName);
        if (attribute == null) {
            return false;
        }
        if (!TextUtils.isEmpty(attribute.getField())
                && attribute.getField().startsWith("$")) {
            // 以 $ 开头的字段不在场景中显示
            return false;
        }
        // Codes 1, 2 and 4 are the trigger, condition and action codes used by
        // generateSceneConditionDisplay. Triggers and conditions read a value, so write-only "w"
        // fields are rejected; actions write, so read-only "r" fields are rejected. Any other code
        // returns false.
        if (constraintType == 1
                || constraintType == 2) {
            // 不可读的不能处理
            return !TextUtils.equals(attribute.getAccess(), "w");
        } else if (constraintType == 4) {
            // 不可写的不能处理
            return !TextUtils.equals(attribute.getAccess(), "r");
        }
        return false;
    }

    /**
     * Builds up to three clauses, each ended with "，" except the last. Example with leading [A,
     * B], no conditions and actions [X]: "当 A 或 B " + moment text + "，" + "执行 X 且" minus its last
     * character. Null or empty lists simply skip their clause.
     */
    public static String generateSceneDescription(
            List<SceneConditionDisplay> leadingDisplay,
            List<SceneConditionDisplay> conditionDisplay,
            List<SceneConditionDisplay> constraintDisplay) {
        StringBuilder sb = new StringBuilder();
        // The trailing separator is appended after every item. deleteCharAt then removes its last
        // character, which per the inline comment is the single-character 或, keeping the space
        // before the moment text.
        if (!CommonUtil.isCollectionEmpty(leadingDisplay)) {
            sb.append(CommonUtil.getString(R.string.when)); // 当
            int length = sb.length();
            for (SceneConditionDisplay display : leadingDisplay) {
                sb.append(' ');
                sb.append(display.getDesc());
                sb.append(' ');
                sb.append(CommonUtil.getString(R.string.or)); // 或
            }
            // With a non-empty list the loop has always appended at least a space, so this branch
            // runs whenever the clause was started.
            if (sb.length() > length) {
                sb.deleteCharAt(sb.length() - 1);
                sb.append(CommonUtil.getString(R.string.moment));
            }
            sb.append("，"); //，
        }
        // Same join as the leading clause, with 也满足 as the prefix and 且 between items.
        if (!CommonUtil.isCollectionEmpty(conditionDisplay)) {
            sb.append(CommonUtil.getString(R.string.also)); //也
            sb.append(CommonUtil.getString(R.string.satisfy)); // 满足
            int length = sb.length();
            for (SceneConditionDisplay display : conditionDisplay) {
                sb.append(' ');
                sb.append(display.getDesc());
                sb.append(' ');
                sb.append(CommonUtil.getString(R.string.and));// 且
            }
            if (sb.length() > length) {
                sb.deleteCharAt(sb.length() - 1);
                sb.append(CommonUtil.getString(R.string.moment));
            }
            sb.append("，"); //，
        }
        // 处理约束
        if (!CommonUtil.isCollectionEmpty(constraintDisplay)) {

            // 分成两部分，推送提示和其它，先处理其它
            StringBuilder pushBuilder = new StringBuilder(256);
            StringBuilder actionBuilder = new StringBuilder(128);
            for (SceneConditionDisplay display : constraintDisplay) {
                if (display.getConditionType() == SceneConditionDisplay.ConditionType.SCENE_PUSH) {
                    if (!TextUtils.isEmpty(display.getPush())) {
                        pushBuilder.append(' ');
                        pushBuilder.append('“');
                        pushBuilder.append(display.getPush());
                        pushBuilder.append('”');
                        pushBuilder.append(' ');
                        pushBuilder.append(CommonUtil.getString(R.string.and));// 且（带一个空格）
                    }
                } else {
                    // 执行 is prefixed once, before the first non-push item, unless that item is a
                    // scene execute entry. Those descriptions already begin with 执行 (see
                    // generateSceneExecDescription). Once the builder is non-empty, no later item
                    // gets the prefix.
                    if (actionBuilder.length() <= 0 && display.getConditionType() != SceneConditionDisplay.ConditionType.SCENE_EXECUTE) {
                        actionBuilder.append(CommonUtil.getString(R.string.execute));// 执行
                    }
                    actionBuilder.append(' ');
                    actionBuilder.append(display.getDesc());
                    actionBuilder.append(' ');
                    actionBuilder.append(CommonUtil.getString(R.string.and));// 且（带一个空格）
                }
            }
            // Removes only the final character of the last 且 separator, keeping the space before
            // it.
            if (actionBuilder.length() > 0) {
                actionBuilder.deleteCharAt(actionBuilder.length() - 1);
                sb.append(actionBuilder);
            }
            // 处理推送，并且如果已经有了内容，还需要拼一个“也”
            if (pushBuilder.length() > 0) {
                if (actionBuilder.length() > 0) {
                    sb.append(CommonUtil.getString(R.string.also));// 也
                }
                pushBuilder.deleteCharAt(pushBuilder.length() - 1);
                sb.append(CommonUtil.getString(R.string.send_notify)); // 发送通知
                sb.append(pushBuilder);
            }
        }
        return sb.toString();
    }

    public static String generateTimeDescription(SHSceneTime sceneTime) {
        // Week text from TimerUtils, a space, then the start time as SHSceneTime formats it.
        StringBuilder sb = new StringBuilder(TimerUtils.getWeekText(sceneTime.getWeekRepeat())).append(" ");
        sb.append(sceneTime.getStartTime());
        return sb.toString();
    }

    public static String generateTimeRangeDescription(SHSceneTime sceneTime) {
        // Same as generateTimeDescription, followed by "-" and the end time.
        StringBuilder sb = new StringBuilder(TimerUtils.getWeekText(sceneTime.getWeekRepeat())).append(" ");
        sb.append(sceneTime.getStartTime());
        sb.append("-");
        sb.append(sceneTime.getEndTime());
        return sb.toString();
    }

    /**
     * 生成 对某场景执行操作的描述
     *
     * @param sceneName
     * @return
     */
    public static String generateSceneExecDescription(String sceneName) {
        // An empty name is replaced before formatting, so the second check always passes and the
        // result is never empty. %1s only sets a minimum width of one, so "客厅" gives "执行【客厅】场景".
        String sceneDescription = "";
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = "未知场景";
        }
        if (!TextUtils.isEmpty(sceneName)) {
            sceneDescription = String.format("执行【%1s】场景", sceneName);
        }
        return sceneDescription;
    }

    /**
     * 生成 对某场景是否开启的 描述
     *
     * @param sceneName
     * @param isEnable
     * @return
     */
    public static String generateSceneEnableDescription(String sceneName, boolean isEnable) {
        // Example: ("客厅", true) gives "开启【客厅】场景" and (null, false) gives "关闭【未知场景】场景". The
        // brackets let getSceneNameFromDescription recover the name later.
        String sceneDescription = "";
        if (TextUtils.isEmpty(sceneName)) {
            sceneName = "未知场景";
        }
        if (!TextUtils.isEmpty(sceneName)) {
            sceneDescription = String.format("%1$s【%2$s】场景", isEnable ? "开启" : "关闭", sceneName);
        }
        return sceneDescription;
    }

    /**
     * Type 1 reads triggers, 2 reads conditions, 4 reads actions. Any other value returns an empty
     * list. Expects the matching SH* section and its lists to be non-null.
     */
    public static List<SceneConditionDisplay> generateSceneConditionDisplay(SHScene scene, int type) {
        List<SceneConditionDisplay> conditionDisplay = new ArrayList<>(24);
        switch (type) {
            case 2:
                List<SceneConditionDisplay> sceneTimeDisplayCondition = SceneConditionConvert.timeRangeConvertToCondition(scene.getConditions().getSceneTimes());
                List<SceneConditionDisplay> weatherDisplayCondition = SceneConditionConvert.weatherConvertToCondition(scene.getConditions().getWeatherConditions());
                List<SceneConditionDisplay> deviceDisplayCondition = SceneConditionConvert.deviceConvertToCondition(scene.getConditions().getDeviceConditions(), type);
                conditionDisplay.addAll(sceneTimeDisplayCondition);
                conditionDisplay.addAll(weatherDisplayCondition);
                conditionDisplay.addAll(deviceDisplayCondition);
                break;
            case 4:
                List<SceneConditionDisplay> sceneDisplayEnableAction = SceneConditionConvert.sceneEnableConvertAction(scene.getActions().getSceneActions());
                List<SceneConditionDisplay> sceneDisplayExeSceneAction = SceneConditionConvert.sceneExecuteConvertAction(scene.getActions().getSceneExecActions());
                List<SceneConditionDisplay> deviceDisplayAction = SceneConditionConvert.deviceConvertToAction(scene.getActions().getDeviceActions());
                List<SceneConditionDisplay> pushConfigDisplayAction = SceneConditionConvert.pushConfigConvertAction(scene);
                // Device actions come before scene enable and execute actions, which decides where
                // generateSceneDescription places its single 执行 prefix. Only the push display list
                // is null-checked.
                conditionDisplay.addAll(deviceDisplayAction);
                conditionDisplay.addAll(sceneDisplayEnableAction);
                conditionDisplay.addAll(sceneDisplayExeSceneAction);
                if (pushConfigDisplayAction != null) conditionDisplay.addAll(pushConfigDisplayAction);
                break;
            case 1:
                List<SceneConditionDisplay> sceneTimeDisplayTrigger = SceneConditionConvert.timeConvertToCondition(scene.getTriggers().getSceneTimes());
                List<SceneConditionDisplay> weatherDisplayTrigger = SceneConditionConvert.weatherConvertToCondition(scene.getTriggers().getWeatherTriggers());
                List<SceneConditionDisplay> deviceDisplayTrigger = SceneConditionConvert.deviceConvertToCondition(scene.getTriggers().getDeviceTrigger(), type);
                conditionDisplay.addAll(sceneTimeDisplayTrigger);
                conditionDisplay.addAll(weatherDisplayTrigger);
                conditionDisplay.addAll(deviceDisplayTrigger);
                break;
        }
        return conditionDisplay;
    }

    /**
     * Type 2 gets only the action clause. Type 1 gets trigger, condition and action clauses. Any
     * other type yields an empty string.
     */
    public static String generateSceneCompletedDescription(SHScene scene) {
        //场景
        if (scene.getType() == 2) {
            List<SceneConditionDisplay> conditionDisplay = generateSceneConditionDisplay(scene, 4);
            return generateSceneDescription(null, null, conditionDisplay);
        } else if (scene.getType() == 1) { //场景模式
            List<SceneConditionDisplay> leadingDisplay = generateSceneConditionDisplay(scene, 1);
            List<SceneConditionDisplay> conditionDisplay = generateSceneConditionDisplay(scene, 2);
            List<SceneConditionDisplay> constraintDisplay = generateSceneConditionDisplay(scene, 4);
            return generateSceneDescription(leadingDisplay, conditionDisplay, constraintDisplay);
        } else {
            return "";
        }
    }

    /**
     * 解析自动场景描述，提取执行动作描述
     *
     * @param scene 场景
     * @return
     */
    public static String generateSceneActionDescription(SHScene scene) {
        // For type 1 the stored description is cut after the last "时，", so "当 A 时，也满足 B 时，执行 X"
        // becomes "执行 X". A description without that marker is kept whole.
        String actionDescription = null;
        if (scene.getType() == 1) {
            actionDescription = scene.getDescription();
            if (!TextUtils.isEmpty(actionDescription)) {
                int lastIndex = actionDescription.lastIndexOf("时，");
                if (lastIndex >= 0) {
                    actionDescription = actionDescription.substring(lastIndex + 2);
                }
            }
        }
        // Other types, and type 1 with an empty stored description, rebuild the action clause from
        // the scene's actions.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = generateSceneDescription(null, null,
                    generateSceneConditionDisplay(scene, 4));
        }
        return actionDescription;
    }

    /**
     * 获取与设备属性关联的场景列表
     *
     * @param deviceId   设备 ID
     * @param propertyId 属性 ID
     * @param filterFlag 需要过滤的场景中设备条件
     * @return 过滤后场景列表，如果没有数据返回一个空列表
     */
    public static List<SHScene> filterScenesAssociateWithDeviceProperty(String deviceId,
                                                                        String propertyId,
                                                                        int filterFlag) {
        // filterFlag is a bit set: 1 checks device triggers, 2 device conditions, 4 device
        // actions. For example, 3 checks triggers and conditions only. A scene is added when some
        // constraint on deviceId lists propertyId among its device's static properties.
        List<SHScene> destSceneList = new ArrayList<>(32);
        List<SHScene> srcSceneList;
        // Installer-mode scenes are templates that reference device points, so the install device
        // ID is first mapped to its point ID and the template list is searched instead.
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            // 使用设备点位的 id 来判断是否匹配
            deviceId = SmartHomeCommonUtil.getDevicePointIdByInstallDeviceId(deviceId);
            srcSceneList = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceListData();
        } else {
            srcSceneList = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceListData();
        }
        // A null cache list is treated as empty, so the result is an empty list, never null.
        if (srcSceneList == null) {
            srcSceneList = Collections.emptyList();
        }

        boolean isInTrigger = CommonUtil.containsFlag(filterFlag, 1);
        boolean isInCondition = CommonUtil.containsFlag(filterFlag, 2);
        boolean isInAction = CommonUtil.containsFlag(filterFlag, 4);

        // The labelled continue moves to the next scene after a match, so each scene is added at
        // most once even when several sections match. The action block, being last, uses a plain
        // break.
        sceneLoop:
        for (SHScene scene : srcSceneList) {
            if (isInTrigger) {
                List<SHDeviceTrigger> deviceTrigger = scene.getTriggers().getDeviceTrigger();
                if (!deviceTrigger.isEmpty()) {
                    for (SHDeviceTrigger trigger : deviceTrigger) {
                        // Each constraint is expected to carry a device; entries for other devices
                        // are skipped before their properties are examined.
                        if (!TextUtils.equals(deviceId, trigger.getDevice().getDeviceId())) {
                            continue;
                        }

                        if (isDeviceContainPropertyId(trigger.getDevice(), propertyId)) {
                            destSceneList.add(scene);
                            continue sceneLoop;
                        }
                    }
                }
            }
            if (isInCondition) {
                List<SHDeviceCondition> deviceCondition = scene.getConditions().getDeviceConditions();
                if (!deviceCondition.isEmpty()) {
                    for (SHDeviceCondition condition : deviceCondition) {
                        if (!TextUtils.equals(deviceId, condition.getDevice().getDeviceId())) {
                            continue;
                        }

                        if (isDeviceContainPropertyId(condition.getDevice(), propertyId)) {
                            //添加
                            destSceneList.add(scene);
                            continue sceneLoop;
                        }
                    }
                }
            }
            if (isInAction) {
                List<SHDeviceAction> deviceActions = scene.getActions().getDeviceActions();
                if (!deviceActions.isEmpty()) {
                    for (SHDeviceAction action : deviceActions) {
                        if (!TextUtils.equals(deviceId, action.getDevice().getDeviceId())) {
                            continue;
                        }
                        if (isDeviceContainPropertyId(action.getDevice(), propertyId)) {
                            //添加
                            destSceneList.add(scene);
                            break;
                        }
                    }
                }
            }
        }
        return destSceneList;
    }

    /**
     * 编辑时判断场景所名称是否存在
     *
     * @param sceneName
     * @param original  原有场景 ID
     * @return
     */
    public static boolean hasSameNameScene(String sceneName, final String original) {
        // Searches only the normal scene cache. A same-named scene counts unless its ID equals
        // original, so editing a scene does not clash with itself. A null original counts every
        // same-named scene.
        return SceneCacheManager.getInstance().getSceneCacheHelper().containsValue(new Filterable<SHScene>() {
            @Override
            public boolean isMatch(SHScene shScene) {
                boolean result = shScene != null
                        && StringUtil.equals(shScene.getName(), sceneName);
                if (result) {
                    result = original == null || !StringUtil.equals(original, shScene.getId());
                }
                return result;
            }
        });
    }

    /**
     * 过滤非本地推送的有效场景，可用于去除无效场景<br/>
     * 是否是有效状态需要使用者做额外判断
     * <ul>
     * <li>场景 DataPoint 关联点位有对应的设备</li>
     * <li>有关联场景或者有推送提示或者有设定开启/执行场景</li>
     * </ul>
     *
     * @deprecated
     *
     * @param originalList 原始列表
     * @return 过滤列表, 如果数据不存在返回一个空列表
     */
    @Deprecated
    public static List<SHScene> filterValidManualScenes(List<SHScene> originalList) {
        // Works on a copy, so the passed list is unchanged. Scenes with status 0 are dropped
        // first. A scene is kept at once if it has an "ali" push with an appId, or any scene
        // enable action; otherwise its device actions decide.
        List<SHScene> destList = new ArrayList<>(originalList);
        DeviceCacheHelper deviceHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        Iterator<SHScene> it = destList.iterator();
        while (it.hasNext()) {
            SHScene scene = it.next();
            if (scene.getStatus() == 0) {
                // 出现验证
                it.remove();
                continue;
            }
            // 含有推送就行
            if (hasPushConfig(scene)) {
                continue;
            }
            SHActions actions = scene.getActions();
            // 关联场景或有推送提示或者有设定开启/执行场景
            if (actions.getSceneActions() != null
                    && !actions.getSceneActions().isEmpty()) {
                continue;
            }

            // Devices missing from the cache are skipped. The first HID device marks the scene
            // invalid. isDeviceAllSensor turns false only when an existing non-HID device is seen,
            // so a scene whose action devices are all missing is also removed.
            boolean hasHidDevice = false;
            boolean isDeviceAllSensor = true;
            for (SHDeviceAction action : actions.getDeviceActions()) {
                SHBaseDevice device = deviceHelper.getSourceDataByKey(action.getDevice().getDeviceId());
                if (device == null) {
                    // 不存在的设备跳过
                    continue;
                }
                if ("HID".equals(device.getAuthority())) {
                    hasHidDevice = true;
                    break;
                }
                isDeviceAllSensor = false;
            }

            // 如果遇到 HID 设备或者没有其它存在的设备就无效
            if (hasHidDevice || isDeviceAllSensor) {
                it.remove();
            }
        }
        return destList;
    }

    /**
     * 更新自动场景无效状态,并返回过滤后的列表
     *
     * @param originalList
     * @return
     */
    public static List<SHScene> filterInvalidManualScenes(List<SHScene> originalList) {
        // Works on a copy, also treats status 0 as invalid, and returns only the valid scenes,
        // each with its invalid flag set to false.
        return updateScenesInvalidState(originalList, true, true, true);
    }

    /**
     * @param originalList
     * @param cloneOriginal 是否单独克隆引用，避免修改对原始集合造成影响
     * @param includeVerify
     * @param filter        是否过滤掉无效场景并返回过滤后的列表
     * @return
     */
    public static List<SHScene> updateScenesInvalidState(List<SHScene> originalList, boolean cloneOriginal, boolean includeVerify, boolean filter) {
        // With cloneOriginal false and filter true, it.remove() removes from the caller's own
        // list, which must then support removal. Without filter, every non-null scene just gets
        // its invalid flag set.
        if (cloneOriginal) {
            originalList = new ArrayList<>(originalList);
        }
        Iterator<SHScene> it = originalList.iterator();
        while (it.hasNext()) {
            SHScene scene = it.next();
            // && binds tighter than ||, so this reads (includeVerify && status == 0) ||
            // isInvalidScene(scene). With includeVerify false, only isInvalidScene decides.
            boolean isInvalid = includeVerify && scene.getStatus() == 0 || isInvalidScene(scene);
            if (filter && isInvalid) {
                it.remove();
            } else if (scene != null) {
                scene.setInvalidScene(isInvalid);
            }
        }
        return originalList;
    }

    /**
     * 过滤是显示为主场景的场景
     *
     * @param originalList
     * @return
     */
    public static List<SHScene> filterNotShowMainManualScenes(List<SHScene> originalList) {
        // Returns a copy holding only scenes whose display flag is true; the input list is
        // untouched.
        List<SHScene> destList = new ArrayList<>(originalList);
        Iterator<SHScene> it = destList.iterator();
        while (it.hasNext()) {
            SHScene scene = it.next();
            //处于主页显示状态为真则不删除
            if (!scene.isDisplay()) {
                it.remove();
            }
        }
        return destList;
    }

    /**
     * 更新自动场景无效状态
     *
     * @param originalList
     */
    public static void updateScenesInvalidState(List<SHScene> originalList) {
        // Updates flags in place on the caller's list without removing anything, and ignores
        // status.
        updateScenesInvalidState(originalList, false, false, false);
    }

    /**
     * 是否是无效场景<br/>
     * 只有设备触发时，触发设备全部不存在就认为无效；限制条件中有不存在的设备也认为无效<br/>
     * 然后至少需要有推送、关联场景和存在的联动设备之中有一个，否则无意义<br/>
     *
     * @param scene 待验证场景
     * @return 是就会返回 {@code true}
     */
    public static boolean isInvalidScene(SHScene scene) {
        UserInfoHelper.getInstance().isAdmin();

        // A null scene always counts as invalid.
        if (scene == null) {
            return true;
        }
        SHTriggers triggers;
        SHConditions conditions;
        SHActions actions;
        DeviceCacheHelper deviceHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        // Snapshot of the device cache keys, so the lookups below run against one fixed set of
        // IDs.
        Set<String> deviceIdSet = new HashSet<>(deviceHelper.getCloneKeySet());

        triggers = scene.getTriggers();
        conditions = scene.getConditions();
        actions = scene.getActions();
        boolean hasValidTrigger = true;
        // The trigger check applies only when device triggers are the only kind present. Any time
        // or weather trigger makes the triggers valid, and otherwise one cached trigger device is
        // enough.
        if (!CommonUtil.isCollectionEmpty(triggers.getDeviceTrigger())
                && CommonUtil.isCollectionEmpty(triggers.getSceneTimes())
                && CommonUtil.isCollectionEmpty(triggers.getWeatherTriggers())) {
            hasValidTrigger = false;
            for (SHDeviceTrigger deviceTrigger : triggers.getDeviceTrigger()) {
                // 只要发现有一个设备存在就可以
                if (deviceIdSet.contains(SmartHomeCommonUtil.getRealDeviceId(deviceTrigger.getDevice()))) {
                    hasValidTrigger = true;
                    break;
                }
            }
        }
        // A single condition device missing from the cache makes the whole scene invalid, unlike
        // triggers, where one present device suffices.
        boolean hasNoneExistsCondition = false;
        if (!CommonUtil.isCollectionEmpty(conditions.getDeviceConditions())) {
            for (SHDeviceCondition condition : conditions.getDeviceConditions()) {
                // 只要有一个设备不存在
                if (!deviceIdSet.contains(SmartHomeCommonUtil.getRealDeviceId(condition.getDevice()))) {
                    hasNoneExistsCondition = true;
                    break;
                }
            }
        }
        boolean hasExistsAction = false;
        if (!CommonUtil.isCollectionEmpty(actions.getDeviceActions())) {
            for (SHDeviceAction action : actions.getDeviceActions()) {
                // 只要有一个设备存在
                if (deviceIdSet.contains(SmartHomeCommonUtil.getRealDeviceId(action.getDevice()))) {
                    hasExistsAction = true;
                    break;
                }
            }
        }
        // Expects both scene action lists to be non-null, since addAll rejects null. A reference
        // counts as valid when getRealSceneId resolves it, which in installer mode also follows
        // template IDs.
        List<SHSceneConstraint> sceneConstraintList = new ArrayList<>();
        sceneConstraintList.addAll(actions.getSceneActions());
        sceneConstraintList.addAll(actions.getSceneExecActions());
        // 如果都是无效的场景就是无效了
        boolean hasValidSceneConstraint = false;
        if (!CommonUtil.isCollectionEmpty(sceneConstraintList)) {
            for (SHSceneConstraint constraint : sceneConstraintList) {
                String deviceId = getRealSceneId(constraint.getSceneId());
                if (!TextUtils.isEmpty(deviceId)) {
                    hasValidSceneConstraint = true;
                    break;
                }
            }
        }
        // Only the "ali" entry counts, and only with a non-empty appId, matching hasPushConfig.
        boolean hasValidPush = false;
        if (!CommonUtil.isMapEmpty(scene.getPushConfig())) {
            SHPushConfig config = scene.getPushConfig().get("ali");
            if (config != null && !TextUtils.isEmpty(config.getAppId())) {
                hasValidPush = true;
            }
        }
        // Invalid when triggers fail, when any condition device is missing, or when the scene has
        // no valid push, no resolvable scene action and no existing action device. Example: valid
        // triggers, no conditions and only missing action devices gives true.
        return !hasValidTrigger
                || hasNoneExistsCondition
                || (!hasValidPush
                && !hasValidSceneConstraint
                && !hasExistsAction);
    }

    /**
     * 用户下是否存在这个场景设备
     *
     * @param deviceId
     * @return
     */
    public static boolean isSceneDeviceExist(String deviceId) {
        DeviceCacheHelper deviceHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        // Checks membership in the user device cache only; installer device points are not
        // consulted.
        return deviceHelper.containsKey(deviceId);
    }

    /**
     * 获取最大执行动作数量
     *
     * @return
     */
    public static int getMaxActionCount() {
        // Holds 16 until init() applies the configured value.
        return sActionMaxCount;
    }

    /**
     * 获取最大触发条件数量
     *
     * @return
     */
    public static int getMaxTriggerCount() {
        // Holds 10 until init() applies the configured value.
        return sTriggerMaxCount;
    }

    /**
     * 获取最大限制条件数量
     *
     * @return
     */
    public static int getMaxConditionCount() {
        // Holds 10 until init() applies the configured value.
        return sLimitMaxCount;
    }

    /**
     * 是否有推送设置<br/>
     * <ul>
     * <li>有推送配置</li>
     * <li>阿里云推送配置也有</li>
     * <li>配置的 APP ID 不能为空</li>
     * </ul>
     *
     * @param scene 场景
     * @return
     */
    public static boolean hasPushConfig(SHScene scene) {
        // Keys other than "ali" are ignored, so a map holding only other channels yields false.
        if (scene != null && scene.getPushConfig() != null) {
            SHPushConfig config = scene.getPushConfig().get("ali");
            return config != null && !StringUtil.isEmpty(config.getAppId());
        }
        return false;
    }

    /**
     * 通过 ID 获取场景名称，如果获取不到就通过描述解析得出
     *
     * @param sceneId
     * @param description
     * @return
     */
    public static String getSceneNameById(String sceneId, String description) {
        // The cached scene's current name wins. The description is parsed only when the ID is
        // empty or no longer cached, e.g. after the referenced scene was deleted.
        SHScene scene = null;
        if (!StringUtil.isEmpty(sceneId)) {
            scene = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceDataByKey(sceneId);
        }
        return scene != null ? scene.getName() : getSceneNameFromDescription(description);
    }

    public static String getSceneNameFromDescription(String description) {
        // groupCount() is 1 for this pattern, so the single capture group is returned. A null
        // description or a text without 【】 gives "未知场景".
        if (description != null) {
            Matcher matcher = mPattern.matcher(description);
            if (matcher.find()) {
                return matcher.group(matcher.groupCount());
            }
        }
        return "未知场景";
    }

    /**
     * curValue must be a Boolean or a String. Strings parse to true only for "true" in any case,
     * and null parses to false. Each childState key becomes one option labelled with its String
     * value. It is checked when the parsed key equals curValue, e.g. keys "true"/"false" with
     * curValue "false" checks only the "false" option. Option order follows the map's iteration
     * order.
     */
    public List<SceneConditionAction> dataTypeBooleanHandler(SceneConditionAction scene) {
        boolean curValue = true;
        if (scene.getCurValue() instanceof Boolean) {
            curValue = (boolean) scene.getCurValue();
        } else {
            curValue = Boolean.parseBoolean((String) scene.getCurValue());
        }
        Map<String, Object> childState = scene.getChildState();
        List<SceneConditionAction> sceneList = new ArrayList<>();
        Iterator<String> ite = childState.keySet().iterator();
        while (ite.hasNext()) {
            String key = ite.next();
            SceneConditionAction option = new SceneConditionAction((String) childState.get(key));
            option.setShowChecked(true);
            option.setChecked(curValue == Boolean.parseBoolean(key) ? true : false);
            option.setCurState((String) childState.get(key));
            option.setCurValue(Boolean.parseBoolean(key));
            sceneList.add(option);
        }
        return sceneList;
    }

    public DataTypeInt dataTypeIntHandler(SceneConditionAction scene, String deviceName) {
        // Null becomes "0". Any fractional part is cut at the first dot, so 25.7 becomes "25" and
        // -3.2 becomes "-3".
        String curValue = scene.getCurValue() == null ? "0" : scene.getCurValue().toString();

        if (curValue.contains(".")) {
            curValue = curValue.split("\\.")[0];
        }

        // Covers ".5", whose split leaves an empty first part, and a literal "null" text. Both
        // become 0. Anything still non-numeric makes Integer.parseInt throw.
        if (TextUtils.isEmpty(curValue) || TextUtils.equals("null", curValue)) curValue = "0";
        DataTypeInt dataType = new DataTypeInt();
        dataType.setMin(scene.getMin());
        dataType.setMax(scene.getMax());
        dataType.setDeviceName(deviceName);
        dataType.setDesc(scene.getDesc());
        dataType.setValue(Integer.parseInt(curValue));
        dataType.setTip(scene.getChildState());
        dataType.setFieldName(scene.getPropertyName());
        dataType.setType(scene.getCompareType());
        return dataType;
    }

    public DataTypeFloat dataTypeFloatHandler(SceneConditionAction scene, String deviceName) {
        // Null or empty becomes "0"; other non-numeric text makes Float.parseFloat throw. Only
        // value, field name, device name and compare type are set, unlike dataTypeIntHandler.
        String curValue = scene.getCurValue() == null ? "0" : scene.getCurValue().toString();
        if (TextUtils.isEmpty(curValue)) curValue = "0";
        DataTypeFloat dataType = new DataTypeFloat();
        dataType.setValue(Float.parseFloat(curValue));
        dataType.setFieldName(scene.getPropertyName());
        dataType.setDeviceName(deviceName);
        dataType.setType(scene.getCompareType());
        return dataType;
    }

    /**
     * Reads the picker result stored under the "dataType" extra. childState is a JSON list of
     * options, and the one whose curValue text equals the picked value's text is copied into
     * actions. Comparing via String.valueOf lets 1 match "1", while 1.0 does not. With no match
     * actions stay unchanged.
     */
    public void dateTypeEnumResult(SceneConditionAction actions, Intent data) {
        DataTypeEnum dataTypeEnum = (DataTypeEnum) data.getSerializableExtra("dataType");
        Object value = dataTypeEnum.getValue();
        List<SceneConditionAction> listData = JSONHelper.fromJson(dataTypeEnum.getChildState(), new TypeToken<List<SceneConditionAction>>() {
        }.getType());
        if (listData != null) {
            for (SceneConditionAction actionEnum : listData) {
                if (StringUtil.equals(String.valueOf(actionEnum.getCurValue()), String.valueOf(value))) {
                    actions.setCurState(actionEnum.getCurState());
                    actions.setCurValue(actionEnum.getCurValue());
                    break;
                }
            }
        }
    }

    /**
     * The picked value must be an Integer at runtime for the uint8, int32 and int16 casts. uint8
     * and int16 values pass through the ByteUtil helpers, and other types keep the value as
     * picked. actions.getType() must be non-null, because a switch on a null String throws.
     */
    public void dataTypeIntResult(SceneConditionAction actions, Intent data) {
        DataTypeInt dataTypeInt = (DataTypeInt) data.getSerializableExtra("dataType");
        Number value = dataTypeInt.getValue();
        switch (actions.getType()) {
            case "uint8":
                value = ByteUtil.intSubLastByte((Integer) value);
                break;
            case "int32":
                value = (Integer) value;
                break;
            case "int16":
                value = ByteUtil.intSubLastShort((Integer) value);
                break;
        }
        actions.setCurState(String.valueOf(value));
        actions.setCurValue(value);
        actions.setCompareType(dataTypeInt.getType());
    }

    public void dataTypeFloatResult(SceneConditionAction actions, Intent data) {
        DataTypeFloat dataTypeFloat = (DataTypeFloat) data.getSerializableExtra("dataType");
        // "###.##" keeps at most two decimals and drops trailing zeros, without limiting integer
        // digits: 23.456 becomes "23.46", 20.0 becomes "20" and 1234.5 stays "1234.5".
        actions.setCurState(new DecimalFormat("###.##").format(dataTypeFloat.getValue()));
        actions.setCurValue(dataTypeFloat.getValue());
        actions.setCompareType(dataTypeFloat.getType());
    }

    public SHBaseDevice createSceneBaseDevice(SHBaseDevice devicePoint) {
        // The returned device is the result of FileUtil.cloneSerializableObject, not the argument.
        // Category and the three icons come from the product config only when it exists and has
        // images; otherwise the result keeps the point's own values.
        ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId(devicePoint.getProductId());
        SHBaseDevice baseDevice = FileUtil.cloneSerializableObject(devicePoint);
        if (config != null && config.getImgs() != null) {
            baseDevice.setCategoryId(config.getCategoryId());
            baseDevice.setCloseIcon(config.getImgs().getClose());
            baseDevice.setOfflineIcon(config.getImgs().getOffline());
            baseDevice.setOpenIcon(config.getImgs().getOpen());
        }
        return baseDevice;
    }

    /**
     * 获取场景对应的边缘计算网关
     *
     * @param scene
     * @return 返回对应的设备列表，如果不存在返回 {@code null}
     */
    public static List<SHBaseDevice> filterGatewayAssociateWithScene(SHScene scene) {
        // Expects non-null trigger, condition and action lists. Returns null when no referenced
        // cached device has a gateway ID. When IDs exist but none of the gateways is cached, the
        // list is empty but non-null, which convertSHScene2SceneCreated still treats as having
        // gateways.
        List<SHDeviceTrigger> triggers = scene.getTriggers().getDeviceTrigger();
        List<SHDeviceCondition> conditions = scene.getConditions().getDeviceConditions();
        List<SHDeviceAction> actions = scene.getActions().getDeviceActions();

        Set<String> gatewayIdSet = new HashSet<>();
        getGatewayIdsAssociateWithSceneConditionDevice(gatewayIdSet, triggers);
        getGatewayIdsAssociateWithSceneConditionDevice(gatewayIdSet, conditions);
        getGatewayIdsAssociateWithSceneConditionDevice(gatewayIdSet, actions);

        List<SHBaseDevice> gatewayDeviceList = null;
        if (!gatewayIdSet.isEmpty()) {
            gatewayDeviceList = new ArrayList<>();
            for (String id : gatewayIdSet) {
                SHBaseDevice gatewayDevice = DeviceCacheManager.getInstance()
                        .getDeviceCacheHelper()
                        .getSourceDataByKey(id);
                if (gatewayDevice != null) {
                    gatewayDeviceList.add(gatewayDevice);
                }
            }
        }
        return gatewayDeviceList;
    }

    private static void getGatewayIdsAssociateWithSceneConditionDevice(
            Set<String> container,
            List<? extends SHSceneDeviceConstraint> deviceConstraints) {
        // Constraints without a device, devices not in the user cache, and devices without a
        // gateway ID are skipped. The Set drops repeats when several devices share a gateway.
        for (SHSceneDeviceConstraint constraint : deviceConstraints) {
            if (constraint.getDevice() == null) {
                continue;
            }
            SHBaseDevice device = DeviceCacheManager.getInstance()
                    .getDeviceCacheHelper()
                    .getSourceDataByKey(constraint.getDevice().getDeviceId());
            if (device == null) {
                continue;
            }
            if (device.getGatewayId() != null) {
                container.add(device.getGatewayId());
            }
        }
    }

    /**
     * 单个属性
     *
     * @param device
     * @param condition
     * @return
     */
    private SHBaseDevice singleBoolProperty(SHBaseDevice device, SceneConditionAction condition) {
        // Mutates the passed device. Every static property whose name matches the condition's
        // property gets the condition's value. The device's extra map is replaced by one holding
        // name to compare type for those properties only.
        List<SHDeviceAttribute> properties = device.getStaticProperties();
        Map<String, Object> extra = new HashMap<>(properties.size());
        for (SHDeviceAttribute property : properties) {
            if (condition.getPropertyName().equals(property.getName())) {
                property.setValue(condition.getCurValue());
                extra.put(property.getName(), condition.getCompareType());
            }
        }
        device.setExtra(extra);
        return device;
    }

    public String getDataPointValueType(String dataType) {
        // int16 and int32 both map to TYPE_INT_32; uint8, uint16 and uint32 map to TYPE_UINT_32;
        // float and double map to TYPE_FLOAT. Any other text gives TYPE_BYTE, while null makes the
        // String switch throw.
        switch (dataType) {
            case "bool":
                return "TYPE_BOOL";
            case "int16":
                return "TYPE_INT_32";
            case "int32":
                return "TYPE_INT_32";
            case "uint8":
                return "TYPE_UINT_32";
            case "uint16":
                return "TYPE_UINT_32";
            case "uint32":
                return "TYPE_UINT_32";

            case "string":
                return "TYPE_STRING";
            case "float":
                return "TYPE_FLOAT";
            case "double":
                return "TYPE_FLOAT";
        }
        return "TYPE_BYTE";
    }

    /**
     * 更新场景中设备信息
     *
     * @param scene
     */
    public static void updateSHSceneDeviceInfo(SHScene scene) {
        // Refreshes name, MAC and product ID of each referenced device from the caches, looked up
        // by SmartHomeCommonUtil.getRealDeviceId. The device ID itself is left alone. Null
        // sections are not allowed, but null or empty lists are skipped.
        if (scene == null) {
            return;
        }

        List<SHDeviceTrigger> triggers = scene.getTriggers().getDeviceTrigger();
        List<SHDeviceCondition> conditions = scene.getConditions().getDeviceConditions();
        List<SHDeviceAction> actions = scene.getActions().getDeviceActions();

        if (triggers != null && !triggers.isEmpty()) {
            for (SHDeviceTrigger trigger : triggers) {
                SHBaseDevice targetDevice = trigger.getDevice();
                if (targetDevice != null) {
                    String targetDeviceId = SmartHomeCommonUtil.getRealDeviceId(targetDevice);
                    updateTargetDeviceInfoExcludeDeviceId(targetDevice, targetDeviceId);
                }
            }
        }
        if (conditions != null && !conditions.isEmpty()) {
            for (SHDeviceCondition condition : conditions) {
                SHBaseDevice targetDevice = condition.getDevice();
                if (targetDevice != null) {
                    String targetDeviceId = SmartHomeCommonUtil.getRealDeviceId(targetDevice);
                    updateTargetDeviceInfoExcludeDeviceId(targetDevice, targetDeviceId);
                }
            }
        }
        if (actions != null && !actions.isEmpty()) {
            for (SHDeviceAction action : actions) {
                SHBaseDevice targetDevice = action.getDevice();
                // Unlike triggers and conditions, action entries get no null-device check, so each
                // action is expected to carry a device.
                String targetDeviceId = SmartHomeCommonUtil.getRealDeviceId(targetDevice);
                updateTargetDeviceInfoExcludeDeviceId(targetDevice, targetDeviceId);
            }
        }
    }

    /**
     * 转换 SHBaseDevice 为 {@link SceneEdgeGateway}
     *
     * @param fromDeviceList 需要转换的列表
     * @return {@link SceneEdgeGateway} 列表，如果原列表为 {@code null}, 返回 {@code null}
     */
    public static List<SceneEdgeGateway> toEdgeGateway(List<SHBaseDevice> fromDeviceList) {
        // Null in gives null out and an empty list gives an empty list. Only MAC and product ID
        // are carried over.
        List<SceneEdgeGateway> toGatewayList = null;
        if (fromDeviceList != null) {
            toGatewayList = new ArrayList<>();
            for (SHBaseDevice device : fromDeviceList) {
                SceneEdgeGateway gateway = new SceneEdgeGateway();
                gateway.mac = device.getMac();
                gateway.productId = device.getProductId();
                toGatewayList.add(gateway);
            }
        }
        return toGatewayList;
    }

    /**
     * 转换场景推送配置 Map
     *
     * @param fromPushMap 需要转换的 Map
     * @return 返回 {@link ScenePushConfig} 类型 Map 或者 {@code null} 如果原列表为 {@code null}
     */
    public static Map<String, ScenePushConfig> toPushConfig(Map<String, SHPushConfig> fromPushMap) {
        // Null in gives null out. Every entry's value must be non-null, since appId and content
        // are read without a check.
        Map<String, ScenePushConfig> toPushMap = new HashMap<>();
        if (fromPushMap != null) {
            for (Map.Entry<String, SHPushConfig> pair : fromPushMap.entrySet()) {
                ScenePushConfig push = new ScenePushConfig();
                push.appId = pair.getValue().getAppId();
                push.content = pair.getValue().getContent();
                toPushMap.put(pair.getKey(), push);
            }
        } else {
            toPushMap = null;
        }
        return toPushMap;
    }

    /**
     * Produces one batch list: device actions first, then scene enable actions, then scene execute
     * actions. Each device action becomes an invoke_service call whose input maps static property
     * names to values. A thing model for the device's product must be cached, because its xnms is
     * read directly.
     */
    public static SceneActionObject toActions(SHActions fromActions) {
        SceneActionObject toActions = new SceneActionObject();
        toActions.list = new ArrayList<>();
        toActions.exec = "batch";
        if (fromActions.getDeviceActions() != null
                && fromActions.getDeviceActions().size() != 0) {
            for (SHDeviceAction action : fromActions.getDeviceActions()) {
                String productId = action.getDevice().getProductId();
                SHThingModel tml = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
                SceneAction sceneAction = new SceneAction("invoke_service");
                Map<String, Object> inputMap = new HashMap<>();
                sceneAction.xnms = tml.getXnms();
                sceneAction.thingId = action.getDevice().getDeviceId();
                sceneAction.productId = action.getDevice().getProductId();
                sceneAction.mac = action.getDevice().getMac();
                sceneAction.service = "device_attribute_set_service";
                for (SHDeviceAttribute attribute : action.getDevice().getStaticProperties()) {
                    inputMap.put(attribute.getName(), attribute.getValue());
                }
                sceneAction.input = inputMap;
                toActions.list.add(sceneAction);
            }
        }
        if (fromActions.getSceneActions() != null
                && fromActions.getSceneActions().size() != 0) {
            // Collected separately and appended in one step, which gives the same order as adding
            // each action directly.
            List<SceneAction> lastList = new ArrayList<>();
            for (SHSceneEnableAction action : fromActions.getSceneActions()) {
                SceneAction sceneAction = new SceneAction("scene_enable");
                sceneAction.sceneId = action.getSceneId();
                sceneAction.description = action.getDescription();
                sceneAction.enable = action.isEnable();
                lastList.add(sceneAction);
            }
            toActions.list.addAll(lastList);
        }
        if (fromActions.getSceneExecActions() != null
                && fromActions.getSceneExecActions().size() != 0) {
            for (SHSceneExecAction action : fromActions.getSceneExecActions()) {
                SceneAction sceneAction = new SceneAction("scene");
                sceneAction.sceneId = action.getSceneId();
                sceneAction.description = action.getDescription();
                toActions.list.add(sceneAction);
            }
        }
        return toActions;
    }

    public static SceneConditionObject toConditions(SHConditions fromCondition) {
        // Time ranges come first, then device conditions, then weather conditions, and all must
        // hold together because operationType is "and". A null list is skipped. Device conditions
        // need a cached thing model for their product, just like toActions.
        SceneConditionObject toCondition = new SceneConditionObject();
        List<SceneCondition> lastList = new ArrayList<>();
        if (fromCondition.getSceneTimes() != null) {
            for (SHSceneTime time : fromCondition.getSceneTimes()) {
                SceneCondition tempCondition = new SceneCondition();
                SceneTimeRangeParams sceneTimeRangeParams = new SceneTimeRangeParams();
                // All-day ranges are sent as the fixed span 00:00 to 23:59, which
                // covertToCondition recognises on the way back to set allDay again.
                if (time.isAllDay()) {
                    sceneTimeRangeParams.clockBegin = "00:00";
                    sceneTimeRangeParams.clockEnd = "23:59";
                } else {
                    sceneTimeRangeParams.clockBegin = time.getStartTime();
                    sceneTimeRangeParams.clockEnd = time.getEndTime();
                }
                sceneTimeRangeParams.week = time.getWeek();
                tempCondition.params = sceneTimeRangeParams;
                tempCondition.type = "time_range";
                lastList.add(tempCondition);
            }
        }
        if (fromCondition.getDeviceConditions() != null) {
            for (SHDeviceCondition condition : fromCondition.getDeviceConditions()) {
                String productId = condition.getDevice().getProductId();
                SHThingModel tml = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
                SceneCondition tempCondition = new SceneCondition();
                tempCondition.xnms = tml.getXnms();
                tempCondition.thingId = condition.getDevice().getDeviceId();
                tempCondition.productId = condition.getDevice().getProductId();
                tempCondition.mac = condition.getDevice().getMac();
                if (condition.getConditions() != null) {
                    List<SceneExtraCondition> extraConditions = new ArrayList<>();
                    for (SHConditionField extra : condition.getConditions()) {
                        SceneExtraCondition extraCondition = new SceneExtraCondition();
                        extraCondition.field = extra.getField();
                        extraCondition.compareType = extra.getCompareType();
                        extraCondition.compareValue = extra.getCompareValue();
                        extraConditions.add(extraCondition);
                    }
                    tempCondition.condition = extraConditions;
                }
                lastList.add(tempCondition);
            }
        }
        // Each weather condition carries exactly one comparison, keyed by the weather index value,
        // on the location-based xnms built by toWeatherXnms.
        if (fromCondition.getWeatherConditions() != null) {
            for (SHWeather weather : fromCondition.getWeatherConditions()) {
                List<SceneExtraCondition> extraConditions = new ArrayList<>();
                SceneCondition tempCondition = new SceneCondition();
                tempCondition.xnms = toWeatherXnms(weather);
                tempCondition.thingId = weather.getWeatherThingId();

                SceneExtraCondition extraCondition = new SceneExtraCondition();
                extraCondition.field = weather.getWeatherIndex().getValue();
                extraCondition.compareType = weather.getCompareType();
                extraCondition.compareValue = weather.getValue();
                extraConditions.add(extraCondition);
                tempCondition.condition = extraConditions;
                lastList.add(tempCondition);
            }

        }
        toCondition.list = lastList;
        toCondition.operationType = "and";
        return toCondition;
    }

    /**
     * Timer triggers carry a cron expression from createSceneCronExpression. Each device trigger
     * needs a cached thing model, or an Error asking the user to refresh is thrown, so one missing
     * model fails the whole conversion.
     */
    public static List<SceneThingTrigger> toTriggers(SHTriggers fromTrigger) {
        List<SceneThingTrigger> list = new ArrayList<>();
        if (!CommonUtil.isCollectionEmpty(fromTrigger.getSceneTimes())) {
            for (SHSceneTime time : fromTrigger.getSceneTimes()) {
                SceneThingTrigger timerTrigger = new SceneThingTrigger();
                SceneTimerParams params = new SceneTimerParams();
                params.cron = createSceneCronExpression(time);
                timerTrigger.parms = params;
                timerTrigger.type = "timer";
                list.add(timerTrigger);
            }
        }
        if (CommonUtil.isCollectionEmpty(fromTrigger.getDeviceTrigger())) {
            return list;
        }
        for (SHDeviceTrigger trigger : fromTrigger.getDeviceTrigger()) {
            String productId = trigger.getDevice().getProductId();
            SHThingModel tml = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
            if (tml == null) {
                throw new cn.aldevia.api.model.common.Error("未获取创建参数的必须数据，请刷新列表后重试", 0);
            }
            String event = "device_attribute_sync_event";
            SceneThingTrigger tempTrigger = new SceneThingTrigger();
            // 判断是否是门禁设备

            String xnms = tml.getXnms();
            // Access-control xnms wins over parking checks, and entry is tested before exit.
            // Example: "x/parkinglotpass_in_log/y" becomes "x/parkinglot/y" with event
            // "pass_in_log". Anything else keeps the attribute sync event.
            boolean isAccessCard = xnms.contains("smart_access");
            boolean isParkingLotEntrance = xnms.contains("parkinglotpass_in_log");
            boolean isParkingLotExit = xnms.contains("parkinglotpass_out_log");
            if (isAccessCard) {
                event = "open_record";
            } else {
                if (isParkingLotEntrance) {
                    xnms = xnms.replace("pass_in_log", "");
                    event = "pass_in_log";
                } else if (isParkingLotExit) {
                    xnms = xnms.replace("pass_out_log", "");
                    event = "pass_out_log";
                }
            }

            tempTrigger.xnms = xnms;
            tempTrigger.thingId = trigger.getDevice().getDeviceId();
            tempTrigger.productId = trigger.getDevice().getProductId();
            tempTrigger.mac = trigger.getDevice().getMac();
            tempTrigger.event = event;
            // Only triggers with a non-null field list get an extra block; each field is copied as
            // field, compare type and compare value.
            if (trigger.getConditions() != null) {
                SceneExtra extra = new SceneExtra();
                List<SceneExtraCondition> extraConditions = new ArrayList<>();
                for (SHConditionField field : trigger.getConditions()) {
                    SceneExtraCondition extraCondition = new SceneExtraCondition();
                    extraCondition.field = field.getField();
                    extraCondition.compareType = field.getCompareType();
                    extraCondition.compareValue = field.getCompareValue();
                    extraConditions.add(extraCondition);
                }
                extra.condition = extraConditions;
                tempTrigger.extra = extra;
            }
            list.add(tempTrigger);
        }
        // Weather triggers listen for weather_update on the location-based xnms and carry one
        // comparison each.
        if (!CommonUtil.isCollectionEmpty(fromTrigger.getWeatherTriggers())) {
            for (SHWeather weather : fromTrigger.getWeatherTriggers()) {
                List<SceneExtraCondition> extraConditions = new ArrayList<>();
                SceneThingTrigger tempTrigger = new SceneThingTrigger();
                tempTrigger.xnms = toWeatherXnms(weather);
                tempTrigger.thingId = weather.getWeatherThingId();
                tempTrigger.event = "weather_update";

                SceneExtraCondition extraCondition = new SceneExtraCondition();
                extraCondition.field = weather.getWeatherIndex().getValue();
                extraCondition.compareType = weather.getCompareType();
                extraCondition.compareValue = weather.getValue();
                extraConditions.add(extraCondition);
                SceneExtra extra = new SceneExtra();
                extra.condition = extraConditions;
                tempTrigger.extra = extra;
                list.add(tempTrigger);
            }
        }
        return list;
    }

    /**
     * Produces "xlink/weather_air/c/p/t" for the PM condition and "xlink/weather/c/p/t" otherwise,
     * with country, province and city codes in that order. getWeatherCondition must be non-null
     * for the equals call.
     */
    private static String toWeatherXnms(SHWeather weather) {
        StringBuffer xnms = new StringBuffer();
        xnms.append("xlink");
        xnms.append("/");
        if (weather.getWeatherCondition().equals(SHWeatherEnum.WeatherCondition.CONDITION_PM)) {
            xnms.append("weather_air");
        } else {
            xnms.append("weather");
        }

        xnms.append("/");
        xnms.append(weather.getCountryCode());
        xnms.append("/");
        xnms.append(weather.getProvinceCode());
        xnms.append("/");
        xnms.append(weather.getCityCode());
        return xnms.toString();
    }

    /**
     * Reads the layout written by createSceneCronExpression: element 1 is the minute, element 2
     * the hour and element 5 the weekday field, with an optional seventh element as year. "0 30 7
     * ? * 2,4" yields minute 30, hour 7 and repeat [1, 3]. Fewer than six fields throws.
     */
    public static SHSceneTime cronToSceneTime(SceneThingTrigger sceneThingTrigger) {
        SHSceneTime sceneTime = new SHSceneTime();
        String cron = sceneThingTrigger.parms.cron;
        String[] timeArray = cron.split(" ");
        String second = timeArray[1];
        String minute = timeArray[2];
        String hour = timeArray[3];
        String day = timeArray[4];
        String week = timeArray[5];
        String year = null;
        if (timeArray.length >= 7) {
            year = timeArray[6];
        }
        sceneTime.setStartMinute(second);
        sceneTime.setStartHour(minute);
        // Only the seven-field one-shot form fills elements 3, 4 and 6 together, so it gets an
        // empty repeat list; every six-field expression goes through repeatWeek.
        if (!StringUtil.isEmpty(hour) && !StringUtil.isEmpty(day) && !StringUtil.isEmpty(year)) {
            sceneTime.setWeekRepeat(new ArrayList<>());
        } else {
            sceneTime.setWeekRepeat(repeatWeek(week));
        }
        return sceneTime;
    }


    /**
     * No offset is applied, unlike repeatWeek: "1,3,5" gives [1, 3, 5]. A single digit is parsed
     * alone, while multi-character text without commas, such as "12", gives an empty list. A
     * non-numeric part inside a comma list makes Integer.valueOf throw.
     */
    private static List<Integer> convertWeekString2WeekInt(String weekString) {
        List<Integer> weekNumList = new ArrayList<>();
        if (weekString != null) {
            if (weekString.contains(",")) {
                String[] weekNumArray = weekString.split(",");
                for (int i = 0; i < weekNumArray.length; i++) {
                    weekNumList.add(Integer.valueOf(weekNumArray[i]));
                }
            } else {
                boolean isNumber;
                if (weekString.length() == 1) {
                    isNumber = Character.isDigit(weekString.charAt(0));
                    if (isNumber) {
                        weekNumList.add(Integer.valueOf(weekString));
                    }
                }
            }
        }
        return weekNumList;
    }

    /**
     * Cron day 1 becomes 7 and every other n becomes n - 1, so 2 gives 1 and 7 gives 6.
     */
    private static int cronToNormalWeek(int weekNum) {
        int newWeekNum;
        if (weekNum == 1) {
            newWeekNum = 7;
        } else {
            newWeekNum = weekNum - 1;
        }
        return newWeekNum;
    }

    /**
     * "*" and "?" both mean every day and give [1..7]. Comma lists and single digits go through
     * cronToNormalWeek, and anything else gives an empty list.
     */
    private static List<Integer> repeatWeek(String weekString) {
        List<Integer> weekNumList = new ArrayList<>();
        if (weekString != null) {
            boolean isNumber;
            if (weekString.equals("*")) {
                for (int i = 1; i <= 7; i++) {
                    weekNumList.add(i);
                }
                return weekNumList;
            }
            if (weekString.equals("?")) {
                for (int i = 1; i <= 7; i++) {
                    weekNumList.add(i);
                }
                return weekNumList;
            }
            if (weekString.contains(",")) {
                String[] weekNumArray = weekString.split(",");
                for (int i = 0; i < weekNumArray.length; i++) {
                    weekNumList.add(cronToNormalWeek(Integer.parseInt(weekNumArray[i])));
                }
            } else {
                if (weekString.length() == 1) {
                    isNumber = Character.isDigit(weekString.charAt(0));
                    if (isNumber) {
                        weekNumList.add(cronToNormalWeek(Integer.valueOf(weekString)));
                    }
                }
            }
        }
        return weekNumList;
    }

    /**
     * Plain comma split with no weekday shift. Empty or null text gives an empty list, and a
     * non-numeric part makes parseInt throw.
     */
    private static List<Integer> conditionRepeatWeek(String weekString) {
        if (TextUtils.isEmpty(weekString)) {
            return new ArrayList();
        }
        List<Integer> weekNumList = new ArrayList<>();
        String[] weekNumArray = weekString.split(",");
        for (String weekNumString : weekNumArray) {
            weekNumList.add(Integer.parseInt(weekNumString));
        }
        return weekNumList;
    }

    /**
     * toTriggers runs first, so a missing thing model throws before anything else is built. A null
     * or empty push map is sent as an empty map; otherwise SHPushConfigMapConverter builds it.
     * Execution is "edge" only when a gateway list exists and bit 1 of the app's scene flag is
     * set.
     */
    public static SceneCreated convertSHScene2SceneCreated(SHScene scene) {
        List<SceneThingTrigger> triggerList = toTriggers(scene.getTriggers());
        SceneConditionObject condition = toConditions(scene.getConditions());
        SceneActionObject actions = SceneHelper.toActions(scene.getActions());
        Map<String, ScenePushConfig> pushConfig = scene.getPushConfig() == null
                ? new HashMap<>()
                : scene.getPushConfig().isEmpty() ? new HashMap<>() :
                EntityConverter.getConverter(SHPushConfigMapConverter.class).reconvert(scene.getPushConfig());
        List<SHBaseDevice> baseDeviceList = filterGatewayAssociateWithScene(scene);
        boolean openEdge = baseDeviceList != null && CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getSceneFlag(), 1);
        String execMode = openEdge ? "edge" : "cloud";
        SceneCreated sceneCreated = new SceneCreated();
        sceneCreated.name = scene.getName();
        sceneCreated.icon = scene.getIconRes();
        sceneCreated.description = scene.getDescription();
        sceneCreated.triggers = triggerList;
        sceneCreated.conditions = condition;
        sceneCreated.actions = actions;
        sceneCreated.pushConfig = pushConfig;
        sceneCreated.type = scene.getType();
        List<SceneEdgeGateway> edgeGatewaysList = toEdgeGateway(baseDeviceList);
        sceneCreated.execMode = execMode;
        sceneCreated.edgeGateways = edgeGatewaysList;
        sceneCreated.displayOption = scene.getDisplayOption();
        return sceneCreated;
    }

    /**
     * 转换 {@link SceneEdgeGateway} 为 {@link SHBaseDevice}
     *
     * @param fromEngageList 需要转换的列表
     * @return 支持边缘计算设备列表
     */
    public static List<SHBaseDevice> convertToEdgeGateway(Scene fromEngageList) {
        // Null edgeGateways gives null. Each gateway becomes a bare device holding just MAC and
        // product ID.
        List<SHBaseDevice> toDeviceList = null;
        if (fromEngageList.edgeGateways != null) {
            toDeviceList = new ArrayList<>();
            for (SceneEdgeGateway edgeGateway : fromEngageList.edgeGateways) {
                SHBaseDevice device = new SHBaseDevice();
                device.setMac(edgeGateway.mac);
                device.setProductId(edgeGateway.productId);
                toDeviceList.add(device);
            }
        }
        return toDeviceList;
    }

    /**
     * 转换 {@link ScenePushConfig} map 为 {@link SHPushConfig} map
     *
     * @param fromPushMap 需要转换的 map
     * @return 推送提示配置表
     */
    public static Map<String, SHPushConfig> convertToPushConfig(Map<String, ScenePushConfig> fromPushMap) {
        // Null gives null, not an empty map. Every value must be non-null.
        Map<String, SHPushConfig> toPushMap = new HashMap<>();
        if (fromPushMap != null) {
            for (Map.Entry<String, ScenePushConfig> pair : fromPushMap.entrySet()) {
                SHPushConfig config = new SHPushConfig(pair.getValue().appId, pair.getValue().content);
                toPushMap.put(pair.getKey(), config);
            }
            return toPushMap;
        }
        return null;
    }

    public static SHActions covertToAction(SceneActionObject fromActions) {

        // Dispatches on action type: invoke_service becomes a device action, scene_enable an
        // enable action, scene an execute action, and other types are dropped. A null object or
        // list returns SHActions without setting any of its lists.
        SHActions deviceAction = new SHActions();
        List<SHDeviceAction> toActions = new ArrayList<>();
        List<SHSceneEnableAction> toSceneAction = new ArrayList<>();
        List<SHSceneExecAction> toSceneExecAction = new ArrayList<>();
        if (fromActions != null && fromActions.list != null) {
            List<SceneAction> sceneEnableActions = fromActions.list;
            if (sceneEnableActions != null && sceneEnableActions.size() != 0) {
                for (SceneAction fromAction : sceneEnableActions) {
                    if ("invoke_service".equals(fromAction.type)) {
                        SHBaseDevice baseDevice = createTargetDevice(fromAction.thingId, fromAction.xnms, fromAction.productId, fromAction.mac);
                        List<SHDeviceAttribute> deviceAttributes = new ArrayList<>();
                        if (fromAction.input != null) {
                            SHThingModel tml = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(fromAction.productId);
                            // With a cached thing model, only input fields the model declares are
                            // kept, in model order and only with non-null values. Without one,
                            // every input entry is copied as is.
                            if (tml != null && tml.getAttributes() != null) {
                                for (SHThingModelAttribute fieldAttribute : tml.getAttributes()) {
                                    Object value = fromAction.input.get(fieldAttribute.getField());
                                    if (value != null) {
                                        SHDeviceAttribute fromInput = new SHDeviceAttribute(null, null, value);
                                        fromInput.setName(fieldAttribute.getField());
                                        deviceAttributes.add(fromInput);
                                    }
                                }
                            } else {
                                for (Map.Entry<String, Object> map : fromAction.input.entrySet()) {
                                    SHDeviceAttribute fromInput = new SHDeviceAttribute(null, null, map.getValue());
                                    fromInput.setName(map.getKey());
                                    deviceAttributes.add(fromInput);
                                }
                            }
                        }
                        baseDevice.setStaticProperties(deviceAttributes);
                        SHDeviceAction action = new SHDeviceAction(baseDevice, fromAction.thingState);
                        toActions.add(action);

                    } else if ("scene_enable".equals(fromAction.type)) {
                        SHSceneEnableAction enableAction = new SHSceneEnableAction();
                        enableAction.setSceneId(fromAction.sceneId);
                        enableAction.setDescription(fromAction.description);
                        enableAction.setEnable(fromAction.enable);
                        toSceneAction.add(enableAction);
                    } else if ("scene".equals(fromAction.type)) {
                        SHSceneExecAction sceneExecAction = new SHSceneExecAction();
                        sceneExecAction.setSceneId(fromAction.sceneId);
                        sceneExecAction.setDescription(fromAction.description);
                        toSceneExecAction.add(sceneExecAction);
                    }
                }
            }
            deviceAction.setSceneActions(toSceneAction);
            deviceAction.setDeviceActions(toActions);
            deviceAction.setSceneExecActions(toSceneExecAction);
        }
        return deviceAction;
    }

    public static SHTriggers covertToTrigger(List<SceneThingTrigger> fromTriggerList) {

        // A null list returns SHTriggers with none of its lists set. Timer triggers are parsed
        // from cron, "tml" triggers with one of four events become device triggers, and other
        // "tml" triggers are read as weather.
        SHTriggers triggers = new SHTriggers();
        List<SHSceneTime> sceneTimeList = new ArrayList<>();
        List<SHDeviceTrigger> deviceTriggerList = new ArrayList<>();
        List<SHWeather> weatherList = new ArrayList<>();
        if (fromTriggerList == null) {
            return triggers;
        }
        for (SceneThingTrigger sceneThingTrigger : fromTriggerList) {
            if ("timer".equals(sceneThingTrigger.type)) {
                sceneTimeList.add(cronToSceneTime(sceneThingTrigger));
            }
            if ("tml".equals(sceneThingTrigger.type)) {
                if (sceneThingTrigger.event != null && (sceneThingTrigger.event.equals("device_attribute_sync_event")
                        || sceneThingTrigger.event.equals("open_record")
                        || sceneThingTrigger.event.equals("pass_in_log")
                        || sceneThingTrigger.event.equals("pass_out_log"))
                ) {
                    SHBaseDevice baseDevice = createTargetDevice(sceneThingTrigger.thingId, sceneThingTrigger.xnms, sceneThingTrigger.productId, sceneThingTrigger.mac);
                    List<SHDeviceAttribute> shDeviceAttributes = new ArrayList<>();
                    // extra.condition must be non-null here. The extra map is replaced on every
                    // pass, so only the last condition's compare type survives on the device.
                    for (SceneExtraCondition extraCondition : sceneThingTrigger.extra.condition) {
                        SHDeviceAttribute deviceAttribute = new SHDeviceAttribute(null, null, extraCondition.compareValue);
                        deviceAttribute.setName(extraCondition.field);
                        shDeviceAttributes.add(deviceAttribute);
                        Map<String, Object> extra = new HashMap<>(1);
                        extra.put(extraCondition.field, extraCondition.compareType);
                        baseDevice.setExtra(extra);
                    }
                    baseDevice.setStaticProperties(shDeviceAttributes);
                    List<SHConditionField> result =
                            EntityConverter.getConverter(SHConditionFieldConverter.class).convertList(sceneThingTrigger.extra.condition);
                    SHDeviceTrigger trigger = new SHDeviceTrigger(baseDevice, sceneThingTrigger.thingState, result);
                    deviceTriggerList.add(trigger);
                } else {
                    SHWeather weather = new SHWeather();
                    // thingId is expected as three underscore-separated parts, e.g. "c_p_t" sets
                    // country, province and city; any other count leaves the codes unset. With
                    // several conditions, each one overwrites compare type and value, so the last
                    // wins.
                    String[] thingIdArray = sceneThingTrigger.thingId.split("_");
                    if (thingIdArray.length == 3) {
                        weather.setCountryCode(thingIdArray[0]);
                        weather.setProvinceCode(thingIdArray[1]);
                        weather.setCityCode(thingIdArray[2]);
                    }
                    if (sceneThingTrigger.extra != null && sceneThingTrigger.extra.condition != null) {
                        for (SceneExtraCondition condition : sceneThingTrigger.extra.condition) {
                            weather.setCompareType(condition.compareType);
                            for (SHWeatherEnum.WeatherIndex index : SHWeatherEnum.WeatherIndex.values()) {
                                if (condition.field.equals(index.getValue())) {
                                    weather.setWeatherIndex(index);
                                    weather.setWeatherCondition(getWeatherCondition(condition.field));
                                }
                            }
                            weather.setValue(condition.compareValue);
                        }
                    }
                    weatherList.add(weather);
                }
            }
        }
        triggers.setSceneTimes(sceneTimeList);
        triggers.setDeviceTrigger(deviceTriggerList);
        triggers.setWeatherTriggers(weatherList);
        return triggers;
    }

    public static SHConditions covertToCondition(SceneConditionObject fromTriggerList) {

        // Null input returns SHConditions without setting any of its lists. Only "time_range" and
        // "tml_attribute" entries are read; other types are ignored.
        SHConditions conditions = new SHConditions();
        List<SHSceneTime> sceneTimeList = new ArrayList<>();
        List<SHWeather> weatherList = new ArrayList<>();
        List<SHDeviceCondition> deviceConditions = new ArrayList<>();
        if (fromTriggerList != null && fromTriggerList.list != null) {
            for (SceneCondition from : fromTriggerList.list) {
                if ("time_range".equals(from.type)) {
                    SHSceneTime time = new SHSceneTime();
                    // clockBegin and clockEnd must be non-null. Parts are used only when the text
                    // splits into exactly two pieces, so "07:30" sets hour "07" and minute "30".
                    String[] startTimeArray = from.params.clockBegin.split(":");
                    String[] endTimeArray = from.params.clockEnd.split(":");
                    if (startTimeArray.length == 2) {
                        time.setStartHour(startTimeArray[0]);
                        time.setStartMinute(startTimeArray[1]);
                    }
                    if (endTimeArray.length == 2) {
                        time.setEndHour(endTimeArray[0]);
                        time.setEndMinute(endTimeArray[1]);
                    }

                    if (from.params.clockBegin.equals("00:00") && from.params.clockEnd.equals("23:59")) {
                        time.setAllDay(true);
                    }

                    List<Integer> weekList = new ArrayList<>();
                    String weekRepeatString = from.params.week;
                    // Week text equal to this sentinel is treated as absent and gives an empty
                    // repeat list.
                    if (weekRepeatString != null && !weekRepeatString.equals("the week data is null,check set first")) {
                        weekList = convertWeekString2WeekInt(weekRepeatString);
                    }
                    time.setWeekRepeat(weekList);

                    sceneTimeList.add(time);
                }
                if ("tml_attribute".equals(from.type)) {
                    // Any xnms containing "weather", including the weather_air form from
                    // toWeatherXnms, is parsed back as a weather condition rather than a device.
                    if (from.xnms.contains("weather") || from.xnms.contains("weather_air")) {
                        SHWeather weather = new SHWeather();
                        String[] thingIdArray = from.thingId.split("_");
                        if (thingIdArray.length == 3) {
                            weather.setCountryCode(thingIdArray[0]);
                            weather.setProvinceCode(thingIdArray[1]);
                            weather.setCityCode(thingIdArray[2]);
                        }
                        if (from.condition != null) {
                            for (SceneExtraCondition condition : from.condition) {
                                weather.setCompareType(condition.compareType);
                                for (SHWeatherEnum.WeatherIndex index : SHWeatherEnum.WeatherIndex.values()) {
                                    if (condition.field.equals(index.getValue())) {
                                        weather.setWeatherIndex(index);
                                        weather.setWeatherCondition(getWeatherCondition(condition.field));
                                    }
                                }
                                weather.setValue(condition.compareValue);
                            }
                        }
                        weatherList.add(weather);
                    } else {
                        SHBaseDevice baseDevice = createTargetDevice(from.thingId, from.xnms, from.productId, from.mac);
                        List<SHDeviceAttribute> shDeviceAttributes = new ArrayList<>();
                        // from.condition must be non-null. Each attribute also keeps its compare
                        // type as extra, while the device-level extra map is replaced each pass
                        // and keeps only the last field.
                        for (SceneExtraCondition extraCondition : from.condition) {
                            SHDeviceAttribute deviceAttribute = new SHDeviceAttribute(null, null, extraCondition.compareValue);
                            deviceAttribute.setName(extraCondition.field);
                            deviceAttribute.setExtra(extraCondition.compareType);
                            shDeviceAttributes.add(deviceAttribute);
                            Map<String, Object> extra = new HashMap<>(1);
                            extra.put(extraCondition.field, extraCondition.compareType);
                            baseDevice.setExtra(extra);
                        }
                        baseDevice.setStaticProperties(shDeviceAttributes);
                        List<SHConditionField> result =
                                EntityConverter.getConverter(SHConditionFieldConverter.class).convertList(from.condition);
                        SHDeviceCondition condition = new SHDeviceCondition(baseDevice, from.thingState, result);
                        deviceConditions.add(condition);
                    }
                }
            }
            conditions.setSceneTimes(sceneTimeList);
            conditions.setWeatherConditions(weatherList);
            conditions.setDeviceConditions(deviceConditions);
        }
        return conditions;
    }

    /**
     * Name, MAC and product ID come from the caches first. A non-empty mac or productId argument
     * then overrides them. Without a product ID, one is taken from xnms segment 4 when xnms
     * contains "device", e.g. "a/b/device/c/P1" gives "P1".
     */
    public static SHBaseDevice createTargetDevice(String thingId, String xnms, String productId, String mac) {
        SHBaseDevice baseDevice = new SHBaseDevice();
        baseDevice.setDeviceId(thingId);
        SceneHelper.updateTargetDeviceInfoExcludeDeviceId(baseDevice, thingId);
        if (!TextUtils.isEmpty(mac)) {
            baseDevice.setMac(mac);
        }
        if (!TextUtils.isEmpty(productId)) {
            baseDevice.setProductId(productId);
        } else {
            if (TextUtils.isEmpty(baseDevice.getProductId()) && !TextUtils.isEmpty(xnms) &&
                    xnms.contains("device") && xnms.split("/").length > 4) {
                baseDevice.setProductId(xnms.split("/")[4]);
            }
        }
        return baseDevice;
    }

    /**
     * Matches by attribute name only. A null or empty property list gives false.
     */
    private static boolean isDeviceContainPropertyId(SHBaseDevice device, String propertyId) {
        List<SHDeviceAttribute> property = device.getStaticProperties();
        if (!CommonUtil.isCollectionEmpty(property)) {
            for (SHDeviceAttribute att : property) {
                if (TextUtils.equals(att.getName(), propertyId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The user device cache is keyed by targetDeviceId and supplies name, MAC and product ID.
     * Otherwise, in installer mode, the point cache is keyed by the device's own ID and supplies
     * only name and product ID. The device ID is never changed here.
     */
    private static void updateTargetDeviceInfoExcludeDeviceId(SHBaseDevice destDevice, String targetDeviceId) {
        SHBaseDevice cacheDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(targetDeviceId);
        if (cacheDevice != null) {
            destDevice.setDeviceName(cacheDevice.getDeviceName());
            destDevice.setMac(cacheDevice.getMac());
            destDevice.setProductId(cacheDevice.getProductId());
        } else {
            if (SmartHomeCommonUtil.isHomeModeInstall()) {
                SHBaseDevice installerDevice = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(destDevice.getDeviceId());
                if (installerDevice != null) {
                    destDevice.setDeviceName(installerDevice.getDeviceName());
                    destDevice.setProductId(installerDevice.getProductId());
                }
            }
        }
    }

    /**
     * Substring checks run in order, so a field containing "pm25" is PM before the temperature and
     * humidity tests. Fields matching none fall back to the general weather condition.
     */
    private static SHWeatherEnum.WeatherCondition getWeatherCondition(String field) {
        if (field.contains("pm25")) {
            return SHWeatherEnum.WeatherCondition.CONDITION_PM;
        } else if (field.contains("tem")) {
            return SHWeatherEnum.WeatherCondition.TEMP_OUTSIDE;
        } else if (field.contains("hum")) {
            return SHWeatherEnum.WeatherCondition.HUM_OUTSIDE;
        } else {
            return SHWeatherEnum.WeatherCondition.WEATHER_CONDITION;
        }
    }

    /**
     * Builds "0 minute hour" followed by either a one-shot date or a weekly part. Start minute and
     * hour must be numeric text, since the one-shot branch parses them.
     */
    public static String createSceneCronExpression(SHSceneTime time) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("0").append(" ");
        buffer.append(time.getStartMinute()).append(" ");
        buffer.append(time.getStartHour()).append(" ");
        if (time.getWeekRepeat() == null || time.getWeekRepeat().isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            int minute = Integer.valueOf(time.getStartMinute());
            int hour = Integer.valueOf(time.getStartHour());
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // 时间不晚于当前时间就安排到明天
            boolean tomorrow = hour < currentHour || hour == currentHour && minute <= currentMinute;
            if (tomorrow) {
                calendar.add(Calendar.DATE, 1);
            }
            // Calendar months are zero-based, hence + 1. The result has seven fields, "0 m h day
            // month ? year", which cronToSceneTime reads back as having no weekly repeat.
            buffer.append(calendar.get(Calendar.DAY_OF_MONTH)).append(" ");
            buffer.append(calendar.get(Calendar.MONTH) + 1).append(" ");
            buffer.append("?").append(" ");
            buffer.append(calendar.get(Calendar.YEAR));
        } else {
            // Weekly form: "? *" for day and month, then "*" when all seven days repeat, e.g. "0
            // 30 7 ? * *", which repeatWeek expands back to 1..7.
            buffer.append("?").append(" ");
            buffer.append("*").append(" ");
            if (time.getWeekRepeat().size() == 7) {
                buffer.append("*");
            } else {
                buffer.append(time.getCronWeek());
            }
        }
        return buffer.toString();
    }

    /**
     * 检测执行场景时设备是否在线
     *
     * @param scene
     * @return 返回 -1 表示没有设备动作, 返回 0 表示有设备在线, 返回 1 表示存在的设备都不在线, 返回 2 表示设备都不存在
     */
    public static int checkDevicesStatus(SHActions scene) {
        // Null or empty device actions give -1. Otherwise the first online device returns 0 at
        // once.
        if (scene.getDeviceActions() == null || scene.getDeviceActions().isEmpty()) {
            return -1;
        }

        boolean hasReal = false;
        DeviceCacheHelper helper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
        // Each action must carry a device. Example: one offline device and one missing device
        // gives 1, while only missing devices give 2.
        for (SHDeviceAction action : scene.getDeviceActions()) {
            SHBaseDevice device = helper.getUserDeviceById(action.getDevice().getDeviceId());
            if (DeviceUtil.isDeviceOnline(device)) {
                return 0;
            } else if (device != null) {
                hasReal = true;
            }
        }
        return hasReal ? 1 : 2;
    }
}
