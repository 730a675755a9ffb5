/*
 * Screen that lists third-party account authorizations and lets the user grant or revoke them.
 * Data flows from the presenter into refreshAuthorizeInfo, which fills the adapter and decides
 * whether the cancel button shows. Tapping an unauthorized or expired row opens a dialog that asks
 * the presenter to authorize that row's platform. The cancel button revokes the JD entry after a
 * confirm dialog. A successful authorization triggers a fresh request, so the list and button
 * state reflect the change.
 */
package com.aldevia.smartcloud.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfo;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;
import com.aldevia.smartcloud.ui.adapter.SmartCloudAuthorizeAdapter;
import com.aldevia.smartcloud.ui.contract.SmartCloudAuthorizeContract;
import com.aldevia.smartcloud.ui.presenter.SmartCloudAuthorizePresenter;

import java.util.List;

public class SmartCloudAuthorizeActivity extends BaseActivity<SmartCloudAuthorizePresenter>
        implements SmartCloudAuthorizeContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    TextView tvCancelAuthorize;
    RecyclerView rvAuthorizeList;

    private SmartCloudAuthorizeAdapter mAdapter;

    /**
     * A BaseActivity caller launches through its own startActivityRILO; a plain Activity gets the
     * right-in/left-out transition applied after start; any other context just starts the intent
     * with no transition.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, SmartCloudAuthorizeActivity.class);
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).startActivityRILO(intent);
        } else if (context instanceof Activity){
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_authorize;
    }

    @Override
    protected void initView() {
        tvCancelAuthorize = findViewById(R.id.btn_smart_cloud_cancel_authorize);
        tvCancelAuthorize.setOnClickListener(this);
        mAdapter = new SmartCloudAuthorizeAdapter();
        mAdapter.setOnItemClickListener(this);
        rvAuthorizeList = findViewById(R.id.rv_authorize_list);
        rvAuthorizeList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvAuthorizeList.setItemAnimator(new DefaultItemAnimator());
        rvAuthorizeList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refetches the list each time the screen returns to the
        // foreground, not only on first creation.
        getPresenter().requestAuthorizeInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading indicator still showing so it does not outlive the screen.
        hideLoading();
    }

    @Override
    protected SmartCloudAuthorizePresenter createPresenter() {
        return new SmartCloudAuthorizePresenter(this);
    }

    @Override
    public void refreshAuthorizeInfo(List<AuthorizeInfoSet> authorizeInfoSets) {
        mAdapter.setNewData(authorizeInfoSets);
        // The cancel button is shown if at least one set has non-null, non-expired info; for
        // example, sets with null info and expired info only leave it GONE, while one unexpired
        // entry makes it VISIBLE.
        boolean isAuthorize = false;
        for (AuthorizeInfoSet authorizeInfoSet : authorizeInfoSets) {
            AuthorizeInfo authorizeInfo = authorizeInfoSet.getAuthorizeInfo();
            if (authorizeInfo == null) {
                continue;
            }
            if (!authorizeInfo.isExpired()) {
                isAuthorize = true;
            }
        }
        tvCancelAuthorize.setVisibility(isAuthorize ? View.VISIBLE : View.GONE);
    }

    @Override
    public void authorizeSuccess() {
        showTipMsg(R.string.text_smart_cloud_authorize_success);
        // Refetches so the newly authorized row and the cancel button update.
        getPresenter().requestAuthorizeInfo();
    }

    @Override
    public void authorizeFailure(String msg) {
        showTipMsg(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_smart_cloud_cancel_authorize) {
            // Only the first entry whose platform is JD is targeted; if the list has none, the
            // click does nothing and no dialog appears.
            Optional<AuthorizeInfoSet> jdAuthorize = Stream.of(mAdapter.getData()).filter(set -> set.getPlatform() == AuthorizeInfoPlatform.JD).findFirst();
            if (jdAuthorize.isPresent()) {
                getDialogHelper().getDialogBuilder()
                        .title(R.string.dialog_smart_cloud_cancel_authorize_title)
                        .content(R.string.dialog_smart_cloud_cancel_authorize_tips)
                        .negativeText(R.string.cancel)
                        .positiveText(R.string.dialog_smart_cloud_cancel_authorize_confirm)
                        .onNegative((dialog, action) -> dialog.dismiss())
                        .onPositive((dialog, action) -> {
                            dialog.dismiss();
                            // The revoke request is sent only from the positive button, after the
                            // dialog is dismissed.
                            getPresenter().cancelAuthorize(jdAuthorize.get());
                        }).build().show();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AuthorizeInfoSet AuthorizeInfoSet = mAdapter.getItem(position);
        if (AuthorizeInfoSet == null) {
            return;
        }
        AuthorizeInfo authorizeInfo = AuthorizeInfoSet.getAuthorizeInfo();
        // Rows that already hold valid, unexpired authorization ignore taps; rows with null or
        // expired info fall through to the authorize dialog.
        if (authorizeInfo != null && !authorizeInfo.isExpired()) {
            return;
        }
        // autoDismiss closes the dialog on either button, and only the positive button asks the
        // presenter to authorize the tapped row's platform.
        getDialogHelper().getDialogBuilder()
                .autoDismiss(true)
                .title(R.string.dialog_smart_cloud_authorize_authorize_title)
                .content(R.string.dialog_smart_cloud_authorize_jd_authorize_tips)
                .negativeText(R.string.cancel)
                .positiveText(R.string.dialog_smart_cloud_authorize_goto_authorize)
                .onPositive((dialog, action) -> getPresenter().accountAuthorize(AuthorizeInfoSet.getPlatform()))
                .build().show();
    }
}
