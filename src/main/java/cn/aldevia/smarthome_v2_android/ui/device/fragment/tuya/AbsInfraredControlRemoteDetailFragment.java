/*
 * Base screen for one infrared remote that sits under a host device. The static factory picks a
 * concrete subclass from the remote's category id and passes it the host device id and the remote
 * as arguments. init reads those arguments, builds a presenter around the inner InfraredView
 * callback, sets the remote's name as the toolbar title, then creates the command model and the
 * bottom button grid; both of these depend on the category id read first. A button tap turns the
 * item's property id into a command key through the model and sends it through the presenter. The
 * toolbar delete action removes the remote after the user confirms, and both outcomes come back
 * through InfraredView.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.BaseDefaultNativeDetailFragment;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ControlItemPressHighLightAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.AbsInfraredRemoteModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteAirCondition;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteFan;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTv;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class AbsInfraredControlRemoteDetailFragment extends BaseDefaultNativeDetailFragment {

    /**
     * Categories "1" and "2" share the TV subclass. Any other id leaves fragment null, so null is
     * returned and no arguments are set. The bundle keys must match the ones init reads back.
     */
    static public Fragment newInstance(String deviceId, InfraredRemoteDevice remoteDevice) {
        Fragment fragment = null;
        String categoryId = remoteDevice.getCategoryId();
        switch (categoryId) {
            case "5":
                fragment = new InfraredRemoteAirConditionDetailFragment();
                break;
            case "1":
            case "2":
                fragment = new InfraredRemoteTvDetailFragment();
                break;
            case "8":
                fragment = new InfraredRemoteFanDetailFragment();
                break;
        }
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_DEVICE_ID", deviceId);
            bundle.putParcelable("KEY_REMOTE_DEVICE", remoteDevice);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private String infraredDeviceId;
    private InfraredRemoteDevice remoteDevice;
    /**
     * Copied from remoteDevice in init; it decides both which command model is built and which
     * control items the presenter returns.
     */
    private String categoryId;
    private InfraredControlContract.Presenter infraredPresenter;
    private AbsInfraredRemoteModel remoteModel;
    private ControlItemPressHighLightAdapter bottomControlAdapter;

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
        // Assumes the arguments bundle was built by newInstance; a fragment created any other way
        // has no such bundle here.
        infraredDeviceId = getArguments().getString("KEY_DEVICE_ID");
        remoteDevice = getArguments().getParcelable("KEY_REMOTE_DEVICE");
        categoryId = remoteDevice.getCategoryId();

        infraredPresenter = new InfraredControlPresenterImpl(new InfraredView(this));
        setIgnoreSetToolbarCenterText(true);
        getToolbarView().setCenterText(remoteDevice.getRemoteName());

        // Order matters here: initRemoteDeviceModel reads categoryId, and initBottomControl uses
        // infraredPresenter, and both are assigned above.
        initRemoteDeviceModel();
        initBottomControl();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        CustomerToolBar toolBar = getToolbarView();
        toolBar.setRightItemVisibility(true);
        toolBar.setRightItemText(CommonUtil.getString(R.string.common_delete));
        toolBar.setRightItemImageVisibility(false);
        toolBar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts only from the confirm action, because cancel is given a null
                // listener. showLoading runs before the request, and the reply arrives in
                // InfraredView.deleteRemoteDeviceResult.
                DialogUtil.alert(getActivity(), R.string.delete_device, R.string.device_delete_device_confirm_tip,
                        R.string.common_cancel, R.string.common_confirm, null, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                showLoading();
                                infraredPresenter.deleteRemoteDevice(infraredDeviceId, remoteDevice);
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void widgetChangeObserver() {

    }

    @Override
    protected void deviceStatusObserver(SHDeviceAttribute attr) {

    }

    /**
     * The unchecked cast lets a subclass receive its own model type without casting. Asking for a
     * type other than the one built in initRemoteDeviceModel fails with ClassCastException where
     * the result is used.
     */
    protected <T extends AbsInfraredRemoteModel> T getInfraredRemoteDeviceModel() {
        return (T) remoteModel;
    }

    /**
     * Turns a command name, such as a control item's property id, into the model's key and sends
     * it for this remote under the host device id. The outcome arrives in
     * controlRemoteDeviceCommandResult.
     */
    protected void processCommandOperation(String commandName) {
        String key = remoteModel.getCommandKey(commandName);
        infraredPresenter.controlRemoteDeviceCommand(infraredDeviceId, remoteDevice.getRemoteId(), key);
    }

    private void initRemoteDeviceModel() {
        // Each model wraps a new, empty SHBaseDevice. Ids other than "5", "1", "2" and "8" leave
        // remoteModel null.
        SHBaseDevice device = new SHBaseDevice();
        switch (categoryId) {
            case "5":
                remoteModel = new InfraredRemoteAirCondition(device);
                break;
            case "1":
            case "2":
                remoteModel = new InfraredRemoteTv(device);
                break;
            case "8":
                remoteModel = new InfraredRemoteFan(device);
                break;
        }
    }

    private void initBottomControl() {
        List<ControlItem> items = infraredPresenter.getRemoteDeviceControlItems(categoryId);

        bottomControlAdapter = new ControlItemPressHighLightAdapter();
        bottomControlAdapter.setNewData(items);
        bottomControlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ControlItem item = bottomControlAdapter.getItem(position);
                // Returns early when the adapter has no item at the tapped position.
                if (item == null) {
                    return;
                }
                processCommandOperation(item.getPropertyId());
            }
        });

        RecyclerView rvDeviceController = getBottomControlViewContainer().findViewById(R.id.rv_device_controller);
        // The span count equals the item count, so each item takes one column and all buttons
        // share one row; for example, four items give a four-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), items.size());
        rvDeviceController.setLayoutManager(gridLayoutManager);
        rvDeviceController.setAdapter(bottomControlAdapter);
    }



    private class InfraredView extends InfraredControlContract.ViewImpl {

        public InfraredView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void controlRemoteDeviceCommandResult(Result<Boolean> result) {
            if (result.isSuccess()) {
                widgetChangeObserver();
            } else {
                showTipMsg("下发指令失败");
            }
        }

        @Override
        public void deleteRemoteDeviceResult(Result<InfraredRemoteDevice> result) {
            // After a successful delete it shows a tip and finishes the hosting activity. A
            // failure shows the result's own error message.
            if (result.isSuccess()) {
                showTipMsg("删除成功");
                finishActivity();
            } else {
                result.showErrorMsg(this);
            }
        }
    }
}
