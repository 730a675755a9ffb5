/*
 * Describes one trigger, condition or action entry of a scene for display. Its ConditionType
 * chooses the icon and title, and the entry carries the payload that fits the type: weather state,
 * device, time, scene enable or execute action, or push text. The icon id is looked up by a key
 * string through the application's config adapter, and the title is a fixed R.string id. The
 * two-argument constructor and setConditionType both refresh icon and title, while the no-argument
 * constructor leaves them 0 until a type is set.
 */
package cn.aldevia.smarthome_v2_android.entity.scene;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.contacts.SmartHomeAdapterContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneExecAction;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneTime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SceneConditionDisplay {

    private ConditionType mConditionType;
    /**
     * This is a string resource id, not display text. It is 0 until a non-null condition type is
     * applied or setTitle is called.
     */
    private int mTitle;
    /**
     * Holds whatever id the config adapter returns for the chosen key, so different configs can
     * give different icons for the same type.
     */
    private int mIcon;
    private String mDesc;
    //weather
    private WeatherState mWeatherState;
    //device
    private SHBaseDevice mSHBaseDevice;
    //time
    private SHSceneTime mSceneTime;

    private SHSceneEnableAction mSceneEnableAction;

    private SHSceneExecAction mSceneExecAction;

    private boolean hasTml;
    private boolean hasProperties;
    private boolean isRemove;
    private String mPush;
    private String mField;

    public SceneConditionDisplay() {

    }

    /**
     * The description is stored first, then initConditionType overwrites mIcon and mTitle from the
     * type. A null type leaves both at 0.
     */
    public SceneConditionDisplay(ConditionType type, String desc) {
        mDesc = desc;
        mConditionType = type;
        initConditionType(type);
    }

    public SHSceneEnableAction getSceneEnableAction() {
        return mSceneEnableAction;
    }

    public void setSceneEnableAction(SHSceneEnableAction sceneEnableAction) {
        this.mSceneEnableAction = sceneEnableAction;
    }

    public SHSceneExecAction getSceneExecAction() {
        return mSceneExecAction;
    }

    public void setSceneExecAction(SHSceneExecAction sceneExecAction) {
        this.mSceneExecAction = sceneExecAction;
    }

    /**
     * Has SOURCE retention, so the compiler drops it and it is not present at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SceneConditionDisplayType {
    }

    /**
     * Each display type is a separate bit (1, 2, 4), so they can be OR-ed. For example, TRIGGER |
     * ACTION = 5, and ((5 & TYPE_DISPLAY_CONDITION) == 0) shows that the condition bit is absent.
     */
    public static final int TYPE_DISPLAY_TRIGGER = 1;
    public static final int TYPE_DISPLAY_CONDITION = 1 << 1;
    public static final int TYPE_DISPLAY_ACTION = 1 << 2;

    /**
     * Six distinct bits from 1 to 32, two per section, so any mix fits in one int. For example, an
     * action that supports neither edit nor add is 16 | 32 = 48.
     */
    public static final int FLAG_SCENE_TRIGGER_UNSUPPORTED_EDIT = 1;
    public static final int FLAG_SCENE_TRIGGER_UNSUPPORTED_ADD = 1 << 1;

    public static final int FLAG_SCENE_CONDITION_UNSUPPORTED_EDIT = 1 << 2;
    public static final int FLAG_SCENE_CONDITION_UNSUPPORTED_ADD = 1 << 3;

    public static final int FLAG_SCENE_ACTION_UNSUPPORTED_EDIT = 1 << 4;
    public static final int FLAG_SCENE_ACTION_UNSUPPORTED_ADD = 1 << 5;


    /**
     * initConditionType gives each of these ten constants its own case, so a new constant also
     * needs a new case. Otherwise the switch leaves the icon and title unchanged.
     */
    public static enum ConditionType {
        TRIGGER_TIME,
        TRIGGER_DEVICE,
        TRIGGER_WEATHER,
        LIMIT_TIME,
        LIMIT_DEVICE,
        LIMIT_WEATHER,
        ACTION_DEVICE,
        SCENE_ACTION,
        SCENE_EXECUTE,
        SCENE_PUSH
    }

    public boolean isHasTml() {
        return hasTml;
    }

    public void setHasTml(boolean hasTml) {
        this.hasTml = hasTml;
    }

    public boolean isHasProperties() {
        return hasProperties;
    }

    public void setHasProperties(boolean hasProperties) {
        this.hasProperties = hasProperties;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public String getPush() {
        return mPush;
    }

    public void setPush(String push) {
        this.mPush = push;
    }

    public String getField() {
        return mField;
    }

    public void setField(String field) {
        this.mField = field;
    }

    public WeatherState getWeatherState() {
        return mWeatherState;
    }

    public void setWeatherState(WeatherState weatherState) {
        this.mWeatherState = weatherState;
    }

    public SHSceneTime getSceneTime() {
        return mSceneTime;
    }

    public void setSceneTime(SHSceneTime sceneTime) {
        this.mSceneTime = sceneTime;
    }

    public SHBaseDevice getBaseDevice() {
        return mSHBaseDevice;
    }

    public void setBaseDevice(SHBaseDevice baseDevice) {
        this.mSHBaseDevice = baseDevice;
    }

    public int getTitle() {
        return mTitle;
    }

    /**
     * A value set here lasts only until the next setConditionType call, which overwrites it with
     * the type's default title.
     */
    public void setTitle(int title) {
        this.mTitle = title;
    }

    public int getIcon() {
        return mIcon;
    }

    /**
     * Also overwritten by the next setConditionType call, which looks the icon up again from the
     * type.
     */
    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public ConditionType getConditionType() {
        return mConditionType;
    }

    /**
     * Besides storing the type, this resets icon and title, so a custom icon or title must be set
     * after this call, not before.
     */
    public void setConditionType(ConditionType conditionType) {
        this.mConditionType = conditionType;
        initConditionType(conditionType);
    }

    /**
     * A null type returns before the config adapter is fetched, leaving icon and title as they
     * were. Any non-null type needs SmartHomeApplication's config to be available at the moment it
     * is set.
     */
    private void initConditionType(ConditionType type) {
        if (type == null) {
            return;
        }
        SmartHomeAdapterContract adapter = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter();
        // The time trigger and time limit share one title but use different icon keys.
        // TRIGGER_DEVICE, LIMIT_DEVICE and ACTION_DEVICE share both icon key and title, so they
        // display identically. The weather trigger and limit differ only by icon key.
        switch (type) {
            case TRIGGER_TIME:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_TRIGGER_TIME");
                mTitle = R.string.execute_time;
                break;
            case TRIGGER_DEVICE:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_ACTION_DEVICE");
                mTitle = R.string.device_action;
                break;
            case TRIGGER_WEATHER:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_TRIGGER_WEATHER_METE");
                mTitle = R.string.weather_status;
                break;
            case LIMIT_TIME:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_LIMIT_TIME");
                mTitle = R.string.execute_time;
                break;
            case LIMIT_DEVICE:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_ACTION_DEVICE");
                mTitle = R.string.device_action;
                break;
            case LIMIT_WEATHER:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_LIMIT_WEATHER_METE");
                mTitle = R.string.weather_status;
                break;
            case ACTION_DEVICE:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_ACTION_DEVICE");
                mTitle = R.string.device_action;
                break;
            // The scene enable, scene execute and push entries each have their own icon key and
            // title, unlike the shared device entries above.
            case SCENE_ACTION:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_ENABLED_ACTION");
                mTitle = R.string.scene_action;
                break;
            case SCENE_EXECUTE:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_EXECUTE_ACTION");
                mTitle = R.string.scene_execute;
                break;
            case SCENE_PUSH:
                mIcon = adapter.getResourceId("RES_ICON_SCENE_PUSH");
                mTitle = R.string.scene_push;
                break;
        }
    }
}
