/*
 * Turns one API house into a level-4 tree node parented by its unit id, carrying the home id and,
 * when present, the install status.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.houseapi.House;
import cn.aldevia.mine.house.model.BusinessContactEntity;

public class House2LevelContactEntityConverter extends EntityConverter<House, BusinessContactEntity> {
    @Override
    public BusinessContactEntity convert(House entity) {
        // level 4: house
        BusinessContactEntity businessContactEntity = new BusinessContactEntity(entity.id, entity.name, entity.unitId, 4);
        businessContactEntity.setHomeId(entity.homeId);

        // Status is copied only when non-null; otherwise the entity keeps the install status its
        // constructor left.
        if (entity.status != null) {
            businessContactEntity.setInstallStatus(entity.status);
        }
        return businessContactEntity;
    }

}
