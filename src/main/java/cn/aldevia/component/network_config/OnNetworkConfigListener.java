/*
 * Callbacks report step numbers, AP switch types and log text, plus a string result map on success
 * or a code and message on failure.
 */
package cn.aldevia.component.network_config;

import java.util.Map;

/**
 * Progress of a device network configuration started through INetworkConfigService.
 */
public interface OnNetworkConfigListener {

    void onConfiguring(int step);

    void onSuccess(Map<String, String> bundle);

    void onFailed(int errorCode, String errorMessage);

    void onSwitchAp(int type);

    void onLog(String log);
}
