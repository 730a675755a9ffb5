/*
 * Value holder for a custom push message that can be passed as a Parcel and has no setters after
 * construction. writeToParcel and the Parcel constructor write and read the fields in the same
 * fixed order. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package cn.aldevia.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class PushMessage implements IPushMessage {
    private String title;
    private String content;
    private String messageId;
    private String appId;
    private String traceInfo;

    public PushMessage(String title, String content, String messageId, String appId, String traceInfo) {
        this.title = title;
        this.content = content;
        this.messageId = messageId;
        this.appId = appId;
        this.traceInfo = traceInfo;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    @Deprecated
    public Map<String, String> getExtra() {
        // Always null: this message type carries no extra map, and none is parceled.
        return null;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getTraceInfo() {
        return traceInfo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: title, content, messageId, appId,
        // traceInfo; reordering either side swaps field values without any error.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.messageId);
        dest.writeString(this.appId);
        dest.writeString(this.traceInfo);
    }

    protected PushMessage(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.messageId = in.readString();
        this.appId = in.readString();
        this.traceInfo = in.readString();
    }

    public static final Parcelable.Creator<PushMessage> CREATOR = new Parcelable.Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
