package cn.aldevia.message.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.message.contract.InfoContract;
import cn.aldevia.message.manager.InfoManager;
import cn.aldevia.message.view.SocialServiceDetailActivity;

/**
 * Presenter for one social-service message's detail screen.
 */
public class SocialServiceDetailPresenterImpl extends BasePresenter<SocialServiceDetailActivity> implements InfoContract.SocialServiceDetailPresenter {

    public SocialServiceDetailPresenterImpl(SocialServiceDetailActivity view) {
        super(view);
    }

    @Override
    public void setMessageRead(String messageId) {
        // The project id is read from the view synchronously, so this must be called while the
        // view is still attached.
        String projectId = getView().getProjectId();
        InfoManager.getInstance().setMessageRead(projectId, messageId, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String object) {
                // Type 0 is the social-service id in the message center, so this refresh updates
                // that row after the message is marked read. A failure is ignored without any
                // feedback.
                InfoManager.getInstance().refreshMessageState(0,
                        "FROM_SOCIAL_NOTICE_DETAIL");
            }

            @Override
            public void onFailed(int failedCode, String message) {

            }
        });
    }

}
