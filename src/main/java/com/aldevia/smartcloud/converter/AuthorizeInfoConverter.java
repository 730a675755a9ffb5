/*
 * Copies an SDK AuthToken into an AuthorizeInfo field by field, turning the string time and expiry
 * values into longs.
 */
package com.aldevia.smartcloud.converter;

import com.jd.smartcloudmobilesdk.authorize.AuthToken;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfo;

public class AuthorizeInfoConverter extends EntityConverter<AuthToken, AuthorizeInfo> {
    @Override
    public AuthorizeInfo convert(AuthToken authToken) {
        AuthorizeInfo authorizeInfo = new AuthorizeInfo();
        authorizeInfo.setUid(authToken.uid);
        authorizeInfo.setAvatar(authToken.avatar);
        authorizeInfo.setUserNick(authToken.userNick);
        // Long.parseLong throws NumberFormatException when time or expiresIn is null or not a
        // decimal number, so the conversion fails instead of defaulting.
        authorizeInfo.setTime(Long.parseLong(authToken.time));
        authorizeInfo.setExpiresIn(Long.parseLong(authToken.expiresIn));
        authorizeInfo.setAccessToken(authToken.accessToken);
        authorizeInfo.setRefreshToken(authToken.refreshToken);
        return authorizeInfo;
    }
}
