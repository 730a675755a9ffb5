/*
 * Request body listing the int device ids whose online status is wanted.
 */
package cn.aldevia.api.model.deviceapi.request;

import java.util.List;

public class RequestDeviceQueryOnlineStatus {
    public List<Integer> devices;
}
