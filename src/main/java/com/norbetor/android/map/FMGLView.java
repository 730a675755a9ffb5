/*
 * Creates a GLSurfaceView on OpenGL ES 2 with its own renderer, drawing only on request rather
 * than continuously.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The GL surface the map draws on; it renders when asked.
 */
public class FMGLView extends GLSurfaceView {
    private final FMGLRenderer renderer;

    public FMGLView(Context context, FMMap map) {
        super(context);
        renderer = new FMGLRenderer(context, map);
        // Must come before setRenderer, which GLSurfaceView rejects once a renderer is set.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // Must follow setRenderer, since the render thread it sets the mode on starts there;
        // frames then need requestRender.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public FMGLRenderer getRenderer() {
        return renderer;
    }
}
