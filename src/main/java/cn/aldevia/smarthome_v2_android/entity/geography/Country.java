/*
 * Holds one country record that Gson fills from JSON through the SerializedName keys: code, name,
 * latitude and longitude. It also supplies the name as the text a picker view shows for this
 * entry.
 */
package cn.aldevia.smarthome_v2_android.entity.geography;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

public class Country implements IPickerViewData {

    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("country_latitude")
    private double countryLatitude;
    @SerializedName("country_longitude")
    private double countryLongitude;
    /**
     * Has no SerializedName, so Gson maps it under the field name itself. Neither constructor sets
     * it, so it stays 0 until setCount is called.
     */
    private int count;

    /**
     * Leaves every field at its default (null strings, 0 coordinates, 0 count) so Gson or a caller
     * can fill them afterwards.
     */
    public Country() {

    }

    public Country(String countryCode,String countryName,double countryLatitude,double countryLongitude) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.countryLatitude = countryLatitude;
        this.countryLongitude = countryLongitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public double getCountryLatitude() {
        return countryLatitude;
    }

    public void setCountryLatitude(double countryLatitude) {
        this.countryLatitude = countryLatitude;
    }

    public double getCountryLongitude() {
        return countryLongitude;
    }

    public void setCountryLongitude(double countryLongitude) {
        this.countryLongitude = countryLongitude;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getPickerViewText() {
        if (countryName != null) {
            return countryName;
        } else {
            return "";
        }
    }
}
