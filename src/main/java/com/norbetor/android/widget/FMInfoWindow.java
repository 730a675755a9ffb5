/*
 * Positions an Android view over a map so that its bottom-center sits at a map coordinate
 * projected to screen pixels, shifted by an optional offset. Each constructor wraps the content
 * view in a hidden RelativeLayout and adds it to the FMMapView or FMTextureView; the content is
 * inflated from a layout id, supplied by the caller, or built as a default title/content bubble.
 * setPosition stores the group, coordinate and Z and calls update, which re-measures when flagged
 * and rewrites the wrapper's margins. open shows the wrapper and, when following, registers a
 * map-update listener that re-runs update on each map change; close hides it and removes that
 * listener.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapCoordZType;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMTextureView;
import com.norbetor.android.map.event.OnFMMapUpdateEvent;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;

import java.util.Objects;

/**
 * 气泡
 * 在地图坐标上显示的信息窗口，可挂载在FMMapView或FMTextureView上。
 * 窗口内容可以是默认的标题/内容TextView，也可以是自定义的View。
 */
public class FMInfoWindow {
    /**
     * 是否可视
     */
    protected boolean mIsVisible = false;

    /**
     * 地图实例引用
     */
    protected FMMap mMap;
    /**
     * Set only by the FMMapView constructors; close relies on it being null to pick the
     * FMTextureView's map instead.
     */
    protected FMMapView mMapView;

    /**
     * Decides whether open registers the map-update listener; open() with no argument reuses the
     * last value, which starts as true.
     */
    private boolean mFollow = true;

    /**
     * 气泡中显示的view
     * 2.1 情况1.使用InfoWindow中默认的TextView
     * 2.2 情况2.使用用户自定义的View
     */
    protected View mView;
    /**
     * Built only when no custom view or layout id is given; otherwise they stay null and
     * setTitle/setContent throw NullPointerException.
     */
    private TextView mTitleTV = null;
    private TextView mContentTV = null;

    /**
     * mLayout is the wrapper added to the map view; mLayoutPos is its params object, kept so
     * update can change the margins in place.
     */
    private RelativeLayout mLayout;
    private RelativeLayout.LayoutParams mLayoutPos;
    /**
     * 父控件
     */
    protected FMTextureView textureView;

    /**
     * Dirty flag for the cached mWidth/mHeight: text changes and computeWindowSize set it, and
     * computeSize clears it after measuring.
     */
    private boolean mNeedComputeSize = true;

    protected int mWidth;
    protected int mHeight;

    /**
     * Screen-pixel shift added to the projected anchor before the window is placed.
     */
    protected float mOffsetX = 0f;
    protected float mOffsetY = 0f;
    protected FMMapCoord mPosition;
    protected int mGroupId;
    /**
     * Z used when projecting mPosition; FMNodeInfoWindow replaces it per target type.
     */
    protected double mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_EXTENT);

    /**
     * Pixel amount used as the negative right and bottom margin in update.
     */
    private static final int SIZE = 2500;

    public FMInfoWindow(FMMapView mapView) {
        // The null literal resolves to the View overload, since an int cannot be null, so this
        // builds the default title/content bubble.
        this(mapView, null);
    }

    public FMInfoWindow(FMTextureView mapView) {
        this(mapView, null);
    }

    /**
     * 使用自定义portrait的构造方法,通过Layout资源id声明View
     *
     * @param layoutId 窗口布局资源id
     */
    public FMInfoWindow(FMMapView mapView, int layoutId) {
        ViewGroup parent = (ViewGroup) mapView.getParent();
        Context context = mapView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false lets the layout's root params be resolved
        // without adding it there; the view is attached to mLayout below instead.
        mView = inflater.inflate(layoutId, parent, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(params);
        mLayoutPos = params;
        // Enabled here so open can fill the cache with buildDrawingCache.
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);
        mIsVisible = false;
        // Windows start hidden until open is called.
        mLayout.setVisibility(View.GONE);
        mMapView = mapView;
        mMap = mapView.getFMMap();
        mapView.addView(mLayout);
    }


    /**
     * 使用自定义{@link FMInfoWindow}portrait的构造方法，通过传入自定义View
     *
     * @param view 自定义View
     */
    public FMInfoWindow(FMMapView mapView, View view) {
        //初始化默认样式
        if (view == null) {
            //初始化默认样式根布局
            RelativeLayout layout = new RelativeLayout(mapView.getContext());
            // If loading the bubble background fails, the exception is swallowed and the bubble is
            // shown without a background.
            Drawable bg = null;
            //默认使用该.9.png图片为背景
            try {
                bg = FMMapSDK.getFMResourceManager().getDrawable("pic/bubble.9.png");
            } catch (Exception ignored) {
            }

            if (bg != null) {
                layout.setBackgroundDrawable(bg);
            }
            // Dp values converted to pixels and truncated by the int cast. At density 2.0, left,
            // top and right are 20 px, because top reuses padding_left, and bottom is 20 + 20 = 40
            // px.
            int padding_left = (int) (10 * FMDevice.getDeviceDensity());
            int padding_top = (int) (3 * FMDevice.getDeviceDensity());
            int padding_bottom = (int) (10 * FMDevice.getDeviceDensity());
            layout.setPadding(padding_left, padding_left, padding_left, padding_bottom + padding_left);
            //初始化默认标题布局
            RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // A generated id lets the content TextView's BELOW rule refer to the title.
            int id = ViewIdGenerator.generateViewId();
            mTitleTV = new TextView(mapView.getContext());
            mTitleTV.setId(id);
            mTitleTV.setTextSize(12);
            mTitleTV.setTextColor(Color.BLACK);
            layout.addView(mTitleTV, rightLayoutParams);
            //初始化默认内容布局
            RelativeLayout.LayoutParams titleBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mContentTV = new TextView(mapView.getContext());
            mContentTV.setTextSize(10);
            mContentTV.setTextColor(Color.DKGRAY);
            // 3 dp gap between title and content; for example, 3 × 1.5 = 4.5 truncates to 4 px at
            // density 1.5.
            titleBoxParams.setMargins(0, padding_top, 0, 0);
            // 内容位于标题下方
            titleBoxParams.addRule(RelativeLayout.BELOW, id);
            layout.addView(mContentTV, titleBoxParams);
            mView = layout;
        } else {
            mView = view;
        }
        Context context = mapView.getContext();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(params);
        mLayoutPos = params;
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);
        mIsVisible = false;
        mLayout.setVisibility(View.GONE);
        mMapView = mapView;
        mMap = mapView.getFMMap();
        mapView.addView(mLayout);
    }

    /**
     * 使用自定义{@link FMInfoWindow}portrait的构造方法,通过Layout资源id声明View
     *
     * @param layoutId 窗口布局资源id
     */
    public FMInfoWindow(FMTextureView textureView, int layoutId) {
        ViewGroup parent = (ViewGroup) textureView.getParent();
        Context context = textureView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(layoutId, parent, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(params);
        mLayoutPos = params;
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);
        mIsVisible = false;
        mLayout.setVisibility(View.GONE);
        // Only textureView is stored and mMapView stays null, so close removes the listener
        // through this view's map.
        this.textureView = textureView;
        mMap = textureView.getFMMap();
        textureView.addView(mLayout);
    }

    /**
     * 使用自定义{@link FMInfoWindow}portrait的构造方法，通过传入自定义View
     *
     * @param view 自定义View
     */
    public FMInfoWindow(FMTextureView textureView, View view) {
        //初始化默认样式
        if (view == null) {
            //初始化默认样式根布局
            RelativeLayout layout = new RelativeLayout(textureView.getContext());
            Drawable bg = null;
            //默认使用该.9.png图片为背景

            try {
                bg = FMMapSDK.getFMResourceManager().getDrawable("pic/bubble.9.png");
            } catch (Exception ignored) {
            }

            if (bg != null) {
                layout.setBackgroundDrawable(bg);
            }

            int padding_left = (int) (10 * FMDevice.getDeviceDensity());
            int padding_top = (int) (3 * FMDevice.getDeviceDensity());
            int padding_bottom = (int) (10 * FMDevice.getDeviceDensity());
            layout.setPadding(padding_left, padding_left, padding_left, padding_bottom + padding_left);

            //初始化默认标题布局
            RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            int id = ViewIdGenerator.generateViewId();
            mTitleTV = new TextView(textureView.getContext());
            mTitleTV.setId(id);
            mTitleTV.setTextSize(12);
            mTitleTV.setTextColor(Color.BLACK);
            layout.addView(mTitleTV, rightLayoutParams);
            //初始化默认内容布局
            RelativeLayout.LayoutParams titleBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mContentTV = new TextView(textureView.getContext());
            mContentTV.setTextSize(10);
            mContentTV.setTextColor(Color.DKGRAY);
            titleBoxParams.setMargins(0, padding_top, 0, 0);
            titleBoxParams.addRule(RelativeLayout.BELOW, id);
            layout.addView(mContentTV, titleBoxParams);

            mView = layout;
        } else {
            mView = view;
        }
        Context context = textureView.getContext();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout = new RelativeLayout(context);
        mLayout.setWillNotDraw(true);
        mLayout.setLayoutParams(params);
        mLayoutPos = params;
        mView.setDrawingCacheEnabled(true);
        mLayout.addView(mView);
        mIsVisible = false;
        mLayout.setVisibility(View.GONE);
        this.textureView = textureView;
        mMap = textureView.getFMMap();
        textureView.addView(mLayout);
    }

    /**
     * 获取气泡中的自定义view.
     *
     * @return 自定义气泡的view
     */
    public View getView() {
        return mView;
    }

    /**
     * 获取气泡默认的左侧标题TextView
     *
     * @return 气泡默认的左侧标题TextView
     */
    public TextView getDefaultTextViewTitle() {
        return mTitleTV;
    }

    /**
     * 获取气泡默认的左侧内容TextView
     *
     * @return 气泡默认的左侧内容TextView
     */
    public TextView getDefaultTextViewContent() {
        return mContentTV;
    }

    /**
     * 设置默认标题TextView的文字
     */
    public void setTitle(String title) {
        // Throws NullPointerException with this message when the window was built from a layout id
        // or a custom view.
        Objects.requireNonNull(mTitleTV, "TextView is null...");
        mTitleTV.setText(title);
        // New text can change the measured size, so the next computeSize measures again.
        mNeedComputeSize = true;
    }

    public void setContent(String content) {
        Objects.requireNonNull(mContentTV, "TextView is null...");
        mContentTV.setText(content);
        mNeedComputeSize = true;
    }

    /**
     * 标记需要重新计算InfoWindow的尺寸
     */
    public void computeWindowSize() {
        // Only sets the flag; measuring happens lazily on the next getWindowWidth, getWindowHeight
        // or update, for example after a custom view's content has changed.
        mNeedComputeSize = true;
    }

    /**
     * 获取InfoWindow宽度.
     *
     * @return InfoWindow宽度
     */
    public int getWindowWidth() {
        computeSize();
        return mWidth;
    }

    /**
     * 获取InfoWindow高度.
     *
     * @return InfoWindow高度
     */
    public int getWindowHeight() {
        computeSize();
        return mHeight;
    }

    /**
     * 计算InfoWindow尺寸.
     */
    private void computeSize() {
        if (mNeedComputeSize) {
            // A MeasureSpec of 0 means UNSPECIFIED with size 0, so the wrapper is measured at its
            // natural content size whatever the map view's bounds.
            mLayout.measure(0, 0);
            mWidth = mLayout.getMeasuredWidth();
            mHeight = mLayout.getMeasuredHeight();
            mNeedComputeSize = false;
        }
    }

    /**
     * 添加infoWindow到地图.
     */
    public void open() {
        // Reuses the follow mode from the last open(boolean) call, which is true initially.
        open(mFollow);
    }

    /**
     * 添加infoWindow到地图.
     *
     * @param mapSurfaceViewFollow 设置infoWindow是否跟随地图, true 跟随， false 不跟随.
     */
    public void open(boolean mapSurfaceViewFollow) {
        mFollow = mapSurfaceViewFollow;
        if (mFollow) {
            // Without following, the window keeps the margins from the last update while the map
            // moves.
            mMap.registerMapUpdateEvent(mOnFMMapUpdateEvent);
        }
        // open does not reposition the window itself; its margins come from the last setPosition
        // or, when following, the next map-update callback.
        mView.buildDrawingCache();
        mLayout.setVisibility(View.VISIBLE);
        mIsVisible = true;
    }

    /**
     * 设置当前气泡锚点偏移，相对于屏幕的偏移
     * 锚点为气泡底边的中点
     *
     * @param dx 横向偏移
     * @param dy 纵向偏移
     */
    public void setOffset(float dx, float dy) {
        // Values are only stored and take effect at the next update. A positive dy moves the
        // window down, because topMargin grows with screen y.
        mOffsetX = dx;
        mOffsetY = dy;
    }

    /**
     * 设置气泡的位置.
     *
     * @param groupId       气泡所在组Id
     * @param positionCoord 气泡组内坐标
     */
    public void setPosition(int groupId, FMMapCoord positionCoord) {
        this.mGroupId = groupId;
        this.mPosition = positionCoord;
        // Places the window at once, even while it is closed, so it appears in the right spot when
        // opened.
        update();
    }

    /**
     * 根据地图坐标更新气泡在屏幕上的布局位置
     */
    protected void update() {
        computeSize();
        // Projects the stored coordinate in its group at mZValue to screen pixels; the offset is
        // then added to the returned object's fields.
        FMScreenCoord pos = mMap.toFMScreenCoord(mGroupId, mZValue, mPosition);
        pos.x += mOffsetX;
        pos.y += mOffsetY;
        // Anchors the bottom-center. With mWidth 200, mHeight 80, projected point (500, 300) and
        // offset (0, -40), the anchor becomes (500, 260), giving leftMargin 400 and topMargin 180,
        // so the window spans x 400 to 600 and ends at y 260. mWidth / 2 is integer division, so a
        // width of 201 gives 100.
        mLayoutPos.leftMargin = (int) (pos.x - mWidth / 2);
        mLayoutPos.topMargin = (int) (pos.y - mHeight);
        // Negative right and bottom margins of SIZE pixels widen the space a margin-based parent
        // offers past its right and bottom edges, so a window placed near them is not squeezed
        // below its measured size.
        mLayoutPos.rightMargin = -SIZE;
        mLayoutPos.bottomMargin = -SIZE;
        mLayout.setLayoutParams(mLayoutPos);
        // requestLayout applies the new margins on the next layout pass.
        mLayout.requestLayout();
    }

    /**
     * 关闭infoWindow.
     */
    public void close() {
        // Closing an already-closed window does nothing; the listener is removed whether or not
        // open registered it.
        if (mIsVisible) {
            mIsVisible = false;
            mLayout.setVisibility(View.GONE);
            if (mMapView == null) {
                textureView.getFMMap().removeMapUpdateEvent(mOnFMMapUpdateEvent);
            } else {
                mMapView.getFMMap().removeMapUpdateEvent(mOnFMMapUpdateEvent);
            }
        }
    }

    /**
     * 判断Infowindow是否显示在地图上.
     *
     * @return Infowindow显示状态，true显示 ，false不显示
     */
    public boolean isOpened() {
        return mIsVisible;
    }

    /**
     * 地图位置改变回调方法
     */
    private OnFMMapUpdateEvent mOnFMMapUpdateEvent = new OnFMMapUpdateEvent() {
        // The listener is kept in one field so that the same instance is registered in open and
        // removed in close. Field initializers run before any constructor body, so it is already
        // set when open is called.
        @Override
        public void onMapUpdate(long timestamp) {
            // Runs on every map change while following and re-projects mPosition using the current
            // offset and mZValue.
            update();
        }
    };
}
