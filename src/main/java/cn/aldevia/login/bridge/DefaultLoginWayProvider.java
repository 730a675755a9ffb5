/*
 * Supplies the list of login ways and reacts when one is picked. createConfigItems turns the
 * configured platform keys into LoginWay items. handleConfigItem routes a chosen item to the
 * Alipay, WeChat, QQ or SMS flow. handleOnContextResult hands activity results back to the social
 * SDK so that QQ and WeChat callbacks reach their listener. The account the user typed is stored
 * through setInputAccount and read only by the SMS branch, so it must be set before that item is
 * handled.
 */
package cn.aldevia.login.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.lib.android.foundation.utils.XAppUtils;
import cn.aldevia.login.LoginApplication;
import cn.aldevia.login.LoginConfig;
import cn.aldevia.login.R;
import cn.aldevia.login.bridge.listener.AlipayAuthListener;
import cn.aldevia.login.bridge.listener.QQWeChatAuthListener;
import cn.aldevia.login.model.LoginWay;
import cn.aldevia.login.view.LoginWithVerifyActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultLoginWayProvider implements ILoginWayProvider {
    /**
     * Platform keys shown by default; null makes createConfigItems return null.
     */
    private String[] defaultPlatforms;
    private boolean setName;
    private String account;

    /**
     * Without arguments only the SMS way is offered, with setName false.
     */
    public DefaultLoginWayProvider() {
        this(false, "PLATFORM_SMS");
    }

    public DefaultLoginWayProvider(boolean setName, String... defaultPlatforms) {
        this.defaultPlatforms = defaultPlatforms;
        this.setName = setName;
    }

    @Override
    public List<LoginWay> createConfigItems(Map<String, Object> params) {
        // params is ignored; the list depends only on the constructor arguments.
        return defaultPlatforms == null ? null : LoginWay.createDefaultLoginWay(setName, defaultPlatforms);
    }

    @Override
    public boolean handleConfigItem(final Context context, final Fragment fragment, LoginWay configItem, Map<String, Object> params) {
        switch (configItem.platform) {
            case "PLATFORM_ALIPAY": {
                final AlipayAuthListener listener = new AlipayAuthListener((Activity) context, (BaseContract.BaseView) context);
                // Alipay asks for confirmation first; only the dialog's click listener starts
                // openAuthScheme, and this listener receives the OpenAuthTask result.
                DialogUtil.alert(context, CommonUtil.getString(R.string.alert),
                        CommonUtil.getString(R.string.open_alipay_format, BaseApplication.getInstance().getAppConfig().getAppName()),
                        CommonUtil.getString(R.string.cancel), CommonUtil.getString(R.string.open), null, dialog ->
                                openAuthScheme((Activity) context, listener)
                ).show();
                break;
            }
            case "PLATFORM_WECHAT": {
                QQWeChatAuthListener listener = new QQWeChatAuthListener((Activity) context, (BaseContract.BaseView) context);
                LoginWayHelper.showOpenOtherAppDialog((Activity) context, SHARE_MEDIA.WEIXIN, listener);
                break;
            }
            case "PLATFORM_QQ": {
                QQWeChatAuthListener listener = new QQWeChatAuthListener((Activity) context, (BaseContract.BaseView) context);
                LoginWayHelper.showOpenOtherAppDialog((Activity) context, SHARE_MEDIA.QQ, listener);
                break;
            }
            case "PLATFORM_SMS":
                // account is null until setInputAccount has been called.
                context.startActivity(LoginWithVerifyActivity.buildIntent(context, account));
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean handleOnContextResult(Context context, Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Every result is forwarded whatever its request code, and true is always returned.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        return true;
    }

    @Override
    public void setInputAccount(String account) {
        this.account = account;
    }

    public void openAuthScheme(Activity activity, OpenAuthTask.Callback callback) {
        // The auth URL carries the Alipay app id from LoginConfig; the biz id is the app package
        // name plus a fixed suffix, so it differs from app to app.
        Map<String, String> params = new HashMap();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + ((LoginConfig)LoginApplication.getInstance().getAppConfig()).getAlipayAppId() + "&scope=auth_user&state=init");
        String bizId = XAppUtils.getAppPackageName() + ".__alipay_sdk__";
        (new OpenAuthTask(activity)).execute(bizId, OpenAuthTask.BizType.AccountAuth, params, callback, true);
    }

}
