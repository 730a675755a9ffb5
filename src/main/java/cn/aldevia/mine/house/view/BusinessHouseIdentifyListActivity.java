/*
 * Shows the user's business house identifications on three tabbed pages, or one of two empty-state
 * prompts. initView chooses the path: when identity checking is on and no passing identity exists,
 * it shows the identity prompt; otherwise it builds the tabs and asks the presenter for the list.
 * The presenter answers through the view methods, which switch between the refresh layout with
 * tabs and the empty view and stop the loading and pull-to-refresh indicators. Pull-to-refresh,
 * the confirm on one cancel failure, and RefreshSortedHouseIdentifyEvent all reload through
 * getHouseIdentifyList.
 */
package cn.aldevia.mine.house.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.adapter.BaseFragmentPagerAdapter;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.ViewPageRefreshScrollConflictListener;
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

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessHouseIdentifyListActivity extends BaseActivity<HouseIdentifyListPresenterImpl> implements HouseIdentifyListContract.View, SwipeRefreshLayout.OnRefreshListener {
    private final static String KEY_DATA = "data";
    /**
     * Keys of the two empty-view states; they only need to be distinct and to match between
     * initEmptyHelper and changedState.
     */
    private final static int STATE_NO_IDENTITY = 101;
    private final static int STATE_NO_HOUSE_IDENTIFY = 102;

    /**
     * Evaluated once per instance at construction; initView uses it to decide whether a passing
     * identity is required.
     */
    private final boolean isIdentityEnable = MineCommonUtil.isIdentifyEnabled();

    private BaseFragmentPagerAdapter mPageAdapter;
    private Identity mIdentity;

    private EmptyViewHelper mEmptyViewHelper;
    CustomerToolBar mTopToolbar;
    SwipeRefreshLayout mRefreshIdentifyHouse;
    TabLayout mTlTab;
    ControllableViewPager mVpSortedHouseIdentify;
    View mViewEmpty;

    /**
     * Puts the list under KEY_DATA; the other overload starts the screen with no extras.
     */
    public static Intent buildIntent(Context context, ArrayList<HouseIdentify> houseIdentifies) {
        Intent intent = new Intent(context, BusinessHouseIdentifyListActivity.class);
        intent.putParcelableArrayListExtra(KEY_DATA, houseIdentifies);
        return intent;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, BusinessHouseIdentifyListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_house_identify_list;
    }

    /**
     * The empty helper is built before the branch because showUnIdentify uses it. The toolbar's
     * right action starts hidden and is shown only when a list arrives.
     */
    @Override
    public void initView() {
        mTopToolbar = (CustomerToolBar) findViewById(R.id.top_toolbar);
        mRefreshIdentifyHouse = (SwipeRefreshLayout) findViewById(R.id.srf_identify_house);
        mTlTab = (TabLayout) findViewById(R.id.tl_identify_house);
        mVpSortedHouseIdentify = (ControllableViewPager) findViewById(R.id.vp_identify_house);
        mViewEmpty = (View) findViewById(R.id.view_empty);
        EventBus.getDefault().register(this);

        mTopToolbar.setRightItemVisibility(false);
        mRefreshIdentifyHouse.setOnRefreshListener(this);
        initEmptyHelper();

        mIdentity = Identity.getCurrentIdentity();
        // With identity checking off, the list loads whatever mIdentity holds. With it on, a null
        // identity or any status other than 1 shows the prompt instead.
        if (isIdentityEnable && (mIdentity == null || mIdentity.getStatus() != 1)) {
            // 需要身份认证且用户未通过认证
            showUnIdentify();
        } else {
            initHouseIdentify();
        }
    }

    @Override
    protected HouseIdentifyListPresenterImpl createPresenter() {
        return new HouseIdentifyListPresenterImpl(this);
    }

    /**
     * Stops both indicators, shows the tabs, refresh layout and add action, and hides the empty
     * view when it exists.
     */
    @Override
    public void showHouseIdentifySortList(List<HouseIdentify> list, List<List<HouseIdentify>> houseIdentifySortedList) {
        hideLoading();
        mRefreshIdentifyHouse.setRefreshing(false);
        mTopToolbar.setRightItemVisibility(true);
        mRefreshIdentifyHouse.setVisibility(View.VISIBLE);
        mTlTab.setVisibility(View.VISIBLE);
        if (mViewEmpty != null) mViewEmpty.setVisibility(View.GONE);

    }

    /**
     * Hides the list UI and the add action and shows the identity prompt, whose button is handled
     * under STATE_NO_IDENTITY in initEmptyHelper.
     */
    @Override
    public void showUnIdentify() {
        hideLoading();
        mTopToolbar.setRightItemVisibility(false);
        mRefreshIdentifyHouse.setRefreshing(false);
        mRefreshIdentifyHouse.setVisibility(View.GONE);
        mTlTab.setVisibility(View.GONE);
        mEmptyViewHelper.changedState(STATE_NO_IDENTITY).registerClickView(2).setVisibility(View.VISIBLE);
    }

    /**
     * Same as showUnIdentify but with the no-house state, whose button opens an identification
     * form.
     */
    @Override
    public void showUnIdentifyHouse() {
        hideLoading();
        mTopToolbar.setRightItemVisibility(false);
        mRefreshIdentifyHouse.setRefreshing(false);
        mRefreshIdentifyHouse.setVisibility(View.GONE);
        mTlTab.setVisibility(View.GONE);
        mEmptyViewHelper.changedState(STATE_NO_HOUSE_IDENTIFY).registerClickView(2).setVisibility(View.VISIBLE);
    }

    @Override
    public void showExitHouseIdentifyResult(Result<Boolean> result) {
        //no use
    }

    /**
     * Only failures are handled here. Error code 40311062 gets an alert whose confirm reloads
     * through onRefresh, and any other failure shows a tip.
     */
    @Override
    public void showCancelHouseIdentifyResult(Result<Boolean> result) {
        mRefreshIdentifyHouse.setRefreshing(false);
        hideLoading();
        if (!result.isSuccess()) {
            if (result.code == 40311062) {
                DialogUtil.alert(BusinessHouseIdentifyListActivity.this, CommonUtil.getString(R.string.tip), result.msg, false, null, CommonUtil.getString(R.string.common_confirm), null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        onRefresh();
                    }
                }).show();
            } else {
                showTipMsg(result.msg);
            }
        }
    }

    /**
     * Stops both indicators so a failed load does not leave a spinner running.
     */
    @Override
    public void onFail(int errorCode, String message) {
        mRefreshIdentifyHouse.setRefreshing(false);
        hideLoading();
        showTipMsg(message);
    }

    /**
     * Delivered on the main thread; reloads only when the event carries no sourceList and a
     * presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(RefreshSortedHouseIdentifyEvent event) {
        if (event.sourceList == null && getPresenter() != null) {
            getPresenter().getHouseIdentifyList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pull-to-refresh reloads without showLoading, and the swipe indicator is cleared by whichever
     * view callback answers.
     */
    @Override
    public void onRefresh() {
        getPresenter().getHouseIdentifyList();
    }

    /**
     * Builds the tabbed list UI and starts the first load with the loading indicator shown.
     */
    private void initHouseIdentify() {

        mTopToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the house flag lacks
                // FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY, the add action
                // opens UnitaryHouseIdentifyActivity; otherwise it opens
                // BusinessHouseIdentifyActivity. The empty-state button below makes the same
                // choice.
                if(!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY)) {
                    startActivity(UnitaryHouseIdentifyActivity.buildIntent(BusinessHouseIdentifyListActivity.this));
                }else{
                    startActivity(BusinessHouseIdentifyActivity.buildIntent(BusinessHouseIdentifyListActivity.this));
                }
            }
        });

        // Fragments and titles are paired by position, so the fragments created with 2, 1 and 3
        // sit under 认证中, 认证通过 and 认证失败; reordering one list without the other mislabels the tabs.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BusinessSortedHouseIdentifyListFragment.newInstance(2));
        fragments.add(BusinessSortedHouseIdentifyListFragment.newInstance(1));
        fragments.add(BusinessSortedHouseIdentifyListFragment.newInstance(3));

        List<String> titles = new ArrayList<>();
        titles.add("认证中");
        titles.add("认证通过");
        titles.add("认证失败");

        mPageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        mTlTab.setupWithViewPager(mVpSortedHouseIdentify);
        mVpSortedHouseIdentify.setScrollable(true);
        mVpSortedHouseIdentify.addOnPageChangeListener(new ViewPageRefreshScrollConflictListener(mRefreshIdentifyHouse));
        mVpSortedHouseIdentify.setAdapter(mPageAdapter);
        // Keeps every page attached: with three pages the limit is 3 - 1 = 2, so both neighbours
        // of any page are retained.
        mVpSortedHouseIdentify.setOffscreenPageLimit(mPageAdapter.getCount() - 1);

        showLoading();
        getPresenter().getHouseIdentifyList();
    }

    /**
     * Registers the two empty states and one click handler for their action buttons, and the
     * handler dispatches on the state currently shown.
     */
    private void initEmptyHelper() {
        mEmptyViewHelper = new EmptyViewHelper(mViewEmpty)
                .addState(STATE_NO_IDENTITY, EmptyViewHelper.State.createLargeActionState(this,
                        getString(R.string.user_unidentify_title),
                        getString(R.string.user_unidentify_content, "认证房屋"),
                        getString(R.string.to_identify),
                        R.drawable.img_no_id))
                .addState(STATE_NO_HOUSE_IDENTIFY, EmptyViewHelper.State.createLargeActionState(this,
                        null,
                        getString(R.string.house_unidentify_tip_business),
                        getString(R.string.to_identify_house),
                        MineCommonUtil.getResId("RES_IMG_NO_IDENTIFY_HOUSE"))
                .setButtonDarkStyleDrawable(MineCommonUtil.getResId("RES_DRAWABLE_BG_COMMON_BUTTOM")))
                .setOnViewClickListener(new EmptyViewHelper.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v, int position, int state) {
                        if(state == STATE_NO_IDENTITY){
                            // With no identity at all, the handler opens the identity form; with
                            // an existing identity that is not passing, it opens that identity's
                            // status screen. Either way the list is finished after the launch.
                            if(mIdentity == null) {
                                startActivity(IdentityActivity.buildIntent(BusinessHouseIdentifyListActivity.this));
                            } else {
                                startActivity(IdentityStatusActivity.buildIntent(BusinessHouseIdentifyListActivity.this, mIdentity));
                            }
                            finish();
                        } else if(state == STATE_NO_HOUSE_IDENTIFY) {
                            if(!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY)) {
                                startActivity(UnitaryHouseIdentifyActivity.buildIntent(BusinessHouseIdentifyListActivity.this));
                            }else{
                                startActivity(BusinessHouseIdentifyActivity.buildIntent(BusinessHouseIdentifyListActivity.this));
                            }
                        }
                    }
                });

    }

}
