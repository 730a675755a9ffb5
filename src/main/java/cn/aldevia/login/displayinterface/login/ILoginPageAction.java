/*
 * Declares the requests a login page makes: open register, password-reset or SMS-login pages for
 * an account, submit credentials with a logout reason name, and list login ways.
 */
package cn.aldevia.login.displayinterface.login;

import cn.aldevia.component.display.IPageAction;
import cn.aldevia.login.model.LoginWay;

import java.util.List;

public interface ILoginPageAction extends IPageAction {

    void openRegisterPage(String account);

    void openResetPasswordPage(String account);

    void openSmsLoginPage(String account);

    void processLoginAccount(String account, String password, String logoutReasonName);

    List<LoginWay> getLoginWayItems();

}
