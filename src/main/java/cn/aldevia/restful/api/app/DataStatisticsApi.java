/*
 * Declares one Retrofit call that posts a date range, a granularity and datapoint names to read
 * one snapshot statistic for a device. The reply groups values per datapoint along with the mode
 * used. Fineness appears in both the request and the response.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DataStatisticsApi {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/v2/statistics/snapshot/{snapshot_id}/snapshot_statistic/{snapshot_statistic_id}/{device_id}")
    Call<SnapshotStatisticResponse> postSnapshotStatistic(@Path("snapshot_id") String snapshotId,
                                                          @Path("snapshot_statistic_id") String snapshotStatisticId,
                                                          @Path("device_id") int deviceId,
                                                          @Body SnapshotStatisticRequest body);

    class SnapshotStatisticRequest {

        @SerializedName("date_start")
        public String dateStart;

        @SerializedName("date_end")
        public String dateEnd;

        /**
         * Fields without SerializedName use their own names as JSON keys, so this is sent as
         * "fineness".
         */
        public XLinkRestfulEnum.StatisticFineness fineness;

        public List<String> datapoint;

    }


    class SnapshotStatisticResponse {

        public List<Statistic> list;

        public XLinkRestfulEnum.StatisticFineness fineness;

        public static class Statistic {

            public String datapoint;

            public XLinkRestfulEnum.StatisticMode mode;

            @SerializedName("value_list")
            public List<Value> valueList;

            public static class Value {

                /**
                 * Value and date are both strings, so callers convert them to numbers or times
                 * themselves.
                 */
                public String value;

                public String date;

            }

        }

    }

}
