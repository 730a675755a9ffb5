/*
 * Holds the ID returned after a certificate file upload.
 */
package cn.aldevia.home.sdk.module.user.model.response;

public class UploadCertificateFileResponse {
    public String id;
}
