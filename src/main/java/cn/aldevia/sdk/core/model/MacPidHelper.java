/*
 * Keeps a device's MAC as bytes and as text, together with a product id. It rebuilds the device
 * tag from both whenever either is set, and equality and hashing use only that tag. A MAC string
 * made of hex bytes is decoded to raw bytes. Any other MAC string is stored as its string bytes,
 * and isUTF8Byte records which case applied so updateMacAddress can turn the bytes back into text.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;

import java.io.Serializable;

public final
class MacPidHelper implements Serializable {
    /**
     * setMac changes only these bytes. It does not refresh mMacAddress or the tag, so call
     * updateMacAddress and updateDeviceTag afterward.
     */
    protected byte[] mMac;
    /**
     * True when mMac holds string bytes and false when it holds decoded hex.
     */
    protected boolean isUTF8Byte = false;
    protected String mProductId = "";
    protected String mMacAddress = "";
    protected String mDeviceTag = "";

    public byte[] getMac() {
        return mMac;
    }

    @Deprecated
    public void setMac(byte[] mac) {
        this.mMac = mac;
    }

    
    public String getMacAddress() {
        return mMacAddress;
    }

    public void setMacAddress(String macAddress) {
        // Empty input is ignored, so the earlier MAC and tag stay in place.
        if (!StringUtil.isEmpty(macAddress)) {
            if (StringUtil.isHexByteStr(macAddress)) { 
                isUTF8Byte = false;
                setMac(ByteUtil.hexToBytes(macAddress));
            } else {
                isUTF8Byte = true;
                setMac(StringUtil.getBytes(macAddress));
            }
            mMacAddress = macAddress;
            updateDeviceTag();
        }
    }

    /**
     * 获取产品主键
     */
    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        // Empty input is ignored, so the earlier product id and tag stay in place.
        if (!StringUtil.isEmpty(productId)) {
            mProductId = productId;
            updateDeviceTag();
        }
    }

    /**
     * 获取设备标记
     */
    public String getDeviceTag() {
        return mDeviceTag;
    }

    protected void updateMacAddress() {
        if(!isUTF8Byte) {
            mMacAddress = ByteUtil.bytesToHex(mMac);
        } else {
            // Text MACs are rebuilt from their bytes and hex MACs are re-encoded, so the string
            // form depends on the isUTF8Byte flag.
            mMacAddress = StringUtil.getStringEmptyDefault(mMac);
        }
    }

    /**
     * 更新设备标签
     */
    protected void updateDeviceTag() { 
        mDeviceTag = CoreDeviceHelper.generateDeviceTag(mMacAddress, mProductId);
    }

    @Override
    public int hashCode() {
        // Hashes the tag alone, which matches equals, so helpers with the same MAC and product id
        // collide as set keys.
        return getDeviceTag().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two helpers are equal only when CommonUtil.isClassEquals accepts obj and their device
        // tags are equal.
        if (CommonUtil.isClassEquals(getClass(), obj)) {
            final MacPidHelper compareObj = (MacPidHelper) obj;
            return StringUtil.equals(getDeviceTag(), compareObj.getDeviceTag());
        }
        return false;
    }
}
