/*
 * Converts scene extra conditions in both directions, carrying the same three values (field,
 * compareValue and compareType) between the API's SceneExtraCondition and the app's
 * SHConditionField.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.sceneapi.SceneExtraCondition;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHConditionField;

public class SHConditionFieldConverter extends EntityConverter<SceneExtraCondition, SHConditionField>{

    @Override
    public SHConditionField convert(SceneExtraCondition source) {
        // The constructor takes field, compare value and compare type in that order, matching the
        // three fields that reconvert writes below.
        return new SHConditionField(source.field, source.compareValue, source.compareType);
    }

    @Override
    public SceneExtraCondition reconvert(SHConditionField target) {
        SceneExtraCondition sceneExtraCondition = new SceneExtraCondition();
        sceneExtraCondition.field = target.getField();
        sceneExtraCondition.compareValue = target.getCompareValue();
        sceneExtraCondition.compareType = target.getCompareType();
        return sceneExtraCondition;
    }
}
