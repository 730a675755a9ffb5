/*
 * Holds one province record that Gson fills from JSON through the SerializedName keys: code, name,
 * latitude, longitude and count. It supplies the name as the picker text for this entry, in the
 * same way as the country record.
 */
package cn.aldevia.smarthome_v2_android.entity.geography;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

public class Province implements IPickerViewData {

    @SerializedName("province_code")
    private String provinceCode;
    @SerializedName("province_name")
    private String provinceName;
    @SerializedName("province_latitude")
    private double provinceLatitude;
    @SerializedName("province_longitude")
    private double provinceLongitude;
    /**
     * Unlike the other fields, neither constructor sets it, so it is 0 unless the JSON carries a
     * "count" value or setCount is called.
     */
    @SerializedName("count")
    private int count;

    /**
     * Leaves every field at its default (null strings, 0 coordinates, 0 count) so Gson or a caller
     * can fill them afterwards.
     */
    public Province() {

    }

    public Province(String provinceCode,String provinceName,double provinceLatitude,double provinceLongitude) {
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.provinceLatitude = provinceLatitude;
        this.provinceLongitude = provinceLongitude;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public double getProvinceLatitude() {
        return provinceLatitude;
    }

    public void setProvinceLatitude(double provinceLatitude) {
        this.provinceLatitude = provinceLatitude;
    }

    public double getProvinceLongitude() {
        return provinceLongitude;
    }

    public void setProvinceLongitude(double provinceLongitude) {
        this.provinceLongitude = provinceLongitude;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getPickerViewText() {
        if (provinceName != null) {
            return provinceName;
        } else {
            return "";
        }
    }
}
