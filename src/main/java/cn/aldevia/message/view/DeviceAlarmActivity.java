/*
 * Shows a paged list of device alarm messages, marks them read, and lets the user expand an alarm
 * by tapping it. initView wires the toolbar, the swipe-to-refresh layout and a MessageAdapter,
 * then marks everything read and requests the first page from the presenter. The presenter answers
 * through showAlarmList, setAllMessageReadState and showTipMsg. mOffset is the shared state
 * between them: 0 means the reply replaces the list, any other value means it is appended.
 * Pull-to-refresh and a new intent both reset mOffset to 0 before fetching again.
 */
package cn.aldevia.message.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.manager.NotificationManager;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.presenter.DeviceAlarmPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceAlarmActivity extends BaseActivity<DeviceAlarmPresenterImpl> implements InfoContract.DeviceAlarmView , SwipeRefreshLayout.OnRefreshListener  {
    /**
     * Page size for load-more requests; a reply with fewer rows than this ends paging.
     */
    private static final int LOAD_MORE_LIMIT = 10;
    private static final String DATA_LIST = "DATA_LIST";
    CustomerToolBar mToolbar;
    SwipeRefreshLayout mRefreshMessage;
    RecyclerView mRecycler;
    CommonEmptyView mViewEmpty;

    private MessageAdapter mAdapter;
    /**
     * Offset of the page being requested; showAlarmList reads it to choose between replacing and
     * appending rows.
     */
    private int mOffset = 0;
    /**
     * Only ever decremented here, once for each unread alarm the user opens.
     */
    private AtomicInteger mUnReadCount = new AtomicInteger(0);

    public static Intent buildIntent(Context context) {
        return new Intent(context, DeviceAlarmActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notification_list;
    }

    @Override
    public void initView() {
        mToolbar = (CustomerToolBar) findViewById(R.id.message_toolbar);
        mRefreshMessage = (SwipeRefreshLayout) findViewById(R.id.refresh_message);
        mRecycler = (RecyclerView) findViewById(R.id.type_recycler);
        mViewEmpty = (CommonEmptyView) findViewById(R.id.view_common_empty);
        mToolbar.setCenterText(getResources().getString(R.string.title_device_alarm));
        mToolbar.setRightItemText(getString(R.string.message_all_read));
        mToolbar.setRightItemVisibility(false);
        // Marks every row read on the server through the presenter and also locally, then redraws
        // all rows.
        mToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().setAllMessageRead();
                List<ParkMessage> parkMessageList = mAdapter.getData();
                for (ParkMessage parkMessage : parkMessageList) {
                    parkMessage.setRead(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRefreshMessage.setOnRefreshListener(this);
        mAdapter = new MessageAdapter(new ArrayList<ParkMessage>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // Fires for child views registered in MessageAdapter, such as the alarm body. Only unread
        // alarms are marked read and have their expand state toggled; read alarms are just
        // rebound.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ParkMessage deviceAlarm = (ParkMessage) adapter.getItem(position);
                if (deviceAlarm != null) {
                    if (!deviceAlarm.isRead()) {
                        getPresenter().setMessageRead(Collections.singletonList(deviceAlarm));
                        deviceAlarm.setRead(true);
                        deviceAlarm.setExpand(!deviceAlarm.isExpand());
                        setAllMessageReadState(new Result<>(mUnReadCount.decrementAndGet()));
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset is one less than the adapter's item count, e.g. a count of 11
                // requests from offset 10.
                mOffset = mAdapter.getItemCount() - 1;
                getPresenter().getAlarmInfoList(mOffset, LOAD_MORE_LIMIT);
            }
        }, mRecycler);
        showLoading();
        mOffset = 0;
        // Every alarm is marked read as soon as the screen opens, before the first page arrives.
        getPresenter().setAllMessageRead();
        getPresenter().getAlarmInfoList(mOffset, LOAD_MORE_LIMIT);
    }

    @Override
    protected DeviceAlarmPresenterImpl createPresenter() {
        return new DeviceAlarmPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging and stops load-more while refreshing, so a late load-more reply cannot be
        // taken for the first page.
        mOffset = 0;
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
        // A refresh asks for up to 100 rows, but showAlarmList still compares against
        // LOAD_MORE_LIMIT, so a reply of 10 or more rows leaves load-more active.
        getPresenter().getAlarmInfoList(mOffset, 100);
    }

    @Override
    public void showAlarmList(List<ParkMessage> parkMessageList) {
        mRefreshMessage.setRefreshing(false);
        // First page: a non-empty reply replaces the data, while an empty or null reply shows the
        // empty view and leaves the old rows as they are.
        if (mOffset == 0) {
            if (parkMessageList != null && parkMessageList.size() != 0) {
                hideNoMessage();
                mAdapter.replaceData(parkMessageList);
            } else {
                showNoMessage();
            }
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(parkMessageList);
        }
        // A full page, e.g. 10 rows, allows another load; fewer rows or null marks the end.
        if (parkMessageList != null && parkMessageList.size() >= LOAD_MORE_LIMIT) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setAllMessageReadState(Result<Integer> result) {
        // Only failure is reported; a success changes nothing on screen.
        if (!result.isSuccess()) {
            showTipMsg("设置消息全部已读失败");
        }
    }

    @Override
    public void showTipMsg(String msg) {
        // Any tip message also stops the refresh spinner and marks load-more as failed, so the
        // user can retry paging.
        mRefreshMessage.setRefreshing(false);
        super.showTipMsg(msg);
        mAdapter.loadMoreFail();
    }

    private void showNoMessage() {
        mToolbar.setRightItemVisibility(false);
        mViewEmpty.setVisibility(View.VISIBLE);
        mViewEmpty.setEmptyTipStyle(R.string.no_message, R.drawable.img_empty_nor);
    }

    private void hideNoMessage() {
        mViewEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the alarm notification whenever the screen comes to the foreground.
        NotificationManager.getInstance().cancelWarning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showLoading();
        onRefresh();
    }
}
