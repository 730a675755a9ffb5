package cn.aldevia.sdk.v5.manager;

/**
 * Send data policy 
 */
public enum XLinkSendDataPolicy {
    /**
     * If device local connected, send data by local direction.
     * Otherwise by cloud direction.
     */
    AUTO,
    /**
     * Only send data though local direction. 
     */
    LOCAL_ONLY,
    /**
     * Only send data though cloud direction
     */
    CLOUD_ONLY,
    /**
     * If device local connected, send data by local direction.
     * Otherwise,if device cloud connected, send data by cloud direction.
     * If device local and cloud not connected, return error.
     */
    LOCAL_FIRST,
    /**
     * If device cloud connected, send data by cloud direction.
     * Otherwise,if device local connected, send data by local direction.
     * If device local and cloud not connected, return error.
     */
    CLOUD_FIRST,
}
