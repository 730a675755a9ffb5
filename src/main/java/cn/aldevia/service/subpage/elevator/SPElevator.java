/*
 * Holds one elevator shown to the user. It is filled through setters by the device converter and
 * the presenter and read back through a few getters. Its validity check prefers a flag set by the
 * caller and otherwise falls back to the auto-authorization flag and the start and end time
 * window.
 */
package cn.aldevia.service.subpage.elevator;

import cn.aldevia.base.utils.CommonUtil;

import java.util.List;

public class SPElevator {
    private String id;
    private String deviceId;
    private String productId;
    private String deviceSn;
    private String deviceMac;
    private String deviceName;
    private String areaName;
    private String buildingName;
    private List<String> unitNames;
    private List<String> authorizedFloorsName;
    private List<Integer> authorizedFloorsNum;

    private Long startTime;
    private Long endTime;
    private String areaId;
    private String buildingId;
    private List<String> unitIds;
    /**
     * Boxed so that null can mean no flag was set, which switches isValid to the
     * auto-authorization and time-window rule.
     */
    private Integer authValidFlag;
    private List<String> publicFloors;
    private List<String> nonPublicFloors;
    private boolean prohibit;
    private boolean autoAuthorized;

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setUnitNames(List<String> unitNames) {
        this.unitNames = unitNames;
    }

    public void setAuthorizedFloorsName(List<String> authorizedFloorsName) {
        this.authorizedFloorsName = authorizedFloorsName;
    }

    public void setAuthorizedFloorsNum(List<Integer> authorizedFloorsNum) {
        this.authorizedFloorsNum = authorizedFloorsNum;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setUnitIds(List<String> unitIds) {
        this.unitIds = unitIds;
    }

    public void setAuthValidFlag(int validFlag) {
        this.authValidFlag = validFlag;
    }

    public void setPublicFloors(List<String> publicFloors) {
        this.publicFloors = publicFloors;
    }

    public void setNonPublicFloors(List<String> nonPublicFloors) {
        this.nonPublicFloors = nonPublicFloors;
    }

    public void setProhibit(boolean prohibit) {
        this.prohibit = prohibit;
    }

    public void setAutoAuthorized(boolean autoAuthorized) {
        this.autoAuthorized = autoAuthorized;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public List<Integer> getAuthorizedFloorNum() {
        return authorizedFloorsNum;
    }

    public List<String> getAuthorizedFloorName() {
        return authorizedFloorsName;
    }

    /**
     * A set authValidFlag decides alone, and the elevator is valid only when the flag is 0.
     * Without the flag, auto-authorized elevators are always valid; the others need the current
     * millisecond time to lie within startTime and endTime inclusive. For example, with start 1000
     * and end 2000, now 2000 is valid and now 2001 is not.
     */
    public boolean isValid() {
        if (authValidFlag != null) {
            return authValidFlag == 0;
        } else {
            if (!autoAuthorized) {
                long now = System.currentTimeMillis();
                return now >= startTime && now <= endTime;
            } else {
                return true;
            }
        }
    }

    /**
     * True when CommonUtil reports either the floor numbers or the floor names as empty, so both
     * lists must hold entries for the elevator to count as having authorized floors.
     */
    public boolean isNoneAuthorizedFloors() {
        return CommonUtil.isCollectionEmpty(authorizedFloorsNum) || CommonUtil.isCollectionEmpty(authorizedFloorsName);
    }
}
