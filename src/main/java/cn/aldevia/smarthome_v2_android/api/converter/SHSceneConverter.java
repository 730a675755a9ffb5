/*
 * Translates a scene between the API model and the app model in both directions. Plain fields are
 * copied one to one. Gateways, triggers, conditions and actions go through SceneHelper, and the
 * push-config map goes through its own map converter, so a change to any of those shapes belongs
 * in those helpers rather than here.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.sceneapi.Scene;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

public class SHSceneConverter extends EntityConverter<Scene, SHScene> {

    @Override
    public SHScene convert(Scene dataSource) {
        SHScene shScene = new SHScene();
        shScene.setId(dataSource.id);
        shScene.setStatus(dataSource.status);
        shScene.setIconRes(dataSource.icon);
        shScene.setName(dataSource.name);
        shScene.setType(dataSource.type);
        shScene.setCreateTime(dataSource.createTime);
        shScene.setDescription(dataSource.description);
        shScene.setExecMode(dataSource.execMode);
        shScene.setDisplayOption(dataSource.displayOption);
        // The gateway helper takes the whole source scene rather than a single field, unlike the
        // three helper calls after it.
        shScene.setEdgeGateways(SceneHelper.convertToEdgeGateway(dataSource));
        shScene.setTriggers(SceneHelper.covertToTrigger(dataSource.triggers));
        shScene.setConditions(SceneHelper.covertToCondition(dataSource.conditions));
        shScene.setActions(SceneHelper.covertToAction(dataSource.actions));

        // A missing push config stays null here rather than becoming an empty map.
        shScene.setPushConfig(dataSource.pushConfig == null ? null :
                EntityConverter.getConverter(SHPushConfigMapConverter.class)
                        .convert(dataSource.pushConfig));
        return shScene;
    }

    @Override
    public Scene reconvert(SHScene dataSource) {
        Scene scene = new Scene();
        scene.id = dataSource.getId();
        scene.status = dataSource.getStatus();
        scene.icon = dataSource.getIconRes();
        scene.name = dataSource.getName();
        scene.type = dataSource.getType();
        scene.createTime = dataSource.getCreateTime();
        scene.description = dataSource.getDescription();
        scene.execMode = dataSource.getExecMode();
        scene.displayOption = dataSource.getDisplayOption();
        scene.edgeGateways = SceneHelper.toEdgeGateway(dataSource.getEdgeGateways());
        scene.triggers = SceneHelper.toTriggers(dataSource.getTriggers());
        scene.conditions = SceneHelper.toConditions(dataSource.getConditions());
        scene.actions = SceneHelper.toActions(dataSource.getActions());

        // Both a null map and an empty map become null. A non-empty map whose entries all lack an
        // app id still gives a non-null result: one entry with a null app id reconverts to {}, not
        // null.
        scene.pushConfig = dataSource.getPushConfig() != null && !dataSource.getPushConfig().isEmpty() ?
                EntityConverter.getConverter(SHPushConfigMapConverter.class)
                        .reconvert(dataSource.getPushConfig()) : null;
        return scene;
    }
}
