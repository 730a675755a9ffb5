/*
 * Declares the video play screen contract: the presenter resolves a device's stream URL for a
 * token and project and is told when to stop, and the view starts playback with that URL.
 */
package cn.aldevia.service.monitor.contract;

import cn.aldevia.base.contract.BaseContract;

public interface VideoPlayContract {

    interface Presenter extends BaseContract.BasePresenter{
        void getPlayPath(int deviceId, String token, String projectId, boolean needUserOtherToken);
        void onDestroy();
    }

    interface View extends BaseContract.BaseView{
        void startPlay(String url);
    }
}
