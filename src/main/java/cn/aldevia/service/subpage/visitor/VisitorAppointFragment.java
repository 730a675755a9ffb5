/*
 * Collects a visitor invitation: name, phone, the house being visited, and a begin and end time.
 * The area field opens the house picker in a separate activity, and the chosen house comes back
 * through an EventBus subscription registered in initView and unregistered in onDestroy. Both date
 * fields share one picker dialog, and isSelectBeginDate tells onTimePickComplete which Date to
 * change. Submit checks the time order and the phone number, shows loading and calls the
 * presenter. The presenter answers through setApplyVisitorAppointResult or onFail, both of which
 * hide the loading indicator, and on success the screen navigates to the QR code page.
 */
package cn.aldevia.service.subpage.visitor;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseFragmentActivity;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.fragment.FragmentLauncherActivity;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.DateUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.TimePickerDialog;
import cn.aldevia.house.HouseBean;
import cn.aldevia.service.R;
import cn.aldevia.park.common.eventbus.SelectedViaAreaEvent;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorAppointFragment extends BaseFragment<VisitorAppointmentPresenterImpl> implements VisitorAppointmentContract.VisitorAppointmentView, TimePickerDialog.OnTimePickResultListener, View.OnFocusChangeListener {

    /**
     * View fields are bound by findViewById in initView.
     */
    TextView tvTip;
    CommonIconButton btnSubmit;
    EditText etName;
    EditText etPhone;
    EditText etViaArea;
    EditText etBeginDate;
    EditText etEndDate;
    TextInputLayout tilPhone;
    CustomerToolBar toolBar;

    /**
     * Created on the first date tap and reused after that, with its title and date reset on each
     * open.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * Both dates start at the fragment's creation time and are changed in place by
     * onTimePickComplete. These same objects are what submit validates and sends.
     */
    private Date beginDate = new Date();
    private Date endDate = new Date();
    /**
     * Set on every date tap so the shared picker's callback knows which Date and field to update.
     */
    private boolean isSelectBeginDate = false;

    /**
     * House from the latest selection event. It is passed back to the picker so the current choice
     * shows as marked.
     */
    private HouseBean selectedHouse;

    public static VisitorAppointFragment newInstance() {
        return new VisitorAppointFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_visitor_appointment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        toolBar = rootView.findViewById(R.id.top_toolbar);
        etName = rootView.findViewById(R.id.et_visitor_appointment_name);
        etPhone = rootView.findViewById(R.id.et_visitor_appointment_phone);
        etViaArea = rootView.findViewById(R.id.et_visitor_appointment_via_area_select);
        etBeginDate = rootView.findViewById(R.id.et_visitor_appointment_begin_date_select);
        etEndDate = rootView.findViewById(R.id.et_visitor_appointment_end_date_select);
        tilPhone = rootView.findViewById(R.id.til_visitor_appointment_phone);
        tvTip = rootView.findViewById(R.id.tv_visitor_appointment_tip);
        btnSubmit = rootView.findViewById(R.id.btn_visitor_appointment_submit);

        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // initView running again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The tip string contains HTML markup, which is rendered as styled text.
        tvTip.setText(Html.fromHtml(getString(R.string.visitor_appointment_tip)));

        // Gaining focus on these three fields triggers the same action as tapping them; see
        // onFocusChange.
        etViaArea.setOnFocusChangeListener(this);
        etBeginDate.setOnFocusChangeListener(this);
        etEndDate.setOnFocusChangeListener(this);

        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        // The submit button is enabled only while all five fields have content. A field filled in
        // from code, such as the area or a date, counts too.
        buttonEnableUtil.addEditText(etName, etPhone, etViaArea, etBeginDate, etEndDate);
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
                btnSubmit.setEnabled(hasContent);
            }
        });
        initViewClickListener();
    }

    @Override
    protected VisitorAppointmentPresenterImpl createPresenter() {
        return new VisitorAppointmentPresenterImpl(this);
    }

    @Override
    public void setApplyVisitorAppointResult(String id, String qrCodeString) {
        hideLoading();
        // A null QR string means the backend gave no code, so the user is asked to invite again
        // and stays on the form.
        if (qrCodeString == null) {
            DialogUtil.alert(getActivity(), "提示", "生成二维码失败，请重新邀请", true, "确定", null, null, null).show();
        } else {
            // The dates are formatted again for display on the QR page, separately from the format
            // used in the fields.
            String beginDateStr = DateUtil.getStringByFormat(beginDate, DateUtil.dateFormatYMDHMofChinese);
            String endDateStr = DateUtil.getStringByFormat(endDate, DateUtil.dateFormatYMDHMofChinese);
            // Navigation happens only inside a BaseFragmentActivity. Otherwise the loading
            // indicator is hidden and nothing else happens.
            if (getActivity() instanceof BaseFragmentActivity) {
                VisitorAppointQrCodeFragment qrCodeFragment =
                        VisitorAppointQrCodeFragment.newInstance(id, qrCodeString, etViaArea.getText().toString(),
                                beginDateStr, endDateStr, etName.getText().toString(), etPhone.getText().toString());
                getActivityAsFragmentActivity().navigateTo(qrCodeFragment, false);
            }
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {
        hideLoading();
        showTipMsg(errorMsg);
    }

    public void initViewClickListener() {
        // One listener serves all four views, and handleViewClickAction dispatches on the view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClickAction(v.getId());
            }
        };

        etViaArea.setOnClickListener(onClickListener);
        etBeginDate.setOnClickListener(onClickListener);
        etEndDate.setOnClickListener(onClickListener);
        btnSubmit.setOnClickListener(onClickListener);
    }

    private void handleViewClickAction(int viewId) {
        if (viewId == R.id.et_visitor_appointment_via_area_select) {
            // Null when nothing has been picked yet. newInstance then stores no id, and no row
            // starts marked.
            String currentSelectedHouseId = selectedHouse != null ? selectedHouse.getId() : null;
            startActivity(FragmentLauncherActivity.buildIntent(
                    getContext(),
                    SelectViaAreaFragment.newInstance(currentSelectedHouseId)));
        } else if (viewId == R.id.et_visitor_appointment_begin_date_select
                || viewId == R.id.et_visitor_appointment_end_date_select) {
            if (timePickerDialog == null) {
                timePickerDialog = new TimePickerDialog(getActivity());
                timePickerDialog.setOnTimePickResultListener(this);
            }

            isSelectBeginDate = viewId == R.id.et_visitor_appointment_begin_date_select ? true : false;
            String title = isSelectBeginDate ? "开始时间" : "结束时间";
            // The picker opens on the date being edited, which is the creation time until the user
            // picks one.
            Date currentDate = isSelectBeginDate ? beginDate : endDate;
            timePickerDialog.setTitle(title);
            timePickerDialog.setCurrentDate(currentDate);
            timePickerDialog.show();
        } else if (viewId == R.id.btn_visitor_appointment_submit) {
            // Equal times are rejected too. For example, a begin and end both at 10:00 give
            // compareTo 0 and stop the submit.
            if (beginDate.compareTo(endDate) >= 0) {
                showTipMsg("开始时间不允许大于结束时间");
                return;
            }

            String name = etName.getText().toString();
            String phone = etPhone.getText().toString();
            String houseAddress = etViaArea.getText().toString();

            // On an invalid number the error is shown both on the input layout and as a tip, and
            // the request is not sent.
            if (!InputVerifyUtil.matchesPhoneNumber(phone)) {
                tilPhone.setError(getActivity().getString(R.string.visitor_appointment_error_phone));
                tilPhone.setErrorEnabled(true);
                showTipMsg("请输入有效的手机号码");
                return;
            }
            // Clears an error left over from an earlier failed attempt.
            tilPhone.setErrorEnabled(false);

            // Balanced by hideLoading in setApplyVisitorAppointResult or onFail.
            showLoading();
            // The address text shown in the field is sent, not the selected house's id.
            getPresenter().applyVisitorAppointment(name, phone, beginDate, endDate, houseAddress);
        }
    }

    @Override
    public void onTimePickComplete(int year, int month, int day, int hour, int minute) {
        Date currentDate = isSelectBeginDate ? beginDate : endDate;
        // 没设置秒
        currentDate.setDate(1);
        currentDate.setYear(year);
        currentDate.setMonth(month);
        currentDate.setDate(day);
        currentDate.setHours(hour);
        currentDate.setMinutes(minute);
        if (isSelectBeginDate) {
            // The field text is rebuilt from the updated Date, so the field always shows what will
            // be submitted.
            etBeginDate.setText(DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_HH_mm, beginDate.getTime()));
        } else {
            etEndDate.setText(DateUtil.formatData(DateUtil.FORMAT_yyyy_MM_dd_HH_mm, endDate.getTime()));
        }
    }

    @Override
    public void onTimePickCancel() {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored, so only moving into a field opens its picker.
        if (hasFocus) {
            handleViewClickAction(v.getId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed fragment no longer receives
        // selection events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to an EditText. The event comes from
     * SelectViaAreaFragment when a house row is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedViaAreaEvent(SelectedViaAreaEvent event) {
        selectedHouse = event.selectedViaArea;
        etViaArea.setText(selectedHouse.generateHouseAddress());
    }
}
