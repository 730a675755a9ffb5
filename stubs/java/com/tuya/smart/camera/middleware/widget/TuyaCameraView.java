// Stand-in for the Tuya IPC camera SDK (not served): a renderer, here a plain container holding an empty video surface.
package com.tuya.smart.camera.middleware.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TuyaCameraView extends FrameLayout {
    private AbsVideoViewCallback callback;
    private View videoView;

    public TuyaCameraView(Context context) {
        super(context);
    }

    public TuyaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuyaCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewCallback(AbsVideoViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds a plain black View as the surface and ignores p2pType, unlike the Tuya SDK, which
     * builds a renderer that shows the camera stream.
     */
    public void createVideoView(int p2pType) {
        if (videoView != null) {
            removeView(videoView);
        }
        videoView = new View(getContext());
        videoView.setBackgroundColor(Color.BLACK);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (callback != null) {
            callback.onCreated(videoView);
        }
    }

    public void setMonitorFullScale() {
        if (videoView != null) {
            videoView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
