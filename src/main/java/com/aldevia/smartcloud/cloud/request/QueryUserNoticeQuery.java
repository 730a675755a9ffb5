/*
 * Extends RequestQuery with only a public, mutable sort map that stays null until assigned.
 */
package com.aldevia.smartcloud.cloud.request;

import cn.aldevia.api.model.common.RequestQuery;

import java.util.Map;

public class QueryUserNoticeQuery extends RequestQuery<QueryUserNoticeQuery> {

    /**
     * 排序字段
     */
    public Map<String, Object> sort;
}
