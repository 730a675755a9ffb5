/*
 * Keeps the login user id, account, token, refresh token and authorize value in an in-memory
 * TokenHolder, mirrored into SpHelper under the KEY_ constants. The constructor loads all five
 * from storage. Setters change the holder at once on the caller's thread and queue the storage
 * write on the AppExecutors disk IO executor, so getters see a new value before it is persisted.
 * Passing the holder's placeholder string means keep this field, which logout uses to keep the
 * account. Accounts written through updateUserInfo are also collected as a JSON list under
 * KEY_ACCOUNT_ARRAY.
 */
package cn.aldevia.base.manager;

import android.text.TextUtils;

import cn.aldevia.base.AppExecutors;
import cn.aldevia.base.helper.SpHelper;
import cn.aldevia.base.utils.JSONHelper;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 管理用户数据，包括登陆信息。
 */
@SuppressWarnings("WeakerAccess")
public class UserManager {

    public static final boolean DEFAULT_BOOLEAN = false;
    public static final String DEFAULT_STRING = null;
    public static final int DEFAULT_USER_ID = Integer.MAX_VALUE;

    public static final String KEY_USER_ID = "cn.aldevia.support.preferences.key_user_id";
    public static final String KEY_ACCOUNT = "cn.aldevia.support.preferences.key_account";
    public static final String KEY_ACCOUNT_ARRAY = "cn.aldevia.support.preferences.key_account_array";
    public static final String KEY_TOKEN = "cn.aldevia.support.preferences.key_token";
    public static final String KEY_REFRESH_TOKEN = "cn.aldevia.support.preferences.key_refresh_token";
    public static final String KEY_AUTHORIZE = "cn.aldevia.support.preferences.key_authorize";
    public static final String KEY_CERTIFICATION = "cn.aldevia.support.preferences.key_certification";

    private AppExecutors mExecutors;
    private SpHelper spHelper;

    private final TokenHolder tokenHolder;

    public UserManager(SpHelper spHelper) {
        this.mExecutors = AppExecutors.getInstance();
        this.spHelper = spHelper;
        /*
          init token
         */
        this.tokenHolder = new TokenHolder();
        // Keys never saved yield null, so a fresh install starts with every field null and
        // hasLogin false.
        tokenHolder.account = spHelper.getStringValue(KEY_ACCOUNT, DEFAULT_STRING);
        tokenHolder.userId = spHelper.getStringValue(KEY_USER_ID, DEFAULT_STRING);
        tokenHolder.token = spHelper.getStringValue(KEY_TOKEN, DEFAULT_STRING);
        tokenHolder.refreshToken = spHelper.getStringValue(KEY_REFRESH_TOKEN, DEFAULT_STRING);
        tokenHolder.authorized = spHelper.getStringValue(KEY_AUTHORIZE, DEFAULT_STRING);
    }

    /**
     * Shared setter pattern: only the placeholder string is rejected, so null or empty is
     * accepted, kept in memory at once and queued for writing.
     */
    public void setUserId(String userId) {
        if (tokenHolder.setUserId(userId)) {
            updateUserTokenValue(KEY_USER_ID, userId);
        }
    }

    public String getUserId() {
        return tokenHolder.userId;
    }

    public void setAccount(String account) {
        if (tokenHolder.setAccount(account)) {
            updateUserTokenValue(KEY_ACCOUNT, account);
        }
    }

    public String getAccount() {
        return tokenHolder.account;
    }

    /**
     * Needs both a non-empty user id and a non-empty token; the account alone, as kept after
     * logout, is not enough.
     */
    public boolean hasLogin() {
        return !TextUtils.isEmpty(tokenHolder.userId)
                && !TextUtils.isEmpty(tokenHolder.token);
    }

    public List<String> getLoginAccountsArray() {
        String json = spHelper.getStringValue(KEY_ACCOUNT_ARRAY, "{}");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = JSONHelper.fromJson(json, type);
        // Gives an empty immutable list instead of null, so callers must copy it before adding.
        return list == null ? Collections.<String>emptyList() : list;
    }

    public void setToken(String token) {
        if (tokenHolder.setToken(token)) {
            updateUserTokenValue(KEY_TOKEN, token);
        }
    }

    public String getToken() {
        return tokenHolder.token;
    }

    public void setRefreshToken(String refreshToken) {
        if (tokenHolder.setRefreshToken(refreshToken)) {
            updateUserTokenValue(KEY_REFRESH_TOKEN, refreshToken);
        }
    }

    public String getRefreshToken() {
        return tokenHolder.refreshToken;
    }

    public void setAuthorize(String authorize) {
        if (tokenHolder.setAuthorized(authorize)) {
            updateUserTokenValue(KEY_AUTHORIZE, authorize);
        }
    }

    public String getAuthorize() {
        return tokenHolder.authorized;
    }

    /**
     * Storage is written only when at least one field was accepted, and then every non-placeholder
     * field is written, not just the changed ones.
     */
    public void updateUserInfo(String userId, String account, String token, String reToken, String authorize) {
        if (tokenHolder.setTokenHolder(account, userId, token, reToken, authorize)) {
            updateUserToken();
        }
    }

    // 保留账号，清空其余登录信息
    public void logout() {
        // Example: with account a1, user id 7 and a token, the placeholder keeps a1 while the
        // other four fields become null in memory and are passed as null to setStringValue;
        // hasLogin then returns false.
        updateUserInfo(null, TokenHolder.STRING_PLACEHOLDER, null, null, null);
    }

    // 保存最近登录的账号
    private void saveAccount2Array(String account) {
        if (account != null) {
            String json = spHelper.getStringValue(KEY_ACCOUNT_ARRAY, "{}");
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = JSONHelper.fromJson(json, type);
            // Copying into a new ArrayList lets the list be modified whatever type the parser
            // returned.
            List<String> accounts = new ArrayList<>();
            if (list != null) {
                accounts.addAll(list);
            }
            // An account already present is neither duplicated nor moved.
            if (!accounts.contains(account)) {
                // Traced: up to five entries nothing is removed, so the list grows to six; with
                // [a, b, c, d, e, f], adding g removes f, the last entry, giving [a, b, c, d, e,
                // g].
                if (accounts.size() > 5) {
                    accounts.remove(accounts.size() - 1);
                }
                accounts.add(account);
            }
            json = JSONHelper.toJson(accounts);
            spHelper.setStringValue(KEY_ACCOUNT_ARRAY, json);
        }
    }

    /**
     * The value is captured when the task is queued, so the write uses it even if the holder
     * changes before the task runs.
     */
    private void updateUserTokenValue(final String key, final String v) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                spHelper.setStringValue(key, v);
            }
        });
    }

    /**
     * Unlike updateUserTokenValue, this task reads the holder fields when it runs on the disk
     * thread, so it persists their values at that moment.
     */
    private void updateUserToken() {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Each field is written only if it is not the placeholder; null passes this check
                // and is written as null.
                if (tokenHolder.isValidField(tokenHolder.account)) {
                    saveAccount2Array(tokenHolder.account);
                }
                if (tokenHolder.isValidField(tokenHolder.userId)) {
                    spHelper.setStringValue(KEY_USER_ID, tokenHolder.userId);
                }
                if (tokenHolder.isValidField(tokenHolder.account)) {
                    spHelper.setStringValue(KEY_ACCOUNT, tokenHolder.account);
                }
                if (tokenHolder.isValidField(tokenHolder.token)) {
                    spHelper.setStringValue(KEY_TOKEN, tokenHolder.token);
                }
                if (tokenHolder.isValidField(tokenHolder.refreshToken)) {
                    spHelper.setStringValue(KEY_REFRESH_TOKEN, tokenHolder.refreshToken);
                }
                if (tokenHolder.isValidField(tokenHolder.authorized)) {
                    spHelper.setStringValue(KEY_AUTHORIZE, tokenHolder.authorized);
                }
            }
        });
    }


    /**
     * Each setter reports whether it accepted the value, so UserManager knows whether to persist.
     */
    private static class TokenHolder {

        static final String STRING_PLACEHOLDER = "TOKEN_HOLDER_STRING_PLACEHOLDER";

        String userId;
        String account;
        String token;
        String refreshToken;
        String authorized;

        boolean setAccount(String account) {
            if (isValidField(account)) {
                this.account = account;
                return true;
            }
            return false;
        }

        boolean setUserId(String userId) {
            if (isValidField(userId)) {
                this.userId = userId;
                return true;
            }
            return false;
        }

        boolean setToken(String token) {
            if (isValidField(token)) {
                this.token = token;
                return true;
            }
            return false;
        }

        boolean setRefreshToken(String refreshToken) {
            if (isValidField(refreshToken)) {
                this.refreshToken = refreshToken;
                return true;
            }
            return false;
        }

        boolean setAuthorized(String authorized) {
            if (isValidField(authorized)) {
                this.authorized = authorized;
                return true;
            }
            return false;
        }

        /**
         * Only the exact placeholder is invalid; null and empty strings are valid.
         */
        boolean isValidField(String field) {
            return !TextUtils.equals(STRING_PLACEHOLDER, field);
        }

        boolean setTokenHolder(
                String account,
                String userId,
                String token,
                String reToken,
                String authorize
        ) {
            // The non-short-circuit | makes all five setters run; with || the fields after the
            // first accepted one would be skipped. The result is true if any field was accepted.
            return setAccount(account)
                    | setUserId(userId)
                    | setToken(token)
                    | setRefreshToken(reToken)
                    | setAuthorized(authorize);
        }
    }

}
