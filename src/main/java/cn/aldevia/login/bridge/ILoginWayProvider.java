/*
 * Login-way config provider that also receives the account the user typed.
 */
package cn.aldevia.login.bridge;

import cn.aldevia.base.provider.IConfigProvider;
import cn.aldevia.login.model.LoginWay;

public interface ILoginWayProvider extends IConfigProvider<LoginWay> {
    void setInputAccount(String account);
}
