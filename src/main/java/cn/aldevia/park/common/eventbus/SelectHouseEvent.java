/*
 * Carries a chosen house's id and name, which the constructor takes with the id first.
 */
package cn.aldevia.park.common.eventbus;

public class SelectHouseEvent {
    public String houseId;
    public String houseName;
    public SelectHouseEvent(String houseId, String houseName) {
        this.houseId = houseId;
        this.houseName = houseName;
    }
}
