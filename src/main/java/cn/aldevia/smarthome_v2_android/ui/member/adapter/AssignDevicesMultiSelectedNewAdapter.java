/*
 * Shows assignable devices as rows with icon, name, room and a checkbox, while the base
 * multi-select adapter owns which positions are selected. The base class calls
 * setItemSelectedState to redraw one checkbox and setSelectedAllState when select-all flips. The
 * latter is mirrored into isSelectAll so convert can draw every row checked. existDeviceIdList
 * marks devices that are already assigned, and their checkboxes are disabled.
 */
package cn.aldevia.smarthome_v2_android.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.BaseMultiItemSelectQuickAdapter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssignDevicesMultiSelectedNewAdapter extends BaseMultiItemSelectQuickAdapter<SHBaseDevice, BaseViewHolder> {
    private List<String> existDeviceIdList;
    private boolean isSelectAll;
    public AssignDevicesMultiSelectedNewAdapter(Context context) {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.item_assign_devices, null);

        // Turns on the base class's select-all mode and lets a tap anywhere on a row toggle its
        // selection, not only a tap on the checkbox.
        setEnabledSelectedAll(true);
        setItemClickTriggerSelected(true);

    }

    public void setExistDeviceIdList(List<String> existDeviceIdList) {
        this.existDeviceIdList = existDeviceIdList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ImageView view = holder.getView(R.id.iv_icon);
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(view);

        CheckBox iv_pick = holder.getView(R.id.iv_pick);
        // Same three-state round drawable for every row, set once per holder rather than on every
        // bind.
        iv_pick.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());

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

        // A room attached as the item's extra wins. Otherwise the room cache is asked by device
        // id, so preloaded lists skip the lookup.
        SHRoom room;
        if (item.getExtra() instanceof SHRoom) {
            room = (SHRoom) item.getExtra();
        } else {
            room = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomByDeviceId(item.getDeviceId(), false);
        }
        if (room != null && !TextUtils.isEmpty(room.getName())) {
            tv_room_name.setVisibility(View.VISIBLE);
            tv_room_name.setText(room.getName());
        } else {
            // INVISIBLE, not GONE, keeps row height and alignment the same whether or not a room
            // name exists.
            tv_room_name.setVisibility(View.INVISIBLE);
        }
        // Only disables the checkbox. In select-all mode an assigned device is still drawn
        // checked, because the branch below ignores this flag.
        boolean isContainsId = existDeviceIdList != null && existDeviceIdList.contains(item.getDeviceId());
        iv_pick.setEnabled(!isContainsId);

        boolean isChecked = false;
        if (!isSelectAll) {
            // The holder's adapter position is converted to a data index before asking the base
            // class, so header rows do not shift which item is looked up.
            isChecked = isItemSelected(getRealDataItemPosition(helper.getAdapterPosition()));
        } else {
            isChecked = true;
        }
        iv_pick.setChecked(isChecked);

    }

    @Override
    protected void setItemSelectedState(BaseViewHolder holder, int position, boolean selected) {
        if (holder != null) {
            CheckBox iv_pick = holder.getView(R.id.iv_pick);
            iv_pick.setChecked(selected);
        }
    }

    @Override
    protected void setSelectedAllState(boolean selectedAll) {
        super.setSelectedAllState(selectedAll);
        this.isSelectAll = selectedAll;
    }

    /**
     * Routes through the base class's changedSelectedAllState. isSelectAll changes only when that
     * calls setSelectedAllState back.
     */
    public void setSelectAll(boolean selectAll) {
        changedSelectedAllState(selectAll);
    }
}
