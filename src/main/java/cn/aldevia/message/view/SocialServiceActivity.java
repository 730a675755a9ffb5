/*
 * Lists social service messages in pages of eight, with pull-to-refresh, load-more, an empty state
 * and a toolbar action that marks every message read. initView wires up the list and requests the
 * first page. The presenter answers through showServiceList or showTipMsg, and mOffset tells
 * showServiceList whether to replace or append. Opening a message marks it read locally at once
 * and remembers its id; the server is told only when a WebViewPageFinishEvent arrives. No request
 * is made when the intent carries no project id.
 */
package cn.aldevia.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.presenter.SocialServicePresenterImpl;
import cn.aldevia.message.utils.MessageCommonUtil;
import cn.aldevia.tools.events.WebViewPageFinishEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocialServiceActivity extends BaseActivity<SocialServicePresenterImpl> implements InfoContract.SocialServiceView, SwipeRefreshLayout.OnRefreshListener {
    CustomerToolBar mToolbar;
    RecyclerView mRecycler;
    SwipeRefreshLayout mRefreshMessage;
    CommonEmptyView mViewEmpty;
    private Intent mIntent;
    private String mProjectId;
    private MessageAdapter mAdapter;
    private static final String DATA_LIST = "DATA_LIST";
    private String[] mIds;
    private int mOffset = 0;
    /**
     * Page size; a response shorter than this means the last page.
     */
    private static final int LOAD_MORE_LIMIT = 8;

    /**
     * Id of the message opened last, held until the page-finish event so it is reported read once
     * and then cleared.
     */
    private String mCurrentMessageId;

    public static Intent buildIntent(Context context, String projId) {
        Intent intent = new Intent(context, SocialServiceActivity.class);
        intent.putExtra("TAG_PROJECT_ID", projId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mIntent = getIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.message_toolbar);
        mRefreshMessage = findViewById(R.id.refresh_message);
        mRecycler = findViewById(R.id.type_recycler);
        mViewEmpty = findViewById(R.id.view_common_empty);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mProjectId = getIntent().getStringExtra("TAG_PROJECT_ID");
        // The mark-all-read action stays hidden until a non-empty first page with a positive count
        // arrives (see hideNoMessage).
        mToolbar.setRightItemVisibility(false);
        mToolbar.setCenterText(getResources().getString(R.string.title_social_service));
        mToolbar.setRightItemText(getString(R.string.message_all_read));
        mToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is asked to mark all messages read, and the loaded rows are
                // flipped locally without waiting for its result, so the list changes at once.
                getPresenter().setAllMessageRead();
                for (ParkMessage parkMessage : mAdapter.getData()) {
                    parkMessage.setRead(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter = new MessageAdapter(new ArrayList<>());
        mRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(8), 0));
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParkMessage item = (ParkMessage) adapter.getItem(position);
                if (item != null) {
                    // Navigates first, then marks the row read and redraws only that row.
                    MessageCommonUtil.navigate2ArticleDetail(SocialServiceActivity.this, mProjectId, 0, item);
                    item.setRead(true);
                    adapter.notifyItemChanged(position);
                    mCurrentMessageId = item.getMessageId();
                }
            }
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // BaseQuickAdapter's item count includes the load-more footer row, so one is
                // subtracted. For example, 8 messages plus the footer give 9, and the next page is
                // requested from offset 8.
                mOffset = mAdapter.getItemCount() - 1;
                getPresenter().getSocialServiceList(mOffset, LOAD_MORE_LIMIT);
            }
        }, mRecycler);
        // Without a project id, the empty view is shown and no refresh listener is installed.
        if (TextUtils.isEmpty(mProjectId)) {
            showNoMessage();
        } else {
            showLoading();
            mOffset = 0;
            getPresenter().getSocialServiceList(mOffset, LOAD_MORE_LIMIT);
            mRefreshMessage.setOnRefreshListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return MessageCommonUtil.getLayoutId("LAYOUT_MESSAGE_LIST");
    }

    @Override
    protected SocialServicePresenterImpl createPresenter() {
        return new SocialServicePresenterImpl(this);
    }


    @Override
    public void showTipMsg(String msg) {
        // Errors come through here: the refresh spinner stops and any pending load-more is marked
        // failed.
        mRefreshMessage.setRefreshing(false);
        super.showTipMsg(msg);
        mAdapter.loadMoreFail();
    }

    @Override
    public void showServiceList(int count, List<ParkMessage> messageList) {
        mRefreshMessage.setRefreshing(false);
        // An mOffset of 0 means a first page from initView or onRefresh. That page replaces the
        // data and re-enables the load-more that was disabled during refresh; an empty first page
        // shows the empty view instead.
        if (mOffset == 0) {
            if (messageList == null || messageList.size() == 0) {
                showNoMessage();
            } else {
                hideNoMessage(count);
                mAdapter.replaceData(messageList);
            }
            mAdapter.setEnableLoadMore(true);
        } else {
            if (messageList != null) {
                mAdapter.addData(messageList);
            }
        }

        // A null or short page ends load-more; a full page of eight lets the next scroll request
        // more.
        if (messageList != null && messageList.size() >= LOAD_MORE_LIMIT) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public String getProjectId() {
        return mProjectId;
    }

    @Override
    public void onRefresh() {
        // With no project id there is nothing to reload, so load-more is just reset.
        if (TextUtils.isEmpty(mProjectId)) {
            mAdapter.loadMoreComplete();
        } else {
            mOffset = 0;
            // Load-more is off while the first page reloads, so a scroll cannot fetch from a stale
            // offset.
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            getPresenter().getSocialServiceList(mOffset, LOAD_MORE_LIMIT);
        }
    }

    private void showNoMessage() {
        mRecycler.setVisibility(View.GONE);
        mToolbar.setRightItemVisibility(false);
        mViewEmpty.setVisibility(View.VISIBLE);
        mViewEmpty.setEmptyTipStyle(R.string.no_message, R.drawable.img_empty_nor);
    }

    private void hideNoMessage(int count) {
        // count decides whether mark-all-read is offered; with 0 it stays hidden even when
        // messages are listed.
        mToolbar.setRightItemVisibility(count > 0);
        mRecycler.setVisibility(View.VISIBLE);
        mViewEmpty.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewPageFinishEvent(WebViewPageFinishEvent event) {
        // Reports the opened message read once the detail page finishes; the id is cleared so
        // later events do not report it again.
        if (!TextUtils.isEmpty(mCurrentMessageId)) {
            getPresenter().setMessageRead(mCurrentMessageId);
            mCurrentMessageId = null;
        }
    }
}
