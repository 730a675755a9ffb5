/*
 * Static screen showing the gateway-offline layout, with no presenter and nothing to set up. Its
 * one action is the toolbar's left item, wired by its binding class, which closes the fragment
 * through onViewClicked.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.R;

public class GatewayOfflineFragment extends BaseFragment {

    public static GatewayOfflineFragment newInstance() {
        GatewayOfflineFragment fragment = new GatewayOfflineFragment();
        Bundle args = new Bundle();
        // An empty bundle still gives the fragment non-null arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gateway_offline;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @OnClick(R.id.toolbar_left_item)
    public void onViewClicked() {
        finishFragment();
    }
}
