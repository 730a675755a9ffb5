/*
 * Turns a user detail API response into a local UserInfo, reformatting the birth date and copying
 * the other fields one to one.
 */
package cn.aldevia.user.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.userapi.user.response.ResponseUserGetUserDetailInfo;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.user.UserInfo;

import java.util.Date;

public class UserInfoConverter extends EntityConverter<ResponseUserGetUserDetailInfo, UserInfo> {
    @Override
    public UserInfo convert(ResponseUserGetUserDetailInfo entity) {
        UserInfo userInfo = new UserInfo();
        // The birth date is parsed with the long timestamp pattern; if no Date comes back,
        // birthday stays unset.
        Date date = DateUtil.getDateByFormat(entity.birthDate, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SS_Z);
        if(date != null){
            // The Date is re-rendered from its millisecond time in dateFormatYMD, the format that
            // UserInfo2UserBaseInfoConverter reads back.
            userInfo.setBirthday(DateUtil.formatData(DateUtil.dateFormatYMD, date.getTime()));
        }
        userInfo.setGender(entity.gender);
        userInfo.setNickName(entity.nickname);
        userInfo.setAvatarUrl(entity.avatar);
        userInfo.setAuthorizeCode(entity.authorizeCode);
        // Field names differ from here on: phone becomes mobile, and id below becomes userId.
        userInfo.setMobile(entity.phone);
        userInfo.setWxOpenId(entity.wxOpenId);
        userInfo.setWbOpenId(entity.wbOpenId);
        userInfo.setUserId(entity.id);
        userInfo.setQqOpenId(entity.qqOpenId);
        userInfo.setPwdInitialized(entity.pwdInitialized);
        userInfo.setOtherOpenId(entity.otherOpenId);
        return userInfo;
    }
}
