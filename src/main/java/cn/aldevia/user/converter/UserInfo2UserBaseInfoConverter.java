/*
 * Maps a local UserInfo onto the API's UserBaseInfo, copying avatar, gender and nickname directly.
 */
package cn.aldevia.user.converter;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.userapi.UserBaseInfo;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.user.UserInfo;

public class UserInfo2UserBaseInfoConverter extends EntityConverter<UserInfo, UserBaseInfo> {
    @Override
    public UserBaseInfo convert(UserInfo userInfo) {
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        userBaseInfo.avatar = userInfo.getAvatarUrl();
        userBaseInfo.gender = userInfo.getGender();
        userBaseInfo.nickname = userInfo.getNickName();
        // TextUtils.isEmpty is true for both null and "", so a missing birthday leaves birthDate
        // at its default instead of being reformatted.
        if(!TextUtils.isEmpty(userInfo.getBirthday())){
            // Reformats the date between dateFormatYMD and FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z, the
            // reverse of the birthday handling in UserInfoConverter.
            userBaseInfo.birthDate = DateUtil.getStringByFormat(userInfo.getBirthday(),DateUtil.dateFormatYMD, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z);
        }
        return userBaseInfo;
    }
}
