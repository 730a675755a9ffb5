/*
 * Request body for updating user details that reuses the UserBaseInfo fields; it can start empty
 * or be filled from an existing info object.
 */
package cn.aldevia.api.model.userapi.user.request;

import cn.aldevia.api.model.userapi.UserBaseInfo;

/**
 * 更新用户详细资料
 */

public class RequestUserModifyUserBaseInfo extends UserBaseInfo {

    public RequestUserModifyUserBaseInfo() {
    }

    /**
     * Copies the twelve listed fields one by one; any other UserBaseInfo field keeps its default
     * value.
     */
    public RequestUserModifyUserBaseInfo(UserBaseInfo baseInfo) {
        nickname = baseInfo.nickname;
        remark = baseInfo.remark;
        tags = baseInfo.tags;
        avatar = baseInfo.avatar;
        country = baseInfo.country;
        province = baseInfo.province;
        city = baseInfo.city;
        gender = baseInfo.gender;
        age = baseInfo.age;
        birthDate = baseInfo.birthDate;
        certificateType = baseInfo.certificateType;
        certificateNo = baseInfo.certificateNo;
    }
}
