/*
 * Maps each API floor to a node parented by its unit when it has one, otherwise by its building.
 * Nodes are returned in input order, and single-item convert returns null.
 */
package cn.aldevia.mine.api.converter;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.houseapi.HouseFloor;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import java.util.ArrayList;
import java.util.List;

public class HouseFloor2LevelContactEntityConverter extends EntityConverter<HouseFloor, BusinessContactEntity> {
    @Override
    public List<BusinessContactEntity> convertList(List<HouseFloor> entitys) {
        List<BusinessContactEntity> result = new ArrayList<>();

        for (HouseFloor entity : entitys) {
            // a floor hangs under its unit (level 3) if it has one, otherwise under its building (level 2)
            String parentId;
            int level;
            // TextUtils.isEmpty treats null and zero-length unit ids alike, so either case falls
            // back to the building id.
            if (!TextUtils.isEmpty(entity.unitId)){
                parentId = entity.unitId;
                level = 3;
            }else {
                parentId = entity.buildingId;
                level = 2;
            }
            // Uses the five-argument constructor, passing 5 and then the parent's level; e.g. a
            // floor with unitId "u1" gets parent "u1" and level 3.
            result.add(new BusinessContactEntity(entity.id, entity.name, parentId, 5, level));
        }

        return result;
    }

    @Override
    public BusinessContactEntity convert(HouseFloor entity) {
        return null;
    }

}
