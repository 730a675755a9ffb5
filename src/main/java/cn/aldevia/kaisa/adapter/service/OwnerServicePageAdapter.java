/*
 * Supplies the service page with this app's layouts, drawables, per-service icons and a fixed grid
 * width. Resource keys are mapped through a switch. Service icons are chosen by comparing the
 * display name with localized strings read from the application context held by
 * ServicePageDelegate, so the icon choice follows the current locale's text.
 */
package cn.aldevia.kaisa.adapter.service;

import android.content.Context;

import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.kaisa.R;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.contract.ServicePageAdapterContract;

public class OwnerServicePageAdapter extends BaseConfigAdapter implements ServicePageAdapterContract {
    @Override
    public int getResourceId(String resId) {
        // There is no default branch, so any key not listed returns 0, which is never a valid
        // Android resource id, and the caller gets no fallback; a null resId throws from the
        // switch.
        int id = 0;
        switch (resId) {
            case "LAYOUT_ITEM_SERVICE":
                id = R.layout.item_common_service;
                break;
            case "LAYOUT_ITEM_COMMON_SERVICE_EDIT":
                id = R.layout.item_common_service_edit;
                break;
            case "LAYOUT_ACTIVITY_EDIT_SERVICE":
                id = R.layout.activity_edit_services;
                break;
            case "DRAWABLE_REMOVE_N":
                id = R.drawable.icon_remove_n;
                break;
            case "DRAWABLE_JOIN_N":
                id = R.drawable.icon_join_n;
                break;
            case "DRAWABLE_JUMP_N":
                id = R.drawable.icon_service_jump_n;
                break;
            case "DRAWABLE_NOTICE_H":
                id = R.drawable.icon_band_notice_h;
                break;
            case "DRAWABLE_NOTICE_N":
                id = R.drawable.icon_band_notice_n;
                break;
            case "LAYOUT_ITEM_HOUSE":
                id = R.layout.item_service_house;
                break;
        }
        return id;
    }

    @Override
    public int getServiceIcon(String serviceName) {
        // Requires ServicePageDelegate to already hold an application context; each branch
        // compares against getString results, so a serviceName written in a different language
        // from the current resources matches nothing.
        Context context = ServicePageDelegate.getInstance().getApplicationContext();
        int icon;
        if (context.getString(R.string.service_maintain).equals(serviceName) || context.getString(R.string.service_repair).equals(serviceName)) {
            icon = R.drawable.icon_maintenance_nor;
        } else if (context.getString(R.string.service_complaint).equals(serviceName) || context.getString(R.string.service_feedback).equals(serviceName)) {
            icon = R.drawable.icon_feedback;
        } else if (context.getString(R.string.service_charge).equals(serviceName)
                || context.getString(R.string.service_house_charge).equals(serviceName)
                ||context.getString(R.string.service_life_charge).equals(serviceName)
                ) {
            icon = R.drawable.icon_money;
        } else if (context.getString(R.string.service_smart_access).equals(serviceName)) {
            icon = R.drawable.icon_door_n;
        }else if(context.getString(R.string.service_switch).equals(serviceName)){
            icon = R.drawable.icon_swicth_h;
        }else if(CommonUtil.getString(R.string.service_hotline).equals(serviceName)){
            icon = R.drawable.icon_hotline;
        }else{
            // Any unmatched or null name, for example an unrecognized service, gets the generic
            // "more" icon, because equals(null) is false in every branch above.
            icon = R.drawable.icon_more_h;
        }
        return icon;
    }
    @Override
    public int getServiceSpanCount() {
        // The span count is fixed at four, regardless of screen size or how many services are
        // shown.
        return 4;
    }
}
