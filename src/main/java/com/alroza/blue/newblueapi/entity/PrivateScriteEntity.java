/*
 * Wraps a single command string with a getter and setter and no checks, so it is null until set.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * A private command line sent to a controller as it is.
 */
public class PrivateScriteEntity {
    private String privateScriteStr;

    public String getPrivateScriteStr() {
        return privateScriteStr;
    }

    public void setPrivateScriteStr(String privateScriteStr) {
        this.privateScriteStr = privateScriteStr;
    }
}
