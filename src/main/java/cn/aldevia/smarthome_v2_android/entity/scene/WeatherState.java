/*
 * Adapts an SHWeather record into a weather condition for scenes, with null-guarded accessors and
 * readable Chinese text. Setters write through to the wrapped SHWeather. setType also sets the
 * matching weather condition, which keeps the index and the condition consistent. getDesc builds
 * its text from the city, the type name, a compare word and getValueDesc. getValueDesc uses a
 * meteorology lookup for phenomenon codes and the value plus getUnit for other indexes.
 */
package cn.aldevia.smarthome_v2_android.entity.scene;

import cn.aldevia.smarthome_v2_android.ui.scene.model.Meteorology;
import cn.aldevia.smarthome_v2_android.ui.scene.model.MeteorologyModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeather;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeatherEnum;

import java.io.Serializable;

public class WeatherState implements Serializable {
    private SHWeather weather;
    /**
     * Starts as an empty string rather than null so that getDesc can call replace on it.
     */
    private String city = "";

    /**
     * The default constructor creates an SHWeather, so the null guards below matter only after the
     * other constructor or setWeather receives null.
     */
    public WeatherState() {
        weather = new SHWeather();
    }

    public WeatherState(SHWeather weather) {
        this.weather = weather;
    }

    public String getId() {
        return weather != null ? weather.getWeatherThingId() : null;
    }

    /**
     * Returns an empty string when the weather or its index is null, or when the index has no case
     * here.
     */
    public String getTypeName() {
        if (weather != null && weather.getWeatherIndex() != null) {
            switch (weather.getWeatherIndex()) {
                case PHENOMENON_CODE:
                    return "天气";
                case HUMIDITY:
                    return "室外湿度";
                case TEMP:
                    return "室外温度";
                case PM25:
                    return "PM2.5浓度";
            }
        }
        return "";
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getValue() {
        return weather != null ? weather.getValue() : "";
    }

    public void setValue(String value) {
        if (weather != null) {
            weather.setValue(value);
        }
    }

    /**
     * For a phenomenon code the stored value must be an integer string, because Integer.parseInt
     * throws NumberFormatException otherwise; an unknown code gives an empty string.
     */
    public String getValueDesc() {
        if (weather != null && weather.getWeatherIndex() == SHWeatherEnum.WeatherIndex.PHENOMENON_CODE) {
            Meteorology meteorology = MeteorologyModel.getMeteorologyByCode(Integer.parseInt(weather.getValue()));
            return meteorology != null ? meteorology.getValue() : "";
        }
        // Example: TEMP with the value 25 gives 25°C.
        return getValue() + getUnit();
    }

    public String getCompareType() {
        return weather != null ? weather.getCompareType() : null;
    }

    public void setCompareType(String compareType) {
        if (weather != null) {
            weather.setCompareType(compareType);
        }
    }

    /**
     * Phenomenon codes get no unit, because their text comes from the meteorology lookup instead.
     */
    public String getUnit() {
        if (weather != null && weather.getWeatherIndex() != null) {
            switch (weather.getWeatherIndex()) {
                case HUMIDITY:
                    return "%";
                case TEMP:
                    return "°C";
                case PM25:
                    return "ug/m3";
            }
        }
        return "";
    }

    public String getDesc() {
        // Slashes are removed from the city before a space and the type name are appended.
        StringBuilder builder = new StringBuilder(city.replace("/", ""));
        builder.append(" ").append(getTypeName());
        // With no compare type, only the city and the type name appear. An unrecognized operator
        // adds no word, but the value is still appended. Example: city Beijing, TEMP, > and 30
        // give Beijing 室外温度高于30°C.
        if (weather != null && weather.getCompareType() != null) {
            switch (weather.getCompareType()) {
                case "=":
                    builder.append("为");
                    break;
                case ">":
                    builder.append("高于");
                    break;
                case "<":
                    builder.append("低于");
                    break;
                case ">=":
                    builder.append("大于等于");
                    break;
                case "<=":
                    builder.append("小于等于");
                    break;
            }
            builder.append(getValueDesc());
        }
        return builder.toString();
    }

    public SHWeatherEnum.WeatherIndex getType() {
        return weather != null ? weather.getWeatherIndex() : null;
    }

    /**
     * Each index case is paired with one WeatherCondition so that both fields change together; a
     * null weather leaves both unchanged.
     */
    public void setType(SHWeatherEnum.WeatherIndex weatherIndex) {
        if (weather != null) {
            weather.setWeatherIndex(weatherIndex);
            switch (weatherIndex) {
                case PHENOMENON_CODE:
                    weather.setWeatherCondition(SHWeatherEnum.WeatherCondition.WEATHER_CONDITION);
                    break;
                case HUMIDITY:
                    weather.setWeatherCondition(SHWeatherEnum.WeatherCondition.HUM_OUTSIDE);
                    break;
                case TEMP:
                    weather.setWeatherCondition(SHWeatherEnum.WeatherCondition.TEMP_OUTSIDE);
                    break;
                case PM25:
                    weather.setWeatherCondition(SHWeatherEnum.WeatherCondition.CONDITION_PM);
                    break;
            }
        }
    }

    public String getCountryCode() {
        return weather != null ? weather.getCountryCode() : "";
    }

    public void setCountryCode(String code) {
        if (weather != null) {
            weather.setCountryCode(code);
        }
    }

    public String getProvinceCode() {
        return weather != null ? weather.getProvinceCode() : "";
    }

    public void setProvinceCode(String code) {
        if (weather != null) {
            weather.setProvinceCode(code);
        }
    }

    public String getCityCode() {
        return weather != null ? weather.getCityCode() : "";
    }

    public void setCityCode(String code) {
        if (weather != null) {
            weather.setCityCode(code);
        }
    }

    /**
     * Joins the three codes in country, province, city order with no separator. When weather is
     * null it returns null, unlike the single-code getters, which return an empty string.
     */
    public String generateCompleteCityCode() {
        if (weather != null) {
            return weather.getCountryCode() + weather.getProvinceCode() + weather.getCityCode();
        }
        return null;
    }

    public SHWeather getWeather() {
        return weather;
    }

    public void setWeather(SHWeather weather) {
        this.weather = weather;
    }
}
