/*
 * Animates one value from a start to an end: a double, a map coordinate, a screen coordinate, or a
 * flying screen motion driven by a velocity. One of the of... methods picks the type and stores
 * the pair. start() then schedules update on the shared AnimatorTimer every 24 ms. Each tick turns
 * elapsed time into a frame through mInterpolator and sends the previous and current values to the
 * listener. Repeats restart or swap the pair, and the end is reported through a Handler message
 * rather than from the timer thread.
 */
package com.norbetor.android.map.animator;

import android.os.Handler;
import android.os.Message;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;

import java.util.TimerTask;

/**
 * FMValueAnimation
 * FengMap数值动画
 */
public final class FMValueAnimation extends FMAnimation {

	/**
	 * Start and end values, two entries as set by the of... methods; restartRepeat swaps them in
	 * REVERSE mode.
	 */
	private Object[] values;

	/**
	 * Chooses the frame routine and which last-value field initLastValue fills.
	 */
	private Class valueType;

	/**
	 * Previous frame's value, passed as the from argument of updateAnimationFrame; lastScreenCoord
	 * and lastMapCoord play the same role for their types.
	 */
	private double lastDoubleValue;

	/**
	 * Set by ofFlying: screen frames then move at a constant velocity instead of interpolating
	 * between two points.
	 */
	private boolean flying;

	/**
	 * Elapsed time of the previous tick. Once it has reached mDuration, the end frame has been
	 * sent and the next tick repeats or stops.
	 */
	private long lastGoingTime;

	private FMScreenCoord currentScreenCoord;

	private FMScreenCoord lastScreenCoord;

	private FMMapCoord currentMapCoord;

	private FMMapCoord lastMapCoord;

	/**
	 * A no-argument Handler binds to the Looper of the constructing thread, so afterAnimation runs
	 * there rather than on the timer thread, and construction needs a thread with a Looper.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0 && mListener != null) {
				mListener.afterAnimation(mName);
			}
		}

	};

	/**
	 * Package-private, so only code in this package, such as FMAnimationFactory, can construct it.
	 */
	FMValueAnimation(String name) {
		super(name);
		lastGoingTime = 0;
		currentMapCoord = new FMMapCoord();
		lastMapCoord = null;
		currentScreenCoord = new FMScreenCoord();
		lastScreenCoord = null;
		lastDoubleValue = 0f;
	}

	/**
	 * 设置动画，在播放结束时候重复播放次数
	 * 
	 * @param repeatCount 允许的重复次数，为负时表示永远循环，
	 *            0时不循环播放。默认为0
	 * @return 返回动画对象
	 */
	public FMValueAnimation setRepeatCount(int repeatCount) {
		// Every negative count is stored as -1, which update treats as repeat forever.
		if (repeatCount < 0) {
			mRepeatCount = -1;
		} else {
			mRepeatCount = repeatCount;
		}

		return this;
	}

	/**
	 * 设置动画的重复模式（需要设置{@link #setRepeatCount(int)}有效）
	 * RESTART 循环重复并先将属性值回到初始值
	 * REVERSE 循环重复，每次重复时交换起止值
	 * INFINITE 无限循环（会忽略repeatCount）
	 * 
	 * @param repeatMode 动画的重复模式
	 * @return 返回当前动画对象
	 */
	public FMValueAnimation setRepeatMode(FMAnimationRepeatMode repeatMode) {
		// INFINITE forces the count to -1, so order matters: setRepeatMode(INFINITE) followed by
		// setRepeatCount(2) leaves two repeats. Apart from the count, INFINITE repeats like
		// RESTART.
		if (repeatMode == FMAnimationRepeatMode.INFINITE) {
			mRepeatCount = -1;
		}

		mRepeatMode = repeatMode;

		return this;
	}

	/**
	 * 数值动画，在起始值和结束值之间按插值方式变化
	 * 
	 * @param start 起始值
	 * @param end 结束值
	 * @return FMValueAnimation
	 */
	public FMValueAnimation ofDouble(double start, double end) {
		// Clearing flying here and in ofPosition keeps an earlier ofFlying from shaping later
		// frames.
		flying = false;

		valueType = Double.class;

		values = new Object[] { start, end };

		return this;
	}

	/**
	 * 根据起点和终点的MapCoord来确定动画如何执行
	 * 
	 * @param position1 开始点
	 * @param position2 结束点
	 * @return 返回动画对象
	 */
	public FMValueAnimation ofPosition(FMMapCoord position1,
			FMMapCoord position2) {
		flying = false;

		valueType = FMMapCoord.class;

		values = new Object[] { position1, position2 };

		return this;
	}

	/**
	 * 设置起点和移动到的终点(屏幕坐标)
	 * 
	 * @param position1 开始点
	 * @param position2 结束点
	 */
	public FMValueAnimation ofPosition(FMScreenCoord position1,
			FMScreenCoord position2) {
		flying = false;

		valueType = FMScreenCoord.class;

		values = new Object[] { position1, position2 };

		return this;
	}

	public FMValueAnimation ofFlying(FMScreenCoord position1,
			FMScreenCoord position2) {
		flying = true;

		valueType = FMScreenCoord.class;

		// position2 is scaled in place, so the caller's object changes, and it is then used as a
		// velocity per second: (500, 0) becomes (50, 0).
		position2.x *= FlyingFactor;
		position2.y *= FlyingFactor;

		values = new Object[] { position1, position2 };

		return this;
	}

	/**
	 * @param duration 设置动画持续时间（完成一次动画的时间）
	 * @return FMValueAnimation
	 */
	public FMValueAnimation setDuration(long duration) {
		mDuration = duration;
		return this;
	}

	/**
	 * @param startDelay 动画启动后延时启动时间
	 * @return 返回动画对象
	 */
	public FMValueAnimation setStartDelay(long startDelay) {
		mStartOffset = startDelay;
		return this;
	}

	/**
	 * 启动动画
	 */
	@Override
	public void start() {
		// Ignored while already running, or before an of... method has set values.
		if (isAnimating() || values == null || values.length == 0) {
			return;
		}

		// Seeds the from value with the start, so the first frame reports start to current.
		initLastValue();
		
		mTask = new TimerTask() {
			@Override
			public void run() {
				update();
			}
		};

		// Zero lets the first tick, which runs after mStartOffset, stamp the start time.
		mStartTime = 0;

		mAnimating.set(true);

		// Ticks every 24 ms after an initial delay of mStartOffset ms.
		AnimatorTimer.getInstance().scheduleAtFixedRate(mTask, mStartOffset,
				24);

		if (mListener != null) {
			mListener.beforeAnimation(mName);
		}
	}

	@Override
	protected void update() {
		if (!isAnimating()) {
			return;
		}

		if (mStartTime == 0) {
			mStartTime = System.currentTimeMillis();
		}

		mGoingTime = System.currentTimeMillis() - mStartTime;

		// The first tick sees 0 ms; raising it to 3 puts the first frame slightly past the start.
		if (mGoingTime < 3) {
			mGoingTime = 3;
		}

		if (mGoingTime >= mDuration) {
			// 先输出最后一帧，上一帧已到终点时再进入重复或停止
			if (lastGoingTime >= mDuration) {
				// The configured count is used up, so once it reaches zero a later start() plays
				// only once unless setRepeatCount is called again.
				if (mRepeatCount > 0) {
					mRepeatCount--;

					restartRepeat();
				} else if (mRepeatCount == -1) {
					restartRepeat();
				} else {
					stop();
				}

				return;
			} else {
				// Example with mDuration 800: ticks at 792 and 816 ms. 816 is clamped to 800 and
				// the exact end frame is sent; at 840 ms lastGoingTime is 800, so the run repeats
				// or stops.
				mGoingTime = mDuration;
			}
		}

		// 只有起止两个值时才更新帧
		if (values.length == 2) {
			updateFrame();
		}

		// restartRepeat returns before this point, so lastGoingTime keeps mDuration until the
		// first frame of the next pass overwrites it.
		lastGoingTime = mGoingTime;
	}

	/**
	 * 停止动画
	 */
	@Override
	public void stop() {
		// The guard makes a second stop do nothing, so afterAnimation is posted once per run.
		if (!isAnimating()) {
			return;
		}

		mAnimating.set(false);

		if (mTask != null) {
			mTask.cancel();

			AnimatorTimer.getInstance().purge();

			mTask = null;
		}

		// Posting what 0 moves the afterAnimation callback to the Handler's thread, even when stop
		// is reached from update on the timer thread.
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void destroy() {
		// When destroy runs on the Handler's thread, the message queued by stop is handled after
		// mListener is cleared, so no afterAnimation arrives.
		stop();
		mListener = null;
	}

	/**
	 * 根据插值方式得到当前frame的start和end值
	 */
	private void updateFrame() {
		// Without a listener nothing is computed, and the last-value fields keep their old values.
		if (mListener == null) {
			return;
		}

		if (valueType.equals(FMMapCoord.class)) {
			updateMapCoordFrame();
		} else if (valueType.equals(FMScreenCoord.class)) {
			updateScreenCoordFrame();
		} else {
			// Any other type, which in practice is Double from ofDouble, takes the double path.
			updateDoubleFrame();
		}
	}

	private void updateMapCoordFrame() {
		FMMapCoord startMapCoord = (FMMapCoord) values[0];

		FMMapCoord endMapCoord = (FMMapCoord) values[1];

		currentMapCoord.x = mInterpolator.getInterpolatedValue(mGoingTime,
				startMapCoord.x, endMapCoord.x - startMapCoord.x,
				mDuration);

		currentMapCoord.y = mInterpolator.getInterpolatedValue(mGoingTime,
				startMapCoord.y, endMapCoord.y - startMapCoord.y,
				mDuration);

		currentMapCoord.z = mInterpolator.getInterpolatedValue(mGoingTime,
				startMapCoord.z, endMapCoord.z - startMapCoord.z,
				mDuration);

		if (mListener != null) {
			// Both values go out as clones, so the listener may keep them while currentMapCoord is
			// reused. On the first frame the clone is of values[0] itself, as stored by
			// initLastValue.
			mListener.updateAnimationFrame(mName, lastMapCoord.clone(),
					currentMapCoord.clone());
		}

		lastMapCoord = currentMapCoord.clone();
	}

	private void updateScreenCoordFrame() {
		FMScreenCoord startScreenCoord = (FMScreenCoord) values[0];

		FMScreenCoord endScreenCoord = (FMScreenCoord) values[1];

		if (flying) {
			// With a delta of 0, each interpolator here returns its start, so vx and vy equal the
			// stored velocity. With (50, 0), after 800 ms x is start.x + 50 * 800 / 1000 = start.x
			// + 40.
			double vx = -mInterpolator.getInterpolatedValue(mGoingTime,
					-endScreenCoord.x, 0, mDuration);

			double vy = -mInterpolator.getInterpolatedValue(mGoingTime,
					-endScreenCoord.y, 0, mDuration);

			double x = (startScreenCoord.x + (vx * mGoingTime / 1000));

			double y = (startScreenCoord.y + (vy * mGoingTime / 1000));

			currentScreenCoord.x = (float) x;

			currentScreenCoord.y = (float) y;

		} else {
			// Interpolation runs in double and is narrowed to float for the screen coordinate.
			currentScreenCoord.x = (float) mInterpolator
					.getInterpolatedValue(mGoingTime, startScreenCoord.x,
							endScreenCoord.x - startScreenCoord.x,
							mDuration);

			currentScreenCoord.y = (float) mInterpolator
					.getInterpolatedValue(mGoingTime, startScreenCoord.y,
							endScreenCoord.y - startScreenCoord.y,
							mDuration);
		}

		if (mListener != null) {
			mListener.updateAnimationFrame(mName, lastScreenCoord.clone(),
					currentScreenCoord.clone());
		}

		lastScreenCoord = currentScreenCoord.clone();
	}

	private void updateDoubleFrame() {
		Double start = (Double) values[0];

		Double end = (Double) values[1];

		double value = mInterpolator.getInterpolatedValue(mGoingTime, start,
				end.doubleValue() - start.doubleValue(), mDuration);

		if (mListener != null) {
			// lastDoubleValue and value are boxed to Double for the Object parameters.
			mListener.updateAnimationFrame(mName, lastDoubleValue, value);
		}

		lastDoubleValue = value;
	}

	/**
	 * 开始下一次重复
	 */
	private void restartRepeat() {
		// Restarting the clock makes the next tick begin a new pass near time 3.
		mStartTime = System.currentTimeMillis();

		// 反转模式下交换起止值，否则重置上一帧的值
		if (mRepeatMode == FMAnimationRepeatMode.REVERSE) {
			// The last frame already holds the old end, which is now the new start, so the from
			// value stays continuous without a reset.
			if (values.length <= 2) {
				Object temp = values[0];
				values[0] = values[1];
				values[1] = temp;
			}
		} else {
			if (values.length <= 2) {
				// RESTART and INFINITE jump back to values[0], so the from value is reset to it.
				initLastValue();
			}
		}
	}
	
	private void initLastValue() {
	    // Stores a reference to values[0], not a copy; the coordinate frame routines clone it
	    // before passing it on.
	    if (valueType == Double.class) {
            lastDoubleValue = (Double) values[0];
        } else if(valueType == FMScreenCoord.class) {
            lastScreenCoord = (FMScreenCoord) values[0];
        } else {
            lastMapCoord = (FMMapCoord) values[0];
        }
	}

}
