/*
 * Declares no fields, so Gson parsing into it keeps nothing from the JSON.
 */
package com.aldevia.smartcloud.cloud.response;

public class StreamTypeListBean {
}
