/*
 * Maps an API House model onto a HouseBean: the constructor takes id and name, and each remaining
 * field is copied through a setter, with fallbacks for the full name and the talk-back value.
 */
package cn.aldevia.house.converter;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.houseapi.House;
import cn.aldevia.house.HouseBean;

public class HouseBeanConverter extends EntityConverter<House, HouseBean> {
    @Override
    public HouseBean convert(House house) {
        HouseBean houseBean = new HouseBean(house.id, house.name);
        houseBean.setFloorId(house.floorId);
        houseBean.setFloorName(house.floorName);
        houseBean.setUnitId(house.unitId);
        houseBean.setUnitName(house.unitName);
        houseBean.setBuildingId(house.buildingId);
        houseBean.setBuildingName(house.buildingName);
        houseBean.setProjectId(house.projectId);
        houseBean.setProjectName(house.projectName);
        houseBean.setAreaId(house.areaId);
        houseBean.setAreaName(house.areaName);
        // When the API gives no full name (null or empty), one is built by plain concatenation
        // with no separators, e.g. project "A", area "B", building "1", unit "2" and name "301"
        // give "AB12301".
        houseBean.setHouseFullName(TextUtils.isEmpty(house.fullName) ?
                house.projectName + house.areaName + house.buildingName + house.unitName + house.name : house.fullName);
        houseBean.setHomeId(house.homeId);
        houseBean.setRole(house.houseRole);
        houseBean.setHomeRole(house.homeRole);
        houseBean.setTransferred(house.transferred);
        houseBean.setProjectAddress(house.projectLocationAddress);
        // Without a property map the talk-back value is the empty string; with one, it is the
        // value looked up under the "device_uc" key.
        houseBean.setTalkBackDeviceUc(house.property != null ? house.property.get("device_uc") : "");

        return houseBean;
    }
}
