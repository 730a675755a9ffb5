/*
 * Maps a login layout name to its layout resource id. Unknown names, including
 * LAYOUT_REGISTER_SUCCESS, return 0. A null name throws NullPointerException because Java switches
 * on strings this way.
 */
package cn.aldevia.login.adapter;

import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.login.LoginConstants;
import cn.aldevia.login.R;
import cn.aldevia.login.contract.LoginAdapterContract;

/**
 * 登录模块界面配置项的适配器
 */
public class OwnerLoginAdapter extends BaseConfigAdapter implements LoginAdapterContract{
    @Override
    public int getResourceId(String layoutName) {
        switch (layoutName) {
            case LoginConstants.LAYOUT_LOGIN:
                return R.layout.activity_login;
            case LoginConstants.LAYOUT_INIT_PASSWORD:
                return R.layout.activity_init_password;
            case LoginConstants.LAYOUT_RESET_PWD:
                return R.layout.activity_reset_pwd;
            case LoginConstants.LAYOUT_LOGIN_SMS:
                return R.layout.activity_login_with_verify;
            case LoginConstants.LAYOUT_REGISTER:
                return R.layout.activity_register;
            default:
                return 0;
        }
    }

}
