/*
 * Carries a sub code as raw bytes plus its expiry time, MAC address string and product id, and
 * renders them as JSON text in toString through JsonBuilder.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.JsonBuilder;

/**
 * 子代码
 */
public class XLinkCoreSubCode {
    /**
     * The byte and string fields start as empty values rather than null, so toString has something
     * to write before any setter runs.
     */
    private byte[] subCode = ByteUtil.EMPTY_BYTES; // 子代码
    private int expiredTime; // 过期时间
    private String macAddress = ""; // mac地址
    private String productId = ""; // 产品Id

    public byte[] getSubCode() {
        return subCode;
    }

    public void setSubCode(byte[] subCode) {
        this.subCode = subCode;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        // The sub code goes through putBytesToHex while the other three fields go through plain
        // put calls, chained on one builder.
        return new JsonBuilder().putBytesToHex("subCode", subCode)
                .put("expiredTime", expiredTime)
                .put("macAddress", macAddress)
                .put("productId", productId).toString();
    }
}
