/*
 * Drives the main home screen: it shows the current home's name, a strip of manual scenes,
 * temperature and humidity shortcut chips and a child device tab, or else a no-home, loading or
 * network-error layout. The data flow is mostly one way. The fragment asks HomePresenter for the
 * user's homes or a home's details, the presenter's callbacks in HomeViewImpl only stop spinners
 * or show toasts, and the device, scene and home cache observers redraw the screen. mHomeId is the
 * shared "home being shown", read by scene firing, the message centre, the member page and the
 * background choice. EventBus subscribers handle invitations, member removal, admin and house
 * transfers and refresh requests; they are registered in initView and unregistered in
 * onDestroyView. A second presenter, ScenePresenter, loads and fires scenes and reports back
 * through SceneViewImpl.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.utils.NetworkUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.VerticalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.scene.SceneCacheHelper;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.message.view.MessageCenterActivity;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.v5.module.notify.EventNotifyHelper;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.data.DataSource;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.HomeShortCut;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.event.AddSceneEvent;
import cn.aldevia.smarthome_v2_android.event.ChangeHouseEvent;
import cn.aldevia.smarthome_v2_android.event.HomeMemberChangedEvent;
import cn.aldevia.smarthome_v2_android.event.HouseTransferEvent;
import cn.aldevia.smarthome_v2_android.event.InvitedHomeMemberEvent;
import cn.aldevia.smarthome_v2_android.event.JoinHomeEvent;
import cn.aldevia.smarthome_v2_android.event.RefreshMessageEvent;
import cn.aldevia.smarthome_v2_android.event.SendAirDataEvent;
import cn.aldevia.smarthome_v2_android.event.TransferAdminEvent;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.helper.request.ALiYunRequestHelper;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.DeviceTabFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.home.adapter.HomeAdapter;
import cn.aldevia.smarthome_v2_android.ui.home.adapter.HomeSceneNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.home.adapter.HomeShortCutAdapter;
import cn.aldevia.smarthome_v2_android.ui.home.presenter.HomePresenter;
import cn.aldevia.smarthome_v2_android.ui.member.MemberActivity;
import cn.aldevia.smarthome_v2_android.ui.room.fragment.RoomFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.SceneContract;
import cn.aldevia.smarthome_v2_android.ui.scene.fragment.SceneManageFragment;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHActions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.presenter.ScenePresenter;
import cn.aldevia.smarthome_v2_android.ui.voice.VoicePlatformFragment;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.TopPopup;
import cn.aldevia.tools.helper.qrscan.ScanActivity;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the scene strip, as the pull-to-refresh listener, and as an
 * IRefreshOwner that hands out mSrlHome through getRefresh.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, IRefreshOwner {
    private static final String TAG = "SmartHomeFragment";
    @BindView(R2.id.cm_main)
    CustomerToolBar mToolbar;
    @BindView(R2.id.iv_home_message)
    ImageView mIvMessage;
    @BindView(R2.id.iv_home_voice)
    ImageView mIvVoice;
    @BindView(R2.id.iv_home_add)
    ImageView mIvHomeAdd;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.abl_home)
    AppBarLayout mAblHome;
    @BindView(R2.id.tv_home_name_multi_style)
    TextView mTvHomeNameMultiStyle;
    @BindView(R2.id.srl_home)
    SwipeRefreshLayout mSrlHome;
    @BindView(R2.id.iv_normal_home_bg)
    ImageView mIvNormlHomeBg;
    @BindView(R2.id.v_home_container)
    View vHomeContainer;
    @BindView(R2.id.v_home_main_container)
    View vHomeMainContainer;
    @BindView(R2.id.layout_no_home_container)
    ConstraintLayout mNoHomeView;
    @BindView(R2.id.layout_normal_home_container)
    ConstraintLayout mNormalHomeView;
    @BindView(R2.id.layout_no_home)
    View groupNoHome;
    @BindView(R2.id.iv_home_background)
    ImageView mIvHomeBackground;
    @BindView(R2.id.btn_add_device)
    CommonIconButton btnCreateHome;
    @BindView(R2.id.btn_home_no_home_scan)
    CommonIconButton btnNoHomeScan;
    @BindView(R2.id.tv_no_home_content)
    TextView tvNoHomeContent;
    @BindView(R2.id.group_container_home_multi_style)
    View mGroupContainerHomeMultiStyle;
    @BindView(R2.id.iv_home_scan)
    ImageView mIvScan;
    @BindView(R2.id.iv_no_home_message)
    ImageView mIvNoHomeMessage;
    @BindView(R2.id.emptyView)
    CommonEmptyView emptyView;
    @BindView(R2.id.cl_scene_manage)
    View mClSceneManage;
    /**
     * Id of the home on screen. internalChangeHome and updateHomeDisplay set it, and
     * updateHomeBackground uses it to look the home up in the cache, so a stale value shows the
     * no-home layout.
     */
    private String mHomeId;
    /**
     * Set in onItemClick when the tapped scene has scene actions, and cleared when ScenePresenter
     * reports a successful scene list load.
     */
    private boolean mUpdateManualScene;
    /**
     * Created together with mPopupWindow in showHomeSelectPopwindow, so it stays null until the
     * selector has been opened once; updateHomeDisplay checks for that.
     */
    private HomeAdapter mHomeSelAdapter;
    private TopPopup mTopPopup;
    private boolean mEnterHomeManage;
    /**
     * Filled in initHomeFunctionIcons; setMessageReadState shows index 0 when every message type
     * is read and index 1 otherwise, on both message icons.
     */
    private Drawable[] msgDrawables;
    /**
     * Index 0 is the tinted right arrow and index 1 the tinted down arrow; setHomeNameDrawable
     * places index 1 beside the home name.
     */
    private Drawable[] homeNameDrawables;
    /**
     * Keyed by message type; a true value for any key makes setMessageReadState switch to the
     * unread icon.
     */
    private SparseBooleanArray mMessageReadMap;
    /**
     * Kept from InvitedHomeMemberEvent so the accept and refuse callbacks can name the home in
     * their toasts; accept also uses the id to select the home. Both are cleared once a result
     * arrives.
     */
    private String mHomeIdFromInvited;
    private String mHomeNameFromInvited;
    /**
     * Kept from HouseTransferEvent for the accept or refuse result toast, and cleared after that
     * toast.
     */
    private String mHouseNameFromTransfer;
    /**
     * The pending "invite" notification; the dialog buttons read its ids when clicked, and the
     * invite result callbacks fall back to its home name.
     */
    private EventNotifyHelper.HomeMemberInvitedNotify mNotify;
    /**
     * Makes showHomeSelectPopwindow build the adapter, popup and menu row only on its first call.
     */
    private boolean isInitPopupWindow = false;

    private CustomPopupWindow mPopupWindow;
    private View menuView;
    /**
     * Built the first time the add icon opens its popup, anchored to mIvHomeAdd, and reused
     * afterwards.
     */
    private ListPopupHelper listPopupHelper;
    /**
     * Time of the last volume-up press, used by onKeyDown to spot two presses within one second.
     */
    private long mLastTime;
    /**
     * Created in initData with SceneViewImpl; updateHomeDisplay and onItemClick call it, so it
     * must exist before any home data arrives.
     */
    private ScenePresenter scenePresenter;

    /**
     * Each call returns a new fragment; nothing is cached.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        // Every HomePresenter result comes back through HomeViewImpl, which reaches this
        // fragment's views and fields.
        return new HomePresenter(new HomeViewImpl());
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Sticky events posted earlier (invites, member removal, admin or house transfer) are
        // delivered while this call runs, before initData has set up views and presenters. The
        // matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        getPresenter().initConfigs();
        // A failed auth only logs and shows a toast in homeLinkAuthResult; loading carries on.
        getPresenter().homeLinkAuth(null);
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof BaseActivity) {
            getActivityAsBaseActivity().resetStatusBarColor();
        }
    }

    @Override
    protected void onFragmentVisibleChanged(boolean visible) {
        super.onFragmentVisibleChanged(visible);
        if (visible) {
            //这里处理Home状态栏问题
            getActivityAsBaseActivity().resetStatusBarColor();

            // internalChangeHome stores "changedHome" when the fragment is hidden. Once it becomes
            // visible the stored id is taken out and applied, so a home picked while hidden takes
            // effect now.
            if (hasEvent("changedHome")) {
                handleEvent(new Runnable() {
                    @Override
                    public void run() {
                        String home = (String) getAndRemoveEventObject("changedHome");
                        internalChangeHome(home);
                    }
                });
            }
        }
    }


    /**
     * Reached from the swipe gesture, the empty view's reload click and the join or accept-invite
     * results. Spinners are stopped in showUserHomes or onFailure.
     */
    @Override
    public void onRefresh() {
        getPresenter().homeLinkAuth(null);
        getPresenter().getUserHomes();
    }

    @OnClick({R2.id.recyclerview, R2.id.iv_home_add, R2.id.tv_home_name_multi_style, R2.id.iv_home_scan,
            R2.id.iv_home_message, R2.id.btn_home_no_home_scan, R2.id.iv_home_voice, R2.id.iv_no_home_message, R2.id.cl_scene_manage})
    public void onViewClicked(View view) {
        // With popup selection turned on, the home selector opens only in multi-home mode, so a
        // tap does nothing in single-home mode; without popup selection the tap opens
        // HomeManageActivity.
        if (view.getId() == R.id.tv_home_name_multi_style) {
            if (!SmartHomeCommonUtil.isHomeSelectHomeByPopupWindow()) {
                startActivity(new Intent(getActivity(), HomeManageActivity.class));
            } else {
                if (SmartHomeCommonUtil.isHomeModeMultiHome()) {
                    showHomeSelectPopwindow();
                }
            }

        } else if (view.getId() == R.id.iv_home_add) {
            // A home flag containing 4096 makes the add icon open the multi-option popup; without
            // it the tap goes straight to adding a device.
            if (CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(), 4096)) {
                showAddPopupWindow();
            } else {
                startActivity(new Intent(view.getContext(), AddDeviceActivity.class));
            }
        } else if (view.getId() == R.id.btn_add_device) {
            startActivity(new Intent(getActivity(), AddDeviceActivity.class));

        } else if (view.getId() == R.id.iv_home_message || view.getId() == R.id.iv_no_home_message) {
            // The message centre gets the project id from the DataSource cache and the home on
            // screen; mHomeId may still be null before any home has loaded.
            startActivity(MessageCenterActivity.buildIntent(
                    getActivity(),
                    null,
                    (String) DataSource.getInstance().getCache("DATA_KEY_PROJECT_ID"),
                    mHomeId,
                    6));
        } else if (view.getId() == R.id.iv_home_scan || view.getId() == R.id.btn_home_no_home_scan) {
            // The scan icon in both layouts opens the same scanner.
            ScanActivity.open(getActivity());
        } else if (view.getId() == R.id.iv_home_voice) {
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), VoicePlatformFragment.newInstance()));
        } else if (view.getId() == R.id.cl_scene_manage) {
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), SceneManageFragment.newInstance()));
        }
    }


    /**
     * 收到加入家庭的事件后，弹出确认加入的提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinHomeByHouse(JoinHomeEvent event) {
        // Events with an empty house id are dropped without a dialog.
        String houseId = event.houseId;
        if (!TextUtils.isEmpty(houseId)) {
            showHomeJoinConfirmDialog(houseId);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void homeInviteEvent(EventNotifyHelper.HomeMemberInvitedNotify notify) {
        // Only "invite" shows a dialog; "accept" and "deny" are ignored here. The sticky event is
        // removed in every case so a later register does not deliver it again.
        switch (notify.opt) {
            case "invite":// 通知受邀用户
                mNotify = notify;
                showHomeInviteDialog();
                break;
            case "accept":// 通知管理员某个用户接受了邀请
                break;
            case "deny":// 通知管理员某个用户拒绝了邀请
                break;
        }
        EventBus.getDefault().removeStickyEvent(notify);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void homeMemberRemoveEvent(HomeMemberChangedEvent event) {
        // Only "remove" events get a dialog; any other type is just removed from the sticky queue.
        if (TextUtils.equals("remove", event.type)) {
            String to_id = String.valueOf(event.user_id);
            String currentUserId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
            // Go on only if the current user is the one removed and did not do the removing. For
            // example, user_id 7 and from_id 3 with current user 7 continues, while current user 3
            // returns here.
            if (!TextUtils.equals(to_id, currentUserId) || TextUtils.equals(String.valueOf(event.from_id),
                    currentUserId)) {
                return;
            }
            String homeName = event.home_name;
            String fromName = event.from_name;
            String homeId = event.home_id;
            String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
            // With no sender name, the first cached member whose role is 2 or 1 is named instead.
            // A home missing from the cache gets the fixed fallback text. A cached home with no
            // such member leaves the name empty.
            if (TextUtils.isEmpty(fromName)) {
                SHHome home = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(homeId);
                if (home != null) {
                    for (HomeUser homeUser : home.getUserList()) {
                        if (2 == homeUser.getRole() || 1 == homeUser.getRole()) {
                            fromName = CommonUtil.getUserNickName(homeUser.getNickname(), homeUser.getPhone());
                            break;
                        }
                    }
                } else {
                    fromName = "管理员";
                }
            }
            String msg = CommonUtil.getString(R.string.user_be_deleted_by_admin, fromName, homeName);
            Activity activity;
            // A removal from the home on screen is reported on getFirstActivity(), a removal from
            // another home on getCurrentActivity(). If neither exists, no dialog is shown.
            if (TextUtils.equals(homeId, currentHomeId)) {
                activity = SmartHomeApplication.getInstance().getFirstActivity();
            } else {
                activity = SmartHomeApplication.getInstance().getCurrentActivity();
            }
            if (activity != null) {
                // Closes the home selector first, since it may still list the home the user was
                // removed from.
                dismissPop();
                new AlertDialog.Builder(activity).setTitle(R.string.home_manager_quit_home_title)
                        .setMessage(msg)
                        .setPositiveButton(R.string.ensure, null)
                        .setCancelable(false)
                        .create().show();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessageEvent(RefreshMessageEvent event) {
        // Type 1 reloads device alarms, type 2 reloads message notices, and other types are
        // ignored.
        switch (event.type) {
            // 刷新设备报警信息
            case 1:
                getPresenter().getDeviceAlarms();
                break;
            case 2:
                getPresenter().getMessageNotices();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHouseEvent(ChangeHouseEvent event) {
        // Events with isHouseList set are left to other subscribers.
        if (!event.isHouseList) {
            // 更换当前房子
            changeHouse();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealCommonEvent(CommonEvent event) {
        String eventName = event.getEvent();
        switch (eventName) {
            case "addScene":
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAirSensorDataChanged(SendAirDataEvent sendAirDataEvent) {
        // A chip is added only for each non-empty reading. For example, temperature "26" with
        // empty humidity yields one chip "26℃". With neither reading the shortcut row is hidden.
        List<HomeShortCut> newList = new ArrayList<>();
        if (!TextUtils.isEmpty(sendAirDataEvent.temperature)) {
            newList.add(new HomeShortCut(0, "温度", sendAirDataEvent.temperature, "℃"));
        }
        if (!TextUtils.isEmpty(sendAirDataEvent.humidity)) {
            newList.add(new HomeShortCut(0, "湿度", sendAirDataEvent.humidity, "%"));
        }

        if (newList.size() > 0) {
            if (shortCutAdapter != null) {
                rvShortcut.setVisibility(View.VISIBLE);
                shortCutAdapter.setNewData(newList);
                shortCutAdapter.notifyDataSetChanged();
            }
        } else {
            rvShortcut.setVisibility(View.GONE);
        }
    }


    /**
     * Order matters: scenePresenter must exist before initObservers, because the home observer's
     * updateHomeDisplay calls it, and changeHouse runs last to show loading and request the user's
     * homes.
     */
    private void initData() {
        scenePresenter = new ScenePresenter(new SceneViewImpl(this));
        initHomeView();
        initRecyclerView();
        initTabLayout();
        initObservers();
        mMessageReadMap = new SparseBooleanArray();
        changeHouse();
    }


    private void initHomeView() {
        mGroupContainerHomeMultiStyle.setVisibility(View.VISIBLE);
        final int homeNameColor = CommonUtil.getColor(R.color.color_main_home_name_address);
        mTvHomeNameMultiStyle.setTextColor(homeNameColor);

        initToolBar();
        initShortcuts(homeNameColor);
        initHomeFunctionIcons();
        initHomeContainerView();
        initDeviceLocalConnectionEnvironment();
    }

    /**
     * 初始化局域网设备通信环境
     */
    private void initDeviceLocalConnectionEnvironment() {
        DeviceUtil.initLocalConnectionEnvironment();
    }

    private void initToolBar() {
        // A home flag containing 256 shows the toolbar and its left arrow, which closes this
        // fragment; otherwise the toolbar is gone.
        boolean isShowLeftArrow = CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(),
                256);
        mToolbar.setVisibility(isShowLeftArrow ? View.VISIBLE : View.GONE);
        mToolbar.setLeftItemVisibility(isShowLeftArrow);

        mToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });
    }

    private void initHomeContainerView() {
        // The no-home hint differs depending on whether the config lets users create homes.
        tvNoHomeContent.setText(SmartHomeCommonUtil.isHomeAllowCreateHome() ?
                R.string.home_main_no_home_owner_match :
                R.string.home_main_no_home_house_certificate);
        mSrlHome.setOnRefreshListener(this);
        // Pull-to-refresh works only while the app bar is fully expanded. A top of -40 means it
        // has collapsed, so this returns true and the drag scrolls the content instead of
        // refreshing.
        mSrlHome.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return mAblHome != null && mAblHome.getTop() < 0;
            }
        });

        // STATE_DEFAULT_NO_ACTION: 加载中状态，Integer.MAX_VALUE: 加载失败状态
        emptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(),
                R.string.common_loading, 0))
                .addState(Integer.MAX_VALUE, CommonEmptyView.State.createNormalActionState(getActivity(), 0, R.string.error_network_error, R.string.reload, R.drawable.ic_load_failed))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v, int event, int state) {
                        // Only event code 1 starts a reload; it shows the spinner, then runs the
                        // same path as a swipe.
                        if (event == 1) {
                            mSrlHome.setRefreshing(true);
                            onRefresh();
                        }
                    }
                })
                .changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);
    }

    private void initHomeFunctionIcons() {
        int color = CommonUtil.getColor(R.color.color_main_home_name_address);
        // mutate() gives this drawable its own state, so tinting it does not recolor other users
        // of the same resource.
        Drawable mRightDrawable = ContextCompat.getDrawable(getActivity(),
                R.drawable.icon_right_normal).mutate();
        int drawablePadding = (int) CommonUtil.getDimenAsDp(R.dimen.dp_9);
        StyleHelper.getInstance().setSingleDrawableTintColor(color, mRightDrawable);

        // A home flag containing 8192 hides the home layout's message icon; the no-home layout
        // keeps its own.
        boolean hideMsg = CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(),
                8192);
        if (hideMsg) {
            mIvMessage.setVisibility(View.GONE);
        }

        Drawable mDownDrawable = ContextCompat.getDrawable(getActivity(),
                R.drawable.icon_down_normal).mutate();
        StyleHelper.getInstance().setSingleDrawableTintColor(color, mDownDrawable);
        homeNameDrawables = new Drawable[2];
        homeNameDrawables[0] = mRightDrawable;
        homeNameDrawables[1] = mDownDrawable;

        Drawable mScanDrawable = CommonUtil.getDrawable(R.drawable.v2_icon_sweep);
        StyleHelper.getInstance().setSingleDrawableTintColor(color, mScanDrawable);
        mIvScan.setImageDrawable(mScanDrawable);

        // Produces the read and unread versions of a 20dp bell in the home-name color; both icons
        // start with the read version.
        msgDrawables = ViewUtil.createIconDotMaskDrawables(CommonUtil.getDimenAsDp(R.dimen.dp_20),
                CommonUtil.getDimenAsDp(R.dimen.dp_20), color, R.drawable.icon_notifications_n);
        mIvMessage.setImageDrawable(msgDrawables[0]);
        mIvNoHomeMessage.setImageDrawable(msgDrawables[0]); //no home message drawable;

        // The voice icon is shown and clickable only when the config supplies a voice entrance
        // provider.
        boolean voiceEnable = SmartHomeApplication.getSmartHomeConfig().getVoiceEntranceProvider() != null;

        if (voiceEnable) {
            Drawable mVoiceDrawable = CommonUtil.getDrawable(R.drawable.icon_voice);
            StyleHelper.getInstance().setSingleDrawableTintColor(color, mVoiceDrawable);
            mIvVoice.setImageDrawable(mVoiceDrawable);
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoice.setEnabled(true);
        } else {
            mIvVoice.setVisibility(View.GONE);
            mIvVoice.setEnabled(false);
        }

        // setCompoundDrawables draws with each drawable's own bounds, so the arrows need bounds
        // set here or they would draw at zero size.
        for (Drawable d : homeNameDrawables) {
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
        }
    }

    private void initObservers() {
        // 设备
        DeviceCacheManager.getInstance().getDeviceCacheHelper().observeSourceUserDeviceList(this, new Observer<List<SHBaseDevice>>() {
            @Override
            public void onChanged(List<SHBaseDevice> devices) {
                DeviceCacheHelper help = DeviceCacheManager.getInstance().getDeviceCacheHelper();
                hideLoading();
                List<SHScene> sceneList = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceManualScenes();
                updateManualScenes(sceneList);

                // When the device map is empty and mEnterHomeManage is set, the add icon is
                // checked once and the flag is cleared.
                if (help.getSourceMapSize() <= 0 && mEnterHomeManage) {
                    mEnterHomeManage = false;
                    if (HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUser() == null) {
                        cacheUserInfo();
                    }
                }
                updateHomeBackground();
            }
        });
        // 场景
        SceneCacheManager.getInstance().getSceneCacheHelper().observeSourceManualScenes(this, new Observer<List<SHScene>>() {
            @Override
            public void onChanged(List<SHScene> sceneList) {
                updateManualScenes(sceneList);
            }
        });
        // 家-NOTE：Map类型的
        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(this, new Observer<Map<String, XLiveData<SHHome>>>() {
            @Override
            public void onChanged(Map<String, XLiveData<SHHome>> homeMap) {
                updateHomeDisplay();
            }
        });
    }

    /**
     * Shows loading and asks for the user's homes; the result reaches the screen through the home
     * cache observer.
     */
    private void changeHouse() {
        showLoading();
        getPresenter().getUserHomes();
    }


    /**
     * Used by the selector list: closes the popup, then switches.
     */
    private void changeHome(String home) {
        dismissPop();
        internalChangeHome(home);
    }

    private void internalChangeHome(String home) {
        if (isFragmentVisible()) {
            // 移除事件
            getAndRemoveEventObject("changedHome");
            // Only a real switch clears the shortcut row and releases the home cache; picking the
            // same id again keeps them.
            if (!TextUtils.equals(mHomeId, home)) {
                rvShortcut.setVisibility(View.GONE);
                SmartHomeCommonUtil.releaseHomeCache(false); // 切换到了其它的家庭，就需要清除对应的缓存
            }
            mHomeId = home;
            if (null != mHomeSelAdapter) {
                mHomeSelAdapter.setSelectItemTag(home);
            }

            // An empty id requests nothing. The current home id is cleared and the cache gets an
            // empty list, then the no-home or loading layout is picked and the spinners stop.
            if (TextUtils.isEmpty(mHomeId)) {
                String projectId = (String) DataSource.getInstance().getCache("DATA_KEY_PROJECT_ID");
                // 项目或家庭为空时，清空家庭缓存
                if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(home)) {
                    HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentHomeId(null);
                    HomeCacheManager.getInstance().getHomeCacheHelper().put(Collections.<SHHome>emptyList());
                }
                updateHomeBackground();
                hideLoading();
                mSrlHome.setRefreshing(false);
            } else {
                // Spinners started for this load are stopped in getHomeDetail or
                // getHomeDetailFailure.
                getPresenter().homeLinkAuth(null);
                getPresenter().getHomeDetail(mHomeId);
            }
        } else {
            // While hidden, the id is stored for onFragmentVisibleChanged and the spinners stop
            // right away.
            saveEvent("changedHome", home);
            mSrlHome.setRefreshing(false);
            hideLoading();
        }
    }

    /**
     * Closes an open selector when the current home is missing or differs from the selected row.
     * For example, with "h1" selected and "h2" now current, the popup closes. The list is then
     * refreshed from the cache.
     */
    private void updateHomeDisplay() {
        SHHome currentHome = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
        if (mPopupWindow != null && mPopupWindow.getPopupWindow().isShowing()) {
            String homeId = null;
            if (null != currentHome) {
                homeId = currentHome.getId();
            }
            String selectItemTagAsTargetType = (String) mHomeSelAdapter.getSelectItemTagAsTargetType();
            if (TextUtils.isEmpty(homeId) || !TextUtils.equals(homeId, selectItemTagAsTargetType)) {
                mPopupWindow.dismiss();
            }
        }

        if (mHomeSelAdapter != null) {
            List<SHHome> homeList = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceListData();
            mHomeSelAdapter.setNewData(homeList);
            mHomeSelAdapter.setSelectItemTag(null == currentHome ? null : currentHome.getId());
        }

        // With a current home, this adopts its id, loads its scenes and notifications, shows its
        // name and re-checks the add icon. Without one, mHomeId is left as it was.
        if (null != currentHome) {
            mHomeId = currentHome.getId();
            scenePresenter.getSceneList(mHomeId);
            getPresenter().getNotification();
            updateHomeName(currentHome.getName());

            cacheUserInfo();
        }

        updateHomeBackground();
    }

    /**
     * Hides both home layouts' content and shows the empty view in its failure state
     * (Integer.MAX_VALUE) on a white background.
     */
    private void showNetworkErrorBackground() {
        groupNoHome.setVisibility(View.GONE);
        mNormalHomeView.setVisibility(View.GONE);
        mNoHomeView.setVisibility(View.VISIBLE);
        emptyView.changedState(Integer.MAX_VALUE).setVisibility(View.VISIBLE);
        mIvHomeBackground.setVisibility(View.INVISIBLE);
        vHomeMainContainer.setBackgroundColor(Color.WHITE);
    }

    private void updateHomeBackground() {
        // Being offline overrides everything else; no cache state is checked.
        if (!NetworkUtil.isNetworkConnected(BaseApplication.getInstance().getApplicationContext())) {
            showNetworkErrorBackground();
            return;
        }

        // Looks the home up by mHomeId rather than by the cache's current home, so the two must
        // agree for the normal layout to show.
        SHHome currentHome = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceDataByKey(mHomeId);
        boolean isEmptyHome = null != currentHome ? false : true;//没有家

        if (isEmptyHome) {
            mNormalHomeView.setVisibility(View.GONE);
            mNoHomeView.setVisibility(View.VISIBLE);

            // Despite its name, initOrFailed is true only while the cache is neither initialized
            // nor failed. That state shows the loading view, while an initialized or failed cache
            // with no home shows the no-home view.
            boolean initOrFailed = HomeCacheManager.getInstance().getHomeCacheHelper().isInitialized() ||
                    HomeCacheManager.getInstance().getHomeCacheHelper().isRefreshDataFailed() ?
                    false : true;

            if (!initOrFailed) {
                // 显示 无家庭状态
                groupNoHome.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                mIvHomeBackground.setVisibility(View.INVISIBLE);

                // The create button is only shown in this branch; the loading branch hides it.
                if (SmartHomeCommonUtil.isHomeAllowCreateHome()) {
                    btnCreateHome.setVisibility(View.VISIBLE);
                }

                if (SmartHomeCommonUtil.isHomeDisableEnterHome()) {
                    btnNoHomeScan.setVisibility(View.GONE);
                } else {
                    btnNoHomeScan.setVisibility(View.VISIBLE);
                }
                // The no-home background image is looked up by key through the config adapter.
                int noHomeBgResId = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter().getResourceId("RES_IMG_BG_NO_HOME");
                vHomeMainContainer.setBackgroundResource(noHomeBgResId);
            } else {
                // 显示 loading状态
                groupNoHome.setVisibility(View.GONE);
                btnNoHomeScan.setVisibility(View.GONE);
                btnCreateHome.setVisibility(View.GONE);
                emptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
                mIvHomeBackground.setVisibility(View.INVISIBLE);
                vHomeMainContainer.setBackgroundColor(Color.WHITE);
            }
        } else {
            mNoHomeView.setVisibility(View.GONE);
            mNormalHomeView.setVisibility(View.VISIBLE);

            // 设置显示背景图片
            mIvHomeBackground.setVisibility(View.VISIBLE);
            // The top image of the normal layout also comes from the config adapter by key.
            int resId = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter().getResourceId("RES_IMG_BG_HOME_PAGE_TOP");
            mIvHomeBackground.setImageResource(resId);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void transferPowerEvent(TransferAdminEvent event) {
        // Admin rights changed for the new admin (userId) or the previous one (fromId); if either
        // is the current user, the add icon is re-checked.
        HomeUser homeUser = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUser();
        if (homeUser != null) {
            if (StringUtil.equals(event.userId, homeUser.getUserId())) {
                checkIfAllowAddDevice();
            } else {
                if (StringUtil.equals(event.fromId, homeUser.getUserId())) {
                    checkIfAllowAddDevice();
                }
            }
        }
        // When the sender has already refreshed the cache, the screen is redrawn from it;
        // otherwise the home's details are fetched and the cache observer redraws.
        if (event.alreadyRefreshHome) {
            SHHome home = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHome();
            if (home != null) {
                mHomeId = home.getId();
                updateHomeDisplay();
            }
        } else {
            getPresenter().getHomeDetail(event.homeId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInvitedHomeMember(InvitedHomeMemberEvent event) {
        // Both fields are read by acceptHomeInvite and refuseHomeInvite, which clear them.
        mHomeIdFromInvited = event.homeId;
        mHomeNameFromInvited = event.homeName;
        DialogUtil.alert(
                getActivity(),
                CommonUtil.getString(R.string.tip),
                CommonUtil.getString(R.string.invite_member_confirm_accept_invite_format, event.homeName),
                false,
                CommonUtil.getString(R.string.common_refuse),
                CommonUtil.getString(R.string.common_confirm),
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // The loading shown by either button is cleared by the matching refuse or
                        // accept callback in HomeViewImpl.
                        showLoading();
                        getPresenter().refuseHomeInvite(event.homeId, event.inviteId);
                    }
                },
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        showLoading();
                        getPresenter().acceptHomeInvite(event.homeId, event.inviteId);
                    }
                }
        ).show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleHouseTransfer(HouseTransferEvent event) {
        // Read and cleared by the transfer result callbacks.
        mHouseNameFromTransfer = event.houseName;
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip)
                .setMessage(getString(R.string.authority_transfer_accept_format, event.houseOwner, event.houseName))
                .setNegativeButton(R.string.common_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        getPresenter().refuseHouseTransfer(event.homeId, event.transferId);
                    }
                })
                .setPositiveButton(R.string.common_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        getPresenter().acceptHouseTransfer(event.homeId, event.transferId);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * Despite its name, only sets the add icon: admins go through checkIfAllowAddDevice, and
     * everyone else has it hidden.
     */
    private void cacheUserInfo() {
        boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
        if (isAdmin) {
            checkIfAllowAddDevice();
        } else {
            mIvHomeAdd.setVisibility(View.GONE);
        }
    }


    private void updateHomeName(String homeName) {
        String address = (String) DataSource.getInstance().getCache("DATA_KEY_HOME_ADDR");
        mTvHomeNameMultiStyle.setText(homeName);

        // An empty name leaves the arrow drawable as it was.
        if (!TextUtils.isEmpty(homeName)) {
            setHomeNameDrawable();
        }
    }

    /**
     * Created by initShortcuts during initHomeView, so it is null only before initData; the air
     * data handler still checks it.
     */
    private HomeShortCutAdapter shortCutAdapter;

    @BindView(R2.id.rv_shortcut)
    RecyclerView rvShortcut;

    private void initShortcuts(int color) {
        int div = (int) CommonUtil.getDimenAsDp(R.dimen.dp_2);
        shortCutAdapter = new HomeShortCutAdapter();
        shortCutAdapter.setColorTint(color);
        // Temperature and humidity chips scroll horizontally.
        rvShortcut.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvShortcut.setAdapter(shortCutAdapter);
    }

    private void initRecyclerView() {
        // Scene cards scroll horizontally, separated by 10dp transparent gaps.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.colorTransparent)
                .sizeResId(R.dimen.dp_10)
                .build());
        HomeSceneNewAdapter adapter = new HomeSceneNewAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // While the scene strip is being dragged, pull-to-refresh is disabled so a sideways swipe
        // does not start a refresh. It is enabled again once the strip is idle. A refresh already
        // running is left alone.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SwipeRefreshLayout refresh = getRefresh();
                if (null != refresh && refresh.isRefreshing()) {
                    return;
                }

                boolean enable = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (null != refresh) {
                    refresh.setEnabled(enable);
                }
            }
        });
    }

    private void initTabLayout() {
        final int iconResId = SmartHomeUtil.getDrawableResId("RES_COLOR_TAB_TINT_ICON_HOME_MAIN");
        int color = CommonUtil.getColor(iconResId);
        Drawable dAdd = ContextCompat.getDrawable(getActivity(), R.drawable.icon_add_h);
        mIvHomeAdd.setImageDrawable(dAdd);

        // The device tab lives in fl_container as a child fragment. commitAllowingStateLoss lets
        // the commit go through even after state has been saved, instead of throwing.
        DeviceTabFragment fragment = DeviceTabFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        transaction.commitAllowingStateLoss();
        checkIfAllowAddDevice();
    }

    /**
     * 只有管理员才允许添加设备
     */
    private void checkIfAllowAddDevice() {
        // Requires both admin rights and the device-add permission; either missing hides the add
        // icon.
        if (UserInfoHelper.getInstance().isAdmin() && DeviceUtil.isAllow2AddDevice()) {
            mIvHomeAdd.setVisibility(View.VISIBLE);
        } else {
            mIvHomeAdd.setVisibility(View.GONE);
        }
    }


    private void showAddPopupWindow() {
        if (null == listPopupHelper) {
            listPopupHelper = new ListPopupHelper(getActivity(), mIvHomeAdd);
        }
        listPopupHelper.show();
    }

    private void addDeviceAction() {
        startActivity(new Intent(getActivity(), AddDeviceActivity.class));
    }

    private void addRoomAction() {
        startActivity(FragmentLauncherActivity.buildIntent(getActivity(), RoomFragment.newInstance(null), false));
    }

    private void addManualSceneAction() {
        // Scene creation is requested over EventBus: 2 for the manual entry, 1 for the automatic
        // entry in addAutoSceneAction.
        EventBus.getDefault().post(new AddSceneEvent(2));
    }

    private void addAutoSceneAction() {
        EventBus.getDefault().post(new AddSceneEvent(1));
    }

    /**
     * Reads mNotify now and again when a button is clicked; the result callbacks clear it.
     */
    private void showHomeInviteDialog() {
        String msg = getString(R.string.receive_invite_tip, mNotify.from_name, mNotify.home_name);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.invite_member)
                .setMessage(msg)
                .setNegativeButton(R.string.common_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        getPresenter().refuseHomeInvite(mNotify.home_id, mNotify.invite_id);
                    }
                })
                .setPositiveButton(R.string.common_join_in, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        getPresenter().acceptHomeInvite(mNotify.home_id, mNotify.invite_id);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * Confirming asks the presenter to join the house; joinHomeResult then refreshes whatever the
     * outcome.
     */
    private void showHomeJoinConfirmDialog(final String houseId) {
        String msg = getString(R.string.home_join_as_admin_tip);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip)
                .setMessage(msg)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        getPresenter().joinHome(houseId);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view, so no subscriber runs against a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Sends one cloud device reset request per id. The operator block is fixed. Success and
     * failure are reported in a toast that names the id, and the response data is logged.
     */
    private void unBindAliDevice(final String iotId) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("iotId", TextUtils.isEmpty(iotId) ? "YOUR_DEFAULT_IOT_ID" : iotId);
        Map<String, Object> devParams = new HashMap<>();
        devParams.put("hid", "YOUR_OPERATOR_HID");
        devParams.put("hidType", "IOT");
        requestParams.put("operator", devParams);

        IoTRequestBuilder builder = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/home/paas/device/reset",
                requestParams)
                .setApiVersion("1.0.1");
        IoTRequest request = builder.build();
        ALiYunRequestHelper.getInstance().request(request, new ALiYunRequestHelper.AliYunCallback() {
            @Override
            public void onSuccess(final IoTResponse ioTResponse) {
                showTipMsg(iotId + "：解绑成功");
                final String data = ioTResponse.getData().toString();
                Log.d(TAG, "onSuccess: " + data);
            }

            @Override
            public void onFailure(int code, final String msg) {
                Log.d(TAG, "onFailure: " + msg);
                showTipMsg(iotId + "：解绑失败；msg：" + msg);
            }
        });

    }

    /**
     * Two volume-up presses within 1000 ms open the cloud reset dialog. For example, presses at 0
     * ms and 700 ms open it. Every volume-up press returns true, reporting it as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (((System.currentTimeMillis() - mLastTime) <= 1000)) {
                testToUnBindAliDevice();
            }
            mLastTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Drops invalid scenes and scenes not meant for the main page. The strip shows only if any
     * remain; otherwise the scene-manage entry shows. For example, 3 scenes with 2 filtered out
     * show one card. Null or empty input hides the strip without touching the adapter.
     */
    private void updateManualScenes(List<SHScene> scenes) {
        boolean visible = false;
        if (null != scenes && !scenes.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mClSceneManage.setVisibility(View.GONE);
            scenes = SceneHelper.filterInvalidManualScenes(scenes);
            scenes = SceneHelper.filterNotShowMainManualScenes(scenes);
            visible = !scenes.isEmpty();
            if (null != mRecyclerView.getAdapter()) {
                ((HomeSceneNewAdapter) mRecyclerView.getAdapter()).setNewData(scenes);
            }
        }
        mRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mClSceneManage.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void testToUnBindAliDevice() {
        // Reuses the nickname dialog layout and allows up to 1000 characters, enough for several
        // ids.
        View view = getLayoutInflater().inflate(R.layout.item_set_nickname_dialog, null);
        final EditText etName = (EditText) view.findViewById(R.id.et_name);
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        etName.setHint("iotId，多个 iotId 需以 , 分隔");
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("云端重置设备")
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, null)
                .create();
        dialog.show();
        // The positive listener is replaced after show() so the dialog stays open on empty input;
        // getButton returns null before the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String iotId = etName.getText().toString().trim();
                if (TextUtils.isEmpty(iotId)) {
                    showTipMsg("iotId 不能为空");
                    return;
                }

                // Splits on ASCII commas and then on full-width commas inside each part; with no
                // ASCII comma it splits on full-width ones alone; text with neither is one id. For
                // example, "a,b，c" gives a, b and c. Parts are not trimmed, so "a, b" gives "a"
                // and " b".
                List<String> ids = new ArrayList<>();
                boolean isSplitTextWithComma = false; // ,
                if (iotId.contains(",")) {
                    isSplitTextWithComma = true;
                    String iotIds[] = iotId.split(",");
                    for (String str : iotIds) {
                        if (str.contains("，")) {
                            Collections.addAll(ids, str.split("，"));
                        } else {
                            ids.add(str);
                        }
                    }
                }

                if (!isSplitTextWithComma && iotId.contains("，")) {
                    String iotIds[] = iotId.split("，");
                    Collections.addAll(ids, iotIds);
                }

                if (ids.isEmpty()) {
                    ids.add(iotId);
                }

                for (String id : ids) {
                    unBindAliDevice(id);
                }

                etName.setText("");
                dialog.dismiss();
            }
        });
    }


    /**
     * Picks which scene-firing path applies. The phone-side device check runs only when none of
     * the scene's linked scenes is in the local cache and the scene has no push config; otherwise
     * the scene is fired straight away.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0) {
            return;
        }

        SHScene shScene = ((HomeSceneNewAdapter) adapter).getItem(position);
        SHActions shActions = shScene.getActions();

        boolean executeByApp = false;
        if (shActions.getSceneActions() != null && !shActions.getSceneActions().isEmpty()) {
            mUpdateManualScene = true;
        }

        // No scene actions counts as missing. Otherwise one cached scene id is enough: actions
        // pointing at s1 and s2 with only s2 cached give false.
        boolean localMissed = shActions.getSceneActions() == null || shActions.getSceneActions().isEmpty();

        if (!localMissed) {
            // 只要有一个关联场景在本地缓存中，就不算缺失
            localMissed = true;
            SceneCacheHelper helper = SceneCacheManager.getInstance().getSceneCacheHelper();
            for (SHSceneEnableAction sceneEnableAction : shActions.getSceneActions()) {
                if (helper.containsKey(sceneEnableAction.getSceneId())) {
                    localMissed = false;
                    break;
                }
            }
        }

        executeByApp = localMissed;
        // 本地缓存中没有关联场景且无推送配置时，由手机执行
        if (executeByApp && !SceneHelper.hasPushConfig(shScene)) {
            executeByApp = true;
        } else {
            executeByApp = false;
        }

        // A non-zero device status result stops the run with a tip and no request.
        if (executeByApp && SceneHelper.checkDevicesStatus(shActions) != 0) {
            showTipMsg(getString(R.string.please_check_scene_action));
            return;
        }

        // The loading shown here is cleared in fireSceneResult.
        showLoading();
        scenePresenter.fireScene(mHomeId, shScene.getId());
    }


    /**
     * Receives HomePresenter results. Most callbacks only stop the loading dialog and pull spinner
     * or show toasts; the screen itself is redrawn by the cache observers.
     */
    private class HomeViewImpl extends HomeContract.ViewImpl {
        public HomeViewImpl() {
            super(HomeFragment.this);
        }

        @Override
        public void initConfigsResult(Result<Boolean> result) {
        }

        @Override
        public void homeLinkAuthResult(Result<Map<String, Object>> result) {
            // A failed auth logs the code and message and shows the message; a successful one
            // needs no action.
            if (!result.isSuccess()) {
                LogUtil.e("homelink auth fail-> code=" + result.code + ", msg=" + result.msg);
                showTipMsg(result.msg);
            }
        }

        /**
         * Only stops the spinners; the home cache observer renders the details.
         */
        @Override
        public void getHomeDetail(SHHome home) {
            hideLoading();
            mSrlHome.setRefreshing(false);
        }

        @Override
        public void onFailure(int code, String msg) {
            mSrlHome.setRefreshing(false);
            hideLoading();

            // These four codes redraw the background, which turns into the offline layout when the
            // network is gone, and show the generic network error; any other code shows the
            // server's message.
            if (code == 4041035 || code == -7001997 || code == -7001998 || code == -7001996) {
                updateHomeBackground();
                // 提示网络错误
                showTipMsg(CommonUtil.getString(R.string.error_network_error));
            } else {
                showTipMsg(msg);
            }
        }

        @Override
        public void joinHomeResult(Result<Boolean> result) {
            // Success shows a toast; success or failure, the homes are reloaded.
            if (result.isSuccess()) {
                showTipMsg(CommonUtil.getString(R.string.home_join_as_admin_success));
            }
            hideLoading();
            onRefresh();
        }

        @Override
        public void acceptHomeInvite(String homeId) {
            hideLoading();
            // The name comes from the invited event, falling back to mNotify when it is empty.
            String homeName = mHomeNameFromInvited;
            if (TextUtils.isEmpty(homeName) && null != mNotify) {
                homeName = mNotify.home_name;
            }
            showTipMsg(CommonUtil.getString(getContext(), R.string.invite_member_accept_invite_success_format, homeName));
            String invitedHomeId = mHomeIdFromInvited;
            mHomeNameFromInvited = null;
            mHomeIdFromInvited = null;
            mNotify = null;
            // When the no-home layout is showing, the invited home becomes current before
            // reloading, so the new home is opened. After accepting from the notify dialog this id
            // is null, because only InvitedHomeMemberEvent sets it.
            if (mNoHomeView.getVisibility() == View.VISIBLE) {
                HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentHomeId(invitedHomeId);
                showLoading();
            }
            onRefresh();
        }

        @Override
        public void refuseHomeInvite(String homeId) {
            hideLoading();
            // Here mNotify's home name takes precedence when present, the reverse of the accept
            // order.
            String homeName = mHomeNameFromInvited;
            if (null != mNotify) {
                homeName = mNotify.home_name;
            }
            mHomeIdFromInvited = null;
            mHomeNameFromInvited = null;
            mNotify = null;
            showTipMsg(getString(R.string.refused_enter_home, homeName));
        }

        @Override
        public void acceptHouseTransfer(String id) {
            hideLoading();
            showTipMsg(getString(R.string.authority_transfer_accept_success_format, mHouseNameFromTransfer));
            mHouseNameFromTransfer = null;
        }

        @Override
        public void refuseHouseTransfer(String id) {
            hideLoading();
            showTipMsg(CommonUtil.getString(getActivity(), R.string.authority_transfer_refuse_success_format, mHouseNameFromTransfer));
            mHouseNameFromTransfer = null;
        }

        @Override
        public void getHomeDetailFailure(int code, String msg) {
            mSrlHome.setRefreshing(false);
            hideLoading();
            // Code 4041035 clears the current home and redraws the background. Any other failure
            // shows the message and posts a sticky "getHomeDetailFailed" event for other
            // subscribers.
            if (4041035 == code) {
                HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentHomeId(null);
                updateHomeBackground();
            } else {
                showTipMsg(msg);
                EventBus.getDefault().postSticky(new CommonEvent("getHomeDetailFailed"));
            }
        }


        @Override
        public void setMessageReadState(int type, boolean state) {
            // Records this type's state, then scans all types; one true value is enough to show
            // the unread icon. For example, {1: false, 2: true} selects msgDrawables[1].
            mMessageReadMap.put(type, state);
            boolean read = true;
            for (int i = 0; i < mMessageReadMap.size(); i++) {
                if (mMessageReadMap.valueAt(i)) {
                    read = false;
                    break;
                }
            }

            if (msgDrawables != null) {
                Drawable toUse;
                if (read) {
                    toUse = msgDrawables[0];
                } else {
                    toUse = msgDrawables[1];
                }

                mIvMessage.setImageDrawable(toUse);
                mIvNoHomeMessage.setImageDrawable(toUse);
            }
        }

        @Override
        public void showUserHomes(List<SHHome> homes) {
            hideLoading();
            mSrlHome.setRefreshing(false);
        }
    }

    /**
     * Receives ScenePresenter results for the scene list and scene firing.
     */
    private class SceneViewImpl extends SceneContract.ViewImpl {
        public SceneViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getSceneList(Result<List<SHScene>> result) {
            // A successful list load clears mUpdateManualScene; a failure only shows its message.
            if (result.isSuccess()) {
                mUpdateManualScene = false;
            } else {
                showTipMsg(result.msg);
            }
        }

        @Override
        public void fireSceneResult(Result<Boolean> result) {
            // Ends the loading started in onItemClick before showing the success or failure toast.
            hideLoading();
            if (result.isSuccess()) {
                if (mUpdateManualScene) {
                }
                showTipMsg(getString(R.string.scene_execute_success));
            } else {
                showTipMsg(result.msg);
            }
        }
    }


    /**
     * Builds the home selector on first use, then on every call fills it from the cached home
     * list, marks the current home, drops it below the home name and dims the window.
     */
    private void showHomeSelectPopwindow() {
        if (!isInitPopupWindow) {
            final int screenWidth = DisplayUtils.getScreenWidth(getActivity());
            mHomeSelAdapter = new HomeAdapter();
            mHomeSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // Tapping a home goes through changeHome, which closes the popup before switching.
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SHHome home = mHomeSelAdapter.getItem(position);
                    String targetId = home.getId();
                    changeHome(targetId);
                }
            });

            menuView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_selector_home, null);
            // Width is two thirds of the screen with integer division first: 1080 gives 1080 / 3 *
            // 2 = 720. It is focusable and closes on an outside touch; closing resets the arrow
            // and restores full window alpha.
            mPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                    .setView(menuView)
                    .size(screenWidth / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                    .setFocusable(true)
                    .setOutsideTouchable(true) //是否PopupWindow 以外触摸dissmiss
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setHomeNameDrawable();
                            backgroundNormal();
                        }
                    })
                    .create();

            RecyclerView recyclerView = (RecyclerView) menuView.findViewById(R.id.rv_home);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(mHomeSelAdapter);

            isInitPopupWindow = true;

            View vHomeMember = menuView.findViewById(R.id.layout_home_manager);
            TextView tvItem = (TextView) vHomeMember.findViewById(R.id.tv_item_menu_device_manager);
            ImageView imgIcon = (ImageView) vHomeMember.findViewById(R.id.iv_item_menu_device_manger);
            tvItem.setText(R.string.home_manager_title);
            imgIcon.setImageResource(R.drawable.icon_menu_select_home);
            imgIcon.setVisibility(View.VISIBLE);

            // The bottom row opens the member page for the home on screen and closes the popup
            // first.
            vHomeMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPop();
                    startActivity(MemberActivity.buildIntent(getActivity(), mHomeId));
                }
            });
        }

        List<SHHome> homeList = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceListData();
        String homeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();

        // 当前所属的家庭
        mHomeSelAdapter.setNewData(homeList);
        mHomeSelAdapter.setSelectItemTag(homeId);
        // The dimming set next is undone only by the popup's dismiss listener.
        mPopupWindow.showAsDropDown(mTvHomeNameMultiStyle);
        setHomeNameDrawable();
        backgroundDark();
    }


    /**
     * Sets the window alpha to 0.5; a detached fragment has no activity and is skipped.
     */
    private void backgroundDark() {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            DisplayUtils.setBackgroundAlpha(activity, 0.5f);
        }
    }

    private void backgroundNormal() {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            DisplayUtils.setBackgroundAlpha(activity, 1f);
        }
    }

    /**
     * Safe to call before the selector exists; dismissing closes the popup and runs its dismiss
     * listener.
     */
    private void dismissPop() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Puts homeNameDrawables[1] on the right of the home name; does nothing before
     * initHomeFunctionIcons has filled the array or while the view is unbound.
     */
    private void setHomeNameDrawable() {
        if (null != homeNameDrawables && mTvHomeNameMultiStyle != null) {
            if (homeNameDrawables.length >= 2) {
                mTvHomeNameMultiStyle.setCompoundDrawables(null, null, homeNameDrawables[1], null);
            } else {
                mTvHomeNameMultiStyle.setCompoundDrawables(null, null, homeNameDrawables[1], null);
            }
        }
    }

    /**
     * The IRefreshOwner hook; the scene strip's scroll listener also uses it to turn
     * pull-to-refresh on and off.
     */
    @Override
    public SwipeRefreshLayout getRefresh() {
        return mSrlHome;
    }
}
