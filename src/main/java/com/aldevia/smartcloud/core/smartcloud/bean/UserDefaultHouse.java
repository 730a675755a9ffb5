/*
 * Plain holder with no checks. houseId is a boxed Long, so a missing default house can be kept as
 * null rather than as a number.
 */
package com.aldevia.smartcloud.core.smartcloud.bean;

/**
 * The user's default house id, saved with the access token it was read under.
 */
public class UserDefaultHouse {

    private String token;
    private Long houseId;

    public UserDefaultHouse() {
    }

    /**
     * Both values are stored as given; a null token or id is accepted.
     */
    public UserDefaultHouse(String token, Long houseId) {
        this.token = token;
        this.houseId = houseId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }
}
