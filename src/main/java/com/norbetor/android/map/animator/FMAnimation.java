package com.norbetor.android.map.animator;

import com.norbetor.android.utils.FMLog;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * FMAnimation
 * NorbeTor Graph数值动画、属性移动、路径移动动画的基类
 */
public abstract class FMAnimation {

	public enum FMAnimationRepeatMode {
		/**
		 * 重新再跑一次动画效果，就像第一次运行动画一样，循环往复
		 */
		RESTART,
		/**
		 * 反转动画
		 */
		REVERSE,
		/**
		 * 重复永远做此动画
		 */
		INFINITE
	}

	/**
	 * 数值动画的速度因子
	 */
	protected static final float FlyingFactor = 0.1f;

	/**
	 * 动画名
	 */
	protected String mName;

	/**
	 * 持续时间
	 */
	protected long mDuration = 800;

	/**
	 * 推动画的起始偏移
	 */
	protected long mStartOffset = 0;

	/**
	 * 开始时间
	 */
	protected long mStartTime = 0;

	/**
	 * 已经过去时间
	 */
	protected long mGoingTime = 0;

	/**
	 * 重复次数
	 */
	protected int mRepeatCount = 0;

	/**
	 * 重复模式
	 */
	protected FMAnimationRepeatMode mRepeatMode = FMAnimationRepeatMode.RESTART;

	/**
	 * 插值方式
	 */
	protected FMInterpolator mInterpolator;

	/**
	 * 是否正在动画
	 */
	protected AtomicBoolean mAnimating = new AtomicBoolean(false);

	/**
	 * 定时器
	 */
	protected TimerTask mTask;

	/**
	 * 动画执行监听
	 */
	protected OnFMAnimationListener mListener;

	/**
	 * 
	 * @param name 动画名，全局唯一
	 */
	public FMAnimation(String name) {
		mName = name;
		// Linear is the default, so every animation has a non-null interpolator until a setter
		// replaces it.
		mInterpolator = new FMLinearInterpolator();
	}

	/**
	 * 设置插值方式
	 * 
	 * @param interpolator 插值对象
	 * @return FMAnimation
	 */
	public final FMAnimation setInterpolator(FMInterpolator interpolator) {
		mInterpolator = interpolator;
		return this;
	}

	/**
	 * 设置插值
	 * 
	 * @param interpolatorClass 插值类
	 * @return FMAnimation
	 */
	public final FMAnimation setInterpolator(
			Class<? extends FMInterpolator> interpolatorClass) {
		// On any reflection failure the error is only logged and the previous interpolator is
		// kept, so the chain still returns this.
		try {
			mInterpolator = (FMInterpolator) Class.forName(
					interpolatorClass.getName()).newInstance();
		} catch (InstantiationException e) {
			FMLog.le("FMAnimation#setInterpolator", e.getMessage());
		} catch (IllegalAccessException e) {
			FMLog.le("FMAnimation#setInterpolator", e.getMessage());
		} catch (ClassNotFoundException e) {
			FMLog.le("FMAnimation#setInterpolator", e.getMessage());
		}

		return this;
	}
	
	/**
	 * 获取插值
	 * @return FMInterpolator
	 */
	public final FMInterpolator getInterpolator() {
		return mInterpolator;
	}

	/**
	 * 设置数值变化执行的监听
	 * 
	 * @param listener 动画执行监听
	 */
	public final void setOnFMAnimationListener(OnFMAnimationListener listener) {
		mListener = listener;
	}

	/**
	 * 获取属性移动动画执行的监听
	 * 
	 * @return OnFMAnimationListener
	 */
	public final OnFMAnimationListener getOnFMAnimationListener() {
		return mListener;
	}

	/**
	 * 返回动画名称
	 * 
	 * @return FMValueAnimationName
	 */
	public final String getName() {
		return mName;
	}

	/**
	 * 是否正在动画
	 * 
	 * @return 是否正在动画
	 */
	public final boolean isAnimating() {
		return mAnimating.get();
	}

	/**
	 * Runs on the shared timer thread once per tick, not on the caller's thread.
	 */
	protected abstract void update();

	/**
	 * 开始动画
	 */
	public abstract void start();

	/**
	 * 停止动画
	 */
	public abstract void stop();

	/**
	 * Empty by default; the factory calls it when an animation is removed or cleared.
	 */
	protected void destroy() {
	    
	}

	/**
	 * animation执行的相关监听器
	 */
	public interface OnFMAnimationListener {
		/**
		 * 动画执行前回调
		 * 
		 * 
		 * @param name
		 *            名称
		 */
		void beforeAnimation(String name);

		/**
		 * 动画执行后回调
		 * 
		 * @param name
		 *            名称
		 */
		void afterAnimation(String name);

		/**
		 * 属性移动动画，更新执行帧
		 * 
		 * @param name 执行动画名称
		 * @param from 当前对象
		 * @param to 要设置成对象的值
		 */
		void updateAnimationFrame(String name, Object from, Object to);
	}
}
