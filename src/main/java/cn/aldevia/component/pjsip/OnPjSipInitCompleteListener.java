/*
 * No-argument callback, set through IPjSipService.setOnPjSipInitCompleteListener.
 */
package cn.aldevia.component.pjsip;

public interface OnPjSipInitCompleteListener {

    void onComplete();
}
