/*
 * Query for installer house counts. Unlike the other query classes, it binds RequestQuery's type
 * parameter to itself and adds a filed string.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetInstallerHouseCount extends RequestQuery<RequestHouseGetInstallerHouseCount> {

    public String filed;

    public RequestHouseGetInstallerHouseCount() {
    }
}
