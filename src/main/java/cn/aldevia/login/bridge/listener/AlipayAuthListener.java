/*
 * Receives the Alipay OpenAuthTask result and, on a successful authorization, sends the auth code
 * to the server through the presenter inherited from AuthListener, whose callbacks continue the
 * login.
 */
package cn.aldevia.login.bridge.listener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.login.LoginApplication;
import cn.aldevia.login.LoginConfig;
import cn.aldevia.login.R;

import com.alipay.sdk.app.OpenAuthTask;

public class AlipayAuthListener extends AuthListener implements OpenAuthTask.Callback {

    private static final String TAG = "AlipayAuthListener";

    public AlipayAuthListener(Activity act, BaseContract.BaseView showTipView) {
        super(act, showTipView);
    }

    @Override
    public void onResult(int resultCode, String s, Bundle bundle) {
        // Only resultCode 9000 together with result_code "SUCCESS" continues; every other
        // combination falls through to the cancel tip.
        if (resultCode == 9000) {
            String code = bundle.getString("result_code");
            LogUtil.d(TAG, "aliPay auth result resultCode : " + code);
            if (TextUtils.equals(code, "SUCCESS")) {       //授权成功
                // openId is only logged; the server call uses the auth code and the configured
                // Alipay platform id.
                String openId = bundle.getString("app_id");
                String authCode = bundle.getString("auth_code");
                String alipayPlatformId = ((LoginConfig)LoginApplication.getInstance().getAppConfig()).getAlipayPlatformId();
                LogUtil.d(TAG, "aliPay auth result openId : " + openId + " alipayPlatformId: " + alipayPlatformId);
                presenter.thirdUserAuthCode(11, authCode, alipayPlatformId);
                return;
            }
        }

        //授权失败
        showTipMsg(CommonUtil.getString(R.string.alipay_authorize_cancel));
    }

}
