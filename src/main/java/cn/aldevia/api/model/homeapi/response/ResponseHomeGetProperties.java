/*
 * Response that is itself a map from control name to Property, read through a keyed lookup.
 */
package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.common.Property;

import java.util.HashMap;

/**
 * 获取家庭属性
 */

public class ResponseHomeGetProperties extends HashMap<String, Property> {

    /**
     * 获取家庭属性
     *
     * @param ctrlName 控制名称
     * @return 属性
     */
    public Property getProperty(String ctrlName) {
        // Returns null when nothing is stored under ctrlName, following HashMap.get.
        return this.get(ctrlName);
    }
}
