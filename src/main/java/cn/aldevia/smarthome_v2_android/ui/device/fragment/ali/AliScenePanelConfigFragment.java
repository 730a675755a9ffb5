/*
 * Lets the user name a scene-panel button (one device property) and pick a manual scene for it to
 * run, then saves that link as an automatic scene plus an entry in the device's extended-property
 * JSON. initView reads the arguments and the stored JSON, then fills the scene list from cache or
 * from the network. Pressing the right toolbar item builds the scene in createOrUpdateAutoScene,
 * checks it, and has submitComplete add or edit it. SceneViewImpl then uploads the JSON through
 * devicePresenter, and DeviceViewImpl returns the updated JSON to the caller as the result. The
 * fields associateSceneId, manualSceneId, requestScene and sceneIdToRemove carry state between
 * these steps.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.ali;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.ui.device.adapter.ScenePanelOptionScenesAdapter;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.SceneContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHActions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHConditionField;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHConditions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceTrigger;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneExecAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHTriggers;
import cn.aldevia.smarthome_v2_android.ui.scene.presenter.ScenePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 小慧灯(情景型)事件关联手动情景 页面
 */
@Deprecated
public class AliScenePanelConfigFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument keys, written by newInstance and read back by initView.
     */
    private static final String PRODUCT_ID = "PRODUCT_ID";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String PROPERTY_NAME = "PROPERTY_NAME";
    private static final String TARGET_MANUAL_SCENE_ID = "TARGET_MANUAL_SCENE_ID";
    private static final String DEVICE_EXTEND_PROPERTIES = "DEVICE_EXTEND_PROPERTIES";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolBar;
    @BindView(R.id.et_scene_panel_btn_name)
    EditText etBtnName;

    @BindView(R.id.rv_scene_panel_option_scenes)
    RecyclerView rvOptionalScenes;

    @BindView(R.id.layout_empty_view)
    CommonEmptyView emptyView;

    /**
     * Parsed device extended properties, changed in place by updateDeviceExtendProperty and
     * returned as the fragment result, so it must be non-null before
     * setDeviceExternalPropertiesResult runs.
     */
    private JSONObject deviceExtendProperties;

    /**
     * Button label and scene id already stored for propertyName in the extended properties; they
     * stay null when the entry is absent or cannot be parsed.
     */
    private String buttonName;
    private String associateSceneId;

    /**
     * The presenters are kept as fields rather than through createPresenter, which returns null;
     * their view callbacks are the inner classes below.
     */
    private ScenePresenter scenePresenter = new ScenePresenter(new SceneViewImpl(this));
    private DevicePresenter devicePresenter = new DevicePresenter(new DeviceViewImpl());

    private ScenePanelOptionScenesAdapter optionScenesAdapter;

    private String productId;
    private String deviceId;
    private String propertyName;
    /**
     * Manual scene the button should run; it starts from the argument and is replaced by each list
     * tap in onItemClick.
     */
    private String manualSceneId;

    /**
     * Last scene submitted, kept so onFailed can resubmit it.
     */
    private SHScene requestScene;

    /**
     * Id of an old linked scene that cannot be reused; createOrUpdateAutoScene sets it and
     * submitComplete consumes it once.
     */
    private String sceneIdToRemove;

    /**
     * Packs the five values into the argument bundle that initView reads back; a null
     * extendPropertiesJson makes parseDeviceExtendProperties clear the stored link state.
     */
    public static AliScenePanelConfigFragment newInstance(String productId, String deviceId, String extendPropertiesJson, String propertyName, String targetManualSceneId) {
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productId);
        args.putString(DEVICE_ID, deviceId);
        args.putString(PROPERTY_NAME, propertyName);
        args.putString(TARGET_MANUAL_SCENE_ID, targetManualSceneId);
        args.putString(DEVICE_EXTEND_PROPERTIES, extendPropertiesJson);

        AliScenePanelConfigFragment fragment = new AliScenePanelConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_panel_config;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishFragment();
            }
        });

        toolBar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHScene selectScene = optionScenesAdapter.getCheckedFirstSingleItem();

                String inputBtnName = etBtnName.getText().toString();
                if (TextUtils.isEmpty(inputBtnName)) {
                    showTipMsg(R.string.scene_panel_config_hint_input_btn_name);
                } else {
                    // Built fresh on each press from the stored link and the current selection;
                    // this local shadows the requestScene field, which submitComplete sets.
                    SHScene requestScene = createOrUpdateAutoScene(associateSceneId, manualSceneId, propertyName, deviceId);

                    // When this returns false, checkSubmitComplete has already shown a tip or a
                    // confirmation dialog.
                    if (checkSubmitComplete(requestScene)) {
                        submitComplete(requestScene);
                    }
                }
            }
        });

        Bundle args = getArguments();
        productId = args.getString(PRODUCT_ID);
        deviceId = args.getString(DEVICE_ID);
        propertyName = args.getString(PROPERTY_NAME);
        manualSceneId = args.getString(TARGET_MANUAL_SCENE_ID);
        // Product id, device id and property name are required; the target scene and the extended
        // JSON may be missing.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(propertyName)) {
            showTipMsg(R.string.operation_not_supported_cause_error_data);
            finishFragment();
            return;
        }

        String extendPropertiesJson = args.getString(DEVICE_EXTEND_PROPERTIES);
        // Must run before initData, which reads buttonName and associateSceneId.
        parseDeviceExtendProperties(extendPropertiesJson);

        optionScenesAdapter = new ScenePanelOptionScenesAdapter();
        optionScenesAdapter.setOnItemClickListener(this);
        rvOptionalScenes.setAdapter(optionScenesAdapter);
        rvOptionalScenes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOptionalScenes.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_E9E9E9).build());

        // The empty view shows a no-valid-manual-scene message; setOptionScenes switches between
        // it and the list.
        emptyView.addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getContext(), R.string.scene_none_valid_manual_scene, R.drawable.img_common_empty)).changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION);

        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SHScene scene = (SHScene) adapter.getItem(position);
        // Tapping a row records its id for the next submit; a null item clears it.
        manualSceneId = scene != null ? scene.getId() : null;
    }

    private void initData() {
        etBtnName.setText(buttonName);

        // Uses the cached manual scenes when there are any, otherwise requests the home's scene
        // list; the observer below redraws the options whenever the cached manual scenes change.
        List<SHScene> manualScenes = SceneCacheManager.getInstance().getSceneCacheHelper().getSourceManualScenes();
        if (manualScenes != null && manualScenes.size() > 0) {
            // Pre-checks the scene the button is already linked to.
            setOptionScenes(associateSceneId, manualScenes);
        } else {
            scenePresenter.getSceneList(SmartHomeCommonUtil.getHomeId());
        }

        // 监听手动情景集合的变化
        SceneCacheManager.getInstance().getSceneCacheHelper().observeSourceManualScenes(this, new Observer<List<SHScene>>() {
            @Override
            public void onChanged(List<SHScene> scenes) {
                SHScene checkScene = optionScenesAdapter.getCheckedFirstSingleItem();
                // Keeps the user's current check across refreshes, falling back to manualSceneId
                // before any row is checked.
                String checkSceneId = checkScene != null ? checkScene.getId() : manualSceneId;
                setOptionScenes(checkSceneId, scenes);
            }
        });
    }

    /**
     * Returns true only when the scene has an edge gateway, a device trigger and a non-zero
     * status. A status of 0, set when no manual scene was chosen, opens a dialog whose confirm
     * button submits the scene anyway, so false here does not always mean nothing is sent.
     */
    private boolean checkSubmitComplete(SHScene requestScene) {
        if (SmartHomeCommonUtil.isCollectionEmpty(requestScene.getEdgeGateways())) {
            showTipMsg(R.string.scene_panel_config_no_gateway);
            return false;
        }

        if (SmartHomeCommonUtil.isCollectionEmpty(requestScene.getTriggers().getDeviceTrigger())) {
            showTipMsg(R.string.scene_panel_config_no_scene_panel);
            return false;
        }

        if (requestScene.getStatus() == 0) {
            DialogUtil.alert(getActivity(), R.string.tip, R.string.scene_panel_config_setting_invalid, true,
                    R.string.confirm, R.string.cancel, new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog cocoaDialog) {
                            submitComplete(requestScene);
                        }
                    }, null).show();
            return false;
        }

        return true;
    }

    /**
     * Shows loading, which stays until the device-property result or a failure hides it. Removal
     * of an old, unusable scene is requested first without waiting for its result; a scene without
     * an id is then added, otherwise edited.
     */
    private void submitComplete(SHScene requestScene) {
        showLoading();

        this.requestScene = requestScene;

        if (!TextUtils.isEmpty(sceneIdToRemove)) {
            scenePresenter.removeScene(SmartHomeCommonUtil.getHomeId(), sceneIdToRemove);
            sceneIdToRemove = null;
        }

        if (TextUtils.isEmpty(requestScene.getId())) {
            // 新增情景
            scenePresenter.addAutoScene(SmartHomeCommonUtil.getHomeId(), requestScene);
        } else {
            // 更新情景
            scenePresenter.editAutoScene(SmartHomeCommonUtil.getHomeId(), requestScene.getId(), requestScene);
        }
    }

    /**
     * Writes associate_scenes.<propertyName> = {rename, scene_id} into the extended JSON, creating
     * the objects as needed, and uploads the whole JSON. For property P, label "Lights" and scene
     * s1 it sets {"associate_scenes":{"P":{"rename":"Lights","scene_id":"s1"}}} and keeps the
     * entries of other properties. A JSON error hides loading and shows an error tip instead of
     * uploading.
     */
    private void updateDeviceExtendProperty(String sceneId) {
        String buttonName = etBtnName.getText().toString();

        try {
            if (deviceExtendProperties == null) {
                deviceExtendProperties = new JSONObject();
            }

            JSONObject jsonAssociatedScenes;
            if (!deviceExtendProperties.has("associate_scenes")) {
                jsonAssociatedScenes = new JSONObject();
                deviceExtendProperties.put("associate_scenes", jsonAssociatedScenes);
            } else {
                jsonAssociatedScenes = deviceExtendProperties.getJSONObject("associate_scenes");
            }
            JSONObject jsonAssociatedScene = new JSONObject();
            jsonAssociatedScene.put("rename", buttonName);
            jsonAssociatedScene.put("scene_id", sceneId);
            jsonAssociatedScenes.put(propertyName, jsonAssociatedScene);

            devicePresenter.setDeviceExternalProperties(productId, deviceId, deviceExtendProperties.toString());
        } catch (Exception e) {
            hideLoading();
            showTipMsg(R.string.operation_not_supported_cause_error_data);
        }
    }

    /**
     * 更新或创建情景联动信息
     */
    private SHScene createOrUpdateAutoScene(String associateSceneId, String triggerManualSceneId, String propertyName, String deviceId) {
        // Reuses a clone of the linked scene from the cache, so the changes below do not touch the
        // cached copy. A cached scene of type 2, or one whose first device trigger has a thing
        // state other than 1, is not reused: its id goes to sceneIdToRemove and a new scene is
        // built. A scene missing from the cache also yields a new one, which submitComplete adds
        // rather than edits.
        SHScene associatedScene = null;
        sceneIdToRemove = null;
        if (associateSceneId != null) {
            associatedScene = SceneCacheManager.getInstance().getSceneCacheHelper().getCloneDataByKey(associateSceneId);
            if (associatedScene != null && (associatedScene.getType() == 2
                    || (!associatedScene.getTriggers().getDeviceTrigger().isEmpty()
                    && associatedScene.getTriggers().getDeviceTrigger().get(0).getThingState() != 1))) {
                // 手动情景或非单击触发的情景: 删除原有情景, 重新创建
                sceneIdToRemove = associateSceneId;
                associatedScene = null;
            }
        }
        if (associatedScene == null) {
            associatedScene = new SHScene();
        }

        // Every trigger and action list is emptied so that only the panel trigger and the scene
        // execution below remain.
        SHTriggers scenePanelTriggers = associatedScene.getTriggers();
        SHActions associateActions = associatedScene.getActions();
        // 清空原有触发条件
        scenePanelTriggers.getDeviceTrigger().clear();
        scenePanelTriggers.getSceneTimes().clear();
        scenePanelTriggers.getWeatherTriggers().clear();
        // 清空原有执行动作
        associateActions.getSceneActions().clear();
        associateActions.getSceneExecActions().clear();
        associateActions.getDeviceActions().clear();
        // 拼装设备触发条件
        SHBaseDevice panelDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCloneDataByKey(deviceId);
        // If the device is not in the cache, the scene keeps no device trigger, so
        // checkSubmitComplete rejects it at one of its first two checks.
        if (panelDevice != null) {
            // The trigger fires when propertyName equals the string "true".
            SHConditionField conditionField = new SHConditionField();
            conditionField.setCompareType("=");
            conditionField.setField(propertyName);
            conditionField.setCompareValue(String.valueOf(true));

            SHDeviceTrigger scenePanelEventTrigger = new SHDeviceTrigger(panelDevice, Arrays.asList(conditionField));
            scenePanelTriggers.getDeviceTrigger().clear();
            scenePanelTriggers.getDeviceTrigger().add(scenePanelEventTrigger);

            // 关联手动情景
            if (!TextUtils.isEmpty(triggerManualSceneId)) {
                SHSceneExecAction sceneExecAction = new SHSceneExecAction();
                sceneExecAction.setSceneId(triggerManualSceneId); // 手动情景 的 id
                associateActions.getSceneExecActions().add(sceneExecAction);
            }

            // 权限允许时设置为边缘侧执行
            boolean isEdge = CommonUtil.containsFlag(SmartHomeApplication.getSmartHomeConfig().getSceneFlag(), 1);
            SHBaseDevice currentGatewayDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGateway();
            associatedScene.setType(1);
            associatedScene.setStatus(TextUtils.isEmpty(triggerManualSceneId) ? 0 : 1); // 按钮没有关联手动情景前处于失效状态
            associatedScene.setExecMode(isEdge ? "edge" : "cloud");
            // The name is deviceId-productId-propertyName-timestamp, using the pattern
            // yyyy_MM_dd_hh_mm_ss, in which hh is the 12-hour clock.
            associatedScene.setName(String.format("%1$s-%2$s-%3$s-%4$s", deviceId, panelDevice.getProductId(), propertyName, new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss").format(new Date())));
            associatedScene.setDisplayOption("hide");
            associatedScene.setPushConfig(null);

            // 执行条件清空
            associatedScene.setConditions(new SHConditions());
            // 网关
            if (currentGatewayDevice != null) {
                // Without a current gateway the edge-gateway list is left unchanged.
                associatedScene.setEdgeGateways(Arrays.asList(currentGatewayDevice));
            }
        } else {
            // 移除设备触发条件
            scenePanelTriggers.getDeviceTrigger().clear();
        }

        return associatedScene;
    }

    /**
     * Filters out invalid manual scenes, then finds the index whose id matches checkedSceneId; the
     * index stays -1 when there is no match or no id. For ids [a, b, c] and checkedSceneId b the
     * index is 1. The empty view is shown when no scenes are left.
     */
    private void setOptionScenes(String checkedSceneId, List<SHScene> scenes) {
        int checkIndex = -1;
        if (scenes != null) {
            scenes = SceneHelper.filterInvalidManualScenes(scenes);
            if (!TextUtils.isEmpty(checkedSceneId)) {
                for (int i = 0; i < scenes.size(); i++) {
                    SHScene scene = scenes.get(i);
                    if (TextUtils.equals(checkedSceneId, scene.getId())) {
                        checkIndex = i;
                        break;
                    }
                }
            }
        }

        if (SmartHomeCommonUtil.isCollectionEmpty(scenes)) {
            emptyView.setVisibility(View.VISIBLE);
            rvOptionalScenes.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rvOptionalScenes.setVisibility(View.VISIBLE);

            optionScenesAdapter.setNewData(scenes);

            optionScenesAdapter.addCheckedIndex(checkIndex);
            optionScenesAdapter.notifyItemChanged(checkIndex);
        }
    }

    /**
     * A null JSON resets the stored state. getJSONObject throws when associate_scenes or the
     * property's entry is missing. The catch then leaves buttonName and associateSceneId
     * unchanged, while deviceExtendProperties keeps the parsed object, so
     * updateDeviceExtendProperty can add the missing entries later.
     */
    private void parseDeviceExtendProperties(String extendPropertiesJson) {
        if (extendPropertiesJson != null) {
            try {
                deviceExtendProperties = new JSONObject(extendPropertiesJson);

                JSONObject jsonAssociatedScenes = deviceExtendProperties.getJSONObject("associate_scenes");

                JSONObject jsonAssociatedScene = jsonAssociatedScenes.getJSONObject(propertyName);

                if (jsonAssociatedScene != null) {
                    buttonName = jsonAssociatedScene.optString("rename");
                    associateSceneId = jsonAssociatedScene.optString("scene_id");
                }
            } catch (Exception e) {
                // 解析失败时忽略
            }
        } else {
            deviceExtendProperties = null;
            buttonName = null;
            associateSceneId = null;
        }
    }

    private class SceneViewImpl extends SceneContract.ViewImpl {

        public SceneViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        /**
         * Runs after a successful add, and editAutoScene routes here too. Both save the link to
         * the device and then notify the current gateway's external device when it has an id.
         */
        @Override
        public void addAutoScene(SHScene autoScene) {
            String sceneId = autoScene.getId();

            // 保存按钮与情景的关联到设备扩展属性
            updateDeviceExtendProperty(sceneId);

            // 通知当前网关对应的阿里设备情景已更新
            String currentGatewayId = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGatewayId();
            SHExtDevice extraDevice = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDevice(currentGatewayId);
            if (extraDevice != null && !TextUtils.isEmpty(extraDevice.getExtDeviceId())) {
                devicePresenter.notifyAliDeviceSceneUpdate(extraDevice.getExtDeviceId());
            }
        }

        @Override
        public void editAutoScene(SHScene autoScene) {
            // 与新增情景的处理相同
            addAutoScene(autoScene);
        }

        @Override
        public void onFailed(int code, String message) {
            // For error code 40429001 with a pending request, the id is dropped so that
            // submitComplete takes the add branch; any other failure ends loading and shows the
            // server message.
            if (code == 40429001 && requestScene != null) {
                // 移除场景id
                requestScene.setId(null);

                // 重新提交情景面板
                submitComplete(requestScene);
            } else {
                hideLoading();

                showTipMsg(message);
            }
        }
    }

    private class DeviceViewImpl extends DeviceContract.ViewImpl {

        public DeviceViewImpl() {
            super(AliScenePanelConfigFragment.this);
        }

        /**
         * Final step of a save: puts the uploaded JSON under device_extend_properties and closes
         * the fragment with an OK result.
         */
        @Override
        public void setDeviceExternalPropertiesResult() {
            AliScenePanelConfigFragment.this.hideLoading();

            String extendProperties = deviceExtendProperties.toString();
            Intent intent = new Intent();
            intent.putExtra("device_extend_properties", extendProperties);
            // 返回更新后的扩展属性
            finishFragmentWithResultOK(intent);
        }
    }

}
