/*
 * Card list of frequently used devices with an edit mode in which each card shows a round
 * CheckBox. Selection is handled by AbsDeviceCardAdapter, which the constructor switches on for
 * single items, select-all and whole-card taps. This class reads the selection back per row for
 * the CheckBox and as the checked devices for getSelectedDeviceIds. Offline devices get a grey
 * background and faded texts.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonUseDeviceCardAdapter extends AbsDeviceCardAdapter<SHBaseDevice> {
    private boolean isEdit;

    public CommonUseDeviceCardAdapter() {
        super(R.layout.item_common_use_device);
        setEnabledSelectedAll(true);
        setItemClickTriggerSelected(true);
        setEnableSelected(true);
    }

    @Override
    protected int getDeviceIconViewId() {
        return R.id.iv_icon;
    }

    @Override
    protected int getDeviceIconStatusViewId() {
        return 0;
    }

    @Override
    protected int getDeviceTextStatusViewId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        CheckBox cbSelect = baseViewHolder.getView(R.id.cb_select);
        // The drawable is set once per holder, so binding only changes the checked state.
        cbSelect.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable(true));
        return baseViewHolder;
    }

    @Override
    protected void convertView(BaseViewHolder helper, SHBaseDevice device, int position) {
        String roomName = device.getRoomName();
        boolean isOnline = DeviceUtil.isDeviceOnline(device);
        // color holds a resource id that CommonUtil.getColor converts below; online rooms use
        // color_999999 and offline ones color_4D3C3C43, the same faded tone used for offline
        // names.
        int color = isOnline ? R.color.color_999999 : R.color.color_4D3C3C43;
        helper.setBackgroundRes(R.id.cl_device_bg, isOnline ? R.drawable.smart_home_shape_bg_corner_white : R.drawable.smart_home_shape_bg_corner_gray)
                .setText(R.id.tv_room_name, roomName)
                .setTextColor(R.id.tv_room_name, CommonUtil.getColor(color))
                .setVisible(R.id.tv_room_name, !StringUtil.isEmpty(roomName))
                .setVisible(R.id.cb_select, isEdit);
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // The position is converted with getRealDataItemPosition before the base class is asked
        // whether the item is selected; the checked state is kept current even while the CheckBox
        // is invisible outside edit mode.
        boolean isItemSelected = isItemSelected(getRealDataItemPosition(position));
        cbSelect.setChecked(isItemSelected);

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(device.getProductId()), ivIcon);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(SmartHomeCommonUtil.getDeviceName(device));
        tvName.setTextColor(CommonUtil.getColor(isOnline ? R.color.color_3C3C43 : R.color.color_4D3C3C43));
        // The name is bold in both states, so only its colour marks an offline device.
        tvName.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * A full refresh is needed because every bound card re-reads isEdit for its CheckBox
     * visibility.
     */
    public void changeEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelectedAll) {
        changedSelectedAllState(isSelectedAll);
    }

    public List<String> getSelectedDeviceIds() {
        // Ids follow the order of getCheckedItems, and an empty selection gives an empty list
        // rather than null.
        List<String> ids = new ArrayList<>();
        List<SHBaseDevice> devices = getCheckedItems();
        for (SHBaseDevice device : devices) {
            ids.add(device.getId());
        }
        return ids;
    }

}
