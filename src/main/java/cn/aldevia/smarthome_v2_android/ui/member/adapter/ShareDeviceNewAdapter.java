/*
 * Binds SHBaseDevice items to rows of item_share_devices, each showing the product icon, the
 * device's display name, its room name and a delete icon. Every bind reads the isEditMode flag to
 * show or hide the delete icon, so rows already on screen keep their old state until they are
 * bound again. The delete icon is registered as a child click once per created holder, so taps on
 * it go to the base adapter's child-click listener rather than its item-click listener.
 */
package cn.aldevia.smarthome_v2_android.ui.member.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>================================================</p>
 * 共享设备列表
 * <p>================================================</p>
 */
public class ShareDeviceNewAdapter extends BaseQuickAdapter<SHBaseDevice, BaseViewHolder> {

    /**
     * Every row uses the single item_share_devices layout.
     */
    public ShareDeviceNewAdapter() {
        super(R.layout.item_share_devices);
    }

    /**
     * Starts false, so delete icons stay hidden until setEnableEditMode(true) is called and the
     * rows are rebound.
     */
    private boolean isEditMode;

    public void setEnableEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public boolean getEnabledEditMode() {
        return isEditMode;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The click registration and icon setup sit here and not in convert, because recycled
        // holders reuse views and would repeat the work on every bind.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        holder.addOnClickListener(R.id.iv_item_share_device_delete);
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint((ImageView) holder.getView(R.id.iv_item_share_device));
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        ImageView iv = helper.getView(R.id.iv_item_share_device);
        ImageView ivDelete = helper.getView(R.id.iv_item_share_device_delete);
        TextView tvName = helper.getView(R.id.tv_item_share_device_name);
        TextView tvRoomName = helper.getView(R.id.tv_item_share_device_room_name);
        // Always loads the online product icon, whatever the device's connection state.
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), iv);

        tvName.setText(SmartHomeCommonUtil.getDeviceName(item));
        String roomName = item.getRoomName();
        // INVISIBLE rather than GONE keeps the room line's space, so rows with and without a room
        // name have the same height.
        if (!StringUtil.isEmpty(roomName)) {
            tvRoomName.setVisibility(View.VISIBLE);
            tvRoomName.setText(roomName);
        } else {
            tvRoomName.setVisibility(View.INVISIBLE);

        }
        // GONE removes the icon's space when edit mode is off.
        ivDelete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置离线状态 灰色
     *
     * @param holder 对应holder
     * @param item   设备
     */
    private void offLineState(BaseViewHolder holder, SHBaseDevice item) {
        // Greys a row out. The status dot, the name and the status text share one tint colour and
        // the room name gets a lighter one. The offline product icon replaces the normal one, and
        // the status text reads offline. The name drops to regular weight, which is the reverse of
        // the bold set in onLineState.
        ImageView iv = holder.getView(R.id.iv_item_share_device);
        TextView tvState = holder.getView(R.id.tv_item_share_status);
        TextView tvName = holder.getView(R.id.tv_item_share_device_name);

        int tintColor = CommonUtil.getColor(R.color.color_4D3C3C43);
        //离线状态
        Drawable drawable = DrawableCompat.wrap(CommonUtil.getDrawable(R.drawable.shape_round_point));
        // The drawable is wrapped first so the tint is applied through the compat wrapper.
        DrawableCompat.setTint(drawable, tintColor);

        tvState.setCompoundDrawables(drawable, null, null, null);
        tvState.setCompoundDrawablePadding(DisplayUtils.dip2px(4));
        tvName.setTypeface(Typeface.DEFAULT);
        //离线图标
        ImageLoaderUtil.loadImage(DeviceUtil.getProductOfflineIconUrl(item.getProductId()), iv);
        holder.setTextColor(R.id.tv_item_share_device_name, tintColor)
                .setTextColor(R.id.tv_item_share_status, tintColor)
                .setTextColor(R.id.tv_item_share_device_room_name, CommonUtil.getColor(R.color.color_D1D1D6))
                .setText(R.id.tv_item_share_status, R.string.offline)
                .setVisible(R.id.tv_item_share_status, true);
    }


    /**
     * Loads the normal product icon and makes the name bold. Colours, status text and status
     * visibility set by offLineState are left as they are.
     */
    private void onLineState(BaseViewHolder holder, SHBaseDevice item) {
        ImageView iv = holder.getView(R.id.iv_item_share_device);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), iv);
        TextView tvName = holder.getView(R.id.tv_item_share_device_name);
        tvName.setTypeface(Typeface.DEFAULT_BOLD);
    }

}
