/*
 * Eases a value through JniEase.Cubic_in, slow at first and then faster; a zero delta returns
 * start directly.
 */
package com.norbetor.android.map.animator;

/**
 * FMAccelerateInterpolator
 * 随着动画时间的流逝，被设置动画对象的属性值以加速度方式增长
 */
public class FMAccelerateInterpolator extends FMInterpolator {

	@Override
	public double getInterpolatedValue(double currentTime, double start,
			double delta, double duration) {
		if (delta == 0) {
			return start;
		}
		
		return  JniEase.Cubic_in(currentTime, start, delta, duration);
	}

}
