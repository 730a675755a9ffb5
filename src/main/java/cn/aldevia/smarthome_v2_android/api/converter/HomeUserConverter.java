/*
 * Turns an API HomeMember into the app's HomeUser by copying its fields one by one. reconvert
 * returns null.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.homeapi.HomeMember;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;

public class HomeUserConverter extends EntityConverter<HomeMember, HomeUser> {

    @Override
    public HomeUser convert(HomeMember source) {
        HomeUser target = new HomeUser();
        target.setAvatar(source.avatar);
        target.setEmail(source.email);
        target.setExpireTime(source.expireTime);
        target.setHouseRole(source.houseRole);
        target.setPhone(source.phone);
        target.setNickname(source.nickName);
        target.setRemark(source.remark);
        // The numeric userId becomes a string, so 7 becomes "7". role and houseRole stay raw
        // integer codes, which CurrentUserInfoConverter later maps to enum constants.
        target.setUserId(String.valueOf(source.userId));
        target.setRole(source.role);
        return target;
    }

    @Override
    public HomeMember reconvert(HomeUser target) {
        return null;
    }
}
