package com.norbetor.android.map.animator;

/**
 * FMInterpolator
 * 插值器抽象类 
 */
public abstract class FMInterpolator {
	
	/**
	 * Subclasses get the four-argument easing contract; implementations here all return start when
	 * delta is 0.
	 */
	public FMInterpolator() {
		
	}

	/**
	 * 根据传入参数进行插值运算
	 * 
	 * @param currentTime (time,从动画开始到以后任意时间)参数x
	 * @param start 初始值
	 * @param delta 变化量
	 * @param duration 持续时间(毫秒)
	 * @return 插值
	 */
	public abstract double getInterpolatedValue(double currentTime,double start, double delta, double duration);
}
