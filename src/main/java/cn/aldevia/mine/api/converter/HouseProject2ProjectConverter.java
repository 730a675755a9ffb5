/*
 * Builds a Project from an API project's id and name only. The reverse conversion is not supported
 * and yields null.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.houseapi.HouseProject;
import cn.aldevia.mine.house.model.Project;

public class HouseProject2ProjectConverter extends EntityConverter<HouseProject, Project> {
    @Override
    public Project convert(HouseProject entity) {
        return new Project(entity.id, entity.name);
    }

    @Override
    public HouseProject reconvert(Project entity) {
        return null;
    }

}
