/*
 * Shows one room's device cards, where each item is either a device object or a device id string
 * resolved by DeviceConverter from the device cache. Every bound card registers two observers
 * under its device id, one on the device cache and one on the device-properties cache, and keeps
 * the id and observers in item-view tags. When either observer fires, the card's position is
 * notified as changed so it redraws with fresh data. Observers move when a holder is rebound to
 * another device and are unregistered on recycle.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class DeviceTabDetailListAdapter extends CommonDeviceCardAdapter<Object> {

    /**
     * Item-view tag keys: the device id observed, the device observer, and the property observer.
     */
    private static final int KEY_OBSERVER_KEY = R.id.key_observer_key;

    private static final int KEY_OBSERVER_VALUE = R.id.key_observer_value;

    private static final int KEY_OBSERVER_PROPERTY_VALUE = R.id.key_observer_property_value;

    /**
     * Stateless, so one converter is shared by every instance.
     */
    private static final AbsDeviceCardAdapter.DeviceItemConverter<Object> sConvert = new DeviceConverter();

    LifecycleOwner lifecycleOwner;

    public DeviceTabDetailListAdapter(Context context, LifecycleOwner owner) {
        super(context, sConvert, null, true);
        lifecycleOwner = owner;
    }

    @Override
    protected void convertView(BaseViewHolder holder, SHBaseDevice bdata, int position) {
        super.convertView(holder, bdata, position);
        LogUtil.e("deviceTabDetail", "bind device=>" + bdata.getDeviceName());
        // The click reports the holder's current position, so moves since bind are followed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is no longer tied to an adapter item, so the click
                // is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                getOnItemClickListener().onItemClick(DeviceTabDetailListAdapter.this, v, adapterPosition);
            }
        });
        //重新绑定数据
        String key = (String) (holder.itemView.getTag(KEY_OBSERVER_KEY));
        DeviceObserver bindObserver = (DeviceObserver) holder.itemView.getTag(KEY_OBSERVER_VALUE);
        PropertyObserver bindPropertyObserver = (PropertyObserver) (holder.itemView.getTag(KEY_OBSERVER_PROPERTY_VALUE));

        // Observers are changed only when the device id differs; the same device keeps its
        // registered observers, which already redraw it on change.
        if (!TextUtils.equals(bdata.getId(), key)) {
            String deviceId = bdata.getId();
            if (bindObserver != null || bindPropertyObserver != null) {
                // Unregisters from the previous device id before the observers are reused for the
                // new one.
                removeObserverIfNeed(holder);
            }
            DeviceObserver observer = bindObserver != null ? bindObserver : new DeviceObserver();
            PropertyObserver propertyObserver = bindPropertyObserver != null ? bindPropertyObserver : new PropertyObserver();
            // Setting the holder on reused observers too is needed for fresh ones, which start
            // with none.
            observer.setViewHolder(holder);
            propertyObserver.setViewHolder(holder);
            addObserver(holder, deviceId, observer, propertyObserver);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Unregisters both observers but clears only the key and device-observer tags; the
        // property observer stays tagged and is reused by the next bind, which skips unregistering
        // it because the key is gone.
        removeObserverIfNeed(holder);
        holder.itemView.setTag(null);
        holder.itemView.setTag(KEY_OBSERVER_KEY, null);
        holder.itemView.setTag(KEY_OBSERVER_VALUE, null);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Each observer is unregistered only when the device id key is also tagged.
     */
    private void removeObserverIfNeed(BaseViewHolder holder) {
        String key = (String) (holder.itemView.getTag(KEY_OBSERVER_KEY));
        Observer<SHBaseDevice> bindObserver = (Observer<SHBaseDevice>) holder.itemView.getTag(KEY_OBSERVER_VALUE);
        Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>> bindPropertyObserver =
                (Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>>) holder.itemView.getTag(KEY_OBSERVER_PROPERTY_VALUE);
        if (key != null && bindObserver != null) {
            DeviceCacheManager.getInstance().getDeviceCacheHelper()
                    .removeObserver(key, lifecycleOwner, bindObserver);
        }
        if (key != null && bindPropertyObserver != null) {
            DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper()
                    .removeObserver(key, lifecycleOwner, bindPropertyObserver);
        }
    }

    /**
     * Both observers watch the same device id, and the tags record them for later removal.
     */
    private void addObserver(BaseViewHolder holder, String deviceId,
                             Observer<SHBaseDevice> observer,
                             Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>> propertyObserver) {
        DeviceCacheManager.getInstance().getDeviceCacheHelper()
                .observeSourceValue(deviceId, lifecycleOwner, observer);
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper()
                .observeSourceValue(deviceId, lifecycleOwner, propertyObserver);
        holder.itemView.setTag(KEY_OBSERVER_KEY, deviceId);
        holder.itemView.setTag(KEY_OBSERVER_VALUE, observer);
        holder.itemView.setTag(KEY_OBSERVER_PROPERTY_VALUE, propertyObserver);
    }

    /**
     * Any change to the cached device redraws the card it is attached to.
     */
    private class DeviceObserver implements Observer<SHBaseDevice> {

        private RecyclerView.ViewHolder holder;

        void setViewHolder(RecyclerView.ViewHolder h) {
            holder = h;
        }

        @Override
        public void onChanged(SHBaseDevice o) {
            LogUtil.d("DeviceTabDetailListAdapter", "onChange -> o ; " + o + " holder : " + holder);
            notifyItemHolderChanged(holder);
        }
    }

    /**
     * Any change to the device's cached properties redraws the card it is attached to.
     */
    private class PropertyObserver implements Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>> {
        private RecyclerView.ViewHolder holder;

        void setViewHolder(RecyclerView.ViewHolder h) {
            holder = h;
        }

        @Override
        public void onChanged(Map.Entry<String, Map<String, SHDeviceAttribute>> o) {
            LogUtil.d("DeviceTabDetailListAdapter", "onChange -> o ; " + o + " holder : " + holder);
            notifyItemHolderChanged(holder);
        }
    }

    /**
     * Does nothing until an observer has a holder. It skips while the RecyclerView is computing
     * layout, because RecyclerView rejects change notifications during layout.
     */
    private void notifyItemHolderChanged(RecyclerView.ViewHolder holder) {
        if (holder != null) {
            RecyclerView recyclerView = getAttachRecycleView();
            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                notifyItemChanged(holder.getAdapterPosition());
            }
        }
    }

    /**
     * Items may be devices or ids; an id missing from the device cache, or any other item type,
     * yields null.
     */
    private static class DeviceConverter implements AbsDeviceCardAdapter.DeviceItemConverter<Object> {

        @Override
        public SHBaseDevice convertItem2Device(Object item) {
            if (item instanceof SHBaseDevice) {
                return (SHBaseDevice) item;
            } else if (item instanceof String) {
                //有可能在缓存中找不到
                String id = (String) item;
                return DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(id);
            }
            return null;
        }
    }

}
