/*
 * Lazy singleton that drives app updates. It fetches the latest version and the last version log
 * through BaseApiRepository, shows the upgrade dialog, and hands downloads to the appupdate
 * DownloadManager. For base builds, the dialog's confirm action starts the download. For builds
 * with app flag 4, the dialog only tells the user to update through the app market. Downloads and
 * old-apk cleanup share one path under the external cache dir, built from the configured apk name.
 */
package cn.aldevia.base.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.aldevia.api.model.pluginapi.response.ResponsePluginGetApkLatestVersion;
import cn.aldevia.api.model.pluginapi.response.ResponseVersionLogLast;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.R;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.estate.api.modules.base.BaseApiRepository;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;

import io.reactivex.Observable;

public class UpdateModel {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading makes
     * that one-time creation thread-safe.
     */
    private static class Holder {
        private static final UpdateModel sInstance = new UpdateModel();
    }

    public static UpdateModel getInstance() {
        return UpdateModel.Holder.sInstance;
    }

    private UpdateModel() {
    }

    /**
     * Builds and shows the upgrade dialog and returns it so the caller can dismiss it later. Its
     * text and buttons depend on the build type and the force flag.
     */
    public Dialog showAPPUpgradeDialog(Activity context, UpgradeInfo response) {
        // flag 4: third-party build, upgraded through the app market
        boolean isBaseAPK = !CommonUtil.containsFlag(BaseApplication.getInstance().getAppConfig().getAppFlag(), 4);
        String url = response.getUrl();
        String version = response.getVersion();
        String title = CommonUtil.getString(R.string.upgrade_new_version_format, response.getVersion());
        String content = response.getUpgradeDescription();
        boolean forceFlag = response.isForeUpgrade();
        if (!isBaseAPK) {
            title = title.concat("\n请到应用市场下载更新");
        }
        String cancelText = isBaseAPK ? CommonUtil.getString(R.string.upgrade_next_time) : null;
        CocoaDialogAction.OnClickListener listener = null;
        String okText = CommonUtil.getString(isBaseAPK ? R.string.upgrade : R.string.common_confirm);
        // Example: a base build with a forced upgrade shows no cancel button, puts the force tip
        // before the description, and cannot be dismissed. Its confirm button starts the download
        // and also shows a second, non-dismissable downloading notice. A market build shows a
        // confirm-only dialog with no click listener.
        if (isBaseAPK && response.isForeUpgrade()) {
            content = CommonUtil.getString(R.string.upgrade_force_tip).concat(content);
            cancelText = null;
        }
        if (isBaseAPK) {
            // Copied into an effectively final local because content is reassigned above, and the
            // anonymous listener can only capture final values.
            String finalContent = content;
            listener = new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog dialog) {
                    String apkName = BaseApplication.getInstance().getAppConfig().getAppName();
                    int appIcon = BaseApplication.getInstance().getAppConfig().getAppIcon();
                    // Passes true for increaseVersionCode, which takes the branch in downloadApk
                    // that sets the version code to 1.
                    getInstance().downloadApk(context, apkName, appIcon, url, version, finalContent, forceFlag, true);
                    if (forceFlag) {
                        DialogUtil.alert(context, CommonUtil.getString(R.string.upgrade_new_version_format, response.getVersion()), CommonUtil.getString(R.string.upgrade_force_downloading_tip), false, null, null, null, null).show();
                    }
                }
            };
        }
        // The dialog is cancelable only when the upgrade is not forced, whatever the build type.
        Dialog dialog = DialogUtil.alert(context, title, content,
                !forceFlag,
                cancelText, okText, null, listener);
        dialog.show();
        return dialog;
    }


    /**
     * 检测升级
     * @return Observable
     */
    public Observable<ResponsePluginGetApkLatestVersion> checkUpdate(String appId, String corpId) {
        return BaseApiRepository.getInstance()
                .getPluginApkLatestVersion(appId, corpId);
    }

    /**
     * 获取最后的版本日志
     */
    public Observable<ResponseVersionLogLast> versionLogLast() {
        return BaseApiRepository.getInstance().postVersionLogLast();
    }

    /**
     * 下载apk
     */
    public void downloadApk(Context context, String apkName, int icon, String apkUrl, String version, String content, boolean forceFlag, boolean increaseVersionCode) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setForcedUpgrade(forceFlag)
                //设置按钮的颜色
                .setDialogButtonColor(CommonUtil.getColor(context, R.color.color_333333))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(CommonUtil.getColor(context, R.color.color_FFFFFF));
        // This sets the version code given to DownloadManager: the current code plus one when
        // increaseVersionCode is false, otherwise 1. For example, a current code of 20 gives 21 or
        // 1.
        int newVersionCode = BaseApplication.getInstance().getAppConfig().getAppVersionCode();
        if (!increaseVersionCode) {
            newVersionCode = newVersionCode + 1;
        } else {
            newVersionCode = 1;
        }
        String filePath = getDownloadApkPath(context);
        DownloadManager manager = DownloadManager.getInstance(context);
        // Without an external cache dir the path is null, and no download path is set on the
        // manager.
        if (!TextUtils.isEmpty(filePath)) {
            manager.setDownloadPath(filePath);
        }
        // The file itself is named after the configured app name plus .apk, inside the directory
        // path set above.
        manager.setApkName(apkName.concat(".apk"))
                .setApkUrl(apkUrl)
                .setApkDescription(content)
                .setConfiguration(configuration)
                .setApkVersionCode(newVersionCode)
                .setApkVersionName(version)
                .setSmallIcon(icon)
                .setAuthorities(context.getPackageName())
                .download();
    }

    /**
     * Passes the same path that downloads use to ApkUtil.deleteOldApk; it does nothing when no
     * path is available.
     */
    public void deleteOldApk(Context context) {
        String filePath = getDownloadApkPath(context);
        if (!TextUtils.isEmpty(filePath)) {
            ApkUtil.deleteOldApk(context, filePath);
        }
    }

    /**
     * Returns the external cache dir path joined with the configured apk name, or null when there
     * is no external cache dir. For example, a cache dir C and apk name N give C/N.
     */
    public String getDownloadApkPath(Context context) {
        String appApkName = null;
        if(context.getExternalCacheDir() != null) {
            appApkName = BaseApplication.getInstance().getAppConfig().getApkName();
        } else {
            return null;
        }
        String filePath = context.getExternalCacheDir().getPath() + "/" + appApkName;
        Log.d("getDownloadApkPath", "download apk path=>" + filePath);
        return filePath;
    }
}
