/*
 * Records one place chosen in the city dialog. All four values are fixed in the constructor and
 * have no setters, so a selection cannot change after it is made.
 */
package cn.aldevia.smarthome_v2_android.entity.scene;

/**
 * A place picked in the city dialog: country, province and city codes plus the shown "country/province/city" name.
 */
public class AutoSceneCitySelect {
    private String countryCode;
    private String provinceCode;
    private String cityCode;
    private String name;

    /**
     * The name is stored exactly as passed. It is not built from the three codes here, so the
     * caller decides its wording.
     */
    public AutoSceneCitySelect(String countryCode, String provinceCode, String cityCode, String name) {
        this.countryCode = countryCode;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getName() {
        return name;
    }
}
