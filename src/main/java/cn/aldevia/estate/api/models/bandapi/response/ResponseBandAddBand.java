/*
 * Response for adding a band; BandBaseResponse is used with no type argument, so it carries no
 * typed payload.
 */
package cn.aldevia.estate.api.models.bandapi.response;

import cn.aldevia.estate.api.models.bandapi.BandBaseResponse;

public class ResponseBandAddBand extends BandBaseResponse {

}
