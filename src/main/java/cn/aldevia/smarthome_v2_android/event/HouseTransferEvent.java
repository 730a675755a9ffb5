/*
 * Four public strings describing a house transfer, all filled by the constructor.
 */
package cn.aldevia.smarthome_v2_android.event;

public class HouseTransferEvent {
    public String homeId;
    public String transferId;
    public String houseOwner;
    public String houseName;

    /**
     * Arguments go in the order homeId, houseName, houseOwner, transferId, which is not the field
     * order.
     */
    public HouseTransferEvent(String homeId, String houseName, String houseOwner, String transferId) {
        this.homeId = homeId;
        this.houseName = houseName;
        this.houseOwner = houseOwner;
        this.transferId = transferId;
    }
}
