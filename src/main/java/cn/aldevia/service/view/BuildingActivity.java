/*
 * Shows a screen built around an empty view that lets the user start an app upgrade check, then
 * reacts to the result of that check. A click reported with index 2 asks the upgrade presenter to
 * check, and the outcome arrives through the two UpgradeContract.View callbacks below.
 */
package cn.aldevia.service.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.update.UpgradeContract;
import cn.aldevia.base.update.UpgradeInfo;
import cn.aldevia.base.update.UpgradePresenterImpl;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.service.R;

public class BuildingActivity extends BaseActivity<UpgradePresenterImpl> implements UpgradeContract.View{

    CommonEmptyView emptyView;


    public static Intent buildIntent(Context context){
        return new Intent(context,BuildingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_building;
    }

    @Override
    public void initView() {
        emptyView = (CommonEmptyView)findViewById(R.id.layout_empty_view);
        emptyView.setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int i, int type) {
                // 点击检查更新
                if(i==2){
                    getPresenter().checkUpgradeVersion();
                }
            }
        });
    }

    @Override
    protected UpgradePresenterImpl createPresenter() {
        return new UpgradePresenterImpl(this);
    }

    @Override
    public void setHasNewVersion(Result<UpgradeInfo> result) {
        // On success the returned upgrade info goes to the presenter, which shows its dialog; on
        // failure the result's message is shown as a tip instead.
        if(result.isSuccess()){
            getPresenter().showUpgradeDialog(this,result.result);
        }else {
            showTipMsg(result.msg);
        }
    }

    @Override
    public void setCurrentNewestVersion(Result<UpgradeInfo> result) {
        // The passed result is not read; only the fixed upgrade_no_newest_version tip is shown.
        showTipMsg(R.string.upgrade_no_newest_version);
    }
}
