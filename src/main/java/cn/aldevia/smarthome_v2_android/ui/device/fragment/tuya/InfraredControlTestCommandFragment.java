/*
 * Walks the user through testing candidate remote indexes one at a time, and adds the device with
 * the first index that passes every test command. initView reads the arguments, builds the bottom
 * feedback panel and the remote model for the category, loads the category's test commands from
 * the presenter and starts at index 0, command 0. Tapping the test button sends the current
 * command's key with the current index. On success the panel appears: "available" moves to the
 * next command, and "unavailable" moves to the next index and restarts the commands. When the
 * commands run out, the current index is stored on the device and an add request is sent; when the
 * indexes run out, the fragment finishes. currentRemoteIndexNum and currentCommandIndex form the
 * shared cursor for all of this.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomPopupWindow;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.AbsInfraredRemoteModel;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteAirCondition;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteFan;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTv;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.InfraredControlPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 红外遥控器测试命令选择遥控型号
 */

public class InfraredControlTestCommandFragment extends BaseFragment<InfraredControlPresenterImpl> {

    private String deviceId;

    @BindView(R2.id.top_toolbar)
    CustomerToolBar toolBar;
    @BindView(R2.id.tv_infrared_control_test_command_tip)
    TextView tvTestingCommandGroup;
    @BindView(R2.id.tv_infrared_control_test_command_operation_desc)
    TextView tvTestOperationTip;
    @BindView(R2.id.iv_infrared_control_test_command_operation_icon)
    ImageView ivOperationIcon;
    @BindView(R2.id.tv_infrared_control_test_command_operation)
    TextView tvOperation;
    private String categoryId;
    private String categoryName;
    /**
     * Candidate remote indexes from the previous screen; currentRemoteIndexNum points into this
     * list.
     */
    private List<String> remoteIndexs;
    /**
     * Device built on the operator screen; it receives the passing index before being sent to
     * addRemoteDevice, and the returned remote id afterwards.
     */
    private InfraredRemoteDevice remoteDevice;
    /**
     * Commands tested for each index, in order; currentCommandIndex points into it and restarts at
     * 0 for every new index.
     */
    private List<InfraredRemoteTestCommand> commands;
    /**
     * Turns a test command's operation into the key sent to the presenter; chosen by category in
     * initRemoteDeviceModel.
     */
    private AbsInfraredRemoteModel remoteModel;
    private int currentRemoteIndexNum;
    private int currentCommandIndex;
    /**
     * Bottom panel shown after a command was sent, asking whether the device reacted.
     */
    private CustomPopupWindow testBottomPanel;

    public static Fragment newInstance(String deviceId, ArrayList<String> remoteIndexs, String categoryId,
                                       String categoryName, InfraredRemoteDevice device) {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_DEVICE_ID", deviceId);
        arguments.putString("KEY_CATEGORY_ID", categoryId);
        arguments.putString("KEY_CATEGORY_NAME", categoryName);
        arguments.putStringArrayList("KEY_REMOTE_INDEX", remoteIndexs);
        arguments.putParcelable("KEY_REMOTE_DEVICE", device);

        InfraredControlTestCommandFragment fragment = new InfraredControlTestCommandFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infrared_control_test_command;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        // Keys match those written by newInstance.
        deviceId = getArguments().getString("KEY_DEVICE_ID");
        categoryId = getArguments().getString("KEY_CATEGORY_ID");
        categoryName = getArguments().getString("KEY_CATEGORY_NAME");
        remoteIndexs = getArguments().getStringArrayList("KEY_REMOTE_INDEX");
        remoteDevice = getArguments().getParcelable("KEY_REMOTE_DEVICE");

        toolBar.setCenterText(CommonUtil.getString(R.string.infrared_control_category_select_format, categoryName));
        initToolbarAsFinishFragment(toolBar);

        initControlPanel();
        // The model must exist before updateTestRemoteIndex runs, because it calls resetTestStatus
        // on it.
        initRemoteDeviceModel();

        tvTestOperationTip.setText(CommonUtil.getString(R.string.infrared_control_test_command_operation_desc_format, categoryName));
        commands = getPresenter().getRemoteDeviceTestCommands(categoryId);
        // With a null or empty command list, no test round is started.
        if (!CommonUtil.isCollectionEmpty(commands)) {
            currentRemoteIndexNum = 0;
            currentCommandIndex = 0;
            updateTestRemoteIndex();
        }
    }

    @Override
    protected InfraredControlPresenterImpl createPresenter() {
        return new InfraredControlPresenterImpl(new InfraredView(this));
    }

    @OnClick(R2.id.iv_infrared_control_test_command)
    public void onViewClicked(View view) {
        // Nothing happens when the command cursor is past the end; otherwise the current command's
        // key is sent with the index at currentRemoteIndexNum, and the answer comes back in
        // testRemoteDeviceCommandResult.
        InfraredRemoteTestCommand testCommand = getCurrentTestCommand();
        if (testCommand != null) {
            String commandKey = remoteModel.getCommandKey(testCommand.getCommandOperation());
            showLoading();
            getPresenter().testRemoteDeviceCommand(deviceId, remoteIndexs.get(currentRemoteIndexNum),
                    categoryId, commandKey);
        }
    }

    private void initRemoteDeviceModel() {
        // A blank device is enough here, since this screen uses the model only for getCommandKey
        // and resetTestStatus.
        SHBaseDevice device = new SHBaseDevice();
        // Categories "1" and "2" share the TV model; "5" selects the air conditioner model and "8"
        // the fan model.
        switch (categoryId) {
            case "1":
            case "2":
                remoteModel = new InfraredRemoteTv(device);
                break;
            case "5":
                remoteModel = new InfraredRemoteAirCondition(device);
                break;
            case "8":
                remoteModel = new InfraredRemoteFan(device);
                break;
        }
    }

    private void initControlPanel() {
        // Inflated without a parent because the view is handed to the popup window.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_infrared_control_test_panel, null);
        CommonIconButton cibUnavailable = (CommonIconButton) view.findViewById(R.id.cib_infrared_control_test_panel_unavailable);
        CommonIconButton cibAvailable = (CommonIconButton) view.findViewById(R.id.cib_infrared_control_test_panel_available);
        // The panel is not focusable and ignores outside touches, so it closes only through the
        // listeners below or through updateTestCommand.
        testBottomPanel = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupAnimation_Alpha)
                .setFocusable(false).setOutsideTouchable(false)
                .setView(view).create();
        // A tap anywhere on the panel outside the two buttons closes it without moving either
        // cursor.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (testBottomPanel != null) {
                    testBottomPanel.dismiss();
                }
            }
        });
        cibUnavailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testBottomPanel.dismiss();
                // Moves to the next candidate index, and the switch tip appears only if one
                // remains. For example, with 3 indexes the count goes from 2 to 3,
                // updateTestRemoteIndex returns false and the fragment finishes.
                currentRemoteIndexNum++;
                if (updateTestRemoteIndex()) {
                    showTipMsg("已切换为其它红外设备，请重新测试");
                }
            }
        });
        cibAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testBottomPanel.dismiss();
                // The device reacted, so the same index moves on to the next command; past the
                // last command, updateTestCommand starts the add.
                currentCommandIndex++;
                updateTestCommand();
            }
        });
    }

    /**
     * Returns true after loading a new index and false after finishing, which happens when the
     * list is null or exhausted; with 2 indexes and a count of 2, 2 <= 2 finishes.
     */
    private boolean updateTestRemoteIndex() {
        if (remoteIndexs == null || remoteIndexs.size() <= currentRemoteIndexNum) {
            finishFragment();
            return false;
        } else {
            // The command cursor restarts and the model's test state is reset so each index is
            // tested from the first command.
            currentCommandIndex = 0;
            remoteModel.resetTestStatus();
            updateTestCommand();
            // Shows a one-based position; the first of four indexes appears as 1 of 4.
            tvTestingCommandGroup.setText(CommonUtil.getString(R.string.infrared_control_test_command_tip_format,
                    (currentRemoteIndexNum + 1), remoteIndexs.size()));
            return true;
        }
    }

    private void updateTestCommand() {
        if (testBottomPanel != null) {
            testBottomPanel.dismiss();
        }

        InfraredRemoteTestCommand testCommand = getCurrentTestCommand();
        // A null command means every command passed for the current index, so that index is taken
        // for the device and the add request starts; otherwise the next command's icon and name
        // are shown.
        if (testCommand == null) {
            showTipMsg("已完成测试，正在添加设备");
            showLoading();
            remoteDevice.setRemoteIndex(remoteIndexs.get(currentRemoteIndexNum));
            getPresenter().addRemoteDevice(deviceId, remoteDevice);
        } else {
            ivOperationIcon.setImageResource(testCommand.getIconResId());
            tvOperation.setText(testCommand.getCommandName());
        }
    }

    private InfraredRemoteTestCommand getCurrentTestCommand() {
        InfraredRemoteTestCommand testCommand = null;
        // Returns null when commands is null or the cursor is at or past its size, for example a
        // cursor of 3 in a list of 3.
        if (commands != null && commands.size() > currentCommandIndex) {
            testCommand = commands.get(currentCommandIndex);
        }
        return testCommand;
    }


    private class InfraredView extends InfraredControlContract.ViewImpl implements InfraredControlContract.View {

        public InfraredView(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void testRemoteDeviceCommandResult(Result<Boolean> result) {
            hideLoading();
            if (result.isSuccess()) {
                // The panel is shown only when it is not already open, so repeated successful
                // tests leave it in place.
                if (!testBottomPanel.isShowing()) {
                    // The bottom offset is the navigation bar height when one exists and 0
                    // otherwise.
                    int navigationBarHeight = 0;
                    if (DisplayUtils.hasNavigationBar(getActivity())) {
                        navigationBarHeight = DisplayUtils.getNavigationBarHeight(getActivity());
                    }
                    testBottomPanel.showAtLocation(getView(), Gravity.BOTTOM, 0, navigationBarHeight);
                }
            } else {
                result.showErrorMsg(this);
            }
        }

        @Override
        public void addRemoteDeviceResult(Result<InfraredRemoteDevice> result) {
            hideLoading();
            if (result.isSuccess()) {
                // Copies the remote id from the result onto the local device before the activity
                // finishes.
                remoteDevice.setRemoteId(result.result.getRemoteId());
                finishActivity();
            } else {
                result.showErrorMsg(this);
            }
        }
    }
}
