/*
 * Specializes the delegate for the base module. On init it stores the root app, then installs a
 * default table of API error codes with user-facing messages, then sets the permission request
 * defaults with the default explain dialog. Its getInstance finds only a delegate whose runtime
 * class is exactly BaseApplication, since the registry is keyed by runtime class.
 */
package cn.aldevia.base;

import androidx.annotation.NonNull;

import cn.aldevia.api.base.ApiErrorDesc;
import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.base.ErrorHolder;
import cn.aldevia.base.permission.PermissionExplainDefaultDialog;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.permission.PermissionRequestGlobalConfig;
import cn.aldevia.base.utils.CommonUtil;

public class BaseApplication extends BaseAppDelegate {
    /**
     * Throws NullPointerException until initModuleApp has run for this class.
     */
    public static BaseApplication getInstance() {
        return getInstance(BaseApplication.class);
    }

    public BaseApplication(@NonNull BaseAppConfig appConfig) {
        // Goes through the deprecated constructor, so the config adapter is checked against the
        // base contract type.
        super(appConfig);
    }


    @Override
    public void initModuleApp(@NonNull BaseApp application) {
        // Must come first: the error table below reads strings through getContext, which needs the
        // root app that the parent stores.
        super.initModuleApp(application);
        initErrorCode();
        // Installed on every init call, with the default explain dialog as the global explain
        // dialog.
        PermissionRequestBuilder.init(new PermissionRequestGlobalConfig()
                .setExplainDialog(new PermissionExplainDefaultDialog()));
    }

    private void initErrorCode() {
        // Codes that do not follow the seven-digit layout, such as 300101, 502, 504 and the
        // negative ones, are registered the same way. Only 300101 carries a key besides its text.
        // The other messages come either from string resources or from fixed Chinese text.
        ApiErrorHandler.registerNewErrorCodeMsg4DefaultProcessor(
                /* 正常的接口错误码分为两段：前三个数字为http状态码，后面四个数为业务错误码，例如：4041011 */
                new ErrorHolder(300101,/*超时*/
                        new ApiErrorDesc("TASK_TIMEOUT", "请求数据超时")),
                new ErrorHolder(4041011, ApiErrorDesc.createOnlyChineseErrorDesc(getContext().getString(R.string.error_user_not_exist))),
                new ErrorHolder(4001156, ApiErrorDesc.createOnlyChineseErrorDesc(getContext().getString(R.string.error_image_verify_code_error))),
                new ErrorHolder(4041001, ApiErrorDesc.createOnlyChineseErrorDesc(getContext().getString(R.string.error_url_no_found))),
                new ErrorHolder(4031022, ApiErrorDesc.createOnlyChineseErrorDesc("")),
                new ErrorHolder(4001456, ApiErrorDesc.createOnlyChineseErrorDesc("操作过于频繁，请1小时后再试")),
                new ErrorHolder(4001052, ApiErrorDesc.createOnlyChineseErrorDesc("短信发送次数超限，请明天再试")),
                new ErrorHolder(4049001, ApiErrorDesc.createOnlyChineseErrorDesc("无法提供有效的服务，请联系相关人员处理")),
                new ErrorHolder(5031001, ApiErrorDesc.createOnlyChineseErrorDesc(getContext().getString(R.string.error_service_error))),
                new ErrorHolder(5039001, ApiErrorDesc.createOnlyChineseErrorDesc("请求被拒绝，请联系相关人员处理")),
                new ErrorHolder(5021001, ApiErrorDesc.createOnlyChineseErrorDesc("网关服务异常，请联系相关人员处理")),
                new ErrorHolder(-7001996, ApiErrorDesc.createOnlyChineseErrorDesc("网络异常，请稍后重试")),
                new ErrorHolder(4001031, ApiErrorDesc.createOnlyChineseErrorDesc(CommonUtil.getString(R.string.tip_phone_owner_not_exist))),
                new ErrorHolder(504, ApiErrorDesc.createOnlyChineseErrorDesc("网关不可用，请稍后重试")),
                new ErrorHolder(502, ApiErrorDesc.createOnlyChineseErrorDesc("网关不可用，请稍后重试")),
                new ErrorHolder(4001003, ApiErrorDesc.createOnlyChineseErrorDesc(getContext().getString(R.string.error_number_verify_code_error))),
                new ErrorHolder(4001004, ApiErrorDesc.createOnlyChineseErrorDesc("验证码不正确")),
                new ErrorHolder(4001102, ApiErrorDesc.createOnlyChineseErrorDesc("请输入6-16位数字和字母组合密码")),
                new ErrorHolder(4001005, ApiErrorDesc.createOnlyChineseErrorDesc("您输入的账号已注册，请登录")),
                new ErrorHolder(4001094, ApiErrorDesc.createOnlyChineseErrorDesc("手机号已被使用")),
                new ErrorHolder(-7001997, ApiErrorDesc.createOnlyChineseErrorDesc("当前网络不可用，请检查网络")),
                new ErrorHolder(-7001998, ApiErrorDesc.createOnlyChineseErrorDesc("当前网络连接超时，请稍后重试")),
                new ErrorHolder(4001498, ApiErrorDesc.createOnlyChineseErrorDesc("操作过于频繁，请1分钟后重试")),
                new ErrorHolder(4001060, ApiErrorDesc.createOnlyChineseErrorDesc("图片大小超过上限，请重新上传"))
        );
    }
}
