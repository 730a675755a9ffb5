/*
 * Carries one flag byte after the frame header, telling the gateway whether a trigger update
 * replaces the trigger's content. Only the value 1 asks for replacement; the two setters write 1
 * or 0.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

/**
 * 更新触发器执行时的权限
 */
public class TriggerModifyFlagsFrame extends TLVFrameHeaderNewPacket {
    public final static byte FLAG_REPLACE_TRIGGER_CONTENT = 0x1;

    /**
     * 是否替换触发器内容，1替换，其他不替换
     */
    public byte replaceFlag;

    @Override
    protected byte initFrameType() {
        return GatewayProtocol.FRAME_TYPE_GATEWAY_TRIGGER_MODIFY_FLAGs;
    }

    @Override
    public int getPayloadLength() {
        // The whole payload is the single replaceFlag byte.
        return 1;
    }

    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        // The frame header goes out first, then the flag, and parse reads them back in the same
        // order.
        super.packet(buffer);
        buffer.put(replaceFlag);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        super.parse(buffer);
        replaceFlag = buffer.get();
    }

    public TriggerModifyFlagsFrame setReplaceFlag() {
        replaceFlag = FLAG_REPLACE_TRIGGER_CONTENT;
        return this;
    }

    public TriggerModifyFlagsFrame setNotReplaceFlag() {
        replaceFlag = 0;
        return this;
    }
}
