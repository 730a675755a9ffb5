/*
 * Shows and changes the intercom alert state with a switch, through IntercomStatePresenterImpl. On
 * opening it shows loading and asks the presenter for the current state, which arrives in
 * showIntercomState. The switch consumes every touch, so it never flips by itself; a press instead
 * asks for the opposite state, and setIntercomStateResult reports the outcome and, on success,
 * passes the switch state to the index fragment service when one is registered.
 */
package cn.aldevia.mine.setting.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.mine.R;
import cn.aldevia.mine.setting.contract.IntercomStateContract;
import cn.aldevia.mine.setting.presenter.IntercomStatePresenterImpl;

/**
 * 来电提醒提示音状态页面
 */
public class IntercomStateFragment extends BaseFragment<IntercomStatePresenterImpl>
        implements IntercomStateContract.View {

    CustomerToolBar mTopToolbar;
    Switch mSwitchTalkBackState;


    public static IntercomStateFragment newInstance() {
        return new IntercomStateFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTopToolbar = (CustomerToolBar) view.findViewById(R.id.top_toolbar);
        mSwitchTalkBackState = (Switch) view.findViewById(R.id.switch_intercom_state);

        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivityAsFragmentActivity().popBackStack();
                }
            }
        });
        // Loading is shown before the fetch and hidden in showIntercomState.
        showLoading();
        getPresenter().getTalkBackState();
        // The switch only changes after the server confirms the new state
        mSwitchTalkBackState.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN sends a request, so one tap makes one call; returning true for
                // every event keeps the Switch from handling the touch and toggling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showLoading();
                    // Requests the inverse of what is displayed, e.g. a switch shown on requests
                    // false.
                    getPresenter().setTalkBackState(!mSwitchTalkBackState.isChecked());
                }
                return true;
            }
        });

    }

    @Override
    protected IntercomStatePresenterImpl createPresenter() {
        return new IntercomStatePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intercom_state;
    }

    @Override
    public void showIntercomState(boolean status) {
        hideLoading();
        mSwitchTalkBackState.setChecked(status);
    }

    @Override
    public void setIntercomStateResult(Result<Boolean> result) {
        hideLoading();
        if (result.isSuccess()) {
            IIndexFragmentService indexFragmentService = ComponentServiceFactory.getInstance()
                    .getComponentService(IIndexFragmentService.class);
            // The service lookup can return null when no such component is registered, in which
            // case the notification is skipped.
            if (indexFragmentService != null) {
                indexFragmentService.onRefreshPjSipServiceListenState(mSwitchTalkBackState.isChecked());
            }
            // result.result carries the state that was set: true picks the open message, false the
            // close message.
            showTipMsg(result.result ? R.string.intercom_alert_open_success : R.string.intercom_alert_close_success);
        } else {
            showTipMsg(result.msg);
        }
    }

}
