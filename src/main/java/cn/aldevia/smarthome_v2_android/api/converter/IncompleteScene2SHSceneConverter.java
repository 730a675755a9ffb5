/*
 * Turns a SceneIncomplete, whose triggers, conditions and actions arrive as JSON strings, into an
 * SHScene. Each string is parsed with JSONHelper into its API model, and SceneHelper then turns
 * those models into the scene's trigger, condition and action lists.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.estate.api.models.sceneapi.SceneActionObject;
import cn.aldevia.estate.api.models.sceneapi.SceneConditionObject;
import cn.aldevia.estate.api.models.sceneapi.SceneIncomplete;
import cn.aldevia.estate.api.models.sceneapi.SceneThingTrigger;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class IncompleteScene2SHSceneConverter extends EntityConverter<SceneIncomplete, SHScene> {
    @Override
    public SHScene convert(SceneIncomplete sceneIncomplete) {

        // Triggers parse as a list, so a TypeToken carries the generic List<SceneThingTrigger>
        // type; conditions and actions parse as single objects.
        List<SceneThingTrigger> sceneThingTriggers = JSONHelper.fromJson(sceneIncomplete.triggers, new TypeToken<List<SceneThingTrigger>>() {
        }.getType());
        SceneConditionObject sceneConditionObject = JSONHelper.fromJson(sceneIncomplete.conditions, SceneConditionObject.class);
        SceneActionObject sceneActionObject = JSONHelper.fromJson(sceneIncomplete.actions, SceneActionObject.class);
        SHScene shScene = new SHScene();
        shScene.setId(sceneIncomplete.id);
        shScene.setName(sceneIncomplete.name);
        shScene.setType(sceneIncomplete.type);
        // The boolean enable flag maps to status 1 when enabled and 0 otherwise.
        shScene.setStatus(sceneIncomplete.enable ? 1 : 0);
        shScene.setActions(SceneHelper.covertToAction(sceneActionObject));
        shScene.setTriggers(SceneHelper.covertToTrigger(sceneThingTriggers));
        shScene.setConditions(SceneHelper.covertToCondition(sceneConditionObject));
        shScene.setCreateTime(sceneIncomplete.createTime);
        // The incomplete scene's own id is kept both as the scene id and as incompleteSceneId,
        // while sceneId links to the associated scene.
        shScene.setIncompleteSceneId(sceneIncomplete.id);
        shScene.setAssociateSceneId(sceneIncomplete.sceneId);
        shScene.setFrom(sceneIncomplete.from);
        return shScene;
    }
}
