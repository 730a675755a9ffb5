/*
 * Keeps one shared record of what has already been used while a scene is being edited, so device
 * pickers can hide devices that have nothing left to offer. For each of the three scene types it
 * holds two maps keyed by device id: the full list of selectable thing-model fields, and the set
 * of fields already chosen. filterSceneConditionDevices builds the full lists the first time a
 * type is used, then keeps only devices whose chosen count differs from their full count. Separate
 * sets track scene ids used as execute or enable conditions, and devices already added as perform
 * actions. clear() empties all of it.
 */
package cn.aldevia.smarthome_v2_android.helper;

import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionDisplay;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelEvent;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelField;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelService;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SceneDeviceListHelper {
    /**
     * 已加入执行动作的设备，key 为设备 Id
     */
    private Map<String, SHBaseDevice> mPerformAction;

    /**
     * 每种场景类型下，设备 Id 对应的全部可选字段
     */
    public Map<String, Map<String, List<String>>> mAllTypeIdFieldMap;

    /**
     * 每种场景类型下，设备 Id 对应的已选字段
     */
    public Map<String, Map<String, Set<String>>> mTypeIdFieldsMap;

    /**
     * 使能条件对应的场景 Id
     */
    private Set<String> mEnableSceneIds;
    /**
     * 执行条件对应的场景 Id
     */
    private Set<String> mExecuteSceneIds;

    /**
     * Keys for the per-type maps. Only these three are preloaded by the constructor, so any other
     * sceneType gets null from get().
     */
    public static final String SCENE_TRIGGER = "sceneTrigger";
    public static final String SCENE_LIMIT = "sceneLimit";
    public static final String SCENE_ACTION = "sceneAction";

    /**
     * Holder idiom: INSTANCE is created on the first getInstance() call, and the JVM's class
     * initialisation creates it exactly once.
     */
    private static class SingletonHolder {
        private static final SceneDeviceListHelper INSTANCE = new SceneDeviceListHelper();
    }
    public static SceneDeviceListHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SceneDeviceListHelper() {
        mPerformAction = new HashMap<>();
        mEnableSceneIds = new HashSet<>();
        mExecuteSceneIds = new HashSet<>();
        mAllTypeIdFieldMap = new HashMap<>();
        // Preloading an inner map for each type lets removeSelectedAction, filterDevice,
        // cacheDevicePropertiesByThingsModel and clear call get(type) for these types without a
        // null check.
        mAllTypeIdFieldMap.put(SCENE_TRIGGER, new HashMap<>());
        mAllTypeIdFieldMap.put(SCENE_LIMIT, new HashMap<>());
        mAllTypeIdFieldMap.put(SCENE_ACTION, new HashMap<>());

        mTypeIdFieldsMap = new HashMap<>();
        mTypeIdFieldsMap.put(SCENE_TRIGGER, new HashMap<>());
        mTypeIdFieldsMap.put(SCENE_LIMIT, new HashMap<>());
        mTypeIdFieldsMap.put(SCENE_ACTION, new HashMap<>());
    }


    public void removePerformAction(SHBaseDevice device) {
        mPerformAction.remove(device.getDeviceId());
    }
    public void removePerformAction(String deviceId) {
        mPerformAction.remove(deviceId);
    }
    /**
     * put returns the previous value, so this is true only when the device id was already present
     * and its entry was replaced. A first insert returns false, and a null device returns false
     * without storing anything.
     */
    public boolean savePerformAction(SHBaseDevice device) {
        if (device == null) {
            return false;
        }
        return null != this.mPerformAction.put(device.getDeviceId(), device);
    }

    /**
     * Returns whether the device's id is among the saved perform actions; a null device gives
     * false.
     */
    public boolean getPerformAction(SHBaseDevice device) {
        if (device == null) {
            return false;
        }
        return this.mPerformAction.containsKey(device.getDeviceId());
    }

    /* !!!!!!!!!! 场景执行条件处理 */
    public void saveSceneExecuteCondition(List<SceneConditionDisplay> conditionDisplayList) {
        // Reads through getInstance(), which is this same object. The set is replaced, not merged:
        // old ids are cleared and only ids from displays that carry an exec action are added. An
        // empty list leaves it empty, and a null list throws NullPointerException in the loop.
        Set<String> executeSceneIds = SceneDeviceListHelper.getInstance().mExecuteSceneIds;
        if (executeSceneIds == null) {
            executeSceneIds = new HashSet<>();
            SceneDeviceListHelper.getInstance().mExecuteSceneIds = executeSceneIds;
        } else {
            executeSceneIds.clear();
        }
        for (SceneConditionDisplay display : conditionDisplayList) {
            if (display != null && display.getSceneExecAction() != null) {
                executeSceneIds.add(display.getSceneExecAction().getSceneId());
            }
        }
    }

    public void addSceneExecuteCondition(String sceneId) {
        SceneDeviceListHelper.getInstance().mExecuteSceneIds.add(sceneId);
    }

    public void removeSceneExecuteCondition(String sceneId) {
        SceneDeviceListHelper.getInstance().mExecuteSceneIds.remove(sceneId);
    }

    public boolean containSceneExecuteConditionScene(String sceneId) {
        return SceneDeviceListHelper.getInstance().mExecuteSceneIds.contains(sceneId);
    }
    /* !!!!!!!!!! 场景执行条件处理 end */


    /* !!!!!!!!!! 场景使能条件处理 */
    public void saveSceneEnableCondition(List<SceneConditionDisplay> conditionDisplayList) {
        // Same replace-not-merge rule as the execute set, but ids come only from displays that
        // carry an enable action.
        Set<String> enableSceneIds = SceneDeviceListHelper.getInstance().mEnableSceneIds;
        if (enableSceneIds == null) {
            enableSceneIds = new HashSet<>();
            SceneDeviceListHelper.getInstance().mEnableSceneIds = enableSceneIds;
        } else {
            enableSceneIds.clear();
        }
        for (SceneConditionDisplay display : conditionDisplayList) {
            if (display != null && display.getSceneEnableAction() != null) {
                enableSceneIds.add(display.getSceneEnableAction().getSceneId());
            }
        }
    }

    public void addSceneEnableCondition(String sceneId) {
        SceneDeviceListHelper.getInstance().mEnableSceneIds.add(sceneId);
    }

    public void removeSceneEnableCondition(String sceneId) {
        SceneDeviceListHelper.getInstance().mEnableSceneIds.remove(sceneId);
    }

    public boolean containSceneEnableConditionScene(String sceneId) {
        return SceneDeviceListHelper.getInstance().mEnableSceneIds.contains(sceneId);
    }
    /* !!!!!!!!!! 场景使能条件处理 end */


    public List<SHBaseDevice> filterPerformActionList() {
        // Starts from every cached control device; ids whose device is missing from the cache are
        // dropped. It then removes those already saved as perform actions. For example, control
        // ids A, B and C with A saved give [B, C].
        List<SHBaseDevice> devices = getDevicesFromIDs(DeviceCacheManager.getInstance().getDeviceCacheHelper().getControlDeviceIds());
        if (mPerformAction.isEmpty()) {
            return devices;
        }

        List<SHBaseDevice> performActionList = new ArrayList<>();
        for (SHBaseDevice shBaseDevice : devices) {
            String key = shBaseDevice.getDeviceId();
            if (!mPerformAction.containsKey(key)) {
                performActionList.add(shBaseDevice);
            }
        }
        return performActionList;
    }

    /**
     * Un-chooses one field so filterDevice can count the device as having a free field again.
     * sceneType must be one of the three constants, or the chained get throws. Because this is a
     * Set, at most one element matches, so stopping at the first match is enough.
     */
    public void removeSelectedAction(String sceneType, String key, String field) {
        Set<String> has = mTypeIdFieldsMap.get(sceneType).get(key);
        if (has == null) {
            return;
        }
        Iterator<String> iterator = has.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(field)) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Merges all of the device's static property names into its chosen set for this type, creating
     * the set if needed; names already present do not raise the count. A null device throws on
     * getDeviceId before the checks. An unknown type or null static properties returns without any
     * change.
     */
    public void setSelectedAction(String sceneType, SHBaseDevice device) {
        Map<String, Set<String>> sceneMap = mTypeIdFieldsMap.get(sceneType);
        String key = device.getDeviceId();
        if (sceneMap == null || device.getStaticProperties() == null) {
            return;
        }

        Set<String> old = sceneMap.get(key);
        if (old == null) {
            old = new HashSet<>();
        }
        for (SHDeviceAttribute actionAttribute : device.getStaticProperties()) {
            old.add(actionAttribute.getName());
        }
        sceneMap.put(key, old);

    }


    /**
     * Marks the fields of each action's device as chosen for the given type by calling
     * setSelectedAction once per action.
     */
    public void setAutoSceneDeviceList(String semceType, List<SHDeviceAction> sHDeviceActionList) {
        for (SHDeviceAction sHDeviceAction : sHDeviceActionList) {
            setSelectedAction(semceType, sHDeviceAction.getDevice());
        }
    }

    /**
     * 对给定联动类型的的设备进行筛选
     *
     * @param sceneType 对应联动的类型
     * @return 设备列表
     */
    public List<SHBaseDevice> filterSceneConditionDevices(String sceneType) {
        // The capacity is the sum of sensor and control id counts, an upper bound because the
        // result holds only devices from those two lists.
        ArrayList<SHBaseDevice> list = new ArrayList<>(DeviceCacheManager.getInstance().getDeviceCacheHelper().getSensorDeviceIds().size() +
                DeviceCacheManager.getInstance().getDeviceCacheHelper().getControlDeviceIds().size());

        List<SHBaseDevice> controlDevices = getDevicesFromIDs(DeviceCacheManager.getInstance().getDeviceCacheHelper().getControlDeviceIds());
        List<SHBaseDevice> sensorDevices = getDevicesFromIDs(DeviceCacheManager.getInstance().getDeviceCacheHelper().getSensorDeviceIds());
        //根据model的方式重新获取
        Map<String, List<String>> allSelectedMap = mAllTypeIdFieldMap.get(sceneType);
        // Full field lists are built only while this type's map is empty, so they are computed
        // once per type until clear(). A device that has no entry passes filterDevice unfiltered.
        if (allSelectedMap == null || allSelectedMap.isEmpty()) {
            for (SHBaseDevice device : controlDevices) {
                cacheDevicePropertiesByThingsModel(device, sceneType);
            }
            for (SHBaseDevice device : sensorDevices) {
                cacheDevicePropertiesByThingsModel(device, sceneType);
            }
        }
        //过滤控制类设备
        filterDevice(controlDevices, list, sceneType);
        //过滤传感器设备
        filterDevice(sensorDevices, list, sceneType);
        // Control devices come first, then sensors, each in the order returned by
        // getDevicesFromIDs.
        return list;
    }

    /**
     * Keeps a device when it has no full list, an empty full list or no chosen set, or when its
     * chosen count differs from its full count. For example, 3 fields with 2 chosen keeps it; 3
     * with 3 chosen drops it. Only counts are compared, so chosen names that are not in the full
     * list still count.
     */
    private void filterDevice(List<SHBaseDevice> devices, List<SHBaseDevice> list, String sceneType) {
        for (SHBaseDevice device : devices) {
            String key = device.getDeviceId();
            List<String> allAttrs = mAllTypeIdFieldMap.get(sceneType).get(key);

            Map<String, Set<String>> sceneMap = mTypeIdFieldsMap.get(sceneType);
            if (allAttrs == null || allAttrs.isEmpty() || !sceneMap.containsKey(key)) {
                list.add(device);
            } else {
                if (allAttrs.size() != sceneMap.get(key).size()) {
                    list.add(device);
                }
            }
        }
    }


    /**
     * 根据物模型获得对应的某一类动作可选择的属性
     */
    public void cacheDevicePropertiesByThingsModel(SHBaseDevice device, String sceneType) {
        // Builds one device's full field list from its thing model. Actions use the inputs of the
        // attribute-set service, triggers use the extras of the attribute-sync event, and limits
        // use all model attributes. If the needed model part is missing, it returns before storing
        // anything.
        Map<String, List<String>> allSelectedMap = mAllTypeIdFieldMap.get(sceneType);
        Map<String, Set<String>> sceneMap = mTypeIdFieldsMap.get(sceneType);
        List<String> allAttrs = new ArrayList<>();

        switch (sceneType) {
            //执行动作
            case SCENE_ACTION: {
                SHThingModelService deviceActionSet = getModelService(device);
                if (deviceActionSet == null) {
                    return;
                }
                for (SHThingModelField attribute : deviceActionSet.getInputs()) {
                    allAttrs.add(attribute.getField());
                }
                break;
            }
            //执行条件
            case SCENE_TRIGGER: {
                SHThingModelEvent modelEvent = getModelEvent(device);
                if (modelEvent == null || modelEvent.getExtras() == null) {
                    return;
                }
                for (SHThingModelField modelField : modelEvent.getExtras()) {
                    // A field is skipped only when isDp is present and false; a missing isDp keeps
                    // it. The cast unboxes, so a non-Boolean value throws ClassCastException,
                    // which is not caught here.
                    Object isDp = modelField.getExtend().get("isDp");
                    if (isDp != null) {
                        if (!(boolean) isDp) {
                            continue;
                        }
                    }
                    allAttrs.add(modelField.getField());

                }
                break;
            }
            //环境条件
            case SCENE_LIMIT: {
                List<SHThingModelAttribute> modelAttributes = getModelAttributes(device);
                if (modelAttributes == null || modelAttributes.isEmpty()) {
                    return;
                }
                for (SHThingModelAttribute thingModelAttribute : modelAttributes) {
                    allAttrs.add(thingModelAttribute.getField());
                }
            }
            // SCENE_LIMIT has no break of its own and falls through to this case, which only
            // breaks.
            default:
                break;
        }
        // Stores the full list, replacing any earlier one. It also makes sure a chosen set exists,
        // keeping earlier choices or adding an empty set, so that filterDevice's containsKey check
        // passes and the count comparison applies.
        allSelectedMap.put(device.getDeviceId(), allAttrs);
        String key = device.getDeviceId();
        Set<String> all = sceneMap.get(key);
        if (all == null) {
            all = new HashSet<>(allAttrs.size());
        }
        sceneMap.put(key, all);

    }

    /**
     * 根据当前设备获取属性上报属性项事件
     */
    public SHThingModelEvent getModelEvent(SHBaseDevice device) {

        SHThingModel model = SceneConditionConvert.getDeviceModel(device);
        if (model != null && model.getEvents() != null) {
            return getAttributeSyncEvent(model.getEvents());
        }
        return null;
    }


    /**
     * 获取属性变化事件
     */
    private SHThingModelEvent getAttributeSyncEvent(List<SHThingModelEvent> events) {
        if (events != null) {
            for (SHThingModelEvent next : events) {
                // Returns the first event with this name; if none matches, the trigger case gets
                // null and stores nothing.
                if ("device_attribute_sync_event".equals(next.getEvent())) {
                    return next;
                }
            }
        }
        return null;
    }


    public List<SHThingModelAttribute> getModelAttributes(SHBaseDevice device) {

        SHThingModel model = SceneConditionConvert.getDeviceModel(device);
        if (model != null && model.getAttributes() != null) {
            return model.getAttributes();
        }
        return null;
    }

    /**
     * 根据当前设备获取属性设置服务
     */
    public SHThingModelService getModelService(SHBaseDevice device) {

        SHThingModel model = SceneConditionConvert.getDeviceModel(device);
        if (model != null && model.getServices() != null) {
            return getAttributeSetService(model.getServices());
        }
        return null;
    }

    /**
     * 获取属性设置服务
     */
    private SHThingModelService getAttributeSetService(List<SHThingModelService> services) {
        if (services != null) {
            for (SHThingModelService next : services) {
                // Putting DeviceUtil's value first means a service whose name is null simply fails
                // to match instead of throwing.
                if (DeviceUtil.getDeviceAttributeSet().equals(next.getService())) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * 根据设备 Id 列表获取设备列表
     * @param deviceIds 设备 id
     * @return 缓存中存在的设备
     */
    private List<SHBaseDevice> getDevicesFromIDs(Collection<String> deviceIds) {

        // Each id is looked up in the device cache, and ids with no cached device are skipped, so
        // the list can be shorter than the ids.
        List<SHBaseDevice> list = new ArrayList<>(deviceIds.size());
        for (String id : deviceIds) {
            SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(id);
            if (device != null) {
                list.add(device);
            }
        }

        return list;
    }

    /**
     * The inner maps are emptied, not replaced, so the three preloaded type keys remain and later
     * get(type) calls still find a map.
     */
    public void clear() {
        /**
         * 已选字段集合清空
         */
        mTypeIdFieldsMap.get(SCENE_TRIGGER).clear();
        mTypeIdFieldsMap.get(SCENE_LIMIT).clear();
        mTypeIdFieldsMap.get(SCENE_ACTION).clear();
        /**
         * 全部字段集合清空
         */
        mAllTypeIdFieldMap.get(SCENE_TRIGGER).clear();
        mAllTypeIdFieldMap.get(SCENE_LIMIT).clear();
        mAllTypeIdFieldMap.get(SCENE_ACTION).clear();

        /**
         * 场景 Id 集合清空
         */
        mEnableSceneIds.clear();
        mExecuteSceneIds.clear();

        /**
         * 可执行动作设备列表
         */
        mPerformAction.clear();
    }
}
