/*
 * Response for a single target band; the BandBaseResponse payload is one TargetBandInfo rather
 * than a list.
 */
package cn.aldevia.estate.api.models.bandapi.response;

import cn.aldevia.estate.api.models.bandapi.BandBaseResponse;
import cn.aldevia.estate.api.models.bandapi.TargetBandInfo;

public class ResponseBandGetTargetBandInfo extends BandBaseResponse<TargetBandInfo> {

}
