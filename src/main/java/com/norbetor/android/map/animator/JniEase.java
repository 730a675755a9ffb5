/*
 * Gives easing curves for animations: each returns start at t=0 and start+delta at t=duration.
 * Worked with start 0, delta 100 and duration 10 in the comments below. A duration of 0 divides by
 * zero and gives Infinity or NaN rather than an exception.
 */
package com.norbetor.android.map.animator;

/**
 * Easing curves: value at time t of a change from start by delta over duration.
 */
final class JniEase {
    private JniEase() {
    }

    static double Linear_inOut(double t, double start, double delta, double duration) {
        // Straight line: t=5 gives 50.
        return delta * t / duration + start;
    }

    static double Cubic_in(double t, double start, double delta, double duration) {
        // Normalises t to 0..1 first; t=5 gives 0.5³·100 = 12.5, slow at the start.
        t /= duration;
        return delta * t * t * t + start;
    }

    static double Cubic_out(double t, double start, double delta, double duration) {
        // Shifts t to -1..0; t=5 gives t=-0.5, so 100·(1-0.125) = 87.5, fast at the start.
        t = t / duration - 1;
        return delta * (t * t * t + 1) + start;
    }

    static double Cubic_inOut(double t, double start, double delta, double duration) {
        // Scales t to 0..2 over the duration; below 1 it is the first half of an ease-in, and
        // t=2.5 gives 1/2 and 50·0.125 = 6.25.
        t /= duration / 2;
        if (t < 1) {
            return delta / 2 * t * t * t + start;
        }
        // Second half: t=5 gives t=1, becomes -1, and 50·(-1+2) = 50, so both halves meet at the
        // midpoint.
        t -= 2;
        return delta / 2 * (t * t * t + 2) + start;
    }

    /**
     * Four parabolas of curvature 7.5625; the first reaches delta at t=1/2.75, and each later one
     * dips and returns with a smaller bounce.
     */
    static double Bounce_out(double t, double start, double delta, double duration) {
        t /= duration;
        if (t < 1 / 2.75) {
            return delta * (7.5625 * t * t) + start;
        } else if (t < 2 / 2.75) {
            t -= 1.5 / 2.75;
            return delta * (7.5625 * t * t + .75) + start;
        } else if (t < 2.5 / 2.75) {
            t -= 2.25 / 2.75;
            return delta * (7.5625 * t * t + .9375) + start;
        }
        // Last arc: t=1 gives t=0.04545 and 7.5625·0.002066+0.984375 = 1, ending exactly at
        // start+delta.
        t -= 2.625 / 2.75;
        return delta * (7.5625 * t * t + .984375) + start;
    }
}
