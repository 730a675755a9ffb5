/*
 * Shows a pull-to-refresh list of Monitor items backed by a presenter. initView binds the swipe
 * layout and the RecyclerView, installs an initially empty adapter, and then starts the first load
 * by calling onRefresh. onRefresh asks the presenter for the list. The presenter answers through
 * showMonitorList on success or showTipMsg on failure, and both stop the refresh spinner.
 */
package cn.aldevia.service.monitor.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.service.R;
import cn.aldevia.service.monitor.contract.PublicMonitorContract;
import cn.aldevia.service.monitor.model.Monitor;
import cn.aldevia.service.monitor.presenter.PublicMonitorPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublicMonitorActivity extends BaseActivity<PublicMonitorPresenterImpl>
        implements PublicMonitorContract.PublicMonitorView, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRvMonitor;
    SwipeRefreshLayout mRefreshMonitor;
    private MonitorAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_monitor;
    }

    @Override
    public void initView() {
        mRefreshMonitor = (SwipeRefreshLayout) findViewById(R.id.refresh_monitor);
        mRvMonitor = (RecyclerView) findViewById(R.id.rv_monitor);
        mRefreshMonitor.setOnRefreshListener(this);
        // The adapter starts with an empty list. Later results replace its contents through
        // setNewData rather than appending to them.
        mAdapter = new MonitorAdapter(new ArrayList<Monitor>());
        mRvMonitor.setLayoutManager(new LinearLayoutManager(this));
        mRvMonitor.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Monitor monitor = (Monitor) adapter.getItem(position);
                if (monitor == null) {
                    return;
                }
            }
        });
        // The first load must run after mAdapter is created and attached, because showMonitorList
        // writes into mAdapter when the presenter answers.
        onRefresh();
    }

    @Override
    protected PublicMonitorPresenterImpl createPresenter() {
        return new PublicMonitorPresenterImpl(this);
    }

    @Override
    public void showMonitorList(List<Monitor> monitorList) {
        mRefreshMonitor.setRefreshing(false);
        hideLoading();
        // A null list leaves the items already shown in place, but the spinner and the loading
        // view are still cleared above.
        if (monitorList != null) {
            mAdapter.setNewData(monitorList);
        }
    }

    @Override
    public void showTipMsg(String msg) {
        super.showTipMsg(msg);
        // Errors also end the refresh animation, so the user can pull again to retry.
        mRefreshMonitor.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getPresenter().getMonitorList();
    }
}
