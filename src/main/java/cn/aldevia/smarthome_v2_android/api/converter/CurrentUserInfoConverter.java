/*
 * Copies a HomeUser into a CurrentUserInfo and back, field by field. On the way in, the two
 * integer role codes become enum constants; on the way out, they become integers again.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.member.CurrentUserInfo;

public class CurrentUserInfoConverter extends EntityConverter<HomeUser, CurrentUserInfo> {
    @Override
    public CurrentUserInfo convert(HomeUser source) {
        CurrentUserInfo target = new CurrentUserInfo();

        target.setUserId(source.getUserId());
        target.setPhone(source.getPhone());
        target.setEmail(source.getEmail());
        target.setNickname(source.getNickname());
        target.setAvatar(source.getAvatar());
        target.setRemark(source.getRemark());
        target.setExpireTime(source.getExpireTime());
        target.setAliOpenId(source.getAliOpenId());
        // Scans every HomeUserType constant for one whose getValue equals the raw role. If none
        // matches, setRole is never called; if several share the value, the last one wins.
        XLinkRestfulEnum.HomeUserType[] homeUserTypes = XLinkRestfulEnum.HomeUserType.values();
        for (int i = 0; i < homeUserTypes.length; i++) {
            if (homeUserTypes[i].getValue() == source.getRole()) {
                target.setRole(homeUserTypes[i]);
            }
        }
        // Applies the same lookup to the house role, using XGRestfulEnum.HouseUserType.
        XGRestfulEnum.HouseUserType[] houseUserTypes = XGRestfulEnum.HouseUserType.values();
        for (int i = 0; i < houseUserTypes.length; i++) {
            if (houseUserTypes[i].getValue() == source.getHouseRole()) {
                target.setHouseRole(houseUserTypes[i]);
            }
        }
        return target;
    }

    @Override
    public HomeUser reconvert(CurrentUserInfo target) {
        HomeUser source = new HomeUser();

        source.setUserId(target.getUserId());
        source.setPhone(target.getPhone());
        source.setEmail(target.getEmail());
        source.setNickname(target.getNickname());
        source.setAvatar(target.getAvatar());
        source.setRemark(target.getRemark());
        source.setExpireTime(target.getExpireTime());
        source.setAliOpenId(target.getAliOpenId());
        // Both roles must be present: a null role or house role on the CurrentUserInfo throws a
        // NullPointerException from getValue here.
        source.setRole(target.getRole().getValue());
        source.setHouseRole(target.getHouseRole().getValue());
        return source;
    }
}
