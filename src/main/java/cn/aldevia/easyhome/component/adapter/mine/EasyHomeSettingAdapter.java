/*
 * Supplies three entries for a settings page and handles taps on them: createConfigItems builds
 * the entries, and handleConfigItem later recognises a tapped entry only by its icon resource ID,
 * so the icon given at creation is the entry's identity. The authorize entry always opens its
 * activity. The help and feedback entries each open an H5 page whose URL is a configured base with
 * a login credential appended, and are handled only when that credential is present.
 */
package cn.aldevia.easyhome.component.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.easyhome.R;
import cn.aldevia.lib.android.foundation.utils.XUtils;
import cn.aldevia.mine.bridge.IMineSettingProvider;
import cn.aldevia.mine.minepage.model.MineItem;
import cn.aldevia.user.UserInfo;

import com.aldevia.smartcloud.SmartCloudApplication;
import com.aldevia.smartcloud.SmartCloudConfig;
import com.aldevia.smartcloud.ui.view.SmartCloudAuthorizeActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class EasyHomeSettingAdapter implements IMineSettingProvider {

    @Override
    public List<MineItem> createConfigItems(Map<String, Object> commonInfo) {
        // All three entries use the same primary colour, so the drawable is the only field
        // handleConfigItem can tell them apart by.
        MineItem helpItem = new MineItem(
                R.drawable.icon_smart_cloud_help,
                StyleHelper.getInstance().getPrimaryColor(),
                XUtils.getApp().getString(R.string.smart_cloud_customer_help_title));
        MineItem feedbackItem = new MineItem(
                R.drawable.icon_customer_feedback,
                StyleHelper.getInstance().getPrimaryColor(),
                XUtils.getApp().getString(R.string.smart_cloud_customer_feedback_title));
        MineItem authorizeItem = new MineItem(
                R.drawable.icon_smart_cloud_authorize,
                StyleHelper.getInstance().getPrimaryColor(),
                XUtils.getApp().getString(R.string.smart_cloud_authorize_title));
        // Display order is authorize, feedback, help; Arrays.asList gives a fixed-size list, so
        // callers cannot add or remove entries.
        return Arrays.asList(authorizeItem, feedbackItem, helpItem);
    }

    @Override
    public boolean handleConfigItem(Context context, Fragment fragment, MineItem item, Map<String, Object> commonInfo) {
        // Stays false for an entry with any other icon, and also when the help or feedback page
        // was not opened for lack of a login, so the result says whether this adapter acted on the
        // tap.
        boolean handled = false;
        if (item.getItemIcon() == R.drawable.icon_smart_cloud_authorize) {
            SmartCloudAuthorizeActivity.enter(context);
            handled = true;
        } else if (item.getItemIcon() == R.drawable.icon_smart_cloud_help) {
            handled = handleHelpClick(context);
        } else if (item.getItemIcon() == R.drawable.icon_customer_feedback) {
            handled = handleClickFeedback(context);
        }
        return handled;
    }

    @Override
    public boolean handleOnContextResult(Context context, Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Never consumes an activity result.
        return false;
    }

    private boolean handleClickFeedback(Context context) {
        // The cast throws ClassCastException if the application's config is not a
        // SmartCloudConfig.
        SmartCloudConfig config = (SmartCloudConfig) SmartCloudApplication.getInstance().getAppConfig();
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // A missing user or a user ID of 0 counts as not logged in; with ID 1024 the URL is the
        // feedback base followed directly by 1024.
        boolean canEnter = userInfo != null && userInfo.getUserId() != 0 ;
        if (canEnter) {
            new H5PageBuilder()
                    .setShowTitle(true)
                    .setFixTitle(XUtils.getApp().getString(R.string.smart_cloud_customer_feedback_title))
                    .setUrl(config.getFeedbackH5() + userInfo.getUserId())
                    .launchPage(context);
        }
        return canEnter;
    }

    private boolean handleHelpClick(Context context) {
        SmartCloudConfig config = (SmartCloudConfig) SmartCloudApplication.getInstance().getAppConfig();
        String token = XLinkAgent.getInstance().getUserManager().getToken();
        // Help needs a non-empty access token, which is appended as is to the help base URL.
        boolean canEnter = !TextUtils.isEmpty(token);
        if (canEnter) {
            new H5PageBuilder()
                    .setShowTitle(true)
                    .setFixTitle(XUtils.getApp().getString(R.string.smart_cloud_customer_help_title))
                    .setUrl(config.getHelpH5() + token)
                    .launchPage(context);
        }
        return canEnter;
    }
}
