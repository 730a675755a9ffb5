/*
 * Shows the current home's rooms as a list, switching between the list, an empty or reload view,
 * and an add-room button. Room data arrives through the room cache's clone-list observer, which
 * hands it to updateRoomList. Home-cache changes set mHomeId and call onRefresh, which asks the
 * presenter for rooms. Device and device-property cache changes redraw only the rows of rooms that
 * hold changed devices. While the fragment is hidden, updateRoomList stores rooms under the
 * "changedRoom" event instead of drawing them, and loadData, posted one second after the fragment
 * becomes visible, replays them.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.cache.ICacheDataRecordHandler;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheHelper;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;
import cn.aldevia.smarthome_v2_android.ui.room.adapter.RoomListNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.room.presenter.RoomPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:房间列表
 */
@Deprecated
public class RoomListFragment extends BaseFragment<RoomPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Delay in milliseconds between the fragment becoming visible and loadData running; passed to
     * Handler.postDelayed.
     */
    private static final int DELAY = 1000;
    private static final String TAG = "RoomListFragment";
    /**
     * Set to true when a device-cache change finds no devices. After that, each device change with
     * devices present redraws the whole list and returns, instead of updating single rows.
     */
    private boolean mLastDeviceChangedNoneData = false;
    @BindView(R.id.recycler_view_room)
    RecyclerView mRecyclerView;
    @BindView(R.id.nsv_room_empty_container)
    View mEmptyViewContainer;
    @BindView(R.id.layout_empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.btn_add_room)
    Button mBtnAddRoom;
    private RoomListNewAdapter mRoomListAdapter;
    /**
     * The same list instance is handed to the adapter, so updateRoomList fills it in place rather
     * than replacing it. Item clicks use its positions.
     */
    private List<SHRoom> mRoomList;

    /**
     * Bound to the looper of the thread that builds the fragment. It only posts and cancels
     * mLoadDataRunnable.
     */
    private final Handler mHandler = new Handler();
    private Runnable mLoadDataRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    private RoomCacheHelper mRoomCacheHelper;

    /**
     * Set only in the home-cache observer. While it is null or empty, onRefresh shows the reload
     * state instead of requesting rooms.
     */
    private String mHomeId;

    /**
     * Returns a new fragment on every call, not a shared one.
     */
    public static RoomListFragment getInstance() {
        return new RoomListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_list;
    }

    @Override
    protected RoomPresenter createPresenter() {
            // Room results come back to the inner RoomListView, which only handles the failure
            // case.
            return new RoomPresenter(new RoomListView(this));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        SmartHomeUtil.getDrawableResId("RES_IMG_HOME_NO_ROOM");
        SmartHomeUtil.getDrawableResId("RES_IMG_HOME_LOAD_FAILED");

        // 状态值：Integer.MAX_VALUE 为无数据，STATE_DEFAULT_RELOAD 为加载失败
        mEmptyView
                .addState(Integer.MAX_VALUE, CommonEmptyView.State.createNoActionState(getActivity(), R.string.no_data, R.string.please_contact_administrator_to_add_scene, 0))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createNoActionState(getActivity(), R.string.load_failed, R.string.error_network_error_tips, 0))
                .setOnViewClickListener((View v, int action, int state) -> {
                    // On reload, the list is shown again before refreshing. If mHomeId is still
                    // empty, onRefresh switches straight back to the reload state.
                    if (state == CommonEmptyView.STATE_DEFAULT_RELOAD) {
                        // 只有为【重新加载】操作才能触发
                        mEmptyViewContainer.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        onRefresh();
                    }
                    // In the no-data state, a click opens the room editor with a null room id.
                    if (state == Integer.MAX_VALUE) {
                        // 无数据时跳转到添加房间
                        getActivityAsFragmentActivity().startActivity(FragmentLauncherActivity.buildIntent(getActivity(), RoomFragment.newInstance(null)));
                    }
                });
        mRoomList = new ArrayList<>();
        mRoomListAdapter = new RoomListNewAdapter(getActivity(), mRoomList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mRoomListAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRoomListAdapter.setOnItemClickListener((adp, v, position) -> {
            // Position indexes mRoomList, which matches the adapter because both share one list.
            SHRoom room = mRoomList.get(position);
            startActivity(FragmentLauncherActivity.buildIntent(getActivity(), RoomDetailFragment.newInstance(mHomeId,room.getId()),false));
        });

        mRoomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
        // Every emission goes to updateRoomList, which either draws the rooms or saves them for
        // later if the fragment is hidden.
        mRoomCacheHelper.observeCloneList(this, (List<SHRoom> value) -> {
            updateRoomList(value);
        });

        HomeCacheManager.getInstance().getHomeCacheHelper().observeSourceMap(this, (Map<String, XLiveData<SHHome>> value) -> {
            // When this observer's record handler carries the home-name-changed tag, the callback
            // returns early. A rename alone therefore does not refetch rooms.
            ICacheDataRecordHandler<String> homeCacheHandler = HomeCacheManager.getInstance().getHomeCacheHelper().getRecordHandler(this);
            if (homeCacheHandler != null) {
                boolean homeNameChanged = homeCacheHandler.hasTagSource("TAG_HOME_NAME_CHANGED");
                if (homeNameChanged) {
                    return;
                }
            }

            // 当前家庭是在此方法回调中获取的
            mHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
            // 通知更新房间列表数据
            onRefresh();
        });
        // Device changes are ignored while the list is hidden. The empty view is then up and the
        // next room update redraws everything anyway.
        DeviceCacheManager.getInstance().getDeviceCacheHelper().observeSourceMap(this, (Map<String, XLiveData<SHBaseDevice>> value) -> {
            // 由于房间列表的数据更新逻辑比较特殊，所以在列表没有显示出来之前，则不需要针对列表项进行更新，而需要限制在设备列表数据为null导致房间列表显示none的情况下需重新更新房间列表
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                DeviceCacheHelper deviceCacheHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
                int deviceSize = deviceCacheHelper.getSourceMapSize();
                // Example: a change with 0 devices forces the list visible, redraws it and sets
                // the flag. A later change with 5 devices takes the next branch and redraws the
                // whole list again.
                if (deviceSize <= 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyViewContainer.setVisibility(View.GONE);
                    // 设备列表暂无数据，则通知更新一次房间列表项显示
                    mRoomListAdapter.notifyDataSetChanged();
                    mLastDeviceChangedNoneData = true;
                    return;
                } else if (mLastDeviceChangedNoneData) {
                    mRoomListAdapter.notifyDataSetChanged();
                    return;
                }
                // Only devices whose online state changed are taken. A missing record handler
                // gives an empty collection, so no row is updated.
                ICacheDataRecordHandler<String> deviceDataRecordHandler = deviceCacheHelper.getRecordHandler(this);
                Collection<String> changedDeviceIds;
                if (deviceDataRecordHandler != null) {
                    changedDeviceIds = deviceDataRecordHandler.getAllTagSourceChangedKeys("TAG_DEVICE_UPDATE_ONLINE_STATE");
                } else {
                    changedDeviceIds = Collections.emptyList();
                }

                handleDeviceChangedForRoomItemUpdate(changedDeviceIds);

                LogUtil.i("房间列表数据设备列表数据来源更新：" + changedDeviceIds);
            }
        });

        // Property changes follow the same route, filtered to display-property changes. The
        // visibility check happens inside handleDeviceChangedForRoomItemUpdate.
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().observeSourceMap(this, (Map<String, XLiveData<Map.Entry<String, Map<String, SHDeviceAttribute>>>> value) -> {
            ICacheDataRecordHandler<String> deviceDataRecordHandler = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getRecordHandler(this);
            Collection<String> changedDeviceIds;
            if (deviceDataRecordHandler != null) {
                changedDeviceIds = deviceDataRecordHandler.getAllTagSourceChangedKeys("TAG_DEVICE_DISPLAY_PROPERTY");
            } else {
                changedDeviceIds = Collections.emptyList();
            }

            handleDeviceChangedForRoomItemUpdate(changedDeviceIds);
        });

        // Paired with the unregister call in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFragmentVisibleChanged(boolean visible) {
        // Each time the fragment becomes visible, a load is posted. Hiding it within the delay
        // cancels the pending load so loadData never runs for a hidden fragment.
        if (visible) {
            // 可见时延迟加载数据
            mHandler.postDelayed(mLoadDataRunnable, DELAY);
        } else {
            mHandler.removeCallbacks(mLoadDataRunnable);
        }
    }


    @Override
    public void onRefresh() {
        // With no current home, the reload state is shown with its action button hidden, and the
        // add button is removed.
        if (TextUtils.isEmpty(mHomeId)) {
            mRecyclerView.setVisibility(View.GONE);
            mBtnAddRoom.setVisibility(View.GONE);
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD)
                    .setActionVisibility(View.GONE);
            mEmptyViewContainer.setVisibility(View.VISIBLE);
        } else {
            getPresenter().getRooms(mHomeId);
        }
    }


    @OnClick({R.id.btn_add_room})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_room:
                // For non-admins the click does nothing.
                boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
                if (isAdmin) {
                    startActivity(FragmentLauncherActivity.buildIntent(getActivity(), RoomFragment.newInstance(null)));
                }
                break;
        }
    }


    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRoomListEvent(CommonEvent e) {
        String event = e.getEvent();
        // Only "getHomeDetailFailed" is acted on; it shows the same reload state that onRefresh
        // uses when there is no home.
        switch (event) {
            case "getHomeDetailFailed":
                mRecyclerView.setVisibility(View.GONE);
                mBtnAddRoom.setVisibility(View.GONE);
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD)
                        .setActionVisibility(View.GONE);
                mEmptyViewContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private class RoomListView extends RoomContract.ViewImpl {

        public RoomListView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getRoomsResult(Result<List<SHRoom>> result) {
            // The loading indicator is hidden for both success and failure.
            hideLoading();

            // A failure replaces the screen only when no rooms are shown. Otherwise the old rooms
            // stay and just a tip message appears. Success needs no work here.
            if (!result.isSuccess()) {
                if (mRoomList.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    mBtnAddRoom.setVisibility(View.GONE);
                    mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD)
                            .setActionVisibility(View.GONE);
                    mEmptyViewContainer.setVisibility(View.VISIBLE);
                } else {
                    showTipMsg(result.msg);
                }
            }
        }
    }

    /**
     * With no rooms yet, loadData fetches from the presenter. Otherwise it only replays rooms that
     * were saved while the fragment was hidden.
     */
    private void loadData() {
        if (mRoomList == null || mRoomList.isEmpty()) {
            onRefresh();
        } else {
            if (hasEvent("changedRoom")) {
                handleEvent(new Runnable() {
                    @Override
                    public void run() {
                        //noinspection unchecked
                        List<SHRoom> projectRooms = (List<SHRoom>) getAndRemoveEventObject("changedRoom");
                        updateRoomList(projectRooms);
                    }
                });
            }
        }
    }

    private void updateRoomList(List<SHRoom> rooms) {
        // A hidden fragment keeps the rooms as a saved event and leaves its views untouched until
        // loadData replays them.
        if (isFragmentVisible()) {
            // Drops any saved rooms, so a later loadData cannot replay data older than what is
            // drawn now.
            getAndRemoveEventObject("changedRoom");

            // 清空房间列表
            mRoomList.clear();

            if (rooms != null) {
                for (SHRoom room : rooms) {
                    // Example: a default room with no device ids is skipped. A default room with
                    // two devices, or a non-default room with none, is kept.
                    if (room.isDefault() && room.getDeviceIds().isEmpty()) {
                        continue;
                    }

                    mRoomList.add(room);
                }
            }

            mRoomListAdapter.notifyDataSetChanged();

            RoomCacheHelper roomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
            // A failed cache refresh takes priority: the reload state is shown even if rooms were
            // just added to the list.
            boolean getRoomFailed = roomCacheHelper.isRefreshDataFailed();

            if (getRoomFailed) {
                mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD)
                        .setActionVisibility(View.GONE);
                mEmptyViewContainer.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mBtnAddRoom.setVisibility(View.GONE);
            } else  if( mRoomList == null || mRoomList.isEmpty()){
                boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
                mBtnAddRoom.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
                mEmptyView.changedState(Integer.MAX_VALUE);
                mEmptyViewContainer.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                // Only the list is shown when rooms exist.
                mBtnAddRoom.setVisibility(View.GONE);
                mEmptyViewContainer.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            saveEvent("changedRoom", rooms);
        }
    }

    /**
     * 处理设备数据项变化时进行的RecyclerView中的对应房间数据的更新
     *
     * @param changedDeviceIds 数据源中设备数据变化的设备id集合
     */
    private void handleDeviceChangedForRoomItemUpdate(Collection<String> changedDeviceIds) {
        // 由于房间列表的数据更新逻辑比较特殊，所以在列表没有显示出来之前，则不需要针对列表项进行更新，而需要限制在设备列表数据为null导致房间列表显示none的情况下需重新更新房间列表
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            // For each room that holds a changed device, a linear scan finds its row in mRoomList
            // and redraws only that row. Rooms left out of the list, such as skipped default
            // rooms, match nothing and are ignored.
            RoomCacheHelper roomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();
            List<SHRoom> rooms = roomCacheHelper.getRoomsByDeviceIds(changedDeviceIds, false);
            if (!rooms.isEmpty()) {
                for (SHRoom room :
                        rooms) {
                    int index = 0;
                    for (SHRoom r :
                            mRoomList) {
                        if (StringUtil.equals(r.getId(), room.getId())) {
                            mRoomListAdapter.notifyItemChanged(index);
                            break;
                        }
                        // Incremented after the comparison, so index is always the position of r
                        // when a match breaks the loop.
                        index++;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus subscription started in initView.
        EventBus.getDefault().unregister(this);
    }
}
