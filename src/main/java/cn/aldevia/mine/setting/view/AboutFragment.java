/*
 * Shows the About screen: app logo, a version line and up to three rows (check for updates,
 * privacy protocol, service protocol), each added only when its config allows. On open it asks
 * UpgradePresenterImpl for the latest version with getLastVersion(false). The answer arrives in
 * setLastVersionInfo, which sets the check row's showRead marker when a newer version exists. A
 * response marked manual also opens the update dialog or a latest-version tip. Tapping the check
 * row repeats the request with true; the protocol rows open their URL in an H5 page.
 */
package cn.aldevia.mine.setting.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.api.model.pluginapi.response.ResponseVersionLogLastInfo;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.update.UpgradeContract;
import cn.aldevia.base.update.UpgradeInfo;
import cn.aldevia.base.update.UpgradePresenterImpl;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.R;
import cn.aldevia.mine.setting.model.SettingItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AboutFragment extends BaseFragment<UpgradePresenterImpl> implements UpgradeContract.View, BaseQuickAdapter.OnItemClickListener {

    RecyclerView mRvAbout;
    CustomerToolBar mToolbar;
    ImageView mIvAboutLogo;
    TextView mTvAboutVersion;
    SettingAdapter mAdapter;

    public AboutFragment() {

    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mRvAbout = rootView.findViewById(R.id.rv_about);
        mToolbar = rootView.findViewById(R.id.top_toolbar);
        mIvAboutLogo = rootView.findViewById(R.id.iv_about_logo);
        mTvAboutVersion = rootView.findViewById(R.id.tv_about_version);
        // AtomicInteger serves as a mutable counter the lambda can capture. On exactly the tenth
        // tap the full build info replaces the short version text. The count keeps rising
        // afterwards, so later taps change nothing.
        AtomicInteger count = new AtomicInteger(0);
        mTvAboutVersion.setOnClickListener(v -> {
            count.getAndIncrement();
            if (count.get() == 10) {
                // 显示完整 BuildInfo
                String version = MineApplication.getMineConfig().getAppName() + "\nVersion " + MineApplication.getMineConfig().getAppVersionName() + "\nBuild " + MineApplication.getMineConfig().getAppBuildInfo();
                mTvAboutVersion.setText(version);
            }
        });
        boolean isNeedCheckNewVersion = !CommonUtil.containsFlag(MineApplication.getMineConfig().getAppFlag(), BaseAppConfig.BaseBuilder.FLAG_APP_CHECK_VERSION_MANUAL_DISABLE);
        String buildInfo = MineApplication.getMineConfig().getAppBuildInfo();
        int index = buildInfo.indexOf(".");
        String buildTag = index != -1 ? "." + buildInfo.substring(0, index) : "";
        String versionInfo = MineApplication.getMineConfig().getAppName() + "\nVersion " + MineApplication.getMineConfig().getAppVersionName() + buildTag;
        String appId = MineApplication.getMineConfig().getAppId();
        mIvAboutLogo.setImageResource(MineApplication.getMineConfig().getAppIcon());
        mTvAboutVersion.setText(versionInfo);
        List<SettingItem> dataList = new ArrayList<>();
        // The check row needs manual checking enabled and a non-empty app id; each protocol row
        // needs its configured URL to match the HTTP URL check.
        if (isNeedCheckNewVersion && !TextUtils.isEmpty(appId)) {
            dataList.add(new SettingItem(R.string.about_check_version, ""));
        }
        if (isPrivateProtocolUrlExist()) {
            dataList.add(new SettingItem(R.string.about_privacy_protocol, ""));
        }
        if (isServiceProtocolUrlExist()) {
            dataList.add(new SettingItem(R.string.about_server_protocol, ""));
        }
        // With no rows the list is hidden and mAdapter stays null, and updateVersionRead then does
        // nothing.
        if (!CommonUtil.isCollectionEmpty(dataList)) {
            mAdapter = new SettingAdapter(dataList);
            mAdapter.setOnItemClickListener(this);
            mRvAbout.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvAbout.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).margin((int) CommonUtil.getDimenAsDp(R.dimen.dp_16)).showLastDivider().build());
            mRvAbout.setAdapter(mAdapter);
        } else {
            mRvAbout.setVisibility(View.GONE);
        }

        mToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivityAsFragmentActivity().popBackStack();
                }
            }
        });
        // The progress shown here is hidden in setLastVersionInfo, on success and failure alike.
        getDialogHelper().showProgress();
        getPresenter().getLastVersion(false);
    }

    @Override
    protected UpgradePresenterImpl createPresenter() {
        return new UpgradePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void setLastVersionInfo(Result<ResponseVersionLogLastInfo> result) {
        getDialogHelper().hideProgress();
        if (result.isSuccess()) {
            ResponseVersionLogLastInfo logLastInfo = result.result;
            // For a manual response the user is told the outcome by dialog or tip; otherwise only
            // the row marker is updated.
            if (logLastInfo.manual) {
                if (isNeedUpgrade(logLastInfo)) {
                    showUpdateDialog(logLastInfo);
                    updateVersionRead(true);
                } else {
                    showTipMsg("当前已是最新版本");
                    updateVersionRead(false);
                }
            } else {
                updateVersionRead(isNeedUpgrade(logLastInfo));
            }
        } else {
            showTipMsg(result.msg);
        }
    }

    /**
     * Finds the check row by its string resource, since the row name is localized text.
     * notifyDataSetChanged redraws the list even if no row matched.
     */
    private void updateVersionRead(boolean isShow) {
        if (mAdapter != null) {
            for (SettingItem item : mAdapter.getData()) {
                if (item.getTextRes() == R.string.about_check_version) {
                    item.setShowRead(isShow);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showUpdateDialog(ResponseVersionLogLastInfo logLastInfo) {
        String content = logLastInfo.content;
        String title = logLastInfo.title;
        getDialogHelper()
                .getDialogBuilder()
                .title(title)
                .content(content)
                .positiveText("更新")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    updateVersionRead(false);
                    // Tapping update clears the marker and hands the download URL to whichever app
                    // can view it; startActivity throws ActivityNotFoundException if none can.
                    Uri uri = Uri.parse(logLastInfo.downloadUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                })
                .negativeText("暂不更新")
                .onNegative((dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    private boolean isNeedUpgrade(ResponseVersionLogLastInfo logLastInfo) {
        String localVersion = BaseApplication.getInstance().getAppConfig().getAppVersionName();
        // Only a result of exactly 1, taken as the server version being ahead of the local one,
        // counts as needing an upgrade.
        int ret = CommonUtil.versionCompareTo(logLastInfo.version, localVersion);
        return ret == 1;
    }

    @Override
    public void setHasNewVersion(Result<UpgradeInfo> result) {
        // On success the presenter shows its own upgrade dialog; on failure the result's message
        // is shown.
        if (result.isSuccess()) {
            getPresenter().showUpgradeDialog(getActivity(), result.result);
        } else {
            showTipMsg(result.msg);
        }
    }

    @Override
    public void setCurrentNewestVersion(Result<UpgradeInfo> result) {
        // Shows a fixed no-newer-version message and ignores the result's contents.
        showTipMsg(getString(R.string.upgrade_no_newest_version));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SettingItem item = (SettingItem) adapter.getItem(position);
        int resId = item.getTextRes();
        if (resId == R.string.about_check_version) {
            getDialogHelper().showProgress();
            getPresenter().getLastVersion(true);
        } else if (resId == R.string.about_server_protocol) {
            // Re-reads the URL at tap time from the same dynamic config key that
            // isServiceProtocolUrlExist checked when the list was built.
            String serviceProtocolUrl = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam("APP_SERVER_PROTOCOL_URL");
            new H5PageBuilder()
                    .setShowTitle(true)
                    .setFixTitle(getString(resId))
                    .setUrl(serviceProtocolUrl)
                    .launchPage(getContext(), this);
        } else if (resId == R.string.about_privacy_protocol) {
            String privateProtocolUrl = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL");
            new H5PageBuilder()
                    .setShowTitle(true)
                    .setFixTitle(getString(resId))
                    .setUrl(privateProtocolUrl)
                    .launchPage(getContext(), this);
        }
    }

    /**
     * Decides whether the service protocol row is added to the list at all.
     */
    private boolean isServiceProtocolUrlExist() {
        String serviceProtocolUrl = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam("APP_SERVER_PROTOCOL_URL");
        return InputVerifyUtil.matchesHttpUrl(serviceProtocolUrl);
    }

    private boolean isPrivateProtocolUrlExist() {
        String privateProtocolUrl = BaseApplication.getInstance().getAppConfig().getDynamicConfigParam("APP_PRIVATE_PROTOCOL_URL");
        return InputVerifyUtil.matchesHttpUrl(privateProtocolUrl);
    }
}
