/*
 * Holds the MAC bytes, product id and ticket of one sub-device as read-only values.
 */
package cn.aldevia.sdk.core.model;

/**
 * The ticket a gateway issued for one of its sub-devices, identified by MAC bytes and product id.
 */
public class XLinkCoreSubDeviceTicketResult {
    private final byte[] mMac;
    private final String mPid;
    private final byte[] mTicket;

    /**
     * The arrays are stored as passed and the getters return them directly, so caller and object
     * share the same arrays.
     */
    public XLinkCoreSubDeviceTicketResult(byte[] mac, String pid, byte[] ticket) {
        mMac = mac;
        mPid = pid;
        mTicket = ticket;
    }

    public byte[] getMac() {
        return mMac;
    }

    public String getPid() {
        return mPid;
    }

    public byte[] getTicket() {
        return mTicket;
    }
}
