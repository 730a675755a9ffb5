/*
 * Carries a city's code, name and coordinates, and gives a picker wheel the name to show through
 * IPickerViewData.
 */
package cn.aldevia.smarthome_v2_android.entity.geography;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Picker entry for a city.
 */
public class City implements IPickerViewData {

    private String cityCode;
    private String cityName;
    /**
     * Latitude and longitude have setters but no getters, so nothing in this class reads them
     * back; unset, they stay 0.0.
     */
    private double cityLatitude;
    private double cityLongitude;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityLatitude(double cityLatitude) {
        this.cityLatitude = cityLatitude;
    }

    public void setCityLongitude(double cityLongitude) {
        this.cityLongitude = cityLongitude;
    }

    /**
     * Never null: a city with no name shows as an empty string.
     */
    @Override
    public String getPickerViewText() {
        return cityName != null ? cityName : "";
    }
}
