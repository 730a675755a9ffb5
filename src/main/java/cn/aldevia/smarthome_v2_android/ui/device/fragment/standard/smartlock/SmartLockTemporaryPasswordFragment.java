/*
 * Shows a device's temporary passwords as a paged list with pull to refresh, load more and
 * per-item deletion. A shared refresh flag records whether the pending request is a first page or
 * an appended page. The TemporaryPasswordView result handler reads that flag and either replaces
 * the data and switches between list and empty view, or appends the page and updates the load-more
 * footer. Pages are requested through the presenter with an offset and a size of 10, and refreshes
 * always start at offset 0. Deleting asks for confirmation, and the id returned by the presenter
 * selects the row removed from the adapter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SmartLockTemporaryPasswordAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.SmartLockContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockTemporaryPassword;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.SmartLockPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 临时密码列表
 */

public class SmartLockTemporaryPasswordFragment extends BaseFragment<SmartLockPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.srl_smart_lock_temporary_password)
    SwipeRefreshLayout srlTemporaryPassword;
    @BindView(R.id.rv_smart_lock_temporary_password)
    RecyclerView rvPassword;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;
    /**
     * Read from the arguments once in initView and used by every list request.
     */
    private String deviceId;
    private SmartLockTemporaryPasswordAdapter passwordAdapter;
    /**
     * True while the pending list request is a first page or a refresh, false for a load-more
     * page. Each request sets it before calling the presenter, and the result handler branches on
     * it.
     */
    private boolean refresh;

    public static Fragment newInstance(String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        Fragment fragment = new SmartLockTemporaryPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        deviceId = getArguments().getString("KEY_DEVICE_ID");
        initToolbarAsFinishFragment(toolBar);
        initRecycleView();
        initEmptyView();
        // Set before the first request so that its result replaces the list instead of appending
        // to it.
        refresh = true;
        getPresenter().getUnlockTemporaryPasswords(deviceId, 0, 10);
    }

    @Override
    protected SmartLockPresenterImpl createPresenter() {
        // The presenter reports list and delete results to the inner view, which updates this
        // fragment's views.
        return new SmartLockPresenterImpl(new TemporaryPasswordView(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_temporary_passowrd;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the first page (offset 0, size 10), and its result replaces every
        // loaded item, so items paged in earlier are dropped.
        refresh = true;
        getPresenter().getUnlockTemporaryPasswords(deviceId, 0, 10);
    }

    private void initRecycleView() {
        srlTemporaryPassword.setEnabled(true);
        srlTemporaryPassword.setOnRefreshListener(this);

        passwordAdapter = new SmartLockTemporaryPasswordAdapter();
        passwordAdapter.setEnableLoadMore(true);
        passwordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more uses the number of loaded items as the next offset, e.g. 10 loaded items
                // request offset 10. Swipe refresh is turned off meanwhile so a refresh cannot
                // interleave with the append; the result handler turns it back on.
                refresh = false;
                srlTemporaryPassword.setEnabled(false);
                getPresenter().getUnlockTemporaryPasswords(deviceId, passwordAdapter.getData().size(), 10);
            }
        }, rvPassword);
        passwordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is captured when the row is clicked, so the confirm action deletes that
                // password even if the list changes while the dialog is open.
                final SmartLockTemporaryPassword item = (SmartLockTemporaryPassword) adapter.getItem(position);
                final String pwdId = item.id;
                DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.tip), "\u5220\u9664\u540e\u4e0d\u53ef\u6062\u590d\uff0c\u786e\u5b9a\u8981\u5220\u9664\u4e34\u65f6\u5bc6\u7801\uff1f",
                        CommonUtil.getString(R.string.common_cancel), CommonUtil.getString(R.string.common_confirm),
                        null, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                // Loading is shown before the delete request is sent.
                                showLoading();
                                getPresenter().deleteUnlockTemporaryPassword(pwdId);
                            }
                        }).show();
            }
        });
        rvPassword.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPassword.addItemDecoration(new SpaceItemDecoration((int) CommonUtil.getDimenAsDp(R.dimen.dp_12), 0));
        rvPassword.setAdapter(passwordAdapter);
    }

    private void initEmptyView() {
        // These two state ids are what changedState uses later: STATE_DEFAULT_NO_ACTION for the
        // no-data state and STATE_DEFAULT_RELOAD for the reload-on-error state. They must stay in
        // step with the result handler.
        emptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, R.drawable.img_common_empty))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createReloadActionState(getActivity(), R.string.reload, 0, R.drawable.img_common_error))
        .setVisibility(View.GONE);
    }

    private class TemporaryPasswordView extends SmartLockContract.ViewImpl {

        public TemporaryPasswordView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getUnlockTemporaryPasswordsResult(Result<List<SmartLockTemporaryPassword>> result) {
            // A false return from showErrorMsg is handled as success. The else branch below
            // handles the other case.
            if (!result.showErrorMsg(this)) {
                if (refresh) {
                    passwordAdapter.setNewData(result.result);
                    // An empty first page shows the no-data state and hides the list; otherwise
                    // the list is shown and the empty view hidden.
                    if (CommonUtil.isCollectionEmpty(result.result)) {
                        emptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
                        rvPassword.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        rvPassword.setVisibility(View.VISIBLE);
                    }
                } else {
                    passwordAdapter.addData(result.result);
                    // Only an empty page ends load more. Any non-empty page, even one shorter than
                    // 10, just completes it, so the next scroll requests again from the new
                    // offset.
                    if (result.result.size() <= 0) {
                        passwordAdapter.loadMoreEnd();
                    } else {
                        passwordAdapter.loadMoreComplete();
                    }
                }

            } else {
                // A failed append marks the footer as failed and keeps the loaded items. A failed
                // refresh replaces the list with the reload state.
                if (!refresh) {
                    passwordAdapter.loadMoreFail();
                } else {
                    emptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD).setVisibility(View.VISIBLE);
                    rvPassword.setVisibility(View.GONE);
                }
            }
            // Every path ends here, which stops the refresh spinner and re-enables the swipe
            // refresh that load more had disabled.
            srlTemporaryPassword.setRefreshing(false);
            srlTemporaryPassword.setEnabled(true);
        }

        @Override
        public void deleteUnlockTemporaryPasswordResult(Result<String> result) {
            if (!result.showErrorMsg(this)) {
                // The result holds the deleted id. Only the first row with that id is removed, and
                // nothing is removed if no row matches.
                String id = result.result;
                List<SmartLockTemporaryPassword> data = passwordAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).id, id)) {
                        passwordAdapter.remove(i);
                        break;
                    }
                }
                showTipMsg("\u5220\u9664\u6210\u529f");
            }

        }
    }
}
