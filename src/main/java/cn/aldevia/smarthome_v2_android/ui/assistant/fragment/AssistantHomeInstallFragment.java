/*
 * Shows one house's device points and lets the installer finish it. initView reads the house id,
 * the house name and the home id from DataSource's cache, points the home cache at that home and
 * loads the product configs. It then shows a single device-point tab and wires the finish button
 * to the presenter. The presenter's answer comes back through InstallViewImpl. On success that
 * class posts a CommonEvent and closes the activity; on failure it shows the server message and
 * leaves the page open.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.data.DataSource;
import cn.aldevia.smarthome_v2_android.databinding.FragmentAssistantHomeInstallBinding;
import cn.aldevia.smarthome_v2_android.ui.assistant.contact.AssistantHomeInstallContact;
import cn.aldevia.smarthome_v2_android.ui.assistant.presenter.AssistantHomeInstallPresenterImpl;
import cn.aldevia.smarthome_v2_android.ui.home.HomeContract;
import cn.aldevia.smarthome_v2_android.ui.home.adapter.TabPagerAdapter;
import cn.aldevia.smarthome_v2_android.ui.home.presenter.HomePresenter;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Installer's page for one house: its device points, and a finish button that marks the house as
 * installed (status 2). The house comes from DataSource, filled by AssistantHomeInstallFragmentService.
 */
public class AssistantHomeInstallFragment extends BaseFragment<AssistantHomeInstallPresenterImpl> {

    /**
     * The same value is sent to the server and carried by the posted event, so listeners get
     * exactly the status that was saved.
     */
    private static final int STATUS_INSTALLED = 2;

    /**
     * Read once in initView, then used both by the device-point tab and by the finish click, so it
     * must be set before the button can be pressed.
     */
    private String mHouseId;

    public static AssistantHomeInstallFragment newInstance() {
        return new AssistantHomeInstallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant_home_install;
    }

    @Override
    protected AssistantHomeInstallPresenterImpl createPresenter() {
        return new AssistantHomeInstallPresenterImpl(new InstallViewImpl());
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        FragmentAssistantHomeInstallBinding binding = FragmentAssistantHomeInstallBinding.bind(view);
        // The cache keys are plain strings, and they must match the keys the filling code uses,
        // otherwise the reads return whatever the cache gives for a missing key.
        mHouseId = DataSource.getInstance().getCache("DATA_KEY_HOUSE_ID");
        String houseName = DataSource.getInstance().getCache("DATA_KEY_COMPLETED_HOUSE_NAME");
        // the device points are read against the current home and the product configs, as on the home tab
        HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentHomeId(DataSource.getInstance().getCache("DATA_KEY_HOME_ID"));
        new HomePresenter(new HomeContract.ViewImpl(this)).initConfigs();

        binding.topToolbar.setCenterText(houseName);
        binding.topToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Refreshing is turned off and the add icon is hidden, so this page offers only the device
        // points and the finish button.
        binding.srlAssistantHomeInstall.setEnabled(false);
        binding.ivAdd.setVisibility(View.GONE);

        // The pager gets one-element lists: one fragment and one tab title, which is the house
        // name.
        Fragment devicePoints = AssistantDevicePointInstallFragment.newInstance(mHouseId);
        binding.vpHome.setAdapter(new TabPagerAdapter(getChildFragmentManager(),
                Collections.singletonList(devicePoints), Collections.singletonList(houseName)));
        binding.tabLayout.setupWithViewPager(binding.vpHome);

        binding.btnAssistantHomeInstallFinish.setText(R.string.complete);
        binding.btnAssistantHomeInstallFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLoading is paired with hideLoading at the top of
                // changeInstallerHouseStatusResult, which runs on both outcomes.
                showLoading();
                getPresenter().changeInstallerHouseStatus(mHouseId, STATUS_INSTALLED);
            }
        });
    }

    private class InstallViewImpl extends AssistantHomeInstallContact.ViewImpl {

        InstallViewImpl() {
            super(AssistantHomeInstallFragment.this);
        }

        @Override
        public void changeInstallerHouseStatusResult(Result<Boolean> result) {
            // Hidden before branching, so the loading indicator is cleared whether the call
            // succeeds or fails.
            hideLoading();
            if (result.isSuccess()) {
                // Posted before the activity closes, so other screens can update that house's
                // status without reloading.
                EventBus.getDefault().post(new CommonEvent(CommonEvent.HOUSE_INSTALL_STATUS_CHANGED, STATUS_INSTALLED));
                finishActivity();
            } else {
                // On failure the page stays open, so the installer can press finish again.
                showTipMsg(result.msg);
            }
        }
    }
}
