/*
 * Copies id, name and backgroundUrl from an API HomeRoomBackground into a RoomBackground, where
 * backgroundUrl becomes url. reconvert returns null, so only this direction produces an object.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.homeapi.HomeRoomBackground;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;

public class RoomBackgroundConverter extends EntityConverter<HomeRoomBackground, RoomBackground> {

    @Override
    public RoomBackground convert(HomeRoomBackground source) {
        RoomBackground target = new RoomBackground();
        target.setId(source.id);
        target.setUrl(source.backgroundUrl);
        target.setName(source.name);
        return target;
    }

    @Override
    public HomeRoomBackground reconvert(RoomBackground target) {
        return null;
    }
}
