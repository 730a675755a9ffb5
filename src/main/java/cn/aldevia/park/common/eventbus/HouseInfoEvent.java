/*
 * Holds a house's name, address, id and top space id, which the constructor takes in that order;
 * all four fields stay public and mutable.
 */
package cn.aldevia.park.common.eventbus;

public class HouseInfoEvent {
    public String houseName;
    public String houseAddress;
    public String houseId;
    public String topSpaceId;

    public HouseInfoEvent(String houseName, String houseAddress, String houseId, String topSpaceId) {
        this.houseName = houseName;
        this.houseAddress = houseAddress;
        this.houseId = houseId;
        this.topSpaceId = topSpaceId;
    }
}
