/*
 * Request for category information from the gateway. The payload carries timestamp, msgId, a
 * 1-byte count, that many 4-byte category ids and then a QueryParamsFrame. The count byte is
 * written as stored and is not recomputed from categoryArray, and getPayloadLength also trusts it.
 * setCategoryArray is therefore how the two stay matched.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.List;

public class CategoryGetRequestPacket extends TLVHeaderNewPacket {


    @Override
    protected short initPacketType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_GET;
    }

    @Override
    public int getPayloadLength() {
        // The mask reads the count byte as 0 to 255, so 0x80 counts 128 ids, not -128. For
        // example, three ids give 4 + 2 + 1 + 12 = 19 bytes before the query frame.
        return 4 + 
               2 + 
               1 + 
               4 * (categoryIdArrayLen & 0xFF) +
               ModelActionManager.getPacketListLength(queryFrame);
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putInt(timestamp)
              .putShort(msgId)
              .put(categoryIdArrayLen);
        // The list size must equal the count byte written above, or the written bytes disagree
        // with getPayloadLength.
        ByteUtil.putIntList(buffer, categoryArray);
        ModelActionManager.packetModel2Buffer(buffer, queryFrame);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        timestamp = buffer.getInt();
        msgId = buffer.getShort();
        categoryIdArrayLen = buffer.get();
        // The ids end where the query frame begins, so this read must consume exactly count × 4
        // bytes for queryFrame to parse from the right position.
        categoryArray = ByteUtil.getIntListIfBufferExist(buffer, ByteUtil.byteToInt(new byte[]{categoryIdArrayLen}));
        queryFrame = ModelActionManager.parseBuffer(QueryParamsFrame.class, buffer);
    }

    public int timestamp;
    public short msgId;
    //  品类id列表
    public byte categoryIdArrayLen;
    public List<Integer> categoryArray;

    //  查询参数帧
    public QueryParamsFrame queryFrame;
    

    /*******************  builder start ****************************/
    public CategoryGetRequestPacket setQueryFrame(QueryParamsFrame frame){
        this.queryFrame = frame;
        return this;
    }

    public CategoryGetRequestPacket setCategoryArray(List<Integer> categoryArray){
        this.categoryArray = categoryArray;
        // A null list sets the count to 0.
        this.categoryIdArrayLen = categoryArray != null ? ByteUtil.intSubLastByte(categoryArray.size()) : 0 ;
        return this;
    }

    public CategoryGetRequestPacket setTimestamp(int timestamp){
        this.timestamp = timestamp;
        return this;
    }

    public CategoryGetRequestPacket setMsgId(short msgId){
        this.msgId = msgId;
        return this;
    }


    /*******************  builder end ****************************/
}
