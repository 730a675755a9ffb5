/*
 * Builds an SPElevator from an elevator device model. It copies the device identity fields and
 * turns the list of floor objects into two parallel lists of numbers and names. Fields outside the
 * device identity and the floors stay at their defaults.
 */
package cn.aldevia.service.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorDevice;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorFloor;
import cn.aldevia.service.subpage.elevator.SPElevator;

import java.util.ArrayList;
import java.util.List;

public class ElevatorDeviceConverter extends EntityConverter<ElevatorDevice, SPElevator> {
    @Override
    public SPElevator convert(ElevatorDevice data) {
        SPElevator elevator = new SPElevator();
        // The device id goes through String.valueOf before it reaches the setter.
        elevator.setDeviceId(String.valueOf(data.deviceId));
        elevator.setDeviceMac(data.mac);
        elevator.setDeviceSn(data.deviceSn);
        elevator.setDeviceName(data.deviceName);
        List<ElevatorFloor> floorInfos = data.floorInfos;
        // When floorInfos is null, both floor lists are left unset rather than set to empty lists.
        if (floorInfos != null) {
            List<Integer> nums = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // Index i of nums and names describe the same floor; for example, floors {1,"1F"} and
            // {2,"2F"} give nums [1,2] and names ["1F","2F"].
            for (ElevatorFloor floor : floorInfos) {
                nums.add(floor.num);
                names.add(floor.name);
            }
            elevator.setAuthorizedFloorsNum(nums);
            elevator.setAuthorizedFloorsName(names);
        }
        return elevator;
    }
}
