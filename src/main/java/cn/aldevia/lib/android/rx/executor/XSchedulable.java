/*
 * Configures and runs a periodic job on the XExecutor's background pool with a fixed delay between
 * runs and an optional limit on the number of runs. lock guards the action, the current
 * ScheduleTask and its future, so schedule(), stop() and run() see a consistent state.
 * ScheduleTask ends the schedule by throwing, because the scheduled pool stops repeating a task
 * that throws.
 */
package cn.aldevia.lib.android.rx.executor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 时间调度任务
 */

public class XSchedulable {

    private static final int FREQUENCY_INFINITE = 0;

    private final XExecutor executor;

    private int delay = 0;
    private int interval = 5;
    private TimeUnit timeUnit = TimeUnit.SECONDS;
    private int frequency = FREQUENCY_INFINITE;
    private Runnable run;

    private final Object lock = new Object();
    private ScheduledFuture scheduledFuture;
    private ScheduleTask scheduleTask;

    XSchedulable(XExecutor executor) {
        this.executor = executor;
    }

    /**
     * 设置开始延时时间
     * @param delay delay
     * @return current Schedulable
     */
    public XSchedulable delay(int delay) {
        this.delay = delay;
        return this;
    }

    /**
     * 设置每次任务执行间隔时间（固定延时）
     * @param interval interval
     * @return current Schedulable
     */
    public XSchedulable interval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * 设置时间单位
     * @param timeUnit timeUnit
     * @return current Schedulable
     */
    public XSchedulable timeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        return this;
    }

    /**
     * 设置执行次数
     * @param frequency 0为无限次
     * @return current XSchedulable
     */
    public XSchedulable frequency(int frequency) {
        // Zero or negative means unlimited; 3 means the job stops itself after its third run.
        this.frequency = frequency <= 0 ? FREQUENCY_INFINITE : frequency;
        return this;
    }

    /**
     * 设置执行体，可多次设置，第一次正常设置，其后的执行体必须是在停止执行体的时候设置，否则抛出异常
     * @param run run
     * @return current Schedulable
     */
    public XSchedulable run(Runnable run) {
        synchronized (lock) {
            // scheduleTask stays set from schedule() until stop(), even after a limited job has
            // ended itself, so stop() must be called before replacing the action.
            if (scheduleTask != null) {
                throw new IllegalStateException("Run should not be set while it is working...");
            }

            this.run = run;
            return this;
        }
    }

    /**
     * 进行时间调度，并返回当前Schedulable，之后可通过stop()方法停止执行
     * @return current Schedulable
     */
    public XSchedulable schedule() {
        synchronized (lock) {
            if (run == null) {
                throw new IllegalStateException("Run should be set before schedule...");
            }

            // Any earlier schedule is stopped first, so each instance has at most one live task;
            // the new ScheduleTask starts its run count at zero.
            stop();
            scheduleTask = new ScheduleTask(run, frequency);
            scheduledFuture = executor.schedule(scheduleTask, delay, interval, timeUnit);
            return this;
        }
    }

    /**
     * 结束调度
     */
    public void stop() {
        synchronized (lock) {
            if(scheduleTask != null){
                // The task flag is set first, so a run already in progress ends without repeating.
                // cancel(true) then interrupts the run, and cancelFuture drops the future from the
                // queue.
                scheduleTask.cancel();
                scheduleTask = null;
            }

            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
                executor.cancelFuture(scheduledFuture);
                scheduledFuture = null;
            }
        }
    }

    private static class ScheduleTask implements Runnable {

        private Runnable task;
        private int maxFrequency;
        private int currentFrequency;

        private boolean isCanceled;

        ScheduleTask(Runnable task, int frequency) {
            this.task = task;
            this.maxFrequency = frequency;
        }

        public void cancel() {
            synchronized (this) {
                isCanceled = true;
            }
        }

        @Override
        public void run() {
            synchronized (this) {
                // A run that starts after cancel throws instead of calling the action, which ends
                // the periodic schedule.
                if (isCanceled) {
                    throw new IllegalThreadStateException();
                }
            }

            task.run();

            synchronized (this) {
                // Checked after the action, so a cancel during the run or reaching the run limit
                // ends the schedule.
                if (isCanceled
                        || checkFrequency()) {
                    throw new IllegalThreadStateException();
                }
            }
        }

        private boolean checkFrequency() {
            if (maxFrequency == FREQUENCY_INFINITE) {
                return false;
            } else {
                // Counts only when a limit exists; with maxFrequency 3, the third call reaches 3
                // and returns true.
                currentFrequency ++;
                return currentFrequency >= maxFrequency;
            }
        }
    }
}
