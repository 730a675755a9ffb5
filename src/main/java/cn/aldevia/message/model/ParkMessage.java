/*
 * Models one park message that Gson fills from JSON through the @SerializedName keys, or that
 * callers build through the chained constructors and setters. getItemType hands messageType to the
 * multi-item list adapter, so each message picks its row layout by that value. writeToParcel and
 * the Parcel constructor move every field in one fixed order, and clone reuses that same round
 * trip, so a new field must go into both at the same position.
 */
package cn.aldevia.message.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ParkMessage implements MultiItemEntity, Parcelable {
    /**
     * Also serves as the adapter view type through getItemType; every constructor overwrites it
     * with its argument.
     */
    private int messageType = 4;
    @SerializedName("title")
    private String messageTitle;
    @SerializedName("summary")
    private String messageIntro;
    @SerializedName("content")
    private String messageContent;
    @SerializedName("main_picture")
    private String messageImg;
    @SerializedName("release_time")
    private String time;
    @SerializedName("information_id")
    private String messageId;
    private int messageSubType;
    @SerializedName("content_source")
    private int contentSource;
    private boolean isExpand = true;//by default true
    @SerializedName("is_read")
    private boolean isRead;
    private String creator;
    /**
     * Boxed so that a missing value stays null instead of defaulting to 0.
     */
    private Integer projectRange;
    private int readCount;
    private String homeId;
    private String associateId;
    private Integer status;

    /**
     * Fills title, intro, content and time with empty strings, and the chain below also sets the
     * image to an empty string.
     */
    public ParkMessage(int messageType) {
        this(messageType, "", "", "", "");
    }

    public ParkMessage(int messageType, String messageTitle, String messageIntro, String messageContent, String time) {
        this(messageType, messageTitle, messageIntro, messageContent, "", time);
    }

    public ParkMessage(int messageType, String messageTitle, String messageIntro, String messageContent, String messageImg, String time) {
        this.messageType = messageType;
        this.messageTitle = messageTitle;
        // Only this constructor turns a null or empty intro into an empty string; title, content,
        // image and time are stored as passed, and setMessageIntro stores null as is.
        this.messageIntro = TextUtils.isEmpty(messageIntro) ? "" : messageIntro;
        this.messageContent = messageContent;
        this.messageImg = messageImg;
        this.time = time;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTime() {
        return time;
    }

    public int getContentSource() {
        return contentSource;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public String getMessageIntro() {
        return messageIntro;
    }

    @Override
    public int getItemType() {
        // Lets the multi-item adapter choose a layout by message type, so setMessageType changes
        // the row layout too.
        return getMessageType();
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageIntro(String messageIntro) {
        this.messageIntro = messageIntro;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageImg() {
        return messageImg;
    }

    public void setMessageImg(String messageImg) {
        this.messageImg = messageImg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContentSource(int contentSource) {
        this.contentSource = contentSource;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public int getMessageSubType() {
        return messageSubType;
    }

    public void setMessageSubType(int messageSubType) {
        this.messageSubType = messageSubType;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Integer getProjectRange() {
        return projectRange;
    }

    public void setProjectRange(Integer projectRange) {
        this.projectRange = projectRange;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getAssociateId() {
        return associateId;
    }

    public void setAssociateId(String associateId) {
        this.associateId = associateId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The write order must match the read order in ParkMessage(Parcel) exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageId);
        dest.writeInt(this.messageType);
        dest.writeInt(this.messageSubType);
        dest.writeString(this.messageTitle);
        dest.writeString(this.messageIntro);
        dest.writeString(this.messageContent);
        dest.writeString(this.messageImg);
        dest.writeString(this.time);
        dest.writeInt(this.contentSource);
        // Each boolean takes one byte, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.creator);
        // writeInt takes a primitive, so unboxing a null projectRange would throw; -1 is written
        // in its place.
        dest.writeInt(this.projectRange == null ? -1 : this.projectRange);
        dest.writeInt(this.readCount);
        dest.writeString(this.associateId);
        dest.writeString(this.homeId);
        // String.valueOf turns a null status into the text "null" and a number into its digits,
        // for example 3 into "3", so the reader can tell the two cases apart.
        dest.writeString(String.valueOf(this.status));
    }

    /**
     * Reads fields in the order writeToParcel wrote them, and is reached through CREATOR.
     */
    protected ParkMessage(Parcel in) {
        this.messageId = in.readString();
        this.messageType = in.readInt();
        this.messageSubType = in.readInt();
        this.messageTitle = in.readString();
        this.messageIntro = in.readString();
        this.messageContent = in.readString();
        this.messageImg = in.readString();
        this.time = in.readString();
        this.contentSource = in.readInt();
        this.isExpand = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        this.creator = in.readString();
        this.projectRange = in.readInt();
        this.readCount = in.readInt();
        this.associateId = in.readString();
        this.homeId = in.readString();
        String statusStr = in.readString();
        // Reverses the status encoding: "null" restores null and "3" parses back to 3; any other
        // text makes Integer.valueOf throw NumberFormatException.
        this.status = "null".equals(statusStr) ? null : Integer.valueOf(statusStr);
    }

    /**
     * Android looks up this static field by name to rebuild ParkMessage objects and typed arrays
     * from a parcel.
     */
    public static final Creator<ParkMessage> CREATOR = new Creator<ParkMessage>() {
        @Override
        public ParkMessage createFromParcel(Parcel source) {
            return new ParkMessage(source);
        }

        @Override
        public ParkMessage[] newArray(int size) {
            return new ParkMessage[size];
        }
    };

    /**
     * This is a deep copy made by parcelling the object and reading it back. It carries every
     * field writeToParcel writes, so a null projectRange becomes -1.
     */
    @Override
    public ParkMessage clone() {
        Parcel p = null;
        try {
            p = Parcel.obtain();
            // writeParcelable stores the class name before the fields, and readParcelable uses
            // this class loader to find CREATOR from that name.
            p.writeParcelable(this, 0);
            // Rewinds to the start, since reading from the position left after the write would
            // find no data.
            p.setDataPosition(0);
            return p.readParcelable(getClass().getClassLoader());
        } finally {
            // The finally block returns the parcel to the pool even when reading throws, and the
            // null check covers a failure inside Parcel.obtain.
            if (p != null) {
                p.recycle();
            }
        }
    }
}
