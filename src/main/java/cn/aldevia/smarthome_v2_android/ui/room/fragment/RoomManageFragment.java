/*
 * Lists the current home's rooms for management, with pull-to-refresh and an add button that only
 * admins see. The room cache's source-list observer fills the adapter directly. onRefresh asks the
 * presenter for rooms of the home id read in initView, and the result callback only stops the
 * refresh spinner. Tapping a room (admins only) or the add button opens RoomFragment in the host
 * activity with the room's id or null.
 */
package cn.aldevia.smarthome_v2_android.ui.room.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;
import cn.aldevia.smarthome_v2_android.ui.room.adapter.RoomManageAdapter;
import cn.aldevia.smarthome_v2_android.ui.room.presenter.RoomPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * desc : 房间管理
 */
public class RoomManageFragment extends BaseFragment<RoomPresenter> implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_toolbar)
    CustomerToolBar topToolbar;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private RoomManageAdapter mAdapter;
    /**
     * Read once in initView from the home cache and not updated afterwards in this fragment.
     */
    private String homeId;

    public static RoomManageFragment newInstance() {
        return new RoomManageFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refresh.setOnRefreshListener(this);
        rvRoom.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Items are separated by a transparent divider of dp_16 height, giving spacing rather than
        // a visible line.
        rvRoom.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .sizeResId(R.dimen.dp_16)
                        .colorResId(R.color.colorTransparent)
                        .build());
        mAdapter = new RoomManageAdapter();
        mAdapter.setOnItemClickListener(this);
        rvRoom.setAdapter(mAdapter);

        // Each emission replaces the adapter's data with the cache's current list.
        RoomCacheManager.getInstance().getRoomCacheHelper().observeSourceList(this, new Observer<List<SHRoom>>() {
            @Override
            public void onChanged(List<SHRoom> shRooms) {
                mAdapter.setNewData(shRooms);
            }
        });

        homeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        // Starts a load as soon as the view is built, without waiting for a pull gesture.
        onRefresh();

        // Admin status is checked only when the view is created.
        if (UserInfoHelper.getInstance().isAdmin()) {
            fabAdd.show();
        } else {
            fabAdd.hide();
        }
    }

    @Override
    protected RoomPresenter createPresenter() {
        return new RoomPresenter(new RoomManageFragment.RoomListView(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_manage;
    }

    @OnClick(R.id.fab_add)
    public void onViewClicked() {
        // Opens the room editor with a null id, meaning a new room.
        getActivityAsFragmentActivity().showHideFragment(RoomFragment.newInstance(null));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SHRoom room = mAdapter.getItem(position);
        // getItem may return null for a position outside the data. Non-admin taps are ignored.
        if (room != null && UserInfoHelper.getInstance().isAdmin()) {
            getActivityAsFragmentActivity().showHideFragment(RoomFragment.newInstance(room.getId()));
        }
    }

    @Override
    public void onRefresh() {
        // With no home id, no request is made.
        if (!TextUtils.isEmpty(homeId)) {
            getPresenter().getRooms(homeId);
        }
    }

    private class RoomListView extends RoomContract.ViewImpl {

        public RoomListView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getRoomsResult(Result<List<SHRoom>> result) {
            // Stops the spinner on both success and failure. The result's rooms are not read here;
            // the list is filled only by the cache observer.
            refresh.setRefreshing(false);
        }
    }

}
