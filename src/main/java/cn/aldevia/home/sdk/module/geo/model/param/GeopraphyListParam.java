/*
 * Request carrying the single keyword for a geography search.
 */
package cn.aldevia.home.sdk.module.geo.model.param;

public class GeopraphyListParam {
    public String param; // 关键字（搜索）
}
