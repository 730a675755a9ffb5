/*
 * Models one GATT service as a UUID, a primary flag and an array of characteristics. The lookup
 * and the JSON output both read whatever array was last passed to setProperties.
 */
package cn.aldevia.tools.helper.bluetooth;

import cn.aldevia.base.utils.JSONHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BleDeviceService {
    private String uuid;
    private boolean isPrimary;
    private CharacteristicInfo[] chars;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public CharacteristicInfo[] getProperties() {
        return chars;
    }

    public void setProperties(CharacteristicInfo[] properties) {
        this.chars = properties;
    }

    /**
     * Scans the array in order and compares with equals, so the match is exact and case-sensitive;
     * returns the first match, or null when none matches.
     */
    public CharacteristicInfo getCharacteristicInfoFromUUid(String uuid){
        for(int i = 0; i < chars.length; i++){
            if(chars[i].getUuid().equals(uuid)){
                return chars[i];
            }
        }

        return null;
    }

    public JSONObject toJSONObject(){
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("isPrimary", isPrimary);
        try {
            // The characteristics are serialized to JSON text by JSONHelper and parsed back into a
            // JSONArray; if parsing throws, the "chars" entry is put as null.
            JSONArray array = new JSONArray(JSONHelper.toJson(chars));
            map.put("chars", array);
        } catch (JSONException e) {
            e.printStackTrace();
            map.put("chars", null);
        }

        return new JSONObject(map);
    }
}
