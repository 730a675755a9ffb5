/*
 * Drives a loading overlay. The given root view is shown or hidden while an image inside it spins
 * around its own centre, one full turn every three seconds, repeating until hidden.
 */
package cn.aldevia.smarthome_v2_android.ui.device.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import cn.aldevia.smarthome_v2_android.R;

/**
 * 设备配网loading帮助类
 */
public class DevicePairLoadingHelper{
    private Animation mAnimation;
    private View mRootView;
    private ImageView ivLoading;

    public DevicePairLoadingHelper(View loadingView) {
        init(loadingView);
    }

    private void init(View loadingView) {
        mRootView = loadingView;
        // The view must contain an image with id iv_loading; otherwise ivLoading is null and show
        // or hide will throw.
        ivLoading = loadingView.findViewById(R.id.iv_loading);
        //旋转
        mAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(3000);//设置动画持续时间
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        mAnimation.setRepeatMode(Animation.RESTART);
    }

    /**
     * The same animation object is reused, so show and hide can be called repeatedly.
     */
    public void show(){
        ivLoading.startAnimation(mAnimation);
        mRootView.setVisibility(View.VISIBLE);
    }

    public void hide(){
        ivLoading.clearAnimation();
        mRootView.setVisibility(View.GONE);
    }

    /**
     * Only the root's visibility is read, so INVISIBLE counts as not showing.
     */
    public boolean isShowing(){
        return mRootView.getVisibility() == View.VISIBLE;
    }
}
