/*
 * Holds a block of raw query parameters as a typed gateway frame. After the inherited frame header
 * comes a 2-byte length and then that many bytes. setQueryParams sets both the array and the
 * length so that the two stay equal.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class QueryParamsFrame extends TLVFrameHeaderNewPacket {

    public short queryLen;
    public byte[] queryParams;

    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_QUERY_PARAMS;
    }

    @Override
    public int getPayloadLength() {
        // Counts the actual array rather than queryLen, so a 12-byte array gives 14 whatever
        // queryLen holds.
        return 2 + ByteUtil.getBytesLength(queryParams);
    }

    @Override
    public void packet(@NotNull ByteBuffer bf) {
        super.packet(bf);
        bf.putShort(queryLen);
        ByteUtil.putBytes(bf, queryParams);
    }

    @Override
    public void parse(@NotNull ByteBuffer bf) {
        super.parse(bf);
        queryLen = bf.getShort();
        queryParams = ByteUtil.getBytes(bf, queryLen);
    }

    public QueryParamsFrame setQueryParams(byte[] queryParams) {
        this.queryParams = queryParams;
        queryLen = ByteUtil.getBytesLengthForShort(queryParams);
        return this;
    }
}
