/*
 * Groups a stream alias list and a room list with the identifiers cid, cname and productId, and
 * round-trips them through Parcels. Each nullable Long is encoded as a presence byte, followed by
 * the value only when it is present. The constructor must consume exactly the sequence
 * writeToParcel produces.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceStreamAlias implements Parcelable {

    private List<StreamAlias> aliasList;
    private List<AllRoom> allRoom;
    /**
     * Stored independently of aliasList and never derived from it. Setting one does not update the
     * other.
     */
    private int aliasListSize;
    private Long cid;
    private String cname;
    private Long productId;

    public DeviceStreamAlias() {
    }

    protected DeviceStreamAlias(Parcel in) {
        // Rebuilds the lists with the element types' CREATORs. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        aliasList = in.createTypedArrayList(StreamAlias.CREATOR);
        allRoom = in.createTypedArrayList(AllRoom.CREATOR);
        aliasListSize = in.readInt();
        // A 0 byte marks a null cid with no long after it. Any other byte means the next value is
        // the long.
        if (in.readByte() == 0) {
            cid = null;
        } else {
            cid = in.readLong();
        }
        cname = in.readString();
        if (in.readByte() == 0) {
            productId = null;
        } else {
            productId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(aliasList);
        dest.writeTypedList(allRoom);
        dest.writeInt(aliasListSize);
        // For example, cid 42 writes byte 1 and then long 42. A null cid writes only byte 0, which
        // the constructor reads back as null.
        if (cid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(cid);
        }
        dest.writeString(cname);
        // Uses the same presence-byte scheme as cid and is written after cname, so the reader
        // meets it in the same position.
        if (productId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(productId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceStreamAlias> CREATOR = new Creator<DeviceStreamAlias>() {
        @Override
        public DeviceStreamAlias createFromParcel(Parcel in) {
            return new DeviceStreamAlias(in);
        }

        @Override
        public DeviceStreamAlias[] newArray(int size) {
            return new DeviceStreamAlias[size];
        }
    };

    public List<StreamAlias> getAliasList() {
        return aliasList;
    }

    public void setAliasList(List<StreamAlias> aliasList) {
        this.aliasList = aliasList;
    }

    public List<AllRoom> getAllRoom() {
        return allRoom;
    }

    public void setAllRoom(List<AllRoom> allRoom) {
        this.allRoom = allRoom;
    }

    public int getAliasListSize() {
        return aliasListSize;
    }

    public void setAliasListSize(int aliasListSize) {
        this.aliasListSize = aliasListSize;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
