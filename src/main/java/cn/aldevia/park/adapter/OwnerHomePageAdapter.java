/*
 * Maps home page resource keys to this app's layouts, strings and drawables. It also supplies the
 * banner indicators, a birthday alert dialog and a per-house local-connection check that
 * HomePageAdapterContract declares. Its only state is a fixed list of project ids, so its methods
 * can be called in any order.
 */
package cn.aldevia.park.adapter;

import android.content.Context;

import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.base.widgets.AlertDialog;
import cn.aldevia.house.HouseBean;
import cn.aldevia.park.R;
import cn.aldevia.park.base.contract.HomePageAdapterContract;
import cn.aldevia.park.common.constants.HomePageConstants;

import java.util.Arrays;
import java.util.List;

public class OwnerHomePageAdapter extends BaseConfigAdapter implements HomePageAdapterContract {

    /**
     * Project ids compared by exact string match; a house whose project id is in this list needs a
     * local connection.
     */
    private final List<String> LOCAL_CONNECTION_PROJECTS = Arrays.asList(
            "65a3a176b6ab8c3d57cce31038e78ba2",
            "3d39f7990752c999fb8cb0900e167c3f",
            "594d2c3c69504731761889709534a873",
            "2674b41704951fad579259fe5d473235"

    );

    @Override
    public int getResourceId(String resourceName) {
        // Switching on a null String throws NullPointerException, so resourceName must be
        // non-null.
        switch (resourceName){
            case HomePageConstants.LAYOUT_ACTIVITY_CHANGE_HOUSE:
                return R.layout.activity_change_house;
            case HomePageConstants.LAYOUT_FRAGMENT_HOME_PAGE:
                return R.layout.fragment_home_page;
            case HomePageConstants.LAYOUT_ITEM_BANNER:
                return R.layout.item_banner;

            case HomePageConstants.LAYOUT_ITEM_COMMUNITY_NOTICE:
                return R.layout.item_community_notice;

            case HomePageConstants.LAYOUT_ITEM_HOUSE:
                return R.layout.item_house;

            case HomePageConstants.LAYOUT_DIALOG_ALERT:
                return R.layout.dialog_alert;

            case HomePageConstants.STRING_SOCIAL_DETAIL:
                return R.string.all_services;

            case HomePageConstants.DRAWABLE_NOTICE_N:
                return R.drawable.icon_notice_n;
            case HomePageConstants.DRAWABLE_NOTICE_H:
                return R.drawable.icon_notice_h;
            case HomePageConstants.DRAWABLE_JUMP_N:
                return R.drawable.icon_jump_n;
        }
        // Unknown names fall through to 0, which Android never uses as a resource id, so callers
        // can test for it.
        return 0;
    }

    @Override
    public int[] getBannerPageIndicator() {
        // A new array is made on each call, so a caller that changes it affects no other caller.
        return new int[]{R.drawable.banner_indicator,R.drawable.banner_indicator_focused};
    }

    @Override
    public AlertDialog getBirthDayAlertDialog(Context context) {
        // Builds a new dialog on each call; the context must be non-null because both texts are
        // read through it.
        AlertDialog alertDialog = new AlertDialog.Builder()
                .setContext(context)
                .setAlertTypeName(context.getString(R.string.birthday_wishes))
                .setBackgroundRes(R.drawable.img_popup_birthday)
                .setAlertContent(context.getString(R.string.birthday_wishes_content))
                .setIconRes(R.drawable.icon_birthday_n)
                .build();
        return alertDialog;
    }

    @Override
    public boolean isHomeDeviceNeedLocalConnection(HouseBean houseBean) {
        // A null house gives a null id, and the list holds no null, so the result is then false.
        String projectId = houseBean != null ? houseBean.getProjectId() : null;
        return this.LOCAL_CONNECTION_PROJECTS.contains(projectId);
    }
}
