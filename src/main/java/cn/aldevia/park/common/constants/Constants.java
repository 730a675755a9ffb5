/*
 * Shared constants: string keys for login data, tokens, phone, park, user and city, tags naming
 * which screen opened a page, permission request codes, and web addresses for service pages.
 */
package cn.aldevia.park.common.constants;

import cn.aldevia.park.MyApp;

public class Constants {

    // 当前对应的用户名
    public static final String LOGIN_USERNAME = "LOGIN_USERNAME";
    // 当前对应的密码
    public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String PARK_ID = "park_id";
    public static final String USERID = "userid";


    public static final String TEST_URL = "TEST_URL";
    public static final String TYPE = "TYPE";
    public static final String CURRENT_CITY = "CURRENT_CITY";

    // 保存到账号的昵称
    public static final String NICK_NAME = "NICK_NAME";

    /**
     * The two codes differ, so a permission result can be matched to capture or to pick.
     */
    public static final int REQUEST_CAPTURE_PERMISSIONS = 16;
    public static final int REQUEST_PICK_PERMISSIONS = 256;
    public static final String APK_NAME = "estate.apk";

    /**
     * Computed when the class initialises. That happens on first use of this field or
     * FILE_PROVIDER, because the literal constants are inlined and never trigger it. MyApp must
     * already hold its application at that moment, or initialisation fails.
     */
    public static final String APPLICATION_ID = MyApp.getInstance().getApplication().getPackageName();
    /**
     * Follows the package name, so a package a.b yields a.b.fileProvider.
     */
    public static final String FILE_PROVIDER = APPLICATION_ID + ".fileProvider";

    /**
     * Source tags are compared as strings, so each value must stay distinct for a receiver to tell
     * them apart.
     */
    public static final String FROM_MESSAGE_NOTICE = "FROM_MESSAGE_NOTICE";
    public static final String FROM_MESSAGE_CENTER = "FROM_MESSAGE_CENTER";
    public static final String FROM_SOCIAL_NOTICE_DETAIL = "FROM_SOCIAL_NOTICE_DETAIL";
    public static final String FROM_SOCIAL_NOTICE = "FROM_SOCIAL_NOTICE";
    public static final String FROM_HOME_SOCIAL_NOTICE = "FROM_HOME_SOCIAL_NOTICE";
    public static final String FROM_DEVICE_ALARM = "FROM_DEVICE_ALARM";



    public static final String SOCIAL_SERVICE_DETAIL = "SOCIAL_SERVICE_DETAIL";

    // 报事报修URL
    public static final String URL_REPORT = "https://dev-admin.park.example/estate/owner/report-repair/#/report/indoor";

    // 访客URL
    public static final String URL_VISITOR = "https://dev-admin.park.example/estate/owner/visitor-access/#/invite";

    // 物管缴费URL
    public static final String URL_PAYMENT = "https://dev-admin.park.example/estate/owner/property-payment/#/";

    // 开门URL
    public static final String URL_OPEN_DOOR = "https://dev-admin.park.example/estate/owner/open-door/";
    // 电梯URL
    public static final String URL_CALL_ELEVATOR = "https://dev-admin.park.example/estate/owner/call-elevator/";

    /**
     * 服务协议 URL
     */
    public static final String URL_SERVER_PROTOCOL = "http://203.0.113.10/open-door/#/service-agreement";
}
