/*
 * Moves a position along a polyline of map points, one segment at a time, and turns a heading
 * along with it, driven by the shared AnimatorTimer. Each segment's duration comes from its length
 * and speed. Every 30 ms tick interpolates x, y and angle with mInterpolator and hands them to
 * updateListener. When elapsed time passes the segment's duration, update steps currentIndex by
 * direction and loads the next segment. handleSegmentEnd then restarts, walks back or stops once
 * the index leaves 0..lastIndex, using up mRepeatCount as it goes.
 */
package com.norbetor.android.map.animator;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;
import java.util.TimerTask;

final class FMPathAnimation extends FMAnimation {

	/**
	 * Heading table indexed like points; segments read their start and end angles from it.
	 */
	private double[] angles;

	private ArrayList<FMMapCoord> points;

	/**
	 * Index of the point the current segment starts from; it leaves 0..lastIndex only when a pass
	 * has run out.
	 */
	private int currentIndex;

	private OnFMPathAnimationUpdateListener updateListener;

	/**
	 * Written in place every frame and passed to updateListener, so the listener receives the same
	 * object each time.
	 */
	private FMMapCoord currentPosition;

	private double startAngle, endAngle, deltaAngle;

	private FMMapCoord startPoint, endPoint;

	/**
	 * Wall-clock start of the current segment; 0 means the next tick still has to stamp it.
	 */
	private long segmentStartTime;

	private double deltaX, deltaY;

	/**
	 * Distance per second: a segment lasts length / speed * 1000 ms.
	 */
	private float speed;

	/**
	 * +1 while walking toward lastIndex, -1 while walking back toward 0.
	 */
	private int direction = 1;

	/**
	 * Index of the final point, points.size() - 1.
	 */
	private int lastIndex;

	protected FMPathAnimation() {
		super(null);
	}

	@Override
	public void start() {
		if (mAnimating.get()) {
			return;
		}

		segmentStartTime = 0;

		currentIndex = 0;

		// An empty path or angle table leaves the animation idle. A path also needs at least two
		// points, because the first segment reads points.get(1).
		if (points.isEmpty() || angles.length == 0) {
			return;
		}

		lastIndex = points.size() - 1;

		startPoint = points.get(currentIndex);

		endPoint = points.get(currentIndex + 1);

		// The first segment turns from 0 toward angles[0], not from angles[0].
		startAngle = 0;

		endAngle = angles[currentIndex];

		/** 根据速度公式算时间 */
		double length = segmentLength();

		// Example: (0,0) to (30,40) has length 40 by segmentLength; at speed 20 that gives 40 / 20
		// * 1000 = 2000 ms.
		mDuration = (long) (length / speed * 1000);

		FMLog.le("FMPathAnimation", "mDuration: " + mDuration);

		deltaX = endPoint.x - startPoint.x;

		deltaY = endPoint.y - startPoint.y;

		deltaAngle = normalizeAngle(endAngle - startAngle);

		mTask = new TimerTask() {
			@Override
			public void run() {
				update();
			}
		};

		// The flag is set before scheduling, so the first tick's isAnimating() check passes.
		mAnimating.set(true);

		// Ticks every 30 ms after an initial delay of mStartOffset ms.
		AnimatorTimer.getInstance().scheduleAtFixedRate(mTask, mStartOffset,
				30);

		if (getOnFMAnimationListener() != null) {
			getOnFMAnimationListener().beforeAnimation(mName);
		}
	}

	@Override
	protected void update() {
		if (!isAnimating()) {
			return;
		}

		// The clock starts on the first tick, after the schedule delay, not when start() was
		// called.
		if (segmentStartTime == 0) {
			segmentStartTime = System.currentTimeMillis();
		}

		long goingTime = System.currentTimeMillis() - segmentStartTime;

		// 处理分段、分段重复、整体重复的逻辑
		if (handleSegmentEnd()) {
			// 处理完片段变化逻辑，立即返回，等待下一帧update
			return;
		}

		// Once the segment time is used up, no frame is drawn on this tick; the next segment is
		// loaded and its clock reset instead.
		if (goingTime > mDuration) {

			startAngle = angles[currentIndex];

			currentIndex += direction;

			// Arriving at either end index only restarts the clock. Later ticks step the index out
			// of 0..lastIndex, where handleSegmentEnd picks between repeating and stopping.
			if ((currentIndex >= lastIndex && direction > 0)
					|| (currentIndex <= 0 && direction < 0)) {

				segmentStartTime = System.currentTimeMillis();

				return;
			}

			endAngle = angles[currentIndex];

			startPoint = points.get(currentIndex);

			// endPoint lies one step along direction, so a backward walk targets points[i - 1].
			endPoint = points.get(currentIndex + direction);

			/** 根据速度公式算时间 */
			double length = segmentLength();

			mDuration = (long) (length / speed * 1000);

			FMLog.le("FMPathAnimation", "mDuration: " + mDuration);

			deltaX = endPoint.x - startPoint.x;

			deltaY = endPoint.y - startPoint.y;

			deltaAngle = normalizeAngle(endAngle - startAngle);

			segmentStartTime = System.currentTimeMillis();

			return;
		}

		// x and y share goingTime and mDuration, so with the linear default both reach endPoint on
		// the same tick.
		currentPosition.x = mInterpolator.getInterpolatedValue(goingTime,
				startPoint.x, deltaX, mDuration);

		currentPosition.y = mInterpolator.getInterpolatedValue(goingTime,
				startPoint.y, deltaY, mDuration);

		float angle = (float) mInterpolator.getInterpolatedValue(goingTime,
				startAngle, deltaAngle, mDuration);

		// 如果是反向移动，需要翻转角度
		if (direction < 0) {
			angle = -angle;
		}

		if (updateListener != null) {
			updateListener.update(currentPosition, angle);
		}
	}

	@Override
	public void stop() {
		// Clearing the flag first makes any later tick return early.
		mAnimating.set(false);

		segmentStartTime = 0;

		// lastIndex is zeroed here; start() rebuilds it from points.
		lastIndex = 0;
		currentIndex = 0;
		direction = 1;

		if (mTask != null) {
			mTask.cancel();

			// purge drops the cancelled task from the shared timer's queue.
			AnimatorTimer.getInstance().purge();

			mTask = null;
		}

		// afterAnimation is called directly on the thread that called stop, which is the timer
		// thread when handleSegmentEnd ends the run.
		if (getOnFMAnimationListener() != null) {
			getOnFMAnimationListener().afterAnimation(mName);
		}
	}

	@Override
	public void destroy() {
		// After this, start() finds an empty path and does nothing.
		angles = new double[0];
		points.clear();
	}

	/**
	 * 开始片段
	 */
	private void startSegment() {
		// Loads the segment from currentIndex one step along direction and takes both angles from
		// the table, so callers must set currentIndex and direction first.
		startPoint = points.get(currentIndex);

		endPoint = points.get(currentIndex + direction);

		startAngle = angles[currentIndex];

		endAngle = angles[currentIndex + direction];

		double length = segmentLength();

		mDuration = (long) (length / speed * 1000);

		deltaX = endPoint.x - startPoint.x;

		deltaY = endPoint.y - startPoint.y;

		deltaAngle = normalizeAngle(endAngle - startAngle);

		segmentStartTime = System.currentTimeMillis();
	}

	/**
	 * 从头开始
	 */
	private void resetToStart() {
		// Rewinds to the segment from point 0 to point 1 and restarts its clock; unlike start(),
		// the start angle here is angles[0], not 0.
		currentIndex = 0;
		startPoint = points.get(0);
		endPoint = points.get(currentIndex + 1);
		startAngle = angles[currentIndex];
		endAngle = angles[currentIndex + 1];

		double length = segmentLength();
		mDuration = (long) (length / speed * 1000);

		deltaX = endPoint.x - startPoint.x;
		deltaY = endPoint.y - startPoint.y;
		deltaAngle = normalizeAngle(endAngle - startAngle);

		segmentStartTime = System.currentTimeMillis();
	}

	/**
	 * 规范旋转角度，使旋转不超过180度
	 * 
	 * @param deltaAngle 角度
	 * @return 返回马上要处理的角度
	 */
	private double normalizeAngle(double deltaAngle) {
		// 如果deltaAngle < -180，说明正向移动角度已大于180度，重定义
		if (startAngle > 180 && deltaAngle < -180) {
			// Example: start 350 and end 10 give delta -340; startAngle becomes -10 and the result
			// is 20. The field itself is rewritten, not just the return value.
			startAngle -= 360;
			return endAngle - startAngle;
		}
		// 规范起点
		else if (startAngle < 180 && deltaAngle > 180) {
			// Example: start 10 and end 350 give delta 340; endAngle becomes -10 and the result is
			// -20.
			endAngle -= 360;
			return endAngle - startAngle;
		}

		// Deltas within plus or minus 180 pass through unchanged.
		return deltaAngle;
	}

	/**
	 * 当前片段在x、y方向上的最大跨度
	 * 
	 * @return 当前片段的长度
	 */
	private double segmentLength() {
		// Uses the larger axis span, not the straight-line distance: (0,0) to (30,40) gives 40,
		// not 50.
		double deltaX = Math.abs(endPoint.x - startPoint.x);
		double deltaY = Math.abs(endPoint.y - startPoint.y);

		return (deltaX > deltaY) ? deltaX : deltaY;
	}

	/**
	 * 处理片段下标是否越界
	 */
	private boolean handleSegmentEnd() {
		// Running past the end either restarts from 0 (RESTART) or walks back from lastIndex; a
		// repeat count of -1 repeats forever.
		if (currentIndex > lastIndex) {
			if (mRepeatMode == FMAnimationRepeatMode.RESTART) {
				direction = 1;
				
				// mRepeatCount is used up here, so a later start() sees the reduced count.
				if (mRepeatCount > 0) {
					mRepeatCount--;
					resetToStart();
				} else if (mRepeatCount == -1) {
					resetToStart();
				} else {
					stop();
				}
			} else {
				// Reached for both REVERSE and INFINITE; the walk back starts at lastIndex and
				// heads toward lastIndex - 1.
				direction = -1;

				if (mRepeatCount > 0) {
					mRepeatCount--;
					currentIndex = lastIndex;
					startSegment();
				} else if (mRepeatCount == -1) {
					currentIndex = lastIndex;
					startSegment();
				} else {
					stop();
				}
			}

			// Returning true makes update skip drawing on this tick.
			return true;
		} else if (currentIndex < 0) {
			if (mRepeatMode == FMAnimationRepeatMode.RESTART) {
				direction = 1;
				
				if (mRepeatCount > 0) {
					mRepeatCount--;
					resetToStart();
				} else if (mRepeatCount == -1) {
					resetToStart();
				} else {
					stop();
				}
			} else {
				// Once a backward pass ends, this branch turns forward again from index 0, so the
				// path goes back and forth while repeats remain.
				direction = 1;

				if (mRepeatCount > 0) {
					mRepeatCount--;
					currentIndex = 0;
					startSegment();
				} else if (mRepeatCount == -1) {
					currentIndex = 0;
					startSegment();
				} else {
					stop();
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * FMPathAnimationUpdate执行的监听器
	 */
	public interface OnFMPathAnimationUpdateListener {
		/**
		 * 更新动画帧时回调。
		 * 
		 * @param position 更新的位置
		 * @param rotation 更新旋转角度
		 */
		void update(final FMMapCoord position, float rotation);
	}
}
