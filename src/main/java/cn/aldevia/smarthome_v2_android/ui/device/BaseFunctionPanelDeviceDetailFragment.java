/*
 * Detail screen base that adds a function panel. It supplies layout_control_bottom as the bottom
 * panel, whose RecyclerView holds the function entrances, plus a popup panel shown over the main
 * and bottom containers. init builds the subclass's device model and creates the popup helper,
 * then the entrance helper that depends on it. It then lets the subclass configure both and
 * finally initialises them. Device status updates are pushed into the same model.
 */
package cn.aldevia.smarthome_v2_android.ui.device;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunction4EntrancePopupPanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.helper.DeviceFunctionEntrancePanelHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.AbsDeviceModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.NativeDeviceDetailPresenter;

public abstract class BaseFunctionPanelDeviceDetailFragment<T extends NativeDeviceDetailPresenter> extends BaseDefaultNativeDetailFragment<T> {
    @BindView(R.id.rv_device_controller)
    RecyclerView mRvBottomController;
    /**
     * Created in init. deviceStatusObserver relies on it, so status updates are handled correctly
     * only after init has run.
     */
    private AbsDeviceModel deviceModel;
    private DeviceFunctionEntrancePanelHelper entrancePanelHelper;
    private DeviceFunction4EntrancePopupPanelHelper popupPanelHelper;

    @Override
    protected int getBottomControlLayoutId() {
        return R.layout.layout_control_bottom;
    }

    @Override
    protected int getChanged2OnlineImageViewId() {
        return 0;
    }

    @Override
    protected int getChanged2OfflineImageViewId() {
        return 0;
    }

    @Override
    protected void init() {
        // Order matters: the popup helper is created before the entrance helper, which takes it as
        // a constructor argument. Both exist before the subclass hook configures them.
        deviceModel = createDeviceModel(getDevice());
        initControlPanel();
        initBottomControl();
        initFunctionPanel(deviceModel, entrancePanelHelper, popupPanelHelper);
        entrancePanelHelper.initFunctionEntrancePanel();
        popupPanelHelper.initControlPopupPanel();

    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute shDeviceAttribute) {
        // The model applies the attribute using its own product id.
        deviceModel.initPropertyState(deviceModel.getProductId(), shDeviceAttribute);
    }

    protected DeviceFunctionEntrancePanelHelper getEntrancePanelHelper() {
        return entrancePanelHelper;
    }

    protected DeviceFunction4EntrancePopupPanelHelper getPopupPanelHelper() {
        return popupPanelHelper;
    }

    /**
     * Shows or hides the whole bottom container; state is a View visibility constant such as
     * View.GONE.
     */
    protected void updateFunctionPanelVisibleState(int state) {
        getBottomControlViewContainer().setVisibility(state);
    }

    private void initBottomControl() {
        // mRvBottomController has to be bound by now, which holds only once the bottom layout has
        // been inflated and the bindings applied.
        entrancePanelHelper = new DeviceFunctionEntrancePanelHelper(getActivity(), deviceModel, mRvBottomController, popupPanelHelper);
    }

    private void initControlPanel() {
        popupPanelHelper = new DeviceFunction4EntrancePopupPanelHelper(this, deviceModel,
                getMainControlViewContainer(),
                getBottomControlViewContainer())
                .addFunctionPopupFlag(1)
                .registerPopupPanelDismissListener(new DeviceFunction4EntrancePopupPanelHelper.OnPanelDismissListener() {
                    // entrancePanelHelper is read when the popup closes, and by then
                    // initBottomControl has set it. Closing the popup clears the entrance item
                    // selection.
                    @Override
                    public void onDismiss() {
                        entrancePanelHelper.cancelItemSelected();
                    }
                });
    }

    protected abstract AbsDeviceModel createDeviceModel(SHBaseDevice shBaseDevice);

    protected abstract void initFunctionPanel(AbsDeviceModel deviceModel, DeviceFunctionEntrancePanelHelper entrancePanelHelper, DeviceFunction4EntrancePopupPanelHelper popupPanelHelper);
}
