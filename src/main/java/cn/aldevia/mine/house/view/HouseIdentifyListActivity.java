/*
 * Lists every house identification record of the user with pull-to-refresh, and falls back to
 * full-screen empty states that prompt identity or house verification. initView builds the
 * empty-state helper and the adapter, then either shows the unidentified state (identity checking
 * enabled and the current identity missing or not at status 1) or asks the presenter for the list.
 * Presenter callbacks fill the list, report cancel and exit results, or switch to an empty state,
 * and each of them hides the loading indicator. Pull gestures, successful exits and refresh events
 * without a source list all trigger a reload. The toolbar's right item, which opens house
 * verification, is shown only while a list is displayed.
 */
package cn.aldevia.mine.house.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.helper.EmptyViewHelper;
import cn.aldevia.mine.house.contract.HouseIdentifyListContract;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.house.presenter.HouseIdentifyListPresenterImpl;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.identity.view.IdentityActivity;
import cn.aldevia.mine.identity.view.IdentityStatusActivity;
import cn.aldevia.mine.utils.MineCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房屋认证列表页
 */
public class HouseIdentifyListActivity extends BaseActivity<HouseIdentifyListPresenterImpl> implements HouseIdentifyListContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Empty-view state ids registered in initEmptyHelper and handed back as status in onViewClick.
     */
    private static final int STATE_NO_IDENTITY = 101;                    // 用户未认证
    private static final int STATE_NO_HOUSE_IDENTIFY = 102;             // 用户未认证房屋

    /**
     * Puts the list under the "data" extra as parcelables; the overload below builds the intent
     * with no extras.
     */
    public static Intent buildIntent (Context context, ArrayList<HouseIdentify> houseIdentifyList) {
        Intent intent = new Intent(context, HouseIdentifyListActivity.class);
        intent.putParcelableArrayListExtra("data", houseIdentifyList);
        return intent;
    }

    public static Intent buildIntent (Context context) {
        return new Intent(context, HouseIdentifyListActivity.class);
    }

    CustomerToolBar mTopToolbar;
    SwipeRefreshLayout mRefreshIdentifyHouse;
    RecyclerView mRvIdentifyHouse;
    View mViewEmpty;

    private HouseIdentifyAdapter mAdapter;

    private EmptyViewHelper mEmptyViewHelper;
    /**
     * Read once when the activity object is constructed.
     */
    private final boolean isIdentityEnable = MineCommonUtil.isIdentifyEnabled();
    private Identity mIdentity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_identify_list;
    }

    @Override
    public void initView() {
        mTopToolbar = (CustomerToolBar) findViewById(R.id.top_toolbar);
        mRefreshIdentifyHouse = (SwipeRefreshLayout) findViewById(R.id.srf_identify_house);
        mRvIdentifyHouse = (RecyclerView) findViewById(R.id.rv_identify_house);
        mViewEmpty = findViewById(R.id.view_empty);
        // Registered here and unregistered in onDestroy, so refresh events reach the activity for
        // its whole life.
        EventBus.getDefault().register(this);
        // Hidden until a list has loaded; showHouseIdentifySortList shows it and the empty states
        // hide it again.
        mTopToolbar.setRightItemVisibility(false);
        mRefreshIdentifyHouse.setOnRefreshListener(this);
        // Must run before the branch below, since showUnIdentify switches states on
        // mEmptyViewHelper; initHouseIdentify likewise creates mAdapter before any list request.
        initEmptyHelper();
        initHouseIdentify();

        // Kept in a field because the empty-state click handler chooses between the identity
        // screens by it.
        mIdentity = Identity.getCurrentIdentity();
        // 身份认证开启且未认证通过
        if (isIdentityEnable && (mIdentity == null || mIdentity.getStatus() != 1)) {
            showUnIdentify();
        } else {
            // Loading stays visible until one of the presenter callbacks hides it.
            showLoading();
            getPresenter().getHouseIdentifyList();
        }
    }

    @Override
    protected HouseIdentifyListPresenterImpl createPresenter() {
        return new HouseIdentifyListPresenterImpl(this);
    }

    @Override
    public void showHouseIdentifySortList(List<HouseIdentify> sourceList, List<List<HouseIdentify>> sortedList) {
        // Draws sourceList as one list and makes the refresh layout visible again after an empty
        // state had hidden it.
        hideLoading();
        mRefreshIdentifyHouse.setRefreshing(false);
        mTopToolbar.setRightItemVisibility(true);
        mRefreshIdentifyHouse.setVisibility(View.VISIBLE);
        if (mViewEmpty != null) {
            mViewEmpty.setVisibility(View.GONE);
        }
        mAdapter.setNewData(sourceList);
    }

    @Override
    public void showCancelHouseIdentifyResult(Result<Boolean> result) {
        mRefreshIdentifyHouse.setRefreshing(false);
        hideLoading();
        if (!result.isSuccess()) {
            // Only code 40311062 gets a dialog, whose confirm reloads through onRefresh; any other
            // failure shows a tip.
            if (result.code == 40311062) {
                DialogUtil.alert(this, CommonUtil.getString(R.string.tip), result.msg,
                        false, null, CommonUtil.getString(R.string.common_confirm), null,
                        actionListener -> onRefresh()).show();
            } else {
                showTipMsg(result.msg);
            }
        }
    }

    @Override
    public void showExitHouseIdentifyResult(Result<Boolean> result) {
        hideLoading();
        if (result.isSuccess()) {
            showTipMsg(R.string.house_identify_exit_success);
            // Reloads the whole list so it reflects the exit.
            onRefresh();
        } else {
            showTipMsg(result.msg);
        }
    }

    @Override
    public void showUnIdentify() {
        // With FLAG_HOUSE_CERTIFICATE_MODEL_UNITARY_WITH_IDENTIFY set, a missing identity is shown
        // as the house-verification state instead, whose button opens house verification.
        if (CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_UNITARY_WITH_IDENTIFY)) {
            showUnIdentifyHouse();
        } else {
            hideLoading();
            mTopToolbar.setRightItemVisibility(false);
            mRefreshIdentifyHouse.setRefreshing(false);
            mRefreshIdentifyHouse.setVisibility(View.GONE);
            // Hides the list and toolbar action, then switches the helper to the identity prompt
            // and makes it visible.
            mEmptyViewHelper.changedState(STATE_NO_IDENTITY).registerClickView(2).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUnIdentifyHouse() {
        hideLoading();
        mTopToolbar.setRightItemVisibility(false);
        mRefreshIdentifyHouse.setRefreshing(false);
        mRefreshIdentifyHouse.setVisibility(View.GONE);
        mEmptyViewHelper.changedState(STATE_NO_HOUSE_IDENTIFY).registerClickView(2).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(int what, String msg) {
        mRefreshIdentifyHouse.setRefreshing(false);
        hideLoading();
        showTipMsg(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent (RefreshSortedHouseIdentifyEvent event) {
        // Reloads only for events without a sourceList, e.g. events created without lists, and
        // only while a presenter exists.
        if (event.sourceList == null && getPresenter() != null) {
            getPresenter().getHouseIdentifyList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Called by the pull gesture, after a successful exit and from the error dialog; the
        // presenter callbacks clear the spinner and loading.
        getPresenter().getHouseIdentifyList();
    }

    private void initHouseIdentify() {
        // The toolbar's right item takes the same route as the house empty-state button.
        mTopToolbar.setOnRightItemClick(view -> openHouseIdentify());
        // An approved row's button leaves the house after a confirmation; any other row's cancels by id.
        mAdapter = new HouseIdentifyAdapter(new ArrayList<>());
        mRvIdentifyHouse.setLayoutManager(new LinearLayoutManager(this));
        // Adds an 8 dp gap between rows, converted to pixels.
        mRvIdentifyHouse.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(8.0F), 0));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseIdentify houseIdentify = (HouseIdentify) adapter.getItem(position);
                if (houseIdentify != null && houseIdentify.getStatus() == HouseIdentify.STATUS_CHECK_SUCCESS) {
                    final String houseId = houseIdentify.getHouseId();
                    final String userId = houseIdentify.getUserId();
                    DialogUtil.alert(HouseIdentifyListActivity.this,
                            "您即将退出房屋",
                            "退出房屋后将会移除掉有关此房屋的所有授权信息，并且再次加入房屋时需要重新进行授权，包括但不仅于以下内容：\n1. 已采集的人脸信息；\n2. 门禁授权",
                            "确定", "取消", actionListener -> {
                                showLoading();
                                getPresenter().exitHouseIdentify(houseId, userId);
                            }, null).show();
                } else if (houseIdentify != null) {
                    showLoading();
                    getPresenter().cancelHouseIdentify(houseIdentify.getId());
                }
            }
        });
        mRvIdentifyHouse.setAdapter(mAdapter);
    }

    private void initEmptyHelper() {
        // Both states use large action layouts; the house state's image and button background are
        // looked up by resource name.
        mEmptyViewHelper = new EmptyViewHelper(mViewEmpty)
                .addState(STATE_NO_IDENTITY, EmptyViewHelper.State.createLargeActionState(
                        this,
                        getString(R.string.user_unidentify_title),
                        getString(R.string.user_unidentify_content, "认证房屋"),
                        getString(R.string.to_identify),
                        R.drawable.img_no_id
                ))
                .addState(STATE_NO_HOUSE_IDENTIFY, EmptyViewHelper.State.createLargeActionState(
                        this,
                        getString(R.string.house_unidentify_title),
                        getString(R.string.house_unidentify_content),
                        getString(R.string.to_identify_house),
                        MineCommonUtil.getResId("RES_IMG_NO_IDENTIFY_HOUSE"))
                        .setButtonDarkStyleDrawable(MineCommonUtil.getResId("RES_DRAWABLE_BG_COMMON_BUTTOM")))
                .setOnViewClickListener(new EmptyViewHelper.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v, int position, int status) {
                        // Dispatches on the state id the helper passes as status.
                        switch (status) {
                            case STATE_NO_IDENTITY:
                                // With no identity record identity registration opens, otherwise
                                // its status page; either way this screen finishes, so going back
                                // does not land on the empty prompt.
                                if (mIdentity == null) {
                                    startActivity(IdentityActivity.buildIntent(HouseIdentifyListActivity.this));
                                } else {
                                    startActivity(IdentityStatusActivity.buildIntent(HouseIdentifyListActivity.this, mIdentity));
                                }
                                finish();
                                break;
                            case STATE_NO_HOUSE_IDENTIFY:
                                openHouseIdentify();
                                break;
                        }
                    }
                });
    }

    /**
     * 进入到认证房屋页面
     */
    private void openHouseIdentify() {
        // Without FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY the unitary
        // verification screen opens; with it, the business one.
        if (!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY)) {
            startActivity(UnitaryHouseIdentifyActivity.buildIntent(HouseIdentifyListActivity.this));
        } else {
            startActivity(BusinessHouseIdentifyActivity.buildIntent(HouseIdentifyListActivity.this));
        }
    }


}
