/*
 * Shows the rooms of one house, lets the user drag them into a new order and save it, and opens
 * the room editor to add or change a room. A room list is loaded on resume only when isInit is
 * false, and the room create and delete events set it back to false so the next resume reloads the
 * list. The toolbar's right item toggles drag mode. Leaving drag mode that way sends the new order
 * to the server, while leaving it with the back key only restores the normal view. Rooms whose
 * roomId is null can neither be dragged nor dropped onto.
 */
package com.aldevia.smartcloud.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.Type;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.RoomListSeq;
import com.aldevia.smartcloud.core.common.event.house.CreateRoomEvent;
import com.aldevia.smartcloud.core.common.event.house.DeleteRoomEvent;
import com.aldevia.smartcloud.ui.adapter.SmartCloudRoomManagerAdapter;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCloudRoomManagerActivity extends SmartCloudBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Extra key that enter writes and initView reads, so both sides must keep the same string.
     */
    private static final String KEY_HOUSE_ID = "houseId";

    private SmartCloudRoomManagerAdapter mAdapter;
    private Long mHouseId;
    /**
     * False means the list must be reloaded on the next onResume; compareAndSet turns it true at
     * the same time, so each reset causes exactly one load.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);

    RecyclerView rvRoom;
    CustomerToolBar mToolBar;
    View mAddRoomLayout, mAddRoomButton;

    public static void enter(BaseActivity activity, Long houseId) {
        Intent intent = new Intent(activity, SmartCloudRoomManagerActivity.class);
        intent.putExtra(KEY_HOUSE_ID, houseId);
        activity.startActivityRILO(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so room events that arrive while another
        // screen is on top still clear isInit before this activity resumes.
        getEventBusService().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getEventBusService().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but autoRefreshPage only loads when isInit was false, so returning
        // from the room editor without a create or delete event keeps the current list.
        autoRefreshPage();
    }

    private void autoRefreshPage() {
        if (isInit.compareAndSet(false, true)) {
            refreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_room_manager;
    }

    @Override
    protected void initView() {
        // Assumes the intent was built by enter, as getExtras is dereferenced without a check.
        mHouseId = getIntent().getExtras().getLong(KEY_HOUSE_ID);
        mToolBar = findViewById(R.id.toolbar_smart_home);
        mToolBar.setOnRightItemClick(this);
        mToolBar.setRightItemTextColor(CommonUtil.getColor(R.color.colorPrimary));
        mAddRoomLayout = findViewById(R.id.cl_add_room_layout);
        mAddRoomLayout.setOnClickListener(this);

        mAddRoomButton = findViewById(R.id.cl_add_room_button);
        mAddRoomButton.setOnClickListener(this);

        mAdapter = new SmartCloudRoomManagerAdapter();
        mAdapter.setOnItemClickListener(this);
        rvRoom = findViewById(R.id.rv_room);
        rvRoom.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvRoom.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A transparent 8dp divider above and below each item, used only as spacing between room
        // cards.
        rvRoom.addItemDecoration(new RecycleViewDivider.Builder(getApplicationContext())
                .setType(Type.WITH_TOP_AND_BOTTOM)
                .setDividerColor(Color.TRANSPARENT)
                .setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_8))
                .build());
        rvRoom.setAdapter(mAdapter);
    }

    /**
     * Progress is shown once the request starts and hidden in onFinal, so it is removed on both
     * success and failure.
     */
    private void refreshData() {
        getSmartCloudContext().getHouseModule().getHousesRoomList(mHouseId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> {
                    getDialogHelper().showProgress();
                })
                .success(result -> {
                    int size = result.getResult().size();
                    //房间数不大于1时，显示添加房间布局，隐藏添加按钮
                    mAddRoomLayout.setVisibility(size > 1 ? View.GONE : View.VISIBLE);
                    mAddRoomButton.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                    // Replaces the adapter's whole list, so any unsaved drag order shown before is
                    // dropped.
                    mAdapter.setNewData(result.getResult());
                })
                .fail(this::toastError)
                .onFinal(() -> {
                    getDialogHelper().hideProgress();
                })
                .subscribe();
    }

    @Override
    protected boolean handlerBackPressed() {
        //如果是拖拽item状态，就取消拖拽item状态
        if (mAdapter.isDragItem()) {
            mAdapter.disableDragItem();
            // Restores the normal toolbar label and add button but does not call saveRoomListSeq,
            // so a reordered list is not sent to the server.
            mToolBar.setRightItemText(R.string.text_smart_cloud_room_manager_edit_room);
            mAddRoomButton.setVisibility(View.VISIBLE);
            // Returning true consumes the back press, so the first press only leaves drag mode and
            // a second one leaves the page.
            return true;
        }
        return super.handlerBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_right_item) {
            //少于2个房间的情况下，不出现排序功能
            if (mAdapter.getData().size() < 2) {
                XToast.toast(getApplicationContext(), R.string.text_smart_cloud_room_manager_edit_room_tips);
                return;
            }
            // The same toolbar item means "save" in drag mode and "edit" otherwise; saving happens
            // only on the drag-to-normal transition.
            if (mAdapter.isDragItem()) {
                mAdapter.disableDragItem();
                mAddRoomButton.setVisibility(View.VISIBLE);
                saveRoomListSeq();
            } else {
                mAddRoomButton.setVisibility(View.GONE);
                enableDagItem();
            }
            // Read after the toggle, so the label shows "save" just after drag mode is entered and
            // the edit text just after it is left.
            mToolBar.setRightItemText(mAdapter.isDragItem() ? R.string.save : R.string.text_smart_cloud_room_manager_edit_room);
        } else if (id == R.id.cl_add_room_layout || id == R.id.cl_add_room_button) {
            if (mHouseId != null) {
                // A null room tells the editor to create a new room in this house.
                SmartCloudEditRoomActivity.enter(this, mHouseId, null);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item clicks are ignored in drag mode, so touching a row to drag it does not open the
        // editor.
        if (mHouseId != null && !mAdapter.isDragItem()) {
            SmartCloudEditRoomActivity.enter(this, mHouseId, mAdapter.getItem(position));
        }
    }


    private void enableDagItem() {
        // Wraps the adapter's drag callback so the room with a null roomId stays fixed; a null
        // item from getItem keeps the default decision.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                boolean canDrop = super.canDropOver(recyclerView, current, target);
                //当允许拖拽并且目标对应显示的房间的roomId为空的时候，就是默认的默认房间，
                //不可拖拽。
                //去掉其headerlayout的size
                int targetPosition = target.getAdapterPosition() - mAdapter.getHeaderLayoutCount();
                Room targetRoom = mAdapter.getItem(targetPosition);
                if (targetRoom == null || targetRoom.getRoomId() != null) {
                    return canDrop;
                }
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //根据viewHolder对应的位置来返回相应的flags
                int flag = super.getMovementFlags(recyclerView, viewHolder);
                //去掉其headerlayout的size
                int position = viewHolder.getAdapterPosition() - mAdapter.getHeaderLayoutCount();
                Room targetRoom = mAdapter.getItem(position);
                if (targetRoom == null || targetRoom.getRoomId() != null) {
                    return flag;
                }
                //当显示默认房间时，关闭其拖拽功能
                return makeMovementFlags(0, 0);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvRoom);
        //开启拖拽
        mAdapter.enableDragItem(itemTouchHelper, R.id.iv_drag_item, false);
    }

    //调整seq
    private void saveRoomListSeq() {
        if (mHouseId != null) {
            List<RoomListSeq> roomSeqList = new ArrayList<>();
            // Each room's seq is its current index in the list, e.g. rooms shown as C, A, B are
            // saved with seq 0, 1 and 2 in that order.
            Stream.of(mAdapter.getData()).forEachIndexed((i, value) -> {
                roomSeqList.add(new RoomListSeq(i, mHouseId, value.getRoomId()));
            });
            getSmartCloudContext()
                    .getHouseModule()
                    .saveRoomListSeq(mHouseId, roomSeqList)
                    .with(this)
                    .observeOn(XSchedulers.main())
                    .reqSuccess(() -> {
                        getDialogHelper().showProgress();
                    })
                    .success(result -> {
                        XToast.toast(getApplicationContext(),
                                R.string.text_smart_cloud_room_manager_edit_room_seq_success);
                    })
                    .fail(result -> {
                        toastError(result);
                    })
                    .onFinal(() -> {
                        getDialogHelper().hideProgress();
                    })
                    .subscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateRoomEvent(CreateRoomEvent createRoomEvent) {
        // Clears the flag so the list reloads on the next resume, and refreshes all devices as
        // well.
        isInit.set(false);
        getDeviceContext().refreshAllDevices().with(this).subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteRoomEvent(DeleteRoomEvent deleteRoomEvent) {
        // Same handling as room creation: the list reloads on the next resume, and devices are
        // refreshed too.
        isInit.set(false);
        getDeviceContext().refreshAllDevices().with(this).subscribe();
    }
}
