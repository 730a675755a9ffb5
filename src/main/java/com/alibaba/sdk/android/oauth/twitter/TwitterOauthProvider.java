/*
 * Signs a user in through Twitter and hands the resulting session to the account login task. init
 * builds the Twitter config from the id and secret in ConfigManager, registers TwitterCore with
 * Fabric, and creates the one session callback that every authorization shares. oauth and bind
 * store the activity and callback in fields, then start authorization on a lazily created
 * TwitterAuthClient. The host must pass activity results to authorizeCallback so the client can
 * finish and call the session callback. On success, the session's token, user id and user name go
 * into a LoginByOauthRequest, which a LoginByOauthTask then runs.
 */
package com.alibaba.sdk.android.oauth.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.oauth.AppCredential;
import com.alibaba.sdk.android.oauth.LoginByOauthRequest;
import com.alibaba.sdk.android.oauth.LoginByOauthTask;
import com.alibaba.sdk.android.oauth.OauthServiceProvider;
import com.alibaba.sdk.android.oauth.callback.OABindCallback;
import com.alibaba.sdk.android.openaccount.ConfigManager;
import com.alibaba.sdk.android.openaccount.Environment;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.config.EnvironmentChangeListener;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterOauthProvider implements OauthServiceProvider, EnvironmentChangeListener {

    private Activity activity ;

    private Callback<TwitterSession> sessionCallback;
    /**
     * Volatile so that the double-checked locking in getAuthClient publishes a fully built client
     * to other threads.
     */
    volatile TwitterAuthClient authClient;

    private TwitterAuthConfig authConfig ;

    private OABindCallback bindCallback ;

    private LoginCallback loginCallback;

    private OauthServiceProvider serviceProvider ;


    /**
     * Must run before oauth or bind, because until then sessionCallback is null when it is passed
     * to authorize.
     */
    public void init(Context context) {
        authConfig = new TwitterAuthConfig(ConfigManager.getInstance().getTwitterId(), ConfigManager.getInstance().getTwitterSecret());
        Fabric.with(OpenAccountSDK.getAndroidContext(), new TwitterCore(authConfig));
        // The anonymous callback below cannot use this to mean the provider, so it reads the
        // provider from this field when building the task.
        serviceProvider = this ;
        sessionCallback = new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {

                // When no login callback is stored, a successful session is dropped and no task
                // runs.
                if (loginCallback != null) {

                    // A missing session is reported with code -1, while Twitter failures use -2.
                    if (result.data == null) {
                        loginCallback.onFailure(-1, "AccessToken is null!");
                    } else {
                        TwitterAuthToken authToken = result.data.getAuthToken();

                        LoginByOauthRequest request = new LoginByOauthRequest();

                        request.accessToken = authToken.token;
                        request.openId = String.valueOf(result.data.getUserId());
                        String nick = result.data.getUserName() ;

                        JSONObject userObj = new JSONObject() ;
                        try {
                            userObj.put("nick", nick) ;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        request.userData = userObj.toString() ;

                        request.oauthPlateform = 33;

                        HashMap cloudMap = new HashMap();
                        // The activity and loginCallback are read from fields when the result
                        // arrives, so the task uses whatever the most recent oauth or bind call
                        // stored.
                        LoginByOauthTask task = new LoginByOauthTask(activity, loginCallback, cloudMap, request,serviceProvider);
                        task.execute();
                    }

                }

            }

            @Override
            public void failure(TwitterException exception) {
                if (loginCallback != null) {
                    Log.e("", "TwitterFail: " + exception.getMessage());
                    // The caller gets a localized resource string, and the exception text goes
                    // only to the log.
                    String errorMsg = ResourceUtils.getString("com_alibaba_sdk_android_openaccount_twitter_fail");
                    loginCallback.onFailure(-2, errorMsg);
                }
            }
        };
    }

    @Override
    public void oauth(Activity activity, int type, AppCredential appCredential, final LoginCallback loginCallback) {
        this.activity = activity;
        this.loginCallback = loginCallback;
        // Only one pending authorization is tracked, because each call replaces the stored
        // activity and loginCallback.
        getAuthClient().authorize(activity, sessionCallback);
    }

    @Override
    public void bind(Activity activity, int type, AppCredential appCredential, OABindCallback bindCallback) {
        this.activity = activity ;
        this.bindCallback = bindCallback ;
        getAuthClient().authorize(activity, sessionCallback);
    }

    @Override
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, so the host can forward every activity
        // result here.
        if (requestCode == getAuthClient().getRequestCode()) {
            getAuthClient().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void logout(Context context, LogoutCallback logoutCallback) {

    }

    /**
     * The lock is the class object, so all instances share one lock, but each instance keeps its
     * own client.
     */
    TwitterAuthClient getAuthClient() {
        if (authClient == null) {
            synchronized (TwitterOauthProvider.class) {
                if (authClient == null) {
                    authClient = new TwitterAuthClient();
                }
            }
        }
        return authClient;
    }

    @Override
    public void onEnvironmentChange(Environment oldEnvironment, Environment newEnvironment) {

    }
}
