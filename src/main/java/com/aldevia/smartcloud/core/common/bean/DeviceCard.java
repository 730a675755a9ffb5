/*
 * Describes one device card in a plain holder with a getter and setter per field. The fields are
 * identifiers, product and category data, room name and ordering numbers, several string lists,
 * lists of image entries and snapshots, and an online status. The card moves between Android
 * components as a Parcel: the Parcel constructor and writeToParcel walk all fields in one fixed
 * order. The typed lists are written element by element and rebuilt with
 * DeviceCardImageUrl.CREATOR and DeviceSnapshot.CREATOR.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceCard implements Parcelable {

    private String categoryName;
    private long createTime;
    private String deviceId;
    private int detailType;
    private String cname;
    private String version;
    private List<String> streamTypeList;
    private String feedId;
    private List<DeviceCardImageUrl> cardImageUrl;
    private String roomName;
    private String productUuid;
    private int categoryId;
    private long productId;
    private String cardName;
    private int roomInSeq;
    private int configType;
    private List<String> cardDesc;
    private int seq;
    private List<DeviceSnapshot> snapshot;
    private List<String> cardControl;
    private long cid;
    /**
     * No default is set, unlike Device, so a card built with the no-arg constructor has a null
     * status until one is assigned.
     */
    private DeviceOnlineStatus status;

    public DeviceCard() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same sequence. Adding a field to only
     * one side misaligns every field after it.
     */
    protected DeviceCard(Parcel in) {
        categoryName = in.readString();
        createTime = in.readLong();
        deviceId = in.readString();
        detailType = in.readInt();
        cname = in.readString();
        version = in.readString();
        // createStringArrayList gives back null when a null list was written, so list fields can
        // be null after a round trip.
        streamTypeList = in.createStringArrayList();
        feedId = in.readString();
        // Each element is rebuilt by DeviceCardImageUrl.CREATOR, which pairs with writeTypedList
        // on the writing side.
        cardImageUrl = in.createTypedArrayList(DeviceCardImageUrl.CREATOR);
        roomName = in.readString();
        productUuid = in.readString();
        categoryId = in.readInt();
        productId = in.readLong();
        cardName = in.readString();
        roomInSeq = in.readInt();
        configType = in.readInt();
        cardDesc = in.createStringArrayList();
        seq = in.readInt();
        snapshot = in.createTypedArrayList(DeviceSnapshot.CREATOR);
        cardControl = in.createStringArrayList();
        cid = in.readLong();
        // Decoded by the enum's CREATOR from its ordinal. A null written status reads back as
        // null.
        status=in.readParcelable(DeviceOnlineStatus.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeLong(createTime);
        dest.writeString(deviceId);
        dest.writeInt(detailType);
        dest.writeString(cname);
        dest.writeString(version);
        // A null list is written as a marker, not an empty list, so the reader restores null
        // rather than an empty list.
        dest.writeStringList(streamTypeList);
        dest.writeString(feedId);
        // writeTypedList calls each element's own writeToParcel, so the element types must stay
        // Parcelable and keep their own read and write order in step.
        dest.writeTypedList(cardImageUrl);
        dest.writeString(roomName);
        dest.writeString(productUuid);
        dest.writeInt(categoryId);
        dest.writeLong(productId);
        dest.writeString(cardName);
        dest.writeInt(roomInSeq);
        dest.writeInt(configType);
        dest.writeStringList(cardDesc);
        dest.writeInt(seq);
        dest.writeTypedList(snapshot);
        dest.writeStringList(cardControl);
        dest.writeLong(cid);
        // Must stay last, matching the final read in the Parcel constructor.
        dest.writeParcelable(status,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceCard> CREATOR = new Creator<DeviceCard>() {
        @Override
        public DeviceCard createFromParcel(Parcel in) {
            return new DeviceCard(in);
        }

        @Override
        public DeviceCard[] newArray(int size) {
            return new DeviceCard[size];
        }
    };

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

    /**
     * Returns the held list itself, so a caller that changes it changes this card.
     */
    public List<String> getStreamTypeList() {
        return streamTypeList;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show up here.
     */
    public void setStreamTypeList(List<String> streamTypeList) {
        this.streamTypeList = streamTypeList;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public List<DeviceCardImageUrl> getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(List<DeviceCardImageUrl> cardImageUrl) {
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

    public List<String> getCardDesc() {
        return cardDesc;
    }

    public void setCardDesc(List<String> cardDesc) {
        this.cardDesc = cardDesc;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * The held list is shared with the caller, so editing it changes the card and what
     * writeTypedList later writes.
     */
    public List<DeviceSnapshot> getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(List<DeviceSnapshot> snapshot) {
        this.snapshot = snapshot;
    }

    public List<String> getCardControl() {
        return cardControl;
    }

    public void setCardControl(List<String> cardControl) {
        this.cardControl = cardControl;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public DeviceOnlineStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceOnlineStatus status) {
        this.status = status;
    }
}
