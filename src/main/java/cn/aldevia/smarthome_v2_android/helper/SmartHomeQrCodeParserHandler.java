/*
 * Parses scanned QR text as JSON and acts on its qrCodeTag value. Invite, house-transfer and
 * admin-join codes post EventBus events carrying their ids and names. Authorization codes open
 * HomeAuthorizedFragment in a new task. The result is true when the tag is one of the four known
 * values and handling finished. It is false for an unknown tag or when any exception occurs, such
 * as text that is not JSON or a missing key.
 */
package cn.aldevia.smarthome_v2_android.helper;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.smarthome_v2_android.event.HouseTransferEvent;
import cn.aldevia.smarthome_v2_android.event.InvitedHomeMemberEvent;
import cn.aldevia.smarthome_v2_android.event.JoinHomeEvent;
import cn.aldevia.smarthome_v2_android.ui.home.HomeAuthorizedFragment;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SmartHomeQrCodeParserHandler extends QrCodeParserHandler {

    public static final String TAG = "SmartHomeQrCodeParser";

    /**
     * 邀请成员加入
     */
    public static final String TAG_INVITE_HOME_MEMBER = "inviteHomeMember";
    /**
     * 转移家庭
     */
    public static final String TAG_HOUSE_TRANSFER = "houseTransfer";
    /**
     * 作为管理员加入家庭
     */
    public static final String TAG_JOIN_HOME_AS_ADMIN = "inviteMemberIntoHouseAsAdmin";

    /**
     * 二维码授权
     */
    public static final String TAG_QR_CODE_AUTHORIZED = "applyQrCodeAuthorized";

    /**
     * 二维码标签
     */
    public static final String KEY_QR_CODE_TAG = "qrCodeTag";
    /**
     * 邀请 Id
     */
    public static final String KEY_INVITED_ID = "inviteId";
    /**
     * 家庭名称
     */
    public static final String KEY_HOME_NAME = "homeName";
    /**
     * 家 Id
     */
    public static final String KEY_HOME_ID = "homeId";

    /**
     * 转移 Id
     */
    public static final String KEY_TRANSFER_ID = "transferId";
    /**
     * 房屋名称
     */
    public static final String KEY_HOUSE_NAME = "houseName";
    /**
     * 房屋所有者
     */
    public static final String KEY_HOUSE_OWNER = "houseOwner";
    /**
     * 房屋 Id
     */
    public static final String KEY_HOUSE_ID = "houseId";


    /**
     * 二维码 Id
     */
    public static final String KEY_QR_CODE_ID = "qrCodeId";
    /**
     * 二维码内容
     */
    public static final String KEY_QR_CODE_CONTENT = "qrCodeContent";

    /**
     * True means the code was claimed here even when a required value was empty and nothing was
     * posted.
     */
    @Override
    public boolean parserQrCode(String qrCodeContent) {
        Log.d(TAG, "parserQrCode: " + qrCodeContent);

        try {
            JSONObject jsonObject = new JSONObject(qrCodeContent);
            // JSONObject.getString throws JSONException when the key is absent; the catch below
            // turns that into false.
            String tag = jsonObject.getString(KEY_QR_CODE_TAG);
            if (TAG_INVITE_HOME_MEMBER.equals(tag)) {

                // When SmartHomeCommonUtil.isHomeDisableEnterHome() is true, the invite is
                // consumed: true is returned and no event is posted.
                if (SmartHomeCommonUtil.isHomeDisableEnterHome()) {
                    return true;
                }

                String inviteId = jsonObject.getString(KEY_INVITED_ID);
                String homeId = jsonObject.getString(KEY_HOME_ID);
                String homeName = jsonObject.getString(KEY_HOME_NAME);
                if (!TextUtils.isEmpty(inviteId) && !TextUtils.isEmpty(homeId) && !TextUtils.isEmpty(homeName)) {
                    EventBus.getDefault().post(new InvitedHomeMemberEvent(homeId, homeName, inviteId));
                }
            } else if (TAG_HOUSE_TRANSFER.equals(tag)) {
                String transferId = jsonObject.getString(KEY_TRANSFER_ID);
                // For transfers the house id is read from the "homeId" key, while admin-join codes
                // below read "houseId".
                String houseId = jsonObject.getString(KEY_HOME_ID);
                String houseName = jsonObject.getString(KEY_HOUSE_NAME);
                String houseOwner = jsonObject.getString(KEY_HOUSE_OWNER);
                // The transfer event is posted only when all four values are non-empty; otherwise
                // the method still returns true.
                if (!TextUtils.isEmpty(houseId) && !TextUtils.isEmpty(transferId) && !TextUtils.isEmpty(houseName) && !TextUtils.isEmpty(houseOwner)) {
                    EventBus.getDefault().post(new HouseTransferEvent(houseId, houseName, houseOwner, transferId));
                }

            } else if (TAG_JOIN_HOME_AS_ADMIN.equals(tag)) {

                String houseId = jsonObject.getString(KEY_HOUSE_ID);
                if (!TextUtils.isEmpty(houseId)) {
                    EventBus.getDefault().post(new JoinHomeEvent(houseId));
                }
            } else if (TAG_QR_CODE_AUTHORIZED.equals(tag)) {

                String qrCodeId = jsonObject.getString(KEY_QR_CODE_ID);
                String qrCodeContent2 = jsonObject.getString(KEY_QR_CODE_CONTENT);

                // Unlike the other branches, no emptiness check is made here; both values are
                // passed straight to the fragment.
                HomeAuthorizedFragment fragment = HomeAuthorizedFragment.newInstance(qrCodeId, qrCodeContent2);
                Intent intent = FragmentLauncherActivity.buildIntent(BaseApplication.getInstance().getApplicationContext(), fragment);
                // The activity is started from the application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().getApplicationContext().startActivity(intent);

            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            // Failures are only logged at debug level, and the method then falls through to return
            // false.
            Log.d(TAG, "scanQRCodeEvent: " + e.getMessage());
        }

        return false;
    }
}
