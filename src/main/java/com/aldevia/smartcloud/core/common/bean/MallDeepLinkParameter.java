/*
 * Extracts a redirect_url value from a JSON deep-link string and turns it back into a URL-encoded
 * query pair. Instances come only from the static factory, because the constructor is private. The
 * factory returns null when the input is empty, lacks the key text or fails to parse, so callers
 * must check for null before calling encodeURIComponent.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MallDeepLinkParameter {
    /**
     * 参数采用{@link URLEncoder} 编码
     */
    private String redirectUrl;

    private MallDeepLinkParameter() {
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Builds redirect_url= followed by the form-encoded value; for example, a redirectUrl of a b&c
     * gives redirect_url=a+b%26c. redirectUrl must be non-null, since URLEncoder.encode rejects
     * null.
     */
    public String encodeURIComponent() {
        return "redirect_url=" + URLEncoder.encode(redirectUrl);
    }

    public static MallDeepLinkParameter getMallDeepLinkParameter(String deeplink) {
        // The substring test is only a quick filter that matches the text anywhere, so the JSON
        // parse and key lookup below still decide the result.
        if (!TextUtils.isEmpty(deeplink) && deeplink.contains("redirect_url")) {
            MallDeepLinkParameter mallDeepLinkParameter = new MallDeepLinkParameter();
            try {
                JSONObject jsonObject = new JSONObject(deeplink);
                // getString throws JSONException when the key is absent at the top level, for
                // example when redirect_url appears only inside a value. That path falls through
                // to return null.
                String redirectUrl = jsonObject.getString("redirect_url");
                mallDeepLinkParameter.setRedirectUrl(redirectUrl);
                return mallDeepLinkParameter;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
