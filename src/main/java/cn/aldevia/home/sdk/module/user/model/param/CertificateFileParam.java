/*
 * Identifies one certificate file by ID for a request.
 */
package cn.aldevia.home.sdk.module.user.model.param;

public class CertificateFileParam {
    public String id;

    public CertificateFileParam(String id) {
        this.id = id;
    }
}
