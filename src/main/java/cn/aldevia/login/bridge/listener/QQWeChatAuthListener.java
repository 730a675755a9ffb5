/*
 * Receives UMeng authorization callbacks for QQ and WeChat. On completion it asks the server
 * whether the third-party account is registered, and the reply arrives in
 * AuthListener.checkThirdPartyRegisterResult. A cancel shows a platform-specific tip, while errors
 * are only logged.
 */
package cn.aldevia.login.bridge.listener;

import android.app.Activity;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.login.R;
import cn.aldevia.user.presenter.LoginThirdPartyPresenter;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class QQWeChatAuthListener extends AuthListener implements UMAuthListener {
    public QQWeChatAuthListener(Activity act, BaseContract.BaseView showTipView) {
        super(act, showTipView);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        XLog.d("other login way", "QQWeChatAuthListener onStart: " + platform);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Guards against a null presenter before the server call.
        if (presenter == null) {
            presenter = new LoginThirdPartyPresenter(this);
        }
        // Keys follow the UMeng result map; a missing key yields null, which is passed on
        // unchanged.
        String openId = data.get("openid");
        String token = data.get("accessToken");
        // WeChat is sent with source 4 and QQ with 5; any other platform is ignored and no loading
        // is shown.
        if (platform == SHARE_MEDIA.WEIXIN) {
            showLoading();
            presenter.checkThirdPartyRegister(openId, token, 4);
        } else if (platform == SHARE_MEDIA.QQ) {
            showLoading();
            presenter.checkThirdPartyRegister(openId, token, 5);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // No tip is shown and no loading was started, so the UI stays as it was.
        XLog.e("other login way", "QQWeChatAuthListener onError: " + platform, t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        if (platform == SHARE_MEDIA.QQ) {
            showTipMsg(CommonUtil.getString(R.string.qq_authorize_cancel));
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            showTipMsg(CommonUtil.getString(R.string.wechat_authorize_cancel));
        }

    }
}
