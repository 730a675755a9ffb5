/*
 * Holds three lists of server strings, each null until set, with snake_case accessors. The getters
 * return the stored list itself and the setters store the given list, so a change made through
 * either reference is shared.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;
import java.util.List;

public class ServersInfo implements Serializable {

    private List<String> javs_server;
    private List<String> opengw_server;
    private List<String> router_server;

    public ServersInfo() {
    }

    public List<String> getJavs_server() {
        return javs_server;
    }

    public void setJavs_server(List<String> javs_server) {
        this.javs_server = javs_server;
    }

    public List<String> getOpengw_server() {
        return opengw_server;
    }

    public void setOpengw_server(List<String> opengw_server) {
        this.opengw_server = opengw_server;
    }

    public List<String> getRouter_server() {
        return router_server;
    }

    public void setRouter_server(List<String> router_server) {
        this.router_server = router_server;
    }
}
