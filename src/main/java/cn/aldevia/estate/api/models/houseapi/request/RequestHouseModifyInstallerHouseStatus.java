/*
 * Request body holding only the installer house status. Being an int, it defaults to 0 when not
 * set.
 */
package cn.aldevia.estate.api.models.houseapi.request;

public class RequestHouseModifyInstallerHouseStatus {
    public int status;
}
