/*
 * Display side of the login page, typed to ILoginPageAction, which can be told why the user was
 * logged out.
 */
package cn.aldevia.login.displayinterface.login;

import cn.aldevia.component.display.IBaseFragmentPageDisplay;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;

public interface ILoginPageDisplay extends IBaseFragmentPageDisplay<ILoginPageAction> {

    void setUserLogout(XLinkUserListener.LogoutReason reason);
}
