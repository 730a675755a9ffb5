/*
 * Request body with the granted resources and interfaces, plus integer status and expire fields
 * that default to 0.
 */
package cn.aldevia.api.model.userapi.qrcode.request;

import cn.aldevia.api.model.userapi.qrcode.UserInterfaces;

import java.util.Map;

public class RequestUserQrCodeAuthorizedGrant {

    public Map<String, Object> resources;
    public UserInterfaces interfaces;
    public int status;
    public int expire;
}
