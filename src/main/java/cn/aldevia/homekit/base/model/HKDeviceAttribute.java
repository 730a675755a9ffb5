/*
 * Read-only view of one device attribute (name, type tag, value and id), with the type tags
 * declared alongside.
 */
package cn.aldevia.homekit.base.model;

public interface HKDeviceAttribute {
    /**
     * 获取属性名称
     * @return
     */
    String getName();

    /**
     * 获取属性类型
     * @return
     */
    String getType();

    /**
     * 获取属性值
     * @return
     */
    Object getValue();

    /**
     * 获取属性id
     * @return
     */
    String getId();

    /**
     * Possible results of getType, naming the kind of value that getValue returns as an Object.
     */
    String TYPE_BOOL = "TYPE_BOOL";
    String TYPE_INT_16 = "TYPE_INT_16";
    String TYPE_STRING = "TYPE_STRING";
    String TYPE_UINT_16 = "TYPE_UINT_16";
    String TYPE_UINT_32 = "TYPE_UINT_32";
    String TYPE_ARRAY_BYTE = "TYPE_ARRAY_BYTE";
    String TYPE_FLOAT = "TYPE_FLOAT";
    String TYPE_BYTE = "TYPE_BYTE";
    String TYPE_INT_32 = "TYPE_INT_32";

}
