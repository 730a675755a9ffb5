// Stand-in for the com.yhw.wan licence check (not served): a licence server, so it always refuses.
package com.yhw.wan.demo;

import android.content.Context;

public class MainActivity {
    /** "true" only for a verified key; no licence server is here, so never. */
    public String verificationSign(Context context, String appKey) {
        return "false";
    }
}
