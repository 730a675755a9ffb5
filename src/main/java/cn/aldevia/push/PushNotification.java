/*
 * Holds a push notification's title, content and string extras, and moves them across Android
 * parcels by writing and reading the same fields in the same order. The extras also feed the
 * parsed push parameters that getXMessageParams returns.
 */
package cn.aldevia.push;

import android.os.Parcel;
import android.os.Parcelable;

import cn.aldevia.push.model.PushXLinkMessageParams;

import java.util.HashMap;
import java.util.Map;

public class PushNotification implements IPushNotification {

    private String title;
    private String content;
    private Map<String, String> extraMap;

    public PushNotification(String title, String content, Map<String, String> extraMap) {
        this.title = title;
        this.content = content;
        this.extraMap = extraMap;
    }

    /**
     * Parses again on every call. A null extras map yields parameters built from an empty JSON
     * object.
     */
    public PushXLinkMessageParams getXMessageParams() {
        return PushXLinkMessageParams.createPushParams(extraMap);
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
    public Map<String, String> getExtra() {
        return extraMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        // The count goes first so the reading constructor knows how many key and value pairs
        // follow. A null map is written as zero.
        dest.writeInt(this.extraMap != null ? this.extraMap.size() : 0);
        if (this.extraMap != null) {
            for (Map.Entry<String, String> entry : this.extraMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    /**
     * Reads title, content, count and then the pairs, in the same order writeToParcel wrote them.
     * A count of zero leaves extraMap null, so an empty map that was written comes back as null,
     * not as an empty map.
     */
    protected PushNotification(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        int extraMapSize = in.readInt();
        if (extraMapSize > 0) {
            this.extraMap = new HashMap<>(extraMapSize);
            for (int i = 0; i < extraMapSize; i++) {
                this.extraMap.put(in.readString(), in.readString());
            }
        }
    }

    public static final Parcelable.Creator<PushNotification> CREATOR = new Parcelable.Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel source) {
            return new PushNotification(source);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };
}
