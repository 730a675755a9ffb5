/*
 * One weather rule for a scene, usable as a trigger or a condition. It combines a location given
 * by country, province and city codes, the weather measure to test, a comparison type and the
 * value to compare against. The three location codes also form the weather thing id. Fields are
 * set through the constructor or setters and are not validated.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.io.Serializable;

public class SHWeather implements Serializable {

    //国家码
    private String countryCode;
    //省码
    private String provinceCode;
    //城市码
    private String cityCode;
    //天气状况
    private SHWeatherEnum.WeatherCondition weatherCondition;
    //对比类型
    private String compareType;
    //天气指标
    private SHWeatherEnum.WeatherIndex weatherIndex;
    //对比值
    private String value;

    /**
     * Leaves every field null, so the values can be set one by one with the setters.
     */
    public SHWeather() {
    }

    public SHWeather(String countryCode, String provinceCode, String cityCode, SHWeatherEnum.WeatherCondition weatherCondition, String compareType, SHWeatherEnum.WeatherIndex weatherIndex, String value) {
        this.countryCode = countryCode;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.weatherCondition = weatherCondition;
        this.compareType = compareType;
        this.weatherIndex = weatherIndex;
        this.value = value;
    }

    public String getWeatherThingId() {
        // Joins the three codes with underscores; for example, "A", "B" and "C" give "A_B_C". A
        // null code appears as the text "null" because of string concatenation.
        return countryCode + "_" + provinceCode + "_" + cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public SHWeatherEnum.WeatherCondition getWeatherCondition() {
        return weatherCondition;
    }

    public String getCompareType() {
        return compareType;
    }

    public SHWeatherEnum.WeatherIndex getWeatherIndex() {
        return weatherIndex;
    }

    public void setWeatherCondition(SHWeatherEnum.WeatherCondition weatherCondition) {
        this.weatherCondition = weatherCondition;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    public void setWeatherIndex(SHWeatherEnum.WeatherIndex weatherIndex) {
        this.weatherIndex = weatherIndex;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
