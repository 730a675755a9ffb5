/*
 * Request body that is itself a map from control name to Property, filled by chained calls.
 */
package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.common.Property;

import java.util.HashMap;

/**
 * 设置家庭属性
 */
public class RequestHomeSetProperty extends HashMap<String, Property> {

    /**
     * 设置家庭属性
     *
     * @param ctrlName 控制名称
     * @param property 属性值
     */
    public RequestHomeSetProperty setProperty(String ctrlName, Property property) {
        // Putting the same control name twice replaces the earlier Property, as HashMap.put does.
        this.put(ctrlName, property);
        // Returning this allows chaining, so setProperty(a, p1).setProperty(b, p2) leaves two
        // entries.
        return this;
    }
}
