/*
 * MVP contract for the upgrade check. The presenter queries versions, shows the dialog, and
 * downloads and deletes apks. It reports back through the view's callbacks.
 */
package cn.aldevia.base.update;

import android.app.Activity;
import android.content.Context;

import cn.aldevia.api.model.pluginapi.response.ResponseVersionLogLastInfo;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface UpgradeContract {

    interface View extends BaseContract.BaseView {

        /**
         * 检查到已经是最新版本
         * @param result
         */
        void setCurrentNewestVersion(Result<UpgradeInfo> result);

        /**
         * 检查到有新版本
         * @param result
         */
        void setHasNewVersion(Result<UpgradeInfo> result);


        /**
         * Has an empty default, so views that ignore version logs need not implement it. It
         * receives both success and failure results.
         */
        default void setLastVersionInfo(Result<ResponseVersionLogLastInfo> result) {
        }
    }

    interface Presenter extends BaseContract.BasePresenter {

        /**
         * isManual is copied onto the returned log info, so the view can tell a user-started check
         * from an automatic one.
         */
        void getLastVersion(boolean isManual);
        /**
         * 检测是否有新版本
         */
        void checkUpgradeVersion();

        /**
         * 显示升级弹框
         */
        void showUpgradeDialog(Activity activity, UpgradeInfo response);


        /**
         * 下载apk
         */
        void downloadApk(Context context, UpgradeInfo response);


        /**
         * 删除旧的apk
         */
        void deleteOldApk(Context context);
    }
}
