package cn.aldevia.sdk.common.http.def;

import cn.aldevia.sdk.common.http.HttpConvertable;
import cn.aldevia.sdk.common.http.HttpResponse;
import cn.aldevia.sdk.common.http.HttpRunnable;

/**
 * Gives the body text itself as the result.
 */
public class StringConverter implements HttpConvertable<String> {

    @Override
    public String onResponseConvert(HttpRunnable<String> httpRunnable, HttpResponse<String> httpResponse, String response) {
        return response;
    }
}
