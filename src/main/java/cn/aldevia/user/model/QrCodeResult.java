/*
 * Groups four plain field holders for a QR code exchange: the issued code and its expiry, an
 * authorization status with tokens and resources, a validity check with extended data, and a grant
 * status.
 */
package cn.aldevia.user.model;

import java.util.Map;

public class QrCodeResult {
    public static class Apply {
        public String serverTime;
        public int expireMinute;
        public String qrCodeId;
        public String qrCodeContent;
    }

    public static class AuthorizedStatus {
        public int status;
        public String accessToken;
        public String refreshToken;
        public String authorizedCode;
        public int expire;
        public int userId;
        public Map<String, Object> resources;
    }

    public static class ValidQrCode{
        public Map<String, Object> extendData;
        public String qrCodeId;
    }

    public static class GrantAuthorized {
        public int status;
    }

}
