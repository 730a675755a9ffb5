/*
 * Customizes the inherited login screen of the open account SDK. After the base onCreate runs, it
 * can lock portrait, hides the app bar, makes the system bars transparent, and wires the register,
 * back and OAuth buttons. updateOriginalOAView then restyles the inherited login-id and password
 * rows and fills the country code from the launching intent. A posted runnable narrows the history
 * button after onCreate returns. convertDp2Px supplies pixel sizes for that step, and isNumeric
 * checks the country code first.
 */
package com.aliyun.iot.aep.oa.page;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.openaccount.OauthService;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity;
import com.aliyun.iot.aep.oa.OAUIInitHelper;
import com.aliyun.iot.aep.sdk.login.oa.ui.R;
import com.aliyun.iot.aep.sdk.login.oa.ui.a;

public class OALoginActivity extends LoginActivity {

    private int requestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every view lookup below comes after this call, and several results are used without a
        // null check, so those ids must already exist in the content view when super returns.
        super.onCreate(savedInstanceState);
        if (OAUIInitHelper.DISABLE_SCREEN_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        findViewById(R.id.aliuser_appbar).setVisibility(View.GONE);
        // Runs on every start. On API levels below Lollipop it does nothing, so the bars keep
        // their default look.
        this.TRANSPARENT();

        findViewById(R.id.button_account_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens OARegisterActivity through the UI service and hands it the inherited
                // register callback, so a successful registration can come back into this login
                // flow.
                OpenAccountSDK.getService(OpenAccountUIService.class).showRegister(OALoginActivity.this, OARegisterActivity.class, getRegisterLoginCallback());
            }
        });

        findViewById(R.id.imageview_account_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OALoginActivity.this.finish();
            }
        });

        // Hands the inherited watcher the "next" button. The cast throws if that id is not a
        // Button.
        getNextStepButtonWatcher().setNextStepButton((Button) findViewById(R.id.next));

        updateOriginalOAView();

        findViewById(R.id.oauth_login_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OauthService oauthService = OpenAccountSDK.getService(OauthService.class);
                try {
                    // The number 13 is passed through unchanged. Both callbacks only show a long
                    // toast, and an exception thrown by oauth is printed and swallowed, so a
                    // failed start only shows up in the log.
                    oauthService.oauth(OALoginActivity.this,13,new LoginCallback() {
                        @Override
                        public void onSuccess(OpenAccountSession session) {
                            Toast.makeText(getApplicationContext(),"oauth 成功 link = ",Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            Toast.makeText(getApplicationContext(),"oauth 失败 code = "+code+" message = "+message,Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Passes the incoming context through a.a and attaches the returned context in its place,
        // before super sees it.
        super.attachBaseContext(a.a(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super on every resume, not only the first, so it also runs when the user
        // returns from registration.
        a.b(this);
    }

    private void updateOriginalOAView() {
        {//input password layer
            // The row lookups for password and login_id are not null-checked, so a missing row
            // throws. Only the child views inside each row are checked before they are changed.
            LinearLayout password = (LinearLayout) findViewById(R.id.password);
            {//remove icon
                View icon = password.findViewById(R.id.left_icon);
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
            }

            {//remove hint and set text size
                EditText inputPassword = (EditText) password.findViewById(R.id.input);
                if (inputPassword != null) {
                    inputPassword.setHint("");
                    inputPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    inputPassword.setTextColor(Color.BLACK);
                }
            }

            {//hide open eye icon
                View openEye = password.findViewById(R.id.open_eye);
                if (openEye != null) {
                    openEye.setVisibility(View.GONE);
                }
            }
        }

        {//input login id layer
            LinearLayout loginId = (LinearLayout) findViewById(R.id.login_id);


            // set country code
            {
                // The extra is applied only when it is non-empty and all digits. For example "86"
                // is shown, while "+86" or a missing extra leaves the text view as it was.
                String countryCode = getIntent().getStringExtra("countryNum");
                if (!TextUtils.isEmpty(countryCode) && isNumeric(countryCode)) {
                    TextView tvCountry = (TextView) findViewById(R.id.edt_chosed_country_num);
                    if (tvCountry != null) {
                        tvCountry.setText(countryCode);
                    }

                }
            }


            {//remove icon
                View icon = loginId.findViewById(R.id.left_icon);
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
            }
            {//remove hint and set text size
                EditText inputLoginId = (EditText) loginId.findViewById(R.id.input);
                if (inputLoginId != null) {
                    inputLoginId.setHint("");
                    inputLoginId.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    inputLoginId.setTextColor(Color.BLACK);
                }
            }
        }

        {//other style
            // Posting to the register button's queue defers this work until after onCreate
            // returns, still on the UI thread.
            findViewById(R.id.button_account_register).post(new Runnable() {
                @Override
                public void run() {
                    {///reduce history button view
                        Button history = (Button) findViewById(R.id.open_history);
                        if (history != null) {
                            ViewGroup.LayoutParams params = history.getLayoutParams();
                            {
                                // The button width becomes 20dp with 4dp horizontal padding,
                                // leaving 12dp for content. At density 2.0 this is 40px wide with
                                // 8px padding on each side.
                                params.width = convertDp2Px(20);
                                history.setPadding(convertDp2Px(4), 0, convertDp2Px(4), 0);
                            }

                            history.setLayoutParams(params);
                        }
                    }
                }
            });

        }
    }

    /**是否是纯数字字符串*/
    private boolean isNumeric(String str){
        // Scans from the last char to the first and rejects anything outside '0' (48) to '9' (57),
        // so "086" passes and "8a6" fails at 'a'. An empty string returns true, which is why the
        // caller checks isEmpty first.
        int i = str.length();

        while(--i >= 0){
            int chr = str.charAt(i);
            if(chr < 48 || chr > 57)
                return false;
        }

        return true;
    }

    protected final void TRANSPARENT() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 使状态栏透明
            Window window = getWindow();
            // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so
            // that the transparent bar colors set below take effect. The layout flags let content
            // draw behind both bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏和导航栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param dpValue dp值
     * @return px值
     */
    public int convertDp2Px(float dpValue) {
        // Scales by the application's display density and truncates toward zero. For example 4dp
        // at density 1.33 gives 5.32, which becomes 5px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getApplication().getResources().getDisplayMetrics());
    }


}
