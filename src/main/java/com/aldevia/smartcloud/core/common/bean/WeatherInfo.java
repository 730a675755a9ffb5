/*
 * Holds three readings, temperature, humidity and PM2.5, each as a float value, a show flag and a
 * display text, and parcels them. The show flags drive two summary checks: one is true when any
 * reading is shown, and the other ignores PM2.5. writeToParcel and the Parcel constructor walk the
 * groups in the same order, value then flag then text, and each flag is stored as a single byte.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherInfo implements Parcelable {

    /**
     * Values are kept whether or not their flag is set, so a hidden reading still keeps its last
     * value across a parcel.
     */
    private float temperatureValue;
    private boolean isTemperatureShow;
    private String temperatureShowText;

    private float humidityValue;
    private boolean isHumidityShow;
    private String humidityShowText;

    private float pm_2_5Value;
    private boolean isPM_2_5Show;
    private String pm_2_5ShowText;

    /**
     * 是否有开启显示温湿度或PM2.5
     */
    public boolean isWeatherSetting(){
        // Returns true if at least one flag is set, so with only PM2.5 shown this gives true while
        // isSettingTemperatureOrHumidity gives false.
        return isTemperatureShow || isHumidityShow || isPM_2_5Show;
    }

    /**
     * 是否显示温度或者是湿度
     */
    public boolean isSettingTemperatureOrHumidity(){
        // Leaves out isPM_2_5Show, so a setting that shows only PM2.5 returns false here.
        return isTemperatureShow || isHumidityShow;
    }

    public float getTemperatureValue() {
        return temperatureValue;
    }

    public void setTemperatureValue(float temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public boolean isTemperatureShow() {
        return isTemperatureShow;
    }

    public void setTemperatureShow(boolean temperatureShow) {
        isTemperatureShow = temperatureShow;
    }

    public String getTemperatureShowText() {
        return temperatureShowText;
    }

    public void setTemperatureShowText(String temperatureShowText) {
        this.temperatureShowText = temperatureShowText;
    }

    public float getHumidityValue() {
        return humidityValue;
    }

    public void setHumidityValue(float humidityValue) {
        this.humidityValue = humidityValue;
    }

    public boolean isHumidityShow() {
        return isHumidityShow;
    }

    public void setHumidityShow(boolean humidityShow) {
        isHumidityShow = humidityShow;
    }

    public String getHumidityShowText() {
        return humidityShowText;
    }

    public void setHumidityShowText(String humidityShowText) {
        this.humidityShowText = humidityShowText;
    }

    public float getPm_2_5Value() {
        return pm_2_5Value;
    }

    public void setPm_2_5Value(float pm_2_5Value) {
        this.pm_2_5Value = pm_2_5Value;
    }

    public boolean isPM_2_5Show() {
        return isPM_2_5Show;
    }

    public void setPM_2_5Show(boolean PM_2_5Show) {
        isPM_2_5Show = PM_2_5Show;
    }

    public String getPm_2_5ShowText() {
        return pm_2_5ShowText;
    }

    public void setPm_2_5ShowText(String pm_2_5ShowText) {
        this.pm_2_5ShowText = pm_2_5ShowText;
    }

    /**
     * All flags start false, so both summary checks return false until a setter turns one on.
     */
    public WeatherInfo() {
    }

    protected WeatherInfo(Parcel in) {
        temperatureValue = in.readFloat();
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        isTemperatureShow = in.readByte() != 0;
        temperatureShowText = in.readString();
        humidityValue = in.readFloat();
        isHumidityShow = in.readByte() != 0;
        humidityShowText = in.readString();
        pm_2_5Value = in.readFloat();
        isPM_2_5Show = in.readByte() != 0;
        pm_2_5ShowText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value and the show text are separate fields, and nothing here derives the text from
        // the float.
        dest.writeFloat(temperatureValue);
        dest.writeByte((byte) (isTemperatureShow ? 1 : 0));
        dest.writeString(temperatureShowText);
        dest.writeFloat(humidityValue);
        dest.writeByte((byte) (isHumidityShow ? 1 : 0));
        dest.writeString(humidityShowText);
        dest.writeFloat(pm_2_5Value);
        // This is the last group, so a new reading would need its three writes here and three
        // matching reads at the end of the constructor.
        dest.writeByte((byte) (isPM_2_5Show ? 1 : 0));
        dest.writeString(pm_2_5ShowText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeatherInfo> CREATOR = new Creator<WeatherInfo>() {
        @Override
        public WeatherInfo createFromParcel(Parcel in) {
            return new WeatherInfo(in);
        }

        @Override
        public WeatherInfo[] newArray(int size) {
            return new WeatherInfo[size];
        }
    };
}
