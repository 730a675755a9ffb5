/*
 * Carries the input for a house certificate application; the constructor sets only houseId, and
 * the caller fills the other fields before sending.
 */
package cn.aldevia.home.sdk.module.house.model.param;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;

import java.util.List;

public class ApplyHouseCertificateParam {

    public String houseId;

    public String phone;

    public String verifyCode;

    public int role;

    public List<String> certificates;

    public int certificateType;

    public String certificateId;

    /**
     * {@link XGRestfulEnum.IdentityWay}
     */
    public XGRestfulEnum.IdentityWay identityWay;

    public ApplyHouseCertificateParam(String houseId) {
        this.houseId = houseId;
    }
}
