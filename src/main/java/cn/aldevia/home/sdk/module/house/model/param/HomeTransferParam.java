/*
 * Starts a home transfer for one home; mode, account and userId are set by the caller after
 * construction.
 */
package cn.aldevia.home.sdk.module.house.model.param;

import cn.aldevia.restful.XLinkRestfulEnum;

public class HomeTransferParam {

    public String homeId;

    public XLinkRestfulEnum.InvitationType mode;

    public String account;

    public String userId;

    public HomeTransferParam(String homeId) {
        this.homeId = homeId;
    }
}
