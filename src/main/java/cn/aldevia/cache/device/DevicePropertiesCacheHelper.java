/*
 * Caches device attributes by device id. Each device's value is an entry that pairs the id with a
 * map from attribute name to SHDeviceAttribute. The two save methods take the existing entry
 * through getPropertyMap, or a new empty one, add attributes to its map in place, and store it
 * again with putWithTag and the caller's tag. Readers choose between the getSource… methods, which
 * return what getSourceDataByKey gives, and the getClone… methods, which go through
 * getCloneDataByKey. The cloneable built here copies an entry into a new entry with a new map and
 * a copy of each attribute.
 */
package cn.aldevia.cache.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.cache.AbsStandardCacheHelper;
import cn.aldevia.cache.CacheCloneable;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevicePropertiesCacheHelper extends AbsStandardCacheHelper<String, Map.Entry<String, Map<String, SHDeviceAttribute>>> {

    public DevicePropertiesCacheHelper() {
        super(false);
    }

    @Override
    protected CacheCloneable<Map.Entry<String, Map<String, SHDeviceAttribute>>> createCacheCloneable() {
        // A null entry clones to null, and an entry whose map is null keeps that null map.
        // Otherwise each attribute is copied with FileUtil.cloneSerializableObject into a HashMap
        // presized to the source map, so a device with 3 attributes gives a new 3-key map holding
        // separate attribute objects.
        return new CacheCloneable<Map.Entry<String, Map<String, SHDeviceAttribute>>>() {
            @Override
            public Map.Entry<String, Map<String, SHDeviceAttribute>> clone(Map.Entry<String, Map<String, SHDeviceAttribute>> value) {
                if (value != null) {
                    Map<String, SHDeviceAttribute> valueMap = value.getValue();
                    if (valueMap != null) {
                        Map<String, SHDeviceAttribute> cloneMap = new HashMap<>(valueMap.size());
                        for (Map.Entry<String, SHDeviceAttribute> entry : valueMap.entrySet()) {
                            SHDeviceAttribute attribute = FileUtil.cloneSerializableObject(entry.getValue());
                            cloneMap.put(entry.getKey(), attribute);
                        }
                        valueMap = cloneMap;
                    }
                    return new AbstractMap.SimpleEntry<>(value.getKey(), valueMap);
                }
                return null;
            }
        };
    }

    /**
     * Does nothing for a null attribute. The attribute is keyed by getName(), so saving one whose
     * name is already present replaces the old attribute for that device and leaves the others in
     * place.
     */
    public void saveSHDeviceAttribute(@NonNull String deviceId, @Nullable SHDeviceAttribute attribute, @Nullable String tag) {
        if (attribute != null) {
            Map.Entry<String, Map<String, SHDeviceAttribute>> entry = getPropertyMap(deviceId);
            Map<String, SHDeviceAttribute> valueMap = entry.getValue();
            valueMap.put(attribute.getName(), attribute);
            putWithTag(deviceId, entry, tag);
        }
    }

    /**
     * A null or empty list leaves the cache untouched and makes no put. Each element must be
     * non-null because its name is read, and when two elements share a name the later one in the
     * list wins.
     */
    public void saveXGDeviceProperties(@NonNull String deviceId, @Nullable List<SHDeviceAttribute> list, @Nullable String tag) {
        if (list != null && !list.isEmpty()) {
            Map.Entry<String, Map<String, SHDeviceAttribute>> entry = getPropertyMap(deviceId);
            Map<String, SHDeviceAttribute> valueMap = entry.getValue();
            for (SHDeviceAttribute property : list) {
                valueMap.put(property.getName(), property);
            }
            putWithTag(deviceId, entry, tag);
        }
    }

    @Nullable
    public Map<String, SHDeviceAttribute> getClonePropertiesMap(@NonNull String deviceId) {
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = getCloneDataByKey(deviceId);
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }


    @Nullable
    public Map<String, SHDeviceAttribute> getSourcePropertiesMap(@NonNull String deviceId) {
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = getSourceDataByKey(deviceId);
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }

    /**
     * Returns the values view of the cloned entry's map, or null when the device has no entry.
     */
    @Nullable
    public Collection<SHDeviceAttribute> getCloneProperties(@NonNull String deviceId) {
        Collection<SHDeviceAttribute> result = null;
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = getCloneDataByKey(deviceId);
        if (entry != null) {
            result = entry.getValue().values();
        }
        return result;
    }

    @Nullable
    public Collection<SHDeviceAttribute> getSourceProperties(@NonNull String deviceId) {
        Collection<SHDeviceAttribute> result = null;
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = getSourceDataByKey(deviceId);
        if (entry != null) {
            result = entry.getValue().values();
        }
        return result;
    }

    /**
     * Returns the cached entry for deviceId, or a new entry with an empty HashMap that stays out
     * of the cache until a caller passes it to putWithTag.
     */
    private Map.Entry<String, Map<String, SHDeviceAttribute>> getPropertyMap(@NonNull String deviceId) {
        Map.Entry<String, Map<String, SHDeviceAttribute>> entry = getSourceDataByKey(deviceId);
        if (entry == null) {
            Map<String, SHDeviceAttribute> map = new HashMap<>();
            entry = new AbstractMap.SimpleEntry<>(deviceId, map);
        }
        return entry;
    }
}
