/*
 * Callback that reports a progress value together with its maximum.
 */
package cn.aldevia.lib.android.component.widget;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
