/*
 * Lists the three MQTT delivery levels, ordered from 0 to 2.
 */
package cn.aldevia.sdk.core.java.mqtt;

/**
 * MQTT quality of service; the ordinal is the MQTT level (0 to 2).
 */
public enum MQTTQoS {
    AT_MOST_ONCE,
    AT_LEAST_ONCE,
    EXACTLY_ONCE
}
