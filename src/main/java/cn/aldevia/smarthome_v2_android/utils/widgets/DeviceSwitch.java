/*
 * A checkbox that ignores a press starting less than 500 ms after the last accepted press.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

public class DeviceSwitch extends AppCompatCheckBox {
    /**
     * 上次点击的时间
     */
    private long mLastClick;

    public DeviceSwitch(Context context) {
        super(context);
    }

    public DeviceSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            long time = System.currentTimeMillis();

            // A down that comes too soon is consumed without reaching the checkbox and leaves
            // mLastClick unchanged: with downs at 0, 300 and 600 ms, only the one at 300 is
            // ignored.
            if(time - mLastClick < 500){
                return true;
            }
            mLastClick = time;
        }
        return super.onTouchEvent(event);
    }
}
