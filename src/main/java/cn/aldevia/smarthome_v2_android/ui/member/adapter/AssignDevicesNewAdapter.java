/*
 * Device picker list with a "select all" header checkbox. Selection is kept in checkedIndexs as
 * data indices, and the header's checked state overrides that set when rows are drawn and when
 * getCheckedItems collects results. Header clicks toggle everything through switchSelectedAll.
 * Item clicks flip one enabled checkbox, update the set and recompute the header. The RecyclerView
 * reference from attach/detach is required for item clicks to act. Devices listed in
 * existDeviceIdList are drawn with a disabled checkbox and are never returned as checked.
 */
package cn.aldevia.smarthome_v2_android.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.BaseHeaderFooterQuickAdapter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssignDevicesNewAdapter extends BaseHeaderFooterQuickAdapter<SHBaseDevice, BaseViewHolder> {
    /**
     * Header checkbox built in the constructor. It uses the same iv_pick id as the row layout,
     * which is why item clicks compare against it by identity.
     */
    private CheckBox cbSelectAll;

    /**
     * Non-null only while attached; item clicks do nothing when it is null.
     */
    private RecyclerView recyclerView;
    private List<String> existDeviceIdList;
    /**
     * Data indices, not adapter positions, so they can be passed straight to getItem and compared
     * with getRealDataItemPosition in convert.
     */
    private Set<Integer> checkedIndexs = new HashSet<>();

    public AssignDevicesNewAdapter(Context context) {
        super(R.layout.item_assign_devices, null);
        // The header is inflated without a parent and added as the adapter's header, so it scrolls
        // with the list.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_select_all, null);
        cbSelectAll = headerView.findViewById(R.id.iv_pick);
        cbSelectAll.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());

        addHeaderView(headerView);

        setOnHeaderViewClickListener(new OnHeaderViewClickListener() {
            @Override
            public void onHeaderViewClick(BaseHeaderFooterQuickAdapter adapter, View view, int position) {
                switchSelectedAll();
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (recyclerView != null) {
                    // The click position is converted to a view position to fetch that row's
                    // holder and its checkbox.
                    int viewItemPosition = getViewItemPosition(position);
                    CheckBox iv_pick = getItemViewHolder(viewItemPosition).getView(R.id.iv_pick);

                    // If the resolved checkbox is the header's own, the click is treated as a
                    // select-all toggle.
                    if (cbSelectAll == iv_pick) {
                        switchSelectedAll();
                    } else {
                        // Disabled checkboxes belong to already assigned devices, so clicks on
                        // those rows leave the selection unchanged.
                        if (iv_pick != null && iv_pick.isEnabled()) {
                            iv_pick.setChecked(!iv_pick.isChecked());
                            if (iv_pick.isChecked()) {
                                checkedIndexs.add(position);
                            } else {
                                checkedIndexs.remove(position);
                            }

                            if (cbSelectAll != null) {
                                // Example: with 5 items, checking the fifth makes the size 5 and
                                // checks the header. Unchecking one drops it to 4 and clears the
                                // header. If one of the 5 is assigned, individual clicks reach at
                                // most 4, so the header stays unchecked.
                                boolean selelctAll = checkedIndexs.size() >= getDataItemCount();
                                cbSelectAll.setChecked(selelctAll);
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Device ids already assigned; null means none are, and every checkbox stays enabled.
     */
    public void setExistDeviceIdList(List<String> existDeviceIdList) {
        this.existDeviceIdList = existDeviceIdList;
    }

    /**
     * When the header is checked this returns every unassigned item in order, even if the set is
     * incomplete; otherwise it follows the set's iteration order. Already-assigned devices are skipped.
     */
    public List<SHBaseDevice> getCheckedItems() {
        List<SHBaseDevice> list = new ArrayList<>();
        if (cbSelectAll != null && cbSelectAll.isChecked()) {
            int dataItemCount = getDataItemCount();
            for (int i = 0; i < dataItemCount; i++) {
                if (!isAssigned(getItem(i))) {
                    list.add(getItem(i));
                }
            }
        } else {
            for (Integer index : checkedIndexs) {
                if (!isAssigned(getItem(index))) {
                    list.add(getItem(index));
                }
            }
        }
        return list;
    }

    /**
     * A device counts as assigned only when both it and the id list exist and its id is listed.
     */
    private boolean isAssigned(SHBaseDevice item) {
        return item != null && existDeviceIdList != null && existDeviceIdList.contains(item.getDeviceId());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so the item-click handler knows the adapter is live.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ImageView view = holder.getView(R.id.iv_icon);
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(view);

        CheckBox iv_pick = holder.getView(R.id.iv_pick);
        // Rows use the same four-state drawable as the header so both look alike.
        iv_pick.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_room_name = helper.getView(R.id.tv_room_name);
        CheckBox iv_pick = helper.getView(R.id.iv_pick);

        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), iv_icon);
        tv_name.setText(SmartHomeCommonUtil.getDeviceName(item));

        SHRoom room;
        if (item.getExtra() instanceof SHRoom) {
            room = (SHRoom) item.getExtra();
        } else {
            // Cache lookup by device id, used only when the item carries no room in its extra.
            room = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomByDeviceId(item.getDeviceId(), false);
        }
        if (room != null && !TextUtils.isEmpty(room.getName())) {
            tv_room_name.setVisibility(View.VISIBLE);
            tv_room_name.setText(room.getName());
        } else {
            // INVISIBLE keeps the row layout stable when no room name is known.
            tv_room_name.setVisibility(View.INVISIBLE);
        }
        boolean isUnassigned = existDeviceIdList == null || !existDeviceIdList.contains(item.getDeviceId());
        iv_pick.setEnabled(isUnassigned);

        boolean isChecked = false;
        // While the header is checked every row is drawn checked, including disabled ones.
        // Otherwise the set decides, keyed by data index.
        if(cbSelectAll==null || !cbSelectAll.isChecked()){
            isChecked=checkedIndexs.contains(getRealDataItemPosition(helper.getAdapterPosition()));
        }else {
            isChecked=true;
        }

        iv_pick.setChecked(isChecked);
    }

    private void switchSelectedAll() {
        // The header is flipped first and the set rebuilt from its new state. For example, with 3
        // items, checking gives {0,1,2} and unchecking gives an empty set. Assigned devices are
        // included in the set but filtered out later by getCheckedItems.
        cbSelectAll.setChecked(!cbSelectAll.isChecked());
        if (!cbSelectAll.isChecked()) {
            checkedIndexs.clear();
        } else {
            int dataItemCount = getDataItemCount();
            for (int i = 0; i < dataItemCount; i++) {
                checkedIndexs.add(i);
            }
        }
        // A full refresh is needed because every row's checkbox may change.
        notifyDataSetChanged();
    }
}
