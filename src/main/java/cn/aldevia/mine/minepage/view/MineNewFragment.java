/*
 * Runs the "mine" page. It keeps the data and makes the decisions, while an IDisplayMine obtained
 * from ComponentModuleDelegate owns the layout and widgets. initView registers on EventBus, builds
 * the entry list from MineConfig flags plus any IMineSettingProvider items, and loads data through
 * MinePresenterImpl. The presenter's results return through the MineView callbacks, which update
 * the fields and redraw the entries. EventBus events for user info, identity, house lists and
 * reconnection start the same reloads, and onDestroyView undoes the registration.
 */
package cn.aldevia.mine.minepage.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.NetworkChangeEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.NetworkUtil;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.R;
import cn.aldevia.mine.bridge.IMineSettingProvider;
import cn.aldevia.mine.displayinterface.mine.IActionMine;
import cn.aldevia.mine.displayinterface.mine.IDisplayMine;
import cn.aldevia.mine.event.RefreshIdentityEvent;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.event.UpdateUserInfoEvent;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.house.view.BusinessHouseIdentifyListActivity;
import cn.aldevia.mine.house.view.HouseIdentifyListActivity;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.identity.view.IdentityActivity;
import cn.aldevia.mine.identity.view.IdentityStatusActivity;
import cn.aldevia.mine.minepage.contract.MineContract;
import cn.aldevia.mine.minepage.model.MineItem;
import cn.aldevia.mine.minepage.presenter.MinePresenterImpl;
import cn.aldevia.mine.owner.view.OwnerHouseMatchFragment;
import cn.aldevia.mine.owner.view.OwnerIdentifyFragment;
import cn.aldevia.mine.personal.view.EasyHomePersonalActivity;
import cn.aldevia.mine.setting.view.SettingFragment;
import cn.aldevia.mine.user.view.MineGuideActivity;
import cn.aldevia.mine.utils.MineCommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the action target handed to the page display (IActionMine) and as the presenter's
 * view (MineContract.MineView).
 */
public class MineNewFragment extends BaseFragment<MinePresenterImpl> implements IActionMine, MineContract.MineView {
    /**
     * Set in onCreate; getLayoutId and initView both dereference it, so it must exist before
     * either runs.
     */
    private IDisplayMine pageDisplay;
    /**
     * Last identity passed to showIdentity. Null or an empty id means no identity record, which
     * routes the identity entry to IdentityActivity instead of IdentityStatusActivity.
     */
    private Identity mIdentity = null;
    /**
     * Set by the first showIdentity callback and never reset, so later taps on the identity entry
     * navigate at once instead of fetching.
     */
    private boolean hasGetIdentity = false;
    private UserInfo mUserInfo;
    /**
     * Position of an identity entry tapped before identity was loaded, or -1 when nothing is
     * pending; showIdentity replays that tap and processSettingItem resets the value.
     */
    private int waitingPosition = -1;
    /**
     * Built once in initView; showIdentity and updateEntranceItem change the items in place and
     * push the same list back to the display.
     */
    private List<MineItem> settingItems;
    /**
     * Latest house identifications, passed to the house list pages; while it is null or empty, the
     * owner identification entry opens OwnerIdentifyFragment.
     */
    private List<HouseIdentify> mHouseIdentifyList = null;
    /**
     * Read from the identify flags when the fragment is constructed. When set, the identity entry
     * is left out and showIdentity skips the welcome tip and entry update.
     */
    private boolean hideIdentifyEntrance = CommonUtil.containsFlag(MineApplication.getMineConfig().getIdentifyFlag(), MineConfig.Builder.FLAG_IDENTIFY_HIDE_VERIFY_ENTRANCE);

    public static MineNewFragment newInstance() {
        return new MineNewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageDisplay = (IDisplayMine) ComponentModuleDelegate.getInstance().createPageDisplay(IDisplayMine.class);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);
        pageDisplay.initPageAction(this, getArguments());
        pageDisplay.initView(getActivity(), this, view);
        // The list must exist before initData starts requests, because the result callbacks
        // iterate it.
        this.settingItems = initItemSettings(hideIdentifyEntrance);
        pageDisplay.setMineSettingItems(settingItems);
        initData();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Only becoming visible resets the status bar; hiding leaves it untouched.
        if (visible) {
            getActivityAsBaseActivity().resetStatusBarColor();
        }
    }

    @Override
    protected MinePresenterImpl createPresenter() {
        return new MinePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return pageDisplay.getLayoutId();
    }

    @Override
    protected Object getTargetBindViewHolder() {
        return pageDisplay;
    }

    @Override
    public boolean isGuestVisitor() {
        return UserInfo.isGuestVisitor();
    }

    @Override
    public void refreshData() {
        // Guests have nothing to load: the refresh indicator is stopped and a Result wrapping a
        // null user goes through showUserInfo.
        if (UserInfo.isGuestVisitor()) {
            pageDisplay.onFinishedRefreshData();
            showUserInfo(new Result<UserInfo>((UserInfo) null));
            return;
        }
        getPresenter().getUserInfo();
        getPresenter().getIdentity();
        // Skipped when config hides the house verification entrance, the same flag under which
        // initItemSettings leaves out the house entry.
        if (!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_HIDE_VERIFY_ENTRANCE)) {
            getPresenter().getOwnerHouseList();
        }
        getPresenter().getHouseIdentify();
    }

    @Override
    public void openPersonalPage() {
        if (isGuestVisitor()) {
            // Guests are sent to login; otherwise the cached mUserInfo is passed on, which is
            // still null if no load has succeeded yet.
            UserInfoModel.startLoginPage(this);
        } else {
            EasyHomePersonalActivity.enter(getBaseActivity(), mUserInfo);
        }
    }

    /**
     * Module item click
     */
    @Override
    public void processSettingItem(MineItem mineItem, int position) {
        if (mineItem == null) {
            return;
        }
        // Entries are matched by display name against the same string resources used in
        // initItemSettings, so both places must use identical names.
        if (TextUtils.equals(mineItem.getItemName(), getString(R.string.identity))) { // 个人认证
            // If identity has never been loaded, a fetch starts, the position is remembered and a
            // loading indicator shows; showIdentity later calls back into this method.
            if (checkIfNeedGetIdentity(position)) {
                showLoading();
                return;
            }
            if (mIdentity != null && StringUtil.isNotEmpty(mIdentity.getId())) {
                startActivity(IdentityStatusActivity.buildIntent(getActivity(), mIdentity));
            } else {
                startActivity(IdentityActivity.buildIntent(getActivity()));
            }
        } else if (TextUtils.equals(mineItem.getItemName(), getString(R.string.house_identify))) {
            if (MineCommonUtil.isBusinessModule()) {
                startActivity(BusinessHouseIdentifyListActivity.buildIntent(getActivity(), (ArrayList<HouseIdentify>) mHouseIdentifyList));
            } else {
                startActivity(HouseIdentifyListActivity.buildIntent(getActivity(), (ArrayList<HouseIdentify>) mHouseIdentifyList));
            }
        } else if (TextUtils.equals(mineItem.getItemName(), CommonUtil.getString(R.string.owner_identify)) && CommonUtil.isCollectionEmpty(mHouseIdentifyList)) {
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), OwnerIdentifyFragment.newInstance()));
        } else if (TextUtils.equals(mineItem.getItemName(), getString(R.string.setting))) {
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), SettingFragment.newInstance()));
        } else {
            // Any other entry, including provider-supplied items, goes to the provider through the
            // application; without a provider the tap does nothing.
            IMineSettingProvider provider = MineApplication.getMineConfig().getMineSettingProvider();
            if (provider != null) {
                BaseApplication.getInstance().interruptConfigHandlerIfNeed(provider, getActivity(), this, mineItem, null);
            }
        }
        // Clears a pending tap so a later showIdentity does not replay it; the early return above
        // deliberately keeps it.
        waitingPosition = -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IMineSettingProvider provider = MineApplication.getMineConfig().getMineSettingProvider();
        if (provider != null) {
            // Activity results are forwarded only to the provider, so pages opened for provider
            // items report back to it.
            provider.handleOnContextResult(getActivity(), this, requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserInfo(UpdateUserInfoEvent event) {
        // Shows the user carried by the event directly, without a network request.
        showUserInfo(new Result<UserInfo>(event.userInfo));
    }

    /**
     * 更新身份信息
     * 如果需要刷新身份，发送此事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIdentity(RefreshIdentityEvent event) {
        if (getPresenter() != null) {
            getPresenter().getIdentity();
        }
    }

    /**
     * 更新房屋认证信息
     * 如果需要刷新认证信息，发送此事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHouseListEvent(RefreshSortedHouseIdentifyEvent houseEvent) {
        if (getPresenter() == null) {
            return;
        }
        // A sorted list in the event is shown as is; without one the list is fetched again. The
        // owner house list is requested either way, whatever the house flag checked in
        // refreshData.
        if (houseEvent.sourceList != null) {
            showHouseIdentify(houseEvent.sourceList);
        } else {
            getPresenter().getHouseIdentify();
        }
        getPresenter().getOwnerHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only a reconnection reloads; losing the connection is ignored here.
        if (event.isNetworkConnected) {
            refreshData();
            pageDisplay.setNetworkStateChanged(true);
        }
    }

    @Override
    public void showUserInfo(Result<UserInfo> result) {
        if (result.isSuccess()) {
            this.mUserInfo = result.result;
            pageDisplay.setUserInfo(mUserInfo);
        } else {
            // On failure mUserInfo keeps its previous value, and the error appears only while the
            // page is visible.
            if (isFragmentVisible()) {
                result.showErrorMsg(this);
            }
        }
    }

    @Override
    public void showIdentity(Identity identity) {
        hideLoading();
        // Set even when identity is null, so a user without a record is not fetched again on every
        // tap.
        hasGetIdentity = true;
        this.mIdentity = identity;
        /* update new data for Mine page */
        pageDisplay.onFinishedRefreshData();

        // Replays a tap made before loading; because hasGetIdentity is now true,
        // processSettingItem navigates instead of fetching and clears waitingPosition.
        if (waitingPosition >= 0) {
            processSettingItem(settingItems.get(waitingPosition), waitingPosition);
        }

        if (settingItems == null || hideIdentifyEntrance) {
            return;
        }

        // A user without an identity record may see the certification guide; showHouseIdentify can
        // trigger the same tip.
        if (mIdentity == null || TextUtils.isEmpty(mIdentity.getId())) {
            showFirstLoginWelcomeTip();
        }

        if (settingItems != null) {
            for (int i = 0; i < settingItems.size(); ++i) {
                MineItem item = settingItems.get(i);
                if (item != null && getString(R.string.identity).equals(item.getItemName())) {
                    // Without an identity the entry is blanked with type -1. Otherwise it shows
                    // the user name and a status from the code; a code outside 0 to 2 leaves the
                    // previous type and status.
                    if (identity == null || TextUtils.isEmpty(mIdentity.getId())) {
                        item.setItemContent("");
                        item.setItemType(-1);
                        item.setItemStatus("");
                    } else {
                        item.setItemContent(identity.getUserName());
                        // 0 -> 待审核；1 -> 审核通过，已实名；2 -> 审核不通过
                        switch (identity.getStatus()) {
                            case 0:
                                item.setItemType(0);
                                item.setItemStatus("审核中");
                                break;
                            case 1:
                                item.setItemType(1);
                                item.setItemStatus("已实名");
                                break;
                            case 2:
                                item.setItemType(2);
                                item.setItemStatus("审核失败");
                                break;
                        }
                    }
                    // Only the first entry with the identity name is updated.
                    break;
                }
            }
        }
        pageDisplay.setMineSettingItems(settingItems);
    }

    @Override
    public void showHouseIdentify(List<HouseIdentify> houseList) {
        pageDisplay.onFinishedRefreshData();
        mHouseIdentifyList = houseList;
        // Null and empty both count as no house identification; only a non-empty list marks the
        // owner entry as verified.
        if (CommonUtil.isCollectionEmpty(houseList)) {
            showFirstLoginWelcomeTip();
        } else {
            updateEntranceItem(CommonUtil.getString(R.string.owner_identify), true);
        }
    }

    @Override
    public void showHouseIdentifyState(List<HouseBean> houseList) {
        // Null and empty both mean no house, which clears the house entry status.
        boolean haveHouse = houseList != null && !houseList.isEmpty();
        updateEntranceItem(CommonUtil.getString(R.string.house_identify), haveHouse);
    }

    @Override
    public void getOwnerNewHouseListResult(Result<List<String>> houseList) {
        // Opens the match page only for a successful result with at least one house; anything else
        // does nothing.
        if (houseList.isSuccess() && houseList.result.size() > 0) {
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), OwnerHouseMatchFragment.newInstance((ArrayList<String>) houseList.result)));
        }
    }

    @Override
    public void showTipMsg(String msg) {
        // Tip messages also stop the refresh indicator, so a request that ends in a message does
        // not leave it spinning.
        pageDisplay.onFinishedRefreshData();
        super.showTipMsg(msg);
    }

    private void initData() {
        // With no user cached yet, loads according to the network state. When the view is
        // recreated with mUserInfo already set, the cached user is shown and the data is reloaded.
        if (mUserInfo == null) {
            if (NetworkUtil.isNetworkConnected(MineApplication.getInstance().getApplicationContext())) {
                refreshData();
            } else {
                /* offline: show the empty state unless this is the business module */
                if (!MineCommonUtil.isBusinessModule()) {
                    pageDisplay.setUserInfo(mUserInfo);
                    pageDisplay.setNetworkStateChanged(false);
                }
            }
        } else {
            pageDisplay.setUserInfo(mUserInfo);
            refreshData();
        }
    }

    private List<MineItem> initItemSettings(boolean isHideIdentifyEntrance) {
        // Order is identity, house, owner, provider items, then setting, which is always last.
        // With no flags set and a provider returning two items, the list is identity, house, both
        // provider items and setting: five entries.
        List<MineItem> items = new ArrayList<>();
        BaseAppDelegate delegate = MineApplication.getInstance();
        if (!isHideIdentifyEntrance) {
            items.add(new MineItem(delegate.getResourceId("RES_ICON_MINE_IDENTIFY"), delegate.getResourceColorTint("RES_ICON_MINE_IDENTIFY"), getString(R.string.identity)));
        }
        if (!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_HIDE_VERIFY_ENTRANCE)) {
            items.add(new MineItem(delegate.getResourceId("RES_ICON_MINE_HOME"), delegate.getResourceColorTint("RES_ICON_MINE_HOME"), getString(R.string.house_identify)));
        }
        if (CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_MATCH_OWNER)) {
            items.add(new MineItem(delegate.getResourceId("RES_ICON_MINE_IDENTIFY"), delegate.getResourceColorTint("RES_ICON_MINE_HOME"), CommonUtil.getString(R.string.owner_identify)));
        }
        IMineSettingProvider provider = MineApplication.getMineConfig().getMineSettingProvider();
        if (provider != null) {
            List<MineItem> configItems = provider.createConfigItems(null);
            if (!CommonUtil.isCollectionEmpty(configItems)) {
                items.addAll(configItems);
            }
        }
        items.add(new MineItem(delegate.getResourceId("RES_ICON_MINE_SETTING"), delegate.getResourceColorTint("RES_ICON_MINE_SETTING"), getString(R.string.setting)));
        return items;
    }

    private void updateEntranceItem(String title, boolean verified) {
        // A title with no matching entry, such as one hidden by config, changes nothing and causes
        // no redraw.
        for (int i = 0; i < settingItems.size(); i++) {
            MineItem item = settingItems.get(i);
            if (item != null && title.equals(item.getItemName())) {
                item.setItemStatus(verified ? "已认证" : "");
                pageDisplay.setMineSettingItems(settingItems);
                break;
            }
        }
    }

    private boolean checkIfNeedGetIdentity(int position) {
        // Returns true when the caller must wait. Each tap before the result starts another fetch
        // and overwrites the pending position.
        if (!hasGetIdentity) {
            getPresenter().getIdentity();
            waitingPosition = position;
        }
        return !hasGetIdentity;
    }

    private void showFirstLoginWelcomeTip() {
        // Opens the guide only when the presenter reports a first login and the config does not
        // hide the certification guide. Both showIdentity and showHouseIdentify call this, so one
        // refresh can reach it twice.
        boolean openTip = !CommonUtil.containsFlag(MineApplication.getMineConfig().getIdentifyFlag(), MineConfig.Builder.FLAG_IDENTIFY_HIDE_CERTIFICATION_GUIDE);
        if (getPresenter().isFirstTimeLogin() && openTip) {
            startActivity(MineGuideActivity.buildIntent(getActivity()));
        }
    }

    @Override
    public BaseContract.BaseView getViewDelegate() {
        return this;
    }
}
