/*
 * Timer task that, unless paused, copies every product registered for searching into the broadcast
 * queue. It takes the search map lock first and then the queue lock, the same order discoverDevice
 * uses.
 */
package cn.aldevia.sdk.core.advertiser;

import java.util.TimerTask;

class RefreshQueueSearchTask extends TimerTask {

    private boolean paused;

    synchronized void pause() {
        paused = true;
    }

    synchronized void resume(){
        paused = false;
    }

    @Override
    public void run() {
        if (!paused){
            synchronized (XLinkAdvertiser.getInstance().mPro6SearchProducts){
                synchronized (XLinkAdvertiser.getInstance().mPro6BroadcastQueue){
                    XLinkAdvertiser.getInstance().mPro6BroadcastQueue.addAll(XLinkAdvertiser.getInstance().mPro6SearchProducts.values());
                }
            }
        }
    }
}
