/*
 * Picks the base server address from a debug flag and an environment number. The number selects a
 * pair of inner and outer addresses, and the flag chooses between them.
 */
package com.jd.smartcloudmobilesdk.net;

import com.jd.smartcloudmobilesdk.utils.Constant;

class URLConfig {

    private static final String URL_INNER_ONLINE = "https://gateway.iotvendor.example";
    private static final String URL_INNER_YFT = "https://gateway-staging.iotvendor.example";
    private static final String URL_INNER_BOX = "https://gateway-sandbox.iotvendor.example";


    private static final String URL_OUTER_ONLINE = "https://open.iotvendor.example";
    private static final String URL_OUTER_YFT = "https://open-staging.iotvendor.example";
    private static final String URL_OUTER_BOX = "https://open-sandbox.iotvendor.example";

    // serverAddress: 0 online, 1 box, 2 yft, 3 local (Constant.LOCAL_SERVER_URL); anything else falls back to online
    static String getUrl(boolean debug, int serverAddress) {
        String url_inner;
        String url_outer;
        switch (serverAddress) {
            case 0:
                url_inner = URL_INNER_ONLINE;
                url_outer = URL_OUTER_ONLINE;
                break;
            case 1:
                url_inner = URL_INNER_BOX;
                url_outer = URL_OUTER_BOX;
                break;
            case 2:
                url_inner = URL_INNER_YFT;
                url_outer = URL_OUTER_YFT;
                break;
            case 3:
                // Local mode uses one address for both, so here the debug flag makes no
                // difference.
                url_inner = url_outer = Constant.LOCAL_SERVER_URL;
                break;
            default:
                url_inner = URL_INNER_ONLINE;
                url_outer = URL_OUTER_ONLINE;
                break;
        }
        // For example, debug true with serverAddress 2 returns URL_INNER_YFT, while debug false
        // with 7 falls to the default and returns URL_OUTER_ONLINE.
        return debug ? url_inner : url_outer;
    }
}
