/*
 * Maps the MessageConstants resource keys to this module's layout, drawable, string and colour
 * resource IDs. The module's config adapter can hand out these IDs without callers naming R fields
 * directly, and any key that no case matches gets 0.
 */
package cn.aldevia.message.adapter;

import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.message.R;
import cn.aldevia.message.constants.MessageConstants;
import cn.aldevia.message.contract.MessageAdapterContract;

public class OwnerMessageAdapter extends BaseConfigAdapter implements MessageAdapterContract {

    @Override
    public int getResourceId(String key) {
        // A switch on a String calls hashCode on the key, so a null key throws
        // NullPointerException instead of returning 0.
        switch (key) {
            case MessageConstants.LAYOUT_FRAGMENT_MESSAGE_CENTER:
                return R.layout.fragment_message_center;
            case MessageConstants.LAYOUT_ITEM_MESSAGE_CENTER:
                return R.layout.item_message_center;
            case MessageConstants.DRAWABLE_COMMUNITY_NOR:
                return R.drawable.icon_community_nor;
            case MessageConstants.DRAWABLE_JUMP_N:
                return R.drawable.icon_jump_n;
            case MessageConstants.LAYOUT_ITEM_DEVICE_ALARM:
                return R.layout.item_device_alarm;
            case MessageConstants.LAYOUT_ITEM_MESSAGE_NOTIFICATION:
                return R.layout.item_notification;
            case MessageConstants.LAYOUT_MESSAGE_LIST:
                return R.layout.fragment_message_notification_list;
            case MessageConstants.DRAWABLE_MSN_NOR:
                return R.drawable.icon_msn_nor;
            case MessageConstants.LAYOUT_ITEM_SOCIAL_SERVICE:
                return R.layout.item_social_service;
            case MessageConstants.LAYOUT_ACTIVITY_SOCIAL_SERVICE_DETAIL:
                return R.layout.activity_social_service_detail;
            // The social detail key resolves to the all_services string.
            case MessageConstants.STRING_SOCIAL_DETAIL:
                return R.string.all_services;
            case MessageConstants.RES_COLOR_SCENE_EXECUTE_FAIL:
                return R.color.color_F65050;
            case MessageConstants.RES_COLOR_SCENE_EXECUTE_SUCCESS:
                return R.color.color_2DBE76;


        }
        // Android never uses 0 as a valid resource ID, so callers should treat 0 as "key not
        // mapped".
        return 0;
    }
}
