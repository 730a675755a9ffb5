/*
 * Encodes the request for a sub code sent to the cloud: message number, flag byte and a
 * length-prefixed pin code, then optional length-prefixed mac and product id blocks and an
 * optional 4-byte expiry. Two private flag tests decide which optional parts exist.
 * getPayloadLength, packet and parse all consult them, so the flag must be settled before lengths
 * or bytes are computed. The mac, product id and expiry setters turn on their own flag bits, but
 * setFlag overwrites the whole byte, so calling it after them clears those bits.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

public class TlvRequestSubCodeCloud extends TLVHeaderNewPacket {
    /**
     * 消息编号
     */
    public short msgId;
    /**
     * Bit 0-5：保留
     * Bit 6：是否需要过期时间(即获取SubCode的有效期)，0表示不启用过期时间，1表示启用过期时间
     * Bit 7：是否需要MAC地址和 ProductId，0表示不启用，1表示启用
     */
    public byte flag;
    /**
     * 参数个数
     */
    public short pinCodeLen;
    /**
     * 参数，长度与pinCodeLen一致，根据pinCodeLen进行解析，pinCode为一段二进制数据，根据str.getBytes进行转换获得。
     */
    public byte[] pinCode;
    /**
     * Mac地址参数个数，flag Bit 7=0时 macLen=0，没有该字段，也没有mac字段
     */
    public short macLen;
    /**
     * Mac地址
     */
    public byte[] mac;
    /**
     * 产品ID参数个数，flag Bit 7=0时 pidLen=0，没有该字段，也没有pid字段
     */
    public short pidLen;
    /**
     * 产品id
     */
    public byte[] pid;
    /**
     * 过期时间，flag Bit6=0时没过期时间这个字段，单位是秒，给0xFFFFFFFF表示不过期

     */
    public int expiredTime;


    @Override
    public int getPayloadLength() {
        // Counts the mac, pid and expiry fields only when the flag makes packet write them,
        // so with only a 6-byte pin it gives 2 + 1 + 8 = 11.
        int length = 2 + 1 + (2 + pinCodeLen);
        // With a 6-byte pin, a 12-byte mac and a 32-byte product id, this adds 14 + 34 and gives
        // 59.
        if (hasMacAndProductId()) {
            length += (2 + macLen) + (2 + pidLen);
        }
        // Adding the expiry brings that example to 63.
        if (hasExpiredTime()) {
            length += 4;
        }
        return length;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        super.packet(buffer);
        buffer.putShort(msgId);
        buffer.put(flag);
        buffer.putShort(pinCodeLen);
        ByteUtil.putBytes(buffer, pinCode);

        // Mac and product id travel together under bit 7. If only one was set, the other's length
        // field is written as whatever it holds, which is 0 on a fresh object.
        if (hasMacAndProductId()) {
            buffer.putShort(macLen);
            ByteUtil.putBytes(buffer, mac);
            buffer.putShort(pidLen);
            ByteUtil.putBytes(buffer, pid);
        }

        if (hasExpiredTime()) {
            buffer.putInt(expiredTime);
        }

    }

    @Override
    public void parse(ByteBuffer buffer) {
        super.parse(buffer);
        msgId = buffer.getShort();
        // The flag is read before any optional part because parse branches on the received bits,
        // not on earlier state.
        flag = buffer.get();
        pinCodeLen = buffer.getShort();
        pinCode = ByteUtil.getBytes(buffer, pinCodeLen);
        if (hasMacAndProductId()) {
            macLen = buffer.getShort();
            mac = ByteUtil.getBytes(buffer, macLen);
            pidLen = buffer.getShort();
            pid = ByteUtil.getBytes(buffer, pidLen);
        }
        if (hasExpiredTime()) {
            expiredTime = buffer.getInt();
        }
    }

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_REQUEST_SUBCODE;
    }

    public TlvRequestSubCodeCloud setMsgId(short msgId) {
        this.msgId = msgId;
        return this;
    }

    public TlvRequestSubCodeCloud setFlag(byte flag) {
        this.flag = flag;
        return this;
    }

    public TlvRequestSubCodeCloud setPinCode(byte[] pinCode) {
        this.pinCode = pinCode;
        this.pinCodeLen = ByteUtil.getBytesLengthForShort(pinCode);
        return this;
    }

    public TlvRequestSubCodeCloud setMac(String mac) {
        // A null or empty string leaves mac, its length and the flag unchanged.
        if (!StringUtil.isEmpty(mac)) {
            this.mac = StringUtil.getBytes(mac);
            this.macLen = ByteUtil.getBytesLengthForShort(this.mac);
            this.flag = ByteUtil.setBit(this.flag, 7, true);
        }
        return this;
    }

    public TlvRequestSubCodeCloud setProductId(String productId) {
        if (!StringUtil.isEmpty(productId)) {
            this.pid = StringUtil.getBytes(productId);
            this.pidLen = ByteUtil.getBytesLengthForShort(this.pid);
            this.flag = ByteUtil.setBit(this.flag, 7, true);
        }
        return this;
    }

    public TlvRequestSubCodeCloud setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
        // Bit 6 is set so the expiry is counted and written. Only setFlag can clear it again.
        this.flag = ByteUtil.setBit(this.flag, 6, true);
        return this;
    }

    private boolean hasMacAndProductId() {
        // Masking with 0x80 tests bit 7 after the byte is widened to int. A negative flag still
        // yields 0x80 here.
        return (flag & 0x80) > 0;
    }

    private boolean hasExpiredTime() {
        // The 0x60 mask covers bits 5 and 6, so either bit makes the 4-byte expiry part of the
        // packet.
        return (flag & 0x60) > 0;
    }
}
