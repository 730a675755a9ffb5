/*
 * Starts QQ or WeChat sign-in through the UMeng share SDK. showOpenOtherAppDialog first asks the
 * user to confirm leaving for the other app. Its click listener calls handlePlatformInfoByUMeng,
 * which checks that the app is installed and then requests the platform user info, delivering it
 * to the given UMAuthListener.
 */
package cn.aldevia.login.bridge;

import android.app.Activity;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.login.R;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginWayHelper {
    /**
     * Returns false after showing an alert when WeChat or QQ is missing, and true once the info
     * request has been issued; for other platforms a missing app does not stop the request.
     */
    public static boolean handlePlatformInfoByUMeng(Activity act, SHARE_MEDIA share_media, UMAuthListener listener) {
        UMShareConfig config = new UMShareConfig();
        // Set before the request so that fetching user info goes through authorization; the config
        // is set on the shared UMShareAPI instance, so later calls get it too.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(act).setShareConfig(config);

        boolean isInstalled = UMShareAPI.get(act).isInstall(act, share_media);

        if (!isInstalled && share_media == SHARE_MEDIA.WEIXIN) {
            DialogUtil.alert(act, R.string.alert, R.string.not_installed_wechat, R.string.ensure)
                    .show();
            return false;
        }

        if (!isInstalled && share_media == SHARE_MEDIA.QQ) {
            DialogUtil.alert(act, R.string.alert, R.string.not_installed_qq, R.string.ensure)
                    .show();
            return false;
        }

        UMShareAPI.get(act).getPlatformInfo(act, share_media, listener);
        return true;
    }

    public static void showOpenOtherAppDialog(final Activity act, final SHARE_MEDIA share_media, UMAuthListener listener) {
        String appName = BaseApplication.getInstance().getAppConfig().getAppName();
        // Stays empty for platforms other than WeChat, QQ and Alipay, giving a dialog with no
        // message text.
        String alertText = "";
        switch (share_media) {
            case WEIXIN:
                alertText = CommonUtil.getString(R.string.open_wechat_format, appName);
                break;
            case QQ:
                alertText = CommonUtil.getString(R.string.open_qq_format, appName);
                break;
            case ALIPAY:
                alertText = CommonUtil.getString(R.string.open_alipay_format, appName);
                break;
        }

        CocoaDialog dialog = DialogUtil.alert(act,
                CommonUtil.getString(R.string.alert),
                alertText,
                CommonUtil.getString(R.string.cancel),
                CommonUtil.getString(R.string.open),
                null,
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // The boolean result is dropped; in the missing-app case an alert has
                        // already been shown.
                        handlePlatformInfoByUMeng(act, share_media, listener);
                    }
                }
        );

        dialog.show();
    }

}
