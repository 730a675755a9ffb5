/*
 * Lets the user type a code for an unlock way and submit it to bind it to a lock entry. initView
 * sets the title and ties the submit button's enabled state to the text field. A click shows
 * loading and asks SmartLockPresenterImpl to bind the code. The answer comes back to the inner
 * ViewImpl, which hides loading and either finishes the activity after a success or stays for
 * another try.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.event.RefreshUnlockAuthorityEvent;
import cn.aldevia.smarthome_v2_android.ui.device.contract.SmartLockContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.SmartLockPresenterImpl;

import org.greenrobot.eventbus.EventBus;

public class SmartLockUnlockWayInputManualFragment extends BaseFragment<SmartLockPresenterImpl> {
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbarSmartHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_submit)
    CommonIconButton btnSubmit;

    private String mEntryId;
    private String mUnlockWay;

    /**
     * entryId is what gets sent with the code; key only picks the displayed name.
     */
    public static SmartLockUnlockWayInputManualFragment newInstance(String entryId, String key) {
        SmartLockUnlockWayInputManualFragment fragment = new SmartLockUnlockWayInputManualFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", entryId);
        bundle.putString("KEY_UNLOCK_WAY", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments is used without a null check, so the fragment must be built through
        // newInstance.
        mEntryId = getArguments().getString("KEY_ID");
        mUnlockWay = getArguments().getString("KEY_UNLOCK_WAY");
        String title = StandardSmartLock.getUnlockWayName(mUnlockWay);
        toolbarSmartHome.setCenterText(title);
        initToolbarAsFinishFragment(toolbarSmartHome);
        tvTitle.setText(CommonUtil.getString(R.string.smart_lock_unlock_way_input_enter_number, title));
        //按钮状态
        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        buttonEnableUtil.addEditText(etInput);
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
                btnSubmit.setEnabled(hasContent);
            }
        });
    }

    @Override
    protected SmartLockPresenterImpl createPresenter() {
        // ViewImpl is an inner class so its callbacks can reach this fragment's loading, tip and
        // finish methods.
        return new SmartLockPresenterImpl(new ViewImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_way_input_manual;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        showLoading();
        // The text is sent as typed, and the presenter gets the entry id, not the unlock way.
        getPresenter().bindUnlockWayCode(mEntryId, etInput.getText().toString());
    }

    private class ViewImpl extends SmartLockContract.ViewImpl {
        public ViewImpl() {
            super(SmartLockUnlockWayInputManualFragment.this);
        }

        @Override
        public void bindUnlockWayCodeResult(Result<String> result) {
            // Hides the loading that onViewClicked showed, on both outcomes.
            hideLoading();
            if (result.isSuccess()){
                SmartLockUnlockWayInputManualFragment.this.showTipMsg(CommonUtil.getString(R.string.smart_lock_unlock_way_input_success));
                // Posted before finishing so subscribers to RefreshUnlockAuthorityEvent can
                // refresh; no other event is posted here.
                EventBus.getDefault().post(new RefreshUnlockAuthorityEvent());
                SmartLockUnlockWayInputManualFragment.this.finishActivity();
            }else {
                // On failure the screen and the typed text stay, so the user can edit and submit
                // again.
                SmartLockUnlockWayInputManualFragment.this.showTipMsg(CommonUtil.getString(R.string.smart_lock_unlock_way_input_enter_number_failed));
            }
        }
    }
}
