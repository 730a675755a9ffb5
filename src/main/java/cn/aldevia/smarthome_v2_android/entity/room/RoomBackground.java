/*
 * Models one selectable room background with an id, name, image URL and a selected flag. Instances
 * are built from the SDK's XGRoomBackground through convert or convertList, and they travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package cn.aldevia.smarthome_v2_android.entity.room;

import android.os.Parcel;
import android.os.Parcelable;

import cn.aldevia.home.sdk.module.home.model.XGRoomBackground;

import java.util.ArrayList;
import java.util.List;

public class RoomBackground implements Parcelable {

    /**
     * This flag is UI-side state only. convert never copies it, so every converted background
     * starts unselected.
     */
    private boolean mSelected = false;
    private String mId;
    private String mName;
    private String mUrl;

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the boolean as one byte, 1 or 0, followed by id, name and url. The Parcel
        // constructor reads them back in exactly this order, so adding a field means changing both
        // places together.
        dest.writeByte(this.mSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mUrl);
    }

    public RoomBackground() {
    }

    protected RoomBackground(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1/0 written by writeToParcel.
        this.mSelected = in.readByte() != 0;
        this.mId = in.readString();
        this.mName = in.readString();
        this.mUrl = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when it unparcels them, for
     * example from Intent extras.
     */
    public static final Parcelable.Creator<RoomBackground> CREATOR = new Parcelable.Creator<RoomBackground>() {
        @Override
        public RoomBackground createFromParcel(Parcel source) {
            return new RoomBackground(source);
        }

        @Override
        public RoomBackground[] newArray(int size) {
            return new RoomBackground[size];
        }
    };

    /**
     * A null origin still gives a fresh empty object (null id, name and url), so callers never
     * receive null.
     */
    public static RoomBackground convert(XGRoomBackground origin) {
        RoomBackground ret = new RoomBackground();
        if (origin != null) {
            ret.setId(origin.id);
            ret.setName(origin.name);
            ret.setUrl(origin.url);
        }
        return ret;
    }

    /**
     * A null list gives an empty list. Every element maps to exactly one entry, null elements
     * included, so the output size always equals the input size.
     */
    public static List<RoomBackground> convertList(List<XGRoomBackground> origins) {
        List<RoomBackground> ret = new ArrayList<>();
        if (origins != null) {
            for (XGRoomBackground item : origins) {
                ret.add(convert(item));
            }
        }
        return ret;
    }
}
