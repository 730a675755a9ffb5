/*
 * Names a transfer by home id and transfer id, as the handle parameter does, plus a reason text
 * set after construction.
 */
package cn.aldevia.home.sdk.module.house.model.param;

public class RefuseHomeTransferParam {

    public String transferId;

    public String homeId;

    public String reason;

    public RefuseHomeTransferParam(String homeId, String transferId) {
        this.homeId = homeId;
        this.transferId = transferId;
    }
}
