/*
 * One entry in a room filter list, made of a checked flag, display text and a room id. Identity
 * depends only on the room id: equals and hashCode ignore the text and the checked state, so a
 * filter is found in sets or lists by id alone.
 */
package cn.aldevia.smarthome_v2_android.entity.room;

import cn.aldevia.sdk.common.StringUtil;

public class RoomFilter {

    /**
     * A single shared instance with room id "all" that starts checked. Calling setChecked or
     * setText on it changes it for every holder of ALL.
     */
    public static final RoomFilter ALL = new RoomFilter(true, "全部房间", "all");

    private boolean mChecked;
    private String mText;

    private String mRoomId;

    public RoomFilter(boolean checked, String text, String roomId) {
        mChecked = checked;
        mText = text;
        mRoomId = roomId;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getRoomId() {
        return mRoomId;
    }

    @Override
    public int hashCode() {
        // Hashes only the room id to stay consistent with equals, which compares only the room id.
        // Without an id it falls back to the object's identity hash.
        return mRoomId != null ?  mRoomId.hashCode() : super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoomFilter)) {
            return false;
        }
        return StringUtil.equals(mRoomId, ((RoomFilter) obj).mRoomId);
    }
}
