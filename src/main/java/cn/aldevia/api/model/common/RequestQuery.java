/*
 * Fluent builder for a query request body with offset, limit, a field filter, a query map, a
 * nested where map and an order map. Every with method changes this object and returns it cast to
 * T, so subclass chains keep their own type. Maps and lists are created lazily on first use and
 * stay null otherwise. withQuery and withQueryWhere turn an IQuery class token and a value into
 * the matching operator object. withQuery puts it directly under the column in query;
 * withQueryWhere puts it in where, which is stored under the "where" key of query.
 * withQueryWithoutMongo stores a plain value without an operator.
 */
package cn.aldevia.api.model.common;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * sql 查询操作
 *
 */

public class RequestQuery<T extends RequestQuery> {
    /**
     * 偏移量
     */
    public Integer offset;

    /**
     * 相应大小
     */
    public Integer limit;

    /**
     * 结果过滤
     */
    public List<String> filter;

    /**
     * Maps a column to an operator or a raw value, and also receives the where map under the key
     * "where".
     */
    public Map<String, Object> query;

    public Map<String, Object> where;

    /**
     * Maps an order name to "asc" or "desc"; a repeated name overwrites the earlier entry, and a
     * HashMap keeps no call order.
     */
    public Map<String, String> order;

    public RequestQuery() {

    }

    /**
     * Collections, where included, are shared with origin, not copied.
     */
    public RequestQuery(RequestQuery origin) {
        this.offset = origin.offset;
        this.limit = origin.limit;
        this.filter = origin.filter;
        this.query = origin.query;
        this.where = origin.where;
        this.order = origin.order;
    }

    @SuppressWarnings("unchecked")
    public T withOffset(int offset) {
        this.offset = offset;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T withZeroOffset() {
        return withOffset(0);
    }

    @SuppressWarnings("unchecked")
    public T withLimit(int limit) {
        this.limit = limit;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T withSingleLimit() {
        return withLimit(1);
    }

    @SuppressWarnings("unchecked")
    public T withDESCOrder(String orderName) {
        return withOrder(orderName, "desc");
    }

    @SuppressWarnings("unchecked")
    public T withASCOrder(String orderName) {
        return withOrder(orderName, "asc");
    }

    @SuppressWarnings("unchecked")
    public T withOrder(String orderName, String type) {
        if(order == null) {
            order = new HashMap<String, String>();
        }
        order.put(orderName, type);
        return (T) this;
    }

    /**
     * @param type    {@link IQuery#Equal},{@link IQuery#Like},
     *                {@link IQuery#Regex},{@link IQuery#GreaterAndEqual},
     *                {@link IQuery#Greater},{@link IQuery#LessAndEqual},
     *                {@link IQuery#Less},{@link IQuery#In}
     * @param column  key
     * @param subject value
     */
    @SuppressWarnings("unchecked")
    public T withQueryWhere(Class<? extends IQuery> type, String column, Object subject) {
        IQuery query = null;
        // Classes are matched by identity, so a subclass of an operator or any other class leaves
        // query null and nothing is added.
        if (IQuery.Equal.class == type) {
            query = new IQuery.Equal(subject);
        } else if (IQuery.Greater.class == type) {
            query = new IQuery.Greater(subject);
        } else if (IQuery.GreaterAndEqual.class == type) {
            query = new IQuery.GreaterAndEqual(subject);
        } else if (IQuery.In.class == type) {
            // A List is used as the In value directly. An array, including a primitive one, is
            // copied element by element through reflection with boxing. Anything else becomes a
            // one-element list. A null subject throws NullPointerException at getClass.
            if(subject instanceof List){
                query = new IQuery.In((List)subject);
            }else if(subject.getClass().isArray()){
                query = new IQuery.In();
                int length = Array.getLength(subject);
                for(int i = 0; i < length; i++){
                    ((IQuery.In)query).addValue(Array.get(subject, i));
                }
            }else {
                query = new IQuery.In(subject);
            }
        } else if (IQuery.Less.class == type) {
            query = new IQuery.Less(subject);
        } else if (IQuery.LessAndEqual.class == type) {
            query = new IQuery.LessAndEqual(subject);
        } else if (IQuery.Regex.class == type) {
            query = new IQuery.Regex(subject);
        } else if (IQuery.Like.class == type) {
            query = new IQuery.Like(subject);
        }
        if (query != null) {
            if (this.query == null) {
                this.query = new HashMap<String, Object>();
            }
            if(where == null){
                where = new HashMap<String, Object>();
            }
            // Example: withQueryWhere(In.class, "id", new int[]{1, 2}) gives where {"id": $in [1,
            // 2]} and query {"where": where}. A second call for "id" replaces that entry, and
            // putting the same where map back under "where" keeps both maps linked.
            this.where.put(column, query);
            this.query.put("where", this.where);
        }
        return (T) this;
    }

    /**
     * @param type    {@link IQuery#Equal},{@link IQuery#Like},
     *                {@link IQuery#Regex},{@link IQuery#GreaterAndEqual},
     *                {@link IQuery#Greater},{@link IQuery#LessAndEqual},
     *                {@link IQuery#Less},{@link IQuery#In}
     * @param column  key
     * @param subject value
     */
    @SuppressWarnings("unchecked")
    public T withQuery(Class<? extends IQuery> type, String column, Object subject) {
        IQuery query = null;
        if (IQuery.Equal.class == type) {
            query = new IQuery.Equal(subject);
        } else if (IQuery.Greater.class == type) {
            query = new IQuery.Greater(subject);
        } else if (IQuery.GreaterAndEqual.class == type) {
            query = new IQuery.GreaterAndEqual(subject);
        } else if (IQuery.In.class == type) {
            if(subject instanceof List){
                // Same List, array and single-value handling as withQueryWhere, including the
                // NullPointerException on a null subject.
                query = new IQuery.In((List)subject);
            }else if(subject.getClass().isArray()){
                query = new IQuery.In();
                int length = Array.getLength(subject);
                for(int i = 0; i < length; i++){
                    ((IQuery.In)query).addValue(Array.get(subject, i));
                }
            }else {
                query = new IQuery.In(subject);
            }
        } else if (IQuery.Less.class == type) {
            query = new IQuery.Less(subject);
        } else if (IQuery.LessAndEqual.class == type) {
            query = new IQuery.LessAndEqual(subject);
        } else if (IQuery.Regex.class == type) {
            query = new IQuery.Regex(subject);
        } else if (IQuery.Like.class == type) {
            query = new IQuery.Like(subject);
        }
        if (query != null) {
            if (this.query == null) {
                this.query = new HashMap<String, Object>();
            }
            // Example: withQuery(Greater.class, "age", 18) sets query["age"] to {$gt: 18},
            // overwriting any earlier entry for age.
            this.query.put(column, query);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T withQueryWithoutMongo(String column, Object subject) {
        if (this.query == null) {
            this.query = new HashMap<String, Object>();
        }
        // The value goes in without an operator wrapper and replaces any earlier entry for the
        // column.
        this.query.put(column, subject);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T withFilter(String... strings) {
        if(filter == null) {
            filter = new ArrayList<String>();
        }
        // Names are appended, so repeated calls accumulate and duplicates are kept.
        filter.addAll(Arrays.asList(strings));
        return (T) this;
    }

}
