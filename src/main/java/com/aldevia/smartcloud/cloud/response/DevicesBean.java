/*
 * Mutable holder for one device: its name, id, category name and logo, skill id, picture URL, and
 * the ids of a room and a house. RoomBean holds a list of these beans; each one also carries its
 * own roomId and houseId, which this class never checks against the enclosing room.
 */
package com.aldevia.smartcloud.cloud.response;

public class DevicesBean {

    private String deviceName;
    private String categoryName;
    private String categoryLogo;
    /**
     * Primitive int, so it reads 0 when never set; the class gives no meaning to its values.
     */
    private int isWeiLian;
    /**
     * Boxed Long rather than long, so an unset room id stays null, and a caller that unboxes it
     * gets a NullPointerException.
     */
    private Long roomId;
    private String deviceId;
    private String skillId;
    private String appPicUrl;
    private Long houseId;

    public DevicesBean() {
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryLogo() {
        return categoryLogo;
    }

    public void setCategoryLogo(String categoryLogo) {
        this.categoryLogo = categoryLogo;
    }

    public int getIsWeiLian() {
        return isWeiLian;
    }

    public void setIsWeiLian(int isWeiLian) {
        this.isWeiLian = isWeiLian;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getAppPicUrl() {
        return appPicUrl;
    }

    public void setAppPicUrl(String appPicUrl) {
        this.appPicUrl = appPicUrl;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }
}
