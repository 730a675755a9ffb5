/*
 * Wraps one house bean, stored by reference, in the selectedViaArea field.
 */
package cn.aldevia.park.common.eventbus;

import cn.aldevia.house.HouseBean;

public class SelectedViaAreaEvent {
    public HouseBean selectedViaArea;


    public SelectedViaAreaEvent(HouseBean houseBean) {
        this.selectedViaArea = houseBean;
    }
}
