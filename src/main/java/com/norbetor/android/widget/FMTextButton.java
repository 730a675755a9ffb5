/*
 * A TextView used as a square map button: it measures itself as mSize by mSize pixels, takes a
 * pressed/normal image background from the SDK resource manager, and centres its text and one
 * compound icon together. mSize starts as 36 dp converted to pixels; setSize changes it and
 * updateSize writes it into the layout params. Before each draw, preDraw picks the first icon side
 * that is set and shifts the canvas so the icon and text sit centred as a group.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;

public class FMTextButton extends TextView {
	protected int mSize = 36;

	public FMTextButton(Context context) {
		super(context);
		init(context);
	}

	public FMTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FMTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setGravity(Gravity.CENTER);
		try {
			Drawable normal = FMMapSDK.getFMResourceManager().getDrawable("pic/button_bg.9.png");
			Drawable pres = FMMapSDK.getFMResourceManager().getDrawable("pic/button_press_bg.9.png");
			// Pressed and focused states use the pressed image and the other states the normal
			// one; if a lookup throws, the default background is kept.
			StateListDrawable sld = newSelector(context, normal, pres, pres, normal);
			setBackgroundDrawable(sld);
		} catch (Exception e) {
		}
		mSize = (int) FMDevice.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mSize);
		float density = FMDevice.getDeviceDensity();
		// Negative padding, e.g. -2 px at density 2, pulls the icon and the text one density unit
		// closer together.
		setCompoundDrawablePadding((int) (-1 * density));
		updateSize();
	}

	/**
	 * size is in pixels; the overload below takes a unit such as dp.
	 */
	public void setSize(int size) {
		this.mSize = size;
		updateSize();
	}

	public void setSize(int unit, int size) {
		mSize = (int) FMDevice.applyDimension(unit, size);
		updateSize();
	}

	public int getSize() {
		return mSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		preDraw(canvas);
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs, so the button is always mSize square whatever the layout
		// offers.
		setMeasuredDimension(mSize, mSize);
	}

	private void onCenterDraw(Canvas canvas, Drawable drawable, int gravity) {
		int padding = getCompoundDrawablePadding();
		switch (gravity) {
		case Gravity.TOP:
		case Gravity.BOTTOM:
			Paint.FontMetrics fm = getPaint().getFontMetrics();
			float fontHeight = fm.descent - fm.ascent;
			float compoundHeight = 0;
			// The icon is counted as mSize/2.5 pixels, truncated: mSize 72, font height 20,
			// padding -2 and no view padding give 20 + 28 - 2 = 46, so at height 72 the canvas
			// moves 13 px down for TOP and up for BOTTOM.
			compoundHeight = fontHeight + (int) (mSize / 2.5) + padding + getPaddingTop() + getPaddingBottom();
			float top2 = (getHeight() - compoundHeight);
			int sign = gravity == Gravity.TOP ? 1 : -1;
			canvas.translate(0, sign * (top2 / 2));
			break;
		case Gravity.LEFT:
		case Gravity.RIGHT:
			String text = getText().toString();
			Paint paint = getPaint();
			float textWidth = paint.measureText(text);
			float compoundWidth = 0;
			compoundWidth = textWidth + (int) (mSize / 2.5) + padding + getPaddingLeft() + getPaddingRight();
			float left2 = getWidth() - compoundWidth;
			int left2Sign = gravity == Gravity.LEFT ? 1 : -1;
			// The same idea across: half the unused width, moved right for a left icon and left
			// for a right icon.
			canvas.translate(left2Sign * left2 / 2, 0);
			break;
		}

	}

	private void preDraw(Canvas canvas) {
		// Only the first icon found in left, top, right, bottom order is used; the gravity set
		// here aligns the content to that side, and the canvas shift then moves it back toward the
		// centre.
		Drawable[] dwrs = getCompoundDrawables();
		if (dwrs == null) {
			return;
		}
		Drawable left = dwrs[0];
		Drawable top = dwrs[1];
		Drawable right = dwrs[2];
		Drawable bottom = dwrs[3];
		if (left != null) {
			setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			onCenterDraw(canvas, left, Gravity.LEFT);
		} else if (top != null) {
			setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			onCenterDraw(canvas, top, Gravity.TOP);
		} else if (right != null) {
			setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			onCenterDraw(canvas, right, Gravity.RIGHT);
		} else if (bottom != null) {
			setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
			onCenterDraw(canvas, bottom, Gravity.BOTTOM);
		}
	}

	private void updateSize() {
		// Before the view is attached it has no layout params, so they are created; after that
		// they are changed in place, and requestLayout applies the new size.
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(mSize, mSize);
			setLayoutParams(params);
		} else {
			params.width = mSize;
			params.height = mSize;
		}
		requestLayout();
	}

	private static StateListDrawable newSelector(Context context, Drawable idNormal, Drawable idPressed, Drawable idFocused, Drawable idUnable) {
		StateListDrawable bg = new StateListDrawable();
		// A StateListDrawable uses the first entry whose states all match, so the specific pressed
		// entry comes first and the empty set comes last as the fallback.
		bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, idPressed);
		bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, idFocused);
		bg.addState(new int[] { android.R.attr.state_enabled }, idNormal);
		bg.addState(new int[] { android.R.attr.state_focused }, idFocused);
		bg.addState(new int[] { android.R.attr.state_window_focused }, idUnable);
		bg.addState(new int[] {}, idNormal);
		return bg;
	}
}
