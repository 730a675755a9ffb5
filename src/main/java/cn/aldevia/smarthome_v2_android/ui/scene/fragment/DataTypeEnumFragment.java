/*
 * Lets the user pick one value for a device property from a list of enum choices, then returns the
 * choice to the fragment that started it. initView parses the argument's child-state JSON into
 * rows, preselects the row matching the current value and fills the list. The right toolbar item
 * either returns the updated DataTypeEnum, or, when an update field is set, rewrites the device's
 * static property and returns the device. In that device path it also records the field in the
 * shared SceneDeviceListHelper map. Back or the left toolbar item returns a cancelled result.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionAction;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.DataTypeEnumNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeEnum;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataTypeEnumFragment extends BaseFragment {

    /**
     * Key used both for the fragment argument and for the result extra when no update field is
     * set; BASE_DEVICE keys the device result instead.
     */
    public static final String DATA_TYPE = "dataType";
    private static final String BASE_DEVICE = "baseDevice";
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.rv_data_type_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;

    private DataTypeEnum mDataTypeEnum;
    private DataTypeEnumNewAdapter mEnumAdapter;


    public static DataTypeEnumFragment newInstance(DataTypeEnum dataTypeEnum) {
        DataTypeEnumFragment fragment = new DataTypeEnumFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_TYPE, dataTypeEnum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_type_enum;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setInterceptBackPressed(true);
        // Without arguments nothing is bound, and mDataTypeEnum stays null.
        if (getArguments() == null) {
            return;
        }
        mDataTypeEnum = (DataTypeEnum) getArguments().getSerializable(DATA_TYPE);
        // The child state holds a JSON array of SceneConditionAction rows; a null result skips the
        // preselection loop below.
        List<SceneConditionAction> enumList = JSONHelper.fromJson(mDataTypeEnum.getChildState(), new TypeToken<List<SceneConditionAction>>() {
        }.getType());
        mToolBar.setCenterText(mDataTypeEnum.getDeviceName());
        // -1 means no row is preselected when no value matches.
        int position = -1;
        if (enumList != null) {
            for (int i = 0; i < enumList.size(); i++) {
                // Both values are compared by their text form, so a row whose value prints as "2"
                // matches a current value that prints as "2". The first matching row wins.
                if (StringUtil.equals(String.valueOf(enumList.get(i).getCurValue()), String.valueOf(mDataTypeEnum.getValue()))) {
                    position = i;
                    break;
                }
            }
        }
        // The preselected index goes to the adapter at construction, before the data is set.
        mEnumAdapter = new DataTypeEnumNewAdapter(position);
        mEnumAdapter.setNewData(enumList);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.addItemDecoration(new DividerItemDecoration(getActivity()));
        mRvContent.setAdapter(mEnumAdapter);
        mEnumAdapter.notifyDataSetChanged();
        mTvExplain.setText(getString(R.string.please_setting_device_property, mDataTypeEnum.getDeviceName(), mDataTypeEnum.getDesc()));
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            // The adapter's checked index picks the row; a null item leaves the screen open with
            // nothing returned.
            SceneConditionAction item = mEnumAdapter.getItem(mEnumAdapter.getCheckIndex());
            if (item != null) {
                // The chosen value is stored on mDataTypeEnum before the target check, so it is
                // set even when no result can be delivered.
                mDataTypeEnum.setValue(item.getCurValue());
                if (getTargetFragment() == null) {
                    return;
                }
                Intent data = new Intent();
                // Plain path: the whole DataTypeEnum goes back under DATA_TYPE, and the device is
                // untouched.
                if (mDataTypeEnum.getUpdateField() == null) {
                    data.putExtra(DataTypeEnumFragment.DATA_TYPE, mDataTypeEnum);
                    finishFragmentWithResultOK(data);
                    return;
                }

                SHBaseDevice baseDevice = mDataTypeEnum.getDevice();
                // The device's static properties are replaced by one TYPE_INT_32 attribute, named
                // after the row's property and holding its value.
                baseDevice.getStaticProperties().clear();
                List<SHDeviceAttribute> deviceAttributes = new ArrayList<>(1);
                SHDeviceAttribute deviceAttribute = new SHDeviceAttribute("", "TYPE_INT_32", item.getCurValue());
                deviceAttribute.setName(item.getPropertyName());
                deviceAttributes.add(deviceAttribute);

                baseDevice.setStaticProperties(deviceAttributes);
                String deviceId = mDataTypeEnum.getDevice().getDeviceId();
                // mTypeIdFieldsMap is shared helper state keyed by scene type, then by device id,
                // giving a set of field names. Adding the property records that this device field
                // is used for the scene type; a repeat add changes nothing because it is a Set.
                Map<String, Set<String>> sceneTypeMap = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeEnum.getSceneType());
                Set<String> fields = sceneTypeMap.get(deviceId);

                // On a device id's first use, a new set is created and put into the map.
                fields = fields == null ? new HashSet<String>() : fields;
                fields.add(item.getPropertyName());
                sceneTypeMap.put(deviceId, fields);

                Map<String, String> staticProperties = new HashMap<>(1);
                // The extra maps the property name to the chosen row's compare type.
                staticProperties.put(item.getPropertyName(), item.getCompareType());
                baseDevice.setExtra(staticProperties);

                if (getTargetFragment() == null) {
                    return;
                }

                // The device travels under BASE_DEVICE, so the receiver must read the key that
                // matches the path taken.
                data.putExtra(BASE_DEVICE, baseDevice);
                finishFragmentWithResultOK(data);

            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // With a target fragment, back sends RESULT_CANCELED with no data and reports the press as
        // consumed; otherwise it returns false, leaving it unconsumed.
        if (getTargetFragment() != null) {
            finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            return true;
        }
        return false;
    }
}
