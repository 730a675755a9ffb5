/*
 * Shows a confirmation screen for one house and, when the user taps the install button, asks the
 * presenter to change that house's installer status before opening the device-install screen.
 * newInstance packs four strings into the arguments bundle, and initView reads them back into
 * fields, fills the tips text and wires the button. The click shows a loading state and calls the
 * presenter with houseId and the value 1. The presenter's answer arrives in
 * changeInstallerHouseStatusResult, which hides the loading state. On success it posts an event,
 * passes the house fields to the install-fragment service and replaces this screen with the
 * fragment that service returns.
 */
package cn.aldevia.mine.assistant.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IAssistantHomeInstallFragmentService;
import cn.aldevia.mine.R;
import cn.aldevia.mine.assistant.contract.AssistantHouseInstallContact;
import cn.aldevia.mine.assistant.presenter.AssistantInstallTipsPresenterImpl;

import org.greenrobot.eventbus.EventBus;

public class AssistantInstallTipsFragment extends BaseFragment<AssistantInstallTipsPresenterImpl> implements
    AssistantHouseInstallContact.View {

    /**
     * Bundle keys shared by newInstance and initView; renaming the key on one side only leaves the
     * matching field null.
     */
    private static final String KEY_HOUSE_NAME =  "KEY_HOUSE_NAME";
    private static final String KEY_PROJECT_NAME = "KEY_PROJECT_NAME";
    private static final String KEY_HOUSE_ID = "KEY_HOUSE_ID";
    private static final String KEY_HOME_ID = "KEY_HOME_ID";
    CustomerToolBar toolBar;
    TextView tvTips;
    View btnInstall;
    String houseName;
    String projectName;
    String houseId;
    String homeId;

    public static AssistantInstallTipsFragment newInstance(String houseId, String houseName, String projectName, String homeId) {
        Bundle args = new Bundle();
        args.putString(KEY_HOUSE_ID, houseId);
        args.putString(KEY_HOUSE_NAME, houseName);
        args.putString(KEY_PROJECT_NAME, projectName);
        args.putString(KEY_HOME_ID, homeId);
        AssistantInstallTipsFragment fragment = new AssistantInstallTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        toolBar = v.findViewById(R.id.top_toolbar);
        tvTips = v.findViewById(R.id.tv_assistant_tips_detail);
        btnInstall = v.findViewById(R.id.btn_assistant_tips_install);
        // getArguments returns null when the fragment was not built through newInstance, and these
        // reads then throw, so always create it with newInstance.
        Bundle arguments = getArguments();
        houseName = arguments.getString(KEY_HOUSE_NAME);
        projectName = arguments.getString(KEY_PROJECT_NAME);
        houseId = arguments.getString(KEY_HOUSE_ID);
        homeId = arguments.getString(KEY_HOME_ID);
        // A null name is appended as the text "null": project "A" and house "B" give "A-B", but a
        // missing project gives "null-B".
        StringBuilder builder = new StringBuilder(64)
                .append(projectName)
                .append('-')
                .append(houseName);
        String format = CommonUtil.getString(R.string.assistant_home_install_tips, builder.toString());
        tvTips.setText(format);
        initViewClickListener();
    }

    @Override
    protected AssistantInstallTipsPresenterImpl createPresenter() {
        return new AssistantInstallTipsPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant_install_tips;
    }

    @Override
    public void changeInstallerHouseStatusResult(Result<Boolean> result) {
       // Closes the loading state opened by the click handler, on both success and failure.
       hideLoading();
       if (result.isSuccess()) {
           EventBus.getDefault().post(new CommonEvent("HOUSE_INSTALL_STATUS_CHANGED", 1));
            // 进入设备安装
           IAssistantHomeInstallFragmentService installFragmentService = ComponentServiceFactory.getInstance().getComponentService(IAssistantHomeInstallFragmentService.class);
           // Without a registered service, only the event above is sent and this screen stays
           // open.
           if (installFragmentService != null) {
               installFragmentService.onUpdateHouseInfo(projectName, houseId, houseName, homeId, 1);
               Fragment fragment = installFragmentService.getFragment("");
               startActivity(FragmentLauncherActivity.buildIntent(getActivity(), fragment));
               // Runs after startActivity, so the new screen is launched before this one is
               // closed.
               finishFragment();
           }
       } else {
           showTipMsg(result.msg);
       }

    }

    public void initViewClickListener() {
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                // The status value 1 is the same one sent with the event and with
                // onUpdateHouseInfo on success.
                getPresenter().changeInstallerHouseStatus(houseId, 1);
            }
        });
    }


}
