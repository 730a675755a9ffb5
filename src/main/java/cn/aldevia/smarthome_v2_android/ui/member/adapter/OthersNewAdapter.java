/*
 * Lists devices in rows with icon, name and room name, followed by a footer view added once in the
 * constructor. Taps on a row's content area and on its delete button are reported through the
 * adapter's child-click listener. Whether a row's sliding menu can open is decided once, when its
 * holder is created, from the hasFooter and isSelf flags.
 */
package cn.aldevia.smarthome_v2_android.ui.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.base.BaseHeaderFooterQuickAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.SlidingMenuLayout;

import com.chad.library.adapter.base.BaseViewHolder;

public class OthersNewAdapter extends BaseHeaderFooterQuickAdapter<SHBaseDevice, BaseViewHolder> {

    private boolean hasFooter;
    private boolean isSelf;

    public OthersNewAdapter(Context context) {
        super(R.layout.item_others_devices, null);
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_others_assign_device_footer, null);
        // Inflated without a parent and added as the footer, so it appears after the last device
        // row.
        addFooterView(footerView);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        SlidingMenuLayout sml_menu = holder.getView(R.id.sml_menu);
        // Sliding is turned off when both flags are false; it is not set again on bind, so
        // recycled holders keep this choice.
        if (!hasFooter && !isSelf) {
            sml_menu.setCanSliding(false);
        }

        holder.addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.tv_delete);

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        TextView tvDeviceName = helper.getView(R.id.tv_device_name);
        TextView tvRoom = helper.getView(R.id.tv_room);
        ImageView ivDeviceIcon = helper.getView(R.id.iv_device_icon);

        // 图标
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), ivDeviceIcon);
        // 名称
        tvDeviceName.setText(SmartHomeCommonUtil.getDeviceName(item));
        // Room name comes straight from the device, unlike the assign adapters, which also look
        // the room up in the cache.
        tvRoom.setText(item.getRoomName());

    }

}
