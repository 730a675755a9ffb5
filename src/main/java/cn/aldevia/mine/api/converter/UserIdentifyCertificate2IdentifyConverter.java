/*
 * Converts an API identity certificate into an Identity model. It copies ids, the name, remarks
 * and image ids, reformats the sign and expiry dates, and remaps the status and certificate-type
 * codes. A null input yields an empty Identity rather than null.
 */
package cn.aldevia.mine.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.estate.api.models.userapi.UserIdentifyCertificate;
import cn.aldevia.mine.identity.model.Identity;

public class UserIdentifyCertificate2IdentifyConverter extends EntityConverter<UserIdentifyCertificate, Identity> {
    @Override
    public Identity convert(UserIdentifyCertificate userIdentifyCertificate) {
        Identity identity = new Identity();
        // The guard covers only the certificate itself; its config must also be non-null, or
        // reading the front and back image ids throws.
        if (userIdentifyCertificate != null) {
            identity.setId(userIdentifyCertificate.id);
            identity.setIdentityNumber(userIdentifyCertificate.certificateId);
            identity.setUserName(userIdentifyCertificate.userName);
            identity.setRemark(userIdentifyCertificate.approvalRemarks);
            identity.setFrontId(userIdentifyCertificate.config.certificateIdFront);
            identity.setBackId(userIdentifyCertificate.config.certificateIdBack);
            identity.setTypeInt(userIdentifyCertificate.certificateType);
            // A missing date becomes an empty string; a present one is converted through DateUtil
            // between its YMD3 and YMD4 patterns.
            identity.setSignDate(userIdentifyCertificate.signDate != null
                    ? DateUtil.getStringByFormat(userIdentifyCertificate.signDate, DateUtil.dateFormatYMD3,DateUtil.dateFormatYMD4)
                    : "");
            identity.setExpiryDate(userIdentifyCertificate.expiryDate != null
                    ? DateUtil.getStringByFormat(userIdentifyCertificate.expiryDate, DateUtil.dateFormatYMD3,DateUtil.dateFormatYMD4)
                    : "");
            // API status 1, 2 and 3 shift down to 0, 1 and 2; any other value leaves the
            // Identity's default status unchanged.
            switch (userIdentifyCertificate.status) {
                case 1:
                    identity.setStatus(0);
                    break;
                case 2:
                    identity.setStatus(1);
                    break;
                case 3:
                    identity.setStatus(2);
                    break;
            }
            // Type codes 1 to 4 get a display label; any other code leaves the label unset, while
            // the raw code is still kept through setTypeInt above.
            switch (userIdentifyCertificate.certificateType) {
                case 1:
                    identity.setType("身份证");
                    break;
                case 2:
                    identity.setType("护照");
                    break;
                case 3:
                    identity.setType("军官证");
                    break;
                case 4:
                    identity.setType("港澳通行证");
                    break;
            }
        }
        return identity;
    }
}
