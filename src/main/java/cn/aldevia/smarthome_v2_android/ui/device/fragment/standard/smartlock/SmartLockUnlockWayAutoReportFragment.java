/*
 * Records an unlock credential whose code is reported by the lock itself instead of typed by the
 * user. The input and the submit button start disabled. An observer on the device's cached
 * properties looks for an attribute whose name equals the unlock way; when that attribute's value
 * is an Integer, the observer writes it into the input and enables submit. Submitting asks for
 * confirmation, then sends the entry id and that value to the presenter. On success it posts a
 * RefreshUnlockAuthorityEvent and closes the hosting activity.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.standard.smartlock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.event.RefreshUnlockAuthorityEvent;
import cn.aldevia.smarthome_v2_android.ui.device.contract.SmartLockContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.standard.StandardSmartLock;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.SmartLockPresenterImpl;

import java.util.Collection;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动上报开解锁信息
 */
public class SmartLockUnlockWayAutoReportFragment extends BaseFragment<SmartLockPresenterImpl> {
    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar toolbarSmartHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_submit)
    CommonIconButton btnSubmit;
    /**
     * The unlock way key; it also supplies the toolbar title and is the attribute name the
     * observer matches.
     */
    private String mUnlockWay;
    /**
     * The entry that the reported code is bound to through bindUnlockWayCode.
     */
    private String mEntryId;
    /**
     * The cached device; while it is null, initObserver registers nothing.
     */
    private SHBaseDevice mDevice;

    public static SmartLockUnlockWayAutoReportFragment newInstance(String deviceId, String entryId, String unlockWay) {
        SmartLockUnlockWayAutoReportFragment smartLockUnlockWayAutoReportFragment = new SmartLockUnlockWayAutoReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DEVICE_ID", deviceId);
        bundle.putString("KEY_ID", entryId);
        bundle.putString("KEY_UNLOCK_WAY", unlockWay);
        smartLockUnlockWayAutoReportFragment.setArguments(bundle);
        return smartLockUnlockWayAutoReportFragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments nothing is set up, so the views keep their layout defaults.
        if (arguments==null){
            return;
        }
        mEntryId = arguments.getString("KEY_ID");
        mUnlockWay = arguments.getString("KEY_UNLOCK_WAY");
        String deviceId = arguments.getString("KEY_DEVICE_ID");
        SHBaseDevice shDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
        // A device missing from the cache cannot be observed, so the screen shows a message and
        // closes.
        if (shDevice == null) {
            showTipMsg(R.string.operation_not_supported_cause_error_data);
            finishFragment();
            return;
        }
        mDevice = shDevice;
        String unlockWayName = StandardSmartLock.getUnlockWayName(mUnlockWay);
        toolbarSmartHome.setCenterText(unlockWayName);
        initToolbarAsFinishFragment(toolbarSmartHome);
        tvTitle.setText(CommonUtil.getString(R.string.smart_lock_add_unlock_auto_report_top_tips));
        etInput.setHint(R.string.smart_lock_add_unlock_auto_report_hint);
        // The user cannot edit the input; only a reported value fills it.
        etInput.setEnabled(false);
        // Submit stays off until onPropertyReport sees an Integer value.
        btnSubmit.setEnabled(false);
        initObserver();
    }

    private void initObserver() {
        if (mDevice==null){
            return;
        }
        // Registers with this fragment as the owner. Each change delivers an entry whose value
        // maps keys to the device's attributes.
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().observeSourceValue(mDevice.getDeviceId(),this,new Observer<Map.Entry<String, Map<String, SHDeviceAttribute>>>() {
            @Override
            public void onChanged(Map.Entry<String, Map<String, SHDeviceAttribute>> stringMapEntry) {
                Map<String, SHDeviceAttribute> value = stringMapEntry.getValue();
                Collection<SHDeviceAttribute> shDeviceAttributes = value.values();
                for (SHDeviceAttribute shDeviceAttribute : shDeviceAttributes) {
                    String name = shDeviceAttribute.getName();
                    // Every attribute whose name equals mUnlockWay is handled. If several match,
                    // the last one handled is what stays in the input, because each call
                    // overwrites the text.
                    if (!TextUtils.isEmpty(name)&&TextUtils.equals(name,mUnlockWay)){
                        onPropertyReport(shDeviceAttribute);
                    }
                }
            }
        });
    }

    private Object getPropertyFromPropertyList(Collection<SHDeviceAttribute> shDeviceAttributes, String mUnlockWay) {
        if (shDeviceAttributes == null || shDeviceAttributes.isEmpty() || TextUtils.isEmpty(mUnlockWay)) {
            return null;
        }
        String generateName = "";
        for (SHDeviceAttribute shDeviceAttribute : shDeviceAttributes) {
            generateName = shDeviceAttribute.getName();
            if (TextUtils.equals(generateName,mUnlockWay)){
                return shDeviceAttribute.getValue();
            }
        }

        return null;
    }

    /**
     * Only Integer values are used; any other value leaves the text and button as they were. For
     * example, a value of 12 puts "12" into the input and enables submit.
     */
    private void onPropertyReport(SHDeviceAttribute shDeviceAttribute) {
        if (shDeviceAttribute==null){
            return;
        }
        Object value = shDeviceAttribute.getValue();
        if (value instanceof Integer){
            Integer number = (Integer) value;
            etInput.setText(String.valueOf(number));
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    protected SmartLockPresenterImpl createPresenter() {
        return new SmartLockPresenterImpl(new ViewImpl());
    }

    private class ViewImpl extends SmartLockContract.ViewImpl {

        public ViewImpl() {
            super(SmartLockUnlockWayAutoReportFragment.this);
        }

        @Override
        public void bindUnlockWayCodeResult(Result<String> result) {
            // Hides the loading indicator that onViewClicked showed, whatever the outcome.
            hideLoading();
            if (result.isSuccess()){
                showTipMsg(CommonUtil.getString(R.string.smart_lock_unlock_way_input_success));
                //发送eventbus通知刷新
                EventBus.getDefault().post(new RefreshUnlockAuthorityEvent());
                // Closes the whole hosting activity, not just this fragment, after the refresh
                // event is posted.
                finishActivity();
            }else {
                showTipMsg(CommonUtil.getString(R.string.smart_lock_unlock_way_input_enter_number_failed));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_lock_unlock_way_input_manual;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Cancel has no listener, so it only closes the dialog. Confirm shows loading and submits
        // the input text exactly as shown.
        DialogUtil.alert(getActivity(), R.string.alert, R.string.smart_lock_add_unlock_auto_report_submit_tips, R.string.cancel, R.string.confirm, null, comDialog -> {
            showLoading();
            getPresenter().bindUnlockWayCode(mEntryId,etInput.getText().toString());
        })
                .show();
    }
}
