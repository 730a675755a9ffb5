/*
 * Turns scene model objects (times, time ranges, weather, device constraints, device actions,
 * scene enable or execute actions and push settings) into SceneConditionDisplay items that carry a
 * type, a readable description and the source object. The device paths share one pipeline.
 * generateBaseSceneConditionFromDevice sets the item's type, title and icon and looks up the
 * product's thing model in the cache. generatePropertyDesc then appends "field name, comparison
 * word, value text" for each static property to a StringBuilder. Each device item is finally
 * flagged as removed or not through SceneHelper.isSceneDeviceExist. The class keeps no state of
 * its own, but it reads the device, scene and thing-model caches, and some paths write back into
 * the input device objects.
 */
package cn.aldevia.smarthome_v2_android.helper;

import android.text.TextUtils;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.contacts.SmartHomeAdapterContract;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionDisplay;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHPushConfig;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneConstraint;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneDeviceConstraint;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneExecAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneTime;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeather;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelEvent;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelService;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 条件转换
 */

public class SceneConditionConvert {

    /**
     * Each SHSceneTime becomes one TRIGGER_TIME item titled by SceneHelper's time description, in
     * input order; an empty list gives an empty result.
     */
    public static List<SceneConditionDisplay> timeConvertToCondition(List<SHSceneTime> timeList) {
        List<SceneConditionDisplay> list = new ArrayList<>();
        for (SHSceneTime sceneTime : timeList) {
            String title = SceneHelper.generateTimeDescription(sceneTime);
            SceneConditionDisplay sceneConditionDisplay = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.TRIGGER_TIME, title);
            sceneConditionDisplay.setSceneTime(sceneTime);
            list.add(sceneConditionDisplay);
        }
        return list;
    }

    /**
     * Works like timeConvertToCondition and also yields TRIGGER_TIME items, so the two differ only
     * in the title text, which comes from the range description here.
     */
    public static List<SceneConditionDisplay> timeRangeConvertToCondition(List<SHSceneTime> timeList) {
        List<SceneConditionDisplay> list = new ArrayList<>();
        for (SHSceneTime sceneTime : timeList) {
            String title = SceneHelper.generateTimeRangeDescription(sceneTime);
            SceneConditionDisplay sceneConditionDisplay = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.TRIGGER_TIME, title);
            sceneConditionDisplay.setSceneTime(sceneTime);
            list.add(sceneConditionDisplay);
        }
        return list;
    }

    /**
     * The WeatherState built from each weather supplies both the title text and the state stored
     * on the item.
     */
    public static List<SceneConditionDisplay> weatherConvertToCondition(List<SHWeather> weatherList) {
        List<SceneConditionDisplay> list = new ArrayList<>();
        for (SHWeather weather : weatherList) {
            WeatherState weatherState = new WeatherState(weather);
            SceneConditionDisplay sceneConditionDisplay = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.TRIGGER_WEATHER, weatherState.getDesc());
            sceneConditionDisplay.setWeatherState(weatherState);
            list.add(sceneConditionDisplay);
        }
        return list;
    }

    /**
     * @param flag 用于区分是 触发条件 还是 限制条件
     */
    public static List<SceneConditionDisplay> deviceConvertToCondition(List<? extends SHSceneDeviceConstraint> list, int flag) {
        // Flattens the result, because one constraint's device can yield several items (one per
        // static property), all marked with the same flag.
        List<SceneConditionDisplay> hasPropertiesConditions = new ArrayList<>();
        for (SHSceneDeviceConstraint shSceneDeviceConstraint : list) {
            hasPropertiesConditions.addAll(deviceConvertToCondition(shSceneDeviceConstraint.getDevice(), flag));
        }
        return hasPropertiesConditions;
    }

    /**
     * @param flag 用于区分是 触发条件 还是 限制条件
     */
    public static List<SceneConditionDisplay> deviceConvertToCondition(SHBaseDevice shBaseDevice, int flag) {
        // Produces one item per static property. The device-level base (type, icon, title,
        // thing-model lookup) is rebuilt for every property because each item is a separate
        // SceneConditionDisplay.
        List<SceneConditionDisplay> list = new ArrayList<>(shBaseDevice.getStaticProperties().size());
        StringBuilder descBuild = new StringBuilder(128);
        for (SHDeviceAttribute deviceAttribute : shBaseDevice.getStaticProperties()) {
            // The builder is reused across iterations, so it is cleared to keep each description
            // to a single property.
            if (descBuild.length() > 0) {
                descBuild.delete(0, descBuild.length());
            }
            String deviceName = SmartHomeCommonUtil.getDeviceName(shBaseDevice);
            // With a device named "Lamp", the description starts as "Lamp " and the property text
            // is appended right after it.
            descBuild.append(deviceName).append(' ');
            SceneConditionDisplay conditionDisplay = new SceneConditionDisplay();
            SHThingModel model = generateBaseSceneConditionFromDevice(shBaseDevice, conditionDisplay, flag);
            // When no usable model exists, the base step has already set the "no valid model"
            // description, and hasProperties is left untouched.
            if (model != null) {
                // If the property is missing from the model, generatePropertyDesc appends the
                // not-found message instead and returns false, and that text becomes the
                // description.
                conditionDisplay.setHasProperties(generatePropertyDesc(shBaseDevice, model, deviceAttribute, descBuild));
                conditionDisplay.setDesc(descBuild.toString());
            }
            // The field name is set even without a model, so each item can still be matched to its
            // property.
            conditionDisplay.setField(deviceAttribute.getName());
            String realDeviceId = SmartHomeCommonUtil.getRealDeviceId(shBaseDevice);
            // Existence is checked against the real device id from SmartHomeCommonUtil, not the
            // raw device id.
            setConditionDeviceRemoveState(conditionDisplay, realDeviceId);
            list.add(conditionDisplay);
        }
        return list;
    }

    /**
     * 作为行为的设备集合转换
     */
    public static List<SceneConditionDisplay> deviceConvertToAction(List<SHDeviceAction> shDeviceActionList) {
        List<SceneConditionDisplay> list = new ArrayList<>();
        for (SHDeviceAction deviceAction : shDeviceActionList) {
            // When the action's device has no name, the name and MAC are copied from the device
            // cache into that device object, which changes the caller's action. If the device is
            // not cached, the name stays empty.
            if (TextUtils.isEmpty(deviceAction.getDevice().getDeviceName())) {
                SHBaseDevice shBaseDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceAction.getDevice().getDeviceId());
                if (shBaseDevice != null) {
                    deviceAction.getDevice().setDeviceName(shBaseDevice.getDeviceName());
                    deviceAction.getDevice().setMac(shBaseDevice.getMac());
                }
            }
            // Flag 4 maps to ACTION_DEVICE in generateBaseSceneConditionFromDevice.
            SceneConditionDisplay sceneConditionDisplay = singleDeviceConvertToAction(deviceAction.getDevice(), 4);
            list.add(sceneConditionDisplay);
        }
        return list;
    }

    /**
     * Unlike deviceConvertToCondition, this joins all static properties into one item, separating
     * the parts with "、".
     */
    public static SceneConditionDisplay singleDeviceConvertToAction(SHBaseDevice shBaseDevice, int flag) {
        SceneConditionDisplay sceneConditionDisplay = new SceneConditionDisplay();
        SHThingModel model = generateBaseSceneConditionFromDevice(shBaseDevice, sceneConditionDisplay, flag);

        // Without a usable model the description was already set by the base step; only the
        // removal state is added before returning.
        if (model == null) {
            setConditionDeviceRemoveState(sceneConditionDisplay, SmartHomeCommonUtil.getRealDeviceId(shBaseDevice));
            return sceneConditionDisplay;
        }

        StringBuilder descBuilder = new StringBuilder();
        String deviceName = SmartHomeCommonUtil.getDeviceName(shBaseDevice);
        descBuilder.append(deviceName).append(' ');

        // The flag is always true here, so precessActionCondition always trims the last character.
        boolean hasPropertyName = true;

        // For properties A and B the builder grows to "Lamp A…、B…、", and the trailing "、" is
        // trimmed afterwards.
        for (SHDeviceAttribute deviceAttribute : shBaseDevice.getStaticProperties()) {
            if (generatePropertyDesc(shBaseDevice, model, deviceAttribute, descBuilder)) {
                //有找到属性的情况，走到这里
                descBuilder.append("、");
            } else {
                //有字段未找到时，标记无可用属性并直接返回这个condition
                sceneConditionDisplay.setDesc(descBuilder.toString());
                // This early return skips the removal check, so the remove flag keeps its default.
                // The description holds the parts that succeeded plus the not-found text.
                sceneConditionDisplay.setHasProperties(false);
                return sceneConditionDisplay;
            }
        }

        precessActionCondition(sceneConditionDisplay, descBuilder, hasPropertyName);
        String realDeviceId = SmartHomeCommonUtil.getRealDeviceId(shBaseDevice);
        setConditionDeviceRemoveState(sceneConditionDisplay, realDeviceId);
        return sceneConditionDisplay;
    }

    /**
     * Removes exactly one trailing character, which is the last "、". If the device has no static
     * properties, it removes the space after the name instead, so "Lamp " becomes "Lamp".
     */
    private static void precessActionCondition(SceneConditionDisplay deviceConditionDisplay, StringBuilder descBuilder, boolean hasPropertyName) {
        if (hasPropertyName) {
            descBuilder.delete(descBuilder.length() - 1, descBuilder.length());
        }
        String desc = descBuilder.toString();
        deviceConditionDisplay.setDesc(desc);
        deviceConditionDisplay.setHasProperties(true);
    }

    /**
     * Each enable action becomes one SCENE_ACTION item through
     * singleSceneConstraintConvertToAction; the list is pre-sized to the input.
     */
    public static List<SceneConditionDisplay> sceneEnableConvertAction(List<SHSceneEnableAction> actionList) {
        List<SceneConditionDisplay> list = new ArrayList<>(actionList.size());
        for (SHSceneEnableAction shSceneEnableAction : actionList) {
            list.add(singleSceneConstraintConvertToAction(shSceneEnableAction));
        }
        return list;
    }

    /**
     * Each execute action becomes one SCENE_EXECUTE item through the same shared converter.
     */
    public static List<SceneConditionDisplay> sceneExecuteConvertAction(List<SHSceneExecAction> actionList) {
        List<SceneConditionDisplay> list = new ArrayList<>(actionList.size());
        for (SHSceneExecAction shSceneExecAction : actionList) {
            list.add(singleSceneConstraintConvertToAction(shSceneExecAction));
        }
        return list;
    }

    /**
     * In installer home mode the installer scene cache is searched first and resolved with
     * SceneHelper.getRealScene. Otherwise, or when that lookup misses, the regular scene cache is
     * used and the scene found there counts as the real scene.
     */
    public static SceneConditionDisplay singleSceneConstraintConvertToAction(SHSceneConstraint shSceneConstraint) {
        SHScene shScene = null;
        SHScene realScene = null;
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            shScene = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getSourceDataByKey(shSceneConstraint.getSceneId());
            realScene = SceneHelper.getRealScene(shScene);
        }
        // This fallback also runs in installer mode when the installer cache has no entry for the
        // id.
        if (shScene == null) {
            shScene = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceDataByKey(shSceneConstraint.getSceneId());
            realScene = shScene;
        }
        // The constraint's own description is kept only when the constraint is neither an execute
        // nor an enable action.
        String desc = shSceneConstraint.getDescription();
        String sceneName = null;
        if (shScene != null) {
            sceneName = shScene.getName();
        }
        // The type starts as SCENE_ACTION with an empty title, and the subtype branches below
        // overwrite it.
        SceneConditionDisplay sceneConditionDisplay = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.SCENE_ACTION, "");
        if (shSceneConstraint instanceof SHSceneExecAction) {
            sceneConditionDisplay.setConditionType(SceneConditionDisplay.ConditionType.SCENE_EXECUTE);
            sceneConditionDisplay.setSceneExecAction((SHSceneExecAction) shSceneConstraint);
            desc = SceneHelper.generateSceneExecDescription(sceneName);
        } else if (shSceneConstraint instanceof SHSceneEnableAction) {
            SHSceneEnableAction sceneEnableAction = (SHSceneEnableAction) shSceneConstraint;
            sceneConditionDisplay.setConditionType(SceneConditionDisplay.ConditionType.SCENE_ACTION);
            sceneConditionDisplay.setSceneEnableAction(sceneEnableAction);
            desc = SceneHelper.generateSceneEnableDescription(sceneName, sceneEnableAction.isEnable());
        }
        // In installer mode the name can come from the installer scene even when it resolves to no
        // real scene; the item is still marked removed in that case.
        if (realScene == null) {
            sceneConditionDisplay.setRemove(true);
        }
        sceneConditionDisplay.setDesc(desc);
        return sceneConditionDisplay;
    }

    /**
     * Returns null, not an empty list, when there is no push map or when the "ali" entry is
     * missing or has a null app id, so callers must handle null.
     */
    public static List<SceneConditionDisplay> pushConfigConvertAction(SHScene scene) {
        Map<String, SHPushConfig> pushConfigMap = scene.getPushConfig();
        if (pushConfigMap == null) {
            return null;
        }

        SHPushConfig fromApp = pushConfigMap.get("ali");
        //ali通道未配置时，视为没有推送通知
        if (fromApp == null || fromApp.getAppId() == null) {
            return null;
        }
        List<SceneConditionDisplay> list = new ArrayList<>();
        // Once "ali" is configured, every non-null entry, "ali" included, yields a SCENE_PUSH item
        // whose title and push text are its content. The order follows the map's iteration order.
        for (String key : pushConfigMap.keySet()) {
            SHPushConfig shPushConfig = pushConfigMap.get(key);
            if (shPushConfig == null) {
                continue;
            }
            SceneConditionDisplay sceneConditionDisplay = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.SCENE_PUSH, shPushConfig.getContent());
            sceneConditionDisplay.setPush(shPushConfig.getContent());
            list.add(sceneConditionDisplay);
        }
        return list;
    }

    /**
     * A null device gives null; otherwise the thing model is looked up in the cache by product id,
     * and a cache miss also gives null.
     */
    public static SHThingModel getDeviceModel(SHBaseDevice shBaseDevice) {
        if (shBaseDevice != null) {
            final String productId = shBaseDevice.getProductId();
            return ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
        }
        return null;
    }

    /**
     * Picks the message by class: attributes, events or services. Any other class, null included,
     * falls through to the actions message. deviceName must be non-null because concat is called
     * on it.
     */
    private static String generateNoTmlDesc(String deviceName, Class atClass) {
        if (atClass == SHThingModelAttribute.class) {
            return deviceName.concat(" ").concat(CommonUtil.getString(R.string.scene_has_no_valid_model_attributes));
        } else if (atClass == SHThingModelEvent.class) {
            return deviceName.concat(" ").concat(CommonUtil.getString(R.string.scene_has_no_valid_model_events));
        } else if (atClass == SHThingModelService.class) {
            return deviceName.concat(" ").concat(CommonUtil.getString(R.string.scene_has_no_valid_model_services));
        }
        return deviceName.concat(" ").concat(CommonUtil.getString(R.string.scene_has_no_valid_model_actions));
    }

    /**
     * Flag 1 maps to TRIGGER_DEVICE, 2 to LIMIT_DEVICE and 4 to ACTION_DEVICE, and any other value
     * keeps ACTION_DEVICE. The title is the device_action string whatever the flag is.
     */
    private static SHThingModel generateBaseSceneConditionFromDevice(SHBaseDevice shBaseDevice, SceneConditionDisplay sceneConditionDisplay, int flag) {
        String deviceName = SmartHomeCommonUtil.getDeviceName(shBaseDevice);

        SceneConditionDisplay.ConditionType conditionType = SceneConditionDisplay.ConditionType.ACTION_DEVICE;
        switch (flag) {
            case 1:
                conditionType = SceneConditionDisplay.ConditionType.TRIGGER_DEVICE;
                break;
            case 2:
                conditionType = SceneConditionDisplay.ConditionType.LIMIT_DEVICE;
                break;
            case 4:
                conditionType = SceneConditionDisplay.ConditionType.ACTION_DEVICE;
                break;
        }
        SmartHomeAdapterContract contract = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter();

        sceneConditionDisplay.setBaseDevice(shBaseDevice);
        sceneConditionDisplay.setTitle(R.string.device_action);
        sceneConditionDisplay.setIcon(contract.getResourceId("RES_ICON_SCENE_ACTION_DEVICE"));
        sceneConditionDisplay.setConditionType(conditionType);

        SHThingModel sourceDataByKey = getDeviceModel(shBaseDevice);

        // A model counts as usable only if it exists, has a non-empty getXnms value and has at
        // least one attribute. A missing model or an empty xnms value gives the generic actions
        // message, while an empty attribute list gives the attributes message.
        if (sourceDataByKey != null && !StringUtil.isEmpty(sourceDataByKey.getXnms())) {
            if (sourceDataByKey.getAttributes() == null || sourceDataByKey.getAttributes().isEmpty()) {
                //无实例属性时视为无可用物模型
                sceneConditionDisplay.setHasTml(false);
                String desc = generateNoTmlDesc(deviceName, SHThingModelAttribute.class);
                sceneConditionDisplay.setDesc(desc);
            } else {
                sceneConditionDisplay.setHasTml(true);
            }
        } else {
            sceneConditionDisplay.setHasTml(false);
            String desc = generateNoTmlDesc(deviceName, null);
            sceneConditionDisplay.setDesc(desc);
        }

        // Returning null signals to callers that the description is already set and property text
        // must not be appended.
        return sceneConditionDisplay.isHasTml() ? sourceDataByKey : null;
    }

    /**
     * Returns true after appending "name + comparison + value" when the property exists in the
     * model. Otherwise it appends the not-found message and returns false.
     */
    private static boolean generatePropertyDesc(SHBaseDevice shBaseDevice, SHThingModel model, SHDeviceAttribute deviceAttribute, StringBuilder builder) {
        String propertyName = deviceAttribute.getName();
        SHThingModelAttribute thingModelAttribute = getAttributeByPropertyName(model, propertyName);
        if (thingModelAttribute != null) {
            // getValue is dereferenced without a check, so the attribute value must be non-null
            // here.
            String value = deviceAttribute.getValue().toString();
            String realValue;
            // For an int32 field, "25.0" becomes "25" and "-3.7" becomes "-3". The truncated text
            // is also written back into the attribute, so the caller's device data changes.
            if ("int32".equals(thingModelAttribute.getType().getType()) && value.contains(".")) {
                //int32 类型去掉小数部分
                realValue = value.split("\\.")[0];
                deviceAttribute.setValue(realValue);
            } else {
                realValue = value;
            }
            // The value is shown through the spec mapping when one exists, otherwise as the raw
            // text.
            String propValue = getValueDesc(thingModelAttribute.getType().getSpecs(), realValue);
            String fuhao = getCompareStr(shBaseDevice, deviceAttribute, propertyName);

            String remarkName;
            if (SmartHomeCommonUtil.isHomeModeInstall()) {
                remarkName = DeviceUtil.getDevicePointPropertyNameRemark(shBaseDevice.getDeviceId(), propertyName);
            } else {
                String realDeviceId = SmartHomeCommonUtil.getRealDeviceId(shBaseDevice);
                remarkName = DeviceUtil.getDevicePropertyNameRemark(realDeviceId, propertyName);
            }
            // The remark comes from the installer point remark in installer mode and from the
            // device remark otherwise. When it is empty, the model's Chinese field name is used.
            String name = TextUtils.isEmpty(remarkName) ? thingModelAttribute.getFieldName().getCn() : remarkName;

            builder.append(name)
                    .append(fuhao)
                    .append(propValue);
            return true;
        } else {
            //物模型中找不到该属性
            String deviceName = SmartHomeCommonUtil.getDeviceName(shBaseDevice);
            String error = generateNoTmlDesc(deviceName, SHThingModelAttribute.class);
            builder.append(error);
            return false;
        }
    }

    /**
     * Returns the first attribute whose field equals the property name, or null when the model has
     * no attribute list or no match; getField must be non-null.
     */
    private static SHThingModelAttribute getAttributeByPropertyName(SHThingModel thingModel, String propertyName) {
        if (thingModel.getAttributes() == null) {
            return null;
        }
        for (SHThingModelAttribute attribute : thingModel.getAttributes()) {
            if (attribute.getField().equals(propertyName)) {
                return attribute;
            }
        }
        return null;
    }

    /**
     * Looks the value up in the specs map. On a miss it falls back to key "1" for "true" and to
     * "0" for anything else. With specs {"1":"On","0":"Off"}, the value "true" has no key of its
     * own, so "1" is used and the result is "On". A null or empty map returns the raw value.
     */
    private static String getValueDesc(Map<String, Object> specsMap, String value) {
        String valueDesc = null;
        if (specsMap != null && !specsMap.isEmpty()) {
            valueDesc = (String) specsMap.get(value);
            if (valueDesc == null) {
                valueDesc = (String) specsMap.get("true".equals(value) ? "1" : "0");
            }
        }
        return valueDesc != null ? valueDesc : value;
    }

    /**
     * A String extra on the attribute takes precedence as the operator. Otherwise, for the three
     * numeric types only, the operator comes from the device's extra map keyed by property name.
     * Every other case yields an empty string, so no comparison word is shown.
     */
    private static String getCompareStr(SHBaseDevice shBaseDevice, SHDeviceAttribute deviceAttribute, String propertyName) {
        String fuhao = "";
        if (deviceAttribute.getExtra() instanceof String) {
            fuhao = getCompareExplain((String) deviceAttribute.getExtra());
            fuhao = fuhao.concat(" ");
            return fuhao;
        }
        String propertyType = deviceAttribute.getType();
        if (propertyType == null) {
            // When the attribute carries no type, the type is taken from the cached copy of the
            // same device.
            propertyType = getValueType(shBaseDevice.getDeviceId(), propertyName);
        }
        if (propertyType != null && shBaseDevice.getExtra() != null) {
            switch (propertyType) {
                case "TYPE_INT_32":
                case "TYPE_UINT_32":
                case "TYPE_FLOAT":
                    // The device extra is cast to Map, so for numeric types it must be a map keyed
                    // by property name.
                    Object o = ((Map) shBaseDevice.getExtra()).get(propertyName);
                    fuhao = o != null ? getCompareExplain(o.toString()) + " " : fuhao;
                    break;
            }
        }
        return fuhao;
    }

    /**
     * Maps an operator symbol to its Chinese comparison word; "=" and any unrecognized symbol both
     * give the word for "equal to".
     */
    private static String getCompareExplain(String key) {
        switch (key) {
            case ">":
                return "大于";
            case "<":
                return "小于";
            case ">=":
                return "大于等于";
            case "<=":
                return "小于等于";
            case "!=":
                return "不等于";
            case "=":
            default:
                return "等于";
        }
    }

    private static SHBaseDevice getCacheDevice(String deviceId) {
        return DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
    }

    /**
     * Returns null when the device is not cached, has no static properties or has no property with
     * that name.
     */
    private static String getValueType(String deviceId, String propertyName) {
        SHBaseDevice shBaseDevice = getCacheDevice(deviceId);
        if (shBaseDevice == null) {
            return null;
        } else if (shBaseDevice.getStaticProperties() == null) {
            return null;
        }
        for (SHDeviceAttribute propertyBean : shBaseDevice.getStaticProperties()) {
            if (propertyBean.getName().equals(propertyName)) {
                return propertyBean.getType();
            }
        }
        return null;
    }

    /**
     * The flag is set explicitly both ways, so an item that was reused or marked earlier always
     * reflects the current existence check.
     */
    private static void setConditionDeviceRemoveState(SceneConditionDisplay condition, String realDeviceId) {
        if (!SceneHelper.isSceneDeviceExist(realDeviceId)) {
            condition.setRemove(true);
        } else {
            condition.setRemove(false);
        }
    }
}
