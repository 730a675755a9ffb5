/*
 * Shows the device's connection instructions (an image plus HTML text) for the connection mode in
 * use, and only lets the user go on after ticking a confirmation checkbox. When the fragment is
 * created it requests the product description for the device's product uuid. On success,
 * initConfigDesc picks one ConfigDesc from the product's lists by config mode type and retry
 * state, and refreshUI draws it. Every visibility change resets the checkbox and the Next button,
 * then picks and draws the description again. Back leads to the select-Wi-Fi state and Next leads
 * to the adding state.
 */
package com.aldevia.smartcloud.ui.device.config;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.lib.android.imageloader.ImageLoader;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.ConfigDesc;
import com.aldevia.smartcloud.core.common.bean.ProductDesc;
import com.aldevia.smartcloud.core.smartcloud.config.ConfigRetryState;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceConfigStateBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * SmartCloud Config Mode Fragment
 * <p>
 */

public class SmartCloudConfigModeFragment extends SmartCloudDeviceConfigStateBaseFragment implements View.OnClickListener  {


    ImageView ivNetConfig;
    TextView tvNetConfigContent;
    TextView tvNext;

    CheckBox cbConnectMode;

    /**
     * Stays null until the product request succeeds, and while it is null initConfigDesc does
     * nothing.
     */
    ProductDesc mProductDesc;
    ConfigDesc mConfigDesc;

    /**
     * Fallback description, set at most once: the first entry of the key-config, soft-AP and
     * thunder lists taken in that order. refreshUI uses it only when no mode-specific description
     * was found.
     */
    ConfigDesc mSpareConfigDesc;

    /**
     * The argument bundle is empty, so the fragment reads its data from the shared config state
     * through the base class.
     */
    public static SmartCloudConfigModeFragment getInstance() {
        Bundle args = new Bundle();
        SmartCloudConfigModeFragment fragment = new SmartCloudConfigModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so a recreated fragment fetches the product description again.
        requestDeviceConnectMode();
    }

    @Override
    protected void initView() {
        super.initView();
        ivNetConfig = findViewById(R.id.iv_net_config);
        tvNetConfigContent = findViewById(R.id.tv_net_config_content);
        tvNext = findViewById(R.id.btn_smart_cloud_next);
        tvNext.setOnClickListener(this);
        cbConnectMode = findViewById(R.id.cb_select_connect_mode);
        cbConnectMode.setButtonDrawable(StyleHelper.createFourStateRoundIconDrawable());
        // Next follows the checkbox, so the user must confirm before going on.
        cbConnectMode.setOnCheckedChangeListener((buttonView, isChecked) -> tvNext.setEnabled(isChecked));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_config_mode;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibility) {
        super.onVisibilityChanged(isVisibility);
        // Unchecking a box that is already unchecked fires no change event, so Next is also
        // disabled directly here.
        tvNext.setEnabled(false);
        cbConnectMode.setChecked(false);
        // Picks the description again because the retry state may have changed since the last
        // display. Before the product request returns this does nothing, and refreshUI may draw
        // nothing.
        initConfigDesc();
        refreshUI();

    }

    @Override
    public Fragment ownerSelf() {
        return this;
    }

    @Override
    public Fragment previousState() {
        // Moves the shared current state back to the select-Wi-Fi state and returns that state's
        // fragment for navigation.
        setCurrentConfigState(getConfigStateContext().getSelectWifiState());
        return getCurrentConfigState().ownerSelf();
    }

    @Override
    public Fragment nextState() {
        // Moves the shared current state to the adding state and returns that state's fragment.
        setCurrentConfigState(getConfigStateContext().getAddingState());
        return getCurrentConfigState().ownerSelf();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_smart_cloud_next) {
            getBaseActivity().navigateTo(nextState());
        }
    }

    /**
     * Prefers the mode-specific description and otherwise uses the spare. If both are null, the
     * image and text keep whatever they showed before.
     */
    private void refreshUI() {
        if (mConfigDesc != null) {
            ImageLoader.with(getBaseActivity().getApplicationContext())
                    .url(mConfigDesc.getUrl())
                    .fitCenter()
                    .into(ivNetConfig);
            tvNetConfigContent.setText(Html.fromHtml(mConfigDesc.getDetail()));
        } else if (mSpareConfigDesc != null) {
            ImageLoader.with(getBaseActivity().getApplicationContext())
                    .url(mSpareConfigDesc.getUrl())
                    .fitCenter()
                    .into(ivNetConfig);
            tvNetConfigContent.setText(Html.fromHtml(mSpareConfigDesc.getDetail()));
        }
    }

    /**
     * request product desc
     */
    private void requestDeviceConnectMode() {
        // The progress dialog is shown in reqSuccess and hidden in onFinal, and the success
        // handler runs on the main scheduler because it touches views.
        getDeviceContext().getProductDesc(getDeviceConfigDesc().getProductUuid())
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    // The description is chosen and drawn right away, because the visibility
                    // change may already have happened before the data arrived.
                    mProductDesc = result.getResult();
                    initConfigDesc();
                    refreshUI();
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }

    /**
     * init config desc by config mode type and config retry state
     */
    private void initConfigDesc() {
        if (mProductDesc != null) {
            List<ConfigDesc> softAPs = mProductDesc.getSoftAP();
            List<ConfigDesc> keyConfigs = mProductDesc.getOnKeyConfig();
            List<ConfigDesc> thunderConfigs = mProductDesc.getThunderConfig();
            // Each get(0) on an empty list throws IndexOutOfBoundsException, which is caught. In
            // that case mConfigDesc keeps its previous value, which may be null or a description
            // from an earlier call.
            try {
                // Example: with BLE mode and retry state Again, the first key-config entry is
                // used; on the first attempt the first soft-AP entry is used.
                // THUNDER_AND_CONFIG_NATIVE switches to the thunder list on retry, and the default
                // case switches to soft-AP on retry.
                switch (getConfigModeType()) {
                    case SOFT_AP:
                        mConfigDesc = softAPs.get(0);
                        break;
                    case CONFIG:
                    case CONFIG_NATIVE:
                    case SCAN:
                        mConfigDesc = keyConfigs.get(0);
                        break;
                    case BLE:
                    case BLE_AND_CONFIG_NATIVE:
                        if (getConfigRetryState() == ConfigRetryState.Again) {
                            mConfigDesc = keyConfigs.get(0);
                        } else {
                            mConfigDesc = softAPs.get(0);
                        }
                        break;
                    case THUNDER_AND_CONFIG_NATIVE:
                        if (getConfigRetryState() == ConfigRetryState.Again) {
                            mConfigDesc = thunderConfigs.get(0);
                        } else {
                            mConfigDesc = keyConfigs.get(0);
                        }
                        break;
                    default:
                        if (getConfigRetryState() == ConfigRetryState.Again) {
                            mConfigDesc = softAPs.get(0);
                        } else {
                            mConfigDesc = keyConfigs.get(0);
                        }
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                //Ignore: no config desc for this mode, the spare one is used instead
            }

            // Example: if the key-config list is empty, the soft-AP list is [A] and the thunder
            // list is [B], the merged list is [A, B] and the spare is A.
            if (mSpareConfigDesc == null) {
                List<ConfigDesc> spareConfigs = new ArrayList<>();
                spareConfigs.addAll(keyConfigs);
                spareConfigs.addAll(softAPs);
                spareConfigs.addAll(thunderConfigs);

                Optional<ConfigDesc> optional = Stream.of(spareConfigs)
                        .findFirst();

                // If all three lists are empty the Optional is empty and the spare stays null, so
                // a later call with data can still set it.
                if (optional.isPresent()) {
                    mSpareConfigDesc = optional.get();
                }
            }
        }
    }

}
