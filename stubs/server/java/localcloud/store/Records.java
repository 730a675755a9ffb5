// Stand-in for the app's cloud (a server that commands devices): filters, orders and pages records by a query body ({offset, limit, query, order}), array fields matching any element.
package localcloud.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Records {

    private Records() {
    }

    /** One page of the matching records and the number of all matching ones. */
    public static class Page {
        public final JsonArray list = new JsonArray();
        public int total;
        public int limit;

        /** {"list","count"}. */
        public JsonObject listCount() {
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("count", total);
            return o;
        }

        /** {"total_page","total_count","list"}. */
        public JsonObject paged() {
            JsonObject o = new JsonObject();
            o.addProperty("total_page", limit <= 0 ? (total > 0 ? 1 : 0) : (total + limit - 1) / limit);
            o.addProperty("total_count", total);
            o.add("list", list);
            return o;
        }
    }

    public static Page page(JsonObject body, List<JsonObject> items) {
        JsonObject query = object(body, "query");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : items) {
            if (matches(item, query)) {
                matching.add(item);
            }
        }
        for (Map.Entry<String, JsonElement> e : object(body, "order").entrySet()) {
            Comparator<JsonObject> c = (a, b) -> compare(a.get(e.getKey()), b.get(e.getKey()));
            boolean desc = "desc".equalsIgnoreCase(e.getValue().getAsString());
            if (desc) {
                Collections.reverse(matching);
            }
            matching.sort(desc ? c.reversed() : c);
        }
        Page p = new Page();
        int offset = number(body, "offset", 0);
        p.limit = number(body, "limit", matching.size());
        for (int i = Math.max(offset, 0); i < matching.size() && p.list.size() < p.limit; i++) {
            p.list.add(matching.get(i).deepCopy());
        }
        p.total = matching.size();
        return p;
    }

    /** Conditions of the query (and of its "where"); an operator object without values asks for a missing value. */
    public static boolean matches(JsonObject item, JsonObject query) {
        for (Map.Entry<String, JsonElement> e : query.entrySet()) {
            JsonElement cond = e.getValue();
            if (e.getKey().equals("where") && cond.isJsonObject()) {
                if (!matches(item, cond.getAsJsonObject())) {
                    return false;
                }
                continue;
            }
            JsonElement actual = item.get(e.getKey());
            if (!cond.isJsonObject()) {
                if (!test(actual, "$eq", cond)) {
                    return false;
                }
                continue;
            }
            if (cond.getAsJsonObject().size() == 0 && !test(actual, "$eq", JsonNull.INSTANCE)) {
                return false;
            }
            for (Map.Entry<String, JsonElement> op : cond.getAsJsonObject().entrySet()) {
                if (!test(actual, op.getKey(), op.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean test(JsonElement actual, String op, JsonElement v) {
        if (actual != null && actual.isJsonArray() && !op.equals("$eq")) {
            for (JsonElement a : actual.getAsJsonArray()) {
                if (test(a, op, v)) {
                    return true;
                }
            }
            return false;
        }
        boolean missing = actual == null || actual.isJsonNull();
        switch (op) {
            case "$eq":
                if (actual != null && actual.isJsonArray() && v.isJsonPrimitive()) {
                    return actual.getAsJsonArray().contains(v) || test(actual, "$in", wrap(v));
                }
                return compare(actual, v) == 0;
            case "$gt": return !missing && compare(actual, v) > 0;
            case "$gte": return !missing && compare(actual, v) >= 0;
            case "$lt": return !missing && compare(actual, v) < 0;
            case "$lte": return !missing && compare(actual, v) <= 0;
            case "$in":
                for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : wrap(v)) {
                    if (compare(actual, x) == 0) {
                        return true;
                    }
                }
                return false;
            case "$like":
            case "$regex":
                return !missing && actual.getAsString().contains(v.getAsString().replace("%", ""));
            default:
                return true;
        }
    }

    private static JsonArray wrap(JsonElement v) {
        JsonArray a = new JsonArray();
        a.add(v);
        return a;
    }

    /** Numbers by value, booleans and text as text; a missing value sorts first. */
    static int compare(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) {
            return an && bn ? 0 : an ? -1 : 1;
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            try {
                return Double.compare(Double.parseDouble(a.getAsString()), Double.parseDouble(b.getAsString()));
            } catch (NumberFormatException ignored) {
                return a.getAsString().compareTo(b.getAsString());
            }
        }
        return a.toString().compareTo(b.toString());
    }

    public static JsonObject object(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static JsonArray array(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static int number(JsonObject o, String name, int def) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? (int) e.getAsDouble() : def;
    }

    public static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The records whose field equals the value. */
    public static List<JsonObject> where(List<JsonObject> items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (value != null && value.equals(text(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    public static JsonObject find(List<JsonObject> items, String field, String value) {
        List<JsonObject> found = where(items, field, value);
        return found.isEmpty() ? null : found.get(0);
    }
}
