/*
 * Holds a reference to the current house; the constructor accepts null unchecked.
 */
package cn.aldevia.park.common.eventbus;

import cn.aldevia.house.HouseBean;

public class RefreshHouseEvent {

    public HouseBean currentHouseBean;

    public RefreshHouseEvent(HouseBean currentHouseBean) {
        this.currentHouseBean = currentHouseBean;
    }
}
