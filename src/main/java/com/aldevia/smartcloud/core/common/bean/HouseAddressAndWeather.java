/*
 * Holds a house's location (id, nation, province, city, district, city code), three display flags
 * for temperature, humidity and PM2.5, and an optional WeatherInfo. Builder fills the id, location
 * and flags, and isWeatherSetting reports whether any flag is on. The Parcel pair moves the whole
 * object, including the nested WeatherInfo, in one fixed ten-step order that both sides must keep.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseAddressAndWeather implements Parcelable {

    /**
     * A boxed Long, so a missing house id stays null. It is parcelled with writeValue, which can
     * carry null, instead of writeLong.
     */
    private Long houseId;
    private String nation;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    private boolean tempIsShow;
    private boolean humidityIsShow;
    private boolean pmIsShow;
    private WeatherInfo weatherInfo;

    public HouseAddressAndWeather() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isTempIsShow() {
        return tempIsShow;
    }

    public void setTempIsShow(boolean tempIsShow) {
        this.tempIsShow = tempIsShow;
    }

    public boolean isHumidityIsShow() {
        return humidityIsShow;
    }

    public void setHumidityIsShow(boolean humidityIsShow) {
        this.humidityIsShow = humidityIsShow;
    }

    public boolean isPmIsShow() {
        return pmIsShow;
    }

    public void setPmIsShow(boolean pmIsShow) {
        this.pmIsShow = pmIsShow;
    }

    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(WeatherInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    /**
     * Whether temperature, humidity or PM2.5 is set to be shown.
     */
    public boolean isWeatherSetting() {
        // Example: tempIsShow false, humidityIsShow true and pmIsShow false give true; only all
        // three false gives false.
        return tempIsShow || humidityIsShow || pmIsShow;
    }

    /**
     * Builder never sets nation or weatherInfo, so built objects leave both null until the setters
     * are called.
     */
    public static class Builder {
        private final HouseAddressAndWeather data = new HouseAddressAndWeather();

        public Builder(Long houseId, String province, String city, String district, String cityCode) {
            data.houseId = houseId;
            data.province = province;
            data.city = city;
            data.district = district;
            data.cityCode = cityCode;
        }

        /**
         * Sets tempIsShow to true and returns the builder for chaining. The builder offers no way
         * to set a flag back to false.
         */
        public Builder isTempIsShow() {
            data.tempIsShow = true;
            return this;
        }

        public Builder isHumidityIsShow() {
            data.humidityIsShow = true;
            return this;
        }

        public Builder isPmIsShow() {
            data.pmIsShow = true;
            return this;
        }

        /**
         * Returns the very instance the builder holds, not a copy. Calling a flag method after
         * build also changes the returned object, and two build calls yield the same object.
         */
        public HouseAddressAndWeather build() {
            return data;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.houseId);
        dest.writeString(this.nation);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.cityCode);
        // Each boolean goes out as one byte, 1 or 0, and the constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.tempIsShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.humidityIsShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pmIsShow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.weatherInfo, flags);
    }

    protected HouseAddressAndWeather(Parcel in) {
        // readValue returns an Object, here a Long or null, matching the writeValue call for
        // houseId.
        this.houseId = (Long) in.readValue(Long.class.getClassLoader());
        this.nation = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.cityCode = in.readString();
        this.tempIsShow = in.readByte() != 0;
        this.humidityIsShow = in.readByte() != 0;
        this.pmIsShow = in.readByte() != 0;
        // WeatherInfo is read with its own class loader so readParcelable can locate its CREATOR.
        // A null weatherInfo written above comes back as null.
        this.weatherInfo = in.readParcelable(WeatherInfo.class.getClassLoader());
    }

    public static final Creator<HouseAddressAndWeather> CREATOR = new Creator<HouseAddressAndWeather>() {
        @Override
        public HouseAddressAndWeather createFromParcel(Parcel source) {
            return new HouseAddressAndWeather(source);
        }

        @Override
        public HouseAddressAndWeather[] newArray(int size) {
            return new HouseAddressAndWeather[size];
        }
    };
}
