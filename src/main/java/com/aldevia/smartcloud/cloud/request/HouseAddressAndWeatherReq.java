/*
 * A mutable request body holding a house's address parts and three show switches. It is built with
 * the empty constructor and filled through setters, and nothing is validated or derived.
 */
package com.aldevia.smartcloud.cloud.request;

public class HouseAddressAndWeatherReq {

    /**
     * A boxed Long, so an unset house id stays null rather than 0.
     */
    private Long houseId;
    private String nation;
    private String province;
    private String city;
    private String district;
    /**
     * cityCode is stored apart from the name fields; nothing here checks that the two agree.
     */
    private String cityCode;
    /**
     * tempIsShow, humidityIsShow and pmIsShow are ints that stay 0 until set; this class gives
     * them no further meaning.
     */
    private int tempIsShow;
    private int humidityIsShow;
    private int pmIsShow;

    public HouseAddressAndWeatherReq() {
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

    public int getTempIsShow() {
        return tempIsShow;
    }

    public void setTempIsShow(int tempIsShow) {
        this.tempIsShow = tempIsShow;
    }

    public int getHumidityIsShow() {
        return humidityIsShow;
    }

    public void setHumidityIsShow(int humidityIsShow) {
        this.humidityIsShow = humidityIsShow;
    }

    public int getPmIsShow() {
        return pmIsShow;
    }

    public void setPmIsShow(int pmIsShow) {
        this.pmIsShow = pmIsShow;
    }
}
