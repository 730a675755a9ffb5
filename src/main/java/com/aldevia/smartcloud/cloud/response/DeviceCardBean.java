/*
 * A flat, mutable holder for the data of one device card: identity fields, category and product
 * fields, room placement, two integer sequence values, image entries, a snapshot map and a status.
 * It has a no-argument constructor and one getter and setter per field, with no logic, checks or
 * copying. Every value reads back exactly as it was set.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;
import java.util.Map;

public class DeviceCardBean {

    private String categoryName;
    /**
     * A raw long; no unit or conversion is applied here.
     */
    private long createTime;
    /**
     * deviceId and feedId are separate strings, and neither is derived from the other here.
     */
    private String deviceId;
    private int detailType;
    private String cname;
    private String version;
    private String feedId;
    /**
     * A list of string maps, each holding its own keys; the list and its maps are kept by
     * reference, so changes made through the getter's result show here.
     */
    private List<Map<String,String>> cardImageUrl;
    private String roomName;
    private String productUuid;
    /**
     * categoryId is an int, while productId and cid are longs; keep these types when mapping
     * values into or out of this class.
     */
    private int categoryId;
    private long productId;
    private String cardName;
    /**
     * roomInSeq and seq are independent ints, and this class never relates one to the other.
     */
    private int roomInSeq;
    private int configType;
    private int seq;
    /**
     * A string-to-string map stored by reference as set, and null until set.
     */
    private Map<String,String> snapshot;
    private long cid;
    /**
     * Like the other primitive fields, status reads 0 when never set, so here a 0 can't be told
     * apart from a missing value.
     */
    private int status;

    public DeviceCardBean() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public List<Map<String,String>> getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(List<Map<String,String>> cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getRoomInSeq() {
        return roomInSeq;
    }

    public void setRoomInSeq(int roomInSeq) {
        this.roomInSeq = roomInSeq;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Map<String,String> getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(Map<String,String> snapshot) {
        this.snapshot = snapshot;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
