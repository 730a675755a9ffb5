/*
 * Shows one status bucket of house identification records (approved, pending or failed, chosen by
 * the sorted-type argument) and lets the user cancel a pending record or leave an approved house.
 * The fragment never asks the presenter for its list: rows arrive only through
 * RefreshSortedHouseIdentifyEvent on the main thread, and onRefreshSortedHouseIdentifyEvent picks
 * the list matching mType and switches between the RecyclerView and the empty view. Row button
 * taps call the presenter, whose cancel and exit callbacks hide loading and, on success, post a
 * refresh event so listeners can reload. mType must be set through setArguments before initView,
 * which reads it to pick the empty-state text.
 */
package cn.aldevia.mine.house.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.helper.EmptyViewHelper;
import cn.aldevia.mine.house.contract.HouseIdentifyListContract;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.house.presenter.HouseIdentifyListPresenterImpl;
import cn.aldevia.mine.utils.MineCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessSortedHouseIdentifyListFragment extends BaseFragment<HouseIdentifyListPresenterImpl> implements HouseIdentifyListContract.View {
    /**
     * Bundle key under which newInstance stores the bucket type; the overridden setArguments reads
     * it back.
     */
    private static final String KEY_SORTED_TYPE = "KEY_SORTED_TYPE";
    /**
     * Bucket type values; they select both the empty-state text in initView and which list of the
     * refresh event this fragment shows.
     */
    public static final int TYPE_SORTED_SUCCESS = 1;   // 认证成功
    public static final int TYPE_SORTED_PROCESSING = 2;   // 待审核
    public static final int TYPE_SORTED_FAILED = 3;  // 认证失败

    RecyclerView mRvContent;
    View mEmptyView;

    /**
     * Replaced in setArguments, which falls back to 0 when the key is missing, and 0 matches none
     * of the TYPE_SORTED_* cases.
     */
    private int mType = TYPE_SORTED_SUCCESS;
    private EmptyViewHelper mEmptyViewHelper;

    private HouseIdentifyAdapter mAdapter;

    /**
     * Packs sortedType into the arguments bundle; because setArguments is overridden, mType is
     * filled as soon as the bundle is attached.
     */
    public static BusinessSortedHouseIdentifyListFragment newInstance(int sortedType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SORTED_TYPE, sortedType);
        BusinessSortedHouseIdentifyListFragment fragment = new BusinessSortedHouseIdentifyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_sorted_house_identify;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mRvContent = (RecyclerView) rootView.findViewById(R.id.rv_sorted_house_identify);
        mEmptyView = rootView.findViewById(R.id.layout_empty_view);
        // Registered with the view and unregistered in onDestroyView, so events arrive only while
        // mRvContent and mEmptyViewHelper exist.
        EventBus.getDefault().register(this);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows come only from onRefreshSortedHouseIdentifyEvent through
        // setNewData.
        mAdapter = new HouseIdentifyAdapter(null);
        mRvContent.setAdapter(mAdapter);
        // Fires for the button that HouseIdentifyAdapter registers as a child click view; rows in
        // any other status match neither branch and the tap does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseIdentify houseIdentify = (HouseIdentify) adapter.getItem(position);
                if (houseIdentify != null) {
                    // 审核中：取消认证
                    if (houseIdentify.getStatus() == HouseIdentify.STATUS_CHECKING) {
                        // showCancelHouseIdentifyResult hides this loading indicator again.
                        showLoading();
                        getPresenter().cancelHouseIdentify(houseIdentify.getId());
                    // 已认证：退出房屋
                    } else if (houseIdentify.getStatus() == HouseIdentify.STATUS_CHECK_SUCCESS) {
                        // Ids are read now; the confirm lambda passes them to exitHouseIdentify
                        // only after the user confirms, and the cancel button gets a null
                        // listener.
                        final String houseId = houseIdentify.getHouseId();
                        final String userId = houseIdentify.getUserId();
                        DialogUtil.alert(getActivity(),
                                "您即将退出房屋",
                                "退出房屋后将会移除掉有关此房屋的所有授权信息，并且再次加入房屋时需要重新进行授权，包括但不仅于以下内容：\n1. 已采集的人脸信息；\n2. 门禁授权",
                                "确定", "取消", actionListener -> {
                                    showLoading();
                                    getPresenter().exitHouseIdentify(houseId, userId);
                                }, null).show();

                    }
                }
            }
        });

        // Fallback text when mType matches no bucket, e.g. when the arguments lacked
        // KEY_SORTED_TYPE and mType became 0.
        int resStrId = R.string.house_identify_empty;
        switch (mType) {
            case TYPE_SORTED_SUCCESS:
                resStrId = R.string.house_identify_no_success;
                break;
            case TYPE_SORTED_PROCESSING:
                resStrId = R.string.house_identify_no_processing;
                break;
            case TYPE_SORTED_FAILED:
                resStrId = R.string.house_identify_no_failed;
                break;
        }
        // 空列表状态
        mEmptyViewHelper = new EmptyViewHelper(mEmptyView)
                .addState(EmptyViewHelper.STATE_DEFAULT_NO_ACTION, EmptyViewHelper.State.createNoActionState(getActivity(),
                        resStrId,
                        MineCommonUtil.getResId("RES_IMG_NO_IDENTIFY_HOUSE_RECORD")));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected HouseIdentifyListPresenterImpl createPresenter() {
        return new HouseIdentifyListPresenterImpl(this);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Default 0 overrides the TYPE_SORTED_SUCCESS initializer, so a missing key selects no
        // bucket rather than the approved one.
        mType = args.getInt(KEY_SORTED_TYPE, 0);
    }

    /**
     * MAIN thread mode lets the handler touch views whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSortedHouseIdentifyEvent(RefreshSortedHouseIdentifyEvent event) {
        // Stays null when mType matches no bucket, which leads to the empty state below.
        List<HouseIdentify> houseIdentifyList = null;
        switch (mType) {
            case TYPE_SORTED_SUCCESS:
                houseIdentifyList = event.successList;
                break;
            case TYPE_SORTED_PROCESSING:
                houseIdentifyList = event.processingList;
                break;
            case TYPE_SORTED_FAILED:
                houseIdentifyList = event.failedList;
                break;
        }

        // A null or empty bucket, e.g. no failed records, hides the list and shows the no-action
        // empty state with this bucket's text; the adapter keeps its previous rows while hidden.
        if (houseIdentifyList == null || houseIdentifyList.isEmpty()) {
            mEmptyViewHelper.setVisibility(View.VISIBLE).changedState(EmptyViewHelper.STATE_DEFAULT_NO_ACTION);
            mRvContent.setVisibility(View.GONE);
        } else {
            mEmptyViewHelper.setVisibility(View.GONE);
            mRvContent.setVisibility(View.VISIBLE);
            mAdapter.setNewData(houseIdentifyList);
        }
    }

    /**
     * Left empty: this fragment receives its sorted lists through the refresh event, not through
     * this presenter callback.
     */
    @Override
    public void showHouseIdentifySortList(List<HouseIdentify> sourceList, List<List<HouseIdentify>> sortedList) {

    }

    @Override
    public void showCancelHouseIdentifyResult(Result<Boolean> result) {
        hideLoading();
        if (!result.isSuccess()) {
            // Only code 40311062 gets a dialog, whose confirm posts a refresh event so listeners
            // can reload; any other failure shows the message as a tip.
            if (result.code == 40311062) {
                DialogUtil.alert(getActivity(), CommonUtil.getString(R.string.tip), result.msg,
                        false, null, CommonUtil.getString(R.string.common_confirm), null,
                        actionListener -> EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent())).show();
            } else {
                showTipMsg(result.msg);
            }
        } else {
            // HouseIdentifyListActivity reloads from the presenter when a received event's
            // sourceList is null.
            EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent());
        }
    }

    @Override
    public void showExitHouseIdentifyResult(Result<Boolean> result) {
        hideLoading();
        // Success shows a tip and posts the refresh event; failure shows only the returned
        // message.
        if (result.isSuccess()) {
            showTipMsg(R.string.house_identify_exit_success);
            EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent());
        } else {
            showTipMsg(result.msg);
        }
    }

    /**
     * Neither unidentified state is drawn in this fragment; both callbacks are empty.
     */
    @Override
    public void showUnIdentify() {

    }

    @Override
    public void showUnIdentifyHouse() {

    }

    @Override
    public void onFail(int what, String msg) {
        super.showTipMsg(msg);
    }
}
