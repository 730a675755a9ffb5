/*
 * Timer task that resumes device searching once a scheduled pause ends.
 */
package cn.aldevia.sdk.core.advertiser;

import java.util.TimerTask;

public class ContinueDiscoverTask extends TimerTask {

    @Override
    public void run() {
        XLinkAdvertiser.getInstance().continueDiscoverDevices();
    }

}
