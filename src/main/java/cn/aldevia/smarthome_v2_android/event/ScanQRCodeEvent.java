/*
 * Wraps one QR code string, set by the constructor or setQrCode, and declares public string
 * constants: seven key names and two tag values.
 */
package cn.aldevia.smarthome_v2_android.event;

public class ScanQRCodeEvent {

    private String mQrCode;

    /**
     * None of these constants is read inside this class; they give other code shared names.
     */
    public static final String KEY_HOUSE_OWNER = "houseOwner";
    public static final String KEY_HOUSE_NAME = "houseName";
    public static final String KEY_TRANSFER_ID = "transferId";
    public static final String TAG_HOUSE_TRANSFER = "houseTransfer";
    public static final String TAG_INVITE_HOME_MEMBER = "inviteHomeMember";
    public static final String KEY_QR_CODE_TAG = "qrCodeTag";
    public static final String KEY_HOME_ID = "homeId";
    public static final String KEY_HOME_NAME = "homeName";
    public static final String KEY_INVITED_ID = "inviteId";

    public ScanQRCodeEvent(String qrCode) {
        mQrCode = qrCode;
    }

    public String getQrCode() {
        return mQrCode;
    }

    public void setQrCode(String qrCode) {
        mQrCode = qrCode;
    }
}
