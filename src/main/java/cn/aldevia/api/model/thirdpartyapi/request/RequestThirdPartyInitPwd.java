/*
 * Body holding a single password value, which is given when the object is constructed.
 */
package cn.aldevia.api.model.thirdpartyapi.request;

public class RequestThirdPartyInitPwd {
    public String password;
    public RequestThirdPartyInitPwd(String password) {
        this.password = password;
    }
}
