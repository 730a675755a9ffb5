/*
 * Body of two strings, id and secret, with keys matching the field names.
 */
package cn.aldevia.estate.api.models.platformapi.request;

public class RequestPlatformExchangeAuth {
    public String id;
    public String secret;
}
