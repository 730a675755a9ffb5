/*
 * Renders the "mine" page: a header with avatar, name and phone, and a list of menu entries whose
 * badges show identity and house certification states. initView builds the rows, then initData
 * decides whether to call onRefresh. onRefresh fires the presenter's getters, whose results come
 * back through the MineView callbacks. EventBus events from other screens re-run parts of that
 * refresh. A click on the identity row needs the identity first: if it is not fetched yet, the
 * position is stored, the identity is requested, and showIdentity replays the click.
 */
package cn.aldevia.mine.minepage.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.aldevia.base.BaseAppDelegate;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.NetworkChangeEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.base.utils.NetworkUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.R;
import cn.aldevia.mine.bridge.IMineSettingProvider;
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
import cn.aldevia.mine.personal.view.PersonalActivity;
import cn.aldevia.mine.setting.view.SettingFragment;
import cn.aldevia.mine.user.view.MineGuideActivity;
import cn.aldevia.mine.utils.MineCommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MineFragment extends BaseFragment<MinePresenterImpl> implements MineContract.MineView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private static final int REQUEST_CODE_TAOBAO_AUTH = 123;

    SwipeRefreshLayout mRefreshMine;
    CustomerToolBar mToolBar;
    RecyclerView mRvMine;
    TextView mTvUserName;
    TextView mTvPhone;
    ImageView mIvHeader;
    TextView mTvNetworkError;
    /**
     * Header card. A click opens the login page for guests and the personal page for everyone
     * else.
     */
    View vOpenInfo;

    /**
     * Last identity passed to showIdentity. It stays null until then, and a null identity is also
     * stored.
     */
    private Identity mIdentity=null;
    /**
     * Set to true on the first showIdentity and never reset in this class, so later identity
     * clicks navigate at once.
     */
    private boolean hasGetIdentity = false;
    /**
     * -1 means no click is pending. Otherwise it holds the identity row position to replay once
     * the identity arrives.
     */
    private int waitingPosition = -1;
    private MineAdapter mAdapter;
    /**
     * Last list given to showHouseIdentify, including empty ones. It is passed to the house list
     * screens and decides whether the owner row opens its page.
     */
    private List<HouseIdentify> mHouseIdentifyList=null;

    /**
     * Set only when showUserInfo succeeds with a non-null user. initData uses it to repaint the
     * header without waiting for the network.
     */
    private UserInfo mUserInfo;

    /**
     * Computed when the fragment is constructed. When true, it removes the identity row and skips
     * identity badge updates and the welcome check in showIdentity.
     */
    private boolean hideIdentifyEntrance = CommonUtil.containsFlag(MineApplication.getMineConfig().getIdentifyFlag(), MineConfig.Builder.FLAG_IDENTIFY_HIDE_VERIFY_ENTRANCE);

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mToolBar = (CustomerToolBar) view.findViewById(R.id.top_toolbar);
        mTvNetworkError = (TextView) view.findViewById(R.id.tv_network_error);
        mRefreshMine = (SwipeRefreshLayout) view.findViewById(R.id.refresh_mine);
        mTvUserName = (TextView) view.findViewById(R.id.tv_mine_user_name);
        mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        mIvHeader = (ImageView) view.findViewById(R.id.iv_header);
        mRvMine = (RecyclerView) view.findViewById(R.id.rv_mine);
        vOpenInfo=view.findViewById(R.id.cv_family_open_info);
        // Registered here and unregistered in onDestroyView, so events only reach a fragment whose
        // views exist.
        EventBus.getDefault().register(this);
        mRefreshMine.setOnRefreshListener(this);
        mTvPhone.setText(UserInfo.getCurrentMobile());

        // The status bar margin goes on the toolbar, or on the refresh layout when the configured
        // layout has no toolbar.
        if(mToolBar != null) {
            ViewUtil.setViewStatusBarHeightMargin(mToolBar);
        } else {
            ViewUtil.setViewStatusBarHeightMargin(mRefreshMine);
        }
        // Must run after mRvMine is found, because initItemSettings adds item decorations to it.
        List<MineItem> datas = initItemSettings(hideIdentifyEntrance);
        mAdapter = new MineAdapter(datas);
        mAdapter.setOnItemClickListener(this);
        mRvMine.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMine.setAdapter(mAdapter);

        // Runs after the adapter is attached, because the callbacks triggered by onRefresh update
        // adapter rows.
        initData();
        initViewClickListener();
    }

    @Override
    protected MinePresenterImpl createPresenter() {
        return new MinePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return MineApplication.getMineConfig().getConfigAdapter().getResourceId("LAYOUT_PAGE_MINE");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the settings provider, which handles screens opened from its own
        // config items.
        IMineSettingProvider configHandler = MineApplication.getMineConfig().getMineSettingProvider();
        if(configHandler != null) {
            configHandler.handleOnContextResult(getActivity(),this,requestCode,resultCode,data);
        }
    }
    public void initViewClickListener(){
        vOpenInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserInfo.isGuestVisitor()) {
                    UserInfoModel.startLoginPage(MineFragment.this);
                }else {
                    startActivity(PersonalActivity.buildIntent(getActivity(), mUserInfo));
                }
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserInfo(UpdateUserInfoEvent event) {
        // Posted by the presenter's getUserInfo and possibly by other screens. It is rendered the
        // same way as a direct result.
        showUserInfo(new Result<>(event.userInfo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIdentity(RefreshIdentityEvent event) {
        if (getPresenter()!= null) {
            getPresenter().getIdentity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHouseListEvent(RefreshSortedHouseIdentifyEvent event) {
        if (getPresenter()== null) return;
        // A list carried by the event is shown as-is without a fetch; otherwise it is fetched
        // again. The owner house list is fetched in both cases.
        if (event.sourceList != null) {
            showHouseIdentify(event.sourceList);
        }else {
            getPresenter().getHouseIdentify();
        }
        getPresenter().getOwnerHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Only a reconnect acts here. A disconnect leaves the page unchanged.
        if(event.isNetworkConnected) {
            onRefresh();
            mTvNetworkError.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo(Result<UserInfo> result) {
        if (result.isSuccess()) {
            UserInfo userInfo=result.result;
            // The spinner is stopped here only on success. On failure, Result.showErrorMsg handles
            // the message.
            mRefreshMine.setRefreshing(false);
            // A null user is the guest case, which onRefresh produces for guest visitors.
            if (userInfo!=null){
                // 用户信息界面显示
                RequestOptions requestOptions = new RequestOptions().circleCrop()
                        .placeholder(R.drawable.img_head_nor)
                        .error(R.drawable.img_head_nor)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                ImageLoaderUtil.loadImage(userInfo.getAvatarUrl(), requestOptions, mIvHeader);
                mTvUserName.setText(CommonUtil.getUserNickName(userInfo.getNickName(), userInfo.getMobile()));
                mTvPhone.setText(userInfo.getMobile());
                mUserInfo=userInfo;
            }else{
                ImageLoaderUtil.loadImage(R.drawable.img_head_nor,mIvHeader);
                mTvUserName.setText(R.string.guest_visitor_login_register);
                mTvPhone.setText(R.string.guest_visitor_click_login);
            }
        } else {
            result.showErrorMsg(this);
        }
    }

    @Override
    public void showIdentity(Identity identity) {
        hideLoading();
        hasGetIdentity =true;
        mRefreshMine.setRefreshing(false);
        mIdentity =identity;

        // hasGetIdentity is already true, so the replayed click takes the navigation path, and
        // onItemClick then resets waitingPosition to -1.
        if (waitingPosition>=0){
            onItemClick(mAdapter,null,waitingPosition);
        }

        if (mAdapter != null && !hideIdentifyEntrance) {
            // showHouseIdentify can also start the welcome check. Because isFirstTimeLogin returns
            // true once per user, the guide opens at most once.
            if (mIdentity == null || TextUtils.isEmpty(mIdentity.getId())) {
                // 显示服务号欢迎语
                showFirstLoginWelcomeTip();
            }

            // Finds the first row whose name equals the identity label, updates it in place and
            // stops.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MineItem item = mAdapter.getItem(i);
                if (item != null && getString(R.string.identity).equals(item.getItemName())) {
                    if (identity == null || TextUtils.isEmpty(mIdentity.getId())) {
                        // no identity yet
                        item.setItemContent("");
                        item.setItemType(-1);
                        item.setItemStatus("");
                    } else {
                        item.setItemContent(identity.getUserName());
                        // Status 2 becomes type 2, which the adapter draws on the error color with
                        // white text. Statuses 1 and 0 use the other badge. Any other code updates
                        // the content but keeps the previous type and status.
                        switch (identity.getStatus()) {
                            case 2:
                                item.setItemType(2);
                                item.setItemStatus("审核失败");
                                break;
                            case 1:
                                item.setItemType(1);
                                item.setItemStatus("已实名");
                                break;
                            case 0:
                                item.setItemType(0);
                                item.setItemStatus("审核中");
                                break;
                        }
                    }

                    // Replacing the item at index i makes the adapter rebind only that row.
                    mAdapter.setData(i, item);
                    break;
                }
            }

        }
    }


    @Override
    public void showHouseIdentify(List<HouseIdentify> houseIdentifyList) {
        mRefreshMine.setRefreshing(false);
        mHouseIdentifyList = houseIdentifyList;
        //无业主身份时显示服务号欢迎语
        if (CommonUtil.isCollectionEmpty(houseIdentifyList)){
            showFirstLoginWelcomeTip();
        }else
        {
            updateEntranceItem(CommonUtil.getString(R.string.owner_identify), true);
        }
    }

    @Override
    public void showHouseIdentifyState(List<HouseBean> houseBeanList) {
        // A null or empty list clears the house badge, and any entry marks it certified.
        boolean isAuthed = houseBeanList != null && !houseBeanList.isEmpty();
        updateEntranceItem(CommonUtil.getString(R.string.house_identify), isAuthed);
    }

    @Override
    public void getOwnerNewHouseListResult(Result<List<String>> result) {
        // Only a successful, non-empty list opens the match page. Failures and empty results do
        // nothing.
        if (result.isSuccess() && result.result.size() > 0) {
            Intent builder = FragmentLauncherActivity.buildIntent(getActivity(),
                    OwnerHouseMatchFragment.newInstance((ArrayList<String>) result.result));
            startActivity(builder);
        }
    }

    @Override
    public void showTipMsg(String msg) {
        // Stops the spinner for every failure message that the presenter reports.
        mRefreshMine.setRefreshing(false);
        super.showTipMsg(msg);
    }

    @Override
    public void onRefresh() {
        // Guests trigger no requests. The null user makes showUserInfo show the login prompt.
        if(UserInfo.isGuestVisitor()){
            mRefreshMine.setRefreshing(false);
            showUserInfo(new Result<UserInfo>((UserInfo) null));
            return;
        }
        getPresenter().getUserInfo();
        getPresenter().getIdentity();

        // The owner house list is fetched only while the house row exists. House certifications
        // are fetched in every non-guest refresh.
        if (!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_HIDE_VERIFY_ENTRANCE)) {
            getPresenter().getOwnerHouseList();
        }
        getPresenter().getHouseIdentify();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from mAdapter rather than the adapter argument, and the view is
        // ignored, so showIdentity can replay with a null view.
        MineItem item = (MineItem) mAdapter.getItem(position);
        if (item == null) return;

        if (TextUtils.equals(item.getItemName(), getString(R.string.identity))) {
            // 实名认证设置
            if (checkIfNeedGetIdentity(position)) {
                showLoading();
                return;
            }

            if (mIdentity != null && StringUtil.isNotEmpty(mIdentity.getId())) {
                startActivity(IdentityStatusActivity.buildIntent(getActivity(), mIdentity));
            } else {
                startActivity(IdentityActivity.buildIntent(getActivity()));
            }

        }else if (TextUtils.equals(item.getItemName(), getString(R.string.house_identify))) {
            // 房屋认证设置
            if (MineCommonUtil.isBusinessModule()) {
                startActivity(BusinessHouseIdentifyListActivity.buildIntent(getActivity(), (ArrayList<HouseIdentify>) mHouseIdentifyList));
            } else {
                startActivity(HouseIdentifyListActivity.buildIntent(getActivity(), (ArrayList<HouseIdentify>) mHouseIdentifyList));
            }
        } else if(TextUtils.equals(item.getItemName(), CommonUtil.getString(R.string.owner_identify)) && CommonUtil.isCollectionEmpty(mHouseIdentifyList)) {
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), OwnerIdentifyFragment.newInstance()));
        } else if(TextUtils.equals(item.getItemName(), getString(R.string.setting))) {
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), SettingFragment.newInstance()));
        } else {
            IMineSettingProvider configHandler = MineApplication.getMineConfig().getMineSettingProvider();
            if(configHandler != null) {
                BaseApplication.getInstance().interruptConfigHandlerIfNeed(configHandler, getActivity(), this, item,null);
            }
        }
        // Runs after every handled click, but not when the identity click is deferred above.
        waitingPosition = -1;

    }


    private void initData() {
        if (mUserInfo == null) {
            // With nothing cached, data loads when online. When offline, the business module shows
            // nothing and other modules show the error banner.
            if (NetworkUtil.isNetworkConnected(MineApplication.getInstance().getApplicationContext())) {
                onRefresh();
            } else if (MineCommonUtil.isBusinessModule()) {

            } else{
                mTvNetworkError.setVisibility(View.VISIBLE);
            }
        } else {
            // A recreated view shows the cached user info and reloads the statuses when online.
            showUserInfo(new Result<>(mUserInfo));
            if (NetworkUtil.isNetworkConnected(MineApplication.getInstance().getApplicationContext())) {
                onRefresh();
            }
        }
    }

    /**
     * Rows are added in a fixed order: identity, house, owner, provider items, then setting. Each
     * of the first three depends on a config flag.
     */
    private List<MineItem> initItemSettings(boolean hideAuth) {
        List<MineItem> items = new ArrayList<>();

        BaseAppDelegate appConfig = MineApplication.getInstance();

        if (!hideAuth) {
            // 实名认证设置
            items.add(new MineItem(appConfig.getResourceId("RES_ICON_MINE_IDENTIFY") , appConfig.getResourceColorTint("RES_ICON_MINE_IDENTIFY"), getString(R.string.identity)));
            // The divider and spacing decorations are added only when the identity row exists.
            mRvMine.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            mRvMine.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(1), 0));
        }
        if (!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_HIDE_VERIFY_ENTRANCE)) {
            // 房屋认证设置
            items.add(new MineItem(appConfig.getResourceId("RES_ICON_MINE_HOME") , appConfig.getResourceColorTint("RES_ICON_MINE_HOME"), getString(R.string.house_identify)));
        }

        if (CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_MATCH_OWNER)) {
            // 业主信息设置
            items.add(new MineItem(appConfig.getResourceId("RES_ICON_MINE_HOME"), appConfig.getResourceColorTint("RES_ICON_MINE_HOME"), CommonUtil.getString(R.string.owner_identify)));
        }

        IMineSettingProvider configHandler = MineApplication.getMineConfig().getMineSettingProvider();
        if(configHandler != null) {
            // The provider gets a null argument. A null or empty return adds nothing.
            List<MineItem> clientSettingItems = configHandler.createConfigItems(null);
            if(!CommonUtil.isCollectionEmpty(clientSettingItems)) {
                items.addAll(clientSettingItems);
            }
        }

        // 设置入口
        items.add(new MineItem(appConfig.getResourceId("RES_ICON_MINE_SETTING"), appConfig.getResourceColorTint("RES_ICON_MINE_SETTING"), getString(R.string.setting)));
        return items;
    }

    /**
     * Matches by display name and updates only the first match. The status becomes the certified
     * label, or empty, which makes the adapter hide the badge.
     */
    private void updateEntranceItem(String string, boolean isAuthed) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MineItem item = mAdapter.getItem(i);
            if (item != null && string.equals(item.getItemName())) {
                item.setItemStatus(isAuthed ? "已认证" : "");
                mAdapter.setData(i, item);
                break;
            }
        }
    }

    /**
     * While the identity is missing, each call requests it again and overwrites the stored
     * position, so the latest click is the one replayed.
     */
    private boolean checkIfNeedGetIdentity(int position) {
        if (!hasGetIdentity) {
            getPresenter().getIdentity();
            waitingPosition =position;
        }
        return !hasGetIdentity;
    }

    private void showFirstLoginWelcomeTip() {
        // 搞个开关，用来设置是否显示本地欢迎语
        boolean needShowWelcomeTip = !CommonUtil.containsFlag(MineApplication.getMineConfig().getIdentifyFlag(), MineConfig.Builder.FLAG_IDENTIFY_HIDE_CERTIFICATION_GUIDE);
        // isFirstTimeLogin is evaluated before the flag, so the user is recorded as seen even when
        // the guide is turned off.
        if (getPresenter().isFirstTimeLogin() && needShowWelcomeTip) {
            startActivity(MineGuideActivity.buildIntent(getActivity()));
        }
    }
}
