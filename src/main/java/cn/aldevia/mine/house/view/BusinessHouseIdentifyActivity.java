/*
 * Collects a business house identification request: a typed name, the signed-in user's phone shown
 * read-only, and a project and house chosen in SelectHouseActivity. Clicking or focusing a picker
 * field launches the picker, and the choices come back as EventBus events that fill mProjectId,
 * mHouseId and the field texts. The submit button is enabled only while the three editable fields
 * have text and a house id is held. Submitting validates the name and passes it with the house id
 * to the presenter; a successful result broadcasts a list refresh event and closes the screen.
 */
package cn.aldevia.mine.house.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.NameTextWatcher;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.event.SelectHouseEvent;
import cn.aldevia.mine.event.SelectProjectEvent;
import cn.aldevia.mine.house.contract.HouseIdentifyNewContract;
import cn.aldevia.mine.house.presenter.HouseIdentifyNewPresenterImpl;
import cn.aldevia.user.UserInfo;

import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessHouseIdentifyActivity extends BaseActivity<HouseIdentifyNewPresenterImpl> implements HouseIdentifyNewContract.HouseIdentifyView {

    CustomerToolBar mTopToolbar;
    EditText mEtUserName;
    EditText mEtIdentifyPhone;
    EditText mEtIdentityProjectSelect;
    EditText mEtIdentityHouseSelect;
    CommonIconButton mBtnSubmit;
    TextInputLayout mTilProject;
    TextInputLayout mTilHouse;

    /**
     * Last value reported by ButtonEnableUtil for whether the name, house and project fields all
     * have text.
     */
    private boolean mIsAllHasContent;
    /**
     * Ids taken from the picker events; mHouseId is what gets submitted, and mProjectId gates
     * opening the house picker.
     */
    private String mProjectId;
    private String mHouseId;
    private String mProjectName;

    public static Intent buildIntent(Context context) {
        return new Intent(context, BusinessHouseIdentifyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_house_identify;
    }

    /**
     * Binds the views and registers for EventBus, which onDestroy undoes. It also wires the
     * submit-enable check and the name filter, and fills the phone only when a current user with a
     * non-empty mobile number exists.
     */
    @Override
    public void initView() {
        mTopToolbar = (CustomerToolBar) findViewById(R.id.top_toolbar);
        mEtUserName = findViewById(R.id.et_house_identify_new_user_name);
        mEtIdentifyPhone = findViewById(R.id.et_house_identify_new_phone);
        mEtIdentityProjectSelect = findViewById(R.id.et_house_identify_new_project_select);
        mEtIdentityHouseSelect = findViewById(R.id.et_house_identify_new_house_select);
        mBtnSubmit = findViewById(R.id.btn_house_identify_new_submit);
        mTilProject = findViewById(R.id.til_house_identify_new_project);
        mTilHouse = findViewById(R.id.til_house_identify_new_house);
        EventBus.getDefault().register(this);

        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        // Only these three fields feed the check; the phone field is disabled and takes no part in
        // it.
        buttonEnableUtil.addEditText(mEtUserName,mEtIdentityHouseSelect,mEtIdentityProjectSelect);
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean allHasContent) {
                mIsAllHasContent = allHasContent;
                // Runs on every change reported for the watched fields and combines their text
                // state with mHouseId.
                setBtnSubmitEnable();
            }
        });

        mEtUserName.addTextChangedListener(new NameTextWatcher(mEtUserName));
        //设置手机号码框（不能修改）
        mEtIdentifyPhone.setEnabled(false);

        //设置手机号码文本
        UserInfo currentUserInfo = UserInfo.getCurrentUserInfo();
        if (currentUserInfo != null && !TextUtils.isEmpty(currentUserInfo.getMobile())) {
            mEtIdentifyPhone.setText(currentUserInfo.getMobile());
        }

        initViewClickListener();
    }

    @Override
    protected HouseIdentifyNewPresenterImpl createPresenter() {
        return new HouseIdentifyNewPresenterImpl(this);
    }

    /**
     * Clicks and focus both open the pickers, so a picker field reached by focus alone, without a
     * tap, also launches the selection screen.
     */
    public void initViewClickListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                mEtUserName.clearFocus();
                int i = v.getId();
                if (i == R.id.et_house_identify_new_project_select
                        || i == R.id.et_house_identify_new_house_select ) {
                    doSelectAction(id);
                    return;
                }
                if (i == R.id.btn_house_identify_new_submit) {
                    // Nothing is sent unless the name passes checkInputParams, and only the name
                    // and mHouseId are passed with two null arguments; the project id is not sent.
                    if (checkInputParams()) {
                        showLoading();
                        String name = mEtUserName.getText().toString();
                        getPresenter().submitHouseIdentify(null, null, name, mHouseId);
                    }
                    return;
                }
            }
        };
        mEtIdentityHouseSelect.setOnClickListener(onClickListener);
        mEtIdentityProjectSelect.setOnClickListener(onClickListener);
        mBtnSubmit.setOnClickListener(onClickListener);

        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int id = v.getId();
                // Only gaining focus opens a picker; losing focus does nothing.
                if (hasFocus) {
                    doSelectAction(id);
                }
            }
        };
        mEtIdentityHouseSelect.setOnFocusChangeListener(onFocusChangeListener);
        mEtIdentityProjectSelect.setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. When the new id differs from the held one, including the first pick
     * while mProjectId is null, the house id and house text are cleared first so a house from
     * another project cannot be submitted. Picking the same project again keeps the chosen house.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedProjectName(SelectProjectEvent event) {
        if (!TextUtils.equals(event.projectId, mProjectId)) {
            mHouseId = null;
            mEtIdentityHouseSelect.setText("");
        }
        mProjectId = event.projectId;
        mProjectName = event.projectName;
        mEtIdentityProjectSelect.setText(mProjectName);
    }

    /**
     * The house id is stored before the text is set, so any enable check triggered by the text
     * change already sees the new id. Commas in the name become hyphens; for example "A,3,201"
     * shows as "A-3-201".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectHouseResult(SelectHouseEvent result) {
        //设置选择结果文本
        mHouseId = result.houseId;
        String s = result.houseName.replace(",", "-");
        mEtIdentityHouseSelect.setText(s);
    }

    /**
     * Tests the name from CommonUtil.getPersonName against the InputVerifyUtil flags in order.
     * Flag 1 gives the special-character tip and wins even when 2 or 4 is also present, 2 or 4
     * gives the invalid-name tip, and otherwise the name passes.
     */
    private boolean checkInputParams() {

        String name = CommonUtil.getPersonName(mEtUserName);
        int flag = InputVerifyUtil.matchsPersonName(name);
        if(CommonUtil.containsFlag(flag, 1)){
            showTipMsg(R.string.name_contains_special_character);
            return false;
        }
        if(CommonUtil.containsFlag(flag, 2)
                || CommonUtil.containsFlag(flag, 4)){
            showTipMsg(R.string.name_invalid);
            return false;
        }
        return true;
    }

    private void doSelectAction(int id) {
        if (id == R.id.et_house_identify_new_project_select) {
            startActivity(SelectHouseActivity.buildSelectProjectIntent(BusinessHouseIdentifyActivity.this,false));
        } else if (id == R.id.et_house_identify_new_house_select) {
            // The house picker needs a project id, so without one only an alert is shown and
            // nothing is launched.
            if (TextUtils.isEmpty(mProjectId)) {
                DialogUtil.alert(BusinessHouseIdentifyActivity.this, "提示", "请先选择项目", true, "确定", null, null, null).show();
            } else {
                startActivity(SelectHouseActivity.buildSelectHouseIntent(BusinessHouseIdentifyActivity.this, mProjectId, mProjectName));
            }
        }
    }

    /**
     * For example, if all three fields have text but mHouseId is empty, the button stays disabled;
     * it is enabled only when both conditions hold.
     */
    private void setBtnSubmitEnable() {
        if (!TextUtils.isEmpty(mHouseId)) {
            mBtnSubmit.setEnabled(mIsAllHasContent);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    /**
     * On failure the form stays open and shows the message. On success,
     * RefreshSortedHouseIdentifyEvent is posted before finish so any subscribed list can reload.
     */
    @Override
    public void submitHouseIdentifyResult(boolean success, String msg) {
        if (!success) {
            showTipMsg(msg);
        } else {
            EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent());
            finish();
        }
    }

}
