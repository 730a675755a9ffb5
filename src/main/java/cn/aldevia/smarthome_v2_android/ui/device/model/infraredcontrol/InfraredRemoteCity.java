/*
 * City entry for an indexed search list that also keeps the id of its province; the city name is
 * passed to the search base class and returned as the item's display text.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.base.interfaces.AbsIndexSearchEntity;

public class InfraredRemoteCity extends AbsIndexSearchEntity {

    private String provinceId;
    private String cityId;
    private String cityName;

    public InfraredRemoteCity(String provinceId, String cityId, String cityName) {
        super(cityName);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public String getItemContent() {
        return this.cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
