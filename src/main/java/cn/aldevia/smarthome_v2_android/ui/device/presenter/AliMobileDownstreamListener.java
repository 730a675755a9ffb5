/*
 * Handles downstream cloud messages for devices. A properties topic is parsed as JSON, its iotId
 * is mapped to a local device id through the home cache, and its items are turned into
 * SHDeviceAttribute objects using the product's thing model and any cached attributes. The result
 * is saved to the property cache with a display tag. A status topic sets the device's online flag
 * and updates the device cache with an online-state tag. Any exception while handling a message is
 * swallowed, so that message is simply dropped. shouldHandle accepts every topic.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *  云端下行指令监听
 */

public class AliMobileDownstreamListener implements IMobileDownstreamListener {


    @Override
    public void onCommand(String topic, String data) {
        // 接收到下行数据，参数topic为下行Topic
        LogUtil.d("homelink", "接收到Topic = " + topic + ", data=" + data);


        // Topics are matched with contains, so a topic holding both fragments goes only to the
        // properties branch. A topic matching neither is only logged.
        if (topic.contains("/thing/properties")) {

            // 获取属性
            try {
                // The expected shape is {"iotId": ..., "items": {name: {"value": ...}}}. A missing
                // field throws JSONException, which is caught below and drops the message.
                JSONObject jsonObject = new JSONObject(data);
                String iotId = jsonObject.getString("iotId");
                JSONObject itemsJSONObject = jsonObject.getJSONObject("items");

                SHExtDevice shExtDevice = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDeviceByExtraId(iotId);
                String deviceId = null;
                if (shExtDevice != null) {
                    deviceId = shExtDevice.getDeviceId();
                }

                // The lookup runs even when deviceId is null; the check below requires both the
                // device and the id before anything is saved.
                SHBaseDevice shDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
                if (shDevice != null && deviceId != null) {

                    Map<String, SHDeviceAttribute> cacheAttributes = null;
                    Map.Entry<String, Map<String, SHDeviceAttribute>> entry = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getSourceDataByKey(deviceId);
                    // The thing model is looked up by product id, and is needed to know how to
                    // type each value.
                    SHThingModel thingModel = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(shDevice.getProductId());
                    if (entry != null) {
                        cacheAttributes = entry.getValue();
                    }

                    List<SHDeviceAttribute> list = convertAliProperties2XLinkProperties(thingModel, itemsJSONObject, cacheAttributes);
                    DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().saveXGDeviceProperties(deviceId, list, "TAG_DEVICE_DISPLAY_PROPERTY");
                }


            } catch (Exception ex) {
            }

        } else if (topic.contains("/thing/status")) {
            // 在线状态
            try {
                JSONObject jsonObject = new JSONObject(data);
                String iotId = jsonObject.getString("iotId");
                JSONObject statusJSONObject = jsonObject.getJSONObject("status");
                int value = statusJSONObject.getInt("value");

                SHExtDevice shExtDevice = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDeviceByExtraId(iotId);
                String deviceId = null;
                if (shExtDevice != null) {
                    deviceId = shExtDevice.getDeviceId();
                }

                SHBaseDevice shDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
                if (shDevice != null && deviceId != null) {

                    // Only a status value of exactly 1 counts as online; 0 or any other number
                    // marks the device offline.
                    boolean online = value == 1;

                    shDevice.setOnline(online);
                    DeviceCacheManager.getInstance().getDeviceCacheHelper().updateWithTag(shDevice, "TAG_DEVICE_UPDATE_ONLINE_STATE");
                }

            } catch (Exception ex) {
            }


        }

    }


    /**
     * Cached attribute objects are reused and changed in place, so the cache entries themselves
     * get the new values. Only "bool" and "int32" model types set a value; other types keep their
     * old value, or null for a new attribute. Returns null when items or the thing model is null.
     */
    private List<SHDeviceAttribute> convertAliProperties2XLinkProperties(SHThingModel thingModel, JSONObject jsonObjectAll, Map<String, SHDeviceAttribute> attributes) throws Exception {
        if (jsonObjectAll == null || thingModel == null) {
            return null;
        }
        // Declared outside the loop and overwritten for each key.
        Object value = null;
        List<SHDeviceAttribute> list = new ArrayList<>();

        Iterator<String> keys = jsonObjectAll.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject jsonObject = jsonObjectAll.getJSONObject(key);
            value = jsonObject.get("value");

            SHDeviceAttribute deviceAttribute = null;
            if (attributes != null) {
                deviceAttribute = attributes.get(key);
            }

            if (deviceAttribute == null) {
                // A new attribute gets a bool type label whatever the real property type is.
                deviceAttribute = new SHDeviceAttribute(null, "TYPE_BOOL", null);
            }

            deviceAttribute.setName(key);

            SHThingModelAttribute attribute = thingModel.getAttributeByAttributeField(key);

            if (attribute != null && attribute.type.type != null) {

                switch (attribute.type.type) {
                    case "bool":
                        // The cast needs an Integer from the JSON: 2 gives true and 0 gives false.
                        // A JSON boolean throws ClassCastException, which aborts the whole
                        // message.
                        if ((int) value != 0) {
                            deviceAttribute.setValue(true);
                        } else {
                            deviceAttribute.setValue(false);
                        }
                        break;

                    case "int32":
                        deviceAttribute.setValue((int) value);
                        break;
                }
            }

            list.add(deviceAttribute);
        }
        return list;
    }


    /**
     * Accepting every topic means onCommand sees all downstream messages and filters them itself.
     */
    @Override
    public boolean shouldHandle(String topic) {
        return true;
    }
}
