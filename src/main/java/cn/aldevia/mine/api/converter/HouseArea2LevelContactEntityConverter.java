/*
 * Builds a forest of level-1 area nodes from a flat list of API areas in two passes. The first
 * pass creates a node for every area, indexed by id. The second attaches each node under its
 * parent's node, or returns it as a root when it has no parent id. Each parent's children are kept
 * sorted by name, and single-item convert is not supported.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.models.houseapi.HouseArea;
import cn.aldevia.mine.house.model.BusinessContactEntity;

import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseArea2LevelContactEntityConverter extends EntityConverter<HouseArea, BusinessContactEntity> {
    @Override
    public List<BusinessContactEntity> convertList(List<HouseArea> entitys) {
        List<BusinessContactEntity> result = new ArrayList<>();
        // Indexing by id lets the second pass find any parent whatever the list order; a duplicate
        // id keeps only the last node.
        Map<String, BusinessContactEntity> resultIndexMap = new HashMap<>();

        // level 1: area
        for (HouseArea entity : entitys) {
            resultIndexMap.put(entity.id, new BusinessContactEntity(entity.id, entity.name, entity.parentId, 1));
        }

        for (HouseArea entity : entitys) {
            // Only areas with a null parent id become roots; an area whose parent id is not in the
            // list is dropped from the result entirely.
            if (entity.parentId == null) {
                result.add(resultIndexMap.get(entity.id));
                continue;
            }
            if (resultIndexMap.containsKey(entity.parentId)) {
                BusinessContactEntity parent = resultIndexMap.get(entity.parentId);
                BusinessContactEntity child = resultIndexMap.get(entity.id);
                if (parent != null && child != null) {
                    parent.subDepartment.add(child);
                    // Re-sorting after each add keeps the children ordered by name, e.g. adding B
                    // then A yields [A, B].
                    Collections.sort(parent.subDepartment, new Comparator<BaseContactEntity>() {
                        @Override
                        public int compare(BaseContactEntity o1, BaseContactEntity o2) {
                            return CommonUtil.compareString(o1.getName(), o2.getName());
                        }
                    });
                }
            }
        }
        return result;
    }

    @Override
    public BusinessContactEntity convert(HouseArea entity) {
        // Returns null; only convertList produces nodes.
        return null;
    }

}
