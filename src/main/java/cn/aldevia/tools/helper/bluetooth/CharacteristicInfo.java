/*
 * Holds a characteristic's uuid and property names and turns them into JSON of the form {"uuid":
 * ..., "properties": [...]} for the H5 page.
 */
package cn.aldevia.tools.helper.bluetooth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GATT characteristic as the H5 bridge sees it: its uuid and property names.
 */
public class CharacteristicInfo {
    private String uuid;
    private String[] properties;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setProperties(String[] properties) {
        this.properties = properties;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", uuid);
            JSONArray array = new JSONArray();
            // Null properties give an empty array, so the page always sees the properties key.
            if (properties != null) {
                for (String property : properties) {
                    array.put(property);
                }
            }
            json.put("properties", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
