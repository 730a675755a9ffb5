/*
 * Plain holder with no logic of its own. Fields come from the three-argument constructor or the
 * setters and are read back by getters with no checks.
 */
package com.aldevia.smartcloud.core.smartcloud.bean;

import com.aldevia.smartcloud.core.common.bean.Room;

import java.util.HashMap;
import java.util.List;

/**
 * The rooms and devices of every house, saved per user with the access token they were read under.
 */
public class AllRoomAndDeviceCache {

    private String userId;
    private String accessToken;
    /**
     * One room list per house id. The getter hands out this same HashMap rather than a copy, so
     * changes made through it change the cache.
     */
    private HashMap<Long,List<Room>> device;

    public AllRoomAndDeviceCache() {
    }

    public AllRoomAndDeviceCache(String userId, String accessToken, HashMap<Long,List<Room>> device) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.device = device;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public HashMap<Long,List<Room>> getDevice() {
        return device;
    }

    public void setDevice(HashMap<Long,List<Room>> device) {
        this.device = device;
    }
}
