/*
 * Holds one category record from the category query reply: an id, a type byte, a length-prefixed
 * name and a parent id. It then has a count-prefixed block of child category ids kept as raw
 * bytes, and length-prefixed extension data. With no header, its packet length is its payload
 * length. Each length field must match its byte array, because getPayloadLength uses the length
 * fields while packet writes the arrays.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class CategoryInfo implements ParseAction, PacketAction {

    public int             categoryId;
    public byte            categoryType                ;
    public short           nameLen                     ;
    public byte[]          name                        ;
    public int             parentCategoryId            ;
    public short           childrenCategoryIdArraySize ;
    public byte[]          childrenCategoryIdArray     ;
    public short           extendDataLen               ;
    public byte[]          extendData                  ;

    @Override
    public int getPayloadLength() {
        // nameLen + 1 type + 2 name length + 4 id + 4 parent id + 2 child count + 4 per child + 2
        // extension length + extendDataLen. For example, a 3-byte name, two children and no
        // extension data give 3 + 13 + 8 + 2 = 26.
        return nameLen + 
               1 + 
               2 + 
               4 + 
               4 + 
               2 + 
               4 * childrenCategoryIdArraySize +
               2 + 
               extendDataLen;
    }

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        buffer.putInt(categoryId)
              .put(categoryType)
              .putShort(nameLen);
        ByteUtil.putBytes(buffer, name);
        buffer.putInt(parentCategoryId)
              .putShort(childrenCategoryIdArraySize);
        ByteUtil.putBytes(buffer, childrenCategoryIdArray);
        buffer.putShort(extendDataLen);
        ByteUtil.putBytes(buffer, extendData);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        categoryId = buffer.getInt();
        categoryType = buffer.get();
        nameLen = buffer.getShort();
        name = ByteUtil.getBytes(buffer, nameLen);
        parentCategoryId = buffer.getInt();
        childrenCategoryIdArraySize = buffer.getShort();
        // childrenCategoryIdArraySize counts ids, not bytes, so the raw array read is four times
        // that count.
        childrenCategoryIdArray = ByteUtil.getBytes(buffer, childrenCategoryIdArraySize * 4);
        extendDataLen = buffer.getShort();
        extendData = ByteUtil.getBytes(buffer, extendDataLen);
    }

}
