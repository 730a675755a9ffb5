/*
 * Represents one searchable area entry. The area name goes to the AbsIndexSearchEntity constructor
 * and is also returned by getItemContent. The province, city and area ids are kept for the caller.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

import cn.aldevia.base.interfaces.AbsIndexSearchEntity;

/**
 * Area (district) entry for the index search list, keyed by its province and city; the shown and
 * searched text is the area name.
 */
public class InfraredRemoteArea extends AbsIndexSearchEntity {

    private String provinceId;
    private String cityId;
    private String areaId;
    private String areaName;

    public InfraredRemoteArea(String provinceId, String cityId, String areaId, String areaName) {
        super(areaName);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.areaName = areaName;
    }

    @Override
    public String getItemContent() {
        // Returns the same name that was passed to the base constructor, so the shown text and the
        // searched text always match.
        return this.areaName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }
}
