/*
 * Shows a paged list of park messages. The presenter loads pages of ten at an offset, and
 * setMessageNoticeList replaces the rows when the offset is zero and appends them otherwise.
 * Tapping a row toggles its expansion and marks it read. Invite rows carry agree and refuse
 * buttons, and the tapped message is kept in inviteMessage so the later accept or refuse result
 * can update its status. Opening the screen also asks the presenter to mark all messages read.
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
import cn.aldevia.message.model.ParkMessage;
import cn.aldevia.message.presenter.MessageNoticePresenterImpl;
import cn.aldevia.message.utils.MessageCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageNotificationActivity extends BaseActivity<MessageNoticePresenterImpl>
        implements InfoContract.MessageNoticeView, SwipeRefreshLayout.OnRefreshListener {

    private static final String DATA_LIST = "DATA_LIST";
    /**
     * Page size: a reply with fewer rows than this ends paging.
     */
    private static final int LOAD_MORE_LIMIT = 10;

    CustomerToolBar mToolbar;
    RecyclerView mRecycler;
    SwipeRefreshLayout mRefreshMessage;
    CommonEmptyView mViewEmpty;

    private MessageAdapter mAdapter;
    private int mOffset = 0;
    /**
     * Local unread counter, decremented each time a tapped unread message is marked read; the new
     * value is wrapped in a Result and passed to setAllMessageReadState.
     */
    private AtomicInteger mUnReadCount = new AtomicInteger(0);
    private ParkMessage inviteMessage;

    public static Intent buildIntent(Context context) {
        return new Intent(context, MessageNotificationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return MessageCommonUtil.getLayoutId("LAYOUT_MESSAGE_LIST");
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.message_toolbar);
        mRecycler = findViewById(R.id.type_recycler);
        mRefreshMessage = findViewById(R.id.refresh_message);
        mViewEmpty = findViewById(R.id.view_common_empty);

        mToolbar.setCenterText(R.string.title_message_notification);
        mToolbar.setRightItemText(getString(R.string.message_all_read));
        // The "all read" item starts hidden, and showNoMessage hides it again when the list is
        // empty.
        mToolbar.setRightItemVisibility(false);
        mToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().setAllMessageRead();
            }
        });

        mRefreshMessage.setOnRefreshListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MessageAdapter(new ArrayList<>());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ParkMessage message = (ParkMessage) adapter.getItem(position);
                if (message != null) {
                    if (view.getId() == R.id.btn_message_agree || view.getId() == R.id.btn_message_refuse) {
                        // Kept in a field because the server's answer arrives later in
                        // acceptHomeInviteResult or refuseHomeInviteResult. A second tap before
                        // that answer replaces it, so the answer is applied to the most recently
                        // tapped message.
                        inviteMessage = message;
                        if (view.getId() == R.id.btn_message_agree) {
                            getPresenter().acceptHomeInvite(inviteMessage.getHomeId(), inviteMessage.getAssociateId());
                        } else {
                            getPresenter().refuseHomeInvite(inviteMessage.getHomeId(), inviteMessage.getAssociateId());
                        }
                        showLoading();
                    } else {
                        // Any other child click only toggles the row between expanded and
                        // collapsed.
                        message.setExpand(!message.isExpand());
                    }
                    // The message is marked read locally right after the presenter is asked, so
                    // the row redraws at once through notifyItemChanged without waiting for the
                    // server.
                    if(!message.isRead()) {
                        getPresenter().setMessageNoticesRead(Collections.singletonList(message));
                        message.setRead(true);
                        setAllMessageReadState(new Result<>(mUnReadCount.decrementAndGet()));
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset comes from the adapter's current item count minus one, so it follows
                // whatever rows have already been appended; a non-zero offset makes
                // setMessageNoticeList append.
                mOffset = mAdapter.getItemCount() - 1;
                getPresenter().getMessageNoticeList(mOffset, LOAD_MORE_LIMIT);
            }
        }, mRecycler);

        showLoading();
        // Reset before the first request so its reply replaces the rows rather than appending
        // them.
        mOffset = 0;
        getPresenter().setAllMessageRead();
        getPresenter().getMessageNoticeList(mOffset, LOAD_MORE_LIMIT);
    }

    @Override
    protected MessageNoticePresenterImpl createPresenter() {
        return new MessageNoticePresenterImpl(this);
    }

    @Override
    public void setMessageNoticeList(List<ParkMessage> noticeList) {
        mRefreshMessage.setRefreshing(false);
        // An offset of zero means a first load or a refresh. A null or empty reply shows the empty
        // view; otherwise the rows are replaced. Load-more is turned back on here because
        // onRefresh turned it off.
        if (mOffset == 0) {
            if (noticeList == null || noticeList.size() == 0) {
                showNoMessage();
            } else {
                hideNoMessage();
                mAdapter.replaceData(noticeList);
            }
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(noticeList);
        }
        // A full page (10 or more rows) may have more after it, so the footer stays ready for
        // another request. A shorter or null reply ends paging; for example, 7 rows calls
        // loadMoreEnd.
        if (noticeList != null && noticeList.size() >= LOAD_MORE_LIMIT) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setAllMessageReadState(Result<Integer> readResult) {
        // Only failures are reported; a successful result changes nothing on screen.
        if (!readResult.isSuccess()) {
            showTipMsg("设置消息全部已读失败");
        }
    }

    @Override
    public void acceptHomeInviteResult(Result<Boolean> acceptResult) {
        hideLoading();
        if (acceptResult.isSuccess()) {
            if (inviteMessage != null) {
                // Status 1 marks an accepted invite and 2 a refused one; the whole list is redrawn
                // because the position of inviteMessage is not kept.
                inviteMessage.setStatus(1);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            showTipMsg(acceptResult.msg);
        }
    }

    @Override
    public void refuseHomeInviteResult(Result<Boolean> refuseResult) {
        hideLoading();
        if (refuseResult.isSuccess()) {
            if (inviteMessage != null) {
                inviteMessage.setStatus(2);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            showTipMsg(refuseResult.msg);
        }
    }

    @Override
    public void showTipMsg(String message) {
        mRefreshMessage.setRefreshing(false);
        super.showTipMsg(message);
        // Every error also puts the load-more footer into its failed state, besides stopping the
        // spinner.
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
    public void onRefresh() {
        mOffset = 0;
        // Load-more is turned off while a refresh runs, so a footer request cannot start on the
        // old offset; setMessageNoticeList turns it back on when the offset-zero reply arrives.
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
        getPresenter().getMessageNoticeList(mOffset, LOAD_MORE_LIMIT);
    }
}
