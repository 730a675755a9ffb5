/*
 * Pairs a home user with a selection flag, so a list of users can mark which ones are chosen. The
 * constructor sets both values, and both can be changed later through setters.
 */
package cn.aldevia.smarthome_v2_android.entity.device;

import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;

public class AssignBelongUser {

    private HomeUser homeUser;
    private boolean isSelected;

    public AssignBelongUser(HomeUser user, boolean isSeclected) {
        this.homeUser = user;
        this.isSelected = isSeclected;
    }

    public HomeUser getHomeUser() {
        return homeUser;
    }

    public void setHomeUser(HomeUser homeUser) {
        this.homeUser = homeUser;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
