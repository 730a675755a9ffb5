/*
 * Holds a home's identity, timestamps, zones, rooms and members, and exposes id and name through
 * HKRHome. Most fields can be written but not read back here; only id, name and userList have
 * getters.
 */
package cn.aldevia.smarthome_v2_android.entity.home;

import cn.aldevia.homekit.base.model.HKRHome;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;

import java.io.Serializable;
import java.util.List;

/**
 * A home with its rooms and members. Serializable, because the home cache clones homes by
 * serialization.
 */
public class SHHome implements Serializable, HKRHome {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    /**
     * The creator is an int, while id and the timestamps are strings; the value is stored as
     * given, with no conversion.
     */
    private int creator;
    private String createTime;
    private String updateTime;
    private String version;
    /**
     * Both list setters store the caller's list itself rather than a copy, so later changes to
     * that list show through this home.
     */
    private List<String> zones;
    /**
     * A serialization clone copies every element, so each element must be Serializable as well;
     * HomeUser is.
     */
    private List<SHRoom> rooms;
    /**
     * May be null until setUserList is called, and getUserList then returns null rather than an
     * empty list.
     */
    private List<HomeUser> userList;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZones(List<String> zones) {
        this.zones = zones;
    }

    public void setRooms(List<SHRoom> rooms) {
        this.rooms = rooms;
    }

    public List<HomeUser> getUserList() {
        return userList;
    }

    public void setUserList(List<HomeUser> userList) {
        this.userList = userList;
    }
}
