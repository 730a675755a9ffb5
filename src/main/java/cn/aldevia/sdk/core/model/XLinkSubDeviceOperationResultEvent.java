/*
 * Holds a sub-device operation result as raw length-prefixed fields for MAC, product id and
 * description, plus one byte each for operation type and result code. Unlike the hardware state
 * event, toString prints the product id as text rather than hex.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 子设备操作结果的事件对象。
 * 可使用各对应的方法来转化成可用数值，
 * 如：{@link #getPid()}、{@link #getMacAddress()}、{@link #getResultDesc()}。
 */

public class XLinkSubDeviceOperationResultEvent {

    /**
     * The length bytes are stored beside their arrays and nothing checks that they agree.
     */
    public byte macLen;
    /**
     * 长度对应于{@link #macLen}。
     */
    public byte[] mac;

    public byte pidLen;
    /**
     * 长度对应于{@link #pidLen}。
     */
    public byte[] pid;

    /**
     * 操作类型
     */
    public byte operationType;

    /**
     * 操作码
     */
    public byte code;

    public byte descLen;

    /**
     * 结果描述，长度对应于{@link #descLen}。
     */
    public byte[] desc;


    public String getMacAddress(){
        return ByteUtil.bytesToHex(mac);
    }

    public String getPid(){
        return StringUtil.getStringEmptyDefault(pid);
    }

    /**
     * 返回该结果操作描述。
     * @return 结果操作描述
     */
    @NotNull
    public String getResultDesc(){
        return StringUtil.getStringEmptyDefault(desc);
    }

    @Override
    public String toString() {
        return "{" +
                "mac:" + ByteUtil.bytesToHex(mac) +
                ",pid:" + StringUtil.getStringEmptyDefault(pid) +
                ",operationType:" + operationType +
                ",code:" + code +
                ",desc:" + StringUtil.getStringEmptyDefault(desc) +
                '}';
    }

}
