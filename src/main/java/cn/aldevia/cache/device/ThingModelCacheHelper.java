/*
 * Caches SHThingModel objects keyed by product id and answers which type an attribute has in a
 * product's model, remembering each answer in a side map. replaceAll stores a batch with
 * internalPutData and then sends a single notifyMapResult for the whole batch, returning this for
 * chaining.
 */
package cn.aldevia.cache.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import cn.aldevia.cache.AbsStandardCacheHelper;
import cn.aldevia.cache.CacheCloneable;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;

import java.util.List;
import java.util.Map;

public class ThingModelCacheHelper extends AbsStandardCacheHelper<String,SHThingModel> {

    /**
     * Memo of attribute types keyed by productId joined directly to attributeField, so product
     * "p1" and field "temp" give key "p1temp". replaceAll does not touch this map.
     */
    ArrayMap<String, String> productAttribute2Type = new ArrayMap<>();
    public ThingModelCacheHelper(){
        super(false);
    }

    @Override
    protected CacheCloneable<SHThingModel> createCacheCloneable() {
        return null;
    }

    public ThingModelCacheHelper replaceAll(List<Map.Entry<String, SHThingModel>> list) {
        if (list != null && ! list.isEmpty()) {
            for (Map.Entry<String, SHThingModel> entry : list) {
                if (entry != null) {
                    internalPutData(entry.getKey(), entry.getValue(), false, null);
                }
            }
            notifyMapResult();
        }
        return this;
    }

    /**
     * Returns null when either argument is empty, when the model is not cached, or when the model
     * has no such attribute. Null results are not stored, so those lookups run again on the next
     * call.
     */
    public String getThingModelAttributeType(@Nullable String productId,@NonNull  String attributeField){
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(attributeField)){
            return null;
        }
        String key = productId.concat(attributeField);
        String type = productAttribute2Type.get(key);
        if (type != null){
            return type;
        }
        SHThingModel thingModel = getSourceDataByKey(productId);
        if (thingModel != null){
            SHThingModelAttribute attribute = thingModel.getAttributeByAttributeField(attributeField);
            if (attribute != null){
                type = attribute.getType().getType();
                productAttribute2Type.put(key,type);
            }
        }
        return type;

    }
}
