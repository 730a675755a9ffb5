/*
 * Groups a description version string with three lists of ConfigDesc entries and parcels them for
 * passing between Android components. writeToParcel writes the version followed by the softAP,
 * thunderConfig and onKeyConfig lists. The Parcel constructor reads them back in the same order,
 * building each list through ConfigDesc.CREATOR.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 设备说明书
 */
public class ProductDesc implements Parcelable {

    private String descVersion;
    private List<ConfigDesc> softAP;
    private List<ConfigDesc> thunderConfig;
    private List<ConfigDesc> onKeyConfig;

    public String getDescVersion() {
        return descVersion;
    }

    public void setDescVersion(String descVersion) {
        this.descVersion = descVersion;
    }

    public List<ConfigDesc> getSoftAP() {
        return softAP;
    }

    public void setSoftAP(List<ConfigDesc> softAP) {
        this.softAP = softAP;
    }

    public List<ConfigDesc> getThunderConfig() {
        return thunderConfig;
    }

    public void setThunderConfig(List<ConfigDesc> thunderConfig) {
        this.thunderConfig = thunderConfig;
    }

    public List<ConfigDesc> getOnKeyConfig() {
        return onKeyConfig;
    }

    public void setOnKeyConfig(List<ConfigDesc> onKeyConfig) {
        this.onKeyConfig = onKeyConfig;
    }

    public ProductDesc() {
    }

    protected ProductDesc(Parcel in) {
        descVersion = in.readString();
        // createTypedArrayList returns a new ArrayList built with ConfigDesc.CREATOR, or null when
        // writeTypedList was given null. A null list therefore stays null across a round trip, and
        // an empty list stays empty.
        softAP = in.createTypedArrayList(ConfigDesc.CREATOR);
        thunderConfig = in.createTypedArrayList(ConfigDesc.CREATOR);
        onKeyConfig = in.createTypedArrayList(ConfigDesc.CREATOR);
    }

    public static final Creator<ProductDesc> CREATOR = new Creator<ProductDesc>() {
        @Override
        public ProductDesc createFromParcel(Parcel in) {
            return new ProductDesc(in);
        }

        @Override
        public ProductDesc[] newArray(int size) {
            return new ProductDesc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(descVersion);
        // writeTypedList writes each element without its class name. This is why the reading side
        // must supply ConfigDesc.CREATOR to rebuild the elements.
        dest.writeTypedList(softAP);
        dest.writeTypedList(thunderConfig);
        dest.writeTypedList(onKeyConfig);
    }
}
