package cn.aldevia.base.provider;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Handles one kind of config item on behalf of a Fragment, including the activity results that
 * item's action may start.
 */
public interface IConfigHandler<T> {

    /**
     * 处理配置项
     * @param context   上下文
     * @param fragment  调用方Fragment
     * @param configItem    配置项
     * @param extra     传递额外数据
     * @return  true代表执行了配置项，false代表没有执行配置项。
     */
    boolean handleConfigItem(Context context, Fragment fragment, T configItem, Map<String, Object> extra);

    /**
     * 处理执行Activity结果
     * @param context       上下文
     * @param fragment      调用方Fragment
     * @param requestCode   请求码
     * @param resultCode    结果码
     * @param data          返回意图
     * @return 如果handle了这个请求码，那么就返回true，否则返回false
     */
    boolean handleOnContextResult(Context context, Fragment fragment, int requestCode, int resultCode, @Nullable Intent data);
}
