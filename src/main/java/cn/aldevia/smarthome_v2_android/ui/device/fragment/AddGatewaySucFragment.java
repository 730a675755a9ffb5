/*
 * Shown once a gateway has been added, with no presenter and empty arguments. The add-device
 * button starts AddDeviceActivity and then finishes the hosting activity. The toolbar left item,
 * the skip text and system back only finish the activity.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.AddDeviceActivity;

/**
 * 添加网关成功之后的界面 Fragment
 */
public class AddGatewaySucFragment extends BaseFragment {

    public static AddGatewaySucFragment newInstance() {
        AddGatewaySucFragment fragment = new AddGatewaySucFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_gateway_suc;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Enabled as soon as the view exists, together with the onBackPressed override below that
        // finishes the activity.
        setInterceptBackPressed(true);
    }


    @OnClick({R.id.toolbar_left_item, R.id.btn_add_device, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Only the add-device button starts a new screen, and it does so before the finishActivity
        // call that all three ids reach.
        if (view.getId() == R.id.btn_add_device) {
            startActivity(new Intent(getActivity(), AddDeviceActivity.class));
        }
        finishActivity();
    }

    @Override
    public boolean onBackPressed() {
        // Back finishes the whole activity rather than just this fragment, and the press is
        // reported as handled.
        finishActivity();
        return true;
    }
}
