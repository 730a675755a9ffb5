/*
 * Pairs the hotline screen's view and presenter: the presenter's getHotlines hands its loaded list
 * back through getHotlinesResult.
 */
package cn.aldevia.service.subpage.hotline;

import cn.aldevia.base.contract.BaseContract;

import java.util.List;

public interface HotlineContract {
    interface HotlineView extends BaseContract.BaseView{
        void getHotlinesResult(List<Hotline> hotlines);
    }

    interface HotlinePresenter extends BaseContract.BasePresenter{
        void getHotlines();
    }
}
