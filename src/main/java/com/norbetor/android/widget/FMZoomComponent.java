/*
 * Builds a vertical pair of map zoom buttons, zoom in above zoom out with a short divider between
 * them, over a shared background image. Each button's click is passed to the listener's onZoomIn
 * or onZoomOut with the clicked view, and ignored while no listener is set. Images come from the
 * SDK resource manager; if any lookup throws, the rest of that block is skipped and those views
 * keep their defaults.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;

/**
 * 地图放大缩小按钮控件
 * @file FMZoomComponent.java
 */
public class FMZoomComponent extends LinearLayout {

	/**
	 * 缩放监听器
	 */
	public interface OnFMZoomComponentListener {
		/**
		 * 放大
		 * @param view		控件;
		 */
		void onZoomIn(View view);
		
		/**
		 * 缩小
		 * @param view		控件;
		 */
		void onZoomOut(View view);
	}
	
	/** 自定义缩放监听器;*/
	private OnFMZoomComponentListener mListener;
	/** 地图缩放按钮-放大;*/
	private Button mZoomIn;
	/** 地图缩放按钮-缩小;*/
	private Button mZoomOut;
	
	/**
	 * 默认构造函数;
	 * @param context			上下文;								
	 */
	public FMZoomComponent(Context context) {
		// Delegates to the two-argument constructor so init runs once.
		this(context, null);
	}
	
	/**
	 * 构造函数;
	 * @param context			上下文;							
	 * @param attrs				AttributeSet属性;
	 */
	public FMZoomComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 初始化控件数据;
	 * @param context			上下文;							
	 */
	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		mZoomIn = new Button(context);
		mZoomOut = new Button(context);
		ImageView divider = new ImageView(context);
		try {
			Drawable normal = FMMapSDK.getFMResourceManager().getDrawable("pic/zoom_in.png");
			Drawable pressed = FMMapSDK.getFMResourceManager().getDrawable("pic/zoom_in_press.png");
			Drawable enable = FMMapSDK.getFMResourceManager().getDrawable("pic/zoom_in_enable.png");
			// The third image fills the idUnable slot, which newSelector uses for the
			// window-focused entry; the pressed image covers both the pressed and focused entries.
			StateListDrawable sld = newSelector(context, normal, pressed, pressed, enable);
			mZoomIn.setBackgroundDrawable(sld);

			normal = FMMapSDK.getFMResourceManager().getDrawable("pic/zoom_out.png");
			pressed = FMMapSDK.getFMResourceManager().getDrawable("pic/zoom_out_press.png");
			enable = FMMapSDK.getFMResourceManager().getDrawable("pic/zoom_out_enable.png");
			sld = newSelector(context, normal, pressed, pressed, enable);
			mZoomOut.setBackgroundDrawable(sld);

			divider.setBackgroundDrawable(FMMapSDK.getFMResourceManager().getDrawable("pic/divider.png"));

			Drawable center = FMMapSDK.getFMResourceManager().getDrawable("pic/button_bg.9.png");
			setBackgroundCompat(center);
		} 
		catch (Exception e) {
		}
		// 36 dp in pixels, e.g. 72 at density 2; the divider is half that wide and 2 px high.
		int size = (int) (36 * FMDevice.getDeviceDensity());
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(size, size);
		LinearLayout.LayoutParams devParams = new LinearLayout.LayoutParams(size / 2, 2);
		// The order of the addView calls gives the top-to-bottom order: zoom in, divider, zoom
		// out.
		addView(mZoomIn, btnParams);
		addView(divider, devParams);
		addView(mZoomOut, btnParams);
		mZoomIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onZoomIn(view);
				}
			}
		});
		mZoomOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onZoomOut(view);
				}
			}
		});
	}
	
	/**
	 * 设置组合缩放按钮大小;
	 * @param width						控件宽，整个组合按钮宽;
	 * @param height					控件高，整个组合按钮高;									
	 */
	public void setComponentSize(int width, int height) {
		// Both buttons were added with the same LayoutParams object, so these lines write to one
		// object; each button gets half the height, e.g. 80 by 160 gives two 80 by 80 buttons,
		// with the 2 px divider added on top of that.
		mZoomIn.getLayoutParams().width = width;
		mZoomIn.getLayoutParams().height = height / 2;
		mZoomOut.getLayoutParams().width = width;
		mZoomOut.getLayoutParams().height = height / 2;
		requestLayout();
	}

	/**
	 * 设置组合背景;
	 * @param drawable						背景;
	 * @return								无返回值;									
	 */
	private void setBackgroundCompat(Drawable drawable) {
		// A null drawable becomes transparent, so the group background is still replaced.
		if (drawable == null) {
			drawable = new ColorDrawable(Color.TRANSPARENT);
		}
		// setBackground exists only from API 16; older devices use setBackgroundDrawable instead.
		if (Build.VERSION.SDK_INT >= 16) {
			setBackground(drawable);
		} else {
			setBackgroundDrawable(drawable);
		}
	}

	/**
	 * 设置组合原件缩放的监听;
	 * @param listener						组合控件缩放监听;									
	 */
	public void setOnFMZoomComponentListener(OnFMZoomComponentListener listener) {
		this.mListener = listener;
	}

	/**
	 * 获取放大按钮;
	 * @return								返回放大按钮;									
	 */
	public Button getZoomInButton() {
		return mZoomIn;
	}

	/**
	 * 获取缩小按钮;
	 * @return								返回缩小按钮;			
	 */
	public Button getZoomOutButton() {
		return mZoomOut;
	}

	/**
	 * 生成选中状态;
	 * @param context						上下文;
	 * @param idNormal						正常状态Drawable;
	 * @param idPressed						按下状态Drawable;
	 * @param idFocused						聚焦状态Drawable;
	 * @param idUnable						禁用状态Drawable;									
	 */
	private StateListDrawable newSelector(Context context, Drawable idNormal, Drawable idPressed, 
			Drawable idFocused,Drawable idUnable) {
		StateListDrawable bg = new StateListDrawable();
		// The first entry whose states all match is used, so pressed comes before the plain
		// enabled entry, and the empty set comes last as the fallback.
		bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, idPressed);
		bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, idFocused);
		bg.addState(new int[] { android.R.attr.state_enabled }, idNormal);
		bg.addState(new int[] { android.R.attr.state_focused }, idFocused);
		bg.addState(new int[] { android.R.attr.state_window_focused }, idUnable);
		bg.addState(new int[] {}, idNormal);
		return bg;
	}

}
