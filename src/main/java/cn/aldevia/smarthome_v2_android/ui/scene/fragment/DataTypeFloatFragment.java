/*
 * Lets the user enter a float value for a device property and, for some scene types, pick a
 * compare condition. It then returns the result to the fragment that started it. initView fills
 * the input and the condition label from the DataTypeFloat argument. The right toolbar item
 * validates the text, then returns either the updated DataTypeFloat or the device with a rewritten
 * static property and a field entry in the shared SceneDeviceListHelper map. The condition label
 * opens a bottom dialog, built on first use, whose selection sets the compare type through
 * onItemClick. Back returns a cancelled result.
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
import android.widget.EditText;
import android.widget.TextView;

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
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeFloat;
import cn.aldevia.smarthome_v2_android.utils.KeyBoardUtils;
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

public class DataTypeFloatFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * ARG_VALUE keys the argument; DATA_TYPE and BASE_DEVICE key the two possible result extras.
     */
    private static final String ARG_VALUE = "value";
    public static final String DATA_TYPE = "dataType";
    private static final String BASE_DEVICE = "baseDevice";
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.tv_tip_first)
    TextView mTvTipFirst;
    /**
     * The dialog and its compare-type list are built on the first condition tap and reused after
     * that.
     */
    private CocoaDialog mCocoaDialog;
    private List<CompareType> mCompareTypeList;

    private DataTypeFloat mDataTypeFloat;

    public DataTypeFloatFragment() {

    }

    public static DataTypeFloatFragment newInstance(DataTypeFloat dataTypeFloat) {
        DataTypeFloatFragment fragment = new DataTypeFloatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VALUE, dataTypeFloat);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_type_float;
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
        mDataTypeFloat = (DataTypeFloat) getArguments().getSerializable(ARG_VALUE);
        mToolBar.setCenterText(mDataTypeFloat.getDeviceName());
        mTvExplain.setText(getString(R.string.please_setting_device_property, mDataTypeFloat.getDeviceName(), mDataTypeFloat.getDesc()));
        // The condition selector is shown only for the scene types sceneLimit and sceneTrigger,
        // and is gone for every other type.
        showChangeCondition("sceneLimit".equals(mDataTypeFloat.getSceneType()) || "sceneTrigger".equals(mDataTypeFloat.getSceneType()));
        // A value equal to Float.MIN_VALUE leaves the input empty and skips setting the condition
        // label.
        if (mDataTypeFloat.getValue() == Float.MIN_VALUE) {
            return;
        }
        // For example, a stored 25.5 appears as "25.5".
        mEtValue.setText(String.valueOf(mDataTypeFloat.getValue()));
        String type = mDataTypeFloat.getType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Finds the compare-type constant whose value string equals the stored type and shows its
        // label. The first match returns, and an unmatched type leaves the label as the layout set
        // it.
        XGRestfulEnum.ConditionCompareType[] conditionCompareTypes = XGRestfulEnum.ConditionCompareType.values();
        for (XGRestfulEnum.ConditionCompareType conditionCompareType : conditionCompareTypes) {
            if (conditionCompareType.getValue().equals(type)) {
                switch (conditionCompareType) {
                    case LT:
                        mTvCondition.setText("小于");
                        return;
                    case GT:
                        mTvCondition.setText("大于");
                        return;
                    case GTE:
                        mTvCondition.setText("大于等于");
                        return;
                    case LTE:
                        mTvCondition.setText("小于等于");
                        return;
                    case EQUAL:
                        mTvCondition.setText("等于");
                        return;
                    case UNEQUAL:
                        mTvCondition.setText("不等于");
                        return;
                }
            }
        }
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_condition})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            onBackPressed();
        } else if (id == R.id.toolbar_right_item) {
            // The text is trimmed, so surrounding spaces pass; empty or unparsable input shows the
            // same tip and keeps the screen open.
            final String valueStr = mEtValue.getText().toString().trim();
            if (TextUtils.isEmpty(valueStr)) {
                showTipMsg("请输入数值");
                return;
            }
            try {
                // The parse only validates: " 3.5 " passes, "abc" fails, and "1e3" passes as
                // 1000.0. The value is parsed again where it is stored.
                Float.parseFloat(valueStr);
            } catch (NumberFormatException e) {
                showTipMsg("请输入数值");
                return;
            }
            //如果是在有条件的时候，也要变化类型
            if ("sceneLimit".equals(mDataTypeFloat.getSceneType()) && TextUtils.isEmpty(mDataTypeFloat.getType())) {
                // This applies only to sceneLimit; sceneTrigger may continue without a chosen
                // compare type.
                DialogUtil.alert(getActivity(), R.string.tip, R.string.please_select_value_compare_type, R.string.common_confirm, null).show();
                return;
            }
            // The keyboard is closed before any result is delivered.
            KeyBoardUtils.closeKeyBoard(mEtValue);
            if (getTargetFragment() == null) {
                return;
            }
            Intent data = new Intent();

            // Plain path: the parsed value is written to mDataTypeFloat only here and is returned
            // under DATA_TYPE.
            if (mDataTypeFloat.getUpdateField() == null) {
                mDataTypeFloat.setValue(Float.parseFloat(valueStr));
                data.putExtra(DataTypeFloatFragment.DATA_TYPE, mDataTypeFloat);
                finishFragmentWithResultOK(data);
                return;
            }


            SHBaseDevice baseDevice = mDataTypeFloat.getDevice();
            // Device path: the static properties are replaced by one TYPE_FLOAT attribute named by
            // the field name; mDataTypeFloat's own value is not updated.
            baseDevice.getStaticProperties().clear();
            List<SHDeviceAttribute> deviceAttributes = new ArrayList<>(1);
            SHDeviceAttribute deviceAttribute = new SHDeviceAttribute("", "TYPE_FLOAT", Float.parseFloat(valueStr));
            deviceAttribute.setName(mDataTypeFloat.getFieldName());
            deviceAttributes.add(deviceAttribute);

            baseDevice.setStaticProperties(deviceAttributes);
            String deviceId = mDataTypeFloat.getDevice().getDeviceId();
            // The shared helper map, keyed by scene type and then device id, gets this field name
            // added. A new set is created on the device's first use.
            Map<String, Set<String>> sceneTypeMap = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mDataTypeFloat.getSceneType());
            Set<String> fields = sceneTypeMap.get(deviceId);

            fields = fields == null ? new HashSet<String>() : fields;
            fields.add(mDataTypeFloat.getFieldName());
            sceneTypeMap.put(deviceId, fields);

            Map<String, String> staticProperties = new HashMap<>(1);
            // The extra maps the field name to the chosen compare type's value string, which can
            // be empty here for scene types other than sceneLimit.
            staticProperties.put(mDataTypeFloat.getFieldName(), mDataTypeFloat.getType());
            baseDevice.setExtra(staticProperties);

            if (getTargetFragment() == null) {
                return;
            }

            // The device travels under BASE_DEVICE, not DATA_TYPE, so the receiver must read the
            // key for the path taken.
            data.putExtra(BASE_DEVICE, baseDevice);
            finishFragmentWithResultOK(data);
        } else {
            // Only tv_condition reaches this branch among the bound click sources.
            showStatusDialog();
        }
    }

    /**
     * Builds the compare dialog once, filling its list from mCompareTypeList and sending item
     * clicks to this fragment. Later calls only show the existing dialog again.
     */
    private void showStatusDialog() {
        if (mCocoaDialog == null) {
            if (mCompareTypeList == null) {
                createDataSet();
            }

            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_list, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            RecyclerView recyclerView = view.findViewById(R.id.rv_custom);
            tvTitle.setText("请选择变化条件");
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            CompareAdapter adapter = new CompareAdapter(mCompareTypeList);
            recyclerView.setAdapter(adapter);
            mCocoaDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom)
                    .setCustomWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCustomContentView(view)
                    .setCustomGravity(Gravity.BOTTOM)
                    .setAnimStyle(com.berwin.cocoadialog.R.style.Animation_CocoaDialog_ActionSheet)
                    .build();
            // Selections arrive in onItemClick, which relies on the adapter holding the same list.
            adapter.setOnItemClickListener(this);
        }

        mCocoaDialog.show();
    }

    /**
     * 显示条件
     */
    private void showChangeCondition(boolean change) {
        mTvCondition.setVisibility(change ? View.VISIBLE : View.GONE);
    }

    private void createDataSet() {
        // Six entries, whose order is both the display order and the position used in onItemClick:
        // position 0 is GT and position 4 is LT.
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
            // The position indexes mCompareTypeList directly, since the adapter was built from it.
            // The enum's value string becomes the type that initView matches and the device extra
            // stores.
            CompareType compareType = mCompareTypeList.get(position);
            mTvCondition.setText(compareType.getText());
            mDataTypeFloat.setType(compareType.getType().getValue());
        }
        // The dialog is dismissed even if no list was available to read.
        mCocoaDialog.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        // With a target fragment, back sends RESULT_CANCELED with no data and consumes the press;
        // otherwise it returns false.
        if (getTargetFragment() != null) {
            finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            return true;
        }
        return false;
    }
}
