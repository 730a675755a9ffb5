/*
 * Runs an OAuth authorization-code login in a WebView and binds the resulting account. initView
 * loads the authorize page with the configured client id and REDIRECT_URI. The WebViewClient
 * checks each navigation with isTokenUrl, which stores the code in mAuthCode, and then
 * AliPresenter.bindTaoBaoAccount sends that code. BindTaoBaoViewImpl receives the result, shows a
 * tip and finishes the activity whether or not binding succeeded.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.ali.contract.AliContract;
import cn.aldevia.smarthome_v2_android.ali.presenter.AliPresenter;

/**
 * 淘宝登录绑定界面
 */
public class TaobaoActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.root_view)
    ConstraintLayout mRootView;
    @BindView(R.id.top_toolbar)
    CustomerToolBar mToolBar;

    /**
     * Sent as redirect_uri and also used as the prefix that isTokenUrl matches, so both uses must
     * stay identical.
     */
    private static final String REDIRECT_URI = "http://www.redirect-host.example/";

    /**
     * Written by isTokenUrl as a side effect and read right after by bindTaoBaoAccount.
     */
    private String mAuthCode;
    private AliPresenter aliPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao;
    }

    @Override
    protected void initView() {
        String url = "https://oauth.taobao.com/authorize?response_type=code&client_id="
                + SmartHomeApplication.getSmartHomeConfig().getAliClientId()
                + "&redirect_uri=" + REDIRECT_URI + "&view=wap";
        LogUtil.d("completeUrl:", url);
        mWebView.loadUrl(url);
        setDefaultWebSettings();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isTokenUrl(url)) {
                    // The presenter is created on the first redirect and reused if another
                    // redirect arrives.
                    if (aliPresenter == null) {
                        aliPresenter = new AliPresenter(new BindTaoBaoViewImpl());
                    }
                    showLoading();
                    aliPresenter.bindTaoBaoAccount(mAuthCode);
                    // Returning true stops the WebView from loading the redirect page itself.
                    return true;
                }
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The toolbar title follows the title of each page that finishes loading.
                mToolBar.setCenterText(view.getTitle());
            }
        });
    }

    private void setDefaultWebSettings() {
        WebSettings settings = mWebView.getSettings();
        // setMixedContentMode exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        // A fixed text zoom of 100 keeps page text from following the system font size.
        settings.setTextZoom(100);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    private boolean isTokenUrl(String url) {
        // A URL counts only if it starts with REDIRECT_URI and contains code=; the code is the
        // text after the first code= up to the next &. Example: REDIRECT_URI plus
        // ?code=ab12&state=x gives ab12&state=x, then ab12, which is stored before returning true.
        // If nothing follows code=, split drops the trailing empty string, the length is 1 and the
        // result is false.
        if (!TextUtils.isEmpty(url) && url.startsWith(REDIRECT_URI) && url.contains("code=")) {
            String[] split = url.split("code=");
            if (split.length > 1) {
                String[] split1 = split[1].split("&");
                if (split1.length > 0) {
                    mAuthCode = split1[0];
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first, and leaves the activity only when no history is
        // left.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from mRootView before destroy() and before the base teardown.
        mRootView.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private class BindTaoBaoViewImpl extends AliContract.ViewImpl {
        public BindTaoBaoViewImpl() {
            super(TaobaoActivity.this);
        }

        @Override
        public void bindTaoBaoAccountResult(boolean success, String message, String errorMsg) {
            hideLoading();
            if (success) {
                showTipMsg("绑定成功");
            } else {
                showTipMsg(errorMsg);
            }
            finish();
        }
    }
}
