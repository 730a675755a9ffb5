/*
 * Builds an SHHome from an API Home. Scalar fields and zones are copied directly, while nested
 * rooms and members go through their own converters. reconvert returns null.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.homeapi.Home;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;

import java.util.Collections;

public class SHHomeConverter extends EntityConverter<Home, SHHome> {

    @Override
    public SHHome convert(Home source) {
        SHHome target = new SHHome();
        target.setId(source.id);
        target.setName(source.name);
        target.setCreateTime(source.createTime);
        target.setUpdateTime(source.updateTime);
        target.setCreator(source.creator);
        target.setVersion(source.version);
        target.setZones(source.zones);
        // A null rooms or userList is replaced by an empty list instead of being passed on as
        // null. Otherwise rooms go through SHRoomConverter and members through HomeUserConverter,
        // each obtained from EntityConverter.getConverter.
        target.setRooms(source.rooms == null ? Collections.emptyList() : EntityConverter.getConverter(SHRoomConverter.class).convertList(source.rooms));
        target.setUserList(source.userList == null ? Collections.emptyList() : EntityConverter.getConverter(HomeUserConverter.class).convertList(source.userList));
        return target;
    }

    @Override
    public Home reconvert(SHHome target) {
        return null;
    }
}
