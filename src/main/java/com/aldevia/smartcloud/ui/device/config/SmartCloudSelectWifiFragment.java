/*
 * First step of device network setup: shows the phone's current Wi-Fi SSID, takes its password and
 * stores both as the selected Wi-Fi before moving on to the config-mode state. The password area
 * is hidden in SCAN mode. Otherwise Next starts disabled and is enabled once the password field is
 * not empty. Each time the fragment becomes visible the SSID is read again and any saved password
 * for that SSID is filled in. On Next, the password is saved or cleared for that SSID depending on
 * the remember checkbox.
 */
package com.aldevia.smartcloud.ui.device.config;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.lib.android.foundation.wifi.XWifiUtils;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceConfigStateBaseFragment;
import com.aldevia.smartcloud.ui.device.config.bean.SelectedWiFiInfo;

/**
 * <p>
 * SmartCloud Select Wifi Fragment
 * <p>
 */

public class SmartCloudSelectWifiFragment extends SmartCloudDeviceConfigStateBaseFragment implements View.OnClickListener {

    /**
     * Fetched from the application context in initView, then reused each time the fragment becomes
     * visible.
     */
    private WifiManager mWifiManager;

    TextView tvNext;
    ConstraintLayout clPasswordLayout;

    EditText etPassword;
    CheckBox cbRememberPassword;

    TextView tvSSID;

    public static SmartCloudSelectWifiFragment getInstance() {
        Bundle args = new Bundle();
        SmartCloudSelectWifiFragment fragment = new SmartCloudSelectWifiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_wifi_help).setOnClickListener(this);
        tvNext = findViewById(R.id.btn_smart_cloud_next);
        tvNext.setOnClickListener(this);

        clPasswordLayout = findViewById(R.id.cl_password_layout);
        etPassword = findViewById(R.id.et_password);
        cbRememberPassword = findViewById(R.id.cb_remember_password);
        cbRememberPassword.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
        // Remembering the password is on by default.
        cbRememberPassword.setChecked(true);

        tvSSID = findViewById(R.id.tv_ssid_name);

        mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        tvSSID.setText(XWifiUtils.getCurrentSSID(mWifiManager));

        switch (getConfigModeType()) {
            case SCAN:
                clPasswordLayout.setVisibility(View.GONE);
                break;
            default:
                clPasswordLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Only when the password is shown is Next disabled and made to depend on the text. In SCAN
        // mode this code never disables Next.
        if (clPasswordLayout.getVisibility() == View.VISIBLE) {
            tvNext.setEnabled(false);
            etPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvNext.setEnabled(!TextUtils.isEmpty(s));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    @Override
    protected void onVisibilityChanged(boolean isVisibility) {
        super.onVisibilityChanged(isVisibility);
        if (isVisibility) {
            // The SSID is read again on each display because the phone may have joined another
            // network. setText on the password field fires the watcher, so a restored non-empty
            // password enables Next.
            tvSSID.setText(XWifiUtils.getCurrentSSID(mWifiManager));
            String password = readWifiPassword(tvSSID.getText().toString());
            etPassword.setText(password);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_select_wifi;
    }

    @Override
    public Fragment previousState() {
        // Returns null because this is the first state in the flow, so there is no earlier state.
        return null;
    }

    @Override
    public Fragment nextState() {
        setCurrentConfigState(getConfigStateContext().getModeState());
        return getCurrentConfigState().ownerSelf();
    }

    @Override
    public Fragment ownerSelf() {
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_wifi_help) {
            // Opens the Wi-Fi help page in a web page that shows a fixed title.
            new H5PageBuilder()
                    .setShowTitle(true)
                    .setFixTitle(getString(R.string.smart_cloud_wifi_help_title))
                    .setUrl("https://static.360buyimg.com/nsng/common/c1/wifi/index.html?theme=light")
                    .launchPage(getBaseActivity());
        } else if (id == R.id.btn_smart_cloud_next) {
            // The stored password is keyed by the SSID text shown on screen. Unchecking the box
            // deletes any earlier saved entry for that SSID.
            if (cbRememberPassword.isChecked()) {
                saveWifiPassword(tvSSID.getText().toString(), etPassword.getText().toString());
            } else {
                cleanWifiPassword(tvSSID.getText().toString());
            }
            // The SSID and password are stored before nextState is called. In SCAN mode the hidden
            // field's text is still used.
            setSelectedWiFiInfo(new SelectedWiFiInfo(tvSSID.getText().toString(), etPassword.getText().toString()));
            getBaseActivity().navigateTo(nextState());
        }
    }
}
