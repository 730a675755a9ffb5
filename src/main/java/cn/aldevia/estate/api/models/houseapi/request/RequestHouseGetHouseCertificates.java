/*
 * Query for house certificates, using only what RequestQuery itself defines.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestHouseGetHouseCertificates extends RequestQuery {
}
