/*
 * Turns an InformationData page into ParkMessageData by copying the total and unread counts and
 * mapping the item list.
 */
package cn.aldevia.message.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.informationapi.InformationData;
import cn.aldevia.message.model.ParkMessageData;

public class ParkMessageDataConverter extends EntityConverter<InformationData, ParkMessageData> {
    @Override
    public ParkMessageData convert(InformationData entity) {
        ParkMessageData parkMessageData = new ParkMessageData();
        parkMessageData.setCount(entity.count);
        parkMessageData.setUnreadCount(entity.unreadCount);
        // Each list item is mapped by the ParkMessageConverter obtained through getConverter, so
        // per-message mapping lives only in that class.
        parkMessageData.setList(getConverter(ParkMessageConverter.class).convertList(entity.list));
        return parkMessageData;
    }
}
