/*
 * This is the interpolator each FMAnimation is constructed with. It hands time, start, delta and
 * duration to JniEase.Linear_inOut, and returns start at once when delta is zero.
 */
package com.norbetor.android.map.animator;

/**
 * FMLinearInterpolator
 * 线性插值，动画从开始到结束的动画方式是一致的
 */
public final class FMLinearInterpolator extends FMInterpolator {

	
	/**
	 * currentTime / duration * delta + start
	 * 
	 */
	@Override
	public double getInterpolatedValue(double currentTime, double start,
			double delta, double duration) {	    
	    if (delta == 0) {
	        return start;
	    }
		
		return JniEase.Linear_inOut(currentTime, start, delta, duration);
	}

}
