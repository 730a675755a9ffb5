/*
 * Response for a certificate file: a data string plus untyped extend content.
 */
package cn.aldevia.home.sdk.module.user.model.response;

public class CertificateFileResponse {
    public String data;
    public Object extend;
}
