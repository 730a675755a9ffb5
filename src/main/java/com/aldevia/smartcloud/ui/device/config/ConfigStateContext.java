/*
 * Holder of the configuration flow: it hands out each step's state and tracks which one is
 * current.
 */
package com.aldevia.smartcloud.ui.device.config;

public interface ConfigStateContext {
    ConfigState getAddingState();
    ConfigState getSelectWifiState();
    ConfigState getSuccessState();
    ConfigState getFailState();
    ConfigState getModeState();
    void setCurrentConfigState(ConfigState configFragment);
    ConfigState getCurrentConfigState();
}
