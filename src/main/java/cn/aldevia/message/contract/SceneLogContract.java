/*
 * Pairs a scene log view, which shows a list, an empty state or an error message, with a presenter
 * that loads pages for a project and clears that project's logs. Unlike View, Presenter does not
 * extend a base contract.
 */
package cn.aldevia.message.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.message.model.SHSceneLogDetail;

import java.util.List;

public interface SceneLogContract {
    interface View extends BaseContract.BaseView{

        void showSceneLogList(List<SHSceneLogDetail> list);

        void showNoLog();

        void showErrorMsg(String msg);
    }

    interface Presenter {

        void getSceneLogList(String projectId,int page,int pageSize);

        void clearSceneLog(String projectId);
    }
}
