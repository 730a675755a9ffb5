/*
 * Edits one smart-home scene, either automatic (sceneType 1, with triggers and limit conditions)
 * or manual (actions only, plus an icon and a homepage display option). initView loads the scene
 * from the scene cache, or from the installer cache in install mode, and convertToAutoScene splits
 * it into three display lists: triggers, limits and actions. Each list has its own
 * SceneConditionNewAdapter. Tapping a row or a footer opens a child editor, and onActivityResult
 * either inserts the result or replaces a row, depending on the shared mUpdateIndex. Devices whose
 * model is not yet loaded are held back in mRefreshTmlDevices until TmlCallback adds them back.
 * createScene rebuilds the scene model and sends it through ScenePresenter.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.base.widgets.SpaceItemDecoration;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;
import cn.aldevia.smarthome_v2_android.base.BaseHeaderFooterQuickAdapter;
import cn.aldevia.smarthome_v2_android.entity.scene.SceneConditionDisplay;
import cn.aldevia.smarthome_v2_android.entity.scene.WeatherState;
import cn.aldevia.smarthome_v2_android.helper.ManualSceneIconHelper;
import cn.aldevia.smarthome_v2_android.helper.SceneConditionConvert;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DeviceListPresenter;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.ChangeIconNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.SceneConditionNewAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.contract.SceneContract;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHActions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHConditionField;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHConditions;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceCondition;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHDeviceTrigger;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHPushConfig;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneExecAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneTime;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHTriggers;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeather;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHWeatherEnum;
import cn.aldevia.smarthome_v2_android.ui.scene.presenter.ScenePresenter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives row clicks and footer clicks from all three adapters. Each adapter's getType value (1
 * trigger, 6 limit, 2 action) tells the handlers which list was touched.
 */
public class AutoSceneFragment extends BaseFragment<ScenePresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseHeaderFooterQuickAdapter.OnFooterViewClickListener {

    private static final String TAG = "AutoSceneFragment";

    /**
     * Request codes passed to showHideWithTarget and matched in onActivityResult when a child
     * editor returns a result.
     */
    public static final int REQUEST_CODE_LIMIT = 1;
    public static final int REQUEST_CODE_ACTION = 2;
    public static final int REQUEST_CODE_TRIGGER_TIMER = 3;
    public static final int REQUEST_CODE_TRIGGER_DEVICE = 4;
    public static final int REQUEST_CODE_TRIGGER_WEATHER = 5;
    public static final int REQUEST_CODE_LIMIT_TIMER = 6;
    public static final int REQUEST_CODE_LIMIT_DEVICE = 7;
    public static final int REQUEST_CODE_LIMIT_WEATHER = 8;
    /**
     * This value is shared with TYPE_DELETE_SCENE, but TYPE_DELETE_SCENE is only matched in
     * deleteCondition, never in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_ICON = 9;
    /**
     * REQUEST_CODE_TRIGGER, REQUEST_CODE_LIMIT and REQUEST_CODE_ACTION are also stored as keys in
     * mRefreshTmlDevices entries, and handleTml2SceneCondition uses them to pick the list a
     * reloaded device goes back into.
     */
    public static final int REQUEST_CODE_TRIGGER = 0;
    /**
     * Passed to showDialog as its request code, so that confirming the dialog reaches the
     * scene-removal branch of deleteCondition.
     */
    public static final int TYPE_DELETE_SCENE = 9;

    /**
     * Extra keys used when reading editor results. SCENE_ACTION is also the list key handed to
     * SceneConditionFragment and SceneDeviceListHelper for device actions.
     */
    private static final String SCENE = "scene";
    private static final String BASE_DEVICE = "baseDevice";
    private static final String SCENE_ACTION = "sceneAction";
    private static final String SCENE_PUSH = "scenePush";

    /**
     * Request codes for the city-name lookup; the presenter passes them back to
     * getCountryProvinceCityByCode so the callback knows whether to update the trigger list or the
     * limit list.
     */
    private static final int TRIGGER_TYPE = 16;
    private static final int LIMIT_TYPE = 17;

    @BindView(R2.id.toolbar)
    CustomerToolBar mToolBar;
    @BindView(R2.id.iv_scene)
    ImageView mIvScene;
    @BindView(R2.id.btn_change_icon)
    TextView mBtnChangeIcon;
    @BindView(R2.id.et_scene_name)
    EditText mEtSceneName;
    @BindView(R2.id.rv_trigger)
    RecyclerView mRvTrigger;
    @BindView(R2.id.rv_limit)
    RecyclerView mRvLimit;
    @BindView(R2.id.rv_action)
    RecyclerView mRvAction;
    /**
     * groupTrigger and groupLimit wrap whole sections and are hidden together by
     * switchSceneConditionActionPanelVisible.
     */
    @BindView(R2.id.group_trigger)
    View groupTrigger;
    @BindView(R2.id.group_limit)
    View groupLimit;
    @BindView(R2.id.group_manual_icon)
    View groupManualIcon;
    @BindView(R2.id.tv_tl)
    TextView mTvTriggerTitle;
    @BindView(R2.id.tv_trigger_tip)
    TextView mTvTriggerTip;
    @BindView(R2.id.tv_limit_tl)
    TextView mTvLimitTitle;
    @BindView(R2.id.tv_limit_tip)
    TextView mTvLimitTip;
    @BindView(R2.id.tv_action_tl)
    TextView mTvActionTitle;
    /**
     * The homepage-show row is only visible for manual scenes, and the enable (linkage) row only
     * for existing automatic scenes.
     */
    @BindView(R2.id.group_home_show)
    View mGroupHomeShow;
    @BindView(R2.id.group_enable)
    View mGroupEnable;
    @BindView(R2.id.switch_homepage_show)
    Switch mSwitchHomeShow;
    @BindView(R2.id.tv_linkage_state)
    TextView mTvLinkageState;
    @BindView(R2.id.switch_linkage)
    Switch mSwitchLinkage;
    @BindView(R2.id.cib_auto_scene_delete)
    CommonIconButton mBtnDelete;

    /**
     * Each adapter is given one of the three lists in initList. Handlers below mutate that list
     * first and then notify the matching adapter.
     */
    private SceneConditionNewAdapter mTriggerAdapter;
    private SceneConditionNewAdapter mLimitAdapter;
    private SceneConditionNewAdapter mActionAdapter;
    /**
     * Bit mask of locked sections. Bits 1 and 2 lock triggers, 4 and 8 lock limits, 16 and 32 lock
     * actions. The value 63 sets all six bits.
     */
    private int sceneEditFlag;

    private List<SceneConditionDisplay> mTriggerSceneConditionList;
    private List<SceneConditionDisplay> mActionSceneConditionList;
    private List<SceneConditionDisplay> mLimitSceneConditionList;
    private SHScene mScene;
    /**
     * Position of the row being edited, or -1 when an editor result should be appended. Row taps
     * set it, the footer resets it, and the device and action handlers reset it after a replace.
     */
    private int mUpdateIndex = -1;
    /**
     * Passed to the limit-type picker. It is set when a time limit is added or loaded, and cleared
     * when a time limit is deleted.
     */
    private boolean mHasLimitTime;
    /**
     * Passed to the action-type picker. It is set when a push action is added or loaded, and
     * cleared when a push row is deleted.
     */
    private boolean mHasPush;
    private String mHomeId;
    private BottomSheetDialog mChangeIconDialog;
    private ChangeIconNewAdapter mChangeIconNewAdapter;
    /**
     * Index of the chosen manual-scene icon, where -1 means none is chosen yet. It is saved as a
     * string into the scene's iconRes.
     */
    private int mPickedIconPos;
    private int sceneType;
    /**
     * True only in installer mode; each adapter receives it through setSceneTemplateMode.
     */
    private boolean isSceneTemplate;

    /**
     * Opens the editor for a scene of the given type; the id is looked up in the scene cache in
     * initView.
     */
    public static AutoSceneFragment newInstance(int sceneType, String sceneId) {
        // installer mode locks every part of the scene (all edit flags set)
        return newInstance(sceneType, null, sceneId, SmartHomeCommonUtil.isHomeModeInstall() ? 63 : 0);
    }

    /**
     * Starts a new automatic scene (type 1) with no sections locked; initView then adds the given
     * device as a trigger.
     */
    public static AutoSceneFragment newInstance(@Nullable SHBaseDevice baseDevice) {
        return newInstance(1, baseDevice, null, 0);
    }

    /**
     * Stores every argument in the fragment Bundle; initView reads the same keys back.
     */
    private static AutoSceneFragment newInstance(int sceneType, @Nullable SHBaseDevice baseDevice, @Nullable String sceneId, int editFlag) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SCENE_TYPE", sceneType);
        bundle.putString("KEY_SCENE_ID", sceneId);
        bundle.putSerializable("KEY_DEVICE", baseDevice);
        bundle.putInt("KEY_SCENE_EDIT_FLAG", editFlag);
        AutoSceneFragment fragment = new AutoSceneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a product id to the (target request code, device) pairs waiting for that product's
     * model to load. A list is used so several devices of one product share one reload, for
     * example {P: [(0, lamp1), (2, lamp2)]}.
     */
    private Map<String, List<Map.Entry<Integer, SHBaseDevice>>> mRefreshTmlDevices;
    /**
     * Fetches device models; its results arrive in TmlCallback.
     */
    private DeviceListPresenter mDevicePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_scene;
    }

    @Override
    protected ScenePresenter createPresenter() {
        return new ScenePresenter(new SceneViewImpl(this));
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Arguments are read before anything else because initList and initView depend on
        // sceneType and sceneEditFlag.
        String sceneId = getArguments().getString("KEY_SCENE_ID");
        SHBaseDevice baseDevice = ((SHBaseDevice) getArguments().getSerializable("KEY_DEVICE"));
        sceneType = getArguments().getInt("KEY_SCENE_TYPE", 1);
        sceneEditFlag = getArguments().getInt("KEY_SCENE_EDIT_FLAG", 0);
        // Installer mode reads the scene from the installer template cache and marks the editor as
        // template mode.
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            mScene = SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().getCloneDataByKey(sceneId);
            isSceneTemplate = true;
        } else {
            mScene = SceneCacheManager.getInstance().getSceneCacheHelper().getCloneDataByKey(sceneId);
        }
        SceneHelper.updateSHSceneDeviceInfo(mScene);
        // When no cached scene matches, an empty SHScene stands in; its empty id later makes
        // initView and createScene treat it as a new scene.
        if (mScene == null) {
            mScene = new SHScene();
        }
        mHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        // initList must run before initView: initView calls isAdmin, which configures the
        // adapters, and convertToAutoScene, which fills the lists and uses mRefreshTmlDevices.
        initList();
        initView();
        // The preset device is added last, with mUpdateIndex still -1, so it is appended after any
        // loaded triggers.
        if (baseDevice != null) {
            addTriggerDevice(baseDevice);
        }
    }

    /**
     * The left toolbar item closes the screen and the right one saves. Delete asks for
     * confirmation using TYPE_DELETE_SCENE, with a position of 0 that deleteCondition ignores for
     * that code. Change icon opens the bottom sheet.
     */
    @OnClick({R2.id.toolbar_left_item, R2.id.toolbar_right_item, R2.id.cib_auto_scene_delete, R2.id.btn_change_icon})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_left_item) {
            finishActivity();
        } else if (id == R.id.toolbar_right_item) {
            createScene();
        } else if (id == R.id.cib_auto_scene_delete) {
            showDialog(getString(R.string.sure_to_delete_scene), 0, TYPE_DELETE_SCENE);
        } else if (id == R.id.btn_change_icon) {
            showChangeIconDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, so the lists stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TRIGGER_TIMER:
                addTriggerTime(data);
                break;
            case REQUEST_CODE_TRIGGER_DEVICE:
                addTriggerDevice(((SHBaseDevice) data.getSerializableExtra(BASE_DEVICE)));
                break;
            case REQUEST_CODE_TRIGGER_WEATHER:
                addTriggerWeather(data);
                break;
            case REQUEST_CODE_LIMIT_TIMER:
                addLimitTime(data);
                break;
            case REQUEST_CODE_LIMIT_DEVICE:
                addLimitDevice(data);
                break;
            case REQUEST_CODE_LIMIT_WEATHER:
                addLimitWeather(data);
                break;
            case REQUEST_CODE_PICK_ICON:
                // A missing extra gives -1, which shows the "please select" hint again.
                mPickedIconPos = data.getIntExtra("icon_pick", -1);
                mIvScene.setImageResource(ManualSceneIconHelper.getInstance().getMSPIcon(mPickedIconPos));
                mBtnChangeIcon.setHint(mPickedIconPos == -1 ? CommonUtil.getString(R.string.please_select) : "");
                break;
            default:
                // Codes 4096 to 4099 come from the action editors opened in clickAction: 4096
                // device action, 4097 scene enable, 4098 push, 4099 execute another scene. All of
                // them either insert or replace depending on mUpdateIndex.
                switch (requestCode) {
                    case 4096:
                        addDeviceAction(data);
                        break;
                    case 4097:
                        SceneConditionDisplay display = SceneConditionConvert.singleSceneConstraintConvertToAction((SHSceneEnableAction) data.getSerializableExtra("sceneEnable"));
                        notifyChanged(display);
                        break;
                    case 4098:
                        // Recording that a push action exists lets the action-type picker receive
                        // it through clickAddCondition.
                        mHasPush = true;
                        String push = data.getStringExtra(SCENE_PUSH);
                        SceneConditionDisplay pushDisplay = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.SCENE_PUSH, push);
                        pushDisplay.setPush(push);
                        notifyChanged(pushDisplay);
                        break;
                    case 4099:
                        SHSceneExecAction execAction = (SHSceneExecAction) data.getSerializableExtra("SCENE_EXECUTE");
                        SceneConditionDisplay execDisplay = SceneConditionConvert.singleSceneConstraintConvertToAction(execAction);
                        notifyChanged(execDisplay);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Called from TmlCallback once a product's model has loaded, to add a held-back device back
     * into its list. The converter's second argument selects the kind: 1 trigger, 2 limit, 4
     * action. Rows added here always go to the end of their list, after rows that were loaded
     * without a reload.
     */
    private void handleTml2SceneCondition(SHBaseDevice baseDevice, int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_TRIGGER:
                List<SceneConditionDisplay> triggers = SceneConditionConvert.deviceConvertToCondition(baseDevice, 1);
                mTriggerSceneConditionList.addAll(triggers);
                checkIfNewTriggerOperationEnabled();
                // The start position is the list size before the rows were added. For example,
                // with 3 rows and 2 new ones the size becomes 5, and notification starts at 3 for
                // 2 items.
                mTriggerAdapter.notifyItemRangeInserted(mTriggerSceneConditionList.size() - triggers.size(), triggers.size());
                break;
            case REQUEST_CODE_LIMIT:
                List<SceneConditionDisplay> limits = SceneConditionConvert.deviceConvertToCondition(baseDevice, 2);
                mLimitSceneConditionList.addAll(limits);
                checkIfNewLimitOperationEnabled();
                mLimitAdapter.notifyItemRangeInserted(mLimitSceneConditionList.size() - limits.size(), limits.size());
                break;
            case REQUEST_CODE_ACTION:
                SceneConditionDisplay actionDisplay = SceneConditionConvert.singleDeviceConvertToAction(baseDevice, 4);
                mActionSceneConditionList.add(actionDisplay);
                checkIfNewActionOperationEnabled();
                mActionAdapter.notifyItemInserted(mActionSceneConditionList.size() - 1);
                break;
            default:
                break;
        }
        // A list that was empty and locked may now have rows, so visibility is recalculated.
        checkIfSceneDataEmpty4ListVisible();
    }

    private void createScene() {
        // Only sceneType 1 (automatic) requires triggers and is sent to the auto-scene endpoints.
        // Every other type is saved as a manual scene.
        boolean isActionScene = sceneType == 1;
        String sceneName = mEtSceneName.getText().toString().trim();
        // Validation runs in this order: special characters, empty name, triggers (automatic
        // scenes only), at least one action, and duplicate name. Each failure shows a tip and
        // returns before any request is sent.
        if (InputVerifyUtil.hasSpecialCode(sceneName)) {
            showTipMsg(getString(R.string.invalidate_scene_name));
            return;
        }
        if (TextUtils.isEmpty(sceneName)) {
            showTipMsg(getString(R.string.scene_name_not_empty));
            return;
        }
        if (isActionScene && mTriggerSceneConditionList.isEmpty()) {
            showTipMsg(getString(R.string.please_add_trigger_condition));
            return;
        }
        if (mActionSceneConditionList.isEmpty()) {
            showTipMsg(getString(R.string.please_add_action_condition));
            return;
        }

        // scene name check
        if (SceneHelper.hasSameNameScene(sceneName, mScene.getId())) {
            showTipMsg(getString(R.string.scene_name_cannot_repeat));
            return;
        }

        // The description is generated from the display lists before they are turned into model
        // objects.
        String description = SceneHelper.generateSceneDescription(mTriggerSceneConditionList, mLimitSceneConditionList, mActionSceneConditionList);
        SHTriggers shTriggers = new SHTriggers();
        SHConditions shConditions = new SHConditions();

        // Each trigger or limit row is added to the bucket that matches its condition type. Rows
        // of any other type are skipped.
        if (!CommonUtil.isCollectionEmpty(mTriggerSceneConditionList)) {
            for (SceneConditionDisplay bean : mTriggerSceneConditionList) {
                handleTrigger(bean, shTriggers);
            }
        }
        if (!CommonUtil.isCollectionEmpty(mLimitSceneConditionList)) {
            for (SceneConditionDisplay bean : mLimitSceneConditionList) {
                handleLimit(bean, shConditions);
            }
        }

        List<SHDeviceAction> shDeviceActions = new ArrayList<>();
        List<SHSceneEnableAction> shSceneEnableActions = new ArrayList<>();
        List<SHSceneExecAction> shSceneExecAction = new ArrayList<>();
        Map<String, SHPushConfig> shPushConfig = new HashMap<>();
        // One display row can fill several buckets if it carries more than one kind of payload.
        for (SceneConditionDisplay bean : mActionSceneConditionList) {
            if (bean.getBaseDevice() != null) {
                shDeviceActions.add(new SHDeviceAction(bean.getBaseDevice()));
            }
            if (bean.getSceneEnableAction() != null) {
                shSceneEnableActions.add(bean.getSceneEnableAction());
            }
            if (bean.getSceneExecAction() != null) {
                shSceneExecAction.add(bean.getSceneExecAction());
            }
            if (bean.getPush() != null) {
                // The map key is fixed, so when several push rows exist only the last one's
                // message is kept, because put overwrites the earlier entry.
                shPushConfig.put("ali", new SHPushConfig(SmartHomeCommonUtil.getPushAppId(), bean.getPush()));
            }
        }

        SHActions shActions = new SHActions();
        shActions.setDeviceActions(shDeviceActions);
        shActions.setSceneActions(shSceneEnableActions);
        shActions.setSceneExecActions(shSceneExecAction);

        // Triggers, conditions, actions and push config are replaced in full, not merged with what
        // the loaded scene held.
        mScene.setName(sceneName);
        mScene.setDescription(description);
        mScene.setPushConfig(shPushConfig);
        mScene.setTriggers(shTriggers);
        mScene.setConditions(shConditions);
        mScene.setActions(shActions);
        // For manual scenes the generated description is overwritten with a count-based string
        // (for example, 3 actions formats manual_scene_desc with 3). An icon index of -1 is stored
        // as "-1".
        if (!isActionScene) {
            mScene.setDescription(CommonUtil.getString(R.string.manual_scene_desc, mActionSceneConditionList.size()));
            mScene.setIconRes(String.valueOf(mPickedIconPos));
            mScene.setDisplayOption(mSwitchHomeShow.isChecked() ? "show" : "hide");
        }

        showLoading();
        // An empty id means the scene has not been created yet. On success, SceneViewImpl hides
        // the loading indicator and closes the screen.
        if (TextUtils.isEmpty(mScene.getId())) {
            if (isActionScene) {
                getPresenter().addAutoScene(mHomeId, mScene);
            } else {
                getPresenter().addManualScene(mHomeId, mScene);
            }
        } else {
            // Status is taken from the linkage switch (1 on, 0 off) only when editing; new scenes
            // keep the SHScene default.
            mScene.setStatus(mSwitchLinkage.isChecked() ? 1 : 0);

            if (isActionScene) {
                getPresenter().editAutoScene(mHomeId, mScene.getId(), mScene);
            } else {
                getPresenter().editManualScene(mHomeId, mScene.getId(), mScene);
            }
        }
    }

    /**
     * Turns one limit row into the matching list of SHConditions. A device row becomes an
     * SHDeviceCondition with one field per static property.
     */
    private void handleLimit(SceneConditionDisplay bean, SHConditions shConditions) {
        switch (bean.getConditionType()) {
            case LIMIT_WEATHER:
                WeatherState limitWeather = bean.getWeatherState();
                shConditions.getWeatherConditions().add(limitWeather.getWeather());
                break;
            case LIMIT_TIME:
                SHSceneTime timeCondition = bean.getSceneTime();
                shConditions.getSceneTimes().add(timeCondition);
                break;
            case LIMIT_DEVICE:
                SHBaseDevice baseDevice = bean.getBaseDevice();
                List<SHConditionField> deviceConditionFields = new ArrayList<>();
                // For example, a property P with value 26 and a device extra map {P: ">"} becomes
                // field P, compare type ">", value "26".
                for (SHDeviceAttribute attribute : baseDevice.getStaticProperties()) {
                    SHConditionField field = new SHConditionField();
                    getFieldCompare(baseDevice, attribute, field);
                    field.setField(attribute.getName());
                    field.setCompareValue(attribute.getValue().toString());
                    deviceConditionFields.add(field);
                }
                SHDeviceCondition limitDeviceCondition = new SHDeviceCondition(baseDevice, deviceConditionFields);
                shConditions.getDeviceConditions().add(limitDeviceCondition);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors handleLimit for triggers, filling the time, weather and device trigger lists of
     * SHTriggers.
     */
    private void handleTrigger(SceneConditionDisplay bean, SHTriggers shTriggers) {
        switch (bean.getConditionType()) {
            case TRIGGER_TIME:
                SHSceneTime timeCondition = bean.getSceneTime();
                shTriggers.getSceneTimes().add(timeCondition);
                break;
            case TRIGGER_WEATHER:
                WeatherState weatherState = bean.getWeatherState();
                shTriggers.getWeatherTriggers().add(weatherState.getWeather());
                break;
            case TRIGGER_DEVICE:
                SHBaseDevice baseDevice = bean.getBaseDevice();
                List<SHConditionField> deviceTrigger = new ArrayList<>();
                for (SHDeviceAttribute attribute : baseDevice.getStaticProperties()) {
                    SHConditionField field = new SHConditionField();
                    getFieldCompare(baseDevice, attribute, field);
                    field.setField(attribute.getName());
                    field.setCompareValue(attribute.getValue().toString());
                    deviceTrigger.add(field);
                }
                SHDeviceTrigger shDeviceTrigger = new SHDeviceTrigger(baseDevice, deviceTrigger);
                shTriggers.getDeviceTrigger().add(shDeviceTrigger);
                break;
            default:
                break;
        }
    }

    /**
     * The device's extra object is read as a map from property name to compare operator. A missing
     * map, a missing key or an empty value all give "=".
     */
    private void getFieldCompare(SHBaseDevice baseDevice, SHDeviceAttribute attribute, SHConditionField field) {
        Map<String, String> compareMap = ((Map<String, String>) baseDevice.getExtra());
        if (compareMap == null) {
            field.setCompareType("=");
        } else {
            String compareType = compareMap.get(attribute.getName());
            field.setCompareType(TextUtils.isEmpty(compareType) ? "=" : compareType);
        }
    }

    /**
     * The argument is the adapter type. Trigger uses the int overload of showHideWithTarget with
     * request code 0, so it passes mHasPush. Limit passes mHasLimitTime with REQUEST_CODE_LIMIT,
     * and action passes mHasPush with code 110. Any other value does nothing.
     */
    private void clickAddCondition(int requestCode) {
        switch (requestCode) {
            case 1:
                showHideWithTarget(0, 0);
                break;
            case 6:
                showHideWithTarget(SceneConditionTypeFragment.getInstance(1, mHasLimitTime, mScene.getId(), sceneType), REQUEST_CODE_LIMIT);
                break;
            case 2:
                showHideWithTarget(SceneConditionTypeFragment.getInstance(2, mHasPush, mScene.getId(), sceneType), 110);
                break;
        }
    }

    /**
     * Opens the editor that matches the tapped action row. Its result code returns to
     * onActivityResult, where mUpdateIndex (already set by onItemChildClick) makes it replace this
     * row.
     */
    private void clickAction(int position) {
        SceneConditionDisplay bean = mActionSceneConditionList.get(position);
        SceneConditionDisplay.ConditionType type = bean.getConditionType();
        // Rows without a type cannot be mapped to an editor, so the tap is ignored.
        if (type == null) {
            return;
        }
        switch (type) {
            case ACTION_DEVICE:
                showHideWithTarget(SceneConditionFragment.newInstance(bean.getBaseDevice(), bean.getField(), SCENE_ACTION), 4096);
                break;
            case SCENE_ACTION:
                // The editor receives a new SHSceneEnableAction with the enable flag and scene id
                // copied over, so changes made in the editor are applied to the row only through
                // the result in onActivityResult.
                SHSceneEnableAction sceneEnableAction = bean.getSceneEnableAction();
                SHSceneEnableAction sceneEnable = new SHSceneEnableAction();
                sceneEnable.setEnable(sceneEnableAction.isEnable());
                sceneEnable.setSceneId(sceneEnableAction.getSceneId());
                String description = sceneEnableAction.getDescription();
                // The description shown in the editor is resolved by SceneHelper from the scene
                // id, with the stored description passed along.
                sceneEnable.setDescription(SceneHelper.getSceneNameById(sceneEnableAction.getSceneId(), description));
                showHideWithTarget(SimpleSceneStatusFragment.newInstance(sceneEnable, true), 4097);
                break;
            case SCENE_EXECUTE:
                showHideWithTarget(SimpleSceneListFragment.newSceneExecuteInstance(bean.getSceneExecAction().getSceneId(), 128, true), 4099);
                break;
            case SCENE_PUSH:
                String push = bean.getPush();
                showHideWithTarget(ScenePushFragment.newInstance(push), 4098);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the editor for the tapped limit row, pre-filled with its current time, device field or
     * weather state. The result comes back under the LIMIT request codes.
     */
    private void clickLimit(int position) {
        switch (mLimitSceneConditionList.get(position).getConditionType()) {
            case LIMIT_TIME:
                showHideWithTarget(TimerFragment.getInstance(1, mLimitSceneConditionList.get(position).getSceneTime()), REQUEST_CODE_LIMIT_TIMER);
                break;
            case LIMIT_DEVICE:
                SceneConditionDisplay limitDeviceBean = mLimitSceneConditionList.get(position);
                showHideWithTarget(SceneConditionFragment.newInstance(limitDeviceBean.getBaseDevice(), limitDeviceBean.getField(), "sceneLimit"), REQUEST_CODE_LIMIT_DEVICE);
                break;
            case LIMIT_WEATHER:
                clickLimitWeather(position);
                break;
            default:
                break;
        }
    }

    /**
     * Same routing as clickLimit, but for trigger rows and the TRIGGER request codes.
     */
    private void clickTrigger(int position) {
        switch (mTriggerSceneConditionList.get(position).getConditionType()) {
            case TRIGGER_TIME:
                showHideWithTarget(TimerFragment.getInstance(0, mTriggerSceneConditionList.get(position).getSceneTime()), REQUEST_CODE_TRIGGER_TIMER);
                break;
            case TRIGGER_DEVICE:
                SceneConditionDisplay triggerBean = mTriggerSceneConditionList.get(position);
                showHideWithTarget(SceneConditionFragment.newInstance(triggerBean.getBaseDevice(), triggerBean.getField(), "sceneTrigger"), REQUEST_CODE_TRIGGER_DEVICE);
                break;
            case TRIGGER_WEATHER:
                clickTriggerWeather(position);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses a weather editor from the row's weather condition. Humidity, PM and temperature use
     * EnvironmentNewFragment with different type numbers, and general weather uses
     * MeteorologyNewFragment.
     */
    private void clickLimitWeather(int position) {
        WeatherState weatherState = mLimitSceneConditionList.get(position).getWeatherState();
        SHWeatherEnum.WeatherCondition weatherCondition = weatherState.getWeather().getWeatherCondition();
        BaseFragment fragment = null;
        switch (weatherCondition) {
            case HUM_OUTSIDE:
                fragment = EnvironmentNewFragment.newInstance(6, weatherState);
                break;
            case CONDITION_PM:
                fragment = EnvironmentNewFragment.newInstance(4, weatherState);
                break;
            case WEATHER_CONDITION:
                fragment = MeteorologyNewFragment.newInstance(weatherState);
                break;
            case TEMP_OUTSIDE:
                fragment = EnvironmentNewFragment.newInstance(5, weatherState);
                break;
            default:
                break;
        }
        showHideWithTarget(fragment, REQUEST_CODE_LIMIT_WEATHER);
    }

    /**
     * Identical to clickLimitWeather except that it reads the trigger list and returns under
     * REQUEST_CODE_TRIGGER_WEATHER.
     */
    private void clickTriggerWeather(int position) {
        WeatherState weatherState = mTriggerSceneConditionList.get(position).getWeatherState();
        SHWeatherEnum.WeatherCondition weatherCondition = weatherState.getWeather().getWeatherCondition();
        BaseFragment fragment = null;
        switch (weatherCondition) {
            case HUM_OUTSIDE:
                fragment = EnvironmentNewFragment.newInstance(6, weatherState);
                break;
            case CONDITION_PM:
                fragment = EnvironmentNewFragment.newInstance(4, weatherState);
                break;
            case WEATHER_CONDITION:
                fragment = MeteorologyNewFragment.newInstance(weatherState);
                break;
            case TEMP_OUTSIDE:
                fragment = EnvironmentNewFragment.newInstance(5, weatherState);
                break;
            default:
                break;
        }
        showHideWithTarget(fragment, REQUEST_CODE_TRIGGER_WEATHER);
    }

    /**
     * When mUpdateIndex is -1 a new time trigger is appended. Otherwise the existing row object
     * gets the new time and description. mUpdateIndex is not reset here; onFooterViewClick resets
     * it before the next add.
     */
    private void addTriggerTime(@NonNull Intent data) {
        SHSceneTime time = ((SHSceneTime) data.getSerializableExtra("sceneTime"));
        String desc = SceneHelper.generateTimeDescription(time);
        if (mUpdateIndex == -1) {
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.TRIGGER_TIME, desc);
            bean.setSceneTime(time);
            mTriggerSceneConditionList.add(bean);
            checkIfNewTriggerOperationEnabled();
            mTriggerAdapter.notifyItemInserted(mTriggerSceneConditionList.size() - 1);
        } else {
            SceneConditionDisplay bean = mTriggerSceneConditionList.get(mUpdateIndex);
            bean.setSceneTime(time);
            bean.setDesc(desc);
            mTriggerAdapter.notifyItemChanged(mUpdateIndex);
        }
    }

    /**
     * Limit times use the range description instead of the single-time one. mHasLimitTime is set
     * only when a new row is appended, because a replaced row already counted.
     */
    private void addLimitTime(@NonNull Intent data) {
        SHSceneTime time = ((SHSceneTime) data.getSerializableExtra("sceneTime"));
        String desc = SceneHelper.generateTimeRangeDescription(time);
        if (mUpdateIndex == -1) {
            mHasLimitTime = true;
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.LIMIT_TIME, desc);
            bean.setSceneTime(time);
            mLimitSceneConditionList.add(bean);
            checkIfNewLimitOperationEnabled();
            mLimitAdapter.notifyItemInserted(mLimitSceneConditionList.size() - 1);
            // Only this add path recalculates list visibility after an insert.
            checkIfSceneDataEmpty4ListVisible();
        } else {
            SceneConditionDisplay bean = mLimitSceneConditionList.get(mUpdateIndex);
            bean.setSceneTime(time);
            bean.setDesc(desc);
            mLimitAdapter.notifyItemChanged(mUpdateIndex);
        }
    }

    /**
     * The converter can return several rows for one device. Each is given the trigger type and the
     * device icon. An empty or null result adds nothing.
     */
    private void addTriggerDevice(@NonNull SHBaseDevice baseDevice) {
        List<SceneConditionDisplay> beans = SceneConditionConvert.deviceConvertToCondition(baseDevice, 1);
        if (beans == null || beans.isEmpty()) {
            return;
        }
        for (SceneConditionDisplay bean : beans) {
            bean.setConditionType(SceneConditionDisplay.ConditionType.TRIGGER_DEVICE);
            bean.setIcon(SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_ACTION_DEVICE"));
        }
        if (mUpdateIndex == -1) {
            mTriggerSceneConditionList.addAll(beans);
            checkIfNewTriggerOperationEnabled();
            // The start position is the first new row, which is the list size before the rows
            // were added.
            mTriggerAdapter.notifyItemRangeInserted(mTriggerSceneConditionList.size() - beans.size(), beans.size());
        } else {
            // When replacing, only the first converted row takes the edited position, and any
            // further rows are not added.
            mTriggerSceneConditionList.set(mUpdateIndex, beans.get(0));
            mTriggerAdapter.notifyItemRangeChanged(mUpdateIndex, 1);
            mUpdateIndex = -1;
        }
    }

    /**
     * Same as addTriggerDevice, for limits: converter kind 2 and the LIMIT_DEVICE type.
     */
    private void addLimitDevice(@NonNull Intent data) {
        List<SceneConditionDisplay> beans = SceneConditionConvert.deviceConvertToCondition(((SHBaseDevice) data.getSerializableExtra(BASE_DEVICE)), 2);
        if (beans == null || beans.isEmpty()) {
            return;
        }
        for (SceneConditionDisplay bean : beans) {
            bean.setConditionType(SceneConditionDisplay.ConditionType.LIMIT_DEVICE);
            bean.setIcon(SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_ACTION_DEVICE"));
        }
        if (mUpdateIndex == -1) {
            mLimitSceneConditionList.addAll(beans);
            checkIfNewLimitOperationEnabled();
            mLimitAdapter.notifyItemRangeInserted(mLimitSceneConditionList.size() - beans.size(), beans.size());
        } else {
            mLimitSceneConditionList.set(mUpdateIndex, beans.get(0));
            mLimitAdapter.notifyItemRangeChanged(mUpdateIndex, 1);
            mUpdateIndex = -1;
        }
    }

    /**
     * The row text comes from WeatherState.getDesc. When replacing, the existing row object is
     * updated in place instead of being swapped out.
     */
    private void addTriggerWeather(@NonNull Intent data) {
        WeatherState state = ((WeatherState) data.getSerializableExtra("weatherState"));
        if (mUpdateIndex == -1) {
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.TRIGGER_WEATHER, state.getDesc());
            bean.setWeatherState(state);
            mTriggerSceneConditionList.add(bean);
            checkIfNewTriggerOperationEnabled();
            mTriggerAdapter.notifyItemInserted(mTriggerSceneConditionList.size() - 1);
        } else {
            SceneConditionDisplay bean = mTriggerSceneConditionList.get(mUpdateIndex);
            bean.setDesc(state.getDesc());
            bean.setWeatherState(state);
            mTriggerAdapter.notifyItemChanged(mUpdateIndex);
        }
    }

    /**
     * Limit counterpart of addTriggerWeather, working on mLimitSceneConditionList and its adapter.
     */
    private void addLimitWeather(@NonNull Intent data) {
        WeatherState state = ((WeatherState) data.getSerializableExtra("weatherState"));
        if (mUpdateIndex == -1) {
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.LIMIT_WEATHER, state.getDesc());
            bean.setWeatherState(state);
            mLimitSceneConditionList.add(bean);
            checkIfNewLimitOperationEnabled();
            mLimitAdapter.notifyItemInserted(mLimitSceneConditionList.size() - 1);
        } else {
            SceneConditionDisplay bean = mLimitSceneConditionList.get(mUpdateIndex);
            bean.setDesc(state.getDesc());
            bean.setWeatherState(state);
            mLimitAdapter.notifyItemChanged(mUpdateIndex);
        }
    }

    /**
     * Converts the returned device into a single action row (kind 4). A null conversion leaves the
     * list unchanged, and mUpdateIndex is cleared after a replace.
     */
    private void addDeviceAction(@NonNull Intent data) {
        SHBaseDevice baseDevice = (SHBaseDevice) data.getSerializableExtra(BASE_DEVICE);
        SceneConditionDisplay bean = SceneConditionConvert.singleDeviceConvertToAction(baseDevice, 4);
        if (bean == null) {
            return;
        }
        if (mUpdateIndex == -1) {
            mActionSceneConditionList.add(bean);
            checkIfNewActionOperationEnabled();
            mActionAdapter.notifyItemRangeInserted(mActionSceneConditionList.size() - 1, 1);
        } else {
            mActionSceneConditionList.set(mUpdateIndex, bean);
            mActionAdapter.notifyItemRangeChanged(mUpdateIndex, 1);
            mUpdateIndex = -1;
        }
    }

    /**
     * Shared insert-or-replace for the non-device actions (scene enable, push, scene execute),
     * applied to mActionSceneConditionList.
     */
    private void notifyChanged(SceneConditionDisplay bean) {
        if (mUpdateIndex == -1) {
            mActionSceneConditionList.add(bean);
            checkIfNewActionOperationEnabled();
            mActionAdapter.notifyItemRangeInserted(mActionSceneConditionList.size() - 1, 1);
        } else {
            mActionSceneConditionList.set(mUpdateIndex, bean);
            mActionAdapter.notifyItemRangeChanged(mUpdateIndex, 1);
            mUpdateIndex = -1;
        }
    }

    /**
     * The request code is the adapter type, or TYPE_DELETE_SCENE. Removing a row also clears the
     * entry SceneDeviceListHelper holds for it, unless the row reports isRemove. A full refresh is
     * used because every later row shifts up by one position.
     */
    private void deleteCondition(int requestCode, int position) {
        switch (requestCode) {
            case 1:
                SceneConditionDisplay triggerBean = mTriggerSceneConditionList.remove(position);
                if (SceneConditionDisplay.ConditionType.TRIGGER_DEVICE == triggerBean.getConditionType() && !triggerBean.isRemove() && triggerBean.getBaseDevice() != null) {
                    SceneDeviceListHelper.getInstance().removeSelectedAction("sceneTrigger", triggerBean.getBaseDevice().getDeviceId(), triggerBean.getField());
                }
                checkIfNewTriggerOperationEnabled();
                mTriggerAdapter.notifyDataSetChanged();
                break;
            case 6:
                SceneConditionDisplay limitBean = mLimitSceneConditionList.remove(position);
                if (SceneConditionDisplay.ConditionType.LIMIT_DEVICE == limitBean.getConditionType() && !limitBean.isRemove()
                        && limitBean.getBaseDevice() != null) {
                    SceneDeviceListHelper.getInstance().removeSelectedAction("sceneLimit", limitBean.getBaseDevice().getDeviceId(), limitBean.getField());
                }
                // Deleting a time limit clears the flag that is passed to the limit picker.
                if (SceneConditionDisplay.ConditionType.LIMIT_TIME == limitBean.getConditionType()) {
                    mHasLimitTime = false;
                }
                checkIfNewLimitOperationEnabled();
                mLimitAdapter.notifyDataSetChanged();
                break;
            case 2:
                SceneConditionDisplay actionBean = mActionSceneConditionList.remove(position);
                // The kind of action row is decided by checking device, scene enable, push and
                // scene execute in that order; only the first match is cleaned up.
                if (!actionBean.isRemove()) {
                    if (actionBean.getBaseDevice() != null) {
                        SceneDeviceListHelper.getInstance().removePerformAction(actionBean.getBaseDevice());
                    } else if (actionBean.getSceneEnableAction() != null) {
                        String sceneId = actionBean.getSceneEnableAction().getSceneId();
                        SceneDeviceListHelper.getInstance().removeSceneEnableCondition(sceneId);
                    } else if (!TextUtils.isEmpty(actionBean.getPush())) {
                        mHasPush = false;
                    } else if (actionBean.getSceneExecAction() != null) {
                        String sceneId = actionBean.getSceneExecAction().getSceneId();
                        SceneDeviceListHelper.getInstance().removeSceneExecuteCondition(sceneId);
                    }
                }
                checkIfNewActionOperationEnabled();
                mActionAdapter.notifyDataSetChanged();
                break;
            // The position is not used here. SceneViewImpl.removeScene closes the screen on
            // success, and onFailed shows the error.
            case TYPE_DELETE_SCENE:
                showLoading();
                getPresenter().removeScene(mHomeId, mScene.getId());
                break;
        }
    }

    /**
     * The three lists are created before their adapters so each adapter holds the list the
     * handlers later mutate.
     */
    private void initList() {
        mTriggerSceneConditionList = new ArrayList<>();
        mLimitSceneConditionList = new ArrayList<>();
        mActionSceneConditionList = new ArrayList<>();

        // adapter types: 1 = trigger, 6 = limit, 2 = action
        mTriggerAdapter = new SceneConditionNewAdapter(getActivity(), 1);
        mTriggerAdapter.setNewData(mTriggerSceneConditionList);

        mLimitAdapter = new SceneConditionNewAdapter(getActivity(), 6);
        mLimitAdapter.setNewData(mLimitSceneConditionList);

        mActionAdapter = new SceneConditionNewAdapter(getActivity(), 2);
        mActionAdapter.setNewData(mActionSceneConditionList);

        // The edit flags lock sections. For example, sceneEditFlag 63 makes all three adapters
        // non-editable, while 0 leaves all of them editable.
        mTriggerAdapter.setEditable(!CommonUtil.containsAnyFlag(sceneEditFlag, 2, 1));
        mLimitAdapter.setEditable(!CommonUtil.containsAnyFlag(sceneEditFlag, 8, 4));
        mActionAdapter.setEditable(!CommonUtil.containsAnyFlag(sceneEditFlag, 32, 16));

        mTriggerAdapter.setSceneTemplateMode(isSceneTemplate);
        mLimitAdapter.setSceneTemplateMode(isSceneTemplate);
        mActionAdapter.setSceneTemplateMode(isSceneTemplate);

        mRvTrigger.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvLimit.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvAction.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRvTrigger.setAdapter(mTriggerAdapter);
        mRvLimit.setAdapter(mLimitAdapter);
        mRvAction.setAdapter(mActionAdapter);
        // A single divider decoration instance is shared by all three RecyclerViews.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.default_divider_color)
                .build();
        mRvTrigger.addItemDecoration(decoration);
        mRvLimit.addItemDecoration(decoration);
        mRvAction.addItemDecoration(decoration);

        mTriggerAdapter.setOnItemChildClickListener(this);
        mLimitAdapter.setOnItemChildClickListener(this);
        mActionAdapter.setOnItemChildClickListener(this);

        mTriggerAdapter.setOnFooterViewClickListener(this);
        mLimitAdapter.setOnFooterViewClickListener(this);
        mActionAdapter.setOnFooterViewClickListener(this);

        // These are created here so convertToAutoScene, which runs later from initView, can queue
        // model reloads.
        mRefreshTmlDevices = new HashMap<>();
        mDevicePresenter = new DeviceListPresenter(new TmlCallback());
    }

    /**
     * Shows the icon picker only for manual scenes. An existing scene's stored iconRes is parsed
     * as an index (empty becomes 0, "3" becomes 3). A new scene starts at -1 with the "please
     * select" hint.
     */
    private void initManualIconView() {
        boolean isActionScene = sceneType == 1;

        if (!isActionScene) {
            groupManualIcon.setVisibility(View.VISIBLE);
            if (mScene != null && !TextUtils.isEmpty(mScene.getId())) {
                String iconRes = mScene.getIconRes();
                int iconPos = Integer.parseInt(TextUtils.isEmpty(iconRes) ? "0" : mScene.getIconRes());
                mIvScene.setImageResource(ManualSceneIconHelper.getInstance().getMSPIcon(iconPos));
                mPickedIconPos = iconPos;
            } else {
                mPickedIconPos = -1;
            }
            mBtnChangeIcon.setHint(mPickedIconPos == -1 ? CommonUtil.getString(R.string.please_select) : "");
        }
    }

    /**
     * For a new scene, the linkage and homepage switches start on, the enable row and delete
     * button are hidden, and the title says "add". For an existing scene, its values are shown and
     * convertToAutoScene fills the lists; this runs for manual scenes too.
     */
    private void initView() {
        isAdmin();

        boolean isActionScene = sceneType == 1;

        mGroupHomeShow.setVisibility(isActionScene ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(mScene.getId())) {
            mSwitchLinkage.setChecked(true);
            mGroupEnable.setVisibility(View.GONE);
            mBtnDelete.setVisibility(View.GONE);
            mToolBar.setCenterText(isActionScene ? R.string.scene_add_auto : R.string.scene_add_manual);
            mSwitchHomeShow.setChecked(true);
        } else {
            boolean isAdmin = UserInfoHelper.getInstance().isAdmin();
            mGroupEnable.setVisibility(isActionScene ? View.VISIBLE : View.GONE);
            mSwitchLinkage.setChecked(mScene.isEnable());
            mSwitchHomeShow.setChecked(mScene.isDisplay());
            mToolBar.setCenterText(mScene.getName());
            mEtSceneName.setText(mScene.getName());
            // Delete is hidden in install mode and for users who are not admins.
            mBtnDelete.setVisibility(SmartHomeCommonUtil.isHomeModeInstall() || !isAdmin ? View.GONE : View.VISIBLE);
            convertToAutoScene();
        }
        // This runs after the lists are filled so the visibility checks see the loaded rows.
        initManualIconView();
        checkIfSceneDataEmpty4ListVisible();
    }

    /**
     * Outside install mode, editing controls follow the user's admin flag. In install mode they
     * are all disabled regardless of the user. The delete button's clickability is only set
     * outside install mode; in install mode initView hides it.
     */
    private void isAdmin() {
        boolean admin = UserInfoHelper.getInstance().isAdmin();
        if (!SmartHomeCommonUtil.isHomeModeInstall()) {
            mEtSceneName.setEnabled(admin);
            mSwitchLinkage.setEnabled(admin);
            mSwitchHomeShow.setEnabled(admin);
            mTriggerAdapter.setUserIsAdmin(admin);
            mLimitAdapter.setUserIsAdmin(admin);
            mActionAdapter.setUserIsAdmin(admin);
            mToolBar.setRightItemVisibility(admin);
            mBtnChangeIcon.setClickable(admin);
            mBtnDelete.setClickable(admin);
        } else {
            mEtSceneName.setEnabled(false);
            mSwitchLinkage.setEnabled(false);
            mSwitchHomeShow.setEnabled(false);
            mTriggerAdapter.setUserIsAdmin(false);
            mLimitAdapter.setUserIsAdmin(false);
            mActionAdapter.setUserIsAdmin(false);
            mToolBar.setRightItemVisibility(false);
            mBtnChangeIcon.setClickable(false);
        }
    }

    /**
     * Rebuilds the display lists from the loaded scene. The row order is time, weather, device for
     * triggers; time, weather, device for limits; and device, scene enable, scene execute, push
     * for actions.
     */
    private void convertToAutoScene() {
        SHTriggers shTriggers = mScene.getTriggers();
        SHConditions shConditions = mScene.getConditions();
        SHActions shActions = mScene.getActions();

        for (SHSceneTime time : shTriggers.getSceneTimes()) {
            String desc = SceneHelper.generateTimeDescription(time);
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.TRIGGER_TIME, desc);
            bean.setSceneTime(time);
            mTriggerSceneConditionList.add(bean);
        }

        // Each weather row adds its country, province and city codes joined into one string, so
        // the city names can be looked up in a single request per list.
        List<String> weatherCodes = new ArrayList<>();
        for (SHWeather shWeather : shTriggers.getWeatherTriggers()) {
            weatherCodes.add(shWeather.getCountryCode() + shWeather.getProvinceCode() + shWeather.getCityCode());
            WeatherState weatherState = new WeatherState(shWeather);
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.TRIGGER_WEATHER, weatherState.getDesc());
            bean.setWeatherState(weatherState);
            mTriggerSceneConditionList.add(bean);
        }

        List<SceneConditionDisplay> triggerDevices = SceneConditionConvert.deviceConvertToCondition(shTriggers.getDeviceTrigger(), 1);
        // Each device is registered with SceneDeviceListHelper before the check. A device whose
        // model is missing is removed from this list and queued for a reload.
        for (Iterator<SceneConditionDisplay> it = triggerDevices.iterator(); it.hasNext(); ) {
            SceneConditionDisplay triggerDevice = it.next();
            SceneDeviceListHelper.getInstance().setSelectedAction("sceneTrigger", triggerDevice.getBaseDevice());
            if (checkIfDeviceTmlNeedReload(triggerDevice, REQUEST_CODE_TRIGGER)) {
                it.remove();
            }
        }
        mTriggerSceneConditionList.addAll(triggerDevices);

        List<String> limitWeatherCodes = new ArrayList<>();
        if (!CommonUtil.isCollectionEmpty(shConditions.getSceneTimes())) {
            mHasLimitTime = true;
        }
        for (SHSceneTime time : shConditions.getSceneTimes()) {
            String desc = SceneHelper.generateTimeRangeDescription(time);
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.LIMIT_TIME, desc);
            bean.setSceneTime(time);
            mLimitSceneConditionList.add(bean);
        }

        for (SHWeather shWeather : shConditions.getWeatherConditions()) {
            limitWeatherCodes.add(shWeather.getCountryCode() + shWeather.getProvinceCode() + shWeather.getCityCode());
            WeatherState weatherState = new WeatherState(shWeather);
            SceneConditionDisplay bean = new SceneConditionDisplay(SceneConditionDisplay.ConditionType.LIMIT_WEATHER, weatherState.getDesc());
            bean.setWeatherState(weatherState);
            mLimitSceneConditionList.add(bean);
        }

        List<SceneConditionDisplay> limitDevices = SceneConditionConvert.deviceConvertToCondition(shConditions.getDeviceConditions(), 2);
        for (Iterator<SceneConditionDisplay> it = limitDevices.iterator(); it.hasNext(); ) {
            SceneConditionDisplay data = it.next();
            SceneDeviceListHelper.getInstance().setSelectedAction("sceneLimit", data.getBaseDevice());
            if (checkIfDeviceTmlNeedReload(data, REQUEST_CODE_LIMIT)) {
                it.remove();
            }
        }
        mLimitSceneConditionList.addAll(limitDevices);

        List<SceneConditionDisplay> sceneEnableActions = SceneConditionConvert.sceneEnableConvertAction(shActions.getSceneActions());
        List<SceneConditionDisplay> sceneExecActions = SceneConditionConvert.sceneExecuteConvertAction(shActions.getSceneExecActions());
        List<SceneConditionDisplay> pushActions = SceneConditionConvert.pushConfigConvertAction(mScene);
        List<SceneConditionDisplay> deviceActions = SceneConditionConvert.deviceConvertToAction(shActions.getDeviceActions());
        for (Iterator<SceneConditionDisplay> it = deviceActions.iterator(); it.hasNext(); ) {
            SceneConditionDisplay data = it.next();
            SceneDeviceListHelper.getInstance().savePerformAction(data.getBaseDevice());
            if (checkIfDeviceTmlNeedReload(data, REQUEST_CODE_ACTION)) {
                it.remove();
            }
        }
        // This receives the scene's full device-action list, including devices held back for a
        // reload.
        SceneDeviceListHelper.getInstance().setAutoSceneDeviceList(SCENE_ACTION, shActions.getDeviceActions());
        mActionSceneConditionList.addAll(deviceActions);
        mActionSceneConditionList.addAll(sceneEnableActions);
        mActionSceneConditionList.addAll(sceneExecActions);
        if (pushActions != null) {
            mActionSceneConditionList.addAll(pushActions);
            mHasPush = true;
        }
        SceneDeviceListHelper.getInstance().saveSceneEnableCondition(sceneEnableActions);
        SceneDeviceListHelper.getInstance().saveSceneExecuteCondition(sceneExecActions);

        // Reloads start only after all three lists have been scanned, so a product that appears in
        // several lists is fetched once.
        doRefreshTmlIfNeed();
        checkIfNewActionOperationEnabled();
        mActionAdapter.notifyDataSetChanged();
        // When weather rows exist, refreshing the adapter waits until the city names arrive in
        // SceneViewImpl.getCountryProvinceCityByCode.
        if (weatherCodes.isEmpty()) {
            checkIfNewTriggerOperationEnabled();
            mTriggerAdapter.notifyDataSetChanged();
        } else {
            showLoading();
            getPresenter().getCountryProvinceCityByCode(weatherCodes, TRIGGER_TYPE);
        }
        if (limitWeatherCodes.isEmpty()) {
            checkIfNewLimitOperationEnabled();
            mLimitAdapter.notifyDataSetChanged();
        } else {
            showLoading();
            getPresenter().getCountryProvinceCityByCode(limitWeatherCodes, LIMIT_TYPE);
        }
    }

    /**
     * Issues one model request per distinct product id. The map entries stay in place until
     * TmlCallback removes them.
     */
    private void doRefreshTmlIfNeed() {
        Set<String> strings = mRefreshTmlDevices.keySet();
        for (String s : strings) {
            mDevicePresenter.getDeviceTml(s);
        }
    }

    /**
     * Queues the device for a TML reload when its model is missing; returns true if it was queued.
     */
    private boolean checkIfDeviceTmlNeedReload(SceneConditionDisplay data, int conditionType) {
        // A loading indicator is shown for each queued device; TmlCallback hides it when the
        // product's result arrives.
        if (!data.isHasTml()) {
            showLoading();
            String productId = data.getBaseDevice().getProductId();
            List<Map.Entry<Integer, SHBaseDevice>> pairs = mRefreshTmlDevices.get(productId);
            if (pairs == null) {
                pairs = new ArrayList<>();
                mRefreshTmlDevices.put(productId, pairs);
            }
            pairs.add(new AbstractMap.SimpleEntry<>(conditionType, data.getBaseDevice()));
            return true;
        }
        return false;
    }

    /**
     * Panel code 1 is the trigger section, 2 the limit section, and 4 the action title and list.
     * Other codes are ignored.
     */
    private void switchSceneConditionActionPanelVisible(boolean hide, int panelType) {
        switch (panelType) {
            case 1:
                groupTrigger.setVisibility(hide ? View.GONE : View.VISIBLE);
                break;
            case 2:
                groupLimit.setVisibility(hide ? View.GONE : View.VISIBLE);
                break;
            case 4:
                mTvActionTitle.setVisibility(hide ? View.GONE : View.VISIBLE);
                mRvAction.setVisibility(hide ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void checkLimitConditionsPanelVisible() {
        // The limit section is hidden only when it is locked and empty; an editable section stays
        // visible so the user can add to it.
        if (!mLimitAdapter.isEditable() && CommonUtil.isCollectionEmpty(mLimitSceneConditionList)) {
            switchSceneConditionActionPanelVisible(true, 2);
        } else {
            switchSceneConditionActionPanelVisible(false, 2);
        }
    }

    /**
     * Each list is hidden only when its adapter is locked and the list is empty. Manual scenes
     * hide the whole trigger and limit sections.
     */
    private void checkIfSceneDataEmpty4ListVisible() {
        if (!mTriggerAdapter.isEditable() && CommonUtil.isCollectionEmpty(mTriggerSceneConditionList)) {
            mRvTrigger.setVisibility(View.GONE);
        } else {
            mRvTrigger.setVisibility(View.VISIBLE);
        }
        if (!mLimitAdapter.isEditable() && CommonUtil.isCollectionEmpty(mLimitSceneConditionList)) {
            mRvLimit.setVisibility(View.GONE);
        } else {
            mRvLimit.setVisibility(View.VISIBLE);
        }
        if (!mActionAdapter.isEditable() && CommonUtil.isCollectionEmpty(mActionSceneConditionList)) {
            mRvAction.setVisibility(View.GONE);
        } else {
            mRvAction.setVisibility(View.VISIBLE);
        }
        boolean isActionScene = sceneType == 1;
        if (!isActionScene) {
            switchSceneConditionActionPanelVisible(true, 1);
            switchSceneConditionActionPanelVisible(true, 2);
        } else {
            checkLimitConditionsPanelVisible();
        }
    }

    private void checkIfNewTriggerOperationEnabled() {
        // The footer "add" row is hidden once the count reaches SceneHelper's maximum. For
        // example, with a maximum of 5, five rows hide it and deleting one shows it again.
        if (mTriggerSceneConditionList != null && mTriggerSceneConditionList.size() >= SceneHelper.getMaxTriggerCount()) {
            mTriggerAdapter.setFooterViewVisible(false);
        } else {
            mTriggerAdapter.setFooterViewVisible(true);
        }
    }

    private void checkIfNewLimitOperationEnabled() {
        if (mLimitSceneConditionList != null && mLimitSceneConditionList.size() >= SceneHelper.getMaxConditionCount()) {
            mLimitAdapter.setFooterViewVisible(false);
        } else {
            mLimitAdapter.setFooterViewVisible(true);
        }
    }

    private void checkIfNewActionOperationEnabled() {
        if (mActionSceneConditionList != null && mActionSceneConditionList.size() >= SceneHelper.getMaxActionCount()) {
            mActionAdapter.setFooterViewVisible(false);
        } else {
            mActionAdapter.setFooterViewVisible(true);
        }
    }

    /**
     * Picks the confirmation message for the list type. Other types show no dialog.
     */
    private void showDeleteDialog(int position, final int requestCode) {
        switch (requestCode) {
            case 1:
                showDialog(getString(R.string.sure_to_delete_trigger_condition), position, requestCode);
                break;
            case 6:
                showDialog(getString(R.string.sure_to_delete_limit_condition), position, requestCode);
                break;
            case 2:
                showDialog(getString(R.string.sure_to_delete_device_action), position, requestCode);
                break;
        }
    }

    /**
     * The position and request code are fixed when the dialog opens. Cancel does nothing, and
     * confirm calls deleteCondition with those values.
     */
    private void showDialog(final String message, final int position, final int requestCode) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tip)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCondition(requestCode, position);
                    }
                })
                .create()
                .show();
    }

    /**
     * 跳转
     */
    private void showHideWithTarget(int showFragType, int targetFragRequestCode) {
        // The hosting activity shows the type picker with this fragment as its target. The flag
        // passed is mHasLimitTime only for REQUEST_CODE_LIMIT and mHasPush for every other code.
        getActivityAsFragmentActivity().showHideWithTarget(this,
                SceneConditionTypeFragment.getInstance(showFragType, targetFragRequestCode == REQUEST_CODE_LIMIT ? mHasLimitTime : mHasPush, mScene.getId(), sceneType),
                targetFragRequestCode);
    }

    private void showHideWithTarget(BaseFragment showFrag, int targetFragRequestCode) {
        // The editor's result comes back to onActivityResult under the given request code.
        getActivityAsFragmentActivity().showHideWithTarget(this, showFrag, targetFragRequestCode);
    }

    @Override
    public void onDestroyView() {
        // Clears the selections SceneDeviceListHelper gathered during this edit session, before
        // the view is torn down.
        SceneDeviceListHelper.getInstance().clear();
        super.onDestroyView();
    }

    /**
     * Intentionally empty; the switch state is read only in createScene.
     */
    @OnCheckedChanged(R2.id.switch_linkage)
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter type says which list was tapped. A delete tap asks for confirmation, and a
        // content tap stores the position in mUpdateIndex before opening the editor, so the result
        // replaces that row.
        int requestCode = ((SceneConditionNewAdapter) adapter).getType();
        int id = view.getId();
        if (id == R.id.tv_delete) {
            showDeleteDialog(position, requestCode);
        } else if (id == R.id.cl_content) {
            switch (requestCode) {
                case 6:
                    mUpdateIndex = position;
                    clickLimit(position);
                    break;
                case 2:
                    mUpdateIndex = position;
                    clickAction(position);
                    break;
                case 1:
                    mUpdateIndex = position;
                    clickTrigger(position);
                    break;
            }
        }
    }

    @Override
    public void onFooterViewClick(BaseHeaderFooterQuickAdapter adapter, View view, int position) {
        // Resetting mUpdateIndex to -1 makes the upcoming editor result append a new row. The
        // position argument is not used.
        int requestCode = ((SceneConditionNewAdapter) adapter).getType();
        mUpdateIndex = -1;
        clickAddCondition(requestCode);
    }

    /**
     * The bottom sheet is built on first use and reused afterwards: a 4-column grid with 8dp
     * spacing. Picking an icon stores its index, updates the preview, clears the hint and closes
     * the sheet.
     */
    private void showChangeIconDialog() {
        if (mChangeIconDialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_icon, null);
            ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
            RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(8.0F), 0));
            mChangeIconNewAdapter = new ChangeIconNewAdapter(0);
            mChangeIconNewAdapter.setNewData(ManualSceneIconHelper.getInstance().getSceneIcons());
            mChangeIconNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
                    mPickedIconPos = position;
                    mChangeIconNewAdapter.setCheckPosition(mPickedIconPos);
                    mIvScene.setImageResource(ManualSceneIconHelper.getInstance().getMSPIcon(mPickedIconPos));
                    mBtnChangeIcon.setHint("");
                    mChangeIconDialog.dismiss();
                }
            });
            recyclerView.setAdapter(mChangeIconNewAdapter);

            ivClose.setOnClickListener(v -> mChangeIconDialog.dismiss());

            mChangeIconDialog = new BottomSheetDialog(getActivity());
            mChangeIconDialog.setCancelable(true);
            mChangeIconDialog.setContentView(dialogView);
        }
        // The current choice is marked again each time the sheet opens, because the index can also
        // change through onActivityResult.
        mChangeIconNewAdapter.setCheckPosition(mPickedIconPos);
        mChangeIconDialog.show();
    }

    /**
     * Receives ScenePresenter results. Add, edit and remove all end in finish, which hides the
     * loading indicator and closes the activity.
     */
    private class SceneViewImpl extends SceneContract.ViewImpl {

        public SceneViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void addAutoScene(SHScene scene) {
            finish();
        }

        @Override
        public void editAutoScene(SHScene scene) {
            finish();
        }

        @Override
        public void addManualScene(SHScene scene) {
            finish();
        }

        @Override
        public void editManualScene(SHScene scene) {
            finish();
        }

        @Override
        public void removeScene(@NonNull String sceneId) {
            finish();
        }

        @Override
        @Deprecated
        public void completeInstallIncompleteSceneResult(Result<Boolean> result) {
            hideLoading();
            // On success the screen closes; otherwise the result's message is shown and the editor
            // stays open.
            if (result.isSuccess()) {
                finish();
            } else {
                showTipMsg(result.msg);
            }
        }

        @Override
        public void getCountryProvinceCityByCode(List<Map<String, String>> countryProvinceCityList, int requestCode) {
            super.getCountryProvinceCityByCode(countryProvinceCityList, requestCode);
            AutoSceneFragment.this.hideLoading();
            WeatherState weatherState;
            switch (requestCode) {
                case TRIGGER_TYPE:
                    for (Map<String, String> cityMap : countryProvinceCityList) {
                        for (SceneConditionDisplay bean : mTriggerSceneConditionList) {
                            weatherState = bean.getWeatherState();
                            if (weatherState != null && cityMap.get(weatherState.getWeather().getCountryCode()) != null) {
                                weatherState.setCity(cityMap.get(weatherState.getWeather().getCountryCode()));
                                bean.setDesc(weatherState.getDesc());
                                break;
                            }
                        }
                    }
                    checkIfNewTriggerOperationEnabled();
                    mTriggerAdapter.notifyDataSetChanged();
                    break;
                case LIMIT_TYPE:
                    for (Map<String, String> cityMap : countryProvinceCityList) {
                        for (SceneConditionDisplay bean : mLimitSceneConditionList) {
                            weatherState = bean.getWeatherState();
                            if (weatherState != null && cityMap.get(weatherState.getWeather().getCountryCode()) != null) {
                                weatherState.setCity(cityMap.get(weatherState.getWeather().getCountryCode()));
                                bean.setDesc(weatherState.getDesc());
                                break;
                            }
                        }
                    }
                    checkIfNewLimitOperationEnabled();
                    mLimitAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            hideLoading();
            showTipMsg(msg);
        }

        private void finish() {
            hideLoading();
            AutoSceneFragment.this.finishActivity();
        }
    }

    /**
     * Receives model-reload results for the devices queued by checkIfDeviceTmlNeedReload.
     */
    private class TmlCallback extends DeviceListContract.ViewImpl {

        public TmlCallback() {
            super(AutoSceneFragment.this);
        }

        @Override
        public void getDeviceTmlResult(boolean result, String productId) {
            AutoSceneFragment.this.hideLoading();
            List<Map.Entry<Integer, SHBaseDevice>> pairs = mRefreshTmlDevices.remove(productId);
            if (pairs == null || pairs.isEmpty()) {
                return;
            }
            for (Map.Entry<Integer, SHBaseDevice> entry : pairs) {
                handleTml2SceneCondition(entry.getValue(), entry.getKey());
            }
        }
    }
}
