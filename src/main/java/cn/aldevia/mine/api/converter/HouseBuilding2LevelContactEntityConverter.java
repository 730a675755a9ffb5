/*
 * Maps each API building one-to-one to a level-2 node whose parent is the building's area id,
 * keeping input order. No nesting is built here, and single-item convert returns null.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.houseapi.HouseBuilding;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import java.util.ArrayList;
import java.util.List;

public class HouseBuilding2LevelContactEntityConverter extends EntityConverter<HouseBuilding, BusinessContactEntity> {
    @Override
    public List<BusinessContactEntity> convertList(List<HouseBuilding> entitys) {
        List<BusinessContactEntity> result = new ArrayList<>();

        // level 2: building
        for (HouseBuilding entity : entitys) {
            // The area id as parent matches the ids of the level-1 area nodes, which are the area
            // ids.
            result.add(new BusinessContactEntity(entity.id, entity.name, entity.areaId, 2));
        }

        return result;
    }

    @Override
    public BusinessContactEntity convert(HouseBuilding entity) {
        return null;
    }

}
