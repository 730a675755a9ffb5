/*
 * Collects a name, an identity type and an identity number for an identity application, and
 * submits them through OtherIdentityPresenterImpl, which can read the values back through the View
 * getters. The submit button follows the listener watching all three fields, and the type is
 * picked from a lazily built action sheet instead of being typed. On success the entered values
 * are passed to OtherSuccessActivity, started for result, and this screen closes itself once that
 * screen returns RESULT_OK. On failure IdentityFailedActivity is opened and this form stays on the
 * stack for another attempt.
 */
package cn.aldevia.mine.identity.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.mine.R;
import cn.aldevia.mine.identity.contract.OtherIdentityContract;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.identity.presenter.OtherIdentityPresenterImpl;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogActionStyle;
import com.berwin.cocoadialog.CocoaDialogStyle;

public class OtherIdentityActivity extends BaseActivity<OtherIdentityPresenterImpl>
        implements OtherIdentityContract.View {
    EditText mEtUserName;
    EditText mEtIdentityType;
    EditText mEtIdentityId;
    CommonIconButton mBtnSubmit;


    /**
     * Built on the first tap of the type field and reused afterwards, so the string array is read
     * and the actions are created once per activity instance.
     */
    private Dialog mIdentityTypeDialog;

    /**
     * Matched in onActivityResult to tell the result of OtherSuccessActivity apart from any other
     * result delivered to this activity.
     */
    private static final int IDENTIFY_SUCCESS_REQUEST_CODE = 0;

    public static Intent buildIntent(Context context) {
        return new Intent(context, OtherIdentityActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_identity;
    }

    @Override
    public void initView() {
        mEtUserName = (EditText) findViewById(R.id.et_user_name);
        mEtIdentityType = (EditText) findViewById(R.id.et_identity_type);
        mEtIdentityId = (EditText) findViewById(R.id.et_identity_id);
        mBtnSubmit = (CommonIconButton) findViewById(R.id.btn_submit);

        // 限制身份证号码的输入
        InputFilter idNumberInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The check runs on the whole source rather than only start..end, so a pasted
                // string that fails it inserts nothing; returning "" drops only the insertion, and
                // text already in the field stays.
                if (InputVerifyUtil.matchedValidateNumberWord4SingleCharacter(source)) {
                    return source;
                } else {
                    return "";
                }
            }
        };
        // setFilters replaces the field's whole filter array, so any filter the field had before
        // no longer applies.
        mEtIdentityId.setFilters(new InputFilter[]{idNumberInputFilter});

        // 输入框中是否有空的
        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil();
        buttonEnableUtil.addEditText(mEtIdentityId, mEtUserName, mEtIdentityType);
        buttonEnableUtil.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean b) {
                // The enabled state always follows the last value the util reports, so submit
                // cannot be pressed while it reports false.
                mBtnSubmit.setEnabled(b);
            }
        });

        initViewClickListener();
    }

    @Override
    protected OtherIdentityPresenterImpl createPresenter() {
        return new OtherIdentityPresenterImpl(this);
    }

    /**
     * The getters read the live field text on each call, so the presenter and
     * showApplyIdentitySuccess see the fields as they are at call time, not as they were when
     * submit was pressed.
     */
    @Override
    public String getUserName() {
        return mEtUserName.getText().toString();
    }

    @Override
    public String getIdentityType() {
        return mEtIdentityType.getText().toString();
    }

    @Override
    public String getIdentityNumber() {
        return mEtIdentityId.getText().toString();
    }

    @Override
    public void showApplyIdentitySuccess() {
        // The Identity is rebuilt from the current field contents rather than taken from the
        // presenter's request.
        Identity identity = new Identity();
        identity.setIdentityNumber(getIdentityNumber());
        identity.setUserName(getUserName());
        identity.setType(getIdentityType());
        Intent intent = OtherSuccessActivity.buildIntent(this, identity);
        // Started for result so onActivityResult can close this form when the success screen
        // finishes with RESULT_OK.
        startActivityForResult(intent, IDENTIFY_SUCCESS_REQUEST_CODE);
    }

    @Override
    public void showApplyIdentityFailed(String s) {
        // Started without a result, so after the failure screen closes the user is back on this
        // form with the fields still filled.
        Intent intent = IdentityFailedActivity.buildIntent(this,
                1,
                getString(R.string.identity_upload_failed_tips));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Both checks are needed: leaving OtherSuccessActivity with back gives RESULT_CANCELED, so
        // only its complete button, which sets RESULT_OK, also closes this form.
        if (resultCode == Activity.RESULT_OK && requestCode == IDENTIFY_SUCCESS_REQUEST_CODE) {
            finish();
        }
    }

    public void initViewClickListener() {
        // One listener serves the type field and the submit button and branches on the clicked
        // view's id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.et_identity_type) {
                    showIdentityTypeDialog();
                    mEtIdentityId.clearFocus();
                    mEtUserName.clearFocus();
                } else if (id == R.id.btn_submit) {
                    // The loading indicator is shown before the presenter starts its work.
                    showLoading();
                    getPresenter().submit();

                }
            }
        };
        mEtIdentityType.setOnClickListener(onClickListener);
        mBtnSubmit.setOnClickListener(onClickListener);
    }

    private void showIdentityTypeDialog() {
        if (mIdentityTypeDialog == null) {
            String[] stringArray = getResources().getStringArray(R.array.identity_type);
            CocoaDialog.Builder identityTypeDialogBuilder = new CocoaDialog.Builder(this, CocoaDialogStyle.actionSheet);
            // Each entry of R.array.identity_type becomes one normal action, in array order, that
            // writes its own text into the type field; type is final so the anonymous listener can
            // capture it.
            for (final String type : stringArray) {
                CocoaDialogAction action = new CocoaDialogAction(type, CocoaDialogActionStyle.normal, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        mEtIdentityType.setText(type);
                        dialog.dismiss();
                    }
                });
                identityTypeDialogBuilder.addAction(action);
            }
            CocoaDialogAction cancelAction = new CocoaDialogAction(getString(R.string.cancel), CocoaDialogActionStyle.cancel, new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog dialog) {
                    dialog.dismiss();
                }
            });
            // The cancel action is added after every type action and only dismisses, leaving the
            // type field unchanged.
            identityTypeDialogBuilder.addAction(cancelAction);
            mIdentityTypeDialog = identityTypeDialogBuilder.build();
        }
        mIdentityTypeDialog.show();
    }
}
