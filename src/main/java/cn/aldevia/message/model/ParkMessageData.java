/*
 * Plain holder filled through setters; nothing ties count or unreadCount to the size of list.
 */
package cn.aldevia.message.model;

import java.util.List;

/**
 * One page of community messages with the total and unread counts.
 */
public class ParkMessageData {
    private int count;
    private int unreadCount;
    /**
     * Stays null until setList is called, so check it before iterating.
     */
    private List<ParkMessage> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<ParkMessage> getList() {
        return list;
    }

    public void setList(List<ParkMessage> list) {
        this.list = list;
    }
}
