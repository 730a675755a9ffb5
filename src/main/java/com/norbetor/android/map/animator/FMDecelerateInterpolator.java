/*
 * Eases a value through JniEase.Cubic_out, fast at first and then slowing; a zero delta just
 * returns start.
 */
package com.norbetor.android.map.animator;

/**
 * FMDecelerateInterpolator
 * 初始速度较快,随着时间推移，速度逐渐变慢
 */
public class FMDecelerateInterpolator extends FMInterpolator {

	@Override
	public double getInterpolatedValue(double currentTime, double start, double delta, double duration) {
	    if (delta == 0) {
	        return start;
	    }
		return JniEase.Cubic_out(currentTime, start, delta, duration);
	}

}
