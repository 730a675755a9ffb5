/*
 * Event carrying a house count, optionally a home id and a transfer flag.
 */
package cn.aldevia.mine.event;

/**
 * @description :更新我的住房列表
 */
public class RefreshHouseListEvent {
    public int houseCount;
    public String homeId;
    public boolean transferHouse;

    /**
     * Only the count is set; homeId stays null and transferHouse false.
     */
    public RefreshHouseListEvent(int houseCount) {
        this.houseCount = houseCount;
    }

    /**
     * transferHouse stays false with this form.
     */
    public RefreshHouseListEvent(int houseCount,String homeId) {
        this.houseCount = houseCount;
        this.homeId = homeId;
    }

    public RefreshHouseListEvent(int houseCount, String homeId, boolean transferHouse) {
        this.houseCount = houseCount;
        this.homeId = homeId;
        this.transferHouse = transferHouse;
    }
}
