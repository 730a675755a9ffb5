// Stand-in for WeChat H5 pay (a billing service, not rebuilt): it recognises the pay page and answers unpaid.
package com.aldevia.smartcloud.ui.utils;

/**
 * Takes over the mall's WeChat H5 pay pages. No payment is made: the pay page is held back, so the
 * order stays unpaid, and no return address is waited for.
 */
public class WXH5PayHandler {

    /**
     * Only a URL that begins with this prefix counts as a pay page.
     */
    private static final String WX_H5_PAY_PREFIX = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb";

    /**
     * Static, so a URL can be checked without a handler instance; null gives false.
     */
    public static boolean isWXH5Pay(String url) {
        return url != null && url.startsWith(WX_H5_PAY_PREFIX);
    }

    /**
     * True: the WebView does not open the pay page.
     */
    public boolean pay(String url) {
        // The url is never read, and every pay page is reported as handled.
        return true;
    }

    /**
     * No URL is ever taken as the return from payment.
     */
    public boolean isRedirectUrl(String url) {
        return false;
    }

    /**
     * Returns false because no pay return is ever pending.
     */
    public boolean redirect() {
        return false;
    }
}
