/*
 * Lists a smart lock's unlock records in pages of 10, with pull-to-refresh and load-more. The
 * shared refresh flag records whether the pending request is a reload from offset 0 or the next
 * page. The view callback reads that flag and either replaces the adapter data and switches the
 * empty view, or appends the page and updates the load-more footer. Pull-to-refresh is turned off
 * while a page loads and turned back on when any result arrives.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.SmartLockUnlockRecordAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.SmartLockContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.SmartLockUnlockRecord;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.SmartLockPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SmartLockUnlockRecordFragment extends BaseFragment<SmartLockPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R.id.srl_smart_lock_unlock_record)
    SwipeRefreshLayout srlUnlockRecord;
    @BindView(R.id.rv_smart_lock_unlock_record)
    RecyclerView rvUnlockRecord;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;
    private String deviceId;
    private SmartLockUnlockRecordAdapter recordAdapter;
    /**
     * True when the outstanding request starts from offset 0. It is set before every
     * getUnlockRecord call and read in getUnlockRecordResult.
     */
    private boolean refresh;

    public static SmartLockUnlockRecordFragment newInstance(String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        SmartLockUnlockRecordFragment smartLockUnlockRecordFragment = new SmartLockUnlockRecordFragment();
        smartLockUnlockRecordFragment.setArguments(bundle);
        return smartLockUnlockRecordFragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // There is no null check, so creating this fragment without arguments throws
        // NullPointerException here; newInstance always sets them.
        deviceId = getArguments().getString("KEY_DEVICE_ID");
        initToolbarAsFinishFragment(toolBar);
        initRecycleView();
        initEmptyView();
        refresh = true;
        // The first load asks for offset 0 with a page size of 10.
        getPresenter().getUnlockRecord(deviceId, 0, 10);
    }

    private void initEmptyView() {
        // Registers a no-data state and a reload state with an error image; the empty view stays
        // hidden until a result picks one of them.
        emptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(
                getActivity(), R.string.no_data, R.drawable.img_common_empty))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createReloadActionState(
                        getActivity(), R.string.reload, 0, R.drawable.img_common_error))
                .setVisibility(View.GONE);
    }

    @Override
    protected SmartLockPresenterImpl createPresenter() {
        return new SmartLockPresenterImpl(new SmartLockView(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smark_lock_unlock_record;
    }

    @Override
    public void onRefresh() {
        refresh = true;
        getPresenter().getUnlockRecord(deviceId, 0, 10);
    }

    private void initRecycleView() {
        srlUnlockRecord.setEnabled(true);
        srlUnlockRecord.setOnRefreshListener(this);
        recordAdapter = new SmartLockUnlockRecordAdapter();

        recordAdapter.setEnableLoadMore(true);
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refresh = false;
                // Swiping is turned off so a refresh cannot start while a page loads; the result
                // callback turns it back on.
                srlUnlockRecord.setEnabled(false);
                // The offset is the number of records already shown. For example, after two full
                // pages of 10 the next request starts at 20.
                int lastId = recordAdapter.getData().size();
                getPresenter().getUnlockRecord(deviceId, lastId, 10);
            }
        }, rvUnlockRecord);

        rvUnlockRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUnlockRecord.setAdapter(recordAdapter);
    }

    private class SmartLockView extends SmartLockContract.ViewImpl {
        public SmartLockView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getUnlockRecordResult(Result<List<SmartLockUnlockRecord>> result) {
            // showErrorMsg returning true marks a failed result.
            if (!result.showErrorMsg(this)) {
                if (refresh) {
                    // A refresh replaces all data. An empty list switches to the no-data state and
                    // hides the list.
                    recordAdapter.setNewData(result.result);
                    if(CommonUtil.isCollectionEmpty(result.result)){
                        emptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
                        rvUnlockRecord.setVisibility(View.GONE);
                    }else {
                        emptyView.setVisibility(View.GONE);
                        rvUnlockRecord.setVisibility(View.VISIBLE);
                    }
                } else {
                    recordAdapter.addData(result.result);
                    // An empty page ends load-more so no further pages are requested. A non-empty
                    // page, even one shorter than 10 records, only completes the current load.
                    if (result.result.size() <= 0) {
                        recordAdapter.loadMoreEnd();
                    } else {
                        recordAdapter.loadMoreComplete();
                    }
                }
            }else {
                // A failed page shows the adapter's load-more failure, while a failed reload
                // replaces the list with the reload state.
                if(!refresh){
                    recordAdapter.loadMoreFail();
                }else {
                    emptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD).setVisibility(View.VISIBLE);
                    rvUnlockRecord.setVisibility(View.GONE);
                }
            }
            // Runs after every result, so the spinner always stops and swiping is allowed again.
            srlUnlockRecord.setRefreshing(false);
            srlUnlockRecord.setEnabled(true);
        }
    }
}
