/*
 * Wraps the transfer id, set once through its constructor.
 */
package cn.aldevia.home.sdk.module.house.model.response;

public class HomeTransferResponse {

    public String transferId;

    public HomeTransferResponse(String transferId) {
        this.transferId = transferId;
    }
}
