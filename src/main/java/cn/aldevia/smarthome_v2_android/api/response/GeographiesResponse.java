/*
 * Response shapes for three levels of geography lists and for a single-place lookup, built by
 * inheritance. CountryPart holds a country's code, name and coordinates, ProvincePart adds the
 * same for a province, and each response extends the parent level it reports. A province list
 * therefore also carries its country, and a city list or a single city carries both its province
 * and its country. Only some codes and names can be read back; the coordinates have setters but no
 * getters here.
 */
package cn.aldevia.smarthome_v2_android.api.response;

import cn.aldevia.smarthome_v2_android.entity.geography.City;
import cn.aldevia.smarthome_v2_android.entity.geography.Country;
import cn.aldevia.smarthome_v2_android.entity.geography.Province;

import java.util.List;

/**
 * Results of the geography lookups: lists of countries, provinces or cities together with the
 * parent places they belong to.
 */
public class GeographiesResponse {

    /**
     * Top of the hierarchy, so unlike the other responses it carries no parent place, only the
     * country list.
     */
    public static class CountryResponse {
        private List<Country> list;

        public List<Country> getList() {
            return list;
        }

        public void setList(List<Country> list) {
            this.list = list;
        }
    }

    /**
     * The country a list or a place belongs to.
     */
    public static class CountryPart {
        private String countryCode;
        private String countryName;
        /**
         * Coordinates are doubles that stay at 0.0 when never set, and that cannot be told apart
         * from a real zero value.
         */
        private double countryLatitude;
        private double countryLongitude;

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

        public void setCountryLatitude(double countryLatitude) {
            this.countryLatitude = countryLatitude;
        }

        public void setCountryLongitude(double countryLongitude) {
            this.countryLongitude = countryLongitude;
        }
    }

    /**
     * The country and province a list or a place belongs to.
     */
    public static class ProvincePart extends CountryPart {
        /**
         * provinceCode has a setter but no getter in this class; only provinceName can be read
         * back.
         */
        private String provinceCode;
        private String provinceName;
        private double provinceLatitude;
        private double provinceLongitude;

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setProvinceLatitude(double provinceLatitude) {
            this.provinceLatitude = provinceLatitude;
        }

        public void setProvinceLongitude(double provinceLongitude) {
            this.provinceLongitude = provinceLongitude;
        }
    }

    /**
     * The provinces of one country.
     */
    public static class ProvinceResponse extends CountryPart {
        /**
         * Extends CountryPart rather than ProvincePart, because a province list has only a country
         * as its parent.
         */
        private List<Province> list;

        public List<Province> getList() {
            return list;
        }

        public void setList(List<Province> list) {
            this.list = list;
        }
    }

    /**
     * The cities of one province.
     */
    public static class CityResponse extends ProvincePart {
        /**
         * Extends ProvincePart, so the response names both the province and the country above the
         * listed cities.
         */
        private List<City> list;

        public List<City> getList() {
            return list;
        }

        public void setList(List<City> list) {
            this.list = list;
        }
    }

    /**
     * One city with its province and country.
     */
    public static class CountryProvinceCityResponse extends ProvincePart {
        /**
         * Only cityName can be read back; the city code and coordinates are set but have no getter
         * in this class.
         */
        private String cityCode;
        private String cityName;
        private double cityLatitude;
        private double cityLongitude;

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
    }
}
