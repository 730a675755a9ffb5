/*
 * Names of the local database file, its tables and shared columns, kept as constants so table
 * creation and queries spell them alike.
 */
package cn.aldevia.park.common.constants;

public class DbConstant {
    //数据库名
    public static final String DB_NAME = "park.db";
    /**
     * The leading underscore is part of the column name.
     */
    public static final String COLUMN_USER_ID = "_userId";

    // 用户信息表
    public static final String USER_INFO = "user_info";
    // 反馈意见表
    public static final String FEEDBACK_TYPE_INFO = "feedback_type_info";
    // 园区信息表
    public static final String PARK_INFO = "park_info";
    // 消息推送表
    public static final String MESSAGE_INFO = "message_info";
    public static final String ISREAD = "isRead";

    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_CONTENT = "content";

    //启动图信息表
    public static final String STARTDIAGRAM_INFO = "start_diagram_info";

}
