/*
 * Maps each API unit one-to-one to a level-3 node parented by its building id, keeping input order
 * and building no nesting. Single-item convert returns null.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.houseapi.HouseUnit;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import java.util.ArrayList;
import java.util.List;

public class HouseUnit2LevelContactEntityConverter extends EntityConverter<HouseUnit, BusinessContactEntity> {
    @Override
    public List<BusinessContactEntity> convertList(List<HouseUnit> entitys) {
        List<BusinessContactEntity> result = new ArrayList<>();

        // level 3: unit
        for (HouseUnit entity : entitys) {
            // The building id as parent lets these nodes sit under the level-2 building nodes,
            // whose ids are building ids.
            result.add(new BusinessContactEntity(entity.id, entity.name, entity.buildingId, 3));
        }

        return result;
    }

    @Override
    public BusinessContactEntity convert(HouseUnit entity) {
        return null;
    }

}
