package cn.aldevia.base.resulthandler;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * 接受Activity执行结果的接口
 */
public interface IOnActivityResult {

    /**
     * Activity执行结果
     * @param requestCode   请求代码
     * @param resultCode    执行结果代码，可能为{@link android.app.Activity#RESULT_OK}, {@link android.app.Activity#RESULT_CANCELED}
     * @param data          返回意图，有可能为null或者有包含有结果的数据
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
