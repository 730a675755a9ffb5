/*
 * Screen shown when adding a device fails, acting as one state of the configuration flow. Its main
 * button retries: it advances the retry state and navigates to Wi-Fi selection. The button's label
 * changes once a retry has already happened. Back cancels the whole flow. Two links open web
 * pages: one with help for the failure, one with customer feedback for the signed-in user.
 */
package com.aldevia.smartcloud.ui.device.config;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.user.UserInfo;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.SmartCloudApplication;
import com.aldevia.smartcloud.SmartCloudConfig;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigRetryState;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceConfigStateBaseFragment;

public class SmartCloudAddDeviceFailFragment extends SmartCloudDeviceConfigStateBaseFragment implements View.OnClickListener {

    ImageView ivAddError;
    TextView tvErrorTips, tvErrorTitle, tvNext;

    public static SmartCloudAddDeviceFailFragment getInstance() {
        Bundle args = new Bundle();
        SmartCloudAddDeviceFailFragment fragment = new SmartCloudAddDeviceFailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_add_device_fail;
    }

    @Override
    protected void initView() {
        super.initView();
        tvNext = findViewById(R.id.btn_smart_cloud_next);
        // Before any retry the state is not Retry, so the plain retry label shows; after
        // retryConfig has moved it to Retry, the button shows the retry-again text.
        tvNext.setText(getConfigRetryState() == ConfigRetryState.Retry ? R.string.text_smart_cloud_add_device_retry_again : R.string.text_smart_cloud_add_device_retry);
        tvNext.setOnClickListener(this);
        findViewById(R.id.tv_view_help).setOnClickListener(this);
        findViewById(R.id.tv_contact_customer_service).setOnClickListener(this);

        tvErrorTitle = findViewById(R.id.tv_add_error_title);
        ivAddError = findViewById(R.id.iv_add_error_img);
        tvErrorTips = findViewById(R.id.tv_error_tips);
        ActivateBindDevice activateBindDevice = getActivateBindDevice();
        // Logs the activated device as JSON only when one was set.
        if (activateBindDevice != null) {
            XLog.e(TAG, "activateBindDevice = " + XJSONUtils.objToJsonStr(activateBindDevice));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press after cancelling, so the flow ends with
        // RESULT_CANCELED instead of returning to an earlier step.
        cancelDeviceConfig();
        return true;
    }

    @Override
    public Fragment previousState() {
        // Makes the adding step the shared current state and returns its fragment for the caller
        // to show.
        setCurrentConfigState(getConfigStateContext().getAddingState());
        return getCurrentConfigState().ownerSelf();
    }

    @Override
    public Fragment ownerSelf() {
        return this;
    }

    @Override
    public Fragment nextState() {
        // A retry restarts from Wi-Fi selection rather than from the adding step.
        setCurrentConfigState(getConfigStateContext().getSelectWifiState());
        return getCurrentConfigState().ownerSelf();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_smart_cloud_next) {
            // The retry state is advanced before navigating, so the Wi-Fi selection step already
            // sees the updated retry state.
            retryConfig();
            getBaseActivity().navigateTo(nextState());
        } else if (id == R.id.tv_contact_customer_service) {

            SmartCloudConfig appConfig = (SmartCloudConfig) SmartCloudApplication.getInstance().getAppConfig();
            UserInfo userInfo = UserInfo.getCurrentUserInfo();
            // With no signed-in user, or a user id of 0, the tap does nothing, because the
            // feedback URL ends with the user id.
            if (userInfo == null || userInfo.getUserId() == 0) return;
            new H5PageBuilder()
                    .setShowTitle(true)
                    .setFixTitle(getString(R.string.smart_cloud_customer_feedback_title))
                    .setUrl(appConfig.getFeedbackH5() + userInfo.getUserId())
                    .launchPage(getBaseActivity());
        } else if (id == R.id.tv_view_help) {
            new H5PageBuilder()
                    .setShowTitle(true)
                    .setFixTitle(getString(R.string.smart_cloud_add_device_error_help_title))
                    .setUrl("https://static.example/common/wifi/index.html?theme=light")
                    .launchPage(getBaseActivity());
        }
    }
}
