/*
 * Builds the launch Intent for the login page: it reads an account and an optional logout reason
 * name from the extras bundle, turns the name back into a LogoutReason constant, and hands both to
 * LoginNewFragment, which FragmentLauncherActivity hosts.
 */
package cn.aldevia.login.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.component.base.ILoginActivityService;
import cn.aldevia.login.view.LoginNewFragment;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;

import java.util.Map;

public class LoginActivityServiceImpl implements ILoginActivityService {
    @Override
    public Intent createPageLaunchIntent(Context context, Map<String, Object> envParams, Bundle extparams) {
        // extparams must be non-null. Absent keys yield null, which is passed on as is.
        String account = extparams.getString("KEY_ACCOUNT");
        String logoutReasonName = extparams.getString("KEY_LOGOUT_REASON_NAME");

        XLinkUserListener.LogoutReason logoutReason = null;
        // A null or empty name leaves the reason null. Any other string must match a LogoutReason
        // constant exactly, or valueOf throws IllegalArgumentException.
        if (!TextUtils.isEmpty(logoutReasonName)) {
            logoutReason = XLinkUserListener.LogoutReason.valueOf(logoutReasonName);
        }
        Fragment fragment = LoginNewFragment.newInstance(account, logoutReason);
        return FragmentLauncherActivity.buildIntent(context, fragment, false);
    }

}
