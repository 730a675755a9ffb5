/*
 * Builds an app room from an API home room by copying the id, name, background, default flag and
 * the device and zone id lists field by field.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.homeapi.HomeRoom;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;

public class SHRoomConverter extends EntityConverter<HomeRoom, SHRoom> {
    /**
     * The source must be non-null. No field is checked or defaulted, so a null in the source is
     * passed to the setter unchanged.
     */
    @Override
    public SHRoom convert(HomeRoom dataSource) {
        SHRoom room = new SHRoom();
        room.setId(dataSource.id);
        room.setName(dataSource.name);
        room.setBackgroundUrl(dataSource.backgroundUrl);
        room.setBackgroundName(dataSource.backgroundName);
        room.setDefault(dataSource.isDefault);
        room.setDeviceIds(dataSource.deviceIds);
        room.setZoneIds(dataSource.zoneIds);
        return room;
    }

    @Override
    public HomeRoom reconvert(SHRoom dataSource) {
        return null;
    }
}
