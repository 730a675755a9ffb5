/*
 * Looks up a ConfigMode by its integer code with a linear scan: for example 1114 gives SOFT_AP,
 * and any code with no match gives UNKNOWN.
 */
package com.aldevia.smartcloud.core.smartcloud.config;

public class SmartCloudNetworkConfigUtils {
    public static ConfigMode getConfigModeType(int type) {
        ConfigMode configMode = ConfigMode.UNKNOWN;

        for (ConfigMode value : ConfigMode.values()) {
            if (value.getType() == type) {
                configMode = value;
                break;
            }
        }
        return configMode;
    }
}
