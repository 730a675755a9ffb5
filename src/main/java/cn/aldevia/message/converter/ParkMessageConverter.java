/*
 * Builds a ParkMessage from an API Information record: title, intro, content and time go through
 * the constructor, and creator, project range, read flag, read count, content source, message id
 * and image are then copied by setters.
 */
package cn.aldevia.message.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.informationapi.Information;
import cn.aldevia.message.model.ParkMessage;

public class ParkMessageConverter extends EntityConverter<Information, ParkMessage> {
    @Override
    public ParkMessage convert(Information entity) {
        // The leading 0 is a fixed constructor argument, not a value taken from the entity.
        ParkMessage message = new ParkMessage(0, entity.messageTitle, entity.messageIntro, entity.messageContent, entity.time);
        message.setCreator(entity.creator);
        message.setProjectRange(entity.projectRange);
        message.setRead(entity.isRead);
        message.setReadCount(entity.readCount);
        message.setContentSource(entity.contentSource);
        message.setMessageId(entity.messageId);
        message.setMessageImg(entity.messageImg);
        return message;
    }
}
