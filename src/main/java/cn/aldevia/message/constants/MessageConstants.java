/*
 * Holds shared string constants for the message module. The resource keys are resolved by
 * OwnerMessageAdapter. The TAG_ and KEY_ names serve as keys for values passed between screens,
 * and the FROM_ values mark where a message screen was opened from. The last two are the default
 * publish IDs.
 */
package cn.aldevia.message.constants;

public class MessageConstants {

    //DRAWABLE RES
    public static final String DRAWABLE_COMMUNITY_NOR = "DRAWABLE_COMMUNITY_NOR";
    /**
     * Every DRAWABLE, LAYOUT, STRING and RES_COLOR key here matches a case in
     * OwnerMessageAdapter.getResourceId. A new key without a matching case resolves to 0.
     */
    public static final String DRAWABLE_JUMP_N = "DRAWABLE_JUMP_N";
    public static final String DRAWABLE_MSN_NOR = "DRAWABLE_MSN_NOR";

    //LAYOUT RES
    public static final String LAYOUT_FRAGMENT_MESSAGE_CENTER = "LAYOUT_FRAGMENT_MESSAGE_CENTER";
    /**
     * These must stay compile-time constant literals with distinct values. OwnerMessageAdapter
     * uses them as switch case labels, and a duplicate or non-constant label will not compile.
     */
    public static final String LAYOUT_ITEM_MESSAGE_CENTER = "LAYOUT_ITEM_MESSAGE_CENTER";
    public static final String LAYOUT_ITEM_DEVICE_ALARM = "LAYOUT_ITEM_DEVICE_ALARM";
    public static final String LAYOUT_ITEM_MESSAGE_NOTIFICATION = "LAYOUT_ITEM_MESSAGE_NOTIFICATION";
    public static final String LAYOUT_MESSAGE_LIST = "LAYOUT_MESSAGE_LIST";
    public static final String LAYOUT_ITEM_SOCIAL_SERVICE = "LAYOUT_ITEM_SOCIAL_SERVICE";
    public static final String LAYOUT_ACTIVITY_SOCIAL_SERVICE_DETAIL = "LAYOUT_ACTIVITY_SOCIAL_SERVICE_DETAIL";

    //STRING RES
    public static final String STRING_SOCIAL_DETAIL = "STRING_SOCIAL_DETAIL";

    //COLOR RES
    public static final String RES_COLOR_SCENE_EXECUTE_FAIL = "RES_COLOR_SCENE_EXECUTE_FAIL";
    /**
     * This and the failure colour key are the only colour keys; the adapter maps them to the two
     * scene execution result colours.
     */
    public static final String RES_COLOR_SCENE_EXECUTE_SUCCESS = "RES_COLOR_SCENE_EXECUTE_SUCCESS";


    // Tag
    public static final String KEY_MESSAGE_CENTER_PAGE = "KEY_MESSAGE_CENTER_PAGE";  //根据key获取数据对应的页面
    public static final String KEY_MESSAGE_CENTER_TITLE = "KEY_MESSAGE_CENTER_TITLE";  //根据key跳转到相应的列表
    public static final String TAG_ENABLE_REFRESH = "TAG_ENABLE_REFRESH"; //是否允许被拉去刷新
    public static final String TAG_IS_SHOWN_MESSAGE_NOTICE = "TAG_IS_SHOWN_MESSAGE_NOTICE"; //消息通知栏是否显示
    public static final String TAG_IS_SHOWN_DEVICE_ALARM = "TAG_IS_SHOWN_DEVICE_ALARM";//设备告警栏是否显示
    public static final String TAG_IS_SHOWN_SOCIAL_SERVICE = "TAG_IS_SHOWN_SOCIAL_SERVICE";//小区服务栏是否显示
    public static final String TAG_IS_SHOWN_SCENE_LOG = "TAG_IS_SHOWN_SCENE_LOG";//场景日志栏目显示
    /**
     * Each value equals its constant's name except TAG_AUTHOR, so compare against the constant
     * rather than a typed-out name.
     */
    public static final String TAG_ID = "TAG_ID";
    public static final String TAG_HOME_ID = "TAG_HOME_ID";//家ID
    public static final String TAG_TITLE = "TAG_TITLE";
    public static final String TAG_CONTENT = "TAG_CONTENT";
    public static final String TAG_AUTHOR= "TAG_AUTHOR =";
    public static final String TAG_TIME = "TAG_TIME";
    public static final String TAG_SOCIAL_SERVICE_DETAIL = "TAG_SOCIAL_SERVICE_DETAIL";
    public static final String TAG_PROJECT_ID = "TAG_PROJECT_ID";
    public static final String TYPE="TYPE";


    //消息来源标签  MESSAGE CENTER ACTIVITY
    public static final String FROM_SOCIAL_NOTICE_DETAIL="FROM_SOCIAL_NOTICE_DETAIL";//FRAGMENT:MESSAGE SOCIAL NOTICE
    public static final String FROM_HOME_SOCIAL_NOTICE="FROM_HOME_SOCIAL_NOTICE";
    public static final String FROM_SOCIAL_NOTICE="FROM_SOCIAL_NOTICE";//MESSAGE CENTER:SOCIAL NOTICE
    public static final String FROM_DEVICE_ALARM="FROM_DEVICE_ALARM";// MESSAGE CENTER: DEVICE ALARM
    public static final String FROM_MESSAGE_NOTICE="FROM_MESSAGE_NOTICE";// MESSAGE CENTER: MESSAGE NOTICE
    public static final String FROM_MESSAGE_CENTER="FROM_MESSAGE_CENTER";// FOR DEFAULT



    /**
     * Same literal as the starting value of MessageConfig.Builder.publishSocialMessageId. The two
     * are separate, so changing one does not change the other.
     */
    public static final String DEFAULT_PUBLISH_SOCIAL_MESSAGE_ID = "SQFW789456";
    /**
     * Same literal as the starting value of MessageConfig.Builder.publishBannerId, kept separately
     * in the same way.
     */
    public static final String DEFAULT_PUBLISH_BANNER_ID = "BANNER789456";


}
