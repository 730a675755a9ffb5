/*
 * Supplies one lazily built daemon Timer on which the animations schedule their frame tasks;
 * cancel() ends its thread and clears the instance, so the next getInstance() builds a fresh one.
 */
package com.norbetor.android.map.animator;

import java.util.Timer;

/**
 * 单例定时器
 */
class AnimatorTimer extends Timer {
	private static AnimatorTimer instance;

	private AnimatorTimer(String name, boolean isDaemon) {
		super(name, isDaemon);
	}

	public static AnimatorTimer getInstance() {
		if (instance == null) {
			instance = new AnimatorTimer("FMAnimatorTimer", true);
		}

		return instance;
	}

	@Override
	public void cancel() {
		if (instance != null) {
			// 取消定时器任务的线程
			super.cancel();

			instance.purge();
			instance = null;

		}
	}
}
