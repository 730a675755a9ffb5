/*
 * Binds device-point records to list cards, and a long press shows a delete icon on one card.
 * convert fills each card with a display name, the installed device name, the room and the install
 * status, then hides the delete icon. The long-press listener is set through setDeleteEnable. It
 * uses the RecyclerView saved in onAttachedToRecyclerView to find the pressed card's holder, shows
 * that card's delete icon and keeps it in vDeleteGroup so that hideDeleteItem can hide it later.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 助手设备点adapter
 */
public class AssistantDevicePointAdapter extends BaseQuickAdapter<SHBaseDevice, BaseViewHolder> {

    /**
     * 是否禁止删除设备点
     */
    private boolean disableDelete = false;
    private RecyclerView recyclerView;
    /**
     * Created once, so turning deletion off and on again reattaches the same listener instance.
     */
    private BaseQuickAdapter.OnItemLongClickListener listener = new DevicePointItemLongClickListener();
    /**
     * 当前显示的删除按钮
     */
    private View vDeleteGroup;

    public AssistantDevicePointAdapter() {
        super(R.layout.item_assistant_device_point, null);
        // disableDelete is still false at this point, so every new adapter starts with long-press
        // delete enabled.
        setDeleteEnable(!disableDelete);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Registers the delete icon as a child-click target, so taps on it reach the adapter's
        // item-child click listener rather than the row click.
        viewHolder.addOnClickListener(R.id.iv_item_device_point_delete);
        ViewUtil.setTextViewAutoTextSize((TextView) viewHolder.getView(R.id.tv_name), 11);
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        String devicePointRoomName = SmartHomeCommonUtil.getDevicePointBelongRoomName(item.getDeviceId());
        //是否安装
        SHBaseDevice installedDevice = SmartHomeCommonUtil.getInstalledDeviceByDevicePoint(item);
        boolean isInstalledDevice = installedDevice != null;
        String installedDeviceName = isInstalledDevice ? SmartHomeCommonUtil.getDeviceName(installedDevice) : "";
        String deviceName;
        // The name is chosen in this order: the point's own name, then the installed device's
        // name, then the product name, and finally "未知产品" if all of them are empty.
        if (!TextUtils.isEmpty(item.getDeviceName())) {
            deviceName = item.getDeviceName();
        } else if (isInstalledDevice) {
            deviceName = SmartHomeCommonUtil.getDeviceName(installedDevice);
        } else {
            deviceName = SmartHomeCommonUtil.getProductName(item.getProductId());
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = "未知产品";
            }
        }
        // There are three status cases. If an installed device is found, the status is "已安装" in
        // green. If the point has no install id, it is "暂未安装". If it has an install id but no
        // device object is found, it is "未找到设备". The last two use grey. The room label is hidden
        // when the room name is empty.
        helper.setText(R.id.tv_name, deviceName)
              .setText(R.id.tv_device_name, installedDeviceName)
              .setText(R.id.tv_room_name, devicePointRoomName)
              .setVisible(R.id.tv_room_name, !TextUtils.isEmpty(devicePointRoomName))
              .setText(R.id.tv_status, isInstalledDevice ? "已安装" : (TextUtils.isEmpty(item.getInstallDeviceId()) ? "暂未安装" : "未找到设备"))  //已安装设备的设备点但是找不到设备对象
              .setTextColor(R.id.tv_status, isInstalledDevice ? mContext.getResources().getColor(R.color.color_2DBE76) : mContext.getResources().getColor(R.color.color_919191));
        View view = helper.getView(R.id.cl_item_device_point_container);
        // Online points get the white rounded background and offline points get the grey one.
        view.setBackgroundResource(item.isOnline() ? R.drawable.smart_home_shape_bg_corner_white : R.drawable.smart_home_shape_bg_corner_gray);
        // Holders are reused, so every bind hides the icon again. Without this, a recycled card
        // could still show a delete icon from an earlier long press.
        helper.getView(R.id.iv_item_device_point_delete).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The long-press listener needs this reference to turn the pressed view back into its
        // holder.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Once this is cleared, onItemLongClick returns false until the adapter is attached again.
        this.recyclerView = null;
    }

    /**
     * 设置设备点是否允许长按删除
     */
    public void setDeleteEnable(boolean enable) {
        disableDelete = !enable;
        // Passing null removes long-press handling completely. Enabling it puts the shared
        // listener back.
        setOnItemLongClickListener(disableDelete ? null : listener);
    }

    /**
     * 隐藏长按编辑设备点删除item
     */
    public void hideDeleteItem() {
        // Only the icon from the most recent long press is tracked here, so only that one is
        // hidden.
        if (vDeleteGroup != null && vDeleteGroup.getVisibility() == View.VISIBLE) {
            vDeleteGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 长按显示删除按钮
     */
    private class DevicePointItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // Returning false leaves the long press unconsumed, so nothing is shown.
            if (recyclerView == null) {
                return false;
            }
            BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.getChildViewHolder(view);
            if (viewHolder == null) {
                return false;
            }
            SHBaseDevice item = (SHBaseDevice) adapter.getItem(position);
            //过滤已安装的设备点
            if (SmartHomeCommonUtil.isDevicePointHasInstallDevice(item)) {
                return false;
            }
            View ivDelete = viewHolder.getView(R.id.iv_item_device_point_delete);
            if (ivDelete.getVisibility() != View.VISIBLE) {
                ivDelete.setVisibility(View.VISIBLE);
            }
            // Remembered so that hideDeleteItem can hide it later.
            vDeleteGroup = ivDelete;
            // Returning true consumes the long press.
            return true;
        }
    }
}
