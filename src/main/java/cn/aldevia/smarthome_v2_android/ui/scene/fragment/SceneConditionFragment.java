/*
 * Lists one device's thing-model fields for a single scene role (trigger events, limiting
 * attributes or service inputs to perform) and lets the user pick a value for each. initView reads
 * the arguments and builds SceneConditionAction rows from the cached thing model. It then either
 * opens a typed editor at once, when there is one row or one named field to edit, or shows the
 * rows in a RecyclerView; initData may fetch extended properties that relabel rows. Editor results
 * come back through onActivityResult, which updates the tapped row and may call saveDevice.
 * saveDevice turns the rows into a rebuilt device for the caller, and records chosen trigger and
 * limit fields in SceneDeviceListHelper so later lists hide them.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionAction;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.helper.scene.SceneConditionActionHandler;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.SceneTriggerDeviceNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeBoolean;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeEnum;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeFloat;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeInt;
import cn.aldevia.smarthome_v2_android.ui.scene.model.DataTypeString;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelEvent;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelField;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelService;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.smarthome_v2_android.utils.widgets.DividerItemDecoration;
import cn.aldevia.smarthome_v2_android.utils.widgets.LinearLayoutManagerWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 场景条件属性操作页面
 */
public class SceneConditionFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Argument keys for newInstance; BASE_DEVICE also keys the rebuilt device in the result intent
     * built by saveDevice.
     */
    private static final String BASE_DEVICE = "baseDevice";
    private static final String PROPERTY_NAME = "propertyName";
    private static final String SCENE_TYPE = "sceneType";

    /**
     * Request codes used only when an editor is opened from the list in typeHandler; the direct
     * path reuses the target request code. onActivityResult does not branch on these codes; it
     * uses the tapped row's type.
     */
    private static final int REQUEST_CODE_INT = 0x1000;
    private static final int REQUEST_CODE_FLOAT = 0x1001;
    private static final int REQUEST_CODE_STRING = 0x1002;
    private static final int REQUEST_CODE_BOOLEAN = 0x1003;
    private static final int REQUEST_CODE_ENUM = 0x1004;

    @BindView(R.id.toolbar)
    CustomerToolBar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    /**
     * Device being edited; updateProperty replaces it with the rebuilt scene copy before it is
     * returned.
     */
    private SHBaseDevice mSHBaseDevice;
    /**
     * Stays null on the direct-editor path because initView returns before creating it, so each
     * use is null-checked.
     */
    private SceneTriggerDeviceNewAdapter mTriggerDeviceAdapter;
    /**
     * One row per displayable field, in adapter order, so mClickedIndex addresses both the list
     * position and the row.
     */
    private List<SceneConditionAction> mFirstLevelAction;
    private String mDeviceName;
    /** 修改单一属性 **/
    private String mUpdateField;
    /**
     * One of "sceneTrigger", "sceneAction" or "sceneLimit"; selects the model source in initView
     * and the key into SceneDeviceListHelper's field map.
     */
    private String mSceneType;

    /**
     * Row last tapped; it keeps its default 0 when nothing was tapped, which is the only row in
     * the one-row case handled by onActivityResult.
     */
    private int mClickedIndex;

    /**
     * Gates the toolbar save. It becomes true once a result has been applied, or is true from the
     * start when an existing perform action is being edited.
     */
    private boolean mIsSetting;
    /**
     * True when SceneDeviceListHelper already holds a perform action for this device; makes
     * editors start from stored values instead of blanks.
     */
    private boolean mUpdateSceneAction;
    private boolean mOriginSingleField;

    /**
     * Created lazily in initData only when extended properties must be fetched; createPresenter
     * returns null.
     */
    private DevicePresenter devicePresenter;

    /**
     * field names one property to edit directly, or is null or empty to list every eligible field.
     * sceneType must match a case in initView's switch, otherwise no rows are built.
     */
    public static SceneConditionFragment newInstance(SHBaseDevice baseDevice, String field, String sceneType) {
        SceneConditionFragment fragment = new SceneConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BASE_DEVICE, baseDevice);
        bundle.putString(PROPERTY_NAME, field);
        bundle.putString(SCENE_TYPE, sceneType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_trigger_device;
    }

    /**
     * Arguments must come from newInstance; the device is read first because the title, model
     * lookups and initData all depend on it.
     */
    @Override
    protected void initView(View root, @Nullable Bundle savedInstanceState) {
        setInterceptBackPressed(true);

        mSHBaseDevice = (SHBaseDevice) getArguments().getSerializable(BASE_DEVICE);
        mUpdateField = getArguments().getString(PROPERTY_NAME);
        mSceneType = getArguments().getString(SCENE_TYPE);
        mDeviceName = SmartHomeCommonUtil.getDeviceName(mSHBaseDevice);
        mToolbar.setCenterText(mDeviceName);

        // Rows are built before initData so its callback has rows to relabel; cached extended
        // properties are already applied while rows are built.
        initView();
        initData();
    }

    /**
     * The left item cancels back to the target. The right item saves, but only after a value was
     * set or when an existing action is being edited.
     */
    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item})
    public void onViewClicked(View viewId) {
        switch (viewId.getId()) {
            case R.id.toolbar_left_item:
                onBackPressed();
                break;
            case R.id.toolbar_right_item:
                // initView hides the right item for trigger and limit scenes and for an empty
                // list, so this check mainly serves the action list.
                if (!mIsSetting) {
                    showTipMsg(R.string.please_setting_device_action);
                    return;
                }

                saveDevice();

                break;
            default:
                break;
        }
    }

    /**
     * Works in two modes. In list mode (mUpdateField empty), an OK result with data updates the
     * tapped row and then either saves at once or stays on the list. In every other case the
     * result is forwarded unchanged to this fragment's own target; that is how editors opened
     * directly from initView with the target request code report back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && TextUtils.isEmpty(mUpdateField)) {
            // In the one-row case mClickedIndex is still 0, which is that row.
            SceneConditionAction action = mFirstLevelAction.get(mClickedIndex);

            switch (action.getType()) {
                case "bool":
                    // The label for the chosen boolean is looked up under "true"/"false" first,
                    // then under "1"/"0". For example, specs {"0":"Off","1":"On"} with value true
                    // miss "true" and resolve to "On".
                    DataTypeBoolean dtb = (DataTypeBoolean) data.getSerializableExtra("dataType");
                    Object stateObj = action.getChildState().get(String.valueOf(dtb.isValue()));
                    if (stateObj == null) {
                        stateObj = action.getChildState().get(String.valueOf(dtb.isValue() ? "1":"0"));
                    }

                    action.setCurState((String) stateObj);
                    action.setCurValue(dtb.isValue());
                    break;

                case "float":
                    SceneHelper.getInstance().dataTypeFloatResult(action, data);
                    break;

                case "int32":
                case "int16":
                case "uint8":
                    // Integer rows without specs were edited as plain numbers and rows with specs
                    // in the enum picker, so the result is read the same way it was produced.
                    if (action.getChildState() == null || action.getChildState().isEmpty()) {
                        SceneHelper.getInstance().dataTypeIntResult(action, data);
                        break;
                    }

                    SceneHelper.getInstance().dateTypeEnumResult(action, data);
                    break;

                case "string":
                    // The string editor returns plain text under "dataType"; it is used as both
                    // the stored value and the displayed state.
                    action.setCurValue(data.getStringExtra("dataType"));
                    action.setCurState(data.getStringExtra("dataType"));
                    break;

                default:
                    break;
            }

            // Null when initView took the direct-editor path.
            if (mTriggerDeviceAdapter != null) {
                mTriggerDeviceAdapter.notifyItemChanged(mClickedIndex);
            }

            // With several action rows the user keeps editing and saves later from the toolbar,
            // which mIsSetting now unlocks. A lone action row, and any trigger or limit result, is
            // saved right away.
            if ("sceneAction".equals(mSceneType)) {
                if (!CommonUtil.isCollectionSizeExpected(mFirstLevelAction, 1)) {
                    mIsSetting = true;
                    return;
                }
            }

            saveDevice();
            mIsSetting = true;
            return;
        }

        // 单个属性 并且只有一个条件时 直接返回上一层, 不需要在设置了

        if (TextUtils.isEmpty(mUpdateField) && !CommonUtil.isCollectionSizeExpected(mFirstLevelAction, 1)) {
            // A cancelled or empty result in list mode with several rows leaves the list in place
            // for another choice. With one row there is no list to return to, so the result, even
            // a cancel, falls through to the target.
            return;
        }

        // Forwards with the target's request code, so the caller receives the editor's result as
        // if this fragment produced it.
        if (getTargetFragment() != null) {
            finishFragmentWithResult(getTargetRequestCode(), resultCode, data);
        }
    }

    /**
     * Builds the rows for the scene type, then either opens a single editor directly or sets up
     * the list. Each of the three builder methods appends to a freshly created mFirstLevelAction.
     */
    private void initView() {
        mFirstLevelAction = new ArrayList<>();
        SHThingModelService shThingModelService;
        SHThingModelEvent shThingModelEvent;
        List<SHThingModelAttribute> shThingModelAttributes;
        switch (mSceneType) {
            // Trigger: event extras become rows. The toolbar save is hidden because each result is
            // saved as soon as it arrives.
            case "sceneTrigger":
                // 设置场景开启条件
                mToolbar.setRightItemVisibility(false);
                 shThingModelEvent = SceneDeviceListHelper.getInstance().getModelEvent(mSHBaseDevice);
                if (shThingModelEvent == null || shThingModelEvent.getExtras() == null) {
                    return;
                }

                trigger4SceneEventHandler(shThingModelEvent);
                break;

            // Action: service inputs become rows. The save button stays visible because several
            // inputs may be set before saving.
            case "sceneAction":
                // 设置场景执行动作
                mTvTip.setText("请选择设置的执行动作");
                shThingModelService = SceneDeviceListHelper.getInstance().getModelService(mSHBaseDevice);
                if (shThingModelService == null || shThingModelService.getInputs() == null) {
                    return;
                }

                action4SceneServiceHandler(shThingModelService);
                break;

            // Limit: model attributes become rows, and results are saved as they arrive.
            case "sceneLimit":
                // 设置场景开启生效条件
                mToolbar.setRightItemVisibility(false);
                 shThingModelAttributes = SceneDeviceListHelper.getInstance().getModelAttributes(mSHBaseDevice);
                if (shThingModelAttributes == null || shThingModelAttributes.isEmpty()) {
                    return;
                }

                condition4SceneAttributeHandler(shThingModelAttributes);
                break;

            default:
                break;
        }

        // 单个属性并且只有一项时直接出弹窗
        if (mFirstLevelAction.size() == 1 || !TextUtils.isEmpty(mUpdateField)) {
            // A lone row or a named field skips the list and opens the matching editor directly,
            // with the target request code, so onActivityResult can forward its result. The first
            // row is the default.
            SceneConditionAction action = mFirstLevelAction.get(0);

            // 找到需要修改的项
            if (!TextUtils.isEmpty(mUpdateField)) {
                // When a field is named, the row whose property name matches it replaces the
                // default; if none matches, the first row stays.
                for (SceneConditionAction item : mFirstLevelAction) {
                    if (mUpdateField.equals(item.getPropertyName())) {
                        action = item;
                        break;
                    }
                }
            }
            switch (action.getType()) {
                case "string":
                    singleStringProperty(action, getTargetRequestCode());
                    break;

                case "bool":
                    singleBoolProperty(action, getTargetRequestCode(), true);
                    break;

                case "float":
                    singleFloatProperty(action, getTargetRequestCode());
                    break;

                case "int32":
                case "int16":
                case "uint8":

                    // Integer fields with spec labels, such as {"0":"Low","1":"High"}, are picked
                    // like enums; without labels a number editor is used.
                    if (action.getChildState() == null || action.getChildState().isEmpty()) {
                        singleIntProperty(action, getTargetRequestCode());
                        break;
                    }

                    singleEnumProperty(action, getTargetRequestCode(), true);
                    break;
                default:
                    break;
            }

            // No adapter is created on this path, which is why later adapter uses check for null.
            return;
        }

                // recycler view 适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        // The adapter shows mFirstLevelAction, and row taps come back to onItemClick.
        mTriggerDeviceAdapter = new SceneTriggerDeviceNewAdapter();
        mTriggerDeviceAdapter.setNewData(mFirstLevelAction);
        mRecyclerView.setAdapter(mTriggerDeviceAdapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        mTriggerDeviceAdapter.setOnItemClickListener(this);

        // No eligible fields: the empty view is shown and save is hidden.
        if (CommonUtil.isCollectionEmpty(mFirstLevelAction)) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mToolbar.setRightItemVisibility(false);
        }
    }

    /**
     * Loads extended properties, which carry user remark names for fields, but only when they are
     * not cached and the product qualifies.
     */
    private void initData() {
        final String deviceId = mSHBaseDevice.getDeviceId();
        // 先使用缓存
        Map<String, Object> extendProperties = DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(deviceId);
        // Cached properties were already applied while rows were built, so no request is made.
        if (extendProperties != null) {
            return;
        }

        final String productId = mSHBaseDevice.getProductId();

        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
        // Only products whose configured category id is "smart_switch" fetch these properties;
        // other products keep the model names.
        if (productConfig == null || !"smart_switch".equals(productConfig.getCategoryId())) {
            return;
        }

        if (devicePresenter == null) {
            devicePresenter = new DevicePresenter(new ExtendPropertiesViewImpl(deviceId));
        }

        // The loading indicator shown next is hidden in ExtendPropertiesViewImpl's callback,
        // whether or not the call succeeded.
        devicePresenter.getDeviceExternalProperties(productId, deviceId);
        showLoading();
    }

    /**
     * 变更设备属性 说明字段 手动属性
     * @param extendProperties 设备的手动属性
     * @param action 实体类
     */
    private void updateItemFieldName(Map<String , Object> extendProperties, SceneConditionAction action){

        // Sets the row's description to the first remark name for its property when it is
        // non-empty. A null map, no names or an empty first name leave the description unchanged.
        if (extendProperties != null) {
            String[] remarkNames = DeviceUtil.getDeviceRemarkNames(extendProperties, action.getPropertyName());
            if (remarkNames != null && remarkNames.length > 0 && !TextUtils.isEmpty(remarkNames[0])) {
                action.setDesc(remarkNames[0]);
            }
        }
    }

    /**
     * 设置场景开启条件
     * @param shThingModelEvent SHThingModelEvent
     */
    private void trigger4SceneEventHandler(SHThingModelEvent shThingModelEvent) {
        // Thing model for the product, passed to the display filter for each field.
        SHThingModel shThingModel = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(mSHBaseDevice.getProductId());
        int eventExtraSize = shThingModelEvent.getExtras().size();
        // Fields of this device already used as trigger conditions, as recorded by updateProperty.
        // They are hidden in list mode so a field is not picked twice, but shown when editing a
        // single field so that field can appear.
        Set<String> excludeFieldSet = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get("sceneTrigger").get(mSHBaseDevice.getDeviceId());
        if (excludeFieldSet == null) {
            // An empty set lets the exclusion check below skip a null test.
            excludeFieldSet = new HashSet<>(eventExtraSize);
        }

        for (SHThingModelField shThingModelField : shThingModelEvent.getExtras()) {
            // Fields whose extend map sets "isDp" to false are skipped; a missing flag keeps the
            // field.
            Object isDp = shThingModelField.getExtend().get("isDp");
            if (isDp != null && !((Boolean)isDp)) {
                continue;
            }

            String field = shThingModelField.getField();
            // The trigger builder passes 1 here; the limit builder passes 2 and the action builder
            // 4.
            if (!SceneHelper.isAttributeFieldValid4SceneDisplay(1, shThingModel, field)) {
                continue;
            }

            if (TextUtils.isEmpty(mUpdateField) && excludeFieldSet.contains(field)) {
                continue;
            }

            // The device's stored value for this field, or null if it has none.
            Object fieldValue = getPropertyValueByPropertyName(field);
            String valueStr = String.valueOf(fieldValue);
            // specs maps raw values to labels; for example, value 1 with specs
            // {"0":"Off","1":"On"} gives valueStr "On". A null value is looked up as "null", so
            // valueStr usually stays "null".
            Map<String, Object> specs = shThingModelField.getType().getSpecs();
            if (specs != null && !specs.isEmpty()) {
                Object obj = specs.get(String.valueOf(fieldValue));
                if (obj != null) {
                    valueStr = String.valueOf(obj);
                }
            }

            String title = shThingModelField.getFieldName().getCn();
            String type = shThingModelField.getType().getType();

            SceneConditionAction action = new SceneConditionAction(title);

            // 设置属性比较符号
            if (mSHBaseDevice.getExtra() != null){
                String compareType = (String) ((Map) mSHBaseDevice.getExtra()).get(field);
                action.setCompareType(compareType);
            }
            action.setMin(shThingModelField.getMin());
            action.setMax(shThingModelField.getMax());
            action.setPropertyName(field);
            action.setType(type);
            action.setCurValue(fieldValue);
            // Spec labels double as child states; whether any exist later decides between enum and
            // number editing.
            action.setChildState(specs);

            // Cached remark names, if any, replace the model title as the description.
            updateItemFieldName(DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(mSHBaseDevice.getDeviceId()), action);

            switch (type) {
                case "bool":

                    // 修改单个属性时
                    if (!TextUtils.isEmpty(mUpdateField) && fieldValue != null) {
                        // Only in single-field mode does a row start with a state. List rows start
                        // without one and are skipped by updateProperty until a value is chosen.
                        action.setCurState((String) specs.get(fieldValue.toString()));
                    }

                    break;

                case "float":
                case "string":

                    // 修改单个属性时
                    if (!TextUtils.isEmpty(mUpdateField) && fieldValue != null) {
                        action.setCurState(fieldValue.toString());
                    }

                    break;

                case "int32":
                case "int16":
                case "uint8":

                    // 修改单个属性时
                    if (!TextUtils.isEmpty(mUpdateField) && fieldValue != null) {
                        String fieldValueStr = fieldValue.toString();
                        // Drops any fractional part, since integer values may be stored as
                        // decimals; for example, "25.0" becomes "25".
                        fieldValueStr = fieldValueStr.contains(".")? fieldValueStr.split("\\.")[0]:fieldValueStr;
                        action.setCurState(fieldValueStr);

                        // With specs present, valueStr replaces the number: it is the label when
                        // one matches, or the raw value text when none does.
                        if (specs != null) {
                            action.setCurState(valueStr);
                        }
                    }
                    break;

                default:
                    break;
            }

            // Every field that passes the filters gets a row, even without a current value.
            mFirstLevelAction.add(action);
        }
    }

    /**
     * 设置场景生效条件
     *
     * @param attributeList List<SHThingModelAttribute>
     */
    private void condition4SceneAttributeHandler(List<SHThingModelAttribute> attributeList) {
        // Same model lookup as for triggers, feeding the display filter.
        SHThingModel shThingModel = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(mSHBaseDevice.getProductId());
        int size = attributeList.size();
        // Limit fields already chosen for this device; the exclusion rule is the same as for
        // triggers.
        Set<String> excludeFieldSet = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get("sceneLimit").get(mSHBaseDevice.getDeviceId());
        if (excludeFieldSet == null) {
            excludeFieldSet = new HashSet<>(size);
        }

        for (SHThingModelAttribute shThingModelAttribute : attributeList) {
            String field = shThingModelAttribute.getField();
            // Filter argument 2 marks the limit builder.
            if (!SceneHelper.isAttributeFieldValid4SceneDisplay(2, shThingModel, field)) {
                continue;
            }

            if (TextUtils.isEmpty(mUpdateField) && excludeFieldSet.contains(field)) {
                continue;
            }

            Object fieldValue = getPropertyValueByPropertyName(field);
            String valueStr = String.valueOf(fieldValue);
            Map<String, Object> specs = shThingModelAttribute.getType().getSpecs();
            if (specs != null && !specs.isEmpty()) {
                Object obj = specs.get(String.valueOf(fieldValue));
                if (obj != null) {
                    valueStr = String.valueOf(obj);
                }
            }

            String fieldName = shThingModelAttribute.getFieldName().getCn();
            String type = shThingModelAttribute.getType().getType();

            SceneConditionAction action = new SceneConditionAction(fieldName);

            // 设置属性比较符号
            if (mSHBaseDevice.getExtra() != null){
                String compareType = (String) ((Map) mSHBaseDevice.getExtra()).get(field);
                action.setCompareType(compareType);
            }
            // Attribute bounds arrive as text and are parsed to ints here, while event and service
            // field bounds are passed as they are.
            action.setMin(Integer.parseInt(shThingModelAttribute.getMin()));
            action.setMax(Integer.parseInt(shThingModelAttribute.getMax()));
            action.setPropertyName(field);
            action.setType(type);
            action.setCurValue(fieldValue);
            action.setChildState(specs);

            updateItemFieldName(DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(mSHBaseDevice.getDeviceId()), action);

            switch (type) {
                case "bool":

                    // 修改单个属性时
                    if (!TextUtils.isEmpty(mUpdateField)) {
                        // Single-field edits show the label for the true state, looked up under
                        // "true" and then under "1".
                        Object stateObj = specs.get("true");
                        if (stateObj == null) {
                            stateObj = specs.get("1");
                        }

                        action.setCurState((String) stateObj);
                    }
                    // Boolean limits always start with true as the value, whatever the device
                    // holds.
                    action.setCurValue(true);

                    break;

                case "int32":
                case "int16":
                case "uint8":

                    // 修改单个属性时
                    if (!TextUtils.isEmpty(mUpdateField) && fieldValue != null) {
                        String fieldValueStr = fieldValue.toString();
                        fieldValueStr = fieldValueStr.contains(".")? fieldValueStr.split("\\.")[0]:fieldValueStr;
                        action.setCurState(fieldValueStr);

                        if (specs != null) {
                            action.setCurState(valueStr);

                        }
                    }
                    break;

                // String limits keep the raw value and start with no state.
                case "string":
                default:
                    break;
            }

            mFirstLevelAction.add(action);
        }

    }

    /**
     * 设置场景执行动作
     *
     * @param shThingModelService SHThingModelService
     */
    private void action4SceneServiceHandler(SHThingModelService shThingModelService) {
        SHThingModel shThingModel = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(mSHBaseDevice.getProductId());
        // Both flags come from whether an action for this device was already saved. When true, the
        // save button is live at once and editors start from stored values.
        mIsSetting = mUpdateSceneAction = SceneDeviceListHelper.getInstance().getPerformAction(mSHBaseDevice);

        for (SHThingModelField shThingModelField : shThingModelService.getInputs()) {
            String field = shThingModelField.getField();
            // Filter argument 4 marks the action builder. No exclusion set applies here, so every
            // input stays listable.
            if (!SceneHelper.isAttributeFieldValid4SceneDisplay(4, shThingModel, field)) {
                continue;
            }

            Object fieldValue = getPropertyValueByPropertyName(field);
            String valueStr = String.valueOf(fieldValue);
            Map<String, Object> specs = shThingModelField.getType().getSpecs();
            if (specs != null && !specs.isEmpty()) {
                Object obj = specs.get(String.valueOf(fieldValue));
                if (obj != null) {
                    valueStr = String.valueOf(obj);
                }
            }

            String fieldName = shThingModelField.getFieldName().getCn();
            String type = shThingModelField.getType().getType();

            SceneConditionAction action = new SceneConditionAction(fieldName);

            // 设置属性比较符号
            if (mSHBaseDevice.getExtra() != null){
                String compareType = (String) ((Map) mSHBaseDevice.getExtra()).get(field);
                action.setCompareType(compareType);
            }
            action.setPropertyName(field);
            action.setType(type);
            action.setCurValue(fieldValue);
            action.setChildState(specs);

            updateItemFieldName(DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(mSHBaseDevice.getDeviceId()), action);
            switch (type) {
                case "bool":

                    // 修改已有执行动作时
                    if (mUpdateSceneAction && fieldValue != null) {
                        // For an existing action, the label is found by the stored value text,
                        // then by "1"/"0"; for example, "false" with specs {"0":"Off","1":"On"}
                        // gives "Off".
                        String fieldValueStr = fieldValue.toString();
                        Object stateObj = specs.get(fieldValueStr);

                        if (stateObj == null) {
                            stateObj = specs.get("true".equals(fieldValueStr) ? "1" : "0");
                        }

                        action.setCurState((String) stateObj);
                    }

                    break;

                case "int32":
                case "int16":
                case "uint8":

                    // Bounds are set only for numeric and string inputs; boolean rows keep
                    // whatever the row defaults to.
                    action.setMin(shThingModelField.getMin());
                    action.setMax(shThingModelField.getMax());
                    // 修改已有执行动作时
                    if (mUpdateSceneAction && fieldValue != null) {
                        String fieldValueStr = fieldValue.toString();
                        fieldValueStr = fieldValueStr.contains(".")? fieldValueStr.split("\\.")[0]:fieldValueStr;
                        action.setCurState(fieldValueStr);

                        if (specs != null) {
                            action.setCurState(valueStr);
                        }
                    }

                    break;

                case "float":
                case "string":
                    action.setMin(shThingModelField.getMin());
                    action.setMax(shThingModelField.getMax());
                    // For an existing action, the raw text becomes the displayed state.
                    if (mUpdateSceneAction && fieldValue != null) {
                        action.setCurState(fieldValue.toString());
                    }

                    break;

                default:
                    break;
            }

            mFirstLevelAction.add(action);
        }
    }

    /**
     * 场景属性类型处理器
     * @param action SceneConditionAction
     */
    private void typeHandler(SceneConditionAction action) {
        // List-mode dispatch: each editor gets its own request code, though onActivityResult
        // relies on mClickedIndex and the row type, not the code.
        switch (action.getType()) {
            case "bool":
                singleBoolProperty(action, REQUEST_CODE_BOOLEAN, true);
                break;

            case "float":
                singleFloatProperty(action, REQUEST_CODE_FLOAT);
                break;

            case "uint8":
            case "int32":
            case "int16":

                // Same enum-versus-number rule as in initView.
                if (action.getChildState() == null || action.getChildState().isEmpty()) {
                    singleIntProperty(action, REQUEST_CODE_INT);
                    break;
                }

                singleEnumProperty(action, REQUEST_CODE_ENUM, true);
                break;

            case "string":
                singleStringProperty(action, REQUEST_CODE_STRING);
                break;

            default:
                break;
        }
    }

    /**
     * 检查枚举类型属性是否不合法, 不合法时提示
     */
    private boolean checkEnumPropertyInvalid(SceneConditionAction action) {
        // Enum and boolean rows need at least one spec entry to offer choices; otherwise a tip is
        // shown and no editor opens.
        if (action == null || action.getChildState() == null || action.getChildState().isEmpty()) {
            showTipMsg("数据出错，无法加载相应的属性信息");
            return true;
        }

        return false;
    }

    private void singleEnumProperty(SceneConditionAction action, int requestCode, boolean updateState) {
        // Builds one choice per spec entry, in the map's iteration order, and opens the enum
        // picker.
        List<SceneConditionAction> dataList = new ArrayList<>(2);
        Map<String, Object> specs = action.getChildState();

        if (checkEnumPropertyInvalid(action)) {
            return;
        }

        getPropertyValueByPropertyName(action.getPropertyName());
        Object cacheCurValue = null;
        for (String key : specs.keySet()) {
            String stateDesc = (String) specs.get(key);
            SceneConditionAction newAction = new SceneConditionAction(stateDesc);
            // When a label equals the row's current state, the row's stored value becomes the
            // preselected value; otherwise the editor gets null.
            if (updateState && StringUtil.equals(stateDesc, action.getCurState())) {
                cacheCurValue = action.getCurValue();
            }

            newAction.setCurState(stateDesc);
            // Each choice carries the spec key, for example "1", as its value and the label as its
            // state.
            newAction.setCurValue(key);
            newAction.setPropertyName(action.getPropertyName());

            dataList.add(newAction);
        }

        // Choices are serialized to JSON and packed with the device name, scene type, device and
        // edited field.
        DataTypeEnum enumData = new DataTypeEnum(JSONHelper.toJson(dataList), mDeviceName, mSceneType, mSHBaseDevice, mUpdateField);
        enumData.setDesc(action.getDesc());
        enumData.setValue(cacheCurValue);

        showHideWithTarget(DataTypeEnumFragment.newInstance(enumData), requestCode);
    }

    /**
     * Builds checkable choices from the boolean specs and opens the boolean editor with exactly
     * one choice checked per the rules below.
     */
    private void singleBoolProperty(SceneConditionAction action, int requestCode, boolean updateState) {
        List<SceneConditionAction> dataList = new ArrayList<>(2);
        Map<String, Object> specs = action.getChildState();

        if (checkEnumPropertyInvalid(action)) {
            return;
        }

        Object curValueObj = getPropertyValueByPropertyName(action.getPropertyName());
        // Whether specs use a "true" key rather than "1"/"0", which decides how a device value is
        // matched to keys.
        boolean withTrueKey = !TextUtils.isEmpty((String) specs.get("true"));
        // 没有当前值时默认选中第一项
        boolean firstItem = true;
        for (String key : specs.keySet()) {
            String stateDesc = (String) specs.get(key);
            SceneConditionAction action1 = new SceneConditionAction(stateDesc);
            action1.setShowChecked(true);
            // Default: the first choice is checked when nothing else decides.
            boolean curValue = firstItem;
            // A known state wins, and the choice with that label is checked.
            if (updateState && action.getCurState() != null) {
                curValue = stateDesc.equals(action.getCurState());
            }
            else if (curValueObj != null) {
                // Otherwise the device value is matched. With keys "true"/"false" it is compared
                // directly; with keys "0"/"1", value true checks "1" and anything else checks "0".
                if (withTrueKey) {
                    curValue = curValueObj.toString().equals(key);
                }
                else {
                    if ("true".equals(curValueObj.toString())) {
                        curValue = "1".equals(key);
                    }
                    else {
                        curValue = "0".equals(key);
                    }
                }
            }

            action1.setChecked(curValue);
            action1.setCurState(stateDesc);
            action1.setCurValue(key);
            action1.setPropertyName(action.getPropertyName());
            dataList.add(action1);
            firstItem = false;
        }

        DataTypeBoolean dataTypeBoolean = new DataTypeBoolean(JSONHelper.toJson(dataList), mDeviceName, mSceneType, mSHBaseDevice, mUpdateField);
        dataTypeBoolean.setDesc(action.getDesc());

        showHideWithTarget(DataTypeBooleanFragment.newInstance(dataTypeBoolean), requestCode);
    }

    private void singleFloatProperty(SceneConditionAction action, int requestCode) {
        Object valueObj = getPropertyValueByPropertyName(action.getPropertyName());
        // The helper builds the float descriptor from the row; the following lines add this
        // screen's context.
        DataTypeFloat value = SceneHelper.getInstance().dataTypeFloatHandler(action, mDeviceName);
        value.setDevice(mSHBaseDevice);
        value.setUpdateField(mUpdateField);
        value.setSceneType(mSceneType);
        value.setDesc(action.getDesc());

        // A new pick (list mode with no saved action) starts at Float.MIN_VALUE. Otherwise it
        // starts from the device value parsed from its text, or the helper's value when none is
        // stored.
        if (TextUtils.isEmpty(mUpdateField) && !mUpdateSceneAction) {
            value.setValue(Float.MIN_VALUE);
        } else {
            value.setValue(valueObj != null? Float.valueOf(valueObj.toString()):value.getValue());
        }

        switch (action.getPropertyName()) {
            default:
                break;
        }

        showHideWithTarget(DataTypeFloatFragment.newInstance(value), requestCode);
    }

    private void singleIntProperty(SceneConditionAction action, int requestCode) {
        Object valueObj = getPropertyValueByPropertyName(action.getPropertyName());
        DataTypeInt value = SceneHelper.getInstance().dataTypeIntHandler(action, mDeviceName);
        value.setDevice(mSHBaseDevice);
        value.setUpdateField(mUpdateField);
        value.setSceneType(mSceneType);
        value.setDesc(action.getDesc());

        // Starts from the helper's value. A stored device value replaces it after its fraction is
        // dropped; for example, 30.0 becomes 30.
        int fieldValue = value.getValue();
        if (valueObj != null) {
            String fieldValueStr = valueObj.toString();
            fieldValue = Integer.parseInt(fieldValueStr.contains(".")? fieldValueStr.split("\\.")[0]:fieldValueStr);
        }

        // New picks start at the field's minimum, and edits start from the current value.
        if (TextUtils.isEmpty(mUpdateField) && !mUpdateSceneAction) {
            value.setValue(value.getMin());
        } else {
            value.setValue(fieldValue);
        }

        BaseFragment fragment = null;
        // SceneConditionActionHandler may supply a scene-specific editor for this descriptor; if
        // it returns null, DataTypeIntFragment is used.
        if ((fragment = SceneConditionActionHandler.getHandleSingleIntPropertyFragment(value, mSceneType)) != null) {
            showHideWithTarget(fragment, requestCode);
            return;
        }

        showHideWithTarget(DataTypeIntFragment.newInstance(value, mSceneType), requestCode);
    }

    private void singleStringProperty(SceneConditionAction action, int requestCode) {
        Object valueObj = getPropertyValueByPropertyName(action.getPropertyName());
        DataTypeString value = new DataTypeString();
        value.setDeviceName(mDeviceName);
        value.setSceneType(mSceneType);
        value.setDevice(mSHBaseDevice);
        value.setUpdateField(mUpdateField);
        value.setDesc(action.getDesc());

        // New picks start empty; edits start from the stored text, or the descriptor's default
        // when none is stored.
        if (TextUtils.isEmpty(mUpdateField) && !mUpdateSceneAction) {
            value.setValue(null);
        } else {
            value.setValue(valueObj != null? valueObj.toString():value.getValue());
        }

        showHideWithTarget(DataTypeStringFragment.newInstance(value), requestCode);
    }

    /**
     * Scans the device's static properties in order and returns the first value whose name
     * matches. It returns null when the list is null or no name matches; a matched value may
     * itself be null.
     */
    private Object getPropertyValueByPropertyName(String propertyName) {
        Object value = null;
        if (mSHBaseDevice.getStaticProperties() == null) {
            return value;
        }
        for (SHDeviceAttribute item : mSHBaseDevice.getStaticProperties()) {
            if (propertyName.equals(item.getName())) {
                return item.getValue();
            }
        }
        return value;
    }

    /**
     * Rebuilds the device from the rows: set values become attributes, compare types are
     * collected, and chosen trigger or limit fields are recorded.
     */
    private void updateProperty() {
        int size = mFirstLevelAction.size();
        Map<String, String> compareTypeMap = new HashMap<>(size);
        List<SHDeviceAttribute> shDeviceAttributeList = new ArrayList<>(size);
        // A fresh scene copy; its properties and extra are replaced below.
        SHBaseDevice baseDevice = SceneHelper.getInstance().createSceneBaseDevice(mSHBaseDevice);
        String deviceId = mSHBaseDevice.getDeviceId();

        // 存取上次所选择的类型和属性
        Map<String, Set<String>> targetTypeIdFields = SceneDeviceListHelper.getInstance().mTypeIdFieldsMap.get(mSceneType);
        // This per-device field set feeds the exclusion checks in the trigger and limit builders.
        Set<String> fieldSet = targetTypeIdFields.get(deviceId);
        if (fieldSet == null) {
            fieldSet = new HashSet<>();
        }

        for (SceneConditionAction action : mFirstLevelAction) {
            // Rows never given a state were not chosen and are left out.
            if (TextUtils.isEmpty(action.getCurState())) {
                continue;
            }

            // The row type is mapped to the data point value type of the attribute; the first
            // constructor argument is left empty.
            String type = SceneHelper.getInstance().getDataPointValueType(action.getType());
            SHDeviceAttribute deviceAttribute = new SHDeviceAttribute("", type, action.getCurValue());
            deviceAttribute.setName(action.getPropertyName());
            shDeviceAttributeList.add(deviceAttribute);

            // Keyed by property name; the builders read it back from the device extra as the
            // compare type.
            compareTypeMap.put(deviceAttribute.getName(), action.getCompareType());

            // Action fields are not recorded, so they stay selectable.
            if (mSceneType.equals("sceneAction")) {
                continue;
            }

            fieldSet.add(action.getPropertyName());
        }

        // Written back even when the set is new, so later lookups find a set for this device.
        targetTypeIdFields.put(deviceId, fieldSet);
        baseDevice.setStaticProperties(shDeviceAttributeList);
        baseDevice.setExtra(compareTypeMap);

        // Action devices are also saved with SceneDeviceListHelper.
        if (mSceneType.equals("sceneAction")) {
            SceneDeviceListHelper.getInstance().savePerformAction(baseDevice);
        }

        // The rebuilt copy replaces the original so saveDevice returns it.
        mSHBaseDevice = baseDevice;
    }

    private void saveDevice() {
        // Must run first, because it replaces mSHBaseDevice with the rebuilt copy that goes into
        // the result.
        updateProperty();

        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(BASE_DEVICE, mSHBaseDevice);
            // Only when a target exists is the rebuilt device, under BASE_DEVICE, passed back with
            // SceneDeviceListFragment and SceneConditionTypeFragment named for navigation.
            navigate2FragmentBeforeTargetWithResult(intent, SceneDeviceListFragment.class, SceneConditionTypeFragment.class);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Without a target, the press is not consumed.
        if (getTargetFragment() != null) {
            // The cancel reaches the target with null data.
            finishFragmentWithResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
            return true;
        }
        return false;
    }

    private void showHideWithTarget(BaseFragment to, int targetFragmentCode) {
        // The hosting activity shows the editor, given this fragment as origin and the request
        // code.
        getActivityAsFragmentActivity().showHideWithTarget(this, to, targetFragmentCode);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter; devicePresenter is built on demand in initData.
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the editor opens so the returned result updates this row.
        mClickedIndex = position;
        typeHandler(mFirstLevelAction.get(position));
    }

    /**
     * 获取设备扩展属性(手动属性){@link DeviceContract.ViewImpl}
     */
    private class ExtendPropertiesViewImpl extends DeviceContract.ViewImpl {

        /**
         * Device id under which fetched properties are cached.
         */
        private final String deviceId;

        public ExtendPropertiesViewImpl(String deviceId) {
            super(SceneConditionFragment.this);
            this.deviceId = deviceId;
        }

        /**
         * Receives the extended-properties result requested in initData.
         */
        @Override
        public void getDeviceExternalProperties(Result<Map<String, Object>> result) {
            // Hides the loading shown in initData whether or not the call succeeded; a failure
            // changes nothing else.
            hideLoading();
            if (result.isSuccess()) {
                // Cached so that rebuilt rows and a later initData skip the request.
                DeviceCacheManager.getInstance().getDeviceCacheHelper().saveDeviceExtendProperties(deviceId, result.result);
                // 更新Adapter
                if (mFirstLevelAction != null && mTriggerDeviceAdapter != null) {
                    // On the direct-editor path the adapter is null, so only the cache is updated.
                    for (SceneConditionAction item: mFirstLevelAction) {
                        updateItemFieldName(result.result, item);
                    }
                    // The whole list is refreshed because any row's label may have changed.
                    mTriggerDeviceAdapter.notifyDataSetChanged();
                }

            }
        }
    }
}
