/*
 * Turns a query condition into a Gson JSON object holding a single operator key: $in, $gt, $gte,
 * $lt, $lte, $regex or $eq. The nested XGQueryAdapter overrides the inherited QueryAdapter's
 * serialize, checks the condition's runtime subtype in a fixed instanceof chain and reads that
 * subtype's operand field. A Date operand is written as an object {"@date": text} built with
 * String.valueOf. Every other operand goes through the serialization context, so adapters
 * registered on the same Gson instance still apply to it.
 */
package cn.aldevia.home.sdk.restful.adapter;

import cn.aldevia.restful.api.CommonQuery;
import cn.aldevia.restful.json.CommonQueryJsonAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;
import java.util.Date;

public class XGCommonQueryJsonAdapter extends CommonQueryJsonAdapter {

    public static class XGQueryAdapter extends QueryAdapter {

        @Override
        public JsonElement serialize(CommonQuery.Query query, Type typeOfSrc, JsonSerializationContext context) {
            // The object is created before the null check, so a null query, an unrecognised
            // subtype, or a null or empty operand all yield {} rather than null.
            JsonObject queryObject = new JsonObject();
            if (query == null) {
                return queryObject;
            }
            if (query instanceof CommonQuery.In) {
                CommonQuery.In in = (CommonQuery.In) query;
                // A null or empty list adds no key, so the result stays {}.
                if (in.$in != null && in.$in.size() != 0) {
                    // Only the first element decides the format. If it is a Date, every element,
                    // whatever its type, is wrapped as {"@date": String.valueOf(obj)}. If it is
                    // not a Date, the whole list goes to the context even when later elements are
                    // Dates.
                    if (in.$in.get(0) instanceof Date) {
                        JsonArray inArray = new JsonArray();
                        for (Object obj: in.$in) {
                            JsonObject dateObj = new JsonObject();
                            // String.valueOf on a Date gives Date.toString(), which formats in the
                            // JVM default time zone, so the text depends on the host's zone
                            // setting.
                            dateObj.addProperty("@date", String.valueOf(obj));
                            inArray.add(dateObj);
                        }
                        queryObject.add("$in", inArray);
                    } else {
                        queryObject.add("$in", context.serialize(in.$in));
                    }
                }
            } else if (query instanceof CommonQuery.Greater) {
                CommonQuery.Greater greater = (CommonQuery.Greater) query;
                // A null bound leaves the key out entirely and the result is {}; the $gte, $lt,
                // $lte and $regex branches below follow the same rule.
                if (greater.$gt != null) {
                    if (greater.$gt instanceof Date){
                        JsonObject dateObj = new JsonObject();
                        dateObj.addProperty("@date", String.valueOf(greater.$gt));
                        queryObject.add("$gt", dateObj);
                    }else {
                        // Non-Date bounds such as numbers or strings go through the context, so
                        // they take Gson's normal form or any adapter registered for their class.
                        queryObject.add("$gt", context.serialize(greater.$gt));
                    }

                }
            } else if (query instanceof CommonQuery.GreaterAndEqual) {
                CommonQuery.GreaterAndEqual greaterAndEqual = (CommonQuery.GreaterAndEqual) query;
                if (greaterAndEqual.$gte != null) {
                    if (greaterAndEqual.$gte instanceof Date){
                        JsonObject dateObj = new JsonObject();
                        dateObj.addProperty("@date", String.valueOf(greaterAndEqual.$gte));
                        queryObject.add("$gte", dateObj);
                    }else {
                        queryObject.add("$gte", context.serialize(greaterAndEqual.$gte));
                    }

                }
            } else if (query instanceof CommonQuery.Less) {
                CommonQuery.Less less = (CommonQuery.Less) query;
                if (less.$lt != null) {
                    if (less.$lt instanceof Date){
                        JsonObject dateObj = new JsonObject();
                        dateObj.addProperty("@date", String.valueOf(less.$lt));
                        queryObject.add("$lt", dateObj);
                    }else {
                        queryObject.add("$lt", context.serialize(less.$lt));
                    }
                }
            } else if (query instanceof CommonQuery.LessAndEqual) {
                CommonQuery.LessAndEqual lessAndEqual = (CommonQuery.LessAndEqual) query;
                if (lessAndEqual.$lte != null) {
                    if (lessAndEqual.$lte instanceof Date){
                        JsonObject dateObj = new JsonObject();
                        dateObj.addProperty("@date", String.valueOf(lessAndEqual.$lte));
                        queryObject.add("$lte", dateObj);
                    }else {
                        queryObject.add("$lte", context.serialize(lessAndEqual.$lte));
                    }
                }
            } else if (query instanceof CommonQuery.Regex) {
                CommonQuery.Regex regex = (CommonQuery.Regex) query;
                if (regex.$regex != null) {
                    // The Date test here works exactly as in the range branches, so a Date pattern
                    // is wrapped as {"@date": ...}.
                    if (regex.$regex instanceof Date) {
                        JsonObject dateObj = new JsonObject();
                        dateObj.addProperty("@date", String.valueOf(regex.$regex));
                        queryObject.add("$regex", dateObj);
                    }else {
                        queryObject.add("$regex", context.serialize(regex.$regex));
                    }

                }
            } else if (query instanceof CommonQuery.Equal) {
                CommonQuery.Equal equal = (CommonQuery.Equal) query;
                // Unlike the other operators, Equal does not drop a null operand; the else branch
                // below still writes the key.
                if (equal.$eq != null) {
                    if (equal.$eq instanceof Date) {
                        JsonObject dateObj = new JsonObject();
                        dateObj.addProperty("@date", String.valueOf(equal.$eq));
                        queryObject.add("$eq", dateObj);
                    } else {
                        queryObject.add("$eq", context.serialize(equal.$eq));
                    }

                } else {
                    // The cast selects the JsonElement overload of add, and Gson stores the null
                    // as JsonNull, so the tree holds "$eq": null instead of omitting the key.
                    queryObject.add("$eq", (JsonElement)null);
                }

            }
            return queryObject;
        }
    }
}
