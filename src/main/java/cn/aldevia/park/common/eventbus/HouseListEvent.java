/*
 * Wraps a list of houses; the constructor keeps the given reference rather than a copy.
 */
package cn.aldevia.park.common.eventbus;

import cn.aldevia.house.HouseBean;

import java.util.List;

public class HouseListEvent {

    public List<HouseBean> houseList;
    public HouseListEvent(List<HouseBean> houseList){
        this.houseList = houseList;

    }
}
