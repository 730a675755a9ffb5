/*
 * Presenter that turns upgrade API responses into Result objects for the view. getLastVersion and
 * checkUpgradeVersion subscribe to UpdateModel observables through DefaultApiObserver. Each checks
 * that the view is still valid, then calls the matching view callback. The dialog, download and
 * cleanup methods delegate straight to the UpdateModel singleton, reading the app name and icon
 * from the app config where needed.
 */
package cn.aldevia.base.update;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.pluginapi.response.ResponsePluginGetApkLatestVersion;
import cn.aldevia.api.model.pluginapi.response.ResponseVersionLogLast;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;

public class UpgradePresenterImpl extends BasePresenter<UpgradeContract.View> implements UpgradeContract.Presenter {

    public UpgradePresenterImpl(UpgradeContract.View view) {
        super(view);
    }


    @Override
    public void getLastVersion(boolean isManual){
        UpdateModel.getInstance().versionLogLast()
                .subscribe(new DefaultApiObserver<ResponseVersionLogLast>() {
                               @Override
                               public void onSuccess(ResponseVersionLogLast response) {
                                   // Returning when the view is no longer valid avoids calling
                                   // into a screen that went away while the request was running.
                                   if (!isViewValid()) return;
                                   // A missing body or missing data is reported as an error Result
                                   // with a fixed local code rather than a server code.
                                   if (response == null || response.data == null) {
                                       getView().setLastVersionInfo(new Result<>(new Error(-7001994)));
                                       return;
                                   }
                                   // An unsuccessful response passes the server's code and message
                                   // through to the view.
                                   if (!response.isSuccess()) {
                                       getView().setLastVersionInfo(new Result<>(response.code, response.msg));
                                       return;
                                   }
                                   // Stamps the data with how the check was started before handing
                                   // it to the view.
                                   response.data.manual = isManual;
                                   getView().setLastVersionInfo(new Result<>(response.data));
                               }

                               @Override
                               public void onFail(Error error, Throwable e) {
                                   if (!isViewValid()) return;
                                   getView().setLastVersionInfo(new Result<>(error));
                               }
                           }
                );
    }

    @Override
    public void checkUpgradeVersion() {
        // Config values are read once, before the request; the version name is captured for the
        // comparison made when the response arrives.
        final String typeId = BaseApplication.getInstance().getAppConfig().getAppId();
        final String corpId = BaseApplication.getInstance().getAppConfig().getCorpId();
        final String currentVersionName = BaseApplication.getInstance().getAppConfig().getAppVersionName();
        // Without an app id the check is skipped, and no view callback is made at all.
        if(TextUtils.isEmpty(typeId)){
            return;
        }
        UpdateModel.getInstance().checkUpdate(typeId, corpId)
                .subscribe(new DefaultApiObserver<ResponsePluginGetApkLatestVersion>() {
                               @Override
                               public void onSuccess(ResponsePluginGetApkLatestVersion response) {
                                   // Maps the server fields into UpgradeInfo: forceUpdate becomes
                                   // the force flag and illustration becomes the description.
                                   UpgradeInfo upgradeInfo = new UpgradeInfo();
                                   upgradeInfo.setUrl(response.url);
                                   upgradeInfo.setForeUpgrade(response.forceUpdate);
                                   upgradeInfo.setUpgradeDescription(response.illustration);
                                   upgradeInfo.setVersion(response.version);
                                   if (!isViewValid()) return;
                                   // isNeedUpgrade compares the server version with the current
                                   // version name; either way the view gets the same info object.
                                   if (upgradeInfo.isNeedUpgrade(currentVersionName)) {
                                       getView().setHasNewVersion(new Result<>(upgradeInfo));
                                   } else {
                                       getView().setCurrentNewestVersion(new Result<>(upgradeInfo));
                                   }
                               }

                               @Override
                               public void onFail(Error error, Throwable e) {
                                   if (!isViewValid()) return;
                                   // Failures go to setHasNewVersion, so that callback must handle
                                   // error Results as well as new versions.
                                   getView().setHasNewVersion(new Result<>(error));
                               }
                           }
                );
    }

    @Override
    public void showUpgradeDialog(Activity context, UpgradeInfo response) {
        UpdateModel.getInstance().showAPPUpgradeDialog(context, response);
    }

    @Override
    public void downloadApk(Context context, UpgradeInfo response) {
        String apkName = BaseApplication.getInstance().getAppConfig().getAppName();
        int appIcon = BaseApplication.getInstance().getAppConfig().getAppIcon();
        // Uses the same arguments as the dialog's confirm action, including true for
        // increaseVersionCode.
        UpdateModel.getInstance().downloadApk(context, apkName, appIcon, response.getUrl(), response.getVersion(), response.getUpgradeDescription(), response.isForeUpgrade(), true);
    }

    @Override
    public void deleteOldApk(Context context) {
        UpdateModel.getInstance().deleteOldApk(context);
    }
}
