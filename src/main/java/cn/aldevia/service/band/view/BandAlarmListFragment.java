/*
 * Shows a paged list of band alarms with pull-to-refresh and load-more, driven by
 * BandAlarmPresenterImpl. initView wires the views, shows the empty view and a loading indicator,
 * requests the first page, and marks alarms as read. The presenter answers through showAlarmList
 * or getAlarmListFail. In both, the flag up is true for a refresh, which replaces rows, and false
 * for load-more, which appends rows. Tapping a row flips its expansion flag and redraws it.
 */
package cn.aldevia.service.band.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.estate.api.models.bandapi.BandAlarmData;
import cn.aldevia.service.R;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.presenter.BandAlarmPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 手环警报列表
 * <p>
 */

public class BandAlarmListFragment extends BaseFragment<BandAlarmPresenterImpl> implements BandServiceContract.BandAlarmView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Its spinner is stopped on both the success and the failure callback.
     */
    SwipeRefreshLayout  mRefreshMessage;
    CustomerToolBar     mToolbar;
    RecyclerView        mRecycler;
    CommonEmptyView mViewEmpty;
    private BandAlarmAdapter mAdapter;


    public static BandAlarmListFragment newInstance() {
        return new BandAlarmListFragment();
    }

    @Override
    public void showTipMsg(String errMsg) {
        mRefreshMessage.setRefreshing(false);
        hideLoading();
        super.showTipMsg(errMsg);
    }

    @Override
    protected void initView(View rootView, Bundle saveInstanceState) {
        mToolbar = (CustomerToolBar) rootView.findViewById(R.id.message_toolbar);
        mRefreshMessage = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_message);
        mRecycler = (RecyclerView) rootView.findViewById(R.id.type_recycler);
        mViewEmpty = (CommonEmptyView) rootView.findViewById(R.id.view_empty);
        mRefreshMessage.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);

        mAdapter = new BandAlarmAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        // Load-more is bound to mRecycler, so scrolling near the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecycler);

        mRecycler.setLayoutManager(manager);
        mRecycler.setHasFixedSize(true);

        mRecycler.setAdapter(mAdapter);

        //设置标题
        mToolbar.setCenterText(getString(R.string.text_alarm_info));
        mToolbar.setOnLeftItemClick(v -> {
            if (getActivity() != null) {
                getActivityAsFragmentActivity().popBackStack();
            }
        });

        //展示无消息
        showNoMessage();
        showLoading();
        // true asks for a fresh first page; onRefresh sends the same request.
        getPresenter().getAlarmList(true);
        //设置已读
        getPresenter().setAlarmMessageRead();
    }

    @Override
    public void onRefresh() {
        getPresenter().getAlarmList(true);
    }

    @Override
    protected BandAlarmPresenterImpl createPresenter() {
        return new BandAlarmPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_band_alarm_list;
    }

    @Override
    public void showAlarmList(boolean up, List<BandAlarmData> result) {
        mRefreshMessage.setRefreshing(false);
        hideLoading();
        //刷新
        if (up) {
         if (result.size() == 0) {
                showNoMessage();
            } else {
                hideNoMessage();
                mAdapter.replaceData(result);
            }
        } else {
            //加载更多
            if (result.size() <= 0) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.addData(result);
                mAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void getAlarmListFail(boolean up, int errorCode, String errorMsg) {
        showTipMsg(errorMsg);
        if (!up) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BandAlarmData d;
        if (mAdapter.getItem(position) == null) {
            return;
        }
        d = mAdapter.getItem(position);
        if (d == null) {
            return;
        }
        d.isExpand = !d.isExpand;
        mAdapter.notifyItemChanged(position);
    }

    private void showNoMessage() {
        mViewEmpty.setVisibility(View.VISIBLE);
        mViewEmpty.setEmptyTipStyle(R.string.no_message, R.drawable.img_empty_nor);
    }


    private void hideNoMessage() {
        mViewEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view goes away, so its callbacks stop before the
        // views are gone.
        getPresenter().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // false marks the request as load-more, so showAlarmList appends the result instead of
        // replacing it.
        getPresenter().getAlarmList(false);
    }
}
