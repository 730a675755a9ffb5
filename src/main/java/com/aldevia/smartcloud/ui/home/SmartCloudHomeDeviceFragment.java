/*
 * Shows the devices of one room of a house in a two-column grid, with an empty view whose
 * add-device button appears for admins or logged-out users. The house id and the optional room id
 * come from the arguments built by getInstance. EventBus room and device events, pull-to-refresh
 * and becoming visible all go through autoRefreshPage, which reloads only after isInit has been
 * cleared, so several triggers between loads cost one request. Loaded data replaces the adapter
 * contents, and an adapter observer keeps the empty view in step.
 */
package com.aldevia.smartcloud.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.lib.android.component.widget.EmptyRecyclerView;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.event.device.HousesRefreshAllDeviceEvent;
import com.aldevia.smartcloud.core.common.event.device.RoomDeviceStatusChangedEvent;
import com.aldevia.smartcloud.core.common.event.device.UnbindDeviceSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.EditRoomEvent;
import com.aldevia.smartcloud.ui.adapter.SmartCloudHomeDeviceAdapter;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseRefreshableFragment;
import com.aldevia.smartcloud.ui.device.ScanDeviceQrCodeActivity;
import com.aldevia.smartcloud.ui.device.SmartCloudDeviceDetailActivity;
import com.aldevia.smartcloud.ui.view.SmartCloudAuthorizeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCloudHomeDeviceFragment extends SmartCloudBaseRefreshableFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * A null room id is left out of the bundle; initView then maps the 0 it reads back to null.
     */
    public static SmartCloudHomeDeviceFragment getInstance(Long housesId, Long roomId) {
        SmartCloudHomeDeviceFragment fragment = new SmartCloudHomeDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_HOUSES_ID, housesId);
        if (roomId != null) {
            bundle.putLong(KEY_ROOM_ID, roomId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String KEY_HOUSES_ID = "housesId";
    public static final String KEY_ROOM_ID = "roomID";

    EmptyRecyclerView rvDevice;

    View mEmptyView;

    AppCompatTextView tvAddDevice;

    private SmartCloudHomeDeviceAdapter mAdapter;
    private Long mHousesId;
    private Long mRoomID;

    /**
     * True while the shown list counts as current; cleared by a refresh or a matching event, and
     * set again by autoRefreshPage just before it reloads.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);

    @Override
    protected void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mHousesId = arguments.getLong(KEY_HOUSES_ID);
            mRoomID = arguments.getLong(KEY_ROOM_ID);
            // a missing room id is read back as 0
            if (mRoomID == 0) {
                mRoomID = null;
            }
        }

        mEmptyView = findViewById(R.id.layout_empty_view);
        tvAddDevice = findViewById(R.id.btn_smart_cloud_add_device);
        // Logged-in users go to the QR scan screen; all others go to authorization first.
        findViewById(R.id.btn_smart_cloud_add_device).setOnClickListener(v -> {
            if(getSmartCloudContext().isLoggedIn()) {
                ScanDeviceQrCodeActivity.enter(getBaseActivity());
            }else{
                SmartCloudAuthorizeActivity.enter(getBaseActivity());
            }
        });
        rvDevice = findViewById(R.id.rv_device);
        mAdapter = new SmartCloudHomeDeviceAdapter();
        // Every data change, insert or remove re-evaluates the empty view, including the
        // replacement done by refreshData.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                checkIfEmpty();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                checkIfEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                checkIfEmpty();
            }
        });
        rvDevice.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvDevice.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        rvDevice.setAdapter(mAdapter);
        // Runs once before any data arrives, so the empty view shows until the first load fills
        // the list.
        checkIfEmpty();
        mAdapter.setOnItemClickListener(this);
        refreshData();
    }

    /**
     * Admin status comes from a parent SmartCloudHomeFragment and is false under any other parent.
     * The add button shows for admins or logged-out users, so a logged-in non-admin sees the empty
     * view without it. A non-empty list only hides the empty view and leaves the button's
     * visibility as it was.
     */
    private void checkIfEmpty() {
        boolean isEmpty = mAdapter.getItemCount() == 0;
        Fragment parentFragment = getParentFragment();
        boolean isLogged = getSmartCloudContext().isLoggedIn();
        boolean isAdmin = false;
        if(parentFragment instanceof SmartCloudHomeFragment){
            isAdmin = ((SmartCloudHomeFragment) parentFragment).getAdmin();

        }
        if (isEmpty){
            mEmptyView.setVisibility(View.VISIBLE);
            tvAddDevice.setVisibility(isAdmin || !isLogged ? View.VISIBLE : View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, not only while it is shown, so the
        // handlers below check visibility before reloading.
        getEventBusService().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getEventBusService().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditRoom(EditRoomEvent event) {
        // Any room edit marks the list stale, whatever the house or room.
        isInit.set(false);
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHousesRefreshAllDevice(HousesRefreshAllDeviceEvent event) {
        // Only this house's refresh marks the list stale; for other houses autoRefreshPage still
        // runs but reloads only if the list was already stale.
        if (XObjectUtils.equals(event.getHouseId(), mHousesId)) {
            isInit.set(false);
        }
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomDeviceStatusChanged(RoomDeviceStatusChangedEvent event) {
        // The list is marked stale only when both the house id and the room id match.
        if (XObjectUtils.equals(event.getHouseId(), mHousesId) && XObjectUtils.equals(mRoomID, event.getRoomId())) {
            isInit.set(false);
        }
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbindDeviceSuccess(UnbindDeviceSuccessEvent event) {
        if (XObjectUtils.equals(event.getHouseId(), mHousesId) && XObjectUtils.equals(event.getRoomId(), mRoomID)) {
            isInit.set(false);
        }
        if (!isFragmentHidden()) {
            autoRefreshPage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_home_device;
    }

    @Override
    protected boolean shouldSetCurrentFragment() {
        return false;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Becoming visible uses up a stale mark that was set while the fragment was hidden.
        if (visible) {
            autoRefreshPage();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always marks the list stale but reloads only when visible; otherwise the
        // reload waits for onVisibilityChanged.
        isInit.set(false);
        if (isFragmentVisible()) {
            autoRefreshPage();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Device device = mAdapter.getItem(position);
        if (device != null) {
            // Only devices whose isWeiLian returns true open the detail screen; all others get an
            // informational dialog.
            if (device.isWeiLian()) {
                SmartCloudDeviceDetailActivity.enter(getBaseActivity(), device.getDeviceId());
            } else {
                getDialogHelper().getDialogBuilder()
                        .autoDismiss(true)
                        .title(R.string.tip)
                        .content(R.string.dialog_smart_cloud_device_detail_not_wei_lian_device_not_support)
                        .positiveText(R.string.confirm)
                        .show();
            }
        }
    }

    private void autoRefreshPage() {
        // The compare-and-set both checks and sets the flag, so only the first trigger after it is
        // cleared reloads.
        if (isInit.compareAndSet(false, true)) {
            refreshData();
        }
    }

    private void refreshData() {
        // Loads the devices for the house and mRoomID, which may be null, and replaces the adapter
        // data on the main thread.
        getDeviceContext().getRoomDeviceList(mHousesId, mRoomID)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(rspEntity -> {
                    mAdapter.setNewData(rspEntity.getResult());
                })
                .subscribe();
    }
}
