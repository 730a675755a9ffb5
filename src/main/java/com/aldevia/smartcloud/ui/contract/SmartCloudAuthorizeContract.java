/*
 * Defines the contract for the authorization screen: the view asks its presenter to load
 * authorization records, authorize a platform or cancel an existing authorization. The presenter
 * answers through the view callbacks.
 */
package com.aldevia.smartcloud.ui.contract;

import cn.aldevia.base.contract.BaseContract;

import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;

import java.util.List;

public class SmartCloudAuthorizeContract {

    //Presenter层定义需要提供给View层调用的接口
    public interface Presenter extends BaseContract.BasePresenter {
  void requestAuthorizeInfo();

  /**
   * Authorizing takes a platform entry, while cancelling takes an existing authorization set entry
   * from the refreshed list.
   */
  void accountAuthorize(AuthorizeInfoPlatform auth);

  void cancelAuthorize(AuthorizeInfoSet auth);
}

    //View层定义一些需要给Presenter调用的回调接口
    public interface View extends BaseContract.BaseView {

  void refreshAuthorizeInfo(List<AuthorizeInfoSet> datas);

  void authorizeSuccess();

  void authorizeFailure(String msg);
}
}
