/*
 * Shows images being uploaded, each row with a progress overlay, a cancel control and a
 * failed-upload layer, with child clicks routed through the adapter's click listeners.
 * startUploadProgress starts a Timer per position that advances a simulated progress every 50 ms
 * and posts each value to the handler's thread. Timers are kept in a SparseArray keyed by list
 * position, so remove re-keys them and onDestroy cancels all of them.
 */
package cn.aldevia.mine.house.view;

import android.os.Handler;
import android.util.SparseArray;

import cn.aldevia.base.widgets.ProcessImageView;
import cn.aldevia.mine.R;
import cn.aldevia.mine.house.model.UploadImage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UploadFilesAdapter extends BaseQuickAdapter<UploadImage, BaseViewHolder> {


    /**
     * Keys are adapter positions at the time each timer started, kept in step with the list by
     * remove.
     */
    private SparseArray<Timer> mTimerMap = new SparseArray<>();
    /**
     * The Handler is bound to the constructing thread's looper. It brings timer ticks back to that
     * thread for view updates.
     */
    private Handler mHandler = new Handler();

    public UploadFilesAdapter(List<UploadImage> data) {
        super(R.layout.item_upload_certification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImage item) {
        ProcessImageView imageView = helper.getView(R.id.iv_identify);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        helper.addOnClickListener(R.id.iv_cancel);
        helper.addOnClickListener(R.id.layout_upload_failed);
        // Stored progress is drawn first, and a completed item is forced to 100.
        imageView.setProgress(item.getProgress());
        if(item.isUploadCompleted()) {
            imageView.setProgress(100);
        }
        Glide.with(mContext).load(item.getUrl()).apply(options).into(imageView);
        // The failed layer is visible only while the item reports a failed upload.
        helper.setGone(R.id.layout_upload_failed, item.isUploadFailed());

    }

    @Override
    public void remove(int position) {
        // Stops and drops the position's timer before the item leaves; timers of later items move
        // down one position.
        cancelTimer(position);
        // Removal must happen after cancelTimer, which reads the item still at this position.
        super.remove(position);
        // For example, with timers at 0, 2 and 3, removing 2 cancels and drops that timer, moves 3
        // to key 2, and leaves 0 as it is.
        SparseArray<Timer> shifted = new SparseArray<>();
        for (int i=0; i<mTimerMap.size(); i++) {
            int key = mTimerMap.keyAt(i);
            shifted.put(key > position ? key - 1 : key, mTimerMap.valueAt(i));
        }
        mTimerMap = shifted;
    }

    public void startUploadProgress(int position) {
        UploadImage item = getItem(position);
        if(item != null) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                // Starts at 0 and rises by 5 per 50 ms tick, reaching 90 after 18 ticks (about 900
                // ms). A completed item jumps straight to 100. Once the value is at 90 or above,
                // each tick returns early, but the timer keeps firing until cancelled.
                int progress = 0;

                @Override
                public void run() {
                    if(progress >= 90) {
                        return;
                    }
                    if(item.isUploadCompleted()) {
                        progress = 100;
                    } else {
                        progress += 5;
                    }

                    item.setProgress(progress);
                    // Captured in a final local because progress changes on the timer thread.
                    final int current = progress;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The row is looked up by item rather than by the start position, so a
                            // shifted or removed item is handled correctly.
                            int index = getData().indexOf(item);
                            if(index >= 0) {
                                refreshProgress(index, current);
                            }
                        }
                    });
                }
            }, 0, 50);
            // A second call for the same position cancels the earlier timer and replaces the map
            // entry.
            Timer previous = mTimerMap.get(position);
            if(previous != null) {
                previous.cancel();
            }
            mTimerMap.put(position, timer);
        }
    }

    private void refreshProgress(int position, int progress) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ProcessImageView imageView = (ProcessImageView) getViewByPosition(position, R.id.iv_identify);
                if(imageView != null) {
                    imageView.setProgress(progress);
                }
            }
        });
    }

    private void cancelTimer(int position) {
        // Besides stopping the timer, this marks the item at 100 and redraws its row, then drops
        // the map entry.
        Timer timer = mTimerMap.get(position);
        if(timer != null) {
            timer.cancel();
        }
        UploadImage item = getItem(position);
        if(item != null) {
            item.setProgress(100);
            notifyItemChanged(position);
        }
        mTimerMap.remove(position);
    }

    public void onDestroy() {
        // Cancels every remaining timer.
        for (int i=0; i<mTimerMap.size(); i++) {
            mTimerMap.valueAt(i).cancel();
        }
    }
}
