/*
 * Provides one shared instance that reads the current user's admin flag and id from the home cache
 * and shows a house role on an optional icon and label. Role 0 or independent home mode hides the
 * label and shows the role-2 icon. Any other role shows both the icon and the label text for that
 * role.
 */
package cn.aldevia.smarthome_v2_android.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.api.converter.CurrentUserInfoConverter;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

public class UserInfoHelper {

    private final CurrentUserInfoConverter user2InfoConverter = new CurrentUserInfoConverter();

    private UserInfoHelper() {}

    private static class SingletonHolder {
        private static final UserInfoHelper INSTANCE = new UserInfoHelper();
    }

    public static UserInfoHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isAdmin() {
        return HomeCacheManager.getInstance().getHomeCacheHelper().isCurrentUserAdmin();
    }

    public String getCurrentUserId() {
        return HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentUserId();
    }


    /**
     * 根据 角色 设置角色的图标
     */
    public void setUserHouseIdentityRole(int role, ImageView adminImageView, TextView houseRoleText) {
        // In independent mode the role argument is ignored and the same result as role 0 applies.
        boolean yes = SmartHomeCommonUtil.isHomeModeIndependent();
        if (role == 0 || yes) {
            if (houseRoleText != null) {
                houseRoleText.setVisibility(View.GONE);
            }
            // 无角色或独立模式时，隐藏角色名称，并使用角色 2 的图标
            if (adminImageView != null) {
                SmartHomeCommonUtil.setHouseRoleImageAvatar(2, adminImageView);
            }
            return;
        }

        if (houseRoleText != null) {
            String[] memberRole = SmartHomeApplication.getInstance().getApplication().getResources().getStringArray(R.array.member_role);
            houseRoleText.setVisibility(View.VISIBLE);
            // Roles are 1-based indexes into the member_role array, so role 1 shows the first
            // entry. A negative role, or one larger than the array length, throws
            // ArrayIndexOutOfBoundsException.
            houseRoleText.setText(memberRole[role - 1]);
        }
        // Each view is null-checked on its own, so a caller can pass only the icon or only the
        // label.
        if (adminImageView != null) {
            SmartHomeCommonUtil.setHouseRoleImageAvatar(role, adminImageView);
        }
    }
}
