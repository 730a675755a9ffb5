/*
 * Response for the band alarm list; the BandBaseResponse payload is a plain List of BandAlarmData
 * entries.
 */
package cn.aldevia.estate.api.models.bandapi.response;

import cn.aldevia.estate.api.models.bandapi.BandAlarmData;
import cn.aldevia.estate.api.models.bandapi.BandBaseResponse;

import java.util.List;

public class ResponseBandGetBandAlarmList extends BandBaseResponse<List<BandAlarmData>> {

}
