/*
 * Minimal contract shared by cloud API types, exposing a single login-state query.
 */
package com.aldevia.smartcloud.cloud;

public interface ICloudAPI {
    /**
     * 判断是否已经登陆
     */
    boolean isLoggedIn();
}
