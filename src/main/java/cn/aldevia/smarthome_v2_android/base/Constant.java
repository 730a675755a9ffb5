/*
 * Groups string key constants for QR code, house, home, transfer, invite and scene values.
 */
package cn.aldevia.smarthome_v2_android.base;

public interface Constant {
    String QR_CODE_TAG = "qrCodeTag";

    String HOUSE_NAME = "houseName";
    String HOUSE_OWNER = "houseOwner";
    String TRANSFER_ID = "transferId";
    String INVITE_ID = "inviteId";
    String HOME_ID = "homeId";
    String HOME_NAME = "homeName";

    String SCENE_ID = "SCENE_ID";
}
