/*
 * Builds a property map from a UserInfo and adds the cloud intercom flag to it.
 */
package cn.aldevia.user.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserInfo2UserPropertyConverter extends EntityConverter<UserInfo, Map<String,Object>> {
    @Override
    public Map<String,Object> convert(UserInfo userInfo) {
        // A null property map is replaced by a new HashMap. The put then overwrites any existing
        // cloud_intercom_state entry with the boxed boolean.
        Map<String, Object> property = userInfo.getProperty() != null ? userInfo.getProperty() : new HashMap<String, Object>();
        property.put("cloud_intercom_state", userInfo.isCloudIntercomOn());
        return property;
    }
}
