/*
 * Declares generic Retrofit calls for GET, POST, PUT and DELETE. Each call supplies its own path
 * through @Url, which Retrofit resolves against its base URL, along with per-call headers and
 * query parameters. The response body is returned as a String.
 */
package cn.aldevia.api.apis;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ICommonApi {

    @HTTP(method = "GET")
    Call<String> commonGet(
            @Url String path,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> queries
    );

    @HTTP(hasBody = true, method = "POST")
    Call<String> commonPost(
            @Url String path,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> queries,
            @Body String body
    );

    @HTTP(method = "DELETE")
    Call<String> commonDelete(
            @Url String path,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> queries
    );

    @HTTP(hasBody = true, method = "DELETE")
    Call<String> commonDeleteWithBody(
            @Url String path,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> queries,
            @Body String body
    );

    @HTTP(hasBody = true, method = "PUT")
    Call<String> commonPut(
            @Url String path,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> queries,
            @Body String body
    );
}
