/*
 * Throttles an adapter's notifyDataSetChanged on the main looper. A call that comes more than 500
 * ms after the previous call refreshes at once. Calls that come quicker are folded into a single
 * refresh, posted 500 ms after the latest of them.
 */
package cn.aldevia.smarthome_v2_android.helper;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 限制adapter的notifyDataSetChanged最多每500ms刷新一次
 */
public class LazyNotifyDataSetChangeHelper {

    private static final long MAX_DURATION = 500L;

    private static final long DELAY_TIME = 500L;

    private BaseQuickAdapter adapter;

    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable notifyRunnable = () -> notifyDateInner();

    private long lastNotifyTime;


    public LazyNotifyDataSetChangeHelper(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    private void notifyDateInner() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void notifyDateSetChange() {
        long now = System.currentTimeMillis();
        // lastNotifyTime starts at 0, so the first call refreshes immediately. For example, with
        // calls at 1000 and 1200 ms, the first refreshes at once and the second queues a refresh
        // for 1700 ms.
        if ((now - lastNotifyTime) > MAX_DURATION) {

            handler.removeCallbacks(notifyRunnable);
            notifyDateInner();
        } else {
            handler.removeCallbacks(notifyRunnable);
            handler.postDelayed(notifyRunnable, DELAY_TIME);
        }
        // This is updated on both branches, so each gap is measured between consecutive calls. A
        // steady stream of calls under 500 ms apart keeps pushing the queued refresh back.
        lastNotifyTime = now;
    }

    public void removeCallBack(){
        handler.removeCallbacks(notifyRunnable);
    }

    public void destroy() {
        handler.removeCallbacks(notifyRunnable);
    }

}
