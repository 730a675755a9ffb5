/*
 * Shows a failure result page for an identity submission, a rejected review, or failed OCR. Its
 * type, title, content text and an optional Identity arrive as intent extras. initView reads the
 * type and picks the icon, result label and button text from it. The title and content replace the
 * layout's text only when they are present. The single button either just closes the page or, for
 * a rejected review, reopens IdentityActivity prefilled with the rejected Identity.
 */
package cn.aldevia.mine.identity.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.mine.R;
import cn.aldevia.mine.identity.model.Identity;

/**
 * 身份认证失败页面
 */
public class IdentityFailedActivity extends BaseActivity {

    //*****************************************常量*****************************************//

    public static final int TYPE_SUBMIT_FAILED = 1;
    /**
     * Used by IdentityStatusActivity for status 2, and the only type whose button reopens the
     * form.
     */
    public static final int TYPE_CHECKING_FAILED = 2;
    /**
     * Sent by IdentityActivity when OCR fails, with both a title and content text.
     */
    public static final int TYPE_OCR_FAILED = 3;

    //*****************************************变量*****************************************//

    private int mType;
    /**
     * Present only when the caller used the Identity overload; it prefills IdentityActivity when
     * the rejected form is reopened.
     */
    private Identity identity;

    //*****************************************UI变量*****************************************//

    ImageView mIvIdentifyResult;
    TextView mTvIdentifyResult;
    TextView mTvIdentifyResultTitle;
    TextView mTvIdentifyResultContent;
    CommonIconButton mBtnComplete;

    //*****************************************生命周期*****************************************//

    public static Intent buildIntent(Context context, int type, String title) {
        // Sets only the title, so the content text keeps its layout default.
        Intent intent = new Intent(context, IdentityFailedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    public static Intent buildIntent(Context context, int type, String result, Identity identity) {
        Intent intent = new Intent(context, IdentityFailedActivity.class);
        intent.putExtra("type", type);
        // The text given as result is stored under "title", not "result", so it appears in the
        // title view.
        intent.putExtra("title", result);
        intent.putExtra("data", identity);
        return intent;
    }

    public static Intent buildIntent(Context context, int type, String title, String result) {
        Intent intent = new Intent(context, IdentityFailedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // The only overload that fills the content view through the "result" extra.
        intent.putExtra("result",result);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_failed;
    }

    @Override
    public void initView() {
        //1. 初始化 ｜ 获取对象
        mIvIdentifyResult = findViewById(R.id.iv_identify_result);
        mTvIdentifyResult = findViewById(R.id.tv_identify_result);
        mTvIdentifyResultTitle = findViewById(R.id.tv_identify_result_title);
        mTvIdentifyResultContent = findViewById(R.id.tv_identify_result_content);
        mBtnComplete = findViewById(R.id.btn_complete);

        //2. 展示操作

        mType = getIntent().getIntExtra("type", TYPE_SUBMIT_FAILED);
        // Null unless the Identity overload was used; only TYPE_CHECKING_FAILED reads it.
        identity = (Identity) getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        String result = getIntent().getStringExtra("result");
        // A missing extra leaves the layout's own text in place instead of clearing it.
        if (title != null) {
            mTvIdentifyResultTitle.setText(title);
        }
        if (result != null) {
            mTvIdentifyResultContent.setText(result);
        }

        // A missing "type" extra defaults to TYPE_SUBMIT_FAILED, so the default branch is reached
        // only by an unknown value passed explicitly.
        switch (mType) {
            case TYPE_SUBMIT_FAILED:
                //提交驳回
                mIvIdentifyResult.setImageResource(R.drawable.img_submit_failure);
                mTvIdentifyResult.setText(getString(R.string.submit_failed));
                mBtnComplete.setText(getString(R.string.resubmit));
                break;
            case TYPE_CHECKING_FAILED:
                mIvIdentifyResult.setImageResource(R.drawable.img_audit_failure);
                mTvIdentifyResult.setText(getString(R.string.check_failed));
                mBtnComplete.setText(getString(R.string.resubmit));
                break;
            case TYPE_OCR_FAILED:
                //识别失败
                mIvIdentifyResult.setImageResource(R.drawable.img_identify_failure);
                mTvIdentifyResult.setText(getString(R.string.ocr_failed));
                mBtnComplete.setText(getString(R.string.resubmit));
            // The OCR case runs on into default, which does nothing more.
            default:break;
        }
        //3. 特殊操作
        initViewClickListener();
    }

    /**
     * The page has no presenter; it only reads its extras.
     */
    @Override
    protected BasePresenter createPresenter() {
        //返回当前页面的mPresenter，最好重写
        return null;
    }

    /**
     * 初始化控件的点击事件
     */
    public void initViewClickListener() {
        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every type except TYPE_CHECKING_FAILED simply closes the page and returns to
                // whatever page opened it.
                switch (mType) {
                    case TYPE_SUBMIT_FAILED:
                        //重新提交
                        finish();
                        break;
                    case TYPE_CHECKING_FAILED:
                        //驳回重新填写
                        startActivity(IdentityActivity.buildIntent(IdentityFailedActivity.this, identity));
                        finish();
                        break;
                    case TYPE_OCR_FAILED:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }

            }
        });
    }

}
