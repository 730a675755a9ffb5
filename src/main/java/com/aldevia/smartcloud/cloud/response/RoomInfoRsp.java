/*
 * Wraps only a list of RoomBean, each with its own devices, returned by reference.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class RoomInfoRsp {

    private List<RoomBean> rooms;

    public RoomInfoRsp() {
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }
}
