/*
 * Identifies a home transfer by home id and transfer id; the constructor takes homeId first.
 */
package cn.aldevia.home.sdk.module.house.model.param;

public class HandleHomeTransferParam {

    public String transferId;

    public String homeId;

    public HandleHomeTransferParam(String homeId, String transferId) {
        this.homeId = homeId;
        this.transferId = transferId;
    }
}
