/*
 * Response for the band list; the BandBaseResponse payload is a plain List of BandData entries.
 */
package cn.aldevia.estate.api.models.bandapi.response;

import cn.aldevia.estate.api.models.bandapi.BandBaseResponse;
import cn.aldevia.estate.api.models.bandapi.BandData;

import java.util.List;

public class ResponseBandGetBandList extends BandBaseResponse<List<BandData>> {
}
