/*
 * Provides a second map widget built exactly like FMMapView: it creates its own FMMap, gesture
 * detector, enable controllers and scene animation. Because the animation is keyed by the view's
 * hash code, each view instance gets its own animation unless the factory already holds one under
 * that key.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import com.norbetor.android.map.animator.FMDecelerateInterpolator;

public class FMTextureView extends MapView {

    public FMTextureView(Context context) {
        this(context, null);
    }

    public FMTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 设置视图
        setWillNotDraw(true);
        setClickable(true);
        setFocusable(true);

        // The map is built before the animation lookup, because the lookup uses the map's factory.
        map = new FMMap(this);

        gestureDetector = new GestureDetector(context, new FMGestureListener());
        animatorStatues = new FMAnimatorEnableController();
        mapGestureStatues = new FMMapGestureEnableController();
        layerStatues = new LayerGestureEnableController();

        mSceneAnimation = map.getAnimationFactory().getFMValueAnimation(hashCode() + "");
        if (mSceneAnimation == null) {
            mSceneAnimation = map.getAnimationFactory().createFMValueAnimation(hashCode() + "");
        }
        mSceneAnimation.setInterpolator(new FMDecelerateInterpolator());
        mSceneAnimation.setOnFMAnimationListener(this);
    }

    @Override
    public FMMapGestureEnableController getFMMapGestureEnableController() {
        // Returns the single controller created in the constructor.
        return mapGestureStatues;
    }
}
