/*
 * Resolves string keys from ShellConstants to Android layout and drawable resource ids for the
 * splash screen and the bottom tab bar. It also supplies default answers for tab tinting and guide
 * images, and subclasses inherit this table and can override any single answer.
 */
package cn.aldevia.application.adapter;

import cn.aldevia.application.R;
import cn.aldevia.application.constants.ShellConstants;
import cn.aldevia.base.BaseConfigAdapter;

import java.util.List;

public abstract class AbsShellAdapter extends BaseConfigAdapter implements ShellAdapterContract {

    @Override
    public int getResourceId(String resourceId) {
        // A null key throws NullPointerException here, because a switch on a String calls hashCode
        // on it. The ASSISTANT and SMART_HOME keys share one pair of drawables.
        switch (resourceId) {

            case ShellConstants.LAYOUT_ACTIVITY_SPLASH:
                return R.layout.activity_transparent_splash;

            case ShellConstants.LAYOUT_ITEM_TAB:
                return R.layout.item_tab;

            case ShellConstants.DRAWABLE_TAB_HOME:
                return R.drawable.icon_home_h;
            case ShellConstants.DRAWABLE_TAB_HOME_SELECTED:
                return R.drawable.icon_home_n;

            case ShellConstants.DRAWABLE_TAB_ASSISTANT:
            case ShellConstants.DRAWABLE_TAB_SMART_HOME:
                return R.drawable.icon_smart_h;
            case ShellConstants.DRAWABLE_TAB_ASSISTANT_SELECTED:
            case ShellConstants.DRAWABLE_TAB_SMART_HOME_SELECTED:
                return R.drawable.icon_smart_n;

            case ShellConstants.DRAWABLE_TAB_PERSONAL:
                return R.drawable.icon_me_h;
            case ShellConstants.DRAWABLE_TAB_PERSONAL_SELECTED:
                return R.drawable.icon_me_n;

            case ShellConstants.DRAWABLE_TAB_SERVICE:
                return R.drawable.icon_business_serve_n;
            case ShellConstants.DRAWABLE_TAB_SERVICE_SELECTED:
                return R.drawable.icon_business_serve_h;
        }


        // Keys with no case, including both DRAWABLE_TAB_MALL keys, return 0, which Android never
        // assigns as a resource id.
        return 0;
    }

    @Override
    public boolean isTabRenderWithoutColorTint() {
        return false;
    }

    @Override
    public List<Integer> getGuideImages() {
        // This returns null, not an empty list, so callers must check for null before iterating.
        return null;
    }
}
