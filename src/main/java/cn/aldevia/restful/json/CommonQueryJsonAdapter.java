/*
 * Converts CommonQuery query conditions and sort orders to and from Gson JSON trees. QueryAdapter
 * turns each condition into a one-key object that names its operator. It passes the operand
 * through the serialization context, so any adapter registered for the value's type still applies.
 * OrderAdapter maps Order constants to and from their string value. Both adapters keep no state
 * and are registered on a Gson builder for their types.
 */
package cn.aldevia.restful.json;

import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * CommonQuery 的查询条件与排序方式的 Gson 转换
 */
public class CommonQueryJsonAdapter {

    /**
     * 把一个查询条件写成 {"$op": value}；空条件写成 {}
     */
    public static class QueryAdapter implements JsonSerializer<CommonQuery.Query> {

        /**
         * Exactly one branch runs, chosen by the runtime subclass. A subclass not listed here
         * gives an empty object {}, and so does an operator whose operand is null or an empty $in
         * list; such a condition carries no operator.
         */
        @Override
        public JsonElement serialize(CommonQuery.Query query, Type typeOfSrc, JsonSerializationContext context) {
            // A new object is built on every call and comes back empty for a null query.
            JsonObject queryObject = new JsonObject();
            if (query == null) {
                return queryObject;
            }
            if (query instanceof CommonQuery.In) {
                CommonQuery.In in = (CommonQuery.In) query;
                if (in.$in != null && in.$in.size() != 0) {
                    queryObject.add("$in", context.serialize(in.$in));
                }
            } else if (query instanceof CommonQuery.Greater) {
                CommonQuery.Greater greater = (CommonQuery.Greater) query;
                if (greater.$gt != null) {
                    queryObject.add("$gt", context.serialize(greater.$gt));
                }
            } else if (query instanceof CommonQuery.GreaterAndEqual) {
                CommonQuery.GreaterAndEqual greaterAndEqual = (CommonQuery.GreaterAndEqual) query;
                if (greaterAndEqual.$gte != null) {
                    queryObject.add("$gte", context.serialize(greaterAndEqual.$gte));
                }
            } else if (query instanceof CommonQuery.Less) {
                CommonQuery.Less less = (CommonQuery.Less) query;
                if (less.$lt != null) {
                    queryObject.add("$lt", context.serialize(less.$lt));
                }
            } else if (query instanceof CommonQuery.LessAndEqual) {
                CommonQuery.LessAndEqual lessAndEqual = (CommonQuery.LessAndEqual) query;
                if (lessAndEqual.$lte != null) {
                    queryObject.add("$lte", context.serialize(lessAndEqual.$lte));
                }
            } else if (query instanceof CommonQuery.Regex) {
                CommonQuery.Regex regex = (CommonQuery.Regex) query;
                if (regex.$regex != null) {
                    queryObject.add("$regex", context.serialize(regex.$regex));
                }
            } else if (query instanceof CommonQuery.Equal) {
                // $eq: null 用于匹配空字段，所以 null 也写出
                CommonQuery.Equal equal = (CommonQuery.Equal) query;
                // JsonObject.add stores a null value as JsonNull, which is how the key is kept
                // here instead of being left out.
                queryObject.add("$eq", equal.$eq == null ? null : context.serialize(equal.$eq));
            }
            return queryObject;
        }
    }

    /**
     * 排序方式写成 "asc" / "desc"
     */
    public static class OrderAdapter implements JsonSerializer<CommonQuery.Order>, JsonDeserializer<CommonQuery.Order> {

        @Override
        public JsonElement serialize(CommonQuery.Order src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the constant's getValue() string, which is the same form that deserialize
            // matches against.
            return new JsonPrimitive(src.getValue());
        }

        @Override
        public CommonQuery.Order deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Matching ignores case, so "DESC" and "desc" give the same constant. A string that
            // matches no constant returns null instead of throwing, which leaves the target field
            // null.
            String value = json.getAsString();
            for (CommonQuery.Order order : CommonQuery.Order.values()) {
                if (order.getValue().equalsIgnoreCase(value)) {
                    return order;
                }
            }
            return null;
        }
    }
}
