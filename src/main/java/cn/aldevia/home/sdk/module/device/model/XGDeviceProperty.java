/*
 * Property holder whose id, value type and raw value are fixed at construction; name, description
 * and extra are set later and have no getters.
 */
package cn.aldevia.home.sdk.module.device.model;

import cn.aldevia.sdk.core.model.DataPointValueType;

/**
 * 设备属性；id 为 "数据点id_索引"，extra 保存原始数据点
 */
public class XGDeviceProperty {
    private final String id;
    private final DataPointValueType type;
    /**
     * Untyped; a reader interprets it using the DataPointValueType from getType.
     */
    private final Object value;
    private String name;
    private String description;
    private Object extra;

    /**
     * The constructor neither builds nor checks the id format; it stores the id as given.
     */
    public XGDeviceProperty(String id, DataPointValueType type, Object value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public DataPointValueType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
