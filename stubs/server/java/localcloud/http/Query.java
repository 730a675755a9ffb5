// Stand-in for the app's cloud (a server that commands devices): filters, orders and pages a list by a RequestQuery body (offset, limit, query, order).
package localcloud.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Query {

    private Query() {
    }

    /** {"list":[...],"count":n}: the matching items of the page, count of all matching ones. */
    public static JsonObject page(JsonObject body, List<JsonObject> items) {
        List<JsonObject> matching = new ArrayList<>();
        JsonObject query = body.has("query") && body.get("query").isJsonObject() ? body.getAsJsonObject("query") : new JsonObject();
        for (JsonObject item : items) {
            if (matches(item, query)) {
                matching.add(item);
            }
        }
        if (body.has("order") && body.get("order").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("order").entrySet()) {
                Comparator<JsonObject> c = (a, b) -> compare(a.get(e.getKey()), b.get(e.getKey()));
                matching.sort("desc".equalsIgnoreCase(e.getValue().getAsString()) ? c.reversed() : c);
            }
        }
        int offset = body.has("offset") && !body.get("offset").isJsonNull() ? body.get("offset").getAsInt() : 0;
        int limit = body.has("limit") && !body.get("limit").isJsonNull() ? body.get("limit").getAsInt() : matching.size();
        JsonArray list = new JsonArray();
        for (int i = Math.max(offset, 0); i < matching.size() && list.size() < limit; i++) {
            list.add(matching.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("count", matching.size());
        return o;
    }

    public static boolean matches(JsonObject item, JsonObject query) {
        for (Map.Entry<String, JsonElement> e : query.entrySet()) {
            if (e.getKey().equals("where") && e.getValue().isJsonObject()) {
                if (!matches(item, e.getValue().getAsJsonObject())) {
                    return false;
                }
                continue;
            }
            JsonElement actual = item.get(e.getKey());
            JsonElement cond = e.getValue();
            if (!cond.isJsonObject()) {
                if (compare(actual, cond) != 0) {
                    return false;
                }
                continue;
            }
            for (Map.Entry<String, JsonElement> op : cond.getAsJsonObject().entrySet()) {
                JsonElement v = op.getValue();
                int c = compare(actual, v);
                boolean ok;
                switch (op.getKey()) {
                    case "$eq": ok = c == 0; break;
                    case "$gt": ok = actual != null && c > 0; break;
                    case "$gte": ok = actual != null && c >= 0; break;
                    case "$lt": ok = actual != null && c < 0; break;
                    case "$lte": ok = actual != null && c <= 0; break;
                    case "$in":
                        ok = false;
                        for (JsonElement x : v.getAsJsonArray()) {
                            ok |= compare(actual, x) == 0;
                        }
                        break;
                    case "$like":
                    case "$regex":
                        ok = actual != null && !actual.isJsonNull() && actual.getAsString().contains(v.getAsString().replace("%", ""));
                        break;
                    default: ok = true;
                }
                if (!ok) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Numbers by value, everything else by text; a missing value sorts first. */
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
}
