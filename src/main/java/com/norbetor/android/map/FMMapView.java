/*
 * Serves as the public map widget. Its constructor wires a new FMMap to the view, sets up gesture
 * detection and the animator, map-gesture and layer-gesture enable controllers, and attaches a
 * decelerating scene animation. The view itself then receives its animation events.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import com.norbetor.android.map.animator.FMDecelerateInterpolator;

/**
 * FMMapView是地图显示控件。创建FMMapView、获得FMMap实例、加载地图。
 * <p> FMMap地图对象是地图的控制对象，所有对地图的操作是使用FMMap来实现。</p>
 */
public class FMMapView extends MapView {
    /**
     * 构造一个地图视图类。
     *
     * @param context 上下文
     */
    public FMMapView(Context context) {
        // Both shorter constructors chain to the three-argument one, so all setup happens in one
        // place.
        this(context, null);
    }

    /**
     * 构造一个地图视图类。
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public FMMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造一个地图视图类。
     *
     * @param context  上下文
     * @param attrs    属性集
     * @param defStyle 定义样式
     */
    public FMMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 设置视图
        setWillNotDraw(true);
        setClickable(true);
        setFocusable(true);

        // The map is created before the animation lookup below, which goes through its animation
        // factory.
        map = new FMMap(this);

        gestureDetector = new GestureDetector(context, new FMGestureListener());
        animatorStatues = new FMAnimatorEnableController();
        mapGestureStatues = new FMMapGestureEnableController();
        layerStatues = new LayerGestureEnableController();

        // The animation is keyed by this view's hash code string. An existing animation under that
        // key is reused, and one is created only when the lookup returns null.
        mSceneAnimation = map.getAnimationFactory().getFMValueAnimation(hashCode() + "");
        if (mSceneAnimation == null) {
            mSceneAnimation = map.getAnimationFactory().createFMValueAnimation(hashCode() + "");
        }
        mSceneAnimation.setInterpolator(new FMDecelerateInterpolator());
        mSceneAnimation.setOnFMAnimationListener(this);
    }

    /**
     * 获取地图手势控制器
     *
     * @return {@link FMMapGestureEnableController} , 详情参考 {@link FMMapGestureEnableController}
     */
    @Override
    public FMMapGestureEnableController getFMMapGestureEnableController() {
        // Returns the same controller instance on each call, so settings changed through it
        // persist for the view.
        return mapGestureStatues;
    }
}
