/*
 * Lets the user pick and order their frequently used services for the current project, shown as a
 * draggable "my services" grid above an "all services" grid. initView wires both grids and asks
 * the presenter to load services; showServices fills both lists, marks entries already chosen, and
 * snapshots them. The toolbar's right item switches between browsing and edit mode: in edit mode
 * taps add or remove services and long-press drags reorder them. Save sends mMyServiceList to the
 * presenter, while back in edit mode restores the snapshots. isEdit, the two lists and their
 * snapshots are shared by every listener.
 */
package cn.aldevia.service.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.CloneUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.house.HouseBean;
import cn.aldevia.service.R;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.bridge.IServiceProvider;
import cn.aldevia.service.contract.EditServicesContract;
import cn.aldevia.service.event.ServiceChangeEvent;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.presenter.EditServicesPresenterImpl;
import cn.aldevia.service.util.ServicePageCommonUtil;
import cn.aldevia.user.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑常用服务页面
 */
public class EditServicesActivity extends BaseActivity<EditServicesPresenterImpl> implements EditServicesContract.View {

    CustomerToolBar mTopToolbar;
    RecyclerView mRvMyServices;
    RecyclerView mRvRecentServices;
    RecyclerView mRvAllServices;
    TextView mTvRecentServiceTitle;
    /**
     * Both grids use the same adapter type; setEdit on each switches its items between browsing
     * and editing.
     */
    private RetailerServiceEditAdapter mMyServicesAdapter;
    private RetailerServiceEditAdapter mAllServicesAdapter;
    private int mSpanCount;
    private List<ParkService> mMyServiceList = new ArrayList<>();
    /**
     * Names of the services currently chosen, rebuilt by displayMyServices and read by
     * displayAllServices, so it must be filled first.
     */
    private Set<String> mMyServiceNameSet;
    private List<ParkService> mAllServiceList = new ArrayList<>();
    /**
     * Deep copies of the last loaded lists, used only to roll back unsaved edits when back is
     * pressed in edit mode.
     */
    private List<ParkService> mMyServiceTempList = new ArrayList<>();
    private List<ParkService> mAllServiceTempList = new ArrayList<>();
    private boolean isEdit = false;
    private IServiceProvider mServiceProvider;
    /**
     * Drag helper for the "my services" grid; it is attached in initMyServiceRecyclerView and
     * drags only start from the long-press listener.
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback());

    @Override
    protected int getLayoutId() {
        return ServicePageCommonUtil.getLayoutId("LAYOUT_ACTIVITY_EDIT_SERVICE");
    }

    @Override
    public void initView() {
        mTopToolbar = findViewById(R.id.top_toolbar);
        mRvMyServices = findViewById(R.id.rv_my_services);
        mTvRecentServiceTitle = findViewById(R.id.tv_service_type_recent);
        mRvRecentServices = findViewById(R.id.rv_recent_services);
        mRvAllServices = findViewById(R.id.rv_all_services);
        // Registered here and unregistered in onDestroy, so ServiceChangeEvent reloads arrive only
        // while the page exists.
        EventBus.getDefault().register(this);
        mSpanCount = ServicePageCommonUtil.getServiceSpanCount();
        mServiceProvider = ServicePageDelegate.getServicePageConfig().getServiceProvider();
        initToolbar();
        ViewUtil.setDefaultBackgroundDrawable(this, R.drawable.img_background_nor);
        boolean isBusiness = ServicePageCommonUtil.isBusiness(); //是否商铺样式
        // Business style uses 25dp gaps without edge spacing; other styles use 10dp gaps with edge
        // spacing (flag 1).
        int spaceDp = isBusiness ? 25 : 10;
        int includeEdge = isBusiness ? 0 : 1;
        initMyServiceRecyclerView(spaceDp, includeEdge);
        initAllServiceRecyclerView(spaceDp, includeEdge);
        showLoading();
        String projectId = getProjectId();
        // With no project id from either source, no load is requested.
        if (!TextUtils.isEmpty(projectId)) {
            getPresenter().loadServices(projectId);
        }
    }

    @Override
    protected EditServicesPresenterImpl createPresenter() {
        return new EditServicesPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showServices(final List<ParkService> myServices, List<ParkService> recentServices, final List<ParkService> allServices) {
        hideLoading();
        displayMyServices(myServices);
        displayAllServices(allServices);

        // The snapshot copies are taken inside the RxSchedulers.applySchedulers chain rather than
        // inline; they become the baseline that handlerBackPressed restores.
        Observable.just("")
                .compose(RxSchedulers.applySchedulers())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mMyServiceTempList = CloneUtil.deepCopyParcelable(myServices);
                        mAllServiceTempList = CloneUtil.deepCopyParcelable(allServices);
                    }
                })
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceChangedEvent(ServiceChangeEvent event) {
        if (!TextUtils.isEmpty(event.getProjectId())) {
            getPresenter().loadServices(event.getProjectId());
        }
    }

    @Override
    public void showTipMsg(String msg) {
        hideLoading();
        super.showTipMsg(msg);
    }

    @Override
    protected boolean handlerBackPressed() {
        // In edit mode back cancels the edit instead of leaving: lists are rebuilt from fresh deep
        // copies of the snapshots, so later edits never touch the snapshots themselves, and true
        // marks the press as handled.
        if (isEdit) {
            //重置并返回
            isEdit = false;
            mMyServiceList = CloneUtil.deepCopyParcelable(mMyServiceTempList);
            mAllServiceList = CloneUtil.deepCopyParcelable(mAllServiceTempList);
            mMyServicesAdapter.setNewData(mMyServiceList);
            mAllServicesAdapter.setNewData(mAllServiceList);
            updateUI(false);
            return true;
        } else {
            finish();
            return super.handlerBackPressed();
        }
    }

    /**
     * 更新UI
     * 1. 是否编辑
     */
    @Override
    public void updateUI(boolean isEdit) {
        // Stores the mode first because every click and long-press listener reads isEdit to choose
        // between opening a service and editing the lists.
        this.isEdit = isEdit;
        mMyServicesAdapter.setEdit(isEdit);
        mAllServicesAdapter.setEdit(isEdit);
        // Business style shows a "complete" text while editing and an icon otherwise; other styles
        // keep a text item that toggles between save and edit.
        if (ServicePageCommonUtil.isBusiness()) {
            if (isEdit) {
                mTopToolbar.setRightItemText(R.string.complete);
                mTopToolbar.setRightItemImageVisibility(false);
                mTopToolbar.setRightItemTextVisibility(true);
            } else {
                mTopToolbar.setRightItemImage(R.drawable.icon_business_move_n);
                mTopToolbar.setRightItemImageVisibility(true);
                mTopToolbar.setRightItemTextVisibility(false);
            }
        } else {
            mTopToolbar.setRightItemText(isEdit ? R.string.save : R.string.edit);
        }
    }

    private void initToolbar() {
        // Guest visitors get no right item and no toolbar click listeners, so they can never enter
        // edit mode.
        if (UserInfo.isGuestVisitor()) {
            mTopToolbar.setRightItemVisibility(false);
        } else {
            mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            mTopToolbar.setOnRightItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode the right item saves the current order of mMyServiceList
                    // through the presenter; otherwise it only enters edit mode.
                    if (isEdit) {
                        showLoading();
                        getPresenter().saveData(mMyServiceList, null);
                    } else {
                        updateUI(true);
                    }
                }
            });
        }
    }

    private void initMyServiceRecyclerView(int spaceDp, int includeEdge) {
        mRvMyServices.setLayoutManager(new GridLayoutManager(this, mSpanCount));
        mRvMyServices.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(spaceDp), includeEdge));
        mMyServicesAdapter = new RetailerServiceEditAdapter(mMyServiceList);
        mRvMyServices.setAdapter(mMyServicesAdapter);
        mItemTouchHelper.attachToRecyclerView(mRvMyServices);

        mMyServicesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParkService item = (ParkService) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Outside edit mode a tap opens the service through BaseApplication, and only when
                // a service provider is configured.
                if (!isEdit) {
                    if (mServiceProvider != null) {
                        BaseApplication.getInstance().interruptConfigHandlerIfNeed(mServiceProvider, EditServicesActivity.this, null, item, null);
                    }
                } else {
                    // Removing is refused when one service is left, so the chosen list never drops
                    // below one entry; otherwise the item is unmarked and the "all services" grid
                    // refreshes its state.
                    if (adapter.getItemCount() == 1) {
                        showTipMsg(getString(R.string.service_over_min_count));
                    } else {
                        adapter.remove(position);
                        item.setAdded(false);
                        mAllServicesAdapter.refreshItem(item);
                    }
                }
            }
        });

        mMyServicesAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Dragging starts only in edit mode; returning false leaves the long-press
                // unconsumed.
                if (isEdit && mRvMyServices.findContainingViewHolder(view) != null) {
                    mItemTouchHelper.startDrag(mRvMyServices.findContainingViewHolder(view));
                }
                return false;
            }
        });
    }

    private void initAllServiceRecyclerView(int spaceDp, int includeEdge) {
        mRvAllServices.setLayoutManager(new GridLayoutManager(this, mSpanCount));
        mRvAllServices.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(spaceDp), includeEdge));
        mAllServicesAdapter = new RetailerServiceEditAdapter(mAllServiceList);
        mRvAllServices.setAdapter(mAllServicesAdapter);

        mAllServicesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParkService item = (ParkService) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (!isEdit) {
                    if (mServiceProvider != null) {
                        BaseApplication.getInstance().interruptConfigHandlerIfNeed(mServiceProvider, EditServicesActivity.this, null, item, null);
                    }
                } else {
                    // In edit mode a tap toggles membership: an added item is removed from "my
                    // services" (unless it is the last one), and an unadded one is appended while
                    // fewer than 7 are chosen, so this path caps the list at 7.
                    if (item.isAdded()) {
                        if (mMyServicesAdapter.getItemCount() == 1) {
                            showTipMsg(getString(R.string.service_over_min_count));
                        } else {
                            item.setAdded(false);
                            // The item is looked up in the "my services" adapter; if it is not
                            // found there (-1), only its added flag and tile are updated.
                            int itemPosition = mMyServicesAdapter.getItemPosition(item);
                            if (itemPosition != -1) {
                                mMyServicesAdapter.remove(itemPosition);
                            }
                            mAllServicesAdapter.refreshItem(item);
                        }
                    } else {
                        if (mMyServicesAdapter.getItemCount() < 7) {
                            item.setAdded(true);
                            mMyServicesAdapter.addData(item);
                            mAllServicesAdapter.refreshItem(item);
                        } else {
                            showTipMsg(getString(R.string.service_over_max_count));
                        }
                    }
                }
            }
        });
    }

    private void displayMyServices(List<ParkService> myServices) {
        // A null list becomes empty; every chosen service is marked added and its name recorded,
        // so duplicate names collapse into one set entry.
        mMyServiceList = myServices;
        if (mMyServiceList == null) {
            mMyServiceList = new ArrayList<>();
        }
        //默认认为服务名是唯一标识
        mMyServiceNameSet = new HashSet<>();
        for (ParkService service : mMyServiceList) {
            service.setAdded(true);
            mMyServiceNameSet.add(service.getName());
        }
        mMyServicesAdapter.setNewData(mMyServiceList);
    }

    private void displayAllServices(List<ParkService> allServices) {
        mAllServiceList = allServices;
        if (mAllServiceList == null) {
            mAllServiceList = new ArrayList<>();
        }

        // Membership is matched by name, so any "all services" entry sharing a name with a chosen
        // service is marked added even if it is a different object.
        for (ParkService service : mAllServiceList) {
            if (mMyServiceNameSet.contains(service.getName())) {
                service.setAdded(true);
            }
        }
        mAllServicesAdapter.setNewData(mAllServiceList);
    }

    private String getProjectId() {
        String id;
        // Prefers the current house's project id and falls back to the configured advertisement
        // project id when no house is selected.
        HouseBean muiltyCurrentHouse = HouseBean.getCurrentHouseBean();
        if (muiltyCurrentHouse != null) {
            id = muiltyCurrentHouse.getProjectId();
        } else {
            id = ServicePageDelegate.getServicePageConfig().getAdvertisementProjectId();
        }
        return id;
    }


    /**
     * 拖拽
     */
    private class ItemTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Items may be dragged in all four grid directions; swipe flags are 0, so swiping
            // never removes items.
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlag, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Moves the item one step at a time so the others shift by one; e.g. from 1 to 3 swaps
            // (1,2) then (2,3), leaving the dragged item at 3 and the former 2 and 3 at 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mMyServiceList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mMyServiceList, i, i - 1);
                }
            }
            // mMyServiceList is the list handed to the adapter through setNewData, so the swaps
            // above reorder what it shows and what save sends.
            mMyServicesAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    }
}
