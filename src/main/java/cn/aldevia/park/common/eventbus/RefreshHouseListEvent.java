/*
 * Reports a house count, with an optional home id and transfer flag.
 */
package cn.aldevia.park.common.eventbus;

public class RefreshHouseListEvent {
    public int houseCount;
    public String homeId;
    public boolean transferHouse;
    /**
     * A field that a constructor leaves unset keeps its Java default. For example, new
     * RefreshHouseListEvent(3) means three houses, a null homeId and transferHouse false.
     */
    public RefreshHouseListEvent(int houseCount) {
        this.houseCount = houseCount;
    }

    public RefreshHouseListEvent(int houseCount, String homeId) {
        this.houseCount = houseCount;
        this.homeId = homeId;
    }

    public RefreshHouseListEvent(int houseCount, String homeId, boolean transferHouse) {
        this.houseCount = houseCount;
        this.homeId = homeId;
        this.transferHouse = transferHouse;
    }
}
