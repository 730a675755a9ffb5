/*
 * Static helpers that turn cached product thing models, device property caches and data-point
 * templates into UI item lists and typed device attributes, map enum property values to drawable
 * icons, and route add-device screens to the right fragment. A static initializer fills three
 * lookup maps keyed by property code and, optionally, product category; the icon getters and
 * getEnumPropertyStates read them, and the public put methods can add entries later. Incoming
 * property values pass through getAndUpdateDeviceProperties, which uses up a values map in three
 * stages: cached device properties, then the data-point template, then the thing model. Each stage
 * removes the keys it resolves. Type identifiers move between three vocabularies: thing-model
 * names such as "uint16", attribute names such as "TYPE_UINT_16", and the DataPointValueType enum.
 * The convert* methods translate between them.
 */
package cn.aldevia.smarthome_v2_android.utils;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.Filterable;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.homekit.base.model.HKDeviceAttribute;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.model.DataPointValueType;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.data.DataSource;
import cn.aldevia.smarthome_v2_android.entity.device.ScanDevice;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.AddDeviceBySnFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.AddSubDeviceByGatewayFragment;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.GatewayOfflineFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.PropertyItem;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceUtil {

    /**
     * Return codes of getDeviceState. isDeviceOnline compares only against STATE_DEVICE_ONLINE, so
     * it treats NOT_EXIST and OFFLINE the same way.
     */
    public static final int STATE_DEVICE_NOT_EXIST = 1;
    public static final int STATE_DEVICE_ONLINE = 2;
    public static final int STATE_DEVICE_OFFLINE = 3;


    /**
     * Shared zero-capacity array that getEnumPropertyStates substitutes when showAll is set and no
     * icon map is found. Its get() yields 0 for every key, so every item gets no icon. Because one
     * static instance is shared, anything written into it would appear in every later showAll
     * lookup.
     */
    private static final SparseIntArray EMPTY_SPARSE_ARRAY = new SparseIntArray(0);
    /**
     * The outer key is the property code and the inner key is the product category id, with null
     * used as the default entry. The inner SparseIntArray maps an enum value to a drawable id. One
     * array object can be stored under several codes, as the curtain operation codes are, so
     * changing a stored array changes all of them.
     */
    private static final Map<String, Map<String, SparseIntArray>> sPropertyEnumIconRes = new ArrayMap<>(32);
    /**
     * Holds the display order of enum values. The key is the category id followed directly by the
     * property code, for example "curtain" + "ControlBackMode" gives "curtainControlBackMode".
     */
    private static final Map<String, int[]> sPropertyEnumValueIndexs = new ArrayMap<>(8);
    /**
     * Maps a property code to the single drawable used for that property's tile.
     * getPropertyIconRes returns 0 for codes that are absent.
     */
    private static final Map<String, Integer> sPropertyIconRes = new ArrayMap<>(32);

    static {
        // This pseudo-property code also gets a fixed description in getPropertyInfoStates.
        sPropertyIconRes.put("PROPERTY_MORE_SETTING", R.drawable.icon_property_more);

        sPropertyIconRes.put("PowerSwitch", R.drawable.icon_property_power);
        sPropertyIconRes.put("WorkMode", R.drawable.icon_property_mode);
        sPropertyIconRes.put("WindSpeed", R.drawable.icon_property_speed);
        sPropertyIconRes.put("FilterReset", R.drawable.icon_property_reset);
        sPropertyIconRes.put("FilterAlarmTime", R.drawable.icon_property_ventilate);
        sPropertyIconRes.put("ChildLock", R.drawable.icon_property_child_lock);
        sPropertyIconRes.put("Countdown", R.drawable.icon_property_timer);

        sPropertyIconRes.put("HorizontalSwitch", R.drawable.icon_control_sweep_horizontal);
        sPropertyIconRes.put("VerticalSwitch", R.drawable.icon_control_sweep_vertical);

        sPropertyIconRes.put("CurtainOperation", R.drawable.icon_power_n);
        sPropertyIconRes.put("CurtainPosition", R.drawable.icon_percent_n);
        sPropertyIconRes.put("ControlBackMode", R.drawable.icon_turn_n);
        sPropertyIconRes.put("OuterCurtainOperation", R.drawable.icon_cloth_curtain_n);
        sPropertyIconRes.put("InnerCurtainOperation", R.drawable.icon_gauze_curtain_n);
        sPropertyIconRes.put("PROPERTY_OPERATION_ALL", R.drawable.icon_power_n);

        // The same array object is registered for all three curtain operation codes, so they share
        // one mapping for values 0, 1 and 2.
        SparseIntArray sparseArray = new SparseIntArray();
        sparseArray.put(0, R.drawable.icon_control_stop);
        sparseArray.put(1, R.drawable.icon_control_open);
        sparseArray.put(2, R.drawable.icon_control_pause);
        putDefaultPropertyEnumIconMap("CurtainOperation", sparseArray);
        putDefaultPropertyEnumIconMap("InnerCurtainOperation", sparseArray);
        putDefaultPropertyEnumIconMap("OuterCurtainOperation", sparseArray);


        // A fresh array is assigned before each new mapping so that earlier registrations keep
        // their own contents.
        sparseArray = new SparseIntArray();
        sparseArray.put(0, R.drawable.icon_control_reversal_right);
        sparseArray.put(1, R.drawable.icon_control_reversal_left);
        putDefaultPropertyEnumIconMap("ControlBackMode", sparseArray);

        sparseArray = new SparseIntArray();
        sparseArray.put(0, R.drawable.icon_control_limit_up);
        sparseArray.put(1, R.drawable.icon_control_limit_down);
        putDefaultPropertyEnumIconMap("CurtainLimit", sparseArray);

        // Each order array lists enum values in display order. For CurtainOperation under
        // "curtain", items come out as value 1, then 2, then 0.
        putPropertyEnumValueIndex("CurtainOperation", "curtain", new int[]{1, 2, 0});
        putPropertyEnumValueIndex("InnerCurtainOperation", "curtain", new int[]{1, 2, 0});
        putPropertyEnumValueIndex("OuterCurtainOperation", "curtain", new int[]{1, 2, 0});
        putPropertyEnumValueIndex("ControlBackMode", "curtain", new int[]{1, 0});


        // WorkMode gets three category entries (air_condition, fresh_air_panel,
        // floor_heating_controller). Its inner map therefore has more than one entry, and lookups
        // resolve by category rather than by the null default.
        sparseArray = new SparseIntArray();
        sparseArray.put(0, R.drawable.icon_control_func_auto);
        sparseArray.put(1, R.drawable.icon_control_func_cool);
        sparseArray.put(2, R.drawable.icon_control_func_warm);
        sparseArray.put(3, R.drawable.icon_control_func_wind);
        sparseArray.put(4, R.drawable.icon_control_func_dehumidification);
        putPropertyEnumIconMapWithProduct("WorkMode", "air_condition", sparseArray);

        sparseArray = new SparseIntArray();
        sparseArray.put(0, R.drawable.icon_control_func_auto);
        sparseArray.put(1, R.drawable.icon_control_func_mute);
        sparseArray.put(2, R.drawable.icon_control_speed_low);
        sparseArray.put(3, R.drawable.icon_control_speed_middle);
        sparseArray.put(4, R.drawable.icon_control_speed_hight);
        sparseArray.put(5, R.drawable.icon_control_speed_hight_max);
        putPropertyEnumIconMapWithProduct("WindSpeed", "air_condition", sparseArray);

        // This is registered as a default with no category. It is the code's only entry, so every
        // category resolves to it.
        sparseArray = new SparseIntArray();
        sparseArray.put(0, R.drawable.icon_control_sweep_vertical);
        sparseArray.put(1, R.drawable.icon_control_sweep_horizontal);
        putDefaultPropertyEnumIconMap("WindDirection", sparseArray);

        // For the air conditioner, WorkMode is shown as 2, 1, 3, 4, 0 and WindSpeed as 1 to 5 then
        // 0. In both, value 0 moves to the end.
        putPropertyEnumValueIndex("WorkMode", "air_condition", new int[]{2, 1, 3, 4, 0});
        putPropertyEnumValueIndex("WindSpeed", "air_condition", new int[]{1, 2, 3, 4, 5, 0});

        // Fresh-air panel values start at 1. Value 0 has no icon, so getEnumPropertyStates drops
        // it unless showAll is set.
        sparseArray = new SparseIntArray();
        sparseArray.put(1, R.drawable.icon_control_func_manual);
        sparseArray.put(2, R.drawable.icon_control_func_auto);
        putPropertyEnumIconMapWithProduct("WorkMode", "fresh_air_panel", sparseArray);

        sparseArray = new SparseIntArray();
        sparseArray.put(1, R.drawable.icon_control_speed_low);
        sparseArray.put(2, R.drawable.icon_control_speed_middle);
        sparseArray.put(3, R.drawable.icon_control_speed_hight);
        putPropertyEnumIconMapWithProduct("WindSpeed", "fresh_air_panel", sparseArray);

        sparseArray = new SparseIntArray();
        sparseArray.put(1, R.drawable.icon_control_func_manual);
        sparseArray.put(2, R.drawable.icon_control_func_auto);
        putPropertyEnumIconMapWithProduct("WorkMode", "floor_heating_controller", sparseArray);


        // "mode" and "wind_speed" are separate lowercase codes, distinct from "WorkMode" and
        // "WindSpeed". They are registered as defaults, so they apply whatever the category is.
        sparseArray = new SparseIntArray();
        sparseArray.put(1, R.drawable.icon_control_func_cool);
        sparseArray.put(2, R.drawable.icon_control_func_warm);
        sparseArray.put(3, R.drawable.icon_control_func_wind);
        sparseArray.put(4, R.drawable.icon_control_func_dehumidification);
        putDefaultPropertyEnumIconMap("mode", sparseArray);

        sparseArray = new SparseIntArray();
        sparseArray.put(1, R.drawable.icon_control_speed_low);
        sparseArray.put(2, R.drawable.icon_control_speed_middle);
        sparseArray.put(3, R.drawable.icon_control_speed_hight);
        putDefaultPropertyEnumIconMap("wind_speed", sparseArray);
    }

    /**
     * The key is built with no separator and must match the concat in getPropertyEnumIndexs.
     * productCateId must be non-null, because StringBuilder's String constructor throws on null.
     * The array is stored as passed, and a repeated category/code pair replaces the earlier order.
     */
    public static void putPropertyEnumValueIndex(String propertyCode, String productCateId, int[] valueIndexs) {
        sPropertyEnumValueIndexs.put(
                new StringBuilder(productCateId)
                        .append(propertyCode)
                        .toString(), valueIndexs);
    }

    /**
     * Stores the array under the null category key. getPropertyEnumIconMap returns this entry for
     * every category only while it is the code's sole entry.
     */
    public static void putDefaultPropertyEnumIconMap(String propertyCode, SparseIntArray intArray) {
        putPropertyEnumIconMapWithProduct(propertyCode, null, intArray);
    }

    /**
     * Creates the inner map for a code on first use. A later call with the same code and category
     * replaces the earlier array. HashMap accepts the null key that default entries rely on.
     */
    public static void putPropertyEnumIconMapWithProduct(String propertyCode, String productCategoryId, SparseIntArray intArray) {
        Map<String, SparseIntArray> cacheMap = sPropertyEnumIconRes.get(propertyCode);
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
            sPropertyEnumIconRes.put(propertyCode, cacheMap);
        }
        cacheMap.put(productCategoryId, intArray);
    }

    /**
     * When exactly one entry exists for the code, the null-key entry is returned whatever
     * productCategoryId is. A code whose only entry has a category therefore yields null here.
     * With two or more entries the lookup is by category: "WorkMode" with "fresh_air_panel"
     * returns the map holding values 1 and 2.
     */
    private static SparseIntArray getPropertyEnumIconMap(String propertyCode, String productCategoryId) {
        Map<String, SparseIntArray> map = sPropertyEnumIconRes.get(propertyCode);
        if (map == null) {
            return null;
        }
        if (map.size() == 1) {
            return map.get(null);
        }
        return map.get(productCategoryId);
    }

    /**
     * A null category means no custom order. Otherwise the key is built the same way as in
     * putPropertyEnumValueIndex, for example "air_conditionWindSpeed".
     */
    private static int[] getPropertyEnumIndexs(String propertyCode, String productCategoryId) {
        if (productCategoryId == null) {
            return null;
        }
        return sPropertyEnumValueIndexs.get(productCategoryId.concat(propertyCode));
    }

    /**
     * Maps an unlock type code to a localized label. Null, empty and unlisted codes all fall back
     * to the "other" string.
     */
    public static String getSmartLockUnlockTypeDesc(String unlockType) {
        if (TextUtils.isEmpty(unlockType)) {
            return CommonUtil.getString(R.string.smart_lock_unlock_way_other);
        }
        switch (unlockType) {
            case "unlock_temporary":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_temporary);
            case "unlock_dynamic":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_dynamic);
            case "unlock_card":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_card);
            case "unlock_password":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_password);
            case "unlock_fingerprint":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_fingerprint);
            case "unlock_key":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_machine_key);
            case "unlock_face":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_face);
            case "unlock_identity_card":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_id_card);
            case "unlock_emergency":
                return CommonUtil.getString(R.string.smart_lock_unlock_way_emergency);
            default:
                return CommonUtil.getString(R.string.smart_lock_unlock_way_other);
        }
    }

    /**
     * Returns 0 both when no map resolves for the code and category and when the value has no
     * entry, because SparseIntArray.get defaults to 0. Example: category "air_condition", code
     * "WindSpeed", value 3 gives icon_control_speed_middle.
     */
    public static int getPropertyEnumIconRes(String productCategoryId, String propertyCode, int propertyValue) {
        SparseIntArray sparseArray = getPropertyEnumIconMap(propertyCode, productCategoryId);
        if (sparseArray == null) {
            return 0;
        }
        return sparseArray.get(propertyValue);
    }

    /**
     * productId is not consulted; the lookup uses only the property code.
     */
    public static int getPropertyIconRes(String productId, String propertyId) {
        Integer res = sPropertyIconRes.get(propertyId);
        return res == null ? 0 : res;
    }


    /**
     * A null device gives null. Otherwise the cached thing model is looked up by the device's
     * product id, and the result may still be null if that product is not cached.
     */
    public static SHThingModel getDeviceModel(SHBaseDevice device) {
        SHThingModel thingModel = null;
        if (device != null) {
            thingModel = ThingModelCacheManager.getInstance().getThingCacheHelper()
                    .getSourceDataByKey(device.getProductId());
        }
        return thingModel;
    }

    /**
     * The fallback is Collections.emptyList(), which is immutable, so callers must not add to the
     * returned list when no model is cached.
     */
    public static List<String> getProductAllPropertyIds(String productId) {
        List<String> ids = Collections.emptyList();
        SHThingModel thingModel = getProductThingModel(productId);
        if (thingModel != null) {
            ids = thingModel.getAllProperties();
        }
        return ids;
    }

    public static SHThingModel getProductThingModel(String productId) {
        return ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
    }

    /**
     * Builds one ControlItem per requested id in the order given. Each item has enum value 0, the
     * tile icon (0 if none) and the model's Chinese field name. The method returns null when
     * productId or the id list is empty, or when no model is cached. With summaryOnly false, ids
     * missing from the model are kept with an empty label.
     */
    public static List<ControlItem> getPropertyInfoStates(String productId, List<String> propertyIds, boolean summaryOnly) {
        if (!TextUtils.isEmpty(productId) && !CommonUtil.isCollectionEmpty(propertyIds)) {
            SHThingModel thingModel = getProductThingModel(productId);
            if (thingModel != null) {
                List<ControlItem> items = new ArrayList<ControlItem>(propertyIds.size());

                for (String propertyId : propertyIds) {
                    int res = getPropertyIconRes(productId, propertyId);
                    SHThingModelAttribute attr = thingModel.getAttributeByAttributeField(propertyId);
                    if (summaryOnly) {
                        //隐藏没查询到产品模型属性摘要信息的属性
                        if (attr == null) {
                            continue;
                        }
                    }
                    ControlItem item = new ControlItem(propertyId, 0, res, attr != null ? attr.getFieldName().getCn() : "");

                    // The pseudo-property has no model attribute to describe it, so it gets a
                    // fixed description.
                    if (TextUtils.equals(propertyId, "PROPERTY_MORE_SETTING")) {
                        item.setEnumDesc("更多");
                    }
                    items.add(item);
                }
                return items;
            }
        }
        return null;
    }

    /**
     * 获取制定的枚举属性值描述。
     *
     * @param tml            物模型对象
     * @param propertyId     枚举型属性id
     * @param propertyAttrId 属性值
     * @return 描述
     */
    public static String getEnumPropertyValueDesc(SHThingModel tml, String propertyId, Object propertyAttrId) {
        // tml must be non-null. A property that is not in the model gives null.
        SHThingModelAttribute attr = tml.getAttributeByAttributeField(propertyId);
        if (attr == null) {
            return null;
        }
        String prevDesc = null;

        String propertyValue = String.valueOf(propertyAttrId);
        // For bool attributes only "true" (in any case) or "1" produce a description, which is the
        // field's own name. Any other value, for example "false" or "0", leaves the result null.
        if (TextUtils.equals(attr.getType().getType(), "bool")) {
            if (propertyValue.equalsIgnoreCase("true") || propertyValue.equals("1")) {
                prevDesc = attr.getFieldName().getCn();
            }
        } else {
            // For other types the enum description is tried first. If there is none, the value
            // text is followed by the upper-cased unit symbol, for example 26 with symbol "c"
            // gives "26C".
            prevDesc = attr.getTypeEnumDesc(propertyAttrId);
            if (TextUtils.isEmpty(prevDesc)) {
                //非开关属性，不在枚举描述内的属性值，附加单位后缀。
                String typeSymbol = attr.getSymbol();
                prevDesc = propertyValue + (TextUtils.isEmpty(typeSymbol) ? "" : typeSymbol.toUpperCase());
            }
        }
        return prevDesc;
    }

    /**
     * Produces the selectable options of an enum property, one ControlItem per spec entry, each
     * with its icon for the product's category. The result is sorted by the registered value order
     * when one exists.
     */
    public static List<ControlItem> getEnumPropertyStates(String productId, String propertyId, boolean showAll) {

        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(propertyId)) {
            return null;
        }

        SHThingModel tml = getProductThingModel(productId);
        SHThingModelAttribute attr = null;
        if (tml != null) {
            attr = tml.getAttributeByAttributeField(propertyId);
        }

        // Without showAll, only codes registered in the enum icon map continue, so any other code
        // returns null even if the model defines it.
        if (attr == null || (!showAll && !sPropertyEnumIconRes.containsKey(propertyId))) {
            LogUtil.d("device", "getEnumPropertyStates() fail cause without thing model or attribute or cache-property-id");
            return null;
        }

        // The category comes from the product config. When it is null, only a code's sole default
        // entry can match.
        ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
        String productCategoryId = config != null ? config.getCategoryId() : null;

        SparseIntArray iconMap = getPropertyEnumIconMap(propertyId, productCategoryId);
        // showAll swaps in the shared empty array, so every spec entry is kept, each with icon 0.
        if (showAll && iconMap == null) {
            iconMap = EMPTY_SPARSE_ARRAY;
        }

        Map<String, Object> specs = attr.getType().specs;
        // Returns null if the attribute's type has no specs, or if no icon map resolved. The
        // second case happens without showAll when the code's entries don't match the category.
        if (CommonUtil.isMapEmpty(specs) || iconMap == null) {
            return null;
        }

        List<ControlItem> items = new ArrayList<ControlItem>();
        for (Map.Entry<String, Object> entry : specs.entrySet()) {

            // Spec keys are the enum values as strings and are parsed to int for the icon lookup
            // and the ControlItem.
            int value = Integer.valueOf(entry.getKey());
            int imgRes = iconMap.get(value);

            // Entries with a null description are always skipped. Without showAll, values lacking
            // an icon are skipped too; for example, fresh_air_panel WorkMode value 0 is dropped.
            if (entry.getValue() == null || (!showAll && imgRes == 0)) {
                continue;
            }
            items.add(new ControlItem(propertyId, value, imgRes, String.valueOf(entry.getValue())));
        }

        // For each value in the order array, the first matching item moves to the result. Values
        // with no item are passed over, and leftovers are appended in spec iteration order.
        // Example: air_condition WorkMode items 0 to 4 come out as 2, 1, 3, 4, 0.
        int[] valueIndexs = getPropertyEnumIndexs(propertyId, productCategoryId);
        //再排序
        List<ControlItem> finalSortedItems = items;
        if (items.size() > 0 && valueIndexs != null) {
            finalSortedItems = new ArrayList<ControlItem>();
            for (int targetEnumValue : valueIndexs) {
                Iterator<ControlItem> it = items.iterator();
                while (it.hasNext()) {
                    ControlItem item = it.next();
                    if (targetEnumValue == item.getEnumValue()) {
                        finalSortedItems.add(item);
                        it.remove();
                        break;
                    }
                }
            }
            finalSortedItems.addAll(items);
        }

        return finalSortedItems;
    }

    /**
     * Returns the raw specs map of the property's type. It returns null when the model, the
     * attribute or its type is missing.
     */
    public static Map<String, Object> getEnumPropertyStateSpecs(String productId, String propertyId) {

        SHThingModel tml = getProductThingModel(productId);
        SHThingModelAttribute attr = null;
        if (tml != null) {
            attr = tml.getAttributeByAttributeField(propertyId);
        }

        return (attr != null && attr.getType() != null) ? attr.getType().getSpecs() : null;
    }

    /**
     * Lists every attribute of the product model except those whose field appears in propertyIds,
     * so the varargs act as exclusions. Each value comes from the device's cached property map and
     * is null where the device has not reported it. Returns null for empty ids, a model with no
     * attributes, or a device with no cached property map.
     */
    public static List<PropertyItem> getPropertyValue(String productId, String deviceId, String... propertyIds) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(productId)) {
            return null;
        }
        //1:获取产品属性模型
        SHThingModel productThingModel = getProductThingModel(productId);
        //2:获取设备属性
        Map<String, SHDeviceAttribute> propertyMap = DevicePropertiesCacheManager.getInstance()
                .getDevicePropertiesCacheHelper().getSourcePropertiesMap(deviceId);
        // An explicit null array becomes an empty list, so nothing is excluded.
        List<String> extList = null == propertyIds ? Collections.<String>emptyList() : Arrays.asList(propertyIds);

        List<SHThingModelAttribute> modelAllAttrs = (null != productThingModel) ? productThingModel.getAttributes() : null;

        if (CommonUtil.isCollectionEmpty(modelAllAttrs) || null == propertyMap) {
            return null;
        }

        List<PropertyItem> items = new ArrayList<PropertyItem>(modelAllAttrs.size());
        //3:整理属性
        for (SHThingModelAttribute attr : modelAllAttrs) {
            if (!extList.contains(attr.getField())) {
                //根据属性名称过滤特殊属性
                SHDeviceAttribute curAttr = propertyMap.get(attr.getField());
                PropertyItem item = new PropertyItem(attr.getField(), attr.getFieldName().getCn(), (null != curAttr) ? curAttr.getValue() : null, attr.getSymbol(), attr.getType().getType());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Formats a value according to a thing-model type name. The casts need the runtime class to
     * match the name, for example Byte for uint8 or Short for uint16; a mismatch throws
     * ClassCastException. A null value, an empty type or an unlisted type gives "--".
     */
    public static String convertPropertyValue2String(String type, Object value) {
        if (!TextUtils.isEmpty(type) && value != null) {
            switch (type) {
                case "bool":
                case "string":
                    return String.valueOf(value);

                case "uint8":
                    // Masking turns the signed byte into 0 to 255, so byte -1 prints as 255.
                    return String.valueOf(((byte) value) & 0x0000FF);

                case "uint16":
                    return String.valueOf(ByteUtil.unshortToInt(((Short) value)));
                case "uint32":
                    return String.valueOf(ByteUtil.unintToLong(((Integer) value)));
                case "int64":
                    return String.valueOf(((long) value));
                case "int32":
                    return String.valueOf(((int) value));
                case "float":
                    // Rounds to one decimal place using the default locale, so 21.46f gives
                    // "21.5".
                    return String.format("%.1f", ((float) value));
                case "bytearray":
                    byte[] bytes = (byte[]) value;
                    return ByteUtil.bytesToHex(bytes);
            }
        }
        return "--";
    }

    /**
     * 获取设备的属性数据，并根据获取到的属性数据设置到模型集合中
     *
     * @param device 设备模型
     * @param values 属性数据
     * @return 设备属性集合
     */
    public static List<SHDeviceAttribute> getAndUpdateDeviceProperties(SHBaseDevice device, Map<String, Object> values) {
        // Uses up the values map: every resolved key is removed, so the caller's map ends up
        // holding only keys that no stage could place. The map must be mutable. The device must be
        // non-null because its ids are read directly. The attributes are collected into a new list
        // in stage order.
        List<SHDeviceAttribute> shDeviceAttributes = new ArrayList<SHDeviceAttribute>();

        Collection<SHDeviceAttribute> deviceProperties;
        // Property objects come from the cache helper's getCloneProperties and are updated in
        // place with setValue.
        deviceProperties = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().
                getCloneProperties(device.getDeviceId());
        if (deviceProperties != null) {
            for (SHDeviceAttribute shDeviceAttribute : deviceProperties) {
                // For each cached property, the remaining values are scanned. A matched key is
                // removed so later properties cannot claim it again. A null value still counts as
                // a match and is listed, but the property keeps its earlier value.
                Iterator<Map.Entry<String, Object>> iterator = values.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    if (StringUtil.equals(entry.getKey(), shDeviceAttribute.getName())) {
                        if (entry.getValue() != null) {
                            shDeviceAttribute.setValue(entry.getValue());
                        }
                        shDeviceAttributes.add(shDeviceAttribute);
                        iterator.remove();
                    }
                }
            }
        }

        // The template stage runs only for keys the cached properties did not claim. The size is
        // checked again afterwards because the template stage also removes keys.
        if (values.size() > 0) {
            getDevicePropertiesFromTemplate(device.getProductId(), shDeviceAttributes, values);
        }
        if (values.size() > 0) {
            generateDeviceProperty(device.getProductId(), shDeviceAttributes, values);
        }
        return shDeviceAttributes;
    }

    /**
     * Builds a new attribute from the same id, type, value, description, extra and name as the
     * given one.
     */
    public static SHDeviceAttribute cloneDeviceProperty(SHDeviceAttribute attribute) {
        SHDeviceAttribute result = new SHDeviceAttribute(attribute.getId(), attribute.getType(), attribute.getValue());
        result.setDescription(attribute.getDescription());
        result.setExtra(attribute.getExtra());
        result.setName(attribute.getName());
        return result;
    }

    /**
     * 从数据端点模板中取设备属性，取到的属性从values中移除
     */
    public static void getDevicePropertiesFromTemplate(String productId, List<SHDeviceAttribute> shDeviceAttributes, Map<String, Object> values) {
        // For each template data point whose name has a non-null value, builds an attribute and
        // removes the key. Keys whose value is null stay in the map and are logged with the other
        // unresolved keys.
        Collection<XLinkDataPoint> dataPoints = XLinkDataPointManager.getInstance().getProductTemplate(productId);
        if (dataPoints != null && dataPoints.size() > 0) {
            XLinkDataPoint xLinkDataPoint;
            Object propertyVal;
            for (XLinkDataPoint dataPoint : dataPoints) {
                xLinkDataPoint = dataPoint;
                propertyVal = values.get(dataPoint.getName());
                if (propertyVal != null) {
                    SHDeviceAttribute attribute;
                    attribute = convertDataPoint2Attribute(xLinkDataPoint);
                    attribute.setValue(propertyVal);
                    shDeviceAttributes.add(attribute);
                    values.remove(dataPoint.getName());
                }
            }
        }
        // Keys that are still present are passed on to generateDeviceProperty by
        // getAndUpdateDeviceProperties.
        if (values.size() > 0) {
            LogUtil.w("property", "getDevicePropertiesFromTemplate 数据端点模板未查询到相关属性->" + values.keySet().toString());
        }
    }

    /**
     * 当设备信息接口和数据端点都查不到属性时，从物模型中取出相应属性，然后重新组装成SHDeviceAttribute设置
     */
    public static void generateDeviceProperty(String productId, List<SHDeviceAttribute> shDeviceAttributes, Map<String, Object> values) {
        // The remaining keys are looked up as thing-model fields. A match yields an attribute with
        // an empty id and the mapped type, and its value is set even when null. Unmatched keys
        // stay in the map, and with no cached model every key stays.
        SHThingModel tml = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
        if (tml != null) {
            Iterator<Map.Entry<String, Object>> iterator = values.entrySet().iterator();
            Map.Entry<String, Object> entry;
            SHThingModelAttribute shThingModelAttribute;
            while (iterator.hasNext()) {
                entry = iterator.next();
                shThingModelAttribute = tml.getAttributeByAttributeField(entry.getKey());
                if (shThingModelAttribute != null) {
                    SHDeviceAttribute attribute = convertAttribute2DeviceProperty(shThingModelAttribute.getField(),
                            shThingModelAttribute.getType().getType());
                    attribute.setValue(entry.getValue());
                    shDeviceAttributes.add(attribute);
                    // iterator.remove is used because the loop is walking the same map it removes
                    // from.
                    iterator.remove();
                }
            }
        }
        if (values.size() > 0) {
            LogUtil.w("property", "generateDeviceProperty 数据端点模板未查询到相关属性->" + values.keySet().toString());
        }
    }

    /**
     * 通过产品ID和物模型属性集合转换成设备属性集合
     * 由于物模型属性类型参数是用字符串表示，而设备属性是用标识位的形式来作为参数，其SHType不同
     *
     * @param attributeMap 属性
     * @return 设备属性
     */
    public static List<SHDeviceAttribute> convertTmlAttribute2Attribute(String productId, Map<String, Object> attributeMap) {
        // Returns null for a null or empty map. Otherwise each entry's type comes from the cached
        // thing model; if the model has no type for the key, the type is inferred from the
        // original value's class, before Double is narrowed. Each attribute has an empty id.
        if (CommonUtil.isMapEmpty(attributeMap)) {
            return null;
        }

        List<SHDeviceAttribute> attributes = new ArrayList<SHDeviceAttribute>(attributeMap.size());
        SHDeviceAttribute deviceAttribute;
        for (Map.Entry<String, Object> entry : attributeMap.entrySet()) {

            String attributeType = ThingModelCacheManager.getInstance().getThingCacheHelper()
                    .getThingModelAttributeType(productId, entry.getKey());
            attributeType = attributeType == null ? getAttributeTypeByValueType(entry.getValue()) : convertThingAttributeType2AttributeType(attributeType);

            // Narrows Double to Float, so a decoded 22.5 is stored as 22.5f while other values
            // pass through unchanged.
            Object value = getAttributeObjectWithCheckType(entry.getValue());

            deviceAttribute = new SHDeviceAttribute("", attributeType, value);
            deviceAttribute.setName(entry.getKey());
            attributes.add(deviceAttribute);
        }

        return attributes;
    }


    /**
     * 数据端点模型转换成设备属性模型
     *
     * @param dataPoint 数据端点模型
     */
    public static SHDeviceAttribute convertDataPoint2Attribute(XLinkDataPoint dataPoint) {
        if (dataPoint == null) {
            return null;
        }
        // The id is built as "<id>_<index>", the format convertAttribute2DataPoint splits to read
        // back the index. For example, id 7 with index 3 gives "7_3".
        String id = String.format("%s_%s", dataPoint.getId(), dataPoint.getIndex());
        SHDeviceAttribute attribute = new SHDeviceAttribute(id, convertDataPointType2AttributeType(
                dataPoint.getType()), dataPoint.getValue());
        attribute.setName(dataPoint.getName());
        attribute.setDescription(dataPoint.getDescription());
        // The source data point is kept as extra on the attribute.
        attribute.setExtra(dataPoint);
        return attribute;
    }


    /**
     * 设备属性模型转换成数据端点模型
     */
    public static XLinkDataPoint convertAttribute2DataPoint(HKDeviceAttribute attribute) {
        if (attribute == null) {
            return null;
        }
        // Takes the part after the first "_" as the index. An id without "_" makes [1] throw
        // ArrayIndexOutOfBoundsException, and a non-numeric part makes parseInt throw
        // NumberFormatException.
        String index = attribute.getId().split("_")[1];
        DataPointValueType type = convertAttributeType2DataPointType(attribute.getType());
        return new XLinkDataPoint(Integer.parseInt(index), type, attribute.getValue());
    }

    /**
     * 根据属性对象值判断属性类型
     *
     * @param attrObject 属性值
     * @return 属性类型字符串标识
     */
    public static String getAttributeTypeByValueType(Object attrObject) {

        // Checks run in this order, and null is treated as a string. Any other class, such as
        // Long, Double or Byte, falls through to "TYPE_BYTE".
        if ((attrObject instanceof String) || attrObject == null) {
            return "TYPE_STRING";
        } else if ((attrObject instanceof Boolean)) {
            return "TYPE_BOOL";
        } else if ((attrObject instanceof Short)) {
            return "TYPE_INT_16";
        } else if ((attrObject instanceof Integer)) {
            return "TYPE_INT_32";
        } else if ((attrObject instanceof Float)) {
            return "TYPE_FLOAT";
        } else if (attrObject instanceof byte[]) {
            return "TYPE_ARRAY_BYTE";
        }
        return "TYPE_BYTE";
    }

    /**
     * Only Double is converted, to Float, which can lose precision. Everything else is returned
     * unchanged, including null.
     */
    public static Object getAttributeObjectWithCheckType(Object object) {
        if (object instanceof Double) {
            return ((Double) object).floatValue();
        }
        return object;
    }

    /**
     * 数据端点数据类型转换为设备属性的数据类型
     *
     * @param type 数据端点数据类型
     */
    public static String convertDataPointType2AttributeType(DataPointValueType type) {
        // Starts from "TYPE_BYTE", so enum constants not listed keep that default. A null type
        // throws NullPointerException in the enum switch.
        String attributeType = "TYPE_BYTE";
        switch (type) {
            case BOOL:
                attributeType = "TYPE_BOOL";
                break;
            case BYTE:
                attributeType = "TYPE_BYTE";
                break;
            case FLOAT:
                attributeType = "TYPE_FLOAT";
                break;
            case SHORT:
                attributeType = "TYPE_INT_16";
                break;
            case INT:
                attributeType = "TYPE_INT_32";
                break;
            case STRING:
                attributeType = "TYPE_STRING";
                break;
            case BYTE_ARRAY:
                attributeType = "TYPE_ARRAY_BYTE";
                break;
            case USHORT:
                attributeType = "TYPE_UINT_16";
                break;
            case UINT:
                attributeType = "TYPE_UINT_32";
                break;
        }
        return attributeType;
    }

    /**
     * 设备属性数据类型转换为数据端点的数据类型
     *
     * @param type 设备属性数据类型
     */
    public static DataPointValueType convertAttributeType2DataPointType(String type) {
        // Reverses convertDataPointType2AttributeType for the listed names. "TYPE_BYTE" and
        // unknown strings stay BYTE, and a null string throws NullPointerException in the switch.
        DataPointValueType valueType = DataPointValueType.BYTE;
        switch (type) {
            case "TYPE_BOOL":
                valueType = DataPointValueType.BOOL;
                break;
            case "TYPE_FLOAT":
                valueType = DataPointValueType.FLOAT;
                break;
            case "TYPE_INT_16":
                valueType = DataPointValueType.SHORT;
                break;
            case "TYPE_INT_32":
                valueType = DataPointValueType.INT;
                break;
            case "TYPE_STRING":
                valueType = DataPointValueType.STRING;
                break;
            case "TYPE_ARRAY_BYTE":
                valueType = DataPointValueType.BYTE_ARRAY;
                break;
            case "TYPE_UINT_16":
                valueType = DataPointValueType.USHORT;
                break;
            case "TYPE_UINT_32":
                valueType = DataPointValueType.UINT;
        }
        return valueType;
    }

    /**
     * 转换数据端点属性值
     *
     * @param type  数据端点值类型标识
     * @param value 数据端点值
     */
    public static String convertDataPointValue2String(String type, Object value) {
        // The casts need a matching boxed class, for example Byte for TYPE_BYTE, Short for
        // TYPE_UINT_16 and Long for TYPE_UINT_32. A mismatch is caught and yields null, as do
        // unknown types. Example: TYPE_UINT_16 with short -1 gives "65535".
        if (value == null || type == null) {
            return null;
        }
        try {
            switch (type) {
                case "TYPE_BOOL":
                    // Only Boolean.TRUE gives "true". Any other object, including the string
                    // "true", gives "false".
                    return Boolean.TRUE.equals(value) ? "true" : "false";
                case "TYPE_INT_16":
                case "TYPE_INT_32":
                case "TYPE_FLOAT":
                case "TYPE_STRING":
                    return String.valueOf(value);
                case "TYPE_BYTE":
                    return String.valueOf((byte) value & 0x0000FF);
                case "TYPE_UINT_16":
                    return String.valueOf((short) value & 0x00FFFF);
                case "TYPE_UINT_32":
                    return String.valueOf((long) value & 0xFFFFFFFFL);
                case "TYPE_ARRAY_BYTE":
                    byte[] bytes = (byte[]) value;
                    return ByteUtil.bytesToHex(bytes);
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * 物模型属性类型标识转换为设备属性类型标识
     *
     * @param modelTypeString 物模型属性类型标识
     * @return 设备属性类型标识
     */
    public static String convertThingAttributeType2AttributeType(String modelTypeString) {
        // Maps thing-model type names to attribute type names. Unlisted names give "TYPE_BYTE",
        // and a null name throws NullPointerException in the switch.
        switch (modelTypeString) {
            case "int16":
                return "TYPE_INT_16";
            case "int32":
                return "TYPE_INT_32";
            case "bool":
                return "TYPE_BOOL";
            case "float":
                return "TYPE_FLOAT";
            case "string":
                return "TYPE_STRING";
            case "bytearray":
                return "TYPE_ARRAY_BYTE";
            case "uint16":
                return "TYPE_UINT_16";
            case "uint32":
                return "TYPE_INT_32";
        }
        return "TYPE_BYTE";
    }

    /**
     * 属性模型转换成设备属性
     *
     * @param field 属性标识
     * @param type  物模型属性类型标识
     * @return 设备属性模型
     */

    public static SHDeviceAttribute convertAttribute2DeviceProperty(String field, String type) {
        // The attribute is created with an empty id and a null value, which callers such as
        // generateDeviceProperty then fill in.
        SHDeviceAttribute shDeviceAttribute;

        String attributeType = convertThingAttributeType2AttributeType(type);
        shDeviceAttribute = new SHDeviceAttribute("", attributeType, null);
        shDeviceAttribute.setName(field);
        return shDeviceAttribute;
    }

    /**
     * Opens the SN-based add screen for the current home and returns true only for a gateway
     * category whose source matches and whose config lists the "sn" method. In every other case
     * nothing is shown and false is returned. productConfig must be non-null.
     */
    public static boolean checkDeviceSnSubscribedMethod(BaseFragmentActivity contextActivity,
                                                        ProductConfig productConfig,
                                                        ScanDevice scanDevice) {
        boolean isSubscribed = false;
        if ("gateway".equals(productConfig.getCategoryId())
                && TextUtils.equals("XLINK", productConfig.getSource())
                && ProductConfigHelper.getInstance().isProductConfigUsingMethod(productConfig, "sn")) {

            isSubscribed = true;

            AddDeviceBySnFragment fragment = AddDeviceBySnFragment.newInstance(
                    productConfig.getId(), SmartHomeCommonUtil.getHomeId(), scanDevice);
            contextActivity.showHideFragment(fragment);
        }

        return isSubscribed;
    }

    /**
     * 检测添加子设备时的网关处理方式，主要是针对网关配置的.
     *
     * @return true 表示已处理（弹出提示或跳转到对应页面）。
     */
    public static boolean checkIfDeviceGatewaySupportSubscribedMethod(final BaseFragmentActivity contextActivity,
                                                                      ProductConfig productConfig,
                                                                      final ScanDevice scanDevice,
                                                                      List<String> deviceTypeIds) {
        // Gateway products are not handled here; false tells the caller to carry on with its own
        // flow.
        if (TextUtils.equals("gateway", productConfig.getCategoryId())) {
            return false;
        }

        // Read before the branches because both the gateway-support route and the online check use
        // it.
        SHBaseDevice gateway = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway();

        // In install mode, a non-empty type list without an install point on the scan result shows
        // an alert. That alert finishes the activity on confirm, and true is returned at once
        // while the dialog is still open.
        if (SmartHomeCommonUtil.isHomeModeInstall() && !CommonUtil.isCollectionEmpty(deviceTypeIds) &&
                (scanDevice == null || TextUtils.isEmpty(scanDevice.getInstallDevicePointId()))) {
            //安装模式下没有安装点位时，提示后退出页面
            DialogUtil.alert(contextActivity, R.string.tip,
                    R.string.device_add_devicepoint_not_exist,
                    R.string.common_confirm,
                    new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog cocoaDialog) {
                            contextActivity.finish();
                        }
                    }).show();
            return true;
        } else if (ProductConfigHelper.getInstance().isProductConfigUsingMethod(productConfig, "gateway_support")
                && TextUtils.equals("XLINK", productConfig.getSource()) && gateway != null) {

            // Only reached with a cached current gateway. Without one, isDeviceOnline below
            // treats null as not existing and the offline page is shown.
            String gatewayDeviceId = gateway.getDeviceId();

            contextActivity.showHideFragment(AddSubDeviceByGatewayFragment.newInstance(
                    productConfig.getId(), gatewayDeviceId, scanDevice));
            return true;
        } else if (!isDeviceOnline(gateway)) {
            contextActivity.showHideFragment(GatewayOfflineFragment.newInstance());
            return true;
        }
        return false;
    }

    /**
     * 获取设备的属性名备注.
     *
     * @param deviceId 设备id
     * @param property 属性的唯一标识
     * @return 如果属性的名字被设置备注，则返回备注名称，否则返回空字符串；无法获取扩展属性时返回NULL.
     */
    public static String getDevicePropertyNameRemark(String deviceId, String property) {
        // Both arguments must be non-empty. Returns the first remark, which may be an empty
        // string, or null when the arguments are empty or no extend properties are cached.
        if (StringUtil.isAllNotEmpty(deviceId, property)) {
            String[] target = getDeviceRemarkNames(DeviceCacheManager.getInstance().getDeviceCacheHelper()
                    .getDeviceExtendProperties(deviceId), property);
            if (target != null && target.length > 0) {
                return target[0];
            }
        }
        return null;
    }


    /**
     * 获取属性的备注名
     *
     * @param extendProperty 扩展属性，一般为存储在数据库中的数据
     * @param properties     属性的唯一标识名
     * @return 属性的备注名
     */
    public static String[] getDeviceRemarkNames(Map<String, Object> extendProperty, String... properties) {
        // Returns one slot per requested property, each defaulting to "" when the key is absent or
        // has no "rename". Example: {"p1": {"rename": "Lamp"}} with ("p1", "p2") gives ["Lamp",
        // ""]. A null map gives null, and a value that is not a map ends the loop through the
        // catch below.
        if (extendProperty == null) {
            return null;
        }

        final int length = properties.length;
        String[] target = new String[length];
        Arrays.fill(target, "");
        try {
            for (int index = 0; index < length; index++) {
                String property = properties[index];
                Map<String, Object> value = (Map<String, Object>) extendProperty.get(property);
                if (value != null) {
                    Object rename = value.get("rename");
                    target[index] = rename != null ? String.valueOf(rename) : "";
                }
            }
        } catch (ClassCastException | NullPointerException ignore) {
            // 出错时停止解析，返回已取到的备注名
        }
        return target;
    }

    /**
     * The gateway category gets its own base text. A non-empty tip is appended on a new line as
     * item "4.", so tip "x" gives the base text followed by "\n4.x".
     */
    public static String generateDeviceAddFailTip(String tip, String categoryId) {
        String target = CommonUtil.getString(R.string.device_add_device_fail_tip);
        if (TextUtils.equals(categoryId, "gateway")) {
            target = CommonUtil.getString(R.string.device_add_gateway_fail_tip);
        }
        if (!TextUtils.isEmpty(tip)) {
            target += "\n4.".concat(tip);
        }
        return target;
    }

    /**
     * Adding is allowed unless containsFlag finds 512 in the home flag.
     */
    public static boolean isAllow2AddDevice() {
        return !CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(), 512);
    }

    /**
     * Only an authority of exactly "RW" counts; a null device gives false.
     */
    public static boolean hasDeviceAuthority(SHBaseDevice device) {
        return device != null && StringUtil.equals(device.getAuthority(), "RW");
    }

    /**
     * True when any cached device with a different id has the same name. deviceSelf must be
     * non-null because its id is read for each cached entry.
     */
    public static boolean isDeviceNameRepeat(final SHBaseDevice deviceSelf, final String deviceName) {
        return DeviceCacheManager.getInstance().getDeviceCacheHelper().containsValue(new Filterable<SHBaseDevice>() {
            @Override
            public boolean isMatch(SHBaseDevice value) {
                //去本地数据中比较名称
                return value != null && !StringUtil.equals(deviceSelf.getDeviceId(), value.getDeviceId()) && StringUtil.equals(deviceName, value.getDeviceName());
            }
        });
    }

    /**
     * Returns null when the device is not cached.
     */
    public static String getProductIdByDeviceId(String deviceId) {
        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
        return device != null ? device.getProductId() : null;
    }

    /**
     * This and the next three getters return null for a null id, a missing config or missing image
     * data. getProductIconUrl and getProductOpenIconUrl both read the open image.
     */
    public static String getProductOfflineIconUrl(String productId) {
        String iconUrl = null;
        if (productId != null) {
            ProductConfigHelper configHelper = ProductConfigHelper.getInstance();
            ProductConfig config = configHelper.getProductConfigByProductId(productId);
            if (config != null && config.getImgs() != null) {
                iconUrl = config.getImgs().getOffline();
            }
        }
        return iconUrl;
    }

    public static String getProductIconUrl(String productId) {
        String iconUrl = null;
        if (productId != null) {
            ProductConfigHelper configHelper = ProductConfigHelper.getInstance();
            ProductConfig config = configHelper.getProductConfigByProductId(productId);
            if (config != null && config.getImgs() != null) {
                iconUrl = config.getImgs().getOpen();
            }
        }
        return iconUrl;
    }

    public static String getProductOpenIconUrl(String productId) {
        String iconUrl = null;
        if (productId != null) {
            ProductConfigHelper configHelper = ProductConfigHelper.getInstance();
            ProductConfig config = configHelper.getProductConfigByProductId(productId);
            if (config != null && config.getImgs() != null) {
                iconUrl = config.getImgs().getOpen();
            }
        }
        return iconUrl;
    }

    public static String getProductCloseIconUrl(String productId) {
        String iconUrl = null;
        if (productId != null) {
            ProductConfigHelper configHelper = ProductConfigHelper.getInstance();
            ProductConfig config = configHelper.getProductConfigByProductId(productId);
            if (config != null && config.getImgs() != null) {
                iconUrl = config.getImgs().getClose();
            }
        }
        return iconUrl;
    }


    /**
     * Returns the first guide intro image, or null when the config, the guide or the list is
     * missing or empty.
     */
    public static String getProductIntroImg(ProductConfig productConfig) {

        String url = null;

        if (productConfig != null && productConfig.getGuide() != null) {
            List<String> images = productConfig.getGuide().getIntroImg();
            if (images != null && !images.isEmpty()) {
                url = images.get(0);
            }
        }
        return url;
    }


    /**
     * Falls back to the bundled display drawable when no intro URL exists.
     */
    public static void setProductIntroImge2ImageView(ProductConfig productConfig, ImageView targetView) {

        String url = getProductIntroImg(productConfig);

        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtil.loadImage(url, targetView);
        } else {
            ImageLoaderUtil.loadImage(R.drawable.img_common_device_display, targetView);
        }
    }

    /**
     * 用于标识是否支持阿里渠道设备状态的获取
     */
    private static Boolean usingAliState = null;

    /**
     * 获取设备的在线状态
     */
    public static int getDeviceState(SHBaseDevice device) {
        if (device != null) {
            // Computed on the first call that has a non-null device and then kept for the life of
            // the process, so later config changes are not reflected. It needs both the home-link
            // setting and channel flag 8.
            if (usingAliState == null) {
                int channelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
                usingAliState = SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()
                        && CommonUtil.containsFlag(channelFlag, 8);
            }
            // With the flag set, devices found in the home cache's extra-device list use the
            // device model's own online flag.
            if (usingAliState && isAliDevice(device.getDeviceId())) {
                return device.isOnline() ? STATE_DEVICE_ONLINE : STATE_DEVICE_OFFLINE;
            }
            // Otherwise the SDK device registry is queried with a tag built from mac and product
            // id. An unregistered device is NOT_EXIST, and only CONNECTED counts as online.
            String deviceTag = CoreDeviceHelper.generateDeviceTag(device.getMac(), device.getProductId());
            XDevice xDevice = XLinkDeviceManager.getInstance().getDevice(deviceTag);
            if (xDevice == null) {
                return STATE_DEVICE_NOT_EXIST;
            } else if (xDevice.getConnectionState() == XDevice.State.CONNECTED) {
                return STATE_DEVICE_ONLINE;
            } else {
                return STATE_DEVICE_OFFLINE;
            }
        }
        return STATE_DEVICE_NOT_EXIST;
    }

    public static boolean isDeviceOnline(SHBaseDevice device) {
        return getDeviceState(device) == STATE_DEVICE_ONLINE;
    }

    /**
     * Registers the Wi-Fi broadcast when a local connection is needed and unregisters it
     * otherwise. It must be called again after the setting changes to take effect.
     */
    public static void initLocalConnectionEnvironment() {
        if (isNeedLocalConnection()) {
            BaseApplication.getInstance().registerWifiBroadcast();
        } else {
            BaseApplication.getInstance().unregisterWifiBroadcast();
        }
    }

    public static boolean isNeedLocalConnection() {

        // A stored cache entry wins, whether true or false. Without one, the result depends on
        // containsFlag finding 16 in the device flag.
        if (DataSource.getInstance().hasCache("DATA_KEY_REQUEST_LOCAL_CONNECTION")) {
            return DataSource.getInstance().getBooleanCache("DATA_KEY_REQUEST_LOCAL_CONNECTION");
        } else {
            int flag = SmartHomeApplication.getSmartHomeConfig().getDeviceFlag();
            return DataSource.getInstance().getBooleanCache("DATA_KEY_REQUEST_LOCAL_CONNECTION") || CommonUtil.containsFlag(flag, 16);
        }
    }

    /**
     * Returns a new outer map copied from the cached extend properties, with "rename" set inside
     * the key's entry. It returns null when the device is not cached. The outer copy is shallow,
     * so an existing inner map for the key is the same object held by the returned extend
     * properties and is changed in place.
     */
    public static Map<String, Object> generateUpdateDevicePropertyRemarkProperties(String deviceId, String key, String rename) {
        Map<String, Object> properties = null;
        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
        if (device != null) {
            Map<String, Object> originProps = DeviceCacheManager.getInstance().getDeviceCacheHelper()
                    .getDeviceExtendProperties(deviceId);
            Map<String, Object> fromObj;
            properties = originProps != null ? new HashMap<>(originProps) : new HashMap<>();
            Object object = properties.get(key);
            fromObj = (object instanceof Map) ? (Map<String, Object>) object : new HashMap<>();
            fromObj.put("rename", rename);
            properties.put(key, fromObj);
        }
        return properties;
    }

    /**
     * Same lookup as getDevicePropertyNameRemark, but it reads the installer device-point cache
     * instead of the device cache.
     */
    public static String getDevicePointPropertyNameRemark(String deviceId, String property) {
        if (StringUtil.isAllNotEmpty(deviceId, property)) {
            Map<String, Object> properties = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper()
                    .getDeviceExtendProperties(deviceId);

            String[] target = getDeviceRemarkNames(properties, property);
            if (target != null && target.length > 0) {
                return target[0];
            }
        }
        return null;

    }

    /**
     * True for an http URL that contains the fixed substring checked here.
     */
    public static boolean isTuyaQrCodeDevices(String content) {
        return InputVerifyUtil.matchesHttpUrl(content) && content.contains("tuya");
    }

    /**
     * 判断当前配置是否使用阿里渠道组网方式
     *
     * @return 返回true表示使用
     */
    public static boolean isUsingAliChannel() {
        // Needs both channel flags 4 and 8 plus the home-link setting, while getDeviceState checks
        // only flag 8.
        int channel = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        return CommonUtil.containsFlag(channel, 4) &&
                CommonUtil.containsFlag(channel, 8)
                && SmartHomeApplication.getSmartHomeConfig().isAliHomeLink();
    }

    /**
     * Decides by membership in the home cache's extra-device list. The overload below decides by
     * the config's source instead.
     */
    public static boolean isAliDevice(String deviceId) {
        return HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDevice(deviceId) != null;
    }

    public static boolean isAliDevice(ProductConfig config) {
        return config != null && TextUtils.equals(config.getSource(), "ALI");
    }

    /**
     * Multi-key form of the single-key method; renames must have at least as many entries as keys.
     * The outer map is copied again on each iteration, so earlier keys' changes carry forward.
     * Returns null for an uncached device. With no keys, the map from getDeviceExtendProperties is
     * returned as is.
     */
    public static Map<String, Object> generateUpdateDevicePropertyRemarkProperties(String deviceId, String[] keys, String[] renames) {
        Map<String, Object> properties = null;
        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
        if (device != null) {
            properties = DeviceCacheManager.getInstance().getDeviceCacheHelper()
                    .getDeviceExtendProperties(deviceId);

            for (int index = 0; index < keys.length; index++) {
                String key = keys[index];
                Map<String, Object> fromObj;
                String newRemark = renames[index];
                if (properties != null) {
                    properties = new HashMap<>(properties);
                    Object object = properties.get(key);
                    fromObj = (object instanceof Map) ? (Map<String, Object>) object : new HashMap<>();
                } else {
                    // With no cached extend properties, the first key starts a fresh map, and
                    // later iterations take the copy branch above.
                    properties = new HashMap<>();
                    fromObj = new HashMap<>();
                }

                fromObj.put("rename", newRemark);
                properties.put(key, fromObj);
            }
        }
        return properties;
    }

    /**
     * Returns a fixed service name string.
     */
    public static String getDeviceAttributeSet() {
        return "device_attribute_set_service";
    }
}
