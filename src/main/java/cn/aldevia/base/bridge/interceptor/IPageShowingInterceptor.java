package cn.aldevia.base.bridge.interceptor;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * <p>
 * 跳转信息拦截类
 */
public interface IPageShowingInterceptor {

    /**
     * <p>
     * 检测打开的Activity是否需要中断
     *
     * @param context         当前上下文
     * @param currentFragment 跳转前的当前页
     * @param intent          打开新Activity的Intent封装数据
     * @param requestCode     打开Activity请求的RequestCode
     * @return 返回true表示中断下一个页面的跳转，false表示不需要中断
     */
    boolean interruptShowingNextPage4Activity(Context context, Fragment currentFragment,
                                              Intent intent, Integer requestCode);

    /**
     * <p>
     * 检测打开的Fragment是否需要中断
     *
     * @param context      当前上下文
     * @param currentFragment 中断前的当前页
     * @param fragment        下一个跳转的页
     * @param requestCode  打开Fragment请求的RequestCode
     * @return 返回true表示中断下一个页面的跳转，false表示不需要中断
     */
    boolean interruptShowingNextPage4Fragment(Context context, Fragment currentFragment,
                                              Fragment fragment, Integer requestCode);

    /**
     * <p>
     * 检测某个操作是否需要中断
     *
     * @param context 当前上下文
     * @param params  中断拦截中检测需要使用的参数列表
     * @return 返回true表示此次操作将被中断，false表示不需要中断
     */
    boolean interruptActionExecuteIfNeedInterrupt(Context context, Object... params);

}
