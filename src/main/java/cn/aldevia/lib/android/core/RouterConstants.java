/*
 * Holds the route paths and the bundle keys shared by XRouter, XCoreActivity and XCoreFragment, so
 * that the code that writes an extra and the code that reads it back agree on one string.
 */
package cn.aldevia.lib.android.core;

public class RouterConstants {

    /**
     * 默认request code
     */
    public static final int VALUE_DEFAULT_REQUEST_CODE = -1;

    /**
     * Activity routes; XRouter.build passes each path through the route interceptor, if one is
     * registered, before ARouter resolves it.
     */
    public static final String ACTIVITY_SPLASH = "/SplashActivity/SplashActivity";
    public static final String ACTIVITY_LOGIN = "/LoginActivity/LoginActivity";
    public static final String ACTIVITY_MAIN = "/MainActivity/MainActivity";
    public static final String ACTIVITY_MESSAGE_CENTRE = "/ActivityMessageCentre/ActivityMessageCentre";
    public static final String KEY_TITLE = "Title";

    /**
     * Extra keys written by XRouter's with* methods and read back by its static getters in the
     * target activity or fragment.
     */
    public static final String KEY_ACTIVITY_RESULT = "ActivityResult";
    public static final String KEY_ENTER_ANIMATION = "EnterAnimation";
    public static final String KEY_REQUEST_CODE = "RequestCode";
    public static final String KEY_SERVICE_ID = "ServiceId";

    /**
     * Provider routes fetched through XRouter.getServiceByPath; every getAppContext in this
     * package resolves SERVICE_APP_CONTEXT.
     */
    public static final String SERVICE_APP_CONTEXT = "/AppContext/AppContext";
    public static final String SERVICE_EXECUTOR = "/XCoreService/ExecutorService";
    public static final String SERVICE_EVENT_BUS = "/XCoreService/EventBusService";
    public static final String SERVICE_IMAGE_LOADER = "/XCoreService/ImageLoaderService";
    public static final String SERVICE_MESSAGE = "/MessageService/MessageService";
    public static final String SERVICE_PUSH = "/PushService/PushService";
    public static final String SERVICE_PUSH_CLIENT = "/PushClient/PushClient";
    public static final String SERVICE_PUSH_DATA = "/PushService/PushDataService";
    public static final String SERVICE_PUSH_MESSAGE_PARSER = "/PushService/PushMessageParser";

    /**
     * 消息中心ext payload参数
     */
    public static final String KEY_MESSAGE_CENTRE_EXT_PAYLOAD = "MessageCentreExtPayload";

}
