/*
 * Describes a range of topic ids in a frame. After the TLVFrameHeaderNewPacket header come a
 * 2-byte starting topic id and a 2-byte topic count, so the payload is always 4 bytes.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * The base class takes this class itself as its type parameter.
 */
public class TopicRangeFrame extends TLVFrameHeaderNewPacket<TopicRangeFrame> {
    public short initTopicId;
    public short topicsSize;

    public TopicRangeFrame() {
    }

    @Override
    public void packet(ByteBuffer byteBuffer) {
        super.packet(byteBuffer);
        byteBuffer.putShort(initTopicId).putShort(topicsSize);
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        super.parse(byteBuffer);
        initTopicId = byteBuffer.getShort();
        topicsSize = byteBuffer.getShort();
    }

    public TopicRangeFrame setInitTopicId(int initTopicId) {
        // The int is reduced to the 16-bit field by ByteUtil.intSubLastShort before packing, and
        // setTopicsSize does the same.
        this.initTopicId = ByteUtil.intSubLastShort(initTopicId);
        return this;
    }

    public TopicRangeFrame setTopicsSize(int topicsSize) {
        this.topicsSize = ByteUtil.intSubLastShort(topicsSize);
        return this;
    }

    @Override
    protected byte initFrameType() {
        return ProtocolConstant.FRAME_TYPE_LOCAL_TOPIC_ID_RANGE;
    }

    @Override
    public int getPayloadLength() {
        return 2 + 2;
    }
}
