/*
 * Request body carrying one content string for QR-code validation.
 */
package cn.aldevia.api.model.userapi.qrcode.request;

public class RequestUserQrCodeValid {

    public String content;
}
