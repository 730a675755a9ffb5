/*
 * Page launch provider that defines Bundle keys for an account and a logout reason name.
 */
package cn.aldevia.component.base;

public interface ILoginActivityService extends IComponentPageLaunchService {

    String KEY_ACCOUNT = "KEY_ACCOUNT";
    String KEY_LOGOUT_REASON_NAME = "KEY_LOGOUT_REASON_NAME";
}
