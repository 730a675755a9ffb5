/*
 * Holds an image url, a cache key and request headers, and turns them into a Glide GlideUrl whose
 * cache key is the stored key rather than one derived from the url.
 */
package cn.aldevia.lib.android.imageloader.strategy;

import cn.aldevia.lib.android.foundation.utils.XStringUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.util.HashMap;
import java.util.Map;

public class XGlideUrl {
    private String url;
    private String cacheKey;

    /**
     * Owned map. setHeaders clears and refills this same map, so a GlideUrl already built by
     * getGlideUrl sees the new headers.
     */
    private Map<String, String> headers = new HashMap<>();

    public XGlideUrl(String url, String cacheKey, Map<String, String> headers) {
        this.url = url;
        this.cacheKey = cacheKey;
        if(headers != null) {
            this.headers.putAll(headers);
        }
    }

    public XGlideUrl(String url) {
        // With no separate key given, the url itself is the cache key.
        this(url, url);
    }

    public XGlideUrl(String url, String cacheKey) {
        this(url, cacheKey, null);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getUrl() {
        return url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        if(headers != null){
            this.headers.putAll(headers);
        }
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Builds a GlideUrl with this url, headers and cache key.
     * Glide's default headers are added when no headers are set.
     *
     * @return the GlideUrl, or null if the url is empty
     */
    public GlideUrl getGlideUrl() {
        String url = getUrl();
        if (XStringUtils.isEmpty(url)) {
            return null;
        }

        final String fCacheKye = getCacheKey();
        final Map<String, String> _fHeaders = getHeaders();
        // The defaults are written into this object's own map, so later getHeaders calls return
        // them as well.
        if (_fHeaders.isEmpty()) {
            _fHeaders.putAll(Headers.DEFAULT.getHeaders());
        }

        Headers headers = new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                return _fHeaders;
            }
        };

        // Overriding getCacheKey makes Glide cache by the stored key. For example, two signed urls
        // that share one key hit the same entry.
        GlideUrl glideUrl = new GlideUrl(url, headers) {
            @Override
            public String getCacheKey() {
                return fCacheKye;
            }
        };
        return glideUrl;
    }


}
