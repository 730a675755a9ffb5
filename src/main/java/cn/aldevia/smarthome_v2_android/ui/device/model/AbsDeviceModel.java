/*
 * Holds one device's property values, seeds them at construction from the device-properties cache,
 * and hands them out as typed reads, thing-model descriptions and update lists. The constructor
 * runs initBeforeLoadDeviceData, then initPropertyState for each cached attribute, then
 * initProductState, so subclasses fill their state through these hooks before their own field
 * initializers run. setDevicePropertiesWithValue is the one export step. beginTransaction uses it
 * to snapshot values, which endTransaction writes back through resetPropertiesAfterEndTransaction.
 * getUpdateDeviceProperties uses it to build the map passed to DeviceUtil.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import android.util.SparseBooleanArray;

import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：每个产品数据抽象实现
 */
public abstract class AbsDeviceModel {
    public static final String PROPERTY_MORE_SETTING = "PROPERTY_MORE_SETTING";
    /**
     * A distinct object instance, equal only to itself under identity comparison.
     */
    public static final Object PROPERTY_VALUE_NOTHING = new Object();
    /**
     * Backing store for the base getters and putters; subclasses that override initPropertyState
     * and setDevicePropertiesWithValue without calling super keep their values in their own fields
     * instead.
     */
    protected Map<String, Object> propertiesMap = new HashMap<>();

    /**
     * 当前设备支持的属性id
     */
    private String[] allPropertyIds;
    /**
     * Memo of thing-model attribute lookups, keyed by the property name's hashCode and created on
     * the first hasProperty call.
     */
    private SparseBooleanArray propertyExistMap;
    /**
     * Loaded lazily by getPropertyStateDesc; stays null, and is requested again, while the cache
     * has no entry for the product.
     */
    private SHThingModel thingModel;
    private SHBaseDevice baseDevice;
    /**
     * 需要更新的属性缓存
     */
    private final Map<String, Object> cacheMap;
    /**
     * 开始批量更新，存储更新前数据，endTransaction结束时用于恢复
     */
    private final Map<String, Object> transactionMap;
    /**
     * True between beginTransaction and endTransaction; a second begin while this is true keeps
     * the first snapshot.
     */
    private boolean transaction;

    public AbsDeviceModel(SHBaseDevice shBaseDevice) {
        this.baseDevice = shBaseDevice;
        this.cacheMap = new HashMap<>();
        this.transactionMap = new HashMap<>();
        // Runs before any cached value is applied and, being called from this constructor, before
        // subclass field initializers.
        initBeforeLoadDeviceData(shBaseDevice);

        String productUuid = shBaseDevice.getProductId();

        //从设备属性缓存数据中初始化
        Collection<SHDeviceAttribute> properties = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourceProperties(shBaseDevice.getDeviceId());
        // A device with no cached attributes starts empty; null entries in the collection are
        // skipped.
        if (properties != null) {
            for (SHDeviceAttribute p : properties) {
                if (p != null) {
                    initPropertyState(productUuid, p);
                }
            }
        }
        initProductState(productUuid);
    }

    public String[] getAllProperties() {
        // Computed once from the product id and reused afterwards; a later change to the product
        // definition is not seen by this instance.
        if (allPropertyIds == null) {
            allPropertyIds = DeviceUtil.getProductAllPropertyIds(getProductId()).toArray(new String[0]);
        }
        return allPropertyIds;
    }

    protected void initBeforeLoadDeviceData(SHBaseDevice base) {
    }

    @Deprecated
    protected void initProductState(String uuid) {
    }

    /**
     * Stores the raw value under the attribute name, so a later attribute with the same name
     * overwrites the earlier one.
     */
    public void initPropertyState(String productUuid, SHDeviceAttribute property) {
        propertiesMap.put(property.getName(), property.getValue());
    }

    public void setDevicePropertiesWithValue(SHBaseDevice baseDevice, Map<String, Object> propertiesMap, String[] propertyIds) {
        // Null or empty ids mean every product property. Absent values are left out of the target
        // map rather than written as null, and the baseDevice argument is not read.
        if (propertyIds == null || propertyIds.length <= 0) {
            propertyIds = getAllProperties();
        }
        for (String id : propertyIds) {
            final Object value = getPropertyValue(id);
            if (value != null) {
                propertiesMap.put(id, value);
            }
        }
    }

    /**
     * The base version writes the snapshot values back through putPropertyValue. Subclasses
     * may override it to restore differently.
     */
    public void resetPropertiesAfterEndTransaction(Map<String, Object> transactionMap) {
        // Only ids from getAllProperties are restored, and null snapshot entries are skipped.
        for (String id : getAllProperties()) {
            final Object value = transactionMap.get(id);
            if (value != null) {
                putPropertyValue(id, value);
            }
        }
    }

    /**
     * 设置更新多个属性事物开始
     */
    public void beginTransaction() {
        // Nested begins are ignored, so endTransaction restores the outermost snapshot.
        if (transaction) {
            return;
        }
        transaction = true;
        // Clearing first stops values from an earlier transaction from leaking into this snapshot.
        transactionMap.clear();
        //将更新前的数据存储起来 以备恢复
        setDevicePropertiesWithValue(baseDevice, transactionMap, null);
    }

    /**
     * 设置更新多个属性事物结束，恢复事物开始前数据
     */
    public void endTransaction() {
        // Without an open transaction there is no snapshot to restore, so the call does nothing.
        if (!transaction) {
            return;
        }
        transaction = false;
        // Writes back the values captured at beginTransaction, replacing every change made in
        // between.
        resetPropertiesAfterEndTransaction(transactionMap);
    }

    public String getDeviceId() {
        return baseDevice.getDeviceId();
    }

    public String getProductId() {
        return baseDevice.getProductId();
    }

    /**
     * 获取产品状态描述
     */
    public String getPropertyStateDesc(String key) {
        // A failed cache lookup leaves thingModel null, so the next call tries again.
        if (thingModel == null) {
            thingModel = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(getProductId());
        }
        Object object = getPropertyValue(key);
        String valueDesc = null;
        // Returns null when the value, the thing model or the key is missing; otherwise DeviceUtil
        // maps the raw value to its enum description.
        if (object != null && thingModel != null && key != null) {
            valueDesc = DeviceUtil.getEnumPropertyValueDesc(thingModel, key, object);
        }
        return valueDesc;
    }

    public Object getPropertyValue(String key) {
        return propertiesMap.get(key);
    }

    /**
     * The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller uses
     * the result, not inside this method.
     */
    public <T> T getPropertyAsType(String key) throws ClassCastException {
        return (T) getPropertyValue(key);
    }

    /**
     * failVal is returned only when the value is absent; a present value of another type is still
     * cast unchecked.
     */
    public <T> T getPropertyAsType(String key, T failVal) throws ClassCastException {
        Object object = getPropertyValue(key);
        if (object == null) {
            return failVal;
        }
        return (T) object;
    }

    public boolean hasProperty(String key) {
        // key must be non-null; keys with equal hashCode share one memo entry.
        final int keyInt = key.hashCode();
        if (propertyExistMap == null) {
            propertyExistMap = new SparseBooleanArray();
        }
        if (propertyExistMap.indexOfKey(keyInt) > 0) {
            return propertyExistMap.get(keyInt);
        }

        // Without a thing model for the product the answer is false, and that false is memoized
        // too.
        boolean exist = false;
        SHThingModel thingModel = ThingModelCacheManager.getInstance().getThingCacheHelper()
                .getSourceDataByKey(getProductId());
        if (thingModel != null) {
            exist = thingModel.getAttributeByAttributeField(key) != null;
        }
        propertyExistMap.put(keyInt, exist);

        return exist;
    }

    public AbsDeviceModel putPropertyValue(String key, Object value) {
        // Null values are dropped, so this cannot clear a property; returning this lets puts be
        // chained.
        if (value != null) {
            propertiesMap.put(key, value);
        }
        return this;
    }

    public AbsDeviceModel putPropertyReserveIfExist(String key) {
        Object value = getPropertyValue(key);
        // Flips a stored Boolean, e.g. true becomes false; absent or non-Boolean values stay
        // unchanged.
        if (value instanceof Boolean) {
            putPropertyValue(key, !((Boolean) value));
        }
        return this;
    }


    /**
     * 获取所有更新的属性数据
     */
    public List<SHDeviceAttribute> getUpdateDeviceProperties() {
        return internalGetUpdateProperties(null);
    }

    /**
     * 获取指定的更新属性数据
     */
    public List<SHDeviceAttribute> getUpdateDeviceProperties(final String... propertyIds) {
        return internalGetUpdateProperties(propertyIds);
    }

    public SHBaseDevice getSHBaseDevice() {
        return baseDevice;
    }

    private List<SHDeviceAttribute> internalGetUpdateProperties(final String[] propertyIds) {
        // Cleared first so ids from a previous call never reach DeviceUtil; null ids export every
        // property.
        cacheMap.clear();
        setDevicePropertiesWithValue(baseDevice, cacheMap, propertyIds);
        return DeviceUtil.getAndUpdateDeviceProperties(baseDevice, cacheMap);
    }

}
