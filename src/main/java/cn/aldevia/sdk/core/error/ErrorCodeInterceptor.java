package cn.aldevia.sdk.core.error;

import cn.aldevia.sdk.core.CoreCallbackMarker;

/**
 * 错误代码拦截器
 *
 */
public interface ErrorCodeInterceptor extends CoreCallbackMarker {

    /**
     * 包含指定错误码
     *
     * @param code 错误码
     * @return true, 包含指定的错误码; false, 不包含
     */
    boolean containsErrorCode(int code);

    /**
     * 错误码的描述
     *
     * @param code 错误码
     * @return 描述,可为null
     */
    XLinkErrorDesc getErrorDesc(int code);

    /**
     * 指定错误是否为致命错误. 如果{@code etList}为空,默认任一类型
     *
     * @param errorCode 错误码
     * @param etList    错误类型,{@link XLinkErrorCodeHelper#ERROR_TYPE_1}
     *                  {@link XLinkErrorCodeHelper#ERROR_TYPE_2}
     *                  {@link XLinkErrorCodeHelper#ERROR_TYPE_3}
     * @return 判定是否为致命错误
     */
    boolean isFatalErrorCode(int errorCode, int[] etList);
}
