/*
 * Wraps a generic string-returning Retrofit API so callers can issue GET, DELETE, POST and PUT
 * requests to arbitrary URLs with header and query maps. The JSON body methods force a JSON
 * Content-Type header first.
 */
package cn.aldevia.api.base;

import cn.aldevia.api.apis.ICommonApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 通用请求的 restful
 *
 */

public class CommonRestful {

    private ICommonApi commonApi;

    public CommonRestful(ICommonApi api) {
        this.commonApi = api;
    }

    public Call<String> doGet(String url, Map<String, String> headers, Map<String, String> args) {
        return commonApi.commonGet(url, headers, args);
    }

    public Call<String> doDelete(String url, Map<String, String> headers, Map<String, String> args) {
        return commonApi.commonDelete(url, headers, args);
    }

    public Call<String> commonDeleteWithBody(String url, Map<String, String> headers, Map<String, String> args,String body) {
        // Unlike doDelete, this variant carries a body, so the JSON header is added here too.
        return commonApi.commonDeleteWithBody(url,wrapJsonHeader(headers),args,body);
    }

    public Call<String> doPost(String url, Map<String, String> headers, Map<String, String> args, String json) {

        return commonApi.commonPost(url, wrapJsonHeader(headers), args, json);
    }

    public Call<String> doPut(String url, Map<String, String> headers, Map<String, String> args, String json) {

        return commonApi.commonPut(url, wrapJsonHeader(headers), args, json);
    }

    /**
     * A non-null map is modified in place and returned, so the caller's map keeps the Content-Type
     * entry afterwards. A null map is replaced by a new one.
     */
    private Map<String, String> wrapJsonHeader(Map<String, String> headers) {
        if (headers == null) {
            headers = new HashMap<>();
        }

        // This overwrites any Content-Type the caller supplied.
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
