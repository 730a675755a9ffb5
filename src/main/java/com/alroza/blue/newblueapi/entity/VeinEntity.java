/*
 * Holds, in one class, either a user record (newId, floors, start and end pairs, weeks, veinId) or
 * one block of vein data (index, lenght, info). It has getters only, so nothing in this class
 * writes any field. Strings read as null, and index and lenght read as 0, until they are filled
 * some other way.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * A finger-vein user record, or one block of vein data with its index and length.
 */
public class VeinEntity {
    private String newId;
    private String floors;
    private String lcqx;
    private String sjxz;
    private String direct;
    private String manager;
    private String yxqStart;
    private String yxqEnd;
    private String timeStart;
    private String timeEnd;
    private String weeks;
    private String veinId;
    /**
     * index and lenght are ints. lenght is spelled this way in both the field and its getter,
     * getLenght.
     */
    private int index;
    private int lenght;
    /**
     * The data of one block, as text; no length check ties it to lenght.
     */
    private String info;

    public String getNewId() {
        return newId;
    }

    public String getFloors() {
        return floors;
    }

    public String getLcqx() {
        return lcqx;
    }

    public String getSjxz() {
        return sjxz;
    }

    public String getDirect() {
        return direct;
    }

    public String getManager() {
        return manager;
    }

    public String getYxqStart() {
        return yxqStart;
    }

    public String getYxqEnd() {
        return yxqEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getVeinId() {
        return veinId;
    }

    public int getIndex() {
        return index;
    }

    public int getLenght() {
        return lenght;
    }

    public String getInfo() {
        return info;
    }
}
