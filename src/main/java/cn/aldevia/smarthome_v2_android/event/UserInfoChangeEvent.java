/*
 * Carries a user name and avatar URL, both fixed by the constructor since there are no setters.
 */
package cn.aldevia.smarthome_v2_android.event;

public class UserInfoChangeEvent {
    private String mName;
    private String mAvatarUrl;

    public UserInfoChangeEvent(String name, String avatarUrl) {
        this.mName = name;
        this.mAvatarUrl = avatarUrl;
    }

    public String getName() {
        return mName;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }
}
