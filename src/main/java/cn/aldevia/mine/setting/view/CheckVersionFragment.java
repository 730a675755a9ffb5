/*
 * Checks for an app upgrade as soon as its view is built, then shows either the new version's
 * details with an upgrade button or an empty view with a message. The presenter replies through
 * setHasNewVersion or setCurrentNewestVersion, each of which switches which views are visible.
 * Tapping upgrade hands the stored upgrade info to the presenter to download.
 */
package cn.aldevia.mine.setting.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.update.UpgradeContract;
import cn.aldevia.base.update.UpgradeInfo;
import cn.aldevia.base.update.UpgradePresenterImpl;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

/**
 * Descrption 检查版本
 */
public class CheckVersionFragment extends BaseFragment<UpgradePresenterImpl> implements UpgradeContract.View {

    CustomerToolBar toolBar;
    TextView tvContent;
    CommonIconButton cibUpgrade;
    /**
     * Set only in the success branch of setHasNewVersion, the same branch that makes the upgrade
     * button visible.
     */
    UpgradeInfo upgradeInfo = null;

    CommonEmptyView emptyView;

    public static CheckVersionFragment newInstance() {
        return new CheckVersionFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar = view.findViewById(R.id.top_toolbar);
        tvContent = view.findViewById(R.id.tv_check_version_content);
        cibUpgrade = view.findViewById(R.id.btn_upgrade);
        emptyView = view.findViewById(R.id.layout_empty_view);

        initViewClickListener();
        // The check starts right after the click listener is attached, so the listener exists
        // before any result arrives.
        getPresenter().checkUpgradeVersion();
    }

    @Override
    protected UpgradePresenterImpl createPresenter() {
        return new UpgradePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_version;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setHasNewVersion(Result<UpgradeInfo> result) {
        if (result.isSuccess()) {
            upgradeInfo = result.result;
            // For example, version "2.1" with description "fixes" displays "发现新版本：2.1" on one line
            // and "fixes" on the next.
            tvContent.setText(String.format("发现新版本：%s\n%s", upgradeInfo.getVersion(), upgradeInfo.getUpgradeDescription()));
            tvContent.setVisibility(View.VISIBLE);
            cibUpgrade.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.GONE);
            cibUpgrade.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // On failure the empty view shows the result's message in place of the details.
            emptyView.setEmptyText(result.msg);
        }
    }

    @Override
    public void setCurrentNewestVersion(Result<UpgradeInfo> result) {
        // The result is not read; this method always shows the fixed "no newer version" text.
        tvContent.setVisibility(View.GONE);
        cibUpgrade.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyText(R.string.upgrade_no_newest_version);
    }

    public void initViewClickListener() {
        cibUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download is started with the stored upgrade info, then a tip reports that it
                // has begun.
                getPresenter().downloadApk(getActivity(), upgradeInfo);
                showTipMsg(R.string.upgrade_start_download);
            }
        });
    }
}
