/*
 * Shows a read-only install result for one house: newInstance packs the house name, project name
 * and status message into the arguments, and initView reads them back into the header texts and
 * the status panel.
 */
package cn.aldevia.mine.assistant.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public class AssistantInstallStatusFragment extends BaseFragment {

    CustomerToolBar toolbar;
    TextView tvProjectName;
    TextView tvProjectAddress;
    CommonEmptyView emptyView;

    /**
     * The arguments are the only channel into this screen, so all three values are set here before
     * the fragment is shown.
     */
    public static AssistantInstallStatusFragment newInstance(String houseName, String projectName, String statusTip) {
        Bundle args = new Bundle();
        args.putString("KEY_HOUSE_INSTALL_STATUS_TIP", statusTip);
        args.putString("KEY_HOUSE_NAME", houseName);
        args.putString("KEY_PROJECT_NAME", projectName);
        AssistantInstallStatusFragment fragment = new AssistantInstallStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        toolbar = (CustomerToolBar) v.findViewById(R.id.top_toolbar);
        tvProjectName = (TextView) v.findViewById(R.id.tv_project_name_small);
        tvProjectAddress = (TextView) v.findViewById(R.id.tv_project_address_small);
        emptyView = (CommonEmptyView) v.findViewById(R.id.layout_empty_view);

        // Assumes the fragment was made by newInstance; otherwise getArguments() has no values.
        String installTip = getArguments().getString("KEY_HOUSE_INSTALL_STATUS_TIP");
        String houseName = getArguments().getString("KEY_HOUSE_NAME");
        String projectName = getArguments().getString("KEY_PROJECT_NAME");
        tvProjectName.setText(projectName);
        // The address slot of the shared header shows the house name.
        tvProjectAddress.setText(houseName);


        // The empty view serves as the status panel, showing the message with a done image and
        // both action buttons hidden.
        emptyView.setEmptyText(installTip)
                .setEmptyImage(R.drawable.assistant_install_status_done)
                .setActionVisibility(View.GONE)
                .setLargetActionVisibility(View.GONE)
                .setVisibility(View.VISIBLE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant_install_status;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, since nothing is loaded.
        return null;
    }
}
