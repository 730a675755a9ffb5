package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.model.AbsTransmitModel;

/**
 * Represent user model.
 */
public class XLinkUser extends AbsTransmitModel<XLinkUser> {

    /**
     * The same keys are used for parsing in generateInstance and for writing in putJson, so both
     * sides stay in step.
     */
    private static final String JSON_FIELD_USER_ID = "user_id";
    private static final String JSON_FIELD_ACCESS_TOKEN = "access_token";
    private static final String JSON_FIELD_REFRESH_TOKEN = "refresh_token";
    private static final String JSON_FIELD_AUTHORIZE = "authorize";
    private static final String JSON_FIELD_EXPIRE_IN = "expire_in";

    private String mAccessToken;
    private String mRefreshToken;
    private String mAuthString;
    private int mUid;
    private int mExpiredTime;

    /**
     * Instantiates a new XLink user.
     *
     * @param jsonString the json string
     * @throws IllegalArgumentException the illegal argument exception
     */
    @Deprecated
    public XLinkUser(String jsonString) throws IllegalArgumentException {
        // Fields are filled by parsing the given JSON string through updateModel.
        updateModel(jsonString);
    }
    public XLinkUser() {
    }

    /**
     * Gets the access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Gets the refresh token.
     *
     * @return the refresh token
     */
    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * Sets the access token.
     *
     * @param accessToken the access token
     */
    public void setAccessToken(String accessToken) {
        // Access token and auth string pass through wrapEmptyString, while the refresh token is
        // stored exactly as given.
        mAccessToken = StringUtil.wrapEmptyString(accessToken);
    }

    /**
     * Sets the refresh token.
     *
     * @param refreshToken the refresh token
     */
    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    /**
     * Gets the app id.
     *
     * @return the app id
     */
    public int getAppId() {
        return mUid;
    }

    /**
     * Gets the expired time.
     *
     * @return the expired time
     */
    public int getExpiredTime() {
        return mExpiredTime;
    }

    /**
     * Sets the expired time.
     *
     * @param expiredTime the expired time
     */
    public void setExpiredTime(int expiredTime) {
        mExpiredTime = expiredTime;
    }

    /**
     * Gets the auth string.
     *
     * @return the auth string
     */
    public String getAuthString() {
        return mAuthString;
    }

    /**
     * Sets the auth string.
     *
     * @param authString the auth string
     */
    public void setAuthString(String authString) {
        mAuthString = StringUtil.wrapEmptyString(authString);
    }

    /**
     * Gets the uid.
     *
     * @return the uid
     */
    public int getUid() {
        return mUid;
    }

    /**
     * Sets the uid.
     *
     * @param uid the uid
     */
    public void setUid(int uid) {
        mUid = uid;
    }

    @Override
    protected void copy(XLinkUser dest, XLinkUser src, boolean asPrototype) {
        // Copies tokens, auth string, uid and expire time. asPrototype does not change what is copied.
        dest.mAccessToken = src.mAccessToken;
        dest.mRefreshToken = src.mRefreshToken;
        dest.mAuthString = src.mAuthString;
        dest.mUid = src.mUid;
        dest.mExpiredTime = src.mExpiredTime;
    }

    @Override
    protected XLinkUser generateInstance(JSONObject jo) {
        XLinkUser ret = new XLinkUser();
        // A null object yields a user with uid 0, expire time 0 and null strings.
        if (jo != null) {
            // user_id is read with getInt, unlike the other fields, which use opt* reads that fall
            // back to defaults when the key is absent.
            ret.mUid = jo.getInt(JSON_FIELD_USER_ID);
            ret.mAccessToken = jo.optString(JSON_FIELD_ACCESS_TOKEN);
            ret.mRefreshToken = jo.optString(JSON_FIELD_REFRESH_TOKEN);
            ret.mAuthString = jo.optString(JSON_FIELD_AUTHORIZE);
            ret.mExpiredTime = jo.optInt(JSON_FIELD_EXPIRE_IN);
        }
        return ret;
    }

    @Override
    protected void putJson(JsonBuilder jb) {
        jb.put(JSON_FIELD_ACCESS_TOKEN, StringUtil.wrapEmptyString(mAccessToken))
                .put(JSON_FIELD_REFRESH_TOKEN, StringUtil.wrapEmptyString(mRefreshToken))
                .put(JSON_FIELD_AUTHORIZE, StringUtil.wrapEmptyString(mAuthString))
                .put(JSON_FIELD_EXPIRE_IN, StringUtil.wrapEmptyString(mExpiredTime))
                .put(JSON_FIELD_USER_ID, StringUtil.wrapEmptyString(mUid));
    }

    @Override
    protected boolean isFieldEquals(XLinkUser o) {
        // Equality depends only on uid. Two users with the same uid but different tokens compare
        // equal, and the hash code matches that.
        return o.mUid == mUid;
    }

    @Override
    protected int generateHashCode(int result) {
        return mUid;
    }
}
