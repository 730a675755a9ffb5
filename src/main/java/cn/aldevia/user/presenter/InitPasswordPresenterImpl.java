/*
 * Sends an initial password for a phone number and hands the server's reply, or the error, to the
 * view as a Result.
 */
package cn.aldevia.user.presenter;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.user.contract.InitPasswordContract;
import cn.aldevia.user.model.AccountModel;

public class InitPasswordPresenterImpl extends BasePresenter<InitPasswordContract.View> implements InitPasswordContract.Presenter {

    public InitPasswordPresenterImpl(InitPasswordContract.View view) {
        super(view);
    }

    @Override
    public void initPassword(String phoneNumber, String password) {
        // AccountModel.initPassword takes the password first and the phone second, the reverse of
        // this method's parameter order.
        AccountModel.getInstance().initPassword(password, phoneNumber)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (isViewValid()) {
                            // No loading indicator is used here, and success carries the raw
                            // String reply rather than a Boolean.
                            getView().initPasswordResult(new Result<String>(data));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                        if (isViewValid()) {
                            getView().initPasswordResult(new Result<String>(error));
                        }
                    }
                });
    }
}
