/*
 * Shows the outcome of a submitted identity application: the Identity put into the intent by
 * buildIntent is shown as three labelled lines, and the complete button returns RESULT_OK so the
 * form that started this screen for result closes too. The screen creates no presenter.
 */
package cn.aldevia.mine.identity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.mine.R;
import cn.aldevia.mine.identity.model.Identity;

public class OtherSuccessActivity extends BaseActivity {
    /**
     * Extra key shared by buildIntent and initView; the Identity arrives only when both use it.
     */
    private static final String DATA = "data";
    TextView mTvIdentifyResultContent;
    TextView mTvIdentifyInfo;
    View btnComplete;

    public static Intent buildIntent(Context context, Identity data) {
        Intent intent = new Intent(context, OtherSuccessActivity.class);
        intent.putExtra(DATA, data);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_success;
    }

    @Override
    public void initView() {
        mTvIdentifyResultContent = (TextView) findViewById(R.id.tv_identify_result_content);
        mTvIdentifyInfo = (TextView) findViewById(R.id.tv_identify_info);
        btnComplete = findViewById(R.id.btn_complete);

        // Requires a start through buildIntent; without the extra, getSerializableExtra returns
        // null and the reads below throw.
        Identity identity = (Identity) getIntent().getSerializableExtra(DATA);
        String userName = identity.getUserName();
        String identityType = identity.getType();
        String identityNumber = identity.getIdentityNumber();
        mTvIdentifyResultContent.setText(getString(R.string.identity_upload_success_tips));
        mTvIdentifyInfo.setText("姓名：" + userName + "\n" +
                "证件类型：" + identityType + "\n" +
                "证件号码：" + identityNumber);
        initViewClickListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, as the screen only displays data from its intent.
        return null;
    }

    public void initViewClickListener() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is the value OtherIdentityActivity checks before finishing itself.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
