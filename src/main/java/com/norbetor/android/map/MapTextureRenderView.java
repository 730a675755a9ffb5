/*
 * A TextureView that owns a separate FMGLRenderer; queueEvent sends work to the view's message
 * queue instead of a GL thread.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.view.TextureView;

/**
 * The texture view variant of the map surface; a renderer stand-in: it keeps the renderer and
 * runs queued events on the view's thread, no GL surface is drawn here.
 */
public class MapTextureRenderView extends TextureView {
    private final FMGLRenderer renderer;

    public MapTextureRenderView(Context context, FMMap map) {
        super(context);
        renderer = new FMGLRenderer(context, map);
    }

    public FMGLRenderer getRenderer() {
        return renderer;
    }

    /**
     * Has an empty body: calling it draws nothing.
     */
    public void requestRender() {
    }

    public void queueEvent(Runnable runnable) {
        // The runnable runs on the UI thread, so it has no current GL context and should not
        // block.
        post(runnable);
    }
}
