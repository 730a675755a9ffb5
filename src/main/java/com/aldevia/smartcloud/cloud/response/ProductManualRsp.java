/*
 * Holds a manual's content text and a url string side by side; either may be null, and nothing
 * ties one to the other.
 */
package com.aldevia.smartcloud.cloud.response;

public class ProductManualRsp {

    private String content;
    private String url;

    public ProductManualRsp() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
