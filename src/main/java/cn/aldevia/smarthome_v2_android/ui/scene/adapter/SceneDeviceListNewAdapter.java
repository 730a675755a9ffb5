/*
 * Lists devices to pick for a scene, showing name, room and a product icon loaded from a URL.
 * Holder creation prepares the icon view once with checkDeviceSimulatedIconWithClearTint, and each
 * bind fills the texts and starts the image load.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.utils.ImageLoaderUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SceneDeviceListNewAdapter extends BaseQuickAdapter<SHBaseDevice, BaseViewHolder> {

    public SceneDeviceListNewAdapter() {
        super(R.layout.item_scene_device_list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        ImageView ivDeviceIcon = holder.getView(R.id.iv_device_icon);
        // Runs once per holder, before any image is loaded into it.
        SmartHomeUtil.checkDeviceSimulatedIconWithClearTint(ivDeviceIcon);

        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHBaseDevice item) {
        ImageView ivDeviceIcon = helper.getView(R.id.iv_device_icon);
        TextView tvDeviceName = helper.getView(R.id.tv_device_name);
        TextView tvDeviceLocation = helper.getView(R.id.tv_device_location);
        TextView tvDeviceState = helper.getView(R.id.tv_device_state);

        tvDeviceName.setText(SmartHomeCommonUtil.getDeviceName(item));
        tvDeviceLocation.setText(item.getRoomName());
        // The room label is hidden when the room name is null or empty, so rows without a room
        // leave no gap.
        tvDeviceLocation.setVisibility(!TextUtils.isEmpty(item.getRoomName()) ? View.VISIBLE : View.GONE);
        // The URL is built from the product id, and loading is left to ImageLoaderUtil.
        ImageLoaderUtil.loadImage(DeviceUtil.getProductIconUrl(item.getProductId()), ivDeviceIcon);

        // 设备状态暂不显示
        tvDeviceState.setVisibility(View.GONE);
    }
}
