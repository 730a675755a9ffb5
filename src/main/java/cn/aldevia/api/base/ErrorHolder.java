/*
 * Immutable pair of a numeric error code and its matching error description.
 */
package cn.aldevia.api.base;

/**
 * 错误码持有者
 *
 */
public class ErrorHolder {
    private int code;
    private ApiErrorDesc desc;

    public ErrorHolder(int code, ApiErrorDesc desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public ApiErrorDesc getDesc() {
        return desc;
    }
}
