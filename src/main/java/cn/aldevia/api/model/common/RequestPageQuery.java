/*
 * Page-based form of RequestQuery that adds a page number clamped to at least 1, a page size, and
 * an ordered sort list. Its withOrder override appends single-entry maps to sort instead of
 * writing the inherited order map. Because of that, the inherited withASCOrder and withDESCOrder
 * also land in sort. The offset and limit setters remain available but are deprecated.
 */
package cn.aldevia.api.model.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带分页的 request 操作符
 *
 *
 * @param <V> RequestPageQuery 子类
 */

public class RequestPageQuery<V extends RequestPageQuery> extends RequestQuery<RequestPageQuery> {
    /**
     * 页数
     */
    private int page = 1;

    /**
     * 页大小
     */
    private int size;

    private List<Map<String, String>> sort;

    public RequestPageQuery() {
        super();
    }

    /**
     * The sort list is shared with origin, so later withOrder calls on either object show up in
     * both.
     */
    public RequestPageQuery(RequestPageQuery origin) {
        super(origin);
        this.page = origin.page;
        this.size = origin.size;
        this.sort = origin.sort;
    }

    @SuppressWarnings("unchecked")
    public V withPage(int page) {
        // Example: withPage(0) and withPage(-3) both store 1.
        this.page = page < 1 ? 1 : page;
        return (V) this;
    }

    @SuppressWarnings("unchecked")
    public V withFirstPage() {
        return withPage(1);
    }

    @SuppressWarnings("unchecked")
    public V withSize(int size) {
        // No check is made on size; it stays 0 until set.
        this.size = size;
        return (V) this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V withOrder(String sortName, String sortType) {
        if (this.sort == null) {
            this.sort = new ArrayList<>();
        }
        // One map per call keeps the call order and allows a name to repeat, where the inherited
        // map would overwrite it.
        Map<String, String> map = new HashMap<>();
        map.put(sortName, sortType);
        this.sort.add(map);
        return (V) this;
    }

    @Deprecated
    @Override
    public RequestPageQuery withOffset(int offset) {
        return super.withOffset(offset);
    }

    @Deprecated
    @Override
    public RequestPageQuery withZeroOffset() {
        return super.withZeroOffset();
    }

    @Deprecated
    @Override
    public RequestPageQuery withLimit(int limit) {
        return super.withLimit(limit);
    }

    @Deprecated
    @Override
    public RequestPageQuery withSingleLimit() {
        return super.withSingleLimit();
    }


}
