/*
 * Reads the app key, redirect URI, state, login type, phone number and screen option from the
 * launching intent. It builds the login URL through AuthorizeProvider and loads it in a WebView it
 * creates itself. Every navigation passes through handleRedirect, which intercepts only URLs that
 * start with the redirect URI.
 */
package com.jd.smartcloudmobilesdk.authorize;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The open platform's login page in a WebView. When the page redirects to the redirect URI, the
 * code and state it carries go to AuthorizeManager and the page closes; closing it by back gives
 * no answer.
 */
public class AuthorizeActivity extends Activity {

    private String mRedirectUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRedirectUri = getIntent().getStringExtra("redirectUri");
        WebView webView = new WebView(this);
        setContentView(webView);
        AuthorizeProvider.setWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the redirect URL, while false lets
                // every other page load normally.
                return handleRedirect(url);
            }
        });
        webView.loadUrl(AuthorizeProvider.getAuthorizeUrl(
                getIntent().getStringExtra("appKey"),
                mRedirectUri,
                getIntent().getStringExtra("state"),
                getIntent().getStringExtra("loginType"),
                getIntent().getStringExtra("phoneNumber"),
                getIntent().getStringExtra("screenMatch")));
    }

    private boolean handleRedirect(String url) {
        // If the intent carried no redirect URI, every URL loads normally and no code is ever
        // reported from this page.
        if (TextUtils.isEmpty(mRedirectUri) || url == null || !url.startsWith(mRedirectUri)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        // A redirect without a code still closes the page, but nothing is reported, so the
        // callback is not called.
        if (!TextUtils.isEmpty(code)) {
            AuthorizeManager.getInstance().callbackAuthorize(code, uri.getQueryParameter("state"));
        }
        // Runs whether or not a code was found, so the page always closes once the redirect URI is
        // reached.
        finish();
        return true;
    }
}
