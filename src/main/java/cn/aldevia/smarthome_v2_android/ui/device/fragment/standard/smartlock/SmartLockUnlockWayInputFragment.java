/*
 * Shows a waiting screen for enrolling one smart-lock unlock way, then opens a result screen
 * depending on which control is tapped. initView reads the arguments written by newInstance to set
 * the toolbar and texts. Clicks reach onViewClicked, which opens a failure result, opens a success
 * result, or calls updateInputFailedView to show the retry state. A remaining-attempt counter
 * shared by these paths decides when continue leads to success.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.OperationResultFragment;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;

/**
 * @desc 等待输入开锁方式
 */
public class SmartLockUnlockWayInputFragment extends BaseFragment {
    /**
     * Starting value of remindCount; with 3, the first failed state shows 2.
     */
    private static final int FAILED_COUNT = 3;
    /**
     * Passed as the last argument of every OperationResultFragment.newInstance call in this class.
     */
    private static final int BACK_COUNT_DOWN = 5;
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbarSmartHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel_input)
    CommonIconButton btnCancelInput;
    @BindView(R.id.btn_continue_input)
    CommonIconButton btnContinueInput;
    @BindView(R.id.group_input)
    Group groupInput;

    private String mUnlockWay;
    private String mEntryId;
    /**
     * Decremented each time the failed state is shown, and read by the continue branch to decide
     * on success.
     */
    private int remindCount = FAILED_COUNT;

    /**
     * The bundle keys must match the ones initView reads, or the fields stay null.
     */
    public static SmartLockUnlockWayInputFragment newInstance(String deviceId, String unlockWay) {
        SmartLockUnlockWayInputFragment smartLockUnlockWayInputFragment = new SmartLockUnlockWayInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", deviceId);
        bundle.putString("KEY_UNLOCK_WAY", unlockWay);
        smartLockUnlockWayInputFragment.setArguments(bundle);
        return smartLockUnlockWayInputFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_way_input;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, so this screen sends no requests of its own.
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments the toolbar and texts keep their layout defaults and the group keeps
        // its layout visibility.
        if (getArguments() == null) return;
        mEntryId = getArguments().getString("KEY_ID");
        mUnlockWay = getArguments().getString("KEY_UNLOCK_WAY");
        String unlockWayName = StandardSmartLock.getUnlockWayName(mUnlockWay);
        toolbarSmartHome.setCenterText(unlockWayName);
        initToolbarAsFinishFragment(toolbarSmartHome);
        tvTitle.setText(CommonUtil.getString(R.string.smart_lock_unlock_way_wait_fot_inputting_title, unlockWayName));
        tvContent.setText(CommonUtil.getString(R.string.smart_lock_unlock_way_wait_fot_inputting_content, unlockWayName));
        // Stays hidden until updateInputFailedView first shows the failed state.
        groupInput.setVisibility(View.GONE);
    }


    @OnClick({R.id.btn_cancel_input, R.id.btn_continue_input, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_input://取消
                getActivityAsFragmentActivity().showHideFragment(OperationResultFragment.newInstance(false, StandardSmartLock.getUnlockWayName(mUnlockWay), CommonUtil.getString(R.string.smart_lock_unlock_way_input_failed), BACK_COUNT_DOWN));
                break;
            case R.id.btn_continue_input://继续
                // Trace from the start value 3: an image tap shows 2; continue then sees 2 and
                // shows 1; the next continue sees 1 and opens the success result.
                if (remindCount <= 1) {
                    //显示输入结果
                    getActivityAsFragmentActivity().showHideFragment(OperationResultFragment.newInstance(true, StandardSmartLock.getUnlockWayName(mUnlockWay), CommonUtil.getString(R.string.smart_lock_unlock_way_input_success), BACK_COUNT_DOWN));
                    break;
                }
                updateInputFailedView();
                break;
            case R.id.iv_img://点击图片
                updateInputFailedView();
                break;
        }
    }

    /**
     * Switches the texts to the failed state, shows the remaining count after decrementing it, and
     * reveals the input group. Only the continue branch checks the count first, so image taps keep
     * lowering it.
     */
    private void updateInputFailedView() {
        //模拟多次输入失败
        tvTitle.setText(R.string.smart_lock_unlock_way_input_failed_title);
        tvContent.setText(CommonUtil.getString(R.string.smart_lock_unlock_way_input_failed_content, --remindCount));
        groupInput.setVisibility(View.VISIBLE);
    }
}
