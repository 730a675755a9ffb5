/*
 * Lets the user type a string value for a device property in a scene and returns it to the
 * fragment that opened it. initView reads the DataTypeString from the arguments and fills the
 * title and the explanation. The confirm item trims the input, rejects it if empty and closes the
 * keyboard. It then returns either the bare string or the device rewritten to hold this one value,
 * after recording the field in SceneDeviceListHelper's map for the scene type. Back and the
 * toolbar back item cancel toward the target fragment.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeString;
import cn.aldevia.smarthome_v2_android.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataTypeStringFragment extends BaseFragment {

    /**
     * Argument key for the DataTypeString; as a result key it carries only the plain string.
     */
    public static final String DATA_TYPE = "dataType";
    private static final String BASE_DEVICE = "baseDevice";
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    private DataTypeString mDataTypeString;

    public static DataTypeStringFragment newInstance(DataTypeString dataTypeString) {

        Bundle args = new Bundle();

        DataTypeStringFragment fragment = new DataTypeStringFragment();
        args.putSerializable(DATA_TYPE, dataTypeString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_type_string;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Without arguments mDataTypeString stays null and the labels keep their layout text.
        if (getArguments() == null) {
            return;
        }
        mDataTypeString = (DataTypeString) getArguments().getSerializable(DATA_TYPE);
        mToolBar.setCenterText(mDataTypeString.getDeviceName());
        mTvExplain.setText(getString(R.string.please_setting_device_property, mDataTypeString.getDeviceName(), mDataTypeString.getDesc()));
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            // The input is trimmed, so text of only spaces counts as empty and shows the prompt
            // instead of confirming.
            String value = mEtValue.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                showTipMsg("请输入数值");
                return;
            }

            KeyBoardUtils.closeKeyBoard(mEtValue);

            // The keyboard is closed by this point, but with no target fragment nothing is
            // returned and the screen stays open.
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = new Intent();
            // With no update field, only the typed text goes back, under DATA_TYPE.
            if (mDataTypeString.getUpdateField() == null) {
                intent.putExtra(DATA_TYPE, value);
            } else {
                SHBaseDevice baseDevice = mDataTypeString.getDevice();
                // The device is sent back with a single static property, this field's text tagged
                // TYPE_STRING.
                baseDevice.getStaticProperties().clear();
                List<SHDeviceAttribute> attributeList = new ArrayList<>(1);
                SHDeviceAttribute sceneAttribute = new SHDeviceAttribute("", "TYPE_STRING", value);
                sceneAttribute.setName(mDataTypeString.getFieldName());
                attributeList.add(sceneAttribute);
                baseDevice.setStaticProperties(attributeList);
                String deviceId = mDataTypeString.getDevice().getDeviceId();
                // Records that this field is set on this device for the scene type; the set keeps
                // a name only once if it is confirmed again.
                Map<String, Set<String>> map = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeString.getSceneType());
                Set<String> fieldSet = map.get(deviceId);
                if (fieldSet == null) {
                    fieldSet = new HashSet<>();
                }

                fieldSet.add(mDataTypeString.getFieldName());
                map.put(deviceId, fieldSet);
                if (getTargetFragment() == null) {
                    return;
                }


                intent.putExtra(BASE_DEVICE, baseDevice);
            }

            finishFragmentWithResultOK(intent);
        }
    }

    /**
     * When a target fragment exists, sends RESULT_CANCELED with no data and returns true;
     * otherwise returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (getTargetFragment() != null) {
            finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            return true;
        } else {
            return false;
        }
    }
}
