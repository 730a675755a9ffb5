package cn.aldevia.base.bridge.view;

import android.view.View;

/**
 * 基础的View操作统一接口
 */

public interface IBaseViewOperation {

    /**
     * 获取View实例，以获取其tag供AdapterNotify确定所要更新的具体View
     * @return
     */
    View getView();

    /**
     * 初始化，供外部传入View实例，子类在do something之前要先调用super.initializeView
     * @param view
     */
    void initializeView(View view);

    /**
     * 某些view是伴随该viewOperation存在同一元素容器的，
     * 此即联动功能，比如弹出菜单控制另一个页面展示，那么可以将该页面的根视图attach到该弹出页面的操作器。除此外不见吧，自然也有特么的detach
     * 勿重复attach，一次都不用
     * @param view view的root (单view也无所谓)
     */
    void attachVisibleView(View... view);

    /**
     * detach去除联动
     * @param view attach相同缺失元素
     */
    void detachVisibleView(View... view);

    /**
     * 设置View视图变化监听
     * @param listener
     */
    void setOnVisibilityChangedListener(OnVisibilityChangedListener listener);

    /**
     * 设置View显示/隐藏
     * @param visibility
     */
    void setVisibility(int visibility);

    /**
     * 获取View的显示/隐藏状态
     * @return
     */
    int getVisibility();

    /**
     * origin View visibility change listener
     */
    interface OnVisibilityChangedListener {
        /**
         * Receives the value passed to setVisibility, such as View.VISIBLE or View.GONE.
         */
        void onVisibilityChanged(int visibility);
    }
}
