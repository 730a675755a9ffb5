/*
 * Holds the outcome of an async operation: either a value or an error code and message. Success
 * means the code equals Integer.MIN_VALUE, which only the value-only constructor sets by itself.
 * Error-based constructors copy the error's code and description, so such results count as failed
 * unless that code equals the sentinel.
 */
package cn.aldevia.base.contract;

import cn.aldevia.api.model.common.Error;

/**
 * 用来统一多异步操作结果的数据类
 * @param <T>
 */

public class Result<T> {

    public static final int RESULT_CODE_SUCCESS = Integer.MIN_VALUE;

    public int code;
    public String msg;
    public T result;
    private Error error;

    /**
     * Returns true only after showing the message of a failed result. It returns false for a null
     * view, a null result or a success, so callers continue their own logic when it returns false.
     */
    public static boolean showErrorMsgIfError(BaseContract.BaseView viewDelegate, Result result) {
        if(viewDelegate != null && result != null && !result.isSuccess()) {
            viewDelegate.showTipMsg(result.msg);
            return true;
        }
        return false;
    }

    public Result(T result) {
        this(RESULT_CODE_SUCCESS, null, result, null);
    }

    public Result(Result<T> result) {
        this(result.code, result.msg, result.result, result.error);
    }

    public Result(Error error) {
        this(error.getErrorCode(), error.getErrorDescStr(), null, error);
    }

    public Result(int code, String msg) {
        this(code, msg, null, null);
    }

    public Result(Error error, T result) {
        this(error.getErrorCode(), error.getErrorDescStr(), result, error);
    }

    private Result(int code, String msg, T result, Error error) {
        this.code = code;
        this.msg = msg;
        this.result = result;
        this.error = error;
    }

    public boolean isSuccess() {
        return code == RESULT_CODE_SUCCESS;
    }

    /**
     * 判断并显示出错的提示信息
     * @param baseView
     * @return 是否报错并显示了提示，如果没有错误可以去做其逻辑了。
     */
    public boolean showErrorMsg(BaseContract.BaseView baseView) {
        return showErrorMsgIfError(baseView, this);
    }

    public Error getErrorIfExist() {
        return error;
    }
}
