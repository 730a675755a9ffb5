/*
 * Converts maps of scene push settings between the API model and the app model, keeping the same
 * keys. Each value's app id and content go into a new object, and each direction returns a fresh
 * HashMap, leaving the input map as it was.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.sceneapi.ScenePushConfig;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHPushConfig;

import java.util.HashMap;
import java.util.Map;

public class SHPushConfigMapConverter extends EntityConverter<Map<String, ScenePushConfig>, Map<String, SHPushConfig>> {

    /**
     * The input map and each of its values must be non-null. Entries with a null app id are still
     * carried over in this direction.
     */
    @Override
    public Map<String, SHPushConfig> convert(Map<String, ScenePushConfig> dataSource) {
        Map<String, SHPushConfig> shPushConfigMap = new HashMap<>();
        for (Map.Entry<String, ScenePushConfig> entry : dataSource.entrySet()) {
            SHPushConfig shPushConfig = new SHPushConfig(entry.getValue().appId, entry.getValue().content);
            shPushConfigMap.put(entry.getKey(), shPushConfig);
        }
        return shPushConfigMap;
    }

    /**
     * Example: {"a": (null, "x"), "b": ("id", "y")} comes back as just {"b": ...}, so convert
     * followed by reconvert can shrink the map.
     */
    @Override
    public Map<String, ScenePushConfig> reconvert(Map<String, SHPushConfig> dataSource) {
        Map<String, ScenePushConfig> scenePushConfigMap = new HashMap<>();
        for (Map.Entry<String, SHPushConfig> entry : dataSource.entrySet()) {
            // entries without an app id are not sent back
            if (entry.getValue().getAppId() == null) continue;
            ScenePushConfig scenePushConfig = new ScenePushConfig();
            scenePushConfig.appId = entry.getValue().getAppId();
            scenePushConfig.content = entry.getValue().getContent();
            scenePushConfigMap.put(entry.getKey(), scenePushConfig);
        }
        return scenePushConfigMap;
    }
}
