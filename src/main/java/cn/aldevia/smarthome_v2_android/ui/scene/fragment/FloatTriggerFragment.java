/*
 * Lets the user set a numeric threshold for one of four sensor kinds on a dial and, for scene
 * limits and triggers, pick a comparison operator. newInstance packs a DataTypeFloat and the view
 * type into the arguments, and initView reads them back to set up the dial and the operator label.
 * Confirming writes the dial value either into the DataTypeFloat or into the device's static
 * properties. It also records the field in the SceneDeviceListHelper map shared for that scene
 * type, then returns the result to the target fragment. Going back returns RESULT_CANCELED.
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
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.CompareAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.CompareType;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeFloat;
import cn.aldevia.smarthome_v2_android.utils.widgets.DishScaleView;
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
 * <pre>
 *     desc    : 浮点类型 触发选择
 * </pre>
 */

public class FloatTriggerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument keys; DATA_TYPE and BASE_DEVICE are also the extra keys of the result intent, and
     * DATA_TYPE is public so the receiver can read it back.
     */
    private static final String VIEW_TYPE = "viewType";
    private static final String ARG_VALUE = "value";
    private static final String BASE_DEVICE = "baseDevice";
    public static final String DATA_TYPE = "dataType";


    /**
     * Values for the view type argument; each picks the dial start, interval, unit and title in
     * initView, while any other value leaves unit and title null and the dial unconfigured.
     */
    public static final int PM25 = 0;
    public static final int TEMP = 1;
    public static final int HUM = 2;
    public static final int HCHO = 3;


    /**
     * mDataTypeFloat is the condition being edited; the operator choice and the confirm click
     * change it in place before it is sent back.
     */
    private int mViewType;
    private DataTypeFloat mDataTypeFloat;


    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;

    @BindView(R.id.tv_tip_first)
    TextView mTvTipFirst;

    @BindView(R.id.tv_condition)
    TextView mTvCondition;

    @BindView(R.id.dish_scale_view)
    DishScaleView mDishScaleView;

    @BindView(R.id.tv_explain)
    TextView mTvExplain;

    private String mUnit;

    private String mTitle;

    private CocoaDialog mCocoaDialog;

    private List<CompareType> mCompareTypeList;

    /**
     * The fragment must be created here, because initView returns early when there are no
     * arguments and otherwise reads every setting from mDataTypeFloat.
     */
    public static FloatTriggerFragment newInstance(DataTypeFloat dataTypeFloat, int type) {
        FloatTriggerFragment fragment = new FloatTriggerFragment();
        Bundle args = new Bundle();
        args.putInt(VIEW_TYPE, type);
        args.putSerializable(ARG_VALUE, dataTypeFloat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_float_trigger;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setInterceptBackPressed(true);
        if (getArguments() == null) return;
        mViewType = getArguments().getInt(VIEW_TYPE);
        mDataTypeFloat = (DataTypeFloat) getArguments().getSerializable(ARG_VALUE);
        mToolbar.setCenterText(mDataTypeFloat.getDeviceName());
        mTvExplain.setText(getString(R.string.please_setting_device_property, mDataTypeFloat.getDeviceName(), mDataTypeFloat.getDesc()));
        initView();
    }

    /**
     * Configures the dial for the view type and shows the current value. It shows the operator row
     * only for scene limits and triggers, then labels the row from the stored comparison code.
     */
    private void initView() {
        boolean visible = false;
        boolean isFloat = false;
        switch (mViewType) {
            case PM25:
                mUnit = getString(R.string.pm25_unit);
                mTitle = getString(R.string.view_title_pm25);

                mDishScaleView.setStartAndInterval(0, 50);
                break;
            case TEMP:
                mUnit = getString(R.string.temp_unit);
                mTitle = getString(R.string.inner_temp);
                mDishScaleView.setStartAndInterval(-100, 20);
                break;
            case HUM:
                mUnit = getString(R.string.hum_unit);
                mTitle = getString(R.string.inner_hum);
                mDishScaleView.setStartAndInterval(0, 10);
                break;
            case HCHO:
                mUnit = getString(R.string.hcho_unit);
                mTitle = getString(R.string.view_title_hcho);
                // Only this kind keeps fractional readings; the other kinds truncate the stored
                // value before display.
                isFloat = true;
                mDishScaleView.setStartAndInterval(0, 0.2f);
                break;
        }

        mDishScaleView.setTitle(mTitle);
        mDishScaleView.setUnit(mUnit);
        float value = mDataTypeFloat.getValue();
        if (isFloat) {
            mDishScaleView.setValue(value);
        } else {
            // The int cast truncates toward zero, so 23.7 is shown as 23 and -4.5 as -4.
            mDishScaleView.setValue((int) value);
        }

        // Only these two scene types let the user change the comparison; every other scene type
        // hides the operator row.
        if ("sceneLimit".equals(mDataTypeFloat.getSceneType()) || "sceneTrigger".equals(mDataTypeFloat.getSceneType())) {
            visible = true;
        }
        showChangeCondition(visible);

        String type = mDataTypeFloat.getType();
        // With no stored comparison code the operator label keeps its layout text.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // Finds the enum constant whose wire value equals the stored code and shows its label; an
        // unmatched code leaves the label as it is. The labels are the same ones paired with each
        // constant in createDataSet.
        XGRestfulEnum.ConditionCompareType[] types = XGRestfulEnum.ConditionCompareType.values();
        for (XGRestfulEnum.ConditionCompareType compareType : types) {
            if (compareType.getValue().equals(type)) {
                switch (compareType) {
                    case LT:
                        mTvCondition.setText("小于");
                        return;
                    case GT:
                        mTvCondition.setText("大于");
                        return;
                    case UNEQUAL:
                        mTvCondition.setText("不等于");
                        return;
                    case EQUAL:
                        mTvCondition.setText("等于");
                        return;
                    case GTE:
                        mTvCondition.setText("大于等于");
                        return;
                    case LTE:
                        mTvCondition.setText("小于等于");
                        return;
                }
            }
        }
    }

    /**
     * One handler serves three views, so the clicked id selects the action.
     */
    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_condition})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            // The dial reading comes back as a String and is parsed with Float.parseFloat below,
            // which throws NumberFormatException on non-numeric text.
            String value = mDishScaleView.getValue();
            if (getTargetFragment() == null) return;

            Intent intent = new Intent();

            // Without an update field the edited condition itself is the result. Otherwise the
            // value becomes the device's single static property, and the device is returned
            // instead.
            if (mDataTypeFloat.getUpdateField() == null) {
                mDataTypeFloat.setValue(Float.parseFloat(value));
                intent.putExtra(DATA_TYPE, mDataTypeFloat);
                finishFragmentWithResultOK(intent);
            } else {
                SHBaseDevice device = mDataTypeFloat.getDevice();
                // Existing static properties are cleared so the returned device carries exactly
                // one attribute, the edited field.
                device.getStaticProperties().clear();
                List<SHDeviceAttribute> list = new ArrayList<>(1);
                SHDeviceAttribute property = new SHDeviceAttribute("", "TYPE_FLOAT", Float.parseFloat(value));
                property.setName(mDataTypeFloat.getFieldName());
                list.add(property);
                device.setStaticProperties(list);
                String deviceId = mDataTypeFloat.getDevice().getDeviceId();
                // Records in the helper's shared map for this scene type that this field was set
                // on this device. The device's field set is created on first use, and later fields
                // for the same device accumulate in it.
                Map<String, Set<String>> deviceIdSetMap = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeFloat.getSceneType());
                Set<String> fieldNames = deviceIdSetMap.get(deviceId);
                if (fieldNames == null) {
                    fieldNames = new HashSet<>();
                }
                fieldNames.add(mDataTypeFloat.getFieldName());
                deviceIdSetMap.put(deviceId, fieldNames);
                // The extra maps the field name to the chosen comparison code, so the receiver
                // gets both the value and its operator.
                Map map = new HashMap<>(1);
                map.put(mDataTypeFloat.getFieldName(), mDataTypeFloat.getType());
                device.setExtra(map);
                if (getTargetFragment() == null) return;
                intent.putExtra(BASE_DEVICE, device);
                finishFragmentWithResultOK(intent);
            }
        } else {
            // The only remaining bound id is the operator label.
            showStatusDialog();
        }
    }

    /**
     * Builds the list, adapter and bottom sheet on the first call only; later calls just show the
     * same dialog, so earlier wiring stays in place.
     */
    private void showStatusDialog() {
        if (mCocoaDialog == null) {
            if (mCompareTypeList == null)
                createDataSet();

            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_list, null);

            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            RecyclerView rvCustom = (RecyclerView) rootView.findViewById(R.id.rv_custom);

            tvTitle.setText("请选择变化条件");
            rvCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCustom.addItemDecoration(new DividerItemDecoration(getActivity()));

            CompareAdapter adapter = new CompareAdapter(mCompareTypeList);
            rvCustom.setAdapter(adapter);

            mCocoaDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom)
                    .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCustomContentView(rootView)
                    .setCustomGravity(Gravity.BOTTOM)
                    .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet)
                    .build();

            // Item clicks return to onItemClick, which indexes mCompareTypeList by position, so
            // that list must stay the one given to the adapter.
            adapter.setOnItemClickListener(this);

        }
        mCocoaDialog.show();
    }

    private void showChangeCondition(boolean isChange) {
        mTvCondition.setVisibility(isChange ? View.VISIBLE : View.GONE);
    }

    private void createDataSet() {
        // Insertion order is the display order and defines the position-to-operator mapping used
        // in onItemClick: position 0 is GT and position 5 is LTE.
        mCompareTypeList = new ArrayList<>(6);
        mCompareTypeList.add(new CompareType("大于", XGRestfulEnum.ConditionCompareType.GT));
        mCompareTypeList.add(new CompareType("大于等于", XGRestfulEnum.ConditionCompareType.GTE));
        mCompareTypeList.add(new CompareType("等于", XGRestfulEnum.ConditionCompareType.EQUAL));
        mCompareTypeList.add(new CompareType("不等于", XGRestfulEnum.ConditionCompareType.UNEQUAL));
        mCompareTypeList.add(new CompareType("小于", XGRestfulEnum.ConditionCompareType.LT));
        mCompareTypeList.add(new CompareType("小于等于", XGRestfulEnum.ConditionCompareType.LTE));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mCompareTypeList != null) {
            CompareType compareType = mCompareTypeList.get(position);
            mTvCondition.setText(compareType.getText());
            mDataTypeFloat.setType(compareType.getType().getValue());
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
