/*
 * Gson maps the strings product and brand to these constants, and any other string reads as null.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public enum ProductOrBrandTypeBean {
    @SerializedName("product")
    PRODUCT,
    @SerializedName("brand")
    BRAND
}
