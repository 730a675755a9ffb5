/*
 * Describes one device category: logo, name, count, three int settings, and its lists of device
 * cards and card categories. writeToParcel emits the scalars first and the two lists last. The
 * Parcel constructor rebuilds them in the same order using the CREATOR of DeviceCard and
 * DeviceCardCategory, so both element types must stay Parcelable.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DevicePlatform implements Parcelable {

    private String categoryLogo;
    private String categoryName;
    /**
     * count, isWeiLian and sortSupport are plain ints, so missing values parcel as 0, not null.
     */
    private int count;
    private int isWeiLian;
    private String skillId;
    private int sortSupport;
    private List<DeviceCard> cards;
    private List<DeviceCardCategory> category;

    public DevicePlatform() {
    }

    public String getCategoryLogo() {
        return categoryLogo;
    }

    public void setCategoryLogo(String categoryLogo) {
        this.categoryLogo = categoryLogo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsWeiLian() {
        return isWeiLian;
    }

    public void setIsWeiLian(int isWeiLian) {
        this.isWeiLian = isWeiLian;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public int getSortSupport() {
        return sortSupport;
    }

    public void setSortSupport(int sortSupport) {
        this.sortSupport = sortSupport;
    }

    public List<DeviceCard> getCards() {
        return cards;
    }

    public void setCards(List<DeviceCard> cards) {
        this.cards = cards;
    }

    public List<DeviceCardCategory> getCategory() {
        return category;
    }

    public void setCategory(List<DeviceCardCategory> category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryLogo);
        dest.writeString(this.categoryName);
        dest.writeInt(this.count);
        dest.writeInt(this.isWeiLian);
        dest.writeString(this.skillId);
        dest.writeInt(this.sortSupport);
        // writeTypedList writes -1 for a null list, and otherwise a length followed by the
        // elements. The matching createTypedArrayList returns null for -1, so a null list survives
        // as null and an empty list stays empty.
        dest.writeTypedList(this.cards);
        dest.writeTypedList(this.category);
    }

    protected DevicePlatform(Parcel in) {
        this.categoryLogo = in.readString();
        this.categoryName = in.readString();
        this.count = in.readInt();
        this.isWeiLian = in.readInt();
        this.skillId = in.readString();
        this.sortSupport = in.readInt();
        // cards must be read before category because they were written in that order. Reading them
        // with each other's CREATOR would mis-decode the stream.
        this.cards = in.createTypedArrayList(DeviceCard.CREATOR);
        this.category = in.createTypedArrayList(DeviceCardCategory.CREATOR);
    }

    public static final Creator<DevicePlatform> CREATOR = new Creator<DevicePlatform>() {
        @Override
        public DevicePlatform createFromParcel(Parcel source) {
            return new DevicePlatform(source);
        }

        @Override
        public DevicePlatform[] newArray(int size) {
            return new DevicePlatform[size];
        }
    };
}
