/*
 * Paging request fields: limit starts at 10 and offset at 0, while filter, order and query stay
 * null until assigned.
 */
package cn.aldevia.home.sdk.model;

import cn.aldevia.restful.api.CommonQuery;

import java.util.List;
import java.util.Map;

/**
 * 描述 分页请求对象
 */

public class PageParam {
    public int limit = 10;
    public int offset;
    public List<String> filter;
    public Map<String, CommonQuery.Order> order;
    public Map<String, CommonQuery.Query> query;
}
