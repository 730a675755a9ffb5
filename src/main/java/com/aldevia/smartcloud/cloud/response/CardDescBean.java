/*
 * An empty class with no fields, so reading JSON into it keeps no keys.
 */
package com.aldevia.smartcloud.cloud.response;

public class CardDescBean {
}
