/*
 * Timer task that queues the v5 placeholder entry, so the next send pass triggers one gateway
 * advertisement.
 */
package cn.aldevia.sdk.core.advertiser;

import java.util.TimerTask;

class MQTTBroadcastTask extends TimerTask {

    @Override
    public void run() {
        synchronized (XLinkAdvertiser.getInstance().mPro6BroadcastQueue) {
            XLinkAdvertiser.getInstance().mPro6BroadcastQueue.add(XLinkAdvertiser.DEVICE_HOLDER_FOR_V5);
        }
    }

}
