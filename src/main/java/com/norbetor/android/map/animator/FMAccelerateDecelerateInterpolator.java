/*
 * Eases a value with JniEase.Cubic_inOut, and returns start directly, without calling it, when
 * delta is zero.
 */
package com.norbetor.android.map.animator;

/**
 * FMAccelerateDecelerateInterpolator
 * 开始移动速度较慢，中间加速，结束速度又减慢，注意变化量delta为0时，返回start
 */
public class FMAccelerateDecelerateInterpolator extends FMInterpolator {

	@Override
	public double getInterpolatedValue(double currentTime, double start,
			double delta, double duration) {
		if (delta == 0) {
			return start;
		}
		
		return JniEase.Cubic_inOut(currentTime, start, delta, duration);
	}

}
