/*
 * Shows a metering socket's detail screen: an image that reflects the power state and a
 * three-column grid of property items. init wraps the device in a StandardMeteringSocket model and
 * sets up the grid. deviceStatusObserver feeds incoming attributes into that model, and
 * widgetChangeObserver reads PowerSwitch back to update the button state, image and grid. Taps on
 * the on and off views write PowerSwitch inside a transaction on the model and send the changed
 * attributes through the presenter. init has to run before the observers and the click handler,
 * because they use socket and adapter.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.StandardMeteringSocketStatusAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.StandardMeteringSocket;
import cn.aldevia.smarthome_v2_android.ui.device.model.data.PropertyItem;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;

import java.util.List;

public class StandardMeteringSocketDetailFragment extends BaseDefaultNativeDetailFragment {

    @BindView(R.id.iv_metering_socket_img)
    ImageView ivImage;
    @BindView(R.id.rv_metering_socket_status)
    RecyclerView rvStatus;

    private StandardMeteringSocket socket;
    private StandardMeteringSocketStatusAdapter adapter;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_metering_socket_detail;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return R.id.iv_device_off;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return R.id.iv_device_on;
    }

    @Override
    protected void init() {
        socket = new StandardMeteringSocket(getDevice());

        adapter = new StandardMeteringSocketStatusAdapter();
        // Three columns, so six property items fill two rows.
        rvStatus.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvStatus.addItemDecoration(new SpaceItemDecoration(((int)CommonUtil.getDimenAsDp(R.dimen.dp_8)), 0));
        rvStatus.setAdapter(adapter);
    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attribute) {
        // The product id is passed along with the attribute so the model can interpret it for this
        // product.
        socket.initPropertyState(socket.getSHBaseDevice().getProductId(), attribute);
    }

    @Override
    protected void widgetChangeObserver() {
        // The cast and unboxing require PowerSwitch to hold a non-null Boolean.
        boolean powerSwitch = ((Boolean)socket.getPropertyAsType("PowerSwitch"));
        setPowerSwitchButtonState(powerSwitch);
        updateSocketStatus(powerSwitch);
    }

    @OnClick({R.id.iv_device_on, R.id.iv_device_off})
    public void onViewClick(View v) {
        // The current value is the default, so a view id other than the two checked leaves it
        // unchanged.
        boolean powerSwitch = ((Boolean)socket.getPropertyAsType("PowerSwitch"));
        int id = v.getId();
        if (id == R.id.iv_device_on) {
            powerSwitch = true;
        } else if (id == R.id.iv_device_off) {
            powerSwitch = false;
        }

        // The value is written and the changed attributes are collected before endTransaction,
        // inside the same transaction.
        socket.beginTransaction();
        socket.putPropertyValue("PowerSwitch", powerSwitch);
        List<SHDeviceAttribute> deviceProperties = socket.getUpdateDeviceProperties("PowerSwitch");
        socket.endTransaction();

        // The screen is not changed here; the image and grid change only when widgetChangeObserver
        // runs again.
        getPresenter().controlDevice(socket.getDeviceId(), deviceProperties);
    }


    private void updateSocketStatus(boolean powerSwitch) {
        ivImage.setImageResource(powerSwitch ? R.drawable.img_socket_on : R.drawable.img_socket_off);
        List<PropertyItem> data = DeviceUtil.getPropertyValue(getDevice().getProductId(), getDeviceId(), "PowerSwitch");
        // The grid shows only when the socket is on and data is non-empty. For example, on with an
        // empty list hides it, and off hides it whatever the data; hiding the grid leaves the
        // adapter's old data in place.
        if(powerSwitch && !CommonUtil.isCollectionEmpty(data)) {
            rvStatus.setVisibility(View.VISIBLE);
            adapter.setNewData(data);
        }else {
            rvStatus.setVisibility(View.GONE);
        }
    }
}
