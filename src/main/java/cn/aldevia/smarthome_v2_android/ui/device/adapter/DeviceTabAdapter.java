/*
 * Binds one page per DeviceTab (room) that shows the room's devices in a two-column nested grid,
 * or an empty-state view when the room has none. onCreateViewHolder builds each page's nested
 * RecyclerView once and keeps its DeviceTabDetailListAdapter as that RecyclerView's tag. All pages
 * share one view pool and one click listener. convert reads device ids from the cache, hands them
 * to the inner adapter and registers a RoomObserver on the room cache, recording the room id and
 * observer in item-view tags so a later bind or recycle can unregister them. RoomObserver
 * coalesces room updates that arrive less than 500 ms apart, and inner card clicks are forwarded
 * to the OnDeviceClickListener.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.DeviceTab;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.widgets.GridLayoutManagerWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.Collections;

public class DeviceTabAdapter extends BaseQuickAdapter<DeviceTab, BaseViewHolder> {

    /**
     * Tag key on the item view holding the room id the current RoomObserver is registered under;
     * removeObserverIfNeed needs it to unregister.
     */
    private static final int KEY_OBSERVER_KEY = cn.aldevia.smarthome_v2_android.R.id.key_observer_key;

    /**
     * Tag key on the item view holding the registered RoomObserver itself, read back so it can be
     * reused or detached.
     */
    private static final int KEY_OBSERVER_VALUE = R.id.key_observer_value;

    /**
     * Shared by every page's nested grid, so device card views scrapped on one page can be reused
     * on another.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    /**
     * One instance is handed to every inner adapter, so a listener set later reaches pages that
     * were created earlier.
     */
    final InnerItemCardClickListener innerItemClickListener = new InnerItemCardClickListener();

    OnDeviceClickListener listener;

    LifecycleOwner lifecycleOwner;

    public DeviceTabAdapter(LifecycleOwner owner) {
        super(R.layout.item_device_room_content);
        lifecycleOwner = owner;
    }

    /**
     * Updating the shared inner listener lets existing pages deliver clicks to the new listener
     * without being rebound.
     */
    public void setOnDeviceClickListener(OnDeviceClickListener l) {
        listener = l;
        innerItemClickListener.setOnDeviceClickListener(l);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        RecyclerView rvContent = holder.getView(R.id.rv_item_device_room_content);
        rvContent.setHasFixedSize(true);
        rvContent.setRecycledViewPool(viewPool);

        rvContent.addItemDecoration(new SpaceItemDecoration(
                ((int) CommonUtil.getDimenAsDp(cn.aldevia.smarthome_v2_android.R.dimen.dp_4)), 0));
        rvContent.setLayoutManager(new GridLayoutManagerWrapper(
                context, 2));
        DeviceTabDetailListAdapter adapter = new DeviceTabDetailListAdapter(
                context, lifecycleOwner);

        adapter.setOnItemCardClickListener(innerItemClickListener);
        rvContent.setAdapter(adapter);
        // convert fetches the inner adapter back through getTag(), so the tag must be set here
        // before any bind.
        rvContent.setTag(adapter);
        // With no animator, replaceData and the per-card change notifications from the observers
        // redraw immediately.
        rvContent.setItemAnimator(null);

        ((CommonEmptyView) (holder.getView(R.id.layout_empty_view)))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD,
                        CommonEmptyView.State.createNoActionState(
                                context,
                                cn.aldevia.smarthome_v2_android.R.string.load_failed,
                                cn.aldevia.smarthome_v2_android.R.string.error_network_error_tips,
                                0))
                .addState(Integer.MAX_VALUE,
                        CommonEmptyView.State.createNoActionState(
                                context,
                                cn.aldevia.smarthome_v2_android.R.string.no_data,
                                cn.aldevia.smarthome_v2_android.R.string.please_contact_administrator_to_add_scene,
                                cn.aldevia.smarthome_v2_android.R.drawable.img_common_empty))
                .addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION,
                        CommonEmptyView.State.createNoActionState(
                                context,
                                cn.aldevia.smarthome_v2_android.R.string.no_data,
                                cn.aldevia.smarthome_v2_android.R.drawable.img_common_empty))
                .setOnViewClickListener(new CommonEmptyView.OnViewClickListener() {
                    @Override
                    public void onViewClick(View view, int state, int state2) {
                    }
                });
        return holder;
    }

    @Override
    protected void convert(final BaseViewHolder holder, DeviceTab item) {
        // Work happens only when the room differs from the one tagged on the view: rebinding room
        // "A" onto a view already observing "A" does nothing, since its RoomObserver keeps the
        // inner list current, while binding "B" unregisters A's observer and reloads.
        LogUtil.e("deviceTab", "bind view");
        String key = (String) (holder.itemView.getTag(KEY_OBSERVER_KEY));
        // Read before removal so the same observer object can be reused for the new room.
        RoomObserver bindObserver = (RoomObserver) holder.itemView.getTag(KEY_OBSERVER_VALUE);
        if (!TextUtils.equals(item.getRoomId(), key)) {
            final String roomId = item.getRoomId();
            removeObserverIfNeed(holder);
            // Clearing the key means an empty room leaves no key behind, so the next bind of that
            // view always reloads.
            holder.itemView.setTag(KEY_OBSERVER_KEY, null);
            CommonEmptyView emptyView = holder.getView(R.id.layout_empty_view);
            View emptyContainer = holder.getView(R.id.nsv_device_empty_container);
            RecyclerView rvContent = holder.getView(R.id.rv_item_device_room_content);

            //默认直接绑定数据
            Collection<?> deviceIds = getRoomDeviceIds(roomId);
            // An empty room returns early without registering an observer. Any observer left
            // from an earlier room has already been removed above.
            if (CommonUtil.isCollectionEmpty(deviceIds)) {
                // Admins see the plain no-data state; other users get the state registered under
                // Integer.MAX_VALUE, which adds the please-contact-administrator text.
                int emptyState = UserInfoHelper.getInstance().isAdmin() ?
                        CommonEmptyView.STATE_DEFAULT_NO_ACTION : Integer.MAX_VALUE;
                emptyView.changedState(emptyState);

                emptyView.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.VISIBLE);
                rvContent.setVisibility(View.GONE);
                return;
            } else {
                emptyView.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.GONE);

                rvContent.setVisibility(View.VISIBLE);
                DeviceTabDetailListAdapter detailListAdapter =
                        (DeviceTabDetailListAdapter) rvContent.getTag();
                // Shows the cached ids right away; later room changes arrive through the observer.
                detailListAdapter.replaceData(deviceIds);
                // The empty id is the all-rooms tab, whose common-use list has no room to observe,
                // so it refreshes only when rebound.
                if (!TextUtils.isEmpty(roomId)) {
                    RoomObserver observer;
                    if (bindObserver == null) {
                        observer = new RoomObserver();
                    } else {
                        // The key was cleared above, so the removal below skips unregistering and
                        // only calls onDetach, cancelling any pending delayed update and resetting
                        // the throttle.
                        observer = bindObserver;
                        removeObserverIfNeed(holder);
                    }
                    observer.setAdapter(detailListAdapter);
                    LogUtil.e("deviceTab", "bind view=>set adapter and add observer=" + roomId);
                    // Registers on the room cache and records id and observer in the tags that
                    // removeObserverIfNeed reads.
                    addObserver(holder, roomId, observer);
                }
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        removeObserverIfNeed(holder);

        Object o = holder.itemView.getTag(KEY_OBSERVER_VALUE);
        if (o instanceof RoomObserver) {
            ((RoomObserver) o).onDetach();
        }

        holder.itemView.setTag(null);
        holder.itemView.setTag(KEY_OBSERVER_KEY, null);
        holder.itemView.setTag(KEY_OBSERVER_VALUE, null);
        LogUtil.e("deviceTab", "recycle view");
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Resolves the ids to show: the empty id maps to the user's common-use devices; any other id
     * is looked up in the room cache, and an unknown room gives an empty list, which convert shows
     * as the empty state.
     */
    private Collection<?> getRoomDeviceIds(String id) {
        //全部房间
        if ("".equals(id)) {
            return DeviceCacheManager.getInstance().getDeviceCacheHelper().getUserCommonUseDeviceList();
        }

        SHRoom room = RoomCacheManager.getInstance().getRoomCacheHelper().getSourceDataByKey(id);
        return room != null ? room.getDeviceIds() : Collections.emptyList();
    }

    /**
     * Cancels the observer's pending update first, then unregisters it only when both the key and
     * the observer are tagged. The tags themselves are left for the caller to clear.
     */
    private void removeObserverIfNeed(BaseViewHolder holder) {
        String key = (String) (holder.itemView.getTag(KEY_OBSERVER_KEY));
        Observer<SHRoom> bindObserver = (Observer<SHRoom>) holder.itemView.getTag(KEY_OBSERVER_VALUE);
        if (bindObserver instanceof RoomObserver) {
            ((RoomObserver) bindObserver).onDetach();
        }
        if (key != null && bindObserver != null) {
            RoomCacheManager.getInstance().getRoomCacheHelper()
                    .removeObserver(key, lifecycleOwner, bindObserver);
        }
    }

    /**
     * Registration and tagging go together, because unregistering later depends on the tags
     * holding this id and observer.
     */
    private void addObserver(BaseViewHolder holder, String roomId,
                             Observer<SHRoom> roomObserver) {
        RoomCacheManager.getInstance().getRoomCacheHelper()
                .observeSourceValue(roomId, lifecycleOwner, roomObserver);
        holder.itemView.setTag(KEY_OBSERVER_KEY, roomId);
        holder.itemView.setTag(KEY_OBSERVER_VALUE, roomObserver);
    }

    /**
     * Applies room device-id changes to one inner adapter, throttled. A change more than 500 ms
     * after the previous one is applied at once; closer changes are coalesced and the latest is
     * applied 500 ms after the last. Example: changes at t=0, 200 and 400 ms apply at 0, then the
     * t=400 room at 900.
     */
    private static class RoomObserver implements Observer<SHRoom> {

        /**
         * Both -1 and the 0 set by onDetach make the next gap roughly the current epoch time, far
         * above 500, so the next change applies immediately.
         */
        private long lastChangeTime = -1;

        /**
         * Bound to the main looper, so the delayed update runs on the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private CommonDeviceCardAdapter adapter;

        /**
         * Latest room waiting for the delayed runnable; only the most recent one is kept.
         */
        private SHRoom shRoom;

        /**
         * Switching adapters drops any delayed update meant for the old adapter and resets the
         * throttle.
         */
        void setAdapter(CommonDeviceCardAdapter a) {
            if (adapter != a) {
                lastChangeTime = -1;
                removeRunnable();
                adapter = a;
            }
        }

        void onDetach() {
            lastChangeTime = 0;
            removeRunnable();
        }

        @Override
        public void onChanged(SHRoom shRoom) {
            if (adapter != null && shRoom != null) {
                LogUtil.e("deviceTab", "replace room data changed");
                long nowTime = System.currentTimeMillis();
                long du = nowTime - lastChangeTime;
                LogUtil.d("deviceTab", "du : " + du);

                // Within 500 ms of the last change: store the room and restart the delay, so a
                // burst yields one update with the newest data.
                if (du < 500) {
                    this.shRoom = shRoom;
                    handler.removeCallbacks(doChangeRunnable);
                    handler.postDelayed(doChangeRunnable, 500);
                } else {
                    // Cancels an older pending update so it cannot overwrite the newer data
                    // applied now.
                    handler.removeCallbacks(doChangeRunnable);
                    doChange(shRoom);
                }
                // Updated on both branches, so a steady stream of changes under 500 ms apart keeps
                // postponing the update.
                lastChangeTime = nowTime;
            }
        }

        private void doChange(SHRoom shRoom) {
            if (adapter != null) {
                adapter.replaceData(shRoom.getDeviceIds());
            }
        }

        private Runnable doChangeRunnable = () -> {
            if (shRoom != null) {
                doChange(shRoom);
            }
        };

        private void removeRunnable() {
            handler.removeCallbacks(doChangeRunnable);
        }
    }

    /**
     * Receives device-level events from any page: a card click or a status toggle, with the card
     * adapter and position.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(AbsDeviceCardAdapter adapter, SHBaseDevice data, int position);

        void onSetDeviceStatus(AbsDeviceCardAdapter adapter, SHBaseDevice data, int position,
                               boolean on);
    }

    /**
     * Turns a card position into an SHBaseDevice through the card adapter's getItemAsDevice before
     * forwarding; the volatile field lets a listener set on one thread be seen by another.
     */
    private static class InnerItemCardClickListener implements AbsDeviceCardAdapter.OnItemCardClickListener {

        volatile OnDeviceClickListener listener;

        public void setOnDeviceClickListener(OnDeviceClickListener l) {
            listener = l;
        }

        @Override
        public void onDeviceClick(AbsDeviceCardAdapter adapter, View view, int position) {
            OnDeviceClickListener temp = listener;
            if (temp != null) {
                // Nothing is forwarded while no listener is set; the device may be null if the
                // adapter cannot resolve the item.
                SHBaseDevice device = adapter.getItemAsDevice(adapter.getItem(position));
                if (listener != null) {
                    listener.onDeviceClick(adapter, device, position);
                }
            }
        }

        @Override
        public void setDeviceStatus(AbsDeviceCardAdapter adapter, int position, boolean status) {
            OnDeviceClickListener temp = listener;
            if (temp != null) {
                SHBaseDevice device = adapter.getItemAsDevice(adapter.getItem(position));
                if (listener != null) {
                    listener.onSetDeviceStatus(adapter, device, position, status);
                }
            }
        }
    }
}
