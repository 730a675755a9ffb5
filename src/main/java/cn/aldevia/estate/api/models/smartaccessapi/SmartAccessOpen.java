package cn.aldevia.estate.api.models.smartaccessapi;

import com.google.gson.annotations.SerializedName;

/**
 * The content is a JSON string, and SmartAccessOpen.Content is its parsed form.
 */
public class SmartAccessOpen {
    public int code;
    /**
     * Kept as raw text, so it must be parsed again into Content before reading.
     */
    public String content;

    public static class Content {
        public String code;
        @SerializedName("thing_id")
        public String thingId;
        public String xnms;
        public Output output;

        public static class Output {
            @SerializedName("Describe")
            public String message; // 注意：有的是描述
            public boolean success;
        }
    }

    /**
     * content str
     * "{
     * 		"code" : "AEEF522110", // 有的是这个
     * 		"deviceType" : 1012,
     * 		"enabled" : false,
     * 		"nodeChanged" : false,
     * 		"output" : {
     * 			"Describe" : "", // 也有是这个的
     * 			"success" : true
     * 		},
     * 		"thing_id" : "...", // 也有是这个的
     * 		"xnms" : "16491895CD6"
     * 	}"
     **/
}
