/*
 * Edits one floating-point scene condition. A seek bar picks the threshold, and for limit or
 * trigger scenes a bottom-sheet list also picks the comparison operator. initView reads the
 * DataTypeFloat and view type from the arguments, sets the bar's range and starting value, and
 * shows the stored operator label. Saving does one of two things: it returns the edited
 * DataTypeFloat under DATA_TYPE, or, when an update field is set, it rewrites the device's static
 * properties, records the field in the shared SceneDeviceListHelper map and returns the device
 * under BASE_DEVICE. Back sends RESULT_CANCELED to the target fragment.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.home.sdk.restful.XGRestfulEnum.ConditionCompareType;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.CompareAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.CompareType;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeFloat;
import cn.aldevia.smarthome_v2_android.utils.widgets.CustomSeekBar;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listens for row taps in the comparison list shown by showStatusDialog.
 */
public class FloatTriggerNewFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String VIEW_TYPE = "viewType";
    private static final String ARG_VALUE = "value";

    /**
     * Extra key for the device returned when the value carries an update field.
     */
    private static final String BASE_DEVICE = "baseDevice";
    /**
     * Extra key for the DataTypeFloat returned when it has no update field.
     */
    public static final String DATA_TYPE = "dataType";

    /**
     * View types that choose the unit, title and seek bar range in initView; HCHO leaves all three
     * unset.
     */
    public static final int PM25 = 0;
    public static final int TEMP = 1;
    public static final int HUM = 2;
    public static final int HCHO = 3;

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.tv_tip_first)
    TextView mTvTipFirst;
    @BindView(R.id.tv_tip_second)
    TextView mTvTipSecond;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.sb_value)
    CustomSeekBar mSbValue;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;

    /**
     * Built on the first tap of the condition label and reused afterwards, so the list and adapter
     * are created only once.
     */
    private CocoaDialog mCocoaDialog;

    private int mViewType;
    private DataTypeFloat mDataTypeFloat;
    private String mUnit;
    private String mTitle;

    /**
     * Operator choices filled by createDataSet; list index equals the adapter row position used in
     * onItemClick.
     */
    private List<CompareType> mCompareTypeList;

    public FloatTriggerNewFragment() {
    }

    /**
     * The value goes in with putSerializable, so it must serialize; viewType is expected to be one
     * of PM25, TEMP, HUM or HCHO.
     */
    public static FloatTriggerNewFragment newInstance(DataTypeFloat value, int viewType) {
        FloatTriggerNewFragment fragment = new FloatTriggerNewFragment();
        Bundle args = new Bundle();
        args.putInt(VIEW_TYPE, viewType);
        args.putSerializable(ARG_VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_type_int;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Back is intercepted so that onBackPressed below can hand a cancel result to the target
        // fragment.
        setInterceptBackPressed(true);
        if (getArguments() == null) {
            return;
        }
        mViewType = getArguments().getInt(VIEW_TYPE);
        mDataTypeFloat = (DataTypeFloat) getArguments().getSerializable(ARG_VALUE);
        mToolbar.setCenterText(mDataTypeFloat.getDeviceName());

        mTvExplain.setText(getString(R.string.please_setting_device_property, mDataTypeFloat.getDeviceName(), mDataTypeFloat.getDesc()));

        // Runs only after mViewType and mDataTypeFloat are filled, because the overload reads
        // both.
        initView();
    }

    private void initView() {
        switch (mViewType) {
            case PM25:
                mUnit = getString(R.string.pm25_unit);
                mTitle = getString(R.string.view_title_pm25);
                // Ranges: PM25 0 to 500, TEMP -100 to 100, HUM 0 to 100.
                mSbValue.setValue(0, 500);
                break;
            case TEMP:
                mUnit = getString(R.string.temp_unit);
                mTitle = getString(R.string.inner_temp);
                mSbValue.setValue(-100, 100);
                break;
            case HUM:
                mUnit = getString(R.string.hum_unit);
                mTitle = getString(R.string.inner_hum);
                mSbValue.setValue(0, 100);
                break;
            case HCHO:
                break;
        }

        // The cast truncates toward zero: 23.7 becomes 23 and -5.9 becomes -5.
        int currProgress = (int) mDataTypeFloat.getValue();
        mSbValue.setCurrentValue(currProgress);

        // The operator row is visible only for the sceneLimit and sceneTrigger scene types; for
        // any other type it is GONE.
        showChangeCondition("sceneLimit".equals(mDataTypeFloat.getSceneType())
                || "sceneTrigger".equals(mDataTypeFloat.getSceneType()));

        String type = mDataTypeFloat.getType();
        // With no stored operator, the condition label keeps its layout text.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Compares the stored string with each enum constant's getValue. The first match sets the
        // label and returns; if nothing matches, the label is left unchanged.
        ConditionCompareType[] compareTypes = XGRestfulEnum.ConditionCompareType.values();
        for (ConditionCompareType compareType : compareTypes) {
            if (compareType.getValue()
                    .equals(type)) {
                switch (compareType) {
                    case LT:
                        mTvCondition.setText("小于");
                        return;
                    case GT:
                        mTvCondition.setText("大于");
                        return;
                    case EQUAL:
                        mTvCondition.setText("等于");
                        return;
                    case UNEQUAL:
                        mTvCondition.setText("不等于");
                        return;
                    case LTE:
                        mTvCondition.setText("小于等于");
                        return;
                    case GTE:
                        mTvCondition.setText("大于等于");
                        return;
                }
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_item:
                onBackPressed();
                break;
            case R.id.toolbar_right_item:
                // Reads the bar value before the target check; without a target, save does
                // nothing.
                float currValue = mSbValue.getCurrentValue();
                if (getTargetFragment() == null)
                    return;
                Intent intent = new Intent();
                // Without an update field, the chosen value is written back into the same
                // DataTypeFloat, and that object is the result.
                if (mDataTypeFloat.getUpdateField() == null) {
                    mDataTypeFloat.setValue(currValue);
                    intent.putExtra(DATA_TYPE, mDataTypeFloat);
                    finishFragmentWithResultOK(intent);
                } else {
                    SHBaseDevice device = mDataTypeFloat.getDevice();
                    // Any earlier static properties are discarded. The device ends up with a
                    // single TYPE_FLOAT attribute, named by the field name, holding the chosen
                    // value.
                    device.getStaticProperties().clear();

                    List<SHDeviceAttribute> deviceAttributes = new ArrayList<>(1);
                    SHDeviceAttribute attribute = new SHDeviceAttribute("", "TYPE_FLOAT", currValue);
                    attribute.setName(mDataTypeFloat.getFieldName());
                    deviceAttributes.add(attribute);
                    device.setStaticProperties(deviceAttributes);

                    String deviceId = mDataTypeFloat.getDevice().getDeviceId();
                    // Shared map keyed by scene type and then device id, recording which fields
                    // have been set. Because it is a Set, saving the same field twice stores it
                    // once; a newly created set is put back under the device id.
                    Map<String, Set<String>> typeIdFields = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeFloat.getSceneType());
                    Set<String> fields = typeIdFields.get(deviceId);
                    if (fields == null) {
                        fields = new HashSet<>();
                    }
                    fields.add(mDataTypeFloat.getFieldName());
                    typeIdFields.put(deviceId, fields);
                    // Stores the chosen operator string under the field name so it travels with
                    // the returned device.
                    Map<String, String> stringStringMap = new HashMap<>(1);
                    stringStringMap.put(mDataTypeFloat.getFieldName(), mDataTypeFloat.getType());
                    device.setExtra(stringStringMap);
                    if (getTargetFragment() == null)
                        return;
                    intent.putExtra(BASE_DEVICE, device);
                    finishFragmentWithResultOK(intent);
                }
                break;
            case R.id.tv_condition:
                showStatusDialog();
                break;
            default:
                break;
        }
    }


    /**
     * The first call builds the list data, the adapter and a full-width dialog anchored to the
     * bottom of the screen. The click listener is attached after build; later calls only show the
     * same dialog.
     */
    private void showStatusDialog() {
        if (mCocoaDialog == null) {
            if (mCompareTypeList == null) {
                createDataSet();
            }

            View contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_custom_list, null);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            RecyclerView rvCustom = contentView.findViewById(R.id.rv_custom);

            tvTitle.setText("请选择变化条件");
            rvCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCustom.addItemDecoration(new DividerItemDecoration(getActivity()));
            CompareAdapter adapter = new CompareAdapter(mCompareTypeList);
            rvCustom.setAdapter(adapter);

            mCocoaDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom).setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCustomContentView(contentView)
                    .setCustomGravity(Gravity.BOTTOM)
                    .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet)
                    .build();
            adapter.setOnItemClickListener(this);
        }
        mCocoaDialog.show();
    }

    private void showChangeCondition(boolean show) {
        mTvCondition.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Row order is GT, GTE, EQUAL, UNEQUAL, LT, LTE, and onItemClick indexes this list by row
     * position.
     */
    private void createDataSet() {
        mCompareTypeList = new ArrayList<>(6);
        mCompareTypeList.add(new CompareType("大于", ConditionCompareType.GT));
        mCompareTypeList.add(new CompareType("大于等于", ConditionCompareType.GTE));
        mCompareTypeList.add(new CompareType("等于", ConditionCompareType.EQUAL));
        mCompareTypeList.add(new CompareType("不等于", ConditionCompareType.UNEQUAL));
        mCompareTypeList.add(new CompareType("小于", ConditionCompareType.LT));
        mCompareTypeList.add(new CompareType("小于等于", ConditionCompareType.LTE));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mCompareTypeList != null) {
            CompareType compareType = mCompareTypeList.get(position);
            mTvCondition.setText(compareType.getText());
            mDataTypeFloat.setType(compareType.getType()
                    .getValue());
        }
        mCocoaDialog.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        if (getTargetFragment() != null) {
            finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            return true;
        }
        return false;
    }
}
