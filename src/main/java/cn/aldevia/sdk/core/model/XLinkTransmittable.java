package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.json.JSONObject;

import java.io.Serializable;

/**
 * 表示可以转化为报文JSON数据的可传输的实体类
 */
@SuppressWarnings("unused")
public interface XLinkTransmittable<T> extends Serializable, Cloneable {

    /**
     * 克隆实体到一个新的实例
     *
     * @return 克隆的新实例
     */
    T clone();

    /**
     * 将实体转化为JSON对象
     *
     * @return JSON对象
     */
    JSONObject toJsonObj();

    /**
     * 将实体转换为JSON字符串
     *
     * @return JSON字符串
     */
    String toJson();

    /**
     * 从JSON字符串来更新实体
     *
     * @param json JSON字符串
     * @return 是否更新成功
     */
    boolean updateFromJson(String json);

    /**
     * 更新实体内容
     *
     * @param source          数据来源
     * @param isCloneSubField 是否克隆子字段
     * @return 是否更新成功
     */
    boolean update(T source, boolean isCloneSubField);
}
