/*
 * Holds the integer result codes shared across the library: 0 for success and a negative value for
 * every other outcome. Values are grouped by range: -1 to -3 mark non-error states such as partial
 * success or waiting, the -1000s hold general, file, permission, app-update and SSO errors, the
 * -1500s input validation, the -2000s device errors, the -3000s push errors, the -5000s cloud
 * responses plus two device limit codes at -5200, the -6000s local-network device errors with
 * sub-codes at -6900, and the -8000s download errors.
 */
package cn.aldevia.lib.android.foundation;

/**
 * Constants only, with no instances or methods; the codes are plain ints, so a new code needs a
 * number no other constant uses, inside its group's range. The groups are not laid out in numeric
 * order, for example the file codes at -1100 come after the -1500 validation codes, so check the
 * whole class before picking a value. EC_DL_BASE is -8000 itself, and the specific download
 * failures count down from -8001.
 */
public class XError {
    /**
     * 无错误，操作成功
     */
    public static final int EC_OK = 0;

    /**
     * 部分成功(非错误码)
     */
    public static final int EC_PARTIAL = -1;

    /**
     * 等待
     */
    public static final int EC_WAITING = -2;

    /**
     * 弹出服务器的提示语
     */
    public static final int EC_SHOW_MSG_FROM_SERVER = -3;

    /**
     * 通用
     */
    public static final int EC_GENERAL = -1000;

    /**
     * 超时
     */
    public static final int EC_TIMEOUT = -1001;

    /**
     * 权限错误
     */
    public static final int EC_PERMISSION = -1002;

    /**
     * 取消操作
     */
    public static final int EC_CANCELED = -1003;

    /**
     * 不支持
     */
    public static final int EC_NOT_SUPPORTED = -1004;

    /**
     * 磁盘空间不足
     */
    public static final int EC_INSUFFICIENT_SPACE = -1005;

    /**
     * 网络异常或服务器没有响应
     */
    public static final int EC_NET_ERROR = -1006;

    /**
     * 网络错误(保留)
     */
    public static final int EC_NO_NET = -1007;

    /**
     * 操作系统平台不支持
     */
    public static final int EC_OS_PLATFORM_UNSUPPORT = -1008;

    /**
     * 操作参数不正确
     */
    public static final int EC_ARGS_INVALID = -1009;

    /**
     * H5页面访问局域网的受限提示信息。
     */
    public static final int EC_ACCESS_RESTIRCTION = -1010;

    /**
     * 安卓应用更新-->没有更新
     */
    public static final int EC_APK_NOT_UPDATED = -1120;

    /**
     * 安卓应用更新-->升级文件不存在
     */
    public static final int EC_APK_UPGRADE_FILE_NOT_EXIST = -1121;

    /**
     * 安卓应用更新-->正在下载
     */
    public static final int EC_APK_UPGRADE_FILE_DOWNLOADING = -1123;

    /**
     * 安卓应用更新-->任务可以重启
     */
    public static final int EC_APK_UPGRADE_FILE_DOWNLOAD_TASK_CAN_RESTART = -1124;

    /**
     * 安卓应用更新-->云端错误
     */
    public static final int EC_APK_UPGRADE_CLOUD_GENERAL = -1125;


    /************************* 校验码 *******************************/
    /**
     * 非法输入
     */
    public static final int EC_ILLEGAL_INPUT = -1500;
    /**
     * 非法图片
     */
    public static final int EC_ILLEGAL_IMAGE = -1501;
    /**
     * 非法文件
     */
    public static final int EC_ILLEGAL_FILE = -1502;

    /**
     * 非法手机号码
     */
    public static final int EC_ILLEGAL_PHONE_NUM = -1510;
    /**
     * 非法密码
     */
    public static final int EC_ILLEGAL_PASSWORD = -1511;
    /**
     * 非法验证码
     */
    public static final int EC_ILLEGAL_VALID_CODE = -1512;
    /**
     * 非法用户昵称
     */
    public static final int EC_ILLEGAL_ACCOUNT_NICK = -1513;
    /**
     * 非法设备别名
     */
    public static final int EC_ILLEGAL_DEV_ALIAS = -1514;

    /**
     * 非法设备用户名
     */
    public static final int EC_ILLEGAL_DEV_USER_NAME = -1515;

    /**
     * 非法设备登录别名
     */
    public static final int EC_ILLEGAL_DEV_ACCOUNT_ALIAS = -1516;
    /**
     * 非法设备id
     */
    public static final int EC_ILLEGAL_DEV_ID = -1517;
    /**
     * 非法二维码
     */
    public static final int EC_ILLEGAL_QR_CODE = -1518;
    /**
     * 非法wifi ssid
     */
    public static final int EC_ILLEGAL_WIFI_SSID = -1519;
    /**
     * 非法wifi 密码
     */
    public static final int EC_ILLEGAL_WIFI_PASSWORD = -1520;
    /**
     * 非法的亲属关系码
     */
    public static final int EC_ILLEGAL_RELATIONSHIP_CODE = -1521;
    /**
     * 联系人姓名编码
     */
    public static final int EC_ILLEGAL_LINKMAN_NAME_CODE = -1522;
    /**
     * 非法邮箱
     */
    public static final int EC_ILLEGAL_EMAIL = -1523;
    /**
     * 非法身份证号
     */
    public static final int EC_ILLEGAL_ID_NUMBER = -1524;

    /**
     * 所填写的信息不需要被替换
     */
    public static final int EC_SUB_ILLEGAL_EMPTY = -1550;

    /**
     * 文件不存在
     */
    public static final int EC_FILE_NOT_EXIST = -1100;

    /**
     * 文件不支持
     */
    public static final int EC_FILE_UNSUPPORTED = -1101;

    /**
     * 文件名称非法
     */
    public static final int EC_FILE_NAME_ILLEGAL = -1102;

    /**
     * 文件名称太长
     */
    public static final int EC_FILE_NAME_TOO_LONG = -1103;

    /**
     * 权限未授予
     */
    public static final int EC_PERMISSION_UNGRANTED = -1104;

    /**
     * 没有WiFi网络
     */
    public static final int EC_NO_NET_WIFI = -1105;

    /**
     * 没有移动网络
     */
    public static final int EC_NO_NET_MOBILE = -1106;

    /**
     * 生成二维码错误
     */
    public static final int EC_ENCODE_GENERATOR_CODE = -1107;

    /**
     * 未检测到人脸的个数
     */
    public static final int EC_DETECTION_NO_FACE = -1108;

    /**
     * 检测到人脸的个数超过1个
     */
    public static final int EC_DETECTION_OVERMUCH_FACE = -1109;

    /**
     * 至少输入1个字符，至多输入32个字符
     **/
    public static final int EC_SUB_ILLEGAL_SIZE = -1551;

    /**
     * 至少输入长度为16位 或32位 的字符串
     **/
    public static final int EC_SUB_ILLEGAL_SIZE_LESS = -1552;
    /**
     * 至少输入长度为1-16位 的字符串
     **/
    public static final int EC_SUB_ILLEGAL_SIZE_EXCEED = -1553;

    /**
     * 只允许英文字母、数字、下划线
     **/
    public static final int EC_SUB_ILLEGAL_CHARACTER = -1554;
    /**
     * 输入不支持此类型的设备
     **/
    public static final int EC_SUB_ILLEGAL_TYPE = -1555;
    /**
     * 不支持此型号产品
     **/
    public static final int EC_SUB_ILLEGAL_UNSUPPORTED = -1556;
    /**
     * 至少输入一个字符，至多数入5个字母。只允许英文字母
     **/
    public static final int EC_SUB_ILLEGAL_CHARACTER_SPACE = -1557;

    /**
     * 短信验证码已发送请勿重复请求
     **/
    public static final int EC_ILLEGAL_SHORT_NUM = -1558;

    /**
     * 未插进SIM卡
     **/
    public static final int EC_NO_SIM = -1559;

    /**
     * SSO 通道预验证失败
     */
    public static final int EC_SSO_PRE_INFO_FAILED = -1200;

    /************************* 推送错误码 *******************************/
    /**
     * 推送业务模块未知错误
     */
    public static final int EC_PUSH_NU_KNOW = -3000;

    /**
     * 推送业务模块超时
     */
    public static final int EC_PUSH_OVER_TIME = -3001;

    /**
     * 推送标签数量达到上限
     */
    public static final int EC_PUSH_TAG_COUNT_OVER = -3002;

    /**
     * 推送业务调用太过频繁
     */
    public static final int EC_PUSH_FREQUENT = -3003;

    /**
     * 应用的推送服务被对方终止
     */
    public static final int EC_PUSH_SERVE_STOP = -3004;

    /**
     * 推送服务（云端）内部Bug
     */
    public static final int EC_PUSH_ROMOTE_SERVE_BUG = -3005;

    /**
     * 参数不正确
     */
    public static final int EC_PUSH_PARAM_ILLEGAL = -3006;

    /**
     * 推送服务（云端）身份验证失败
     */
    public static final int EC_PUSH_AUTH = -3099;

    /************************* 校验码 *******************************/

    /**************************云端错误码********************************/
    /**
     * 云端错误码-->云端错误
     */
    public static final int EC_CLOUD_GENERAL = -5000;
    /**
     * 云端错误码-->token过期
     */
    public static final int EC_CLOUD_TOKEN_EXPIRED = -5001;
    /**
     * 云端错误码-->token过期，与其他终端互斥
     */
    public static final int EC_CLOUD_TOKEN_INVALID_LOGGEDIN = -5002;
    /**
     * 云端错误码-->token过期，密码已修改
     */
    public static final int EC_CLOUD_TOKEN_INVALID_PWD_CHANGED = -5003;
    /**
     * 云端错误码-->时间格式错误
     */
    public static final int EC_CLOUD_TIME_FORMAT_ERROR = -5004;
    /**
     * 云端错误码-->账户不存在
     */
    public static final int EC_CLOUD_ACCOUNT_NOT_EXIST = -5005;
    /**
     * 云端错误码-->图片格式不支持
     */
    public static final int EC_CLOUD_PHOTO_UNSUPPORT = -5006;
    /**
     * 云端错误码-->图片太大
     */
    public static final int EC_CLOUD_PHOTO_TOO_LARGE = -5007;
    /**
     * 云端错误码-->手机号非法或不存在
     */
    public static final int EC_CLOUD_PHONENUM_ILLEGAL = -5008;
    /**
     * 云端错误码-->手机号已经注册
     */
    public static final int EC_CLOUD_PHONENUM_USED = -5009;
    /**
     * 云端错误码-->密码不正确
     */
    public static final int EC_CLOUD_PASSWORD_INCORRECT = -5010;
    /**
     * 云端错误码-->密码不合法
     */
    public static final int EC_CLOUD_PASSWORD_ILLEGAL = -5011;
    /**
     * 云端错误码-->验证码错误
     */
    public static final int EC_CLOUD_VALIDCODE_INCORRECT = -5012;
    /**
     * 云端错误码-->昵称包含非法字符
     */
    public static final int EC_CLOUD_NICKNAME_ILLEGAL = -5013;
    /**
     * 云端错误码-->昵称太长
     */
    public static final int EC_CLOUD_NICKNAME_TOO_LONG = -5014;
    /**
     * 云端错误码-->文件上传失败
     */
    public static final int EC_CLOUD_FILE_UPLOAD_FAILED = -5015;
    /**
     * 云端错误码-->登录认证失败
     */
    public static final int EC_CLOUD_AUTH_FAILED = -5016;
    /**
     * 云端错误码-->解码失败
     */
    public static final int EC_CLOUD_DECRYPT_FAILED = -5017;
    /**
     * 云端错误码-->新旧密码相同
     */
    public static final int EC_CLOUD_NEW_OLD_PASSWORD_SAME = -5018;

    /**
     * 云端错误码-->验证码频繁发送
     */
    public static final int EC_CLOUD_VALIDCODE_SEND_TOO_OFEN = -5019;
    /**
     * 云端错误码-->验证码发送失败
     */
    public static final int EC_CLOUD_VALIDCODE_SEND_FAILED = -5020;
    /**
     * 云端错误码-->验证码过期
     */
    public static final int EC_CLOUD_VALIDCODE_EXPIRED = -5021;
    /**
     * 云端错误码-->旧密码错误
     */
    public static final int EC_CLOUD_OLD_PASSWORD_INCORRECT = -5022;
    /**
     * 云端错误码-->新旧手机号相同
     */
    public static final int EC_CLOUD_NEW_OLD_PHONE_SAME = -5023;
    /**
     * 云端错误码-->用户状态错误
     */
    public static final int EC_CLOUD_ACCOUNT_STATUS_ERROR = -5024;
    /**
     * 云端错误码-->邮箱格式错误
     */
    public static final int EC_CLOUD_EMAIL_FORMAT_ERROR = -5025;
    /**
     * 云端错误码-->邮箱已被注册
     */
    public static final int EC_CLOUD_EMAIL_HAS_BEEN_REGISTERED = -5026;

    /**
     * 云端错误码-->设备处于感知画像采集中，暂不允许访问
     **/
    public static final int EC_CLOUD_DEVICE_RESPONSE_TIMEOUT = -5109;

    /**
     * 云端错误码-->手机绑定的设备数量达到上限
     */
    public static final int EC_CLOUD_DEVICE_COUNT_LIMIT = -5100;
    /**
     * 云端错误码-->主账号绑定的设备数量达到限制
     */
    public static final int EC_CLOUD_ACCOUNT_COUNT_LIMIT = -5101;
    /**
     * 云端错误码-->已申请
     */
    public static final int EC_CLOUD_APPLYED = -5102;
    /**
     * 没有符合的审批流程
     */
    public static final int EC_CLOUD_APPROVAL_PROCESS_NOT_EXIST = -5103;
    /**
     * 已经申请过，正在审批
     */
    public static final int EC_CLOUD_APPLYING = -5104;
    /**************************云端错误码********************************/

    /************************** 设备错误码 *******************************/
    /**
     * 设备错误码-->设备已存在
     */
    public static final int EC_DEVICE_EXISTS = -2000;
    /**
     * 设备错误码-->设备不存在
     */
    public static final int EC_DEVICE_NOT_EXISTS = -2001;
    /**
     * 设备错误码-->设备未找到（在局域网无法找到）
     */
    public static final int EC_DEVICE_NOT_FOUND = -2002;
    /**
     * 设备错误码-->设备未知（在局域网找到，但是无法识别）
     */
    public static final int EC_DEVICE_UNKNOWN = -2003;
    /**
     * 设备错误码-->设备(被)已绑定
     */
    public static final int EC_DEVICE_BOUND = -2004;
    /**
     * 设备错误码-->设备(被)未绑定
     */
    public static final int EC_DEVICE_NOT_BOUND = -2005;
    /**
     * 设备错误码-->设备忙
     */
    public static final int EC_DEVICE_BUSY = -2006;
    /**
     * 设备错误码-->设备已离线（包括局域网及云端）
     */
    public static final int EC_DEVICE_OFFLINE = -2007;
    /**
     * 设备错误码-->设备已离线（局域网）
     */
    public static final int EC_DEVICE_OFFLINE_LOCAL = -2008;
    /**
     * 设备错误码-->设备已离线（云端）
     */
    public static final int EC_DEVICE_OFFLINE_CLOUD = -2009;
    /**
     * 设备错误码-->设备鉴权失败【设备密码不正确】
     */
    public static final int EC_DEVICE_AUTH_FAIL = -2010;
    /**
     * 设备错误码-->设备token过期
     */
    public static final int EC_DEVICE_TOKEN_EXPIRED = -2011;
    /**
     * 设备错误码-->设备token无效，重新登录过
     */
    public static final int EC_DEVICE_TOKEN_INVALID_LOGGEDIN = -2012;
    /**
     * 设备错误码-->设备token无效，密码修改过
     */
    public static final int EC_DEVICE_TOKEN_INVALID_PWD_CHANGED = -2013;
    /**
     * 设备错误码-->设备名称包含非法字符
     */
    public static final int EC_DEVICE_NAME_ILLEGAL = -2014;
    /**
     * 设备错误码-->设备名称太长
     */
    public static final int EC_DEVICE_NAME_TOO_LONG = -2015;
    /**
     * 设备错误码-->设备用户名包含非法字符
     */
    public static final int EC_DEVICE_USERNAME_ILLEGAL = -2016;
    /**
     * 设备错误码-->设备用户名太长
     */
    public static final int EC_DEVICE_USERNAME_TOO_LONG = -2017;
    /**
     * 设备错误码-->设备固件不存在
     */
    public static final int EC_DEVICE_FIRMWARE_NOT_EXISTS = -2018;
    /**
     * 设备错误码-->设备分类不存在或不支持
     */
    public static final int EC_DEVICE_CATEGORY_NOT_EXISTS = -2019;
    /**
     * 设备错误码-->设备执行该指令失败
     */
    public static final int EC_DEVICE_EXCUTE_INSTRUCT_FAILED = -2020;
    /**
     * 设备错误码-->设备电量不足无法执行该命令
     */
    public static final int EC_DEVICE_LOW_ENERGY = -2021;
    /**
     * 设备错误码-->设备已经在执行这个动作。譬如已经在更新或已经在配网
     */
    public static final int EC_DEVICE_ALREADY_WORKING = -2022;
    /**
     * 设备错误码-->设备正在执行重要的工作，譬如更新或配网
     */
    public static final int EC_DEVICE_EXECUTING_IMPORTANT_WORK = -2023;
    /**
     * 设备错误码-->设备的资源不存在
     */
    public static final int EC_DEVICE_RESOURCE_NOT_EXIST = -2024;
    /**
     * 设备错误码-->设备版本已是最新无法更新
     */
    public static final int EC_DEVICE_VERSION_IS_NEWEST = -2025;
    /**
     * 设备错误码-->设备的声音开关关闭
     */
    public static final int EC_DEVICE_AUDIO_SWITCH_CLOSE = -2026;
    /**
     * 设备错误码-->设备端口断开，可能用户直接断电了
     */
    public static final int EC_DEVICE_SOCKET_DISCONNECT = -2027;
    /**
     * 设备错误码-->设备升级中
     */
    public static final int EC_DEVICE_UPGRADING = -2028;
    /**
     * 设备错误码-->教室数量超过设备上限
     */
    public static final int EC_DEVICE_CLASSROOM_NUMBER_OVERMUCH = -5200;
    /**
     * 设备错误码-->闹钟数量超过设备上限
     */
    public static final int EC_DEVICE_ALARM_CLOCK_NUMBER_OVERMUCH = -5201;

    /************************** 设备错误码 *******************************/

    /************************** 局域网设备错误码 *******************************/
    /**
     * 局域网设备错误码-->sessionId未找到
     */
    public static final int EC_LOCAL_SESSIONID_INVALID = -6000;
    /**
     * 局域网设备错误码-->局域网内配网，密码也许错误
     */
    public static final int EC_LOCAL_ADMIN_PWD_ERROR = -6001;
    /**
     * 局域网设备错误码-->局域网内配网，IP地址有问题
     */
    public static final int EC_LOCAL_IP_ERROR = -6002;
    /**
     * 局域网设备错误码-->设备未初始化
     */
    public static final int EC_LOCAL_UN_INITIALIZE = -6003;
    /************************** 设备错误码 *******************************/
    /**
     * 二级错误码-->SSID校验错误
     */
    public static final int EC_SUB_LOCAL_UN_INITIALIZE_AP = -6900;

    /**
     * 二级错误码-->密码校验错误
     */
    public static final int EC_SUB_LOCAL_UN_INITIALIZE_ROUTER = -6901;

    /************************** XLinkHttp 下载错误码 **************************/

    /**
     * XLinkSDK 下载 任务执行失败
     */
    public static final int EC_DL_FAIL = -8001;

    /**
     * XLinkSDK 下载 参数 任务ID存在错误
     */
    public static final int EC_DL_TASK_EXIST = -8002;

    /**
     * XLinkSDK 下载 参数 任务ID不存在错误
     */
    public static final int EC_DL_TASK_NOT_EXIST = -8003;

    /**
     * XLinkSDK 下载 任务数超过并发数错误
     */
    public static final int EC_DL_TASK_BUSY = -8004;

    /**
     * XLinkSDK 下载 任务已经完成，无法再次添加该任务
     */
    public static final int EC_DL_TASK_COMPLETE = -8005;

    /**
     * XLinkSDK 下载 任务所需文件不存在错误
     */
    public static final int EC_DL_FILE_NOT_EXIST = -8006;

    /**
     * XLinkSDK 下载 网络访问被拒绝
     */
    public static final int EC_DL_FILE_NETWORK_DENIED = -8007;

    /**
     * error type based
     */
    public static final int EC_DL_BASE = -8000;
}
