/*
 * Holds a map of CommonQuery.Query filters, keyed by string, for counting home event messages.
 */
package cn.aldevia.home.sdk.module.home.model.param;

import cn.aldevia.restful.api.CommonQuery;

import java.util.Map;

public class HomeEventMessageCountParam {
    public Map<String, CommonQuery.Query> query;
}
