/*
 * Page action contract that exposes a BaseContract view delegate.
 */
package cn.aldevia.component.display;

import cn.aldevia.base.contract.BaseContract;

public interface IPageAction {

    BaseContract.BaseView getViewDelegate();
}
