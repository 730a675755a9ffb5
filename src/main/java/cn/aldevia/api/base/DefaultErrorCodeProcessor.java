/*
 * Supplies this API's table of numeric error codes, each with a symbolic name and a Chinese user
 * message, and rewrites the message for the account lock-out code. init overrides a base-class
 * hook: it writes every entry into the map it is given, and nothing in this class calls it.
 * tryDecorateErrorDesc is the other override. For code 4001061 it clones the description found
 * through getErrorCodeMsgHolder, or the error's own description when none is found, and swaps in
 * text carrying the lock minutes that getPasswordRetryLimitFormatDesc parses from the server's
 * message. Every other code goes to the base class unchanged, as does the optional parent
 * processor given to the second constructor.
 */
package cn.aldevia.api.base;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declares no fields, so the code table it fills and reads is held outside this class: it is
 * passed in to init and read back through the inherited getErrorCodeMsgHolder.
 */
public class DefaultErrorCodeProcessor extends AbsErrorCodeProcessor {
    /**
     * Builds a processor with no parent and only forwards to the base class's no-argument
     * constructor; the table is not filled here.
     */
    public DefaultErrorCodeProcessor() {
        super();
    }

    /**
     * Hands the given processor unchanged to the base class constructor; this class never reads
     * the parent itself, so any use made of it happens in the base class.
     */
    public DefaultErrorCodeProcessor(AbsErrorCodeProcessor parent) {
        super(parent);
    }

	/**
	 * Each put maps a code to an ApiErrorDesc built from a symbolic name and a Chinese message.
	 * Map.put replaces any earlier value under the same key, so if a code were entered twice the
	 * later put would win, and the order of the puts has no effect on lookup. Keys are int
	 * literals autoboxed to Integer and compared by value, so 4001105 and 40011050 are different
	 * keys even though one looks like the other with a zero appended. The method only writes to
	 * the map; it never reads or clears it.
	 */
	@Override
	protected void init(Map<Integer, ApiErrorDesc> collector) {
		/**
		 * HTTP status codes
		 */
		collector.put(400, new ApiErrorDesc("ERROR_API_HTTP_400", "服务器不理解请求的语法"));
		// Keys 400 to 417 run without a gap, so every status in that range has an entry, while
		// codes such as 418 or 429 have none in this table.
		collector.put(401, new ApiErrorDesc("ERROR_API_HTTP_401", "请求要求身份验证"));
		collector.put(403, new ApiErrorDesc("ERROR_API_HTTP_403", "服务器拒绝请求"));
		collector.put(404, new ApiErrorDesc("ERROR_API_HTTP_404", "服务器找不到请求的网页"));
		collector.put(405, new ApiErrorDesc("ERROR_API_HTTP_405", "禁用请求中指定的方法"));
		collector.put(406, new ApiErrorDesc("ERROR_API_HTTP_406", "无法使用请求的内容特性响应请求的网页"));
		collector.put(407, new ApiErrorDesc("ERROR_API_HTTP_407", "请求应当授权使用代理"));
		collector.put(408, new ApiErrorDesc("ERROR_API_HTTP_408", "服务器等候请求时发生超时"));
		collector.put(409, new ApiErrorDesc("ERROR_API_HTTP_409", "服务器在完成请求时发生冲突"));
		collector.put(410, new ApiErrorDesc("ERROR_API_HTTP_410", "请求的资源已删除"));
		collector.put(411, new ApiErrorDesc("ERROR_API_HTTP_411", "请求不含有效内容长度标头字段"));
		collector.put(412, new ApiErrorDesc("ERROR_API_HTTP_412", "服务器未满足请求条件"));
		collector.put(413, new ApiErrorDesc("ERROR_API_HTTP_413", "服务器无法处理请求"));
		collector.put(414, new ApiErrorDesc("ERROR_API_HTTP_414", "请求的 URI 过长"));
		collector.put(415, new ApiErrorDesc("ERROR_API_HTTP_415", "请求的格式不受请求页面的支持"));
		collector.put(416, new ApiErrorDesc("ERROR_API_HTTP_416", "请求范围不符合要求"));
		collector.put(417, new ApiErrorDesc("ERROR_API_HTTP_417", "服务器未满足期望值"));

		// The 5xx block covers 500 through 505 only; a status such as 506 finds no entry here.
		collector.put(500, new ApiErrorDesc("ERROR_API_HTTP_500", "服务器内部错误"));
		collector.put(501, new ApiErrorDesc("ERROR_API_HTTP_501", "服务器不具备完成请求的功能"));
		collector.put(502, new ApiErrorDesc("ERROR_API_HTTP_502", "网关无响应"));
		collector.put(503, new ApiErrorDesc("ERROR_API_HTTP_503", "服务器目前无法使用"));
		collector.put(504, new ApiErrorDesc("ERROR_API_HTTP_504", "网关响应超时"));
		// 505 is the last of the plain HTTP-status keys; everything below uses negative or seven-
		// and eight-digit keys that cannot collide with them.
		collector.put(505, new ApiErrorDesc("ERROR_API_HTTP_505", "HTTP 版本不受支持"));

		/**
		 * Inner use, Network layer error
		 */
		collector.put(-7001999, new ApiErrorDesc("ERROR_API_UNKNOWN", "接口请求发生异常"));
		// Negative keys sit apart from every HTTP and seven-digit key and count down by one from
		// -7001999 to -7001992. -7001999 is the catch-all text for a failed call, and the others
		// name socket timeout, network, SSL, data format, illegal argument, null data and
		// operation timeout failures.
		collector.put(-7001998, new ApiErrorDesc("ERROR_SOCKET_TIMEOUT", "网络连接超时"));
		collector.put(-7001997, new ApiErrorDesc("ERROR_NETWORK_EXCEPTION", "网络存在异常,请检查网络后重试"));
		collector.put(-7001996, new ApiErrorDesc("ERROR_SSL_EXCEPTION", "SSL验证错误，可能是证书错误或者是未使用正确的SSL验证"));
		collector.put(-7001995, new ApiErrorDesc("ERROR_FORMAT_DATA_EXCEPTION", "格式化数据出错，一般是数据对象的字段类型不正确"));
		collector.put(-7001994, new ApiErrorDesc("ERROR_ILLEGAL_ARGUMENT_EXCEPTION", "不合法的参数"));
		collector.put(-7001993, new ApiErrorDesc("ERROR_NULL_POINTER_EXCEPTION", "空数据异常，请联系相关人员处理"));
		// -7001992 is a general operation timeout, distinct from the socket timeout under
		// -7001998, so the two failures show different messages.
		collector.put(-7001992, new ApiErrorDesc("ERROR_TIMEOUT", "操作超时"));

		// 1001001 stands alone for network IO failure; from 4001001 the 4001xxx run begins,
		// holding request validation, duplicate, limit and unknown-type failures.
		collector.put(1001001, new ApiErrorDesc("ERROR_API_PARAM_NETIO_ERROR", "网络IO错误"));
		collector.put(4001001, new ApiErrorDesc("ERROR_API_PARAM_VALID_ERROR", "请求数据字段验证不通过"));
		collector.put(4001002, new ApiErrorDesc("ERROR_API_PARAM_MUST_NOT_NULL", "请求数据必须字段不可为空"));
		// 4001003 and 4001004 separate a missing phone verification code from a wrong one; 4001028
		// and 4001029 further down make the same split for email codes.
		collector.put(4001003, new ApiErrorDesc("ERROR_API_PHONE_VERIFYCODE_NOT_EXISTS", "手机验证码不存在"));
		collector.put(4001004, new ApiErrorDesc("ERROR_API_PHONE_VERIFYCODE_ERROR", "手机验证码错误"));
		collector.put(4001005, new ApiErrorDesc("ERROR_API_REGISTER_PHONE_EXISTS", "注册的手机号已存在"));
		collector.put(4001006, new ApiErrorDesc("ERROR_API_REGISTER_EMAIL_EXISTS", "注册的邮箱已存在"));
		collector.put(4001007, new ApiErrorDesc("ERROR_API_ACCOUNT_PASSWORD_ERROR", "密码不正确"));
		collector.put(4001008, new ApiErrorDesc("ERROR_API_ACCOUNT_VAILD_ERROR", "帐号不合法"));
		collector.put(4001009, new ApiErrorDesc("ERROR_API_MEMBER_STATUS_ERROR", "企业成员状态不合法"));
		collector.put(4001010, new ApiErrorDesc("ERROR_API_REFRESH_TOKEN_ERROR", "刷新token不合法"));
		collector.put(4001011, new ApiErrorDesc("ERROR_API_MEMBER_ROLE_TYPE_UNKOWN", "未知成员角色类型"));
		collector.put(4001012, new ApiErrorDesc("ERROR_API_MEMBER_INVITE_NOT_ADMIN", "只有管理员才能邀请"));
		collector.put(4001013, new ApiErrorDesc("ERROR_API_CAN_NOT_MODIFY_OTHER_MEMBER_INFO",
				"不可修改其他成员信息"));
		collector.put(4001014, new ApiErrorDesc("ERROR_API_CAN_NOT_DELETE_YOURSELF", "不能删除本人"));
		collector.put(4001015, new ApiErrorDesc("ERROR_API_PRODUCT_LINK_TYPE_UNKOWN",
				"未知的产品连接类型"));
		collector.put(4001016, new ApiErrorDesc("ERROR_API_CAN_NOT_DELETE_RELEASE_PRODUCT",
				"已发布的产品不可删除"));
		collector.put(4001017, new ApiErrorDesc("ERROR_API_FIRMWARE_VERSION_EXISTS", "固件版本已存在"));
		collector.put(4001018, new ApiErrorDesc("ERROR_API_DATAPOINT_TYPE_UNKOWN", "数据端点未知数据类型"));
		collector.put(4001019, new ApiErrorDesc("ERROR_API_DATAPOINT_INDEX_EXISTS", "数据端点索引已存在"));
		collector.put(4001020, new ApiErrorDesc("ERROR_API_CANT_NOT_DELETE_RELEASED_DATAPOINT",
				"已发布的数据端点不可删除"));
		collector.put(4001021, new ApiErrorDesc("ERROR_API_DEVICE_MAC_ADDRESS_EXISTS",
				"该产品下设备MAC地址已存在"));
		collector.put(4001022, new ApiErrorDesc("ERROR_API_CAN_NOT_DELETE_ACTIVATED_DEVICE",
				"不能删除已激活的设备"));
		collector.put(4001023, new ApiErrorDesc("ERROR_API_PROPERTY_KEY_PROTECT", "扩展属性Key为预留字段"));
		collector.put(4001024, new ApiErrorDesc("ERROR_API_PROPERTY_LIMIT", "设备扩展属性超过上限"));
		collector.put(4001025, new ApiErrorDesc("ERROR_API_PROPERTY_ADD_EXISTS", "新增已存在的扩展属性"));
		collector.put(4001026, new ApiErrorDesc("ERROR_API_PROPERTY_UPDATE_NOT_EXISTS",
				"更新不存在的扩展属性"));
		collector.put(4001027, new ApiErrorDesc("ERROR_API_PROPERTY_KEY_ERROR", "属性字段名不合法"));
		collector.put(4001028, new ApiErrorDesc("ERROR_API_EMAIL_VERIFYCODE_NOT_EXISTS", "邮件验证码不存在"));
		collector.put(4001029, new ApiErrorDesc("ERROR_API_EMAIL_VERIFYCODE_ERROR", "邮件验证码错误"));
		collector.put(4001030, new ApiErrorDesc("ERROR_API_USER_STATUS_ERROR", "用户状态不合法"));
		collector.put(4001031, new ApiErrorDesc("ERROR_API_USER_PHONE_NOT_VAILD", "用户手机尚未认证"));
		collector.put(4001032, new ApiErrorDesc("ERROR_API_USER_EMAIL_NOT_VAILD", "用户邮箱尚未认证"));
		collector.put(4001033, new ApiErrorDesc("ERROR_API_USER_HAS_SUBSCRIBE_DEVICE",
				"用户已经订阅设备"));
		collector.put(4001034, new ApiErrorDesc("ERROR_API_USER_HAVE_NO_SUBSCRIBE_DEVICE",
				"用户没有订阅该设备"));
		collector.put(4001035, new ApiErrorDesc("ERROR_API_UPGRADE_TASK_NAME_EXISTS",
				"自动升级任务名称已存在"));
		collector.put(4001036, new ApiErrorDesc("ERROR_API_UPGRADE_TASK_STATUS_UNKOWN",
				"升级任务状态未知"));
		collector.put(4001037, new ApiErrorDesc("ERROR_API_UPGRADE_TASK_HAVE_STARTING_VERSION",
				"已有相同的起始版本升级任务"));
		collector.put(4001038, new ApiErrorDesc("ERROR_API_DEVICE_ACTIVE_FAIL", "设备激活失败"));
		collector.put(4001039, new ApiErrorDesc("ERROR_API_DEVICE_AUTH_FAIL", "设备认证失败"));
		// The run skips 4001040 here and, two entries later, 4001044, so those two codes have no
		// entry in this table.
		collector.put(4001041, new ApiErrorDesc("ERROR_API_SUBSCRIBE_AUTHORIZE_CODE_ERROR",
				"订阅设备认证码错误"));
		collector.put(4001042, new ApiErrorDesc("ERROR_API_EMPOWER_NAME_EXISTS", "授权名称已存在"));
		collector.put(4001043, new ApiErrorDesc("ERROR_API_ALARM_RULE_NAME_EXISTS",
				"该告警规则名称已存在"));
		collector.put(4001045, new ApiErrorDesc("ERROR_API_DATA_TABLE_NAME_EXISTS", "数据变名称已存在"));
		collector.put(4001046, new ApiErrorDesc("ERROR_API_PRODUCT_FIRMWARE_FILE_SIZE_LIMIT",
				"产品固件文件超过大小限制"));
		collector.put(4001047, new ApiErrorDesc("ERROR_API_APP_APN_LICENSE_FILE_SIZE_LIMIT",
				"apn密钥文件超过大小限制"));
		collector.put(4001048, new ApiErrorDesc("ERROR_API_APP_APN_IS_NOT_ENABLE",
				"APP的APN功能未启用"));
		collector.put(4001049, new ApiErrorDesc("ERROR_API_PRODUCT_CAN_NOT_REGISTER_DEVICE",
				"产品未允许用户注册设备"));
		collector.put(4001050, new ApiErrorDesc("ERROR_API_MAIL_TEMPLATE_EXIST", "该类型的邮件模板已存在"));
		collector.put(4001051, new ApiErrorDesc("ERROR_API_MAIL_TEPLATE_CONTENT_NOT_EXIST",
				"邮件模板正文内容参数缺失"));
		collector.put(4001052, new ApiErrorDesc("ERROR_API_SMS_IN_TODAY_REACH_LIMIT",
				"该手机今日获取短信的次数已达上限"));
		// 4001498 and 4001499 are placed between 4001052 and 4001053; because the table is a map
		// keyed by code, their position does not matter. 4001498 asks for a one-minute wait,
		// unlike 4001456 further down, which asks for one hour.
		collector.put(4001498, new ApiErrorDesc("ERROR_API_SMS_FREQUENCY_IN_ONE_MINUTE",
				"获取短信验证码过于频繁，请1分钟后重试"));
		collector.put(4001499, new ApiErrorDesc("ERROR_API_NEW_PASSWORD_AND_OLD_PASSWORD_SHOULD_BE_DIFFERENT",
				"新密码与旧密码一致，请重新输入"));
		collector.put(4001053, new ApiErrorDesc("ERROR_API_DEVICE_IN_LATEST_VERSION",
				"设备已经是最新版本"));
		collector.put(4001054, new ApiErrorDesc("ERROR_API_DEVICE_NOT_ONLINE", "设备不在线"));
		collector.put(4001055, new ApiErrorDesc("ERROR_API_DEVICE_UPGRADE_FAIL", "设备升级失败"));
		collector.put(4001056, new ApiErrorDesc("ERROR_API_TEMPLATE_VERIFYING", "模板审核中"));
		collector.put(4001057, new ApiErrorDesc("ERROR_API_APPLICATION_TYPE_ERROR", "应用类型错误"));
		collector.put(4001058, new ApiErrorDesc("ERROR_API_DATA_TABLE_TYPE_ERROR", "数据表类型错误"));
		collector.put(4001059, new ApiErrorDesc("ERROR_API_THIRD_PARTY_USER_VERIFICATION_FAIL",
				"第三方用户验证失败"));
		collector.put(4001060, new ApiErrorDesc("ERROR_API_IMAGE_EXCEED_LIMIT", "图片大小超过上限"));
		// 4001061 is the one code tryDecorateErrorDesc rewrites. Its text here only says the user
		// is locked after repeated wrong passwords, with no time; the rewrite adds the minutes
		// when the server message carries a number.
		collector.put(4001061, new ApiErrorDesc("ERROR_API_ACCOUNT_PASSWORD_RETRY_LIMIT",
				"用户由于多次输入错误密码已被锁定"));
		collector.put(4001062, new ApiErrorDesc("ERROR_API_CORP_MEMEBER_ACCOUNT_ACTIVITED",
				"企业成员账号已经激活"));
		collector.put(4001063, new ApiErrorDesc("ERROR_API_USER_MAIL_ACTIVIED", "用户邮箱已经激活"));
		collector.put(4001064, new ApiErrorDesc("ERROR_API_ACCESS_DEVICE_TIMEOUT", "访问设备超时"));
		collector.put(4001065, new ApiErrorDesc("ERROR_API_WECHAT_LOGIN_AUTHORIZATION_FAIL",
				"微信授权登录失败"));
		collector.put(4001066, new ApiErrorDesc("ERROR_API_WEIBO_LOGIN_AUTHORIZATION_FAIL",
				"微博授权登录失败"));
		collector.put(4001067, new ApiErrorDesc("ERROR_API_GET_QQ_USER_INFO_FAIL",
				"获取QQ用户信息失败"));
		collector.put(4001068, new ApiErrorDesc("ERROR_API_GET_WECAHT_USER_INFO_FAIL",
				"获取微信用户信息失败"));
		collector.put(4001069, new ApiErrorDesc("ERROR_API_GET_WEIBO_USER_INFO_FAIL",
				"获取微博用户信息失败"));
		collector.put(4001070, new ApiErrorDesc("ERROR_API_GET_THIRD_PARTY_USER_INFO_FAIL",
				"获取第三方用户信息失败"));
		collector.put(4001071, new ApiErrorDesc("ERROR_API_INVALID_ACCESS_KEY",
				"AccessKey不可用"));
		collector.put(4001072, new ApiErrorDesc("ERROR_API_ACCESS_KEY_ERROR",
				"AccessKey错误"));
		collector.put(4001073, new ApiErrorDesc("ERROR_API_DEVICE_AUTHORIZED",
				"该Mac地址的设备已经授权"));
		collector.put(4001074, new ApiErrorDesc("ERROR_API_DEVICE_UNAUTHORIZED",
				"该Mac地址的设备未授权"));
		collector.put(4001075, new ApiErrorDesc("ERROR_API_INVALID_FORWARDING_URL",
				"无效的转发URL"));
		collector.put(4001076, new ApiErrorDesc("ERROR_API_NOT_DEVICE_ADMIN",
				"不是设备的管理员"));
		collector.put(4001077, new ApiErrorDesc("ERROR_API_INVALID_WECHAT_CONFIG_PARAMS",
				"微信授权配置参数无效"));
		collector.put(4001078, new ApiErrorDesc("ERROR_API_PRODUCTION_AUTHORIZING", "产品授权中"));
		collector.put(4001079, new ApiErrorDesc(
				"ERROR_API_ADMINISTRATOR_ACCOUNT_PASSWORD_ERROR", "管理员账号密码错误"));
		collector.put(4001080, new ApiErrorDesc("ERROR_API_QUOTA_REACH_LIMIT", "配额达到上限"));
		collector.put(4001081, new ApiErrorDesc("ERROR_API_ACCESS_MAIL_SP_ERROR", "访问邮件服务商异常"));
		collector.put(4001082, new ApiErrorDesc("ERROR_API_CLOUD_TRANSFER_TASK_NOT_EXIST", "云迁移任务不存在"));
		collector.put(4001083, new ApiErrorDesc("ERROR_API_CLOUD_TRANSFER_TASK_EXIST", "云迁移任务已存在"));
		collector.put(4001084, new ApiErrorDesc("ERROR_API_CLOUD_TRANSFER_TASK_CANCLED", "云迁移任务取消"));
		collector.put(4001085, new ApiErrorDesc("ERROR_API_CLOUD_TRANSFER_TASK_FINISHED", "云迁移任务完成"));
		collector.put(4001086, new ApiErrorDesc("ERROR_API_NOT_PC_PRODUCTION_CONNECTED_TYPE","产品连接类型并非PC类型"));
		collector.put(4001087, new ApiErrorDesc("ERROR_API_PRODUCTION_DISALLOW_ACTIE", "产品不允许激活注册设备"));
		collector.put(4001088, new ApiErrorDesc("ERROR_API_MAIL_DOMALN_NAME_REACH_LIMIT", "邮件域名超过上限"));
        collector.put(4001089, new ApiErrorDesc("ERROR_API_UNKONW_SNAPSHOT_TYPE", "未知的快照类型"));
        // 4001090 and 4001092 differ only in whether the plugin type or the plugin itself already
        // exists.
        collector.put(4001090, new ApiErrorDesc("ERROR_API_APPLICATION_PLUGIN_TYPE_EXIST", "该应用插件类型已存在"));
        collector.put(4001091, new ApiErrorDesc("ERROR_API_PRODUCTION_PULISHED", "产品已经发布"));
        collector.put(4001092, new ApiErrorDesc("ERROR_API_APPLICATION_PLUGIN_EXIST", "应用插件已存在"));
        collector.put(4001093, new ApiErrorDesc("ERROR_API_UNKNOW_LABLE_SEARCH_OPERATOR", "标签搜索运算符未知"));
        collector.put(4001094, new ApiErrorDesc("ERROR_API_REGISTER_THIRDPARTY_PHONE_EXISTS", "第三方要绑定手机号已存在"));
        collector.put(4001095, new ApiErrorDesc("ERROR_API_ILLEGAL_URL", "非法URL"));
        collector.put(4001096, new ApiErrorDesc("ERROR_API_REGISTER_THIRDPARTY_EMAIL_EXISTS", "第三方要绑定邮箱已存在"));
        collector.put(4001097, new ApiErrorDesc("ERROR_API_DEVICE_AUTHORIZED_CODE_VERIFIED_FAIL", "设备授权码验证错误"));
        collector.put(4001098, new ApiErrorDesc("ERROR_API_SEND_DEVICE_PROBE_PACKET_FAIL", "向设备发送探测包失败"));
        collector.put(4001099, new ApiErrorDesc("ERROR_API_CUSTOM_USER_ROLE_USING", "自定义角色使用中"));
        collector.put(4001100, new ApiErrorDesc("ERROR_API_SPLASHWND_IMG_COUNT_REACH_LIMIT", "splashWnd图片数量达到上限"));
        collector.put(4001101, new ApiErrorDesc("ERROR_API_XFILE_MAX_COUNT", "xfile最大数量"));
        collector.put(4001102, new ApiErrorDesc("ERROR_API_SIMPLE_PASSWORD", "密码过于简单"));
        collector.put(4001103,
                new ApiErrorDesc("ERROR_API_QR_CODE_COUNT_EXCEED_LIMIT", "生成二维码信息数量超过上限"));
        collector.put(4001104, new ApiErrorDesc("ERROR_API_UNKNOWN_BROADCAST_MSG_TYPE", "广播消息类型未知"));
        collector.put(4001105,
                new ApiErrorDesc("ERROR_API_UNKNOWN_BROADCAST_MSG_ACTION", "广播消息动作类型未知"));
        collector.put(4001106,
                new ApiErrorDesc("ERROR_API_UNKNOW_BROADCAST_MSG_DESTINATION", "广播消息目标地址类型未知"));
        collector.put(4001107,
                new ApiErrorDesc("ERROR_API_NOT_THIRD_PARTY_USER", "用户不是第三方用户"));
        collector.put(4001108,
                new ApiErrorDesc("ERROR_API_USER_PASSWORD_INITIALIZED", "用户已初始化登录密码"));
        collector.put(4001109,
                new ApiErrorDesc("ERROR_API_THIRD_PARTY_ACCOUNT_BOUND", "用户已绑定第三方帐号"));
        collector.put(4001110,
                new ApiErrorDesc("ERROR_API_THIRD_PARTY_ACCOUNT_UNBOUND_FAIL",
                        "解除绑定第三方帐号失败,请保证至少保留一个第三方帐号信息或者Xlink帐号信息"));
        collector.put(4001111, new ApiErrorDesc("ERROR_API_DEVICE_GEOGRAPHIC_POSITION_NOT_EXIST",
                "设备地理位置信息不存在"));
        collector.put(4001112, new ApiErrorDesc("ERROR_API_UNKNOWN_DEVICE_FIRMWARE_TYPE",
                "未知的设备固件类型"));
        collector.put(4001113,
                new ApiErrorDesc("ERROR_API_UNKNOWN_DEVICE_UPGRADE_TASK_TYPE", "未知的固件升级任务类型"));
        collector.put(4001114,
                new ApiErrorDesc("ERROR_API_DEVICE_ID_NOT_MATCH_ACCESS_TOKEN", "设备ID与调用凭证不对应"));
        collector.put(4001115,
                new ApiErrorDesc("ERROR_API_UNKNOWN_USER_GENDER", "未知的用户性别"));
        collector.put(4001116,
                new ApiErrorDesc("ERROR_API_USER_ZONE_SETTING_ERROR", "用户区域设置错误"));
        collector.put(4001117,
                new ApiErrorDesc("ERROR_API_DEALER_DISABLED", "经销商已被停用"));
        collector.put(4001118,
                new ApiErrorDesc("ERROR_API_KEY_ACCOUNT_DISABLED", "大客户已被停用"));
        collector.put(4001119,
                new ApiErrorDesc("ERROR_API_PUSH_TASKS_NOT_EXIST", "推送任务不存在"));
        collector.put(4001120,
                new ApiErrorDesc("ERROR_API_CORP_CLOUD_TRANSFER_TASK_NOT_EXIST", "企业云迁移任务不存在"));
        collector.put(4001121,
                new ApiErrorDesc("ERROR_API_DEVICE_UNACTIVATED", "设备未激活"));
        collector.put(4001122,
                new ApiErrorDesc("ERROR_API_DEVICE_ZONE_SETTING_ERROR", "设备区域设置错误"));
        collector.put(4001123,
                new ApiErrorDesc("ERROR_API_PUSH_TASK_OPENED", "推送任务已经开启，不可重复开启"));
        collector.put(4001124,
                new ApiErrorDesc("ERROR_API_USER_PASSWORD_UNINITIALIZED", "用户未初始化密码，请尝试短信登录"));
        collector.put(4001125,
                new ApiErrorDesc("ERROR_API_CUSTOM_THIRD_PARTY_ACCOUNT_BOUND", "用户自定义的第三方账户已被绑定"));
        collector.put(4001126,
                new ApiErrorDesc("ERROR_API_QQ_ACCOUNT_BOUND", "QQ账户已被绑定"));
        collector.put(4001127,
                new ApiErrorDesc("ERROR_API_WECHAT_ACCOUNT_BOUND", "微信账户已被绑定"));
        collector.put(4001128,
                new ApiErrorDesc("ERROR_API_WEIBO_ACCOUNT_BOUND", "微博账户已被绑定"));
        collector.put(4001129,
                new ApiErrorDesc("ERROR_API_UNKNOWN_QR_CODE", "未识别的二维码"));
        collector.put(4001130,
                new ApiErrorDesc("ERROR_API_UNKNOWN_HOME_INVITATION", "无效的家庭邀请"));
        collector.put(4001131,
                new ApiErrorDesc("ERROR_API_HOME_INVITATION_STATE_ERROR", "家庭邀请状态错误"));
        collector.put(4001132,
                new ApiErrorDesc("ERROR_API_HOME_SUPER_ADMINISTATER_DISALLOWED_DELETE", "家庭超级管理员不可删除"));
        collector.put(4001133,
                new ApiErrorDesc("ERROR_API_HOME_CREATOR_DISALLOWED_EXIT", "家庭创建者不可退出"));
        collector.put(4001134,
                new ApiErrorDesc("ERROR_API_NOT_HOME_INVITER", "用户不是家庭邀请者无法操作"));
        // 4001243, 4001330 and 4001385 break the numeric order of the surrounding 40011xx entries;
        // as map keys they are found the same wherever they are put.
        collector.put(4001243,
                new ApiErrorDesc("ERROR_API_USER_IN_HOME_MEMBERS_LIST", "该用户已在家庭成员列表中"));
        collector.put(4001330,
                new ApiErrorDesc("ERROR_API_APP_NOT_GATEWAY_APP", "该应用不属于网关应用"));
        collector.put(4001385,
                new ApiErrorDesc("ERROR_API_UPDATE_DEFAULT_UNSUPPORTED", "默认数据不允许编辑"));
        collector.put(4001135,
                new ApiErrorDesc("ERROR_API_USER_IN_OTHER_HOME", "用户归属在不同家庭下"));
        collector.put(4001136,
                new ApiErrorDesc("ERROR_API_HOME_MEMBERS_REACH_LIMIT", "家庭成员已达到上限"));
        collector.put(4001137,
                new ApiErrorDesc("ERROR_API_UNSTARTED_APPLICATION", "未启用应用"));
        collector.put(4001138,
                new ApiErrorDesc("ERROR_API_UNKNOWN_UPGARDE_TASK_TYPE", "未知升级任务类型"));
        collector.put(4001139,
                new ApiErrorDesc("ERROR_API_DISALLOWED_MULTI_ADMINISTRATOR", "不允许多个管理员"));
        collector.put(4001140,
                new ApiErrorDesc("ERROR_API_DEVICE_NOT_IN_HOME", "设备不归属在家庭中"));
        collector.put(4001141,
                new ApiErrorDesc("ERROR_API_SCAN_POLICY_CAUSE_SUBSCRIPTION_FAIL", "设备因产品配置原因订阅失败，产品需要允许多人订阅"));
        collector.put(4001142,
                new ApiErrorDesc("ERROR_API_DEVICE_DISALLOW_MODIFIED_IN_FIRWARE_UPGRADE_TASK", "固件在启动的升级任务中不能被修改"));
        collector.put(4001143,
                new ApiErrorDesc("ERROR_API_UNKNOWN_ACCOUNT_TYPE_RECORDED_BY_DEALER", "未知的经销商销售记录中客户类型"));
        collector.put(4001144,
                new ApiErrorDesc("ERROR_API_APPLICATION_UNAUTHORIZED", "应用未被授权"));
        collector.put(4001145,
                new ApiErrorDesc("ERROR_API_UNKNOWN_APPLICATION_STATE", "未知的应用状态"));
        collector.put(4001146,
                new ApiErrorDesc("ERROR_API_NOT_RUNNING_WECHAT_DEVICE_AUTHORIZED_TASK", "微信设备授权任务不是正在进行"));
        collector.put(4001147,
                new ApiErrorDesc("ERROR_API_REPEAT_DEVICE_MAC_SN", "导入的设备mac地址或者sn重复"));
        collector.put(4001148,
                new ApiErrorDesc("ERROR_API_DEVICE_SN_EXIST", "设备的sn已存在"));
        collector.put(4001149,
                new ApiErrorDesc("ERROR_API_UNKNOWN_STATISTICAL_GRANULARITY_OF_SNAPSHOT_STATISTICAL_RULES",
                        "快照统计规则统计粒度未知"));
        collector.put(4001150,
                new ApiErrorDesc("ERROR_API_SNAPSHOT_STATISTICAL_RULES_EXCEED_LIMIT", "快照规则的统计规则超过限额"));
        collector.put(4001151,
                new ApiErrorDesc("ERROR_API_SNAPSHOT_RULES_NOT_CONTAINS_DATAPOINT", "快照规则不包含数据端点"));
        collector.put(4001152,
                new ApiErrorDesc("ERROR_API_UNKNOWN_SNAPSHOT_STATISTICAL_MODE", "快照统计规则统计方式未知"));
        collector.put(4001153,
                new ApiErrorDesc("ERROR_API_ILLEGAL_SMART_CONNECTED_COMMAND","智能互联的指令不合法"));
        // 4001154 to 4001156 cover the image captcha cases in turn: a captcha is required, the
        // captcha is unknown, and the answer is wrong.
        collector.put(4001154,
                new ApiErrorDesc("ERROR_API_REQUIRE_CAPTCHA", "需要进行图片验证码"));
        collector.put(4001155,
                new ApiErrorDesc("ERROR_API_UNKNOWN_CAPTCHA", "未知的图片验证码"));
        collector.put(4001156,
                new ApiErrorDesc("ERROR_API_ERROR_CAPTCHA", "错误的图片验证码"));
        collector.put(4001157,
                new ApiErrorDesc("ERROR_API_SNAPSHOT_STATISTICAL_RULES_NOT_SUPPORTED", "快照规则不支持有统计规则"));
        collector.put(4001158,
                new ApiErrorDesc("ERROR_API_UNKNOWN_SORT_TYPE","排序方式类型未知"));
        collector.put(4001159,
                new ApiErrorDesc("ERROR_API_UNKNOWN_SNAPSHOT_STATISTICAL_RULES", "快照统计规则未知类型"));
        collector.put(4001160,
                new ApiErrorDesc("ERROR_API_SNAPSHOT_STATISTICAL_RULES_EXIST", "快照规则有统计规则"));
        collector.put(4001161,
                new ApiErrorDesc("ERROR_API_INVALID_OAUTH_AUTHORIZED_APPLICATION",
                        "无效的oauth授权应用"));
        collector.put(4001162,
                new ApiErrorDesc("ERROR_API_INVALID_OAUTH_URL", "无效的oauth回调URI"));
        collector.put(4001163,
                new ApiErrorDesc("ERROR_API_INVALID_OAUTH_SCOPE_LIST", "无效的oauth的scope列表"));
        collector.put(4001164,
                new ApiErrorDesc("ERROR_API_INVALID_OAUTH_AUTHORIZED_CODE", "无效的oauth授权码"));
        collector.put(4001165,
                new ApiErrorDesc("ERROR_API_INVALID_OAUTH_REQUEST_TYPE", "无效的oauth请求类型"));
        collector.put(4001166,
                new ApiErrorDesc("ERROR_API_OAUTH_AUTHORIZATION_FAIL","oauth授权失败"));
        collector.put(4001167,
                new ApiErrorDesc("ERROR_API_UNKNOWN_SNAPSHOT_STATISTICAL_RULES_STATE", "快照统计规则未知状态"));
        collector.put(4001168,
                new ApiErrorDesc("ERROR_API_INVALID_OAUTH_ACCESS_TOKEN","oauth access token无效"));
		collector.put(4001169,
				new ApiErrorDesc("ERROR_API_TWITTER_USER_EXIST","twitter用户已经存在"));
		collector.put(4001170,
				new ApiErrorDesc("ERROR_API_FACEBOOK_USER_EXIST","facebook用户已经存在"));
		collector.put(4001171,
				new ApiErrorDesc("ERROR_API_UNKNOWN_OAUTH_VERSION","oauth版本未知"));
		collector.put(4001172,
				new ApiErrorDesc("ERROR_API_UNKNOWN_EXPORT_TASK_STATE","导出任务未知状态"));
		collector.put(4001173,
				new ApiErrorDesc("ERROR_API_EXPORT_TASK_UNFINISHED","导出任务不是处于已完成导出状态"));
		collector.put(4001174,
				new ApiErrorDesc("ERROR_API_EXPORT_TASK_EXPIRED","导出任务已过期"));
		collector.put(4001175,
				new ApiErrorDesc("ERROR_API_UNKNOWN_EXTEND_PROPERTY","未知的扩展属性"));
		collector.put(4001176,
				new ApiErrorDesc("ERROR_API_SALE_INFOMATION_NOT_EXIST","销售信息不存在"));
		collector.put(4001177,
				new ApiErrorDesc("ERROR_API_KEY_ACCOUNT_USER_NAME_EXIST","大客户用户名已存在"));
		collector.put(4001178,
				new ApiErrorDesc("ERROR_API_UNKNOWN_DATAPOINT_SOURCE","数据端点来源类型未知"));
		collector.put(4001179,
				new ApiErrorDesc("ERROR_API_DEALER_ACCOUNT_EXIST","经销商账号已存在"));
		collector.put(4001180,
				new ApiErrorDesc("ERROR_API_UNKNOWN_COMPOSITE_QUERY","未知的复合查询逻辑"));
		collector.put(4001181,
				new ApiErrorDesc("ERROR_API_ERROR_PHONE_AREA_CODE","手机区号错误"));
		collector.put(4001182,
				new ApiErrorDesc("ERROR_API_UNKNOWN_DEVICE_LOG_TYPE","设备日志类型未知"));
		collector.put(4001183,
				new ApiErrorDesc("ERROR_API_NOT_APPLICATION_DATAPOINT","非应用类型的数据端点"));
		collector.put(4001184,
				new ApiErrorDesc("ERROR_API_NOT_BULETOOTH_CONNECTED_TYPE","产品连接类型不是蓝牙类型"));
		collector.put(4001185,
				new ApiErrorDesc("ERROR_API_THIRD_PARTY_ACCOUNT_URL_VERIFICATION_FAIL","第三方用户账号URL校验失败"));
		collector.put(4001186,
				new ApiErrorDesc("ERROR_API_SUB_DEVICE_FUNCTION_CONFIG_NOT_SET","未设置子设备功能的相关配置"));
		collector.put(4001187,
				new ApiErrorDesc("ERROR_API_ERROR_SUB_DEVICE_GATEWAY_FUNCTION_CONFIG","子设备网关的能力的配置项错误"));
		collector.put(4001188,
				new ApiErrorDesc("ERROR_API_UNKNOWN_GATEWAY_FUNCTION_TYPE","网关能力类型未知"));
		collector.put(4001189,
				new ApiErrorDesc("ERROR_API_UNKNOWN_CONSUMABLES_DATA_TYPE","耗材数据类型未知"));
		collector.put(4001190,
				new ApiErrorDesc("ERROR_API_DEVICE_AUTHORIZED_COUNT_REACH_LIMIT","设备授权的最大数量达到限制"));
		collector.put(4001191,
				new ApiErrorDesc("ERROR_API_DEVICE_HOME_EXSIT","设备已经设置所归属家庭"));
		collector.put(4001192,
				new ApiErrorDesc("ERROR_API_CORP_ALIAS_EXIST","企业别名已存在"));
		collector.put(4001193,
				new ApiErrorDesc("ERROR_API_VOICE_TEMPLATE_DATAPOINT_COUNT_EXCEED_FIVE","语音模板的数据端点可设置个数超过5个"));
		collector.put(4001194,
				new ApiErrorDesc("ERROR_API_DATAPOINT_VOICE_TEMPLATE_COUNT_EXCEED_THREE","一个数据端点的语音模板超过3个"));
		collector.put(4001195,
				new ApiErrorDesc("ERROR_API_VOICE_TEMPLATE_EXIST","语音模板已经存在"));
		collector.put(4001196,
				new ApiErrorDesc("ERROR_API_VOICE_TEMPLATE_NOT_EXIST","语音模板不存在"));
		collector.put(4001197,
				new ApiErrorDesc("ERROR_API_ILLEGAL_VOICE_TEMPLATE","语音模板不合法"));
		collector.put(4001198,
				new ApiErrorDesc("ERROR_API_REPEAT_HOME_ROOM_NAME","家庭房间名称重复"));
		collector.put(4001199,
				new ApiErrorDesc("ERROR_API_REPEAT_HOME_ROOM_ZONE_NAME","家庭房间的区域名称重复"));
        // Eight-digit keys 40011050, 40011053 and 40011055 are mixed in among seven-digit ones.
        // They do not clash with 4001105 or 4001053, because the keys are compared as int values,
        // not as strings of digits.
        collector.put(40011050,
                new ApiErrorDesc("ERROR_API_GARBAGE_DATA", "错误数据，请联系管理员处理"));
        collector.put(40011053,
                new ApiErrorDesc("ERROR_API_HOME_USER_NOT_IN_HOME", "用户不在此家庭中"));
        collector.put(40011055,
                new ApiErrorDesc("ERROR_API_USER_HOME_NOT_BELONG_TO_HOUSE", "用户家庭没有房屋信息"));
		collector.put(4001200,
				new ApiErrorDesc("ERROR_API_HOME_ROOM_COUNT_EXCEED_LIMIT","家庭的房间数量超出限制"));
		collector.put(4001201,
				new ApiErrorDesc("ERROR_API_HOME_ZONE_COUNT_EXCEED_LIMIT","家庭的区域数量超出限制"));
		collector.put(4001202,
				new ApiErrorDesc("ERROR_API_DEVICE_DISALLOW_UNSUBSCRIPTION","设备不能被解除订阅"));
		collector.put(4001203,
				new ApiErrorDesc("ERROR_API_DEVICES_NOT_IN_HOME_ROOM","家庭的设备不属于房间"));
        // 4001456 and 4001467 are also placed out of order; 4001456 carries the one-hour SMS wait,
        // the longer counterpart of the one-minute wait under 4001498.
        collector.put(4001456,
                new ApiErrorDesc("ERROR_API_SMS_REQUEST_FREQUENTLY","获取短信验证码过于频繁，请1小时后重试"));
        collector.put(4001467,
                new ApiErrorDesc("ERROR_API_PHONE_HAS_BEEN_REGISTERED","手机号已被绑定"));
        // 40029057 here and 40429005 further down are eight-digit codes for the push service's app
        // ID being disabled or not existing.
        collector.put(40029057, new ApiErrorDesc(
                "ERROR_API_ALI_PUSH_APP_DISABLE", "阿里推送的应用ID未启用或未配置"));
        // 4004004 is the only key in the 4004xxx range and reports that no device is online.
        collector.put(4004004,
                new ApiErrorDesc("ERROR_API_NONE_ONLINE_DEVICE", "暂无在线设备"));
        // 40010001 carries the same Chinese text as 4001001 under a different symbolic name, so
        // users see the same validation message for both codes.
        collector.put(40010001, new ApiErrorDesc("ERROR_API_PARAMS_VALID_ERROR_NEW",
                "请求数据字段验证不通过"));
        // 4011001 is the only 4011xxx key and covers a request that has no access token.
        collector.put(4011001, new ApiErrorDesc(
                "ERROR_API_ACCESS_TOKEN_NULL", "接口访问凭证不允许为空"));
        // Keys 4031001 to 4031022 are contiguous and hold the refusals for missing permissions,
        // shares and access tokens.
        collector.put(4031001, new ApiErrorDesc(
                "ERROR_API_INVALID_ACCESS", "禁止访问"));
        collector.put(4031002, new ApiErrorDesc(
                "ERROR_API_NEED_ACCESS_TOKEN", "禁止访问，需要接口访问凭证"));
        collector.put(4031003, new ApiErrorDesc(
                "ERROR_API_ACCESS_TOKEN_INVALID", "无效的接口访问凭证"));
        collector.put(4031004, new ApiErrorDesc(
                "ERROR_API_NEED_CORP_API", "需要企业的调用权限"));
        collector.put(4031005, new ApiErrorDesc(
                "ERROR_API_NEED_CORP_ADMIN_MEMBER", "需要企业管理员权限"));
        collector.put(4031006, new ApiErrorDesc(
                "ERROR_API_NEED_DATA_PERMISSION", "需要数据操作权限"));
        collector.put(4031007, new ApiErrorDesc(
                "ERROR_API_INVALID_ACCESS_PRIVATE_DATA", "禁止访问私有数据"));
        collector.put(4031008, new ApiErrorDesc(
                "ERROR_API_SHARE_CANCELED", "分享已经被取消"));
        collector.put(4031009, new ApiErrorDesc(
                "ERROR_API_SHARE_ACCEPTED", "分享已经接受"));
        collector.put(4031010, new ApiErrorDesc(
                "ERROR_API_USER_NOT_SUBSCRIBE_DEVICE", "用户没有订阅设备，不能执行操作"));
        collector.put(4031011, new ApiErrorDesc(
                "ERROR_API_APPLICATION_PLUGIN_VERIFICATION_FAIL", "应用插件认证不通过"));
        collector.put(4031012, new ApiErrorDesc(
                "ERROR_API_SHARE_INVALID", "分享无效"));
        collector.put(4031013, new ApiErrorDesc(
                "ERROR_API_DEVICE_DISALLOW_SUBSCRIPTION", "设备不能被订阅"));
        collector.put(4031014, new ApiErrorDesc(
                "ERROR_API_REQUIRE_HOME_ADMINISTRATOR_RIGHTS", "需要家庭的管理员及以上的权限"));
        collector.put(4031015, new ApiErrorDesc(
                "ERROR_API_REQUIRE_HOME_CREATOR_RIGHTS_", "需要家庭的创建者权限"));
        collector.put(4031016, new ApiErrorDesc(
                "ERROR_API_HOME_VISTOR_EXPIRED", "家庭访客过期"));
        collector.put(4031017, new ApiErrorDesc(
                "ERROR_API_REQUIRE_HOME_SUPER_ADMINISTRATOR_RIGHTS", "需要家庭的超级管理员权限"));
        collector.put(4031018, new ApiErrorDesc(
                "ERROR_API_INVALID_APPLICATION_PROVIDER_ID_SIGNATURE", "应用提供商身份签名无效"));
        collector.put(4031019, new ApiErrorDesc(
                "ERROR_API_OAUTH_TOKEN_NOT_ACCESSIBLE", "Oauth的token没有权限调用接口"));
        collector.put(4031020, new ApiErrorDesc(
                "ERROR_API_REQUIRE_KEY_ACCOUNT_ASSIGN_USER_ADMINISTRATOR_RIGHTS", "需要大客户组织用户管理员权限"));
        // 4031021 and 4031022 split token trouble into expired and needs-refresh, so the two cases
        // can be told apart by code alone.
        collector.put(4031021,
                new ApiErrorDesc("ERROR_API_ACCESS_TOKEN_EXPIRED","接口访问凭证过期"));
        collector.put(4031022,
                new ApiErrorDesc("ERROR_API_ACCESS_TOKEN_REFRESH","接口访问凭证需要重新刷新"));
        // Keys 4041001 to 4041053 run without a gap and mostly report that a named resource does
        // not exist; a few, such as 4041033 and 4041038, report a limit or a refused delete
        // instead.
        collector.put(4041001, new ApiErrorDesc(
                "ERROR_API_URL_NOT_FOUND", "URL找不到"));
        collector.put(4041002, new ApiErrorDesc(
                "ERROR_API_MEMBER_ACCOUNT_NO_EXISTS", "企业成员帐号不存在"));
        collector.put(4041003, new ApiErrorDesc(
                "ERROR_API_MEMBER_NOT_EXISTS", "企业成员不存在"));
        collector.put(4041004, new ApiErrorDesc(
                "ERROR_API_MEMBER_INVITE_EMAIL_NOT_EXISTS", "激活的成员邮箱不存在"));
        collector.put(4041005, new ApiErrorDesc(
                "ERROR_API_PRODUCT_NOT_EXISTS", "产品信息不存在"));
        collector.put(4041006, new ApiErrorDesc(
                "ERROR_API_FIRMWARE_NOT_EXISTS", "产品固件不存在"));
        collector.put(4041007, new ApiErrorDesc(
                "ERROR_API_DATAPOINT_NOT_EXISTS", "数据端点不存在"));
        collector.put(4041008, new ApiErrorDesc(
                "ERROR_API_DEVICE_NOT_EXISTS", "设备不存在"));
        collector.put(4041009, new ApiErrorDesc(
                "ERROR_API_DEVICE_PROPERTY_NOT_EXISTS", "设备扩展属性不存在"));
        collector.put(4041010, new ApiErrorDesc(
                "ERROR_API_CORP_NOT_EXISTS", "企业不存在"));
        collector.put(4041011, new ApiErrorDesc(
                "ERROR_API_USER_NOT_EXISTS", "用户不存在"));
        collector.put(4041012, new ApiErrorDesc(
                "ERROR_API_USER_PROPERTY_NOT_EXISTS", "用户扩展属性不存在"));
        collector.put(4041013, new ApiErrorDesc(
                "ERROR_API_UPGRADE_TASK_NOT_EXISTS", "升级任务不存在"));
        collector.put(4041014, new ApiErrorDesc(
                "ERROR_API_EMPOWER_NOT_EXISTS", "第三方身份授权不存在"));
        collector.put(4041015, new ApiErrorDesc(
                "ERROR_API_ALARM_RULE_NOT_EXISTS", "告警规则不存在"));
        collector.put(4041016, new ApiErrorDesc(
                "ERROR_API_DATA_TABLE_NOT_EXISTS", "数据表不存在"));
        collector.put(4041017, new ApiErrorDesc(
                "ERROR_API_DATA_NOT_EXISTS", "数据不存在"));
        collector.put(4041018, new ApiErrorDesc(
                "ERROR_API_SHARE_NOT_EXISTS", "分享资源不存在"));
        collector.put(4041019, new ApiErrorDesc(
                "ERROR_API_CORP_EMAIL_NOT_EXISTS", "企业邮箱不存在"));
        collector.put(4041020, new ApiErrorDesc(
                "ERROR_API_APP_NOT_EXISTS", "应用不存在"));
        collector.put(4041021, new ApiErrorDesc(
                "ERROR_API_PRODUCTION_FORWARDING_RULES_NOT_EXIST","产品转发规则不存在"));
        collector.put(4041022, new ApiErrorDesc(
                "ERROR_API_MAIL_TEMPLATE_NOT_EXIST","邮件模板不存在"));
        collector.put(4041023, new ApiErrorDesc(
                "ERROR_API_THIRD_PARTY_USER_AUTHORIZED_URL_NOT_EXIST","管理台未配置第三方登录地址"));
        collector.put(4041024, new ApiErrorDesc(
                "ERROR_API_ACCESS_KEY_NOT_EXIST","AccessKey不存在"));
        collector.put(4041025, new ApiErrorDesc(
                "ERROR_API_WECHAT_AUTHORIZED_CONFIG_NOT_EXIST","微信授权配置不存在"));
        collector.put(4041026, new ApiErrorDesc(
                "ERROR_API_SNAPSHOT_RULES_NOT_EXIST","快照规则不存在"));
        collector.put(4041027, new ApiErrorDesc(
                "ERROR_API_SPLASHWND_IMG_NOT_EXIST","splashWnd图片不存在"));
        collector.put(4041028, new ApiErrorDesc(
                "ERROR_API_SPLASHWND_IMG_EXIST","splashWnd图片已经存在"));
        collector.put(4041029, new ApiErrorDesc(
                "ERROR_API_MEMBER_ROLE_NOT_EXIST","成员角色不存在"));
        collector.put(4041030, new ApiErrorDesc(
                "ERROR_API_DEALER_NOT_EXIST","经销商不存在"));
        collector.put(4041031, new ApiErrorDesc(
                "ERROR_API_KEY_ACCOUNT_NOT_EXIST","大客户不存在"));
        collector.put(4041032, new ApiErrorDesc(
                "ERROR_API_PUSH_TASK_NOT_EXIST","推送任务不存在"));
        collector.put(4041033, new ApiErrorDesc(
                "ERROR_API_PRODUCTION_QUOTA_EXCEED_LIMIT","产品配额超过上限"));
        collector.put(4041034, new ApiErrorDesc(
                "ERROR_API_IMPORT_AUTHORIZED_RECORD_NOT_EXIST","导入授权记录不存在"));
        collector.put(4041035, new ApiErrorDesc(
                "ERROR_API_HOME_MEMBER_NOT_EXIST","家庭成员不存在"));
        collector.put(4041036, new ApiErrorDesc(
                "ERROR_API_HOME_NOT_EXIST","家庭不存在"));
        collector.put(4041037, new ApiErrorDesc(
                "ERROR_API_APPLICATAION_PROVIDER_NOT_EXIST","应用提供商不存在"));
        collector.put(4041038, new ApiErrorDesc(
                "ERROR_API_PUSH_MSG_DISALLOW_DELTE","推送消息在推送中或者已推送,不允许删除"));
        collector.put(4041039, new ApiErrorDesc(
                "ERROR_API_DEVICE_UNDER_DEALER_NOT_EXIST","经销商下不存在该设备"));
        collector.put(4041040, new ApiErrorDesc(
                "ERROR_API_SNAPSHOT_STATISTICAL_RULES_NOT_EXIST","快照统计规则不存在"));
        collector.put(4041041, new ApiErrorDesc(
                "ERROR_API_AUTHORIZED_RECORD_NOT_EXIST","授权记录不存在"));
        collector.put(4041042, new ApiErrorDesc(
                "ERROR_API_HOME_INVITED_RECORD_NOT_EXIST","家庭邀请记录不存在"));
        collector.put(4041043, new ApiErrorDesc(
                "ERROR_API_EXPORT_TASK_NOT_EXIST","导出任务不存在"));
        collector.put(4041044, new ApiErrorDesc(
                "ERROR_API_VIRTUAL_DEVICE_INFO_NOT_EXISTS","虚拟设备信息不存在"));
        collector.put(4041045, new ApiErrorDesc(
                "ERROR_API_KEY_ACCOUNT_USER_NAME_NOT_EXIST","大客户用户名不存在"));
        collector.put(4041046, new ApiErrorDesc(
                "ERROR_API_KEY_ACCOUNT_ORGANIZATION_NOT_EXIST","指定的大客户组织不存在"));
        collector.put(4041047, new ApiErrorDesc(
                "ERROR_API_USER_NOT_INVITER","用户不是邀请者"));
        collector.put(4041048, new ApiErrorDesc(
                "ERROR_API_PRODUCTION_EXTEND_PROPERTY_NOT_EXIST","产品扩展属性不存在"));
        collector.put(4041049, new ApiErrorDesc(
                "ERROR_API_PRODUCTION_SUB_DEVICE_NOT_SUPPORTED", "产品不支持子设备"));
        collector.put(4041050, new ApiErrorDesc(
                "ERROR_API_SUPERIOR_DEALER_CODE_NOT_EXIST", "上级经销商代码不存在"));
        collector.put(4041051, new ApiErrorDesc(
                "ERROR_API_CERTIFICATE_NOT_EXIST", "证书不存在"));
        collector.put(4041052, new ApiErrorDesc(
                "ERROR_API_HOME_ROOM_NOT_EXIST", "家庭房间不存在"));
        collector.put(4041053, new ApiErrorDesc(
                "ERROR_API_HOME_ZONE_NOT_EXIST", "家庭区域不存在"));

        // 40411032 is a separate eight-digit key; no 4041103 entry exists here for it to be
        // confused with.
        collector.put(40411032, new ApiErrorDesc(
                "ERROR_API_HOUSE_ROOM_NOT_EXIST", "房屋房间不存在"));
		// 4041104 lies far past 4041053 in the 4041xxx range. It is followed by the QR-code login
		// codes 4001390 to 4001395, entered out of numeric order, which the map makes irrelevant.
		collector.put(4041104, new ApiErrorDesc(
				"ERROR_API_USER_AUTHORIZED_QR_CODE_NOT_EXIST","用户授权登录二维码不存在"));
		collector.put(4001390, new ApiErrorDesc(
				"ERROR_API_USER_AUTHORIZED_QR_CODE_OWNER_ERROR","用户授权登录二维码拥有者错误"));
		collector.put(4001391, new ApiErrorDesc(
				"ERROR_API_USER_AUTHORIZED_QR_CODE_SECRET_ERROR","用户授权登录二维码私钥错误"));
		collector.put(4001395, new ApiErrorDesc(
				"ERROR_API_USER_AUTHORIZED_QR_CODE_ALREADY_PROCESS_GRANT_OPERATION","当前授权登录二维码已进行授权操作"));
		collector.put(4001393, new ApiErrorDesc(
				"ERROR_API_USER_AUTHORIZED_QR_CODE_STATUS_UNRECOGNIZED","用户授权状态无法识别"));
		collector.put(4001394, new ApiErrorDesc(
				"ERROR_API_USER_AUTHORIZED_QR_CODE_INTERFACE_CATEGORY_INVALID","用户授权接口类别非法"));
		collector.put(4001392, new ApiErrorDesc(
				"ERROR_API_USER_AUTHORIZED_QR_CODE_CONTENT_INVALID","用户授权登录二维码内容无效"));
        collector.put(40429005, new ApiErrorDesc(
                "ERROR_API_ALI_PUSH_APP_NOT_EXIST", "阿里推送的应用ID不存在"));
		// 4049001 is the only 4049xxx key and covers a request for which no interface providing
		// the service was found.
		collector.put(4049001, new ApiErrorDesc(
				"ERROR_API_INTERFACE_META_NOT_FOUND", "未查找到提供相应服务的接口"));
		// The three last keys, 5021001, 5031001 and 5039001, report a gateway failure, a service
		// failure and a refused connection.
		collector.put(5021001, new ApiErrorDesc(
				"ERROR_API_GATEWAY_EXCEPTION", "网关服务发生异常"));
		collector.put(5031001, new ApiErrorDesc(
				"ERROR_API_SERVICE_EXCEPTION", "服务端发生异常"));
		collector.put(5039001, new ApiErrorDesc(
				"ERROR_API_CONNECT_INSTANCE_REFUSE", "请求连接被拒绝"));
	}

	/**
	 * Returns the description to show for an error: a rewritten copy for code 4001061, and
	 * whatever the base class returns for any other code. error must be non-null, because its code
	 * field is read directly. For 4001061 both branches clone, so the returned object is always a
	 * fresh copy that callers may keep or change.
	 */
	@Override
	public ApiErrorDesc tryDecorateErrorDesc(cn.aldevia.api.model.common.Error error) {
		// 4001061: account locked after too many wrong passwords
		if (error.code == 4001061) {
			// The entry registered in init is preferred. Either description is cloned before its
			// chineseDesc is reassigned, so one lock-out's minutes do not stay for the next.
			ApiErrorDesc desc = getErrorCodeMsgHolder().get(error.code);
			// A null from the holder means nothing is registered under 4001061 there, so the
			// description attached to the error itself becomes the starting point.
			if (desc == null) {
				desc = error.getApiErrorDesc().clone();
			} else {
				desc = desc.clone();
			}
			// Only chineseDesc is replaced; the symbolic name and any other fields of the clone
			// keep their values. The current Chinese text is passed as the default, so an
			// unparsable message leaves the wording as it was.
			desc.chineseDesc = getPasswordRetryLimitFormatDesc(error.getSourceMessageAsEmptyIfNull(),
					desc.chineseDesc);
			return desc;
		} else {
			// Any other code, including the negative transport codes registered above, is handled
			// entirely by the base class implementation.
			return super.tryDecorateErrorDesc(error);
		}
	}

	/**
	 * Builds the lock-out message from the first run of digits in rawMsg, read as minutes, and
	 * returns defaultVal when no usable number is found. rawMsg must be non-null, because length()
	 * is called on it directly; the caller passes the error's source message through
	 * getSourceMessageAsEmptyIfNull.
	 */
	private String getPasswordRetryLimitFormatDesc(String rawMsg, String defaultVal) {
		// An empty message skips the regex entirely and falls through to defaultVal.
		if (rawMsg.length() > 0) {
			// The lazy prefix .*? lets find() stop at the first digit, and the greedy \d+ then
			// takes the whole run. For "locked, retry in 15 min, 3 tries left", group 1 is "15",
			// not "5" or "3". The pattern is compiled again on every call.
			Matcher matcher = Pattern.compile(".*?(\\d+)").matcher(rawMsg);
			// A message with no digit anywhere gives no match, so defaultVal is returned below.
			if (matcher.find()) {
				String minutes = matcher.group(1);
				try {
					// With "15" the result says, in Chinese, that the account is locked after
					// repeated wrong passwords and to retry in 15 minutes. Leading zeros disappear
					// in the parse, so "007" becomes 7.
					return String.format("当前账号多次输入密码错误已被锁定，请在 %d 分钟后重试", Integer.parseInt(minutes));
				} catch (NumberFormatException e) {
					// The regex guarantees digits only, so parseInt fails only when the run
					// exceeds Integer.MAX_VALUE, as with "9999999999"; the unchanged default is
					// returned then.
					return defaultVal;
				}
			}
		}
		// Reached for an empty message or for one containing no digits.
		return defaultVal;
	}
}
