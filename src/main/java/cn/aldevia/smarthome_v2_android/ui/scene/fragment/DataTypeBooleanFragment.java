/*
 * Lets the user set one boolean property of a scene device by choosing between up to two labelled
 * options, and returns the choice to the fragment that opened it. newInstance stores a
 * DataTypeBoolean in the arguments; initView parses its child-state JSON into SceneConditionAction
 * entries and labels the options from the first two. The confirm button turns the selection into a
 * boolean and either returns the DataTypeBoolean alone or rewrites the device's static properties,
 * records the property in SceneDeviceListHelper's shared field map and returns the device. Back
 * presses report RESULT_CANCELED to the target fragment.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionAction;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeBoolean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataTypeBooleanFragment extends BaseFragment {

    public static final String DATA_TYPE = "dataType";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.cb_first)
    CheckBox mCbFirst;
    @BindView(R.id.cb_second)
    CheckBox mCbSecond;
    @BindView(R.id.v_divider)
    View mVDivider;

    /**
     * True while the first option is selected; the two checkboxes always show this value and its
     * inverse, so exactly one is ticked.
     */
    private boolean mFirstChecked;
    private DataTypeBoolean mDataTypeBoolean;
    /**
     * First parsed entry; its property name, compare type and current value drive the result,
     * while the second entry only supplies a label.
     */
    private SceneConditionAction mFirstAction;
    private static final String BASE_DEVICE = "baseDevice";

    public static DataTypeBooleanFragment newInstance(DataTypeBoolean dataType) {
        DataTypeBooleanFragment fragment = new DataTypeBooleanFragment();
        Bundle args = new Bundle();
        args.putSerializable(DATA_TYPE, dataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_type_boolean;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setInterceptBackPressed(true);
        if (getArguments() == null) {
            return;
        }
        mDataTypeBoolean = (DataTypeBoolean) getArguments().getSerializable(DATA_TYPE);
        // Child state is a JSON array of SceneConditionAction; an empty list hides both options
        // and the divider, leaving only the explanation text.
        List<SceneConditionAction> sceneConditionActionList = JSONHelper.fromJson(mDataTypeBoolean.getChildState(), new TypeToken<List<SceneConditionAction>>() {
        }.getType());
        mToolBar.setCenterText(mDataTypeBoolean.getDeviceName());
        mTvExplain.setText(getString(R.string.please_setting_device_property,
                mDataTypeBoolean.getDeviceName(), mDataTypeBoolean.getDesc()));
        if (CommonUtil.isCollectionEmpty(sceneConditionActionList)) {
            mTvFirst.setVisibility(View.GONE);
            mCbFirst.setVisibility(View.GONE);
            mTvSecond.setVisibility(View.GONE);
            mCbSecond.setVisibility(View.GONE);
            mVDivider.setVisibility(View.GONE);
        } else {
            mFirstAction = sceneConditionActionList.get(0);
            // The initial selection comes from the first entry's checked flag; if it is false, the
            // second option starts selected.
            mFirstChecked = mFirstAction.isChecked();
            mTvFirst.setText(mFirstAction.getDesc());

            if (sceneConditionActionList.size() >= 2) {
                SceneConditionAction secondAction = sceneConditionActionList.get(1);
                mTvSecond.setText(secondAction.getDesc());
            } else {
                mTvSecond.setVisibility(View.GONE);
                mCbSecond.setVisibility(View.GONE);
                mVDivider.setVisibility(View.GONE);
            }

            initCheckBoxView();
        }
    }

    @OnClick({R.id.toolbar_right_item, R.id.toolbar_left_item, R.id.tv_first, R.id.tv_second})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            if (mFirstAction == null) {
                return;
            }
            // The first option's curValue, parsed as a boolean, is compared with whether the first
            // option is selected. For example, curValue "true" gives true with the first option
            // selected and false with the second; curValue "false" with the first selected gives
            // false. Boolean.valueOf yields false for any string other than a case-insensitive
            // "true".
            boolean checked = Boolean.valueOf(mFirstAction.getCurValue().toString()) == mFirstChecked;
            // Stored on mDataTypeBoolean before the target check, so the value changes even when
            // no result is sent.
            mDataTypeBoolean.setValue(checked);
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = new Intent();
            if (mDataTypeBoolean.getUpdateField() == null) { // 不更新实时状态
                intent.putExtra(DATA_TYPE, mDataTypeBoolean);
                finishFragmentWithResultOK(intent);
                return;
            }
            SHBaseDevice device = mDataTypeBoolean.getDevice();
            // The device's previous static properties are emptied and replaced by a list holding
            // only this TYPE_BOOL attribute, named after the first entry's property.
            List<SHDeviceAttribute> staticProperties = device.getStaticProperties();
            staticProperties.clear();
            List<SHDeviceAttribute> deviceAttributes = new ArrayList<>(1);
            SHDeviceAttribute attribute = new SHDeviceAttribute("", "TYPE_BOOL", checked);
            attribute.setName(mFirstAction.getPropertyName());
            deviceAttributes.add(attribute);
            device.setStaticProperties(deviceAttributes);
            String deviceId = mDataTypeBoolean.getDevice().getDeviceId();
            // Records the property in SceneDeviceListHelper's shared map, keyed by scene type and
            // then device id, creating the device's field set on first use; repeated confirms add
            // nothing new because it is a set.
            Map<String, Set<String>> deviceIdFieldsMap = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeBoolean.getSceneType());
            Set<String> fields = deviceIdFieldsMap.get(deviceId);
            if (fields == null) {
                fields = new HashSet<>();
            }
            fields.add(mFirstAction.getPropertyName());
            deviceIdFieldsMap.put(deviceId, fields);
            // Maps the property name to the first entry's compare type, replacing any extra the
            // device had before.
            Map<String, String> extra = new HashMap<>(1);
            extra.put(mFirstAction.getPropertyName(), mFirstAction.getCompareType());
            device.setExtra(extra);
            if (getTargetFragment() == null) {
                return;
            }
            // In this branch only the device is returned, under BASE_DEVICE; the DataTypeBoolean
            // is not added.
            intent.putExtra(BASE_DEVICE, device);
            finishFragmentWithResultOK(intent);
        } else if (id == R.id.tv_first) {
            if (mFirstChecked) { // 如果已经选中了，就不处理
                return;
            }
            mFirstChecked = true;
            initCheckBoxView();
        } else if (id == R.id.tv_second) {
            if (!mFirstChecked) { // 如果已经选中了，就不处理
                return;
            }
            mFirstChecked = false;
            initCheckBoxView();
        }
    }

    /**
     * Gives each checkbox a new two-state drawable and sets them to opposite states from
     * mFirstChecked; called again after each selection change.
     */
    private void initCheckBoxView() {
        mCbFirst.setButtonDrawable(StyleHelper.createTwoStateIconDrawable());
        mCbSecond.setButtonDrawable(StyleHelper.createTwoStateIconDrawable());
        mCbFirst.setChecked(mFirstChecked);
        mCbSecond.setChecked(!mFirstChecked);
    }

    @Override
    public boolean onBackPressed() {
        // With no fragment waiting for a result it returns false, so the press is not reported as
        // handled; otherwise the target gets its request code with RESULT_CANCELED and no data.
        if (getTargetFragment() == null) {
            return false;
        }
        finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        return true;
    }
}
