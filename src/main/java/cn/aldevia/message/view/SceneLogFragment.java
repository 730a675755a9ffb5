/*
 * Shows one home's scene logs in pages of ten, with pull-to-refresh, load-more and an empty state.
 * Loading starts in initView. After that, onRefresh, the load-more listener and showSceneLogList
 * share the offset and the list of raw rows received so far. The presenter answers through
 * showSceneLogList or showErrorMsg. EventBus events can also trigger a refresh or ask the
 * presenter to clear the logs, and nothing is loaded and no adapter is built when no home id was
 * passed.
 */
package cn.aldevia.message.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.message.R;
import cn.aldevia.message.contract.SceneLogContract;
import cn.aldevia.message.model.SHSceneLogDetail;
import cn.aldevia.message.presenter.SceneLogPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneLogFragment extends BaseFragment<SceneLogPresenterImpl> implements SceneLogContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent to the presenter; a page shorter than this ends load-more.
     */
    private static final int LOAD_MORE_LIMIT = 10;

    RecyclerView mRvSceneLog;
    SwipeRefreshLayout mRefreshSceneLog;
    CommonEmptyView mEmptyView;
    private SceneLogAdapter mAdapter;
    /**
     * Offset of the page being requested; 0 means the response replaces the list instead of being
     * appended to it.
     */
    private int mOffset = 0;
    /**
     * Every row received, including rows filtered out of the adapter, so its size is the
     * server-side offset for the next page.
     */
    private List<SHSceneLogDetail> mSceneLogList;
    private String mHomeId;

    public static SceneLogFragment newInstance(String homeId) {
        return newInstance(homeId, false);
    }

    public static SceneLogFragment newInstance(String homeId, boolean enableRefresh) {
        SceneLogFragment fragment = new SceneLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAG_HOME_ID", homeId);
        bundle.putBoolean("TAG_ENABLE_REFRESH", enableRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // mAdapter is null when initView returned early for a missing home id. Load-more is
        // switched off while the first page reloads, so a scroll cannot request a page at a stale
        // offset; showSceneLogList turns it back on.
        if (mAdapter != null) {
            mOffset = 0;
            mSceneLogList = new ArrayList<>();
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            getPresenter().getSceneLogList(mHomeId, mOffset, LOAD_MORE_LIMIT);
        }
    }

    @Override
    protected SceneLogPresenterImpl createPresenter() {
        return new SceneLogPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_log;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRefreshSceneLog = (SwipeRefreshLayout) view.findViewById(R.id.refresh_scene_log);
        mRvSceneLog = (RecyclerView) view.findViewById(R.id.rv_scene_log);
        mEmptyView = (CommonEmptyView) view.findViewById(R.id.view_common_empty);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        mHomeId = getArguments().getString("TAG_HOME_ID");
        boolean enableRefresh = getArguments().getBoolean("TAG_ENABLE_REFRESH", false);
        // The swipe gesture is enabled only when TAG_ENABLE_REFRESH is false, and it is turned off
        // in any case below if the home id is empty.
        mRefreshSceneLog.setEnabled(!enableRefresh);
        if (TextUtils.isEmpty(mHomeId)) {
            mRefreshSceneLog.setEnabled(false);
            return;
        }
        mEmptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION,
                CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_log, R.drawable.ic_sift_empty)
        );
        mRefreshSceneLog.setOnRefreshListener(this);
        mAdapter = new SceneLogAdapter(new ArrayList<>());
        mRvSceneLog.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSceneLog.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset comes from the raw rows received, not from the rows in the adapter.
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
    public void showSceneLogList(List<SHSceneLogDetail> sceneLogList) {
        hideLoading();
        mRefreshSceneLog.setRefreshing(false);

        List<SHSceneLogDetail> validList = new ArrayList<>();
        // Only rows with at least one action log are shown; the other rows still count toward the
        // offset.
        for (SHSceneLogDetail item : sceneLogList) {
            if (item.getActionLogs() != null && item.getActionLogs().size() > 0) {
                validList.add(item);
            }
        }
        // Example: the first page returns 10 rows, 3 of them without action logs. The adapter
        // shows 7, mSceneLogList holds 10, and the next load-more asks for offset 10. The empty
        // view depends on the raw count, so it appears only when the server returned no rows at
        // all.
        if (mOffset == 0) {
            if (sceneLogList.size() == 0) {
                showNoLog();
            } else {
                hideNoLog();
                mAdapter.replaceData(validList);
            }
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(validList);
        }
        mSceneLogList.addAll(sceneLogList);

        // Fewer than LOAD_MORE_LIMIT raw rows means there are no more pages, so load-more ends; a
        // full page lets it fire again.
        if (sceneLogList.size() < LOAD_MORE_LIMIT) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showNoLog() {
        mRvSceneLog.setVisibility(View.GONE);
        mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String msg) {
        showTipMsg(msg);
        // This resets the loading state of both the initial load and any pending load-more, since
        // either could have produced the error.
        hideLoading();
        mRefreshSceneLog.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    private void hideNoLog() {
        mRvSceneLog.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneLogEvent(CommonEvent event) {
        // "REFRESH_SCENE_LOG" reloads from the first page, and "clearSceneLog" asks the presenter
        // to clear this home's logs; other event names are ignored.
        switch (event.getEvent()) {
            case "REFRESH_SCENE_LOG":
                onRefresh();
                break;
            case "clearSceneLog":
                getPresenter().clearSceneLog(mHomeId);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
