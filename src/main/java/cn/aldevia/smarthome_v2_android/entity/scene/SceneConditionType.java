/*
 * Describes one kind of scene condition row: a trigger, limit or action type combined with a
 * content kind such as time, weather, device or push, together with its icon and its title and
 * content string resources. A Builder collects the two kinds and ORs them into one flag. It then
 * picks default resources by switching on the exact combination. The built object is read-only and
 * splits the flag back into its two kinds with bit masks.
 */
package cn.aldevia.smarthome_v2_android.entity.scene;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SceneConditionType {
    /**
     * Condition types sit in the low four bits (0x1, 0x2, 0x4), so getConditionType can recover
     * them with a 0xF mask.
     */
    public static final int CONDITION_TYPE_TRIGGER = 0x1 << 0;//触发判断
    public static final int CONDITION_TYPE_LIMIT = 0x1 << 1;//限制条件
    public static final int CONDITION_TYPE_ACTION = 0x1 << 2;//目标执行

    /**
     * Content types start at bit 4 (0x10 up to 0x200), above the type bits, so ORing one type with
     * one content type never mixes the two.
     */
    public static final int CONDITION_CONTENT_TYPE_TIME = 0x1 << 4;//时间
    public static final int CONDITION_CONTENT_TYPE_WEATHER = 0x1 << 5;//天气
    public static final int CONDITION_CONTENT_TYPE_SCENE_ENABLED = 0x1 << 6;//启用场景
    public static final int CONDITION_CONTENT_TYPE_SCENE_EXECUTE = 0x1 << 7;//执行场景
    public static final int CONDITION_CONTENT_TYPE_DEVICE = 0x1 << 8;//设备
    public static final int CONDITION_CONTENT_TYPE_PUSH = 0x1 << 9;//推送手机

    /**
     * -1 marks an unset resource id; the icon also stays -1 for an unmatched combination or when
     * the builder hides it.
     */
    private int mIconId = -1;
    private int mTitle = -1;
    private int mContent = -1;

    /**
     * Holds the type bits ORed with the content bits, exactly as computed in Builder.build.
     */
    private int mConditionFlag = 0;

    /**
     * Private so that instances come only from Builder.
     */
    private SceneConditionType() {
    }

    public int getIconId() {
        return mIconId;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getContent() {
        return mContent;
    }

    public int getConditionType() {
        // Example: TRIGGER|TIME is 0x11, and 0x11 & 0xF gives 0x1, the trigger type.
        return mConditionFlag & 0xF;
    }

    public int getConditionContentType() {
        // Clears the low four type bits, so 0x11 yields 0x10, the time content type.
        return mConditionFlag & ~0xF;
    }

    public static class Builder {
        private int conditionType = 0;
        private int conditionContentType = 0;
        private int mTitle = -1;
        private int mContent = -1;
        private boolean mHideIcon = false;

        /**
         * The content type defaults to 0, so calling build() without setConditionContentType
         * matches no case and gives no icon or default strings.
         */
        public Builder(@ConditionType int conditionType) {
            this.conditionType = conditionType;
        }

        public Builder setHideIcon() {
            mHideIcon = true;
            return this;
        }

        public Builder setConditionContentType(@ConditionContentType int conditionContentType) {
            this.conditionContentType = conditionContentType;
            return this;
        }

        /**
         * Only the first id written is kept. A value the caller sets before build() therefore wins
         * over the default that build() assigns, and later calls are ignored while the stored
         * value is not -1.
         */
        public Builder setTitleResId(int mTitle) {
            if (this.mTitle == -1) {
                this.mTitle = mTitle;
            }
            return this;
        }

        /**
         * Follows the same first-write rule as setTitleResId.
         */
        public Builder setContentResId(int mContent) {
            if (this.mContent == -1) {
                this.mContent = mContent;
            }
            return this;
        }

        public SceneConditionType build() {
            SceneConditionType sceneConditionType = new SceneConditionType();
            // The switch needs the exact pair. An unknown or missing half falls to default, which
            // leaves the icon at -1 and the title and content as the caller set them.
            int flag = conditionType | conditionContentType;
            switch (flag) {
                case CONDITION_TYPE_TRIGGER | CONDITION_CONTENT_TYPE_TIME://触发判断（时间）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_TRIGGER_TIME");
                    setTitleResId(R.string.time);
                    setContentResId(R.string.trigger_time_content);
                    break;
                case CONDITION_TYPE_LIMIT | CONDITION_CONTENT_TYPE_TIME://限制条件（时间）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_LIMIT_TIME");
                    setTitleResId(R.string.time_period);
                    setContentResId(R.string.limit_time_period_content);
                    break;
                case CONDITION_TYPE_TRIGGER | CONDITION_CONTENT_TYPE_WEATHER://触发判断（天气）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_TRIGGER_WEATHER_METE");
                    setTitleResId(R.string.weather_status);
                    setContentResId(R.string.trigger_weather_content);
                    break;
                case CONDITION_TYPE_LIMIT | CONDITION_CONTENT_TYPE_WEATHER://限制条件（天气）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_LIMIT_WEATHER_METE");
                    setTitleResId(R.string.weather_status);
                    setContentResId(R.string.limit_weather_content);
                    break;
                // Action cases assign no content text, so the content stays -1 unless the caller
                // set it.
                case CONDITION_TYPE_ACTION | CONDITION_CONTENT_TYPE_SCENE_ENABLED://启用、禁用场景（任务完成）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_ENABLED_ACTION");
                    setTitleResId(R.string.execute_scene_enable_action);
                    break;
                case CONDITION_TYPE_ACTION | CONDITION_CONTENT_TYPE_SCENE_EXECUTE://执行场景（任务完成）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_EXECUTE_ACTION");
                    setTitleResId(R.string.execute_scene_action);
                    break;
                case CONDITION_TYPE_ACTION | CONDITION_CONTENT_TYPE_DEVICE://目标执行（设备）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_ACTION_DEVICE");
                    setTitleResId(R.string.execute_device_action);
                    break;
                case CONDITION_TYPE_TRIGGER | CONDITION_CONTENT_TYPE_DEVICE://触发判断（设备）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_TRIGGER_DEIVCE");
                    setTitleResId(R.string.device);
                    setContentResId(R.string.trigger_device_content);
                    break;
                case CONDITION_TYPE_LIMIT | CONDITION_CONTENT_TYPE_DEVICE://限制条件（设备）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_LIMIT_DEVICE");
                    setTitleResId(R.string.device_status);
                    setContentResId(R.string.limit_device_content);
                    break;
                case CONDITION_TYPE_ACTION | CONDITION_CONTENT_TYPE_PUSH://推送手机（任务完成）
                    sceneConditionType.mIconId = SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_PUSH");
                    setTitleResId(R.string.execute_push_to_scene);
                    break;
                default:
            }
            // build() writes its defaults into the builder's own fields, so a second build() on
            // the same builder reuses them.
            sceneConditionType.mConditionFlag = flag;
            sceneConditionType.mTitle = mTitle;
            sceneConditionType.mContent = mContent;
            // Runs after the switch so that hiding overrides whatever icon the matched case chose.
            if (mHideIcon) {
                sceneConditionType.mIconId = -1;
            }
            return sceneConditionType;
        }
    }

    /**
     * Source-only marker annotations for the Builder's int parameters; the compiler discards them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConditionContentType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ConditionType {
    }
}
