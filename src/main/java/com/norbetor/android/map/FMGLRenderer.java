/*
 * Adapts the GL surface callbacks to the map renderer. Creating the surface builds the view,
 * resizing forwards the size, and each drawn frame marks the first render as done.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The map renderer driven by a GL surface.
 */
public class FMGLRenderer extends FMMapRenderer implements GLSurfaceView.Renderer {
    /**
     * Set on the GL thread and read from others, hence atomic; once true it never goes back to
     * false.
     */
    protected final AtomicBoolean firstRenderCompleted = new AtomicBoolean(false);

    FMGLRenderer(Context context, FMMap map) {
        super(context, map);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        createView();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Calls the two-argument overload in the base renderer; the GL10 argument is dropped.
        onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // Set only after the base draw returns, so true means at least one full frame has been
        // drawn.
        firstRenderCompleted.set(true);
    }
}
