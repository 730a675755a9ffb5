/*
 * Names the certification to cancel by its id, set once through the constructor.
 */
package cn.aldevia.home.sdk.module.house.model.param;

public class CancelHouseCertificateParam {

    public String certificationId;

    public CancelHouseCertificateParam(String certificationId) {
        this.certificationId = certificationId;
    }
}
