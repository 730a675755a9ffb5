/*
 * Room model that implements the HKRRoom interface. It holds id, name, default flag, background
 * URL and name, an install room id, and sets of zone and device ids. It is Parcelable for passing
 * between Android components and also Serializable. The parcel constructor and writeToParcel must
 * follow the same field order, and the two id sets go last through CloneUtil helpers.
 */
package cn.aldevia.smarthome_v2_android.entity.room;

import android.os.Parcel;
import android.os.Parcelable;

import cn.aldevia.base.utils.CloneUtil;
import cn.aldevia.homekit.base.model.HKRRoom;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SHRoom implements Parcelable, Serializable, HKRRoom{

    private String id;
    private String name;
    private boolean isDefault;

    private String backgroundUrl;
    private String backgroundName;
    /**
     * Both sets are created once and never replaced: the setters clear and refill them. The
     * getters hand out the live sets, so a caller that edits them changes this room directly.
     */
    private Set<String> zoneIds = new HashSet<>();
    private Set<String> deviceIds = new HashSet<>();

    private String installRoomId;

    public SHRoom() {
    }

    /**
     * The order is id, name, default byte, background URL, background name, install room id, zone
     * ids, device ids, which mirrors writeToParcel. The id sets are filled into the sets that the
     * field initializers have already created.
     */
    protected SHRoom(Parcel in) {
        id = in.readString();
        name = in.readString();
        isDefault = in.readByte() != 0;
        backgroundUrl = in.readString();
        backgroundName = in.readString();
        installRoomId = in.readString();
        CloneUtil.readStringCollectionFromParcel(in, zoneIds);
        CloneUtil.readStringCollectionFromParcel(in, deviceIds);
    }

    public static final Creator<SHRoom> CREATOR = new Creator<SHRoom>() {
        @Override
        public SHRoom createFromParcel(Parcel in) {
            return new SHRoom(in);
        }

        @Override
        public SHRoom[] newArray(int size) {
            return new SHRoom[size];
        }
    };

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public Set<String> getZoneIds() {
        return zoneIds;
    }

    /**
     * Duplicates collapse because the target is a HashSet. For example, ["a","a","b"] leaves
     * {"a","b"}. A null argument just empties the set.
     */
    public void setZoneIds(Collection<String> zoneIds) {
        this.zoneIds.clear();
        if (zoneIds != null) {
            this.zoneIds.addAll(zoneIds);
        }
    }

    @Override
    public Set<String> getDeviceIds() {
        return deviceIds;
    }

    /**
     * Replaces the contents in place, like setZoneIds, so references already taken from
     * getDeviceIds see the new ids. A null argument empties the set.
     */
    public void setDeviceIds(Collection<String> deviceIds) {
        this.deviceIds.clear();
        if (deviceIds != null) {
            this.deviceIds.addAll(deviceIds);
        }
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public void setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
    }

    /**
     * Exact string match through HashSet.contains, so the lookup takes constant time on average.
     */
    public boolean containsDeviceId(String deviceId) {
        return deviceIds.contains(deviceId);
    }

    public String getInstallRoomId() {
        return installRoomId;
    }

    public void setInstallRoomId(String installRoomId) {
        this.installRoomId = installRoomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The boolean is sent as one byte, 1 or 0, which the parcel constructor turns back into a
        // boolean with != 0.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(backgroundUrl);
        dest.writeString(backgroundName);
        dest.writeString(installRoomId);
        // The two id sets must stay last and in this order (zones, then devices), because the
        // reader fills them in that same sequence.
        CloneUtil.writeStringCollection2Parcel(dest, zoneIds);
        CloneUtil.writeStringCollection2Parcel(dest, deviceIds);
    }
}
