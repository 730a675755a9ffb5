package cn.aldevia.smarthome_v2_android.utils.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The temperature and humidity dial of the weather conditions: its handles, its shown value and its bitmaps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TempHumSensorViewTest {

    private FrameLayout root;
    private TempHumSensorView view;

    @Before
    public void attach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        view = new TempHumSensorView(activity);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setStartAndInterval(0, 10);
    }

    /** Draws the dial, which also works out the value it shows. */
    private String shown() {
        view.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        return view.getTempHum();
    }

    /** A touch at (x, y) dp; at mdpi one dp is one pixel. */
    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dialDrawsAgainAfterItIsAttachedAgain() {
        view.setTempHum(30);
        root.removeView(view);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        assertEquals("30", shown());
    }

    @Test
    public void touchAwayFromBothHandlesKeepsTheActiveOne() {
        view.setTempHum(30);
        assertEquals("30", shown());
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(TempHumSensorView.TYPE_MORE_THEM, view.getType());
        assertEquals("30", shown());
    }

    @Test
    public void valueSetBelowTheTopAfterOneAboveItShowsOnItsOwnSide() {
        view.setTempHum(70);
        view.setTempHum(30);
        assertEquals("30", shown());
        view.setType(TempHumSensorView.TYPE_LOW_THEM);
        view.setTempHum(90);
        view.setTempHum(10);
        assertEquals("10", shown());
    }

    @Test
    public void integerValueStepsByATenthOfTheInterval() {
        view.setStartAndInterval(0, 5);
        view.setTempHum(25);
        assertEquals("25", shown());
        view.setStartAndInterval(0, 21);
        view.setTempHum(105);
        assertEquals("105", shown());
    }

    @Test
    public void handleLeftAtTheEndIsTakenWhereItIsDrawn() {
        // Drag "more" from the start past the end of the scale, bottom right, where it snaps to the end.
        touch(MotionEvent.ACTION_DOWN, 90, 262);
        touch(MotionEvent.ACTION_MOVE, 200, 300);
        shown();
        touch(MotionEvent.ACTION_UP, 200, 300);
        // Drag "less" to the left side.
        touch(MotionEvent.ACTION_DOWN, 150, 262);
        assertEquals(TempHumSensorView.TYPE_LOW_THEM, view.getType());
        touch(MotionEvent.ACTION_MOVE, 50, 150);
        shown();
        touch(MotionEvent.ACTION_UP, 50, 150);
        // A touch on "more" at the end takes it.
        touch(MotionEvent.ACTION_DOWN, 220, 262);
        assertEquals(TempHumSensorView.TYPE_MORE_THEM, view.getType());
    }
}
