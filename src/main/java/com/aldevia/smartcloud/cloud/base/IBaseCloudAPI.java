/*
 * Extends ICloudAPI with a way to read the current token and clear it.
 */
package com.aldevia.smartcloud.cloud.base;

import com.aldevia.smartcloud.cloud.ICloudAPI;

public interface IBaseCloudAPI extends ICloudAPI {
    String getToken();
    void cleanToken();
}
