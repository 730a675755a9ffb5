/*
 * Pairs a splash view that receives a single auto-login success flag with a presenter that starts
 * the auto-login attempt.
 */
package cn.aldevia.application.splash.contract;

import cn.aldevia.base.contract.BaseContract;

public interface SplashContract {

    interface View extends BaseContract.BaseView {

        /**
         * 显示自动登录结果
         * @param success 是否成功
         */
        void showAutoLogin(boolean success);

    }

    interface Presenter extends BaseContract.BasePresenter {

        /**
         * 自动登录
         */
        void autoLogin();

    }

}
