/*
 * Groups a scene's conditions with a ConditionType value, both serialized under their plain field
 * names.
 */
package cn.aldevia.home.sdk.module.scene.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.io.Serializable;
import java.util.List;

public class XGConditions implements Serializable {
    public List<XGCondition> list;
    public XGRestfulEnum.ConditionType type;
}
