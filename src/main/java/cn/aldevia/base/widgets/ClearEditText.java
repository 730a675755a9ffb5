/*
 * An autocomplete text field that shows a clear icon at its end position while it has focus and
 * holds text, and empties itself when tapped near its right edge. It registers itself as its own
 * focus and text listener. onFocusChange and onTextChanged switch the icon through
 * setClearIconVisible, and onTouchEvent does the clearing. A focus listener set from outside is
 * stored and called after the icon update rather than replacing the internal one. A horizontal
 * shake animation is also provided.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.aldevia.base.R;

/**
 * 帶一键清除按鈕的EditText
 */
public class ClearEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher {
	/**
	 * Kept while the icon is hidden, so that setClearIconVisible can put it back.
	 */
	private Drawable mClearDrawable; //尾部的删除图标
	private boolean hasFocus; //控件是否有焦点
	private Context context;
	private OnFocusChangeListener focusChangeListener; //焦点改变监听器

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Index 2 of the relative compound drawables is the end drawable; if the layout supplies
		// none, the default icon_del_small is used.
		mClearDrawable = getCompoundDrawablesRelative()[2];//获取删除图标
		if (mClearDrawable == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				mClearDrawable = getResources().getDrawable(R.drawable.icon_del_small, null);
			} else {
				mClearDrawable = getResources().getDrawable(R.drawable.icon_del_small);
			}
		}
		// On API 23 and above, the icon takes the view's compound drawable tint list.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ColorStateList compoundDrawableTintList = getCompoundDrawableTintList();
			mClearDrawable.setTintList(compoundDrawableTintList);
		}
		// Bounds are set once here because setCompoundDrawablesRelative uses the drawable's
		// existing bounds rather than measuring it.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight()); //设置图标大小
		setClearIconVisible(false); //默认设置不可见
		// Calls super, because this class's own override would only store the listener as the
		// outside one.
		super.setOnFocusChangeListener(this); //设置焦点改变监听
		addTextChangedListener(this); //设置文本改变监听
	}

	/**
	 * 因为我们不能直接给EditText设置点击事件，
	 * 所以我们用记住我们按下的位置来模拟它,当我们的手指点击的位置是在EditText的里面，且是相对控件偏右的位置，我们就视为点到了删除图标。
	 *
	 * @param event 有点击事件的一些属性
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCompoundDrawables()[2] != null && mClearDrawable != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int x = (int) event.getX();
				// The hit area is a band as wide as the view's height that ends at the right
				// padding edge. With width 600, paddingRight 20 and height 100, x must fall
				// between 480 and 580. Only ACTION_UP clears, and the event still goes on to
				// super.
				boolean touchable = x > (getWidth() - getPaddingRight() - getHeight())
						&& (x < ((getWidth() - getPaddingRight())));
				if (touchable) {
					setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 设置删除图标的显示与隐藏
	 */
	private void setClearIconVisible(boolean visible) {
		// Passing null as the end drawable hides the icon while the other three drawables stay in
		// place.
		Drawable right = visible ? mClearDrawable : null;
		setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1],
				right, getCompoundDrawablesRelative()[3]);
	}

	/**
	 * Stores the outside listener instead of installing it, so the internal listener set in init
	 * stays active.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
		this.focusChangeListener = onFocusChangeListener;
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			// The icon appears on focus only if text is already present; losing focus always hides
			// it.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
		if (focusChangeListener != null) {
			focusChangeListener.onFocusChange(v, hasFocus);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text changes made while the field is unfocused never show the icon.
		if (hasFocus) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * 设置清除图标的颜色
	 *
	 */
	public void setClearDrawableColorTint(int color) {
		// Tints both the stored icon and whatever end drawable is currently shown, since either
		// may be null.
		if (mClearDrawable != null) {
			DrawableCompat.setTint(mClearDrawable, color);
		}
		Drawable drawableRight = getCompoundDrawablesRelative()[2];
		if (drawableRight != null) {
			DrawableCompat.setTint(drawableRight, color);
		}
	}

	public void setShakeAnimation() {
		this.startAnimation(shakeAnimation(5));
	}

	/**
	 * Moves the view from 0 to 10 px horizontally over 1000 ms, and CycleInterpolator repeats this
	 * counts times. setShakeAnimation therefore gives five back-and-forth swings in one second.
	 */
	public static Animation shakeAnimation(int counts) {
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}
}
