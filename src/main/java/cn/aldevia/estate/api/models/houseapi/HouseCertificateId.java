/*
 * Carries only the id of a house certificate, read from an "id" key.
 */
package cn.aldevia.estate.api.models.houseapi;

public class HouseCertificateId {
    public String id;
}
