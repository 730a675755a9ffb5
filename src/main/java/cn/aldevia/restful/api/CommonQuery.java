/*
 * Defines the body of a generic paged list query and its reply. A Request carries field ordering,
 * a field projection, paging and per-field conditions. Each condition is a small object whose
 * single public field is named after an operator such as $eq or $in, so the field name itself
 * becomes the operator key.
 */
package cn.aldevia.restful.api;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CommonQuery {

    public static class Request {
        public Map<String, Order> order; // 结果排序，key为字段名称，value 为 desc、asc
        public List<String> filter; // 查询字段
        public int limit; // 查询结果数量
        public int offset; // 查询偏移
        public Map<String, Query> query; // 查询条件，key为字段名称，value 为 $eq、$regex 等
    }

    public static class Response<T> {
        public List<T> list; // 查询结果
        public int count;
    }

    /**
     * Marker type with no members; it only lets the query map hold any of the operator classes
     * below.
     */
    public interface Query {

    }

    public static class Equal<T> implements Query {

        public T $eq;

        public Equal(T v) {
            $eq = v;
        }

    }

    public static class Regex<T> implements Query {

        public T $regex;

        public Regex(T v) {
            $regex = v;
        }

    }

    public static class GreaterAndEqual<T> implements Query {

        public T $gte;

        public GreaterAndEqual(T v) {
            $gte = v;
        }

    }

    public static class Greater<T> implements Query {

        public T $gt;

        public Greater(T v) {
            $gt = v;
        }

    }

    public static class LessAndEqual<T> implements Query {

        public T $lte;

        public LessAndEqual(T v) {
            $lte = v;
        }

    }

    public static class Less<T> implements Query {

        public T $lt;

        public Less(T v) {
            $lt = v;
        }

    }

    public static class In<T> implements Query {

        public List<T> $in;

        public In(List<T> v) {
            $in = v;
        }

        /**
         * Wraps the arguments with Arrays.asList, so new In<>(1, 2) yields a fixed-size list of
         * two values backed by the argument array.
         */
        @SafeVarargs
        public In(T... v) {
            this(Arrays.asList(v));
        }

    }

    public enum Order {

        /**
         * Each constant keeps its lowercase text for getValue, e.g. DESCEND gives "desc".
         */
        ASCEND("asc"), DESCEND("desc");

        private String value;

        Order(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

}
