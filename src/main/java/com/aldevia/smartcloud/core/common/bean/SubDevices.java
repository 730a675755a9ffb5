/*
 * Links a gateway's main feed id to two lists of sub-device type descriptions, a SubDeviceType
 * list and a CidSubDeviceType list, and carries all three through a Parcel. Each list is written
 * as a typed list and rebuilt with its element type's CREATOR. The order mainFeedId,
 * subDeviceTypes, cidSubDeviceTypes must therefore match on both sides.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * feed 详情里面的：哪个网关对应哪些子设备类型。
 */
public class SubDevices implements Parcelable {
    /**
     * 主设备id
     */
    private String mainFeedId;
    /**
     * 子设备类型
     */
    private List<SubDeviceType> subDeviceTypes;
    /**
     * 子设备类型
     */
    private List<CidSubDeviceType> cidSubDeviceTypes;

    public String getMainFeedId() {
        return mainFeedId;
    }

    public void setMainFeedId(String mainFeedId) {
        this.mainFeedId = mainFeedId;
    }

    public List<SubDeviceType> getSubDeviceTypes() {
        return subDeviceTypes;
    }

    public void setSubDeviceTypes(List<SubDeviceType> subDeviceTypes) {
        this.subDeviceTypes = subDeviceTypes;
    }

    public List<CidSubDeviceType> getCidSubDeviceTypes() {
        return cidSubDeviceTypes;
    }

    public void setCidSubDeviceTypes(List<CidSubDeviceType> cidSubDeviceTypes) {
        this.cidSubDeviceTypes = cidSubDeviceTypes;
    }

    public SubDevices() {
    }

    protected SubDevices(Parcel in) {
        mainFeedId = in.readString();
        // createTypedArrayList returns null when a null list was written, so callers of the
        // getters must expect null as well as empty lists.
        subDeviceTypes = in.createTypedArrayList(SubDeviceType.CREATOR);
        cidSubDeviceTypes = in.createTypedArrayList(CidSubDeviceType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mainFeedId);
        dest.writeTypedList(subDeviceTypes);
        dest.writeTypedList(cidSubDeviceTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubDevices> CREATOR = new Creator<SubDevices>() {
        @Override
        public SubDevices createFromParcel(Parcel in) {
            return new SubDevices(in);
        }

        @Override
        public SubDevices[] newArray(int size) {
            return new SubDevices[size];
        }
    };
}
