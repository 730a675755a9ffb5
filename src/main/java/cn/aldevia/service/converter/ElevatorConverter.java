/*
 * Maps an elevator API model to the page's SPElevator by copying each field one to one. It does no
 * transformation and no null handling; data must not be null. Unlike ElevatorDeviceConverter, it
 * fills the id, area, building, unit, validity-period and floor-split fields as well.
 */
package cn.aldevia.service.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.elevatorapi.Elevator;
import cn.aldevia.service.subpage.elevator.SPElevator;

@Deprecated
public class ElevatorConverter extends EntityConverter<Elevator, SPElevator> {
    @Override
    public SPElevator convert(Elevator data) {
        SPElevator spElevator = new SPElevator();
        // Only this converter sets id; the device converter leaves it unset.
        spElevator.setId(data.id);
        spElevator.setDeviceMac(data.mac);
        spElevator.setDeviceSn(data.deviceSn);
        spElevator.setDeviceId(data.deviceId);
        spElevator.setDeviceName(data.deviceName);
        spElevator.setProductId(data.productId);
        spElevator.setAreaId(data.areaId);
        spElevator.setAreaName(data.areaName);
        spElevator.setBuildingId(data.buildingId);
        spElevator.setBuildingName(data.buildingName);
        spElevator.setUnitIds(data.unitIds);
        spElevator.setUnitNames(data.unitNames);
        // Floor numbers and floor names come as two separate lists, kept in the same shape that
        // ElevatorDeviceConverter builds from floorInfos.
        spElevator.setAuthorizedFloorsNum(data.authorizedFloorsNum);
        spElevator.setAuthorizedFloorsName(data.authorizedFloorsName);
        spElevator.setPublicFloors(data.publicFloors);
        spElevator.setStartTime(data.startTime);
        spElevator.setEndTime(data.endTime);
        spElevator.setAuthValidFlag(data.authValidFlag);
        spElevator.setProhibit(data.prohibit);
        spElevator.setNonPublicFloors(data.nonPublicFloors);
        return spElevator;
    }
}
