/*
 * Timer task that drains the shared broadcast queue and sends one scan broadcast per entry, with a
 * short wait between sends.
 */
package cn.aldevia.sdk.core.advertiser;

import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

class SendBroadcastTask extends TimerTask {

    //把往queue里添加的放到tmp集合，降低和并发线程操作queue同步锁的时间
    private Set<ProductEntry> tmp = new HashSet<>();

    @Override
    public void run() {
        // The unlocked size check only skips taking the lock on empty passes; the queue is read
        // again under the lock.
        if (XLinkAdvertiser.getInstance().mPro6BroadcastQueue.size() > 0) {
            synchronized (XLinkAdvertiser.getInstance().mPro6BroadcastQueue) {
                tmp.addAll(XLinkAdvertiser.getInstance().mPro6BroadcastQueue);
                XLinkAdvertiser.getInstance().mPro6BroadcastQueue.clear();
            }
            if (tmp.size() > 0){
                XLinkAdvertiser.getInstance().updateBroadcastAddress();
                for (ProductEntry p: tmp){
                    XLinkAdvertiser.getInstance().broadcastScan(p.mac, p.pid);
                    try {
                        // Sends are spaced 58 ms apart. An interrupt is only logged, and the loop
                        // moves on to the next entry.
                        Thread.sleep(58);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                tmp.clear();
            }
        }
    }
}
