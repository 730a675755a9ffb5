/*
 * Holds one notice message sent to a user: its id, title, content, a custom JSON string, read
 * state, message type, push time, link and a flag for whether its item is expanded. All nine
 * fields travel through a Parcel in one fixed order, with the two enums nested through
 * writeParcelable and the expansion flag stored as a byte. Equality and hash code use only the id,
 * so a message whose title or state has changed still matches its earlier copy in a list or set.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserNoticeMessage implements Parcelable {

    /**
     * 主键依赖，唯一属性字段
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 自定义内容(对象JSON), bean 属性
     */
    private String customContent;
    /**
     * 用户消息阅读状态
     */
    private UserNoticeMessageState state;
    /**
     * 消息类型
     */
    private UserNoticeMessageType type;
    /**
     * 推送时间
     */
    private long pushDate;

    /**
     * 跳转链接
     */
    private String linkUrl;

    /**
     * 标记该消息项是否扩展
     */
    private boolean expansion = false;

    public UserNoticeMessage() {
    }

    protected UserNoticeMessage(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        customContent = in.readString();
        // Each enum is read with its own class loader: writeParcelable stored the enum's class
        // name and then its ordinal, and that class's CREATOR turns the ordinal back into a
        // constant.
        state = in.readParcelable(UserNoticeMessageState.class.getClassLoader());
        type = in.readParcelable(UserNoticeMessageType.class.getClassLoader());
        pushDate = in.readLong();
        linkUrl = in.readString();
        // Any nonzero byte means expanded, and writeToParcel only ever writes 1 or 0.
        expansion = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public UserNoticeMessageState getState() {
        return state;
    }

    public void setState(UserNoticeMessageState state) {
        this.state = state;
    }

    public UserNoticeMessageType getType() {
        return type;
    }

    public void setType(UserNoticeMessageType type) {
        this.type = type;
    }

    public long getPushDate() {
        return pushDate;
    }

    public void setPushDate(long pushDate) {
        this.pushDate = pushDate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isExpansion() {
        return expansion;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserNoticeMessage message = (UserNoticeMessage) obj;
        // Only the id is compared, and TextUtils.equals treats two null ids as equal.
        return TextUtils.equals(id, message.id);
    }

    @Override
    public int hashCode() {
        // This stays consistent with equals: the same id gives the same hash, and a null id gives
        // 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        // customContent is kept as a raw string, and this class does no parsing of it.
        dest.writeString(customContent);
        // A null state or type is written as a null marker and read back as null.
        dest.writeParcelable(state, flags);
        dest.writeParcelable(type, flags);
        dest.writeLong(pushDate);
        dest.writeString(linkUrl);
        dest.writeByte((byte) (expansion ? 1 : 0));
    }

    public static final Creator<UserNoticeMessage> CREATOR = new Creator<UserNoticeMessage>() {
        @Override
        public UserNoticeMessage createFromParcel(Parcel in) {
            return new UserNoticeMessage(in);
        }

        @Override
        public UserNoticeMessage[] newArray(int size) {
            return new UserNoticeMessage[size];
        }
    };
}
