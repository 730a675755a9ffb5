/*
 * Holds the single id field read from the application reply.
 */
package cn.aldevia.home.sdk.module.house.model.response;

public class ApplyHouseCertificateResponse {

    public String id;
}
