/*
 * Screen that offers a choice between starting identity verification and skipping it; either
 * choice closes this screen.
 */
package cn.aldevia.mine.user.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.mine.R;
import cn.aldevia.mine.identity.view.IdentityActivity;

/**
 * 首次登录的欢迎引导：去实名认证或跳过
 */
public class MineGuideActivity extends BaseActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, MineGuideActivity.class);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain btn_go and tv_skip, or initView fails on a null view.
        return R.layout.activity_identify_tip;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs after starting the next screen, so Back from verification does not
                // return here.
                startActivity(IdentityActivity.buildIntent(MineGuideActivity.this));
                finish();
            }
        });
        findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping only closes the guide and starts nothing.
                finish();
            }
        });
    }

    /**
     * No presenter, since this screen only navigates.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
