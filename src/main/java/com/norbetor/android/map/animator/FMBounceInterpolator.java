/*
 * Maps elapsed time to a value through JniEase.Bounce_out; a zero delta returns start without
 * calling it.
 */
package com.norbetor.android.map.animator;

/**
 * FMBounceInterpolator
 * 逐渐到达动画的最终值，并带有反作用力，就好像弹球的效果一样
 */
public class FMBounceInterpolator extends FMInterpolator {

	@Override
	public double getInterpolatedValue(double currentTime, double start,
			double delta, double duration) {
        if (delta == 0) {
            return start;
        }
		
		return JniEase.Bounce_out(currentTime, start, delta, duration);
	}
}
