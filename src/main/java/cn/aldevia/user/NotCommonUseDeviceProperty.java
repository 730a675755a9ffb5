/*
 * Reads and edits the per-home lists of not-commonly-used device ids inside a user's custom
 * property map. homes() returns a copy of the stored map and readers copy each list again.
 * setNotCommonUseDeviceIds writes a new map back under PROPERTY_KEY, so the property map changes
 * only through that setter.
 */
package cn.aldevia.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The devices a user has marked as not in common use, per home, kept in the user's custom
 * properties (key not_common_use_devices: home id to device ids). Changes are made on a copy of
 * the stored profile; send getUserInfo() with updateUserProperty to keep them.
 */
public class NotCommonUseDeviceProperty {

    public static final String PROPERTY_KEY = "not_common_use_devices";

    private final UserInfo mUserInfo;

    public NotCommonUseDeviceProperty() {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // With no stored profile an empty UserInfo is used, so reads return empty lists and a
        // write starts a new property map.
        mUserInfo = userInfo != null ? userInfo : new UserInfo();
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * A new, changeable list; empty when the home has none.
     */
    public List<String> getNotCommonUseDeviceIds(String homeId) {
        List<String> ids = new ArrayList<>();
        Object value = homes().get(homeId);
        if (value instanceof List) {
            for (Object id : (List<?>) value) {
                // String.valueOf turns each element into text, so ids stored as non-strings still
                // come out as strings.
                ids.add(String.valueOf(id));
            }
        }
        return ids;
    }

    public void setNotCommonUseDeviceIds(String homeId, List<String> deviceIds) {
        Map<String, Object> homes = homes();
        // The caller's list is copied, and other homes in the map are kept. E.g. with {h1: [d1]},
        // setting h2 to [d3] gives {h1: [d1], h2: [d3]}.
        homes.put(homeId, new ArrayList<>(deviceIds));
        Map<String, Object> property = mUserInfo.getProperty();
        if (property == null) {
            property = new HashMap<>();
            mUserInfo.setProperty(property);
        }
        property.put(PROPERTY_KEY, homes);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> homes() {
        Map<String, Object> property = mUserInfo.getProperty();
        Object value = property == null ? null : property.get(PROPERTY_KEY);
        return value instanceof Map ? new HashMap<>((Map<String, Object>) value) : new HashMap<>();
    }
}
