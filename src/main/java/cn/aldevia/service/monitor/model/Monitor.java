/*
 * Plain camera record whose id and mac can only be written, while the name and online flag can be
 * set and read back, for example to label a camera and show its online state.
 */
package cn.aldevia.service.monitor.model;

/**
 * A public surveillance camera granted to the user.
 */
public class Monitor {
    private int id;
    private String mac;
    private String name;
    private boolean online;

    public void setId(int id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
