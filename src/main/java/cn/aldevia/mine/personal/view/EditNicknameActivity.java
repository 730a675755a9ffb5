/*
 * Lets the user edit a nickname and returns it to the calling screen. The caller starts this
 * activity with the intent from buildIntent, and the field is prefilled from the NICK_NAME extra.
 * The toolbar's right item validates the text and, if it passes, finishes with RESULT_OK and the
 * new name under the same key.
 */
package cn.aldevia.mine.personal.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.ClearEditText;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

public class EditNicknameActivity extends BaseActivity {
    CustomerToolBar mTopToolbar;//导航栏
    ClearEditText mEtNickname;//昵称

    public static Intent buildIntent(Context context, String nickName) {
        Intent intent = new Intent(context, EditNicknameActivity.class);
        // The reply uses this same key, so the caller reads the result back with NICK_NAME as
        // well.
        intent.putExtra("NICK_NAME", nickName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the activity itself does the validation and builds the result.
        return null;
    }

    @Override
    public void initView() {
        mTopToolbar = findViewById(R.id.top_toolbar);
        mEtNickname = findViewById(R.id.et_nickname);
        mTopToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInputValid()) {
                    Intent data = new Intent();
                    data.putExtra("NICK_NAME", getNickname());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        mEtNickname.setText(getIntent().getStringExtra("NICK_NAME"));
        // Puts the cursor after the prefilled text so that typing continues at the end.
        mEtNickname.setSelection(mEtNickname.getText().length());
    }

    /**
     * Checks for special characters before checking for emptiness, so at most one tip is shown per
     * click; the name is read fresh from the field on each call.
     */
    private boolean isInputValid() {
        if (InputVerifyUtil.hasSpecialCode(getNickname())) {
            showTipMsg(getString(R.string.nickname_format_error));
            return false;
        }
        if (TextUtils.isEmpty(getNickname())) {
            showTipMsg(getString(R.string.nickname_is_empty));
            return false;
        }
        return true;
    }

    private String getNickname() {
        return mEtNickname.getText().toString();
    }
}
