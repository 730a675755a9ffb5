/*
 * Timer task that, on each run, pushes one broadcast entry per registered pid into the shared
 * broadcast queue. Instances are keys in the advertiser's task-count map. Version 2 tasks compare
 * by handle key and by the pid list in order. Version 1 tasks are built around the single v5
 * placeholder pid and compare by key alone.
 */
package cn.aldevia.sdk.core.advertiser;

import cn.aldevia.sdk.common.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TimerTask;

class RefreshQueueScanTask  extends TimerTask {

    private Collection<String> pids;
    private Collection<ProductEntry> entries;
    private int protocolVersion = 0;

    private int key;
    private int pidHashSum = 0;

    private RefreshQueueScanTask(int key, int version, Collection<String> pids){
        this.key = key;
        this.pids = pids;
        protocolVersion = version;
        // Entries carry no mac, so each broadcast covers a whole pid. Null pids are skipped here
        // but remain in pids for comparison.
        entries = new ArrayList<>(pids.size());
        for (String pid : pids) {
            if (pid != null) {
                // Summing pid hashes gives tasks that hold the same pids the same hash code.
                pidHashSum += pid.hashCode();
                entries.add(new ProductEntry(null, pid));
            }
        }
    }

    static RefreshQueueScanTask create(int key, Collection<String> pids){
        return new RefreshQueueScanTask(key, 2, pids);
    }

    static RefreshQueueScanTask createForV5(int key){
        return new RefreshQueueScanTask(key);
    }

    private RefreshQueueScanTask(int key) {
        this(key, 1, XLinkAdvertiser.PIDS_FOR_V5);
    }

    @Override
    public void run() {
        synchronized (XLinkAdvertiser.getInstance().mPro6BroadcastQueue){
            XLinkAdvertiser.getInstance().mPro6BroadcastQueue.addAll(entries);
        }
    }

    public int getProtocolVersion(){
        return protocolVersion;
    }

    public boolean equals(int key, Collection<String> pids){
        if (protocolVersion == 1){
            return key == this.key;
        }
        if (key == this.key){
            // A null pid list matches any task with the same key.
            if (pids == null){
                return true;
            }
            // Lists of equal size are compared element by element in iteration order, so [a, b]
            // and [b, a] do not match.
            if (pids.size() == this.pids.size()){
                Iterator<String> iterator1 = pids.iterator();
                Iterator<String> iterator2 = this.pids.iterator();
                String p1, p2;
                while (iterator1.hasNext()){
                    p1 = iterator1.next();
                    p2 = iterator2.next();
                    if (!StringUtil.equals(p1,p2)){
                        return false;
                    }
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public int hashCode() {
        // Version 1 ignores pids, so the key alone is the hash, in line with its equals.
        if (protocolVersion == 1){
            return key;
        }
        return key + pidHashSum;
    }

    @Override
    public boolean equals(Object obj) {
        if (RefreshQueueScanTask.class.isInstance(obj)){
            RefreshQueueScanTask refreshQueueScanTask = (RefreshQueueScanTask) obj;
            return equals(refreshQueueScanTask.key, refreshQueueScanTask.pids);
        }
        return false;
    }
}
