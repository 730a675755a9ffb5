/*
 * Lets the user set an integer device property for a scene with a seek bar, optionally with a
 * compare operator, and returns the result to the fragment that opened it. initView reads the
 * DataTypeInt and the caller kind from the arguments, fills the labels, sets the seek bar range
 * and starting value, and shows any stored operator. onViewClicked handles cancel, confirm and
 * opening the operator sheet. On confirm it clamps the value to the range and either returns the
 * DataTypeInt itself or returns its device. In that second case the device is rewritten to hold
 * one attribute, and the field is recorded in SceneDeviceListHelper's shared map for the scene
 * type. The operator sheet is built lazily on first use and reused; a pick writes the operator's
 * value into mDataTypeInt.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.CompareAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.CompareType;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeInt;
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

public class DataTypeIntFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, CustomSeekBar.OnProgressChangeListener {

    /**
     * Bundle key for the DataTypeInt argument, and also the result extra key when no update field
     * is set.
     */
    public static final String DATA_TYPE = "dataType";
    /**
     * Result extra key used when the rewritten device is returned instead of the DataTypeInt.
     */
    private static final String BASE_DEVICE = "baseDevice";
    /**
     * Bundle key for the caller kind; initView and the confirm path compare it with "sceneLimit"
     * and "sceneTrigger".
     */
    public static final String SCENE_CONDITION_TYPE = "SCENE_CONDITION_TYPE";
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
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
     * Read from the arguments in initView and edited in place: onItemClick sets its type and
     * confirm sets its value.
     */
    private DataTypeInt mDataTypeInt;
    private String mFromType;
    /**
     * Built on the first tap of the condition label and reused for later taps.
     */
    private CocoaDialog mCocoaDialog;
    /**
     * Filled by createDataSet just before the sheet is first built; onItemClick maps a row
     * position back into it.
     */
    private List<CompareType> mCompareTypeList;

    /**
     * Both values travel in the argument Bundle, which initView reads back under the same keys.
     */
    public static DataTypeIntFragment newInstance(DataTypeInt dataTypeInt, String fromType) {

        Bundle args = new Bundle();

        DataTypeIntFragment fragment = new DataTypeIntFragment();
        args.putSerializable(DATA_TYPE, dataTypeInt);
        args.putString(SCENE_CONDITION_TYPE, fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_type_int;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Routes back presses to onBackPressed, which cancels toward the target fragment.
        setInterceptBackPressed(true);
        // Without arguments none of the views are filled and mDataTypeInt stays null.
        if (getArguments() == null) {
            return;
        }
        mDataTypeInt = (DataTypeInt) getArguments().getSerializable(DATA_TYPE);
        mFromType = getArguments().getString(SCENE_CONDITION_TYPE);

        mToolBar.setCenterText(mDataTypeInt.getDeviceName());
        mTvExplain.setText(getString(R.string.please_setting_device_property, mDataTypeInt.getDeviceName(), mDataTypeInt.getDesc()));

        boolean conditionShow = true;

        // The second tip depends on where the screen was opened from; any other caller kind hides
        // it.
        if ("sceneLimit".equals(mFromType)) {
            mTvTipSecond.setText(R.string.please_input_limit_value);
        } else if ("sceneTrigger".equals(mFromType)) {
            mTvTipSecond.setText(R.string.please_input_trigger_value);
        } else {
            mTvTipSecond.setVisibility(View.GONE);
        }

        // Operator visibility depends on the DataTypeInt's own scene type, not on mFromType. For
        // example, opened from "sceneLimit" with scene type "sceneTrigger", the label is still
        // shown.
        if (!"sceneLimit".equals(mDataTypeInt.getSceneType()) && !"sceneTrigger".equals(mDataTypeInt.getSceneType())) {
            conditionShow = false;
        }

        showChangeCondition(conditionShow);
        mSbValue.setOnProgressChangeListener(this);
        mSbValue.setValue(mDataTypeInt.getMin(), mDataTypeInt.getMax());
        mSbValue.setCurrentValue(mDataTypeInt.getValue());

        // 要去做值回显操作了
        String type = mDataTypeInt.getType();
        // With no stored operator, the condition label keeps its layout text.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // Compares the stored string with each enum's value. The first match sets the label and
        // returns; a value with no match leaves the label unchanged.
        XGRestfulEnum.ConditionCompareType[] typeValues = XGRestfulEnum.ConditionCompareType.values();
        for (XGRestfulEnum.ConditionCompareType compareType : typeValues) {
            if (compareType.getValue().equals(type)) {
                switch (compareType) {
                    case LT: // 小于
                        mTvCondition.setText("小于");
                        return;
                    case GT: // 大于
                        mTvCondition.setText("大于");
                        return;
                    case GTE: // 大于等于
                        mTvCondition.setText("大于等于");
                        return;
                    case LTE: // 小于等于
                        mTvCondition.setText("小于等于");
                        return;
                    case EQUAL: // 等于
                        mTvCondition.setText("等于");
                        return;
                    case UNEQUAL: // 不等于
                        mTvCondition.setText("不等于");
                        return;
                }
            }
        }
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_condition})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The toolbar back item and the system back key both end in onBackPressed.
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            // 如果是限制条件 但是比较变化没有
            if ("sceneLimit".equals(mFromType) && TextUtils.isEmpty(mDataTypeInt.getType())) {
                DialogUtil.alert(getActivity(), R.string.tip, R.string.please_select_value_compare_type, R.string.common_confirm, null).show();
                return;
            }

            // Clamps into [min, max]. With min 16 and max 30, a reading of 10 becomes 16 and a
            // reading of 35 becomes 30.
            int currentValue = mSbValue.getCurrentValue();
            if (currentValue <= mDataTypeInt.getMin()) {
                currentValue = mDataTypeInt.getMin();
            }

            if (currentValue >= mDataTypeInt.getMax()) {
                currentValue = mDataTypeInt.getMax();
            }

            mDataTypeInt.setValue(currentValue);
            // Without a target fragment the value is still stored in mDataTypeInt, but nothing is
            // returned and the screen stays open.
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = new Intent();
            // 通用型的 不需要填充参数
            if (mDataTypeInt.getUpdateField() == null) {
                intent.putExtra(DATA_TYPE, mDataTypeInt);
            } else {
                SHBaseDevice baseDevice = mDataTypeInt.getDevice();
                // The device is sent back with exactly one static property, this field's new value
                // tagged TYPE_INT_32.
                baseDevice.getStaticProperties().clear();
                List<SHDeviceAttribute> attributeList = new ArrayList<>(1);
                SHDeviceAttribute sceneAttribute = new SHDeviceAttribute("", "TYPE_INT_32", currentValue);
                sceneAttribute.setName(mDataTypeInt.getFieldName());
                attributeList.add(sceneAttribute);
                baseDevice.setStaticProperties(attributeList);
                String deviceId = mDataTypeInt.getDevice().getDeviceId();
                // The shared map goes from scene type to device id to the set of field names
                // configured on that device. Because it is a set, confirming field "temp" on
                // device "d1" twice still leaves {"d1": {"temp"}}.
                Map<String, Set<String>> map = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeInt.getSceneType());
                Set<String> fieldSet = map.get(deviceId);
                if (fieldSet == null) {
                    fieldSet = new HashSet<>();
                }

                fieldSet.add(mDataTypeInt.getFieldName());
                map.put(deviceId, fieldSet);
                // Maps the field name to the chosen operator value, which is null when no operator
                // was picked on a non-limit screen.
                Map<String, String> stringMap = new HashMap<>(1);
                stringMap.put(mDataTypeInt.getFieldName(), mDataTypeInt.getType());
                baseDevice.setExtra(stringMap);

                if (getTargetFragment() == null) {
                    return;
                }
                intent.putExtra(BASE_DEVICE, baseDevice);
            }

            finishFragmentWithResultOK(intent);
        } else if (id == R.id.tv_condition) {
            showStatusDialog();
        }
    }

    /**
     * Creates the list and the sheet only on the first call; later calls just show the same dialog
     * again.
     */
    private void showStatusDialog() {
        if (mCocoaDialog == null) {
            if (mCompareTypeList == null) {
                createDataSet();
            }

            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_list, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_custom);

            tvTitle.setText("请选择变化条件");

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

            CompareAdapter adapter = new CompareAdapter(mCompareTypeList);
            recyclerView.setAdapter(adapter);

            mCocoaDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom)
                    .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCustomContentView(view)// 内容布局
                    .setCustomGravity(Gravity.BOTTOM)
                    .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet).build();


            // Taps on rows report to onItemClick on this fragment.
            adapter.setOnItemClickListener(this);
        }

        mCocoaDialog.show();
    }

    private void showChangeCondition(boolean showCondition) {
        mTvCondition.setVisibility(showCondition ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds six operators in a fixed display order. onItemClick relies on positions indexing into
     * this same list that backs the adapter.
     */
    private void createDataSet() {
        mCompareTypeList = new ArrayList<>(6);
        mCompareTypeList.add(new CompareType("大于", XGRestfulEnum.ConditionCompareType.GT));
        mCompareTypeList.add(new CompareType("大于等于", XGRestfulEnum.ConditionCompareType.GTE));
        mCompareTypeList.add(new CompareType("等于", XGRestfulEnum.ConditionCompareType.EQUAL));
        mCompareTypeList.add(new CompareType("不等于", XGRestfulEnum.ConditionCompareType.UNEQUAL));
        mCompareTypeList.add(new CompareType("小于", XGRestfulEnum.ConditionCompareType.LT));
        mCompareTypeList.add(new CompareType("小于等于", XGRestfulEnum.ConditionCompareType.LTE));
    }

    /**
     * Shows the picked label, stores its enum value as mDataTypeInt's type, and closes the sheet.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mCompareTypeList != null) {
            CompareType compareType = mCompareTypeList.get(position);
            mTvCondition.setText(compareType.getText());
            mDataTypeInt.setType(compareType.getType().getValue());
        }
        mCocoaDialog.dismiss();
    }

    /**
     * Shows the tip mapped to the current progress, looked up by its decimal string, so progress 3
     * reads key "3". If the tip map is null or empty nothing changes; a progress with no entry
     * passes null to setTip.
     */
    @Override
    public void onProgressChange(SeekBar seekBar, int progress, boolean fromUser) {
        if (mDataTypeInt.getTip() == null || mDataTypeInt.getTip().isEmpty()) {
            return;
        }

        mSbValue.setTip((String) mDataTypeInt.getTip().get(String.valueOf(progress)));
    }

    /**
     * When a target fragment exists, sends RESULT_CANCELED with no data and returns true;
     * otherwise returns false without finishing.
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
