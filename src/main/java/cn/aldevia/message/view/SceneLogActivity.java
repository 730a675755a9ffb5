/*
 * Shows the scene log of one home, whose id comes from the intent extra. The presenter loads pages
 * of ten, and entries without action logs are dropped before display. The unfiltered entries are
 * still counted to work out the next server offset. The toolbar's clear item is visible only while
 * logs are shown, and it asks for confirmation before clearing. Without a home id the screen shows
 * the empty view and disables refresh.
 */
package cn.aldevia.message.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.SceneLogContract;
import cn.aldevia.message.model.SHSceneLogDetail;
import cn.aldevia.message.presenter.SceneLogPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SceneLogActivity extends BaseActivity<SceneLogPresenterImpl> implements SceneLogContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final int LOAD_MORE_LIMIT = 10;

    SwipeRefreshLayout mRefreshSceneLog;
    CustomerToolBar mTopToolbar;

    RecyclerView mRvSceneLog;
    private SceneLogAdapter mAdapter;
    CommonEmptyView mViewEmpty;

    private String mHomeId;
    private int mOffset = 0;
    /**
     * Holds every entry received since the last reset, including the filtered ones. Its size is
     * the next server offset, so hidden entries are not fetched again.
     */
    private List<SHSceneLogDetail> mSceneLogList;


    public static Intent buildIntent(Context context, String homeId) {
        Intent intent = new Intent(context, SceneLogActivity.class);
        intent.putExtra("homeId", homeId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_log;
    }

    @Override
    public void initView() {
        mTopToolbar = findViewById(R.id.top_toolbar);
        mViewEmpty = findViewById(R.id.view_common_empty);
        mRefreshSceneLog = findViewById(R.id.refresh_scene_log);
        mRvSceneLog = findViewById(R.id.rv_scene_log);
        // Both a missing extra and an empty one become "".
        mHomeId = !TextUtils.isEmpty(getIntent().getStringExtra("homeId")) ? getIntent().getStringExtra("homeId") : "";
        if (TextUtils.isEmpty(mHomeId)) {
            showNoLog();
            mRefreshSceneLog.setEnabled(false);
            // Returning here skips the adapter setup and the first request, so nothing is loaded
            // for this screen.
            return;
        }
        mRefreshSceneLog.setOnRefreshListener(this);

        mTopToolbar.setRightItemVisibility(false);
        mTopToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The log is cleared only when the user confirms; the cancel button has a null
                // listener.
                DialogUtil.alert(SceneLogActivity.this, R.string.alert, R.string.clear_log, R.string.cancel, R.string.ensure, null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        getPresenter().clearSceneLog(mHomeId);
                    }
                }).show();
            }
        });

        mAdapter = new SceneLogAdapter(new ArrayList<>());
        mRvSceneLog.setLayoutManager(new LinearLayoutManager(this));
        mRvSceneLog.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after 10 entries are received and 3 of them have no actions, 7 rows
                // are shown but the offset is 10.
                mOffset = mSceneLogList.size();
                getPresenter().getSceneLogList(mHomeId, mOffset, LOAD_MORE_LIMIT);
            }
        }, mRvSceneLog);

        showLoading();
        mOffset = 0;
        mSceneLogList = new ArrayList<>();
        getPresenter().getSceneLogList(mHomeId, mOffset, LOAD_MORE_LIMIT);
    }

    @Override
    protected SceneLogPresenterImpl createPresenter() {
        return new SceneLogPresenterImpl(this);
    }

    // Tips are not shown on this screen
    @Override
    public void showTipMsg(String message) {
    }

    @Override
    public void showSceneLogList(List<SHSceneLogDetail> list) {
        hideLoading();
        mRefreshSceneLog.setRefreshing(false);
        // Only entries with at least one action log are displayed.
        List<SHSceneLogDetail> shSceneLogDetails = new ArrayList<>();
        for (SHSceneLogDetail detail : list) {
            if (detail.getActionLogs() != null && detail.getActionLogs().size() > 0) {
                shSceneLogDetails.add(detail);
            }
        }
        if (mOffset == 0) {
            // The empty check uses the unfiltered reply. A page made only of actionless entries
            // therefore hides the empty view and replaces the rows with an empty list.
            if (list.size() == 0) {
                showNoLog();
            } else {
                hideNoLog();
                mAdapter.replaceData(shSceneLogDetails);
            }
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(shSceneLogDetails);
        }
        mSceneLogList.addAll(list);
        // The end of paging is also decided from the unfiltered size, so filtering does not stop
        // paging early.
        if (list.size() < LOAD_MORE_LIMIT) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showErrorMsg(String message) {
        // showTipMsg is empty on this screen, so an error only stops the loading view and spinner
        // and fails the footer.
        showTipMsg(message);
        hideLoading();
        mRefreshSceneLog.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        mOffset = 0;
        // The accumulated list is reset along with the offset, so the next load-more counts from
        // the fresh first page.
        mSceneLogList = new ArrayList<>();
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreComplete();
        getPresenter().getSceneLogList(mHomeId, mOffset, LOAD_MORE_LIMIT);
    }

    @Override
    public void showNoLog() {
        // Hides the list and the clear item; hideNoLog is the only place that shows the clear item
        // again.
        mRvSceneLog.setVisibility(View.GONE);
        mTopToolbar.setRightItemVisibility(false);
        mViewEmpty.setVisibility(View.VISIBLE);
        mViewEmpty.setEmptyTipStyle(R.string.no_log, R.drawable.ic_sift_empty);
    }

    private void hideNoLog() {
        mRvSceneLog.setVisibility(View.VISIBLE);
        mViewEmpty.setVisibility(View.GONE);
        mTopToolbar.setRightItemVisibility(true);
    }
}
