/*
 * Body holding only an int source, which is sent as 0 when left unset.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

public class RequestThirdPartyUnbindThird {
    public int source;
}
