/*
 * Groups a list of SubDeviceType entries under one numeric cid, together with a name and an image
 * URL, for passing as a Parcelable.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CidSubDeviceType implements Parcelable {

    private String appImgUrl;
    /**
     * A primitive long, so an unset cid is 0 rather than null.
     */
    private long cid;
    private String cName;
    private List<SubDeviceType> subDeviceTypes;

    public CidSubDeviceType() {
    }

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public void setAppImgUrl(String appImgUrl) {
        this.appImgUrl = appImgUrl;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    /**
     * The accessors keep the field's lower-case c, which gives getcName and setcName.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public List<SubDeviceType> getSubDeviceTypes() {
        return subDeviceTypes;
    }

    public void setSubDeviceTypes(List<SubDeviceType> subDeviceTypes) {
        this.subDeviceTypes = subDeviceTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a string, a long, a string and then the typed list. The constructor must read the
        // same types in the same order, since reading a long where a string was written misaligns
        // every field after it.
        dest.writeString(this.appImgUrl);
        dest.writeLong(this.cid);
        dest.writeString(this.cName);
        dest.writeTypedList(this.subDeviceTypes);
    }

    protected CidSubDeviceType(Parcel in) {
        this.appImgUrl = in.readString();
        this.cid = in.readLong();
        this.cName = in.readString();
        this.subDeviceTypes = in.createTypedArrayList(SubDeviceType.CREATOR);
    }

    public static final Creator<CidSubDeviceType> CREATOR = new Creator<CidSubDeviceType>() {
        @Override
        public CidSubDeviceType createFromParcel(Parcel source) {
            return new CidSubDeviceType(source);
        }

        @Override
        public CidSubDeviceType[] newArray(int size) {
            return new CidSubDeviceType[size];
        }
    };
}
