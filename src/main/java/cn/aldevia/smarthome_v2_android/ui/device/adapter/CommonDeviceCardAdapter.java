/*
 * Device card grid built on AbsDeviceCardAdapter that fills each card with the display name, an
 * optional room label and an online or offline look, and leaves a tall blank footer under the
 * list. Online cards load the product icon and show a bold dark name. Offline cards load the
 * offline icon, grey out the texts and show an offline label with a tinted dot. setShakeMode
 * starts or stops a rotate-shake animation on the cards that currently have views.
 */
package cn.aldevia.smarthome_v2_android.ui.device.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.AbsDeviceCardAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.TranslateHelperView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonDeviceCardAdapter<T> extends AbsDeviceCardAdapter<T> {
    /**
     * This flag drives the room-name container through setGone, so false removes the container
     * from layout rather than leaving an empty gap.
     */
    private boolean mIsShowRoomName = true;

    /**
     * The data list and converter are handed to the base class before the footer is added; context
     * is used only to build the footer.
     */
    public CommonDeviceCardAdapter(Context context, DeviceItemConverter<T> deviceItemConverter, List<T> deviceList, boolean isShowRoomName) {
        super(R.layout.item_device);
        setDeviceItemConverter(deviceItemConverter);
        setNewData(deviceList);

        this.mIsShowRoomName = isShowRoomName;

        // 设置底部占位
        View footView = TranslateHelperView.getView(context, -1, DisplayUtils.dip2px(100f));
        // The footer is a 100dp placeholder whose width of -1 is MATCH_PARENT in Android layout
        // params, adding blank space after the last card.
        setFooterView(footView);
    }

    @Override
    protected int getDeviceIconStatusViewId() {
        return R.id.iv_power;
    }

    @Override
    protected int getDeviceTextStatusViewId() {
        return R.id.tv_status;
    }

    @Override
    protected int getDeviceIconViewId() {
        return R.id.iv_icon;
    }

    @Override
    protected void convertView(BaseViewHolder helper, SHBaseDevice shBaseDevice, int position) {
        String deviceName = SmartHomeCommonUtil.getDeviceName(shBaseDevice);
        String roomName = shBaseDevice.getRoomName();

        helper.setGone(R.id.fl_room_name, mIsShowRoomName);
        // setVisible hides with INVISIBLE, so an empty room name keeps its space; the separate
        // status view is hidden on every bind.
        helper.setText(R.id.tv_name, deviceName)
                .setText(R.id.tv_room_name, roomName)
                .setVisible(R.id.tv_room_name, !StringUtil.isEmpty(roomName))
                .setVisible(R.id.status, false);

        // Any device that DeviceUtil does not report as online gets offline styling, and each
        // branch sets the name colour and typeface so a recycled card does not keep the other
        // state's look.
        if (!DeviceUtil.isDeviceOnline(shBaseDevice)) {
            offLineState(helper, shBaseDevice);
        } else {
            onLineState(helper, shBaseDevice);
        }
    }

    private boolean isShake = false;

    /**
     * 切换抖动模式
     */
    public void setShakeMode(boolean isShakeMode) {
        isShake = isShakeMode;
        // getViewByPosition finds only cards with a live holder, so positions without a view
        // return null and are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            View view = getViewByPosition(i, R.id.cl_device_bg);
            if (view != null) {
                if (isShakeMode) {
                    showShakeAnim(view);
                } else {
                    view.clearAnimation();
                }
            }
        }
    }

    private void offLineState(BaseViewHolder helper, SHBaseDevice baseDevice) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvDeviceName = helper.getView(R.id.tv_name);
        int offColor = CommonUtil.getColor(R.color.color_4D3C3C43);
        // Wrapping before tinting lets DrawableCompat apply the tint on older platform versions as
        // well.
        Drawable drawable = DrawableCompat.wrap(CommonUtil.getDrawable(R.drawable.shape_round_point));
        DrawableCompat.setTint(drawable, offColor);
        tvStatus.setCompoundDrawables(drawable, null, null, null);
        tvStatus.setCompoundDrawablePadding(DisplayUtils.dip2px(4f));
        tvDeviceName.setTypeface(Typeface.DEFAULT);
        ImageLoaderUtil.loadImage(DeviceUtil.getProductOfflineIconUrl(baseDevice.getProductId()), ivIcon);
        helper.setBackgroundRes(R.id.cl_device_bg, R.drawable.smart_home_shape_bg_corner_white)
                .setTextColor(R.id.tv_name, offColor)
                .setTextColor(R.id.tv_status, offColor)
                .setTextColor(R.id.tv_room_name, CommonUtil.getColor(R.color.color_D1D1D6))
                .setText(R.id.tv_status, R.string.offline)
                .setVisible(R.id.tv_status, true)
                .setVisible(R.id.iv_power, false);
    }

    private void onLineState(BaseViewHolder helper, SHBaseDevice baseDevice) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        //图标
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(baseDevice.getProductId()), ivIcon);
        helper.setBackgroundRes(R.id.cl_device_bg, R.drawable.smart_home_shape_bg_corner_white)
                .setTextColor(R.id.tv_name, CommonUtil.getColor(R.color.color_3C3C43));
        TextView tvDeviceName = helper.getView(R.id.tv_name);
        tvDeviceName.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void showShakeAnim(View view) {
        // The animation is loaded fresh for each view, so every card runs its own instance.
        Animation shakeAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_rotate_shake);
        view.startAnimation(shakeAnimation);
    }


}
