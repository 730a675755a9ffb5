/*
 * Single-method callback that receives one list of XDevice objects per call.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.v5.model.XDevice;

import java.util.List;

public interface SearchSubDevicesListener {
    void onSearchResult(List<XDevice> devices);
}
