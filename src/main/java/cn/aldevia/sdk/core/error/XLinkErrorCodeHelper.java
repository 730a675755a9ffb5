/*
 * Maps errors to int codes and looks up their meaning. The meanings come from
 * ErrorCodeInterceptors in a static copy-on-write set. containsErrorCode, isFatalErrorCode and
 * getErrorCodeDesc ask each registered interceptor in set order and take the first positive
 * answer. With none registered they give false, false and a shared unknown description.
 * getErrorCodeFromException turns a throwable into a code, and wrapXLinkCoreException uses that
 * code to wrap any throwable. A code packs type * 100000 + exception * 100 + business.
 * generateErrorCode builds it, and getErrorTypeFromCode and getResultCodeFromCode take it apart.
 */
package cn.aldevia.sdk.core.error;

import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.sdk.common.http.HttpCancelException;
import cn.aldevia.sdk.common.http.HttpException;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.task.exception.CancellationException;
import cn.aldevia.sdk.task.exception.DependenceTimeoutException;
import cn.aldevia.sdk.task.exception.TimeoutException;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.SSLException;

public class XLinkErrorCodeHelper {
    /**
     * 错误码组成: ERROR_TYPE * 100000 + EXCEPTION_CODE * 100 + BUSINESS_CODE
     */
    public static final int ERROR_TYPE_NONE = 0;
    public static final int ERROR_TYPE_1 = 1;
    public static final int ERROR_TYPE_2 = 2;
    public static final int ERROR_TYPE_3 = 3;
    public static final int ERROR_TYPE_4 = 4;
    public static final int ERROR_TYPE_5 = 5;
    public static final int ERROR_TYPE_6 = 6;
    /**
     * getErrorTypeFromCode caps its result at this value. Any code of 1,000,000 or more reports
     * type 10.
     */
    public static final int ERROR_TYPE_MAX = 10;

    /** 错误码拦截器 */
    private static final Set<ErrorCodeInterceptor> sInterceptors = new CopyOnWriteArraySet<>();
    /** 未知的错误，没有描述 */
    private static final XLinkErrorDesc sUnknownErrorDesc = new XLinkErrorDesc("ERROR_UNKNOWN", "未知错误");
    /** 未知异常 */
    private static final XLinkCoreException sUnknownException = new XLinkCoreException("ERROR_UNKNOW",
            400101);

    /**
     * null is ignored, and adding an interceptor that is already present keeps a single entry. The
     * copy-on-write set lets lookups iterate a snapshot while other threads register.
     */
    public static void registerErrorCodeInterceptor(ErrorCodeInterceptor errorInterceptor) {
        if (errorInterceptor != null && !sInterceptors.contains(errorInterceptor)) {
            sInterceptors.add(errorInterceptor);
        }
    }

    /**
     * null or an interceptor that was never registered leaves the set unchanged.
     */
    public static void unregisterErrorCodeInterceptor(ErrorCodeInterceptor errorInterceptor) {
        if (errorInterceptor != null && sInterceptors.contains(errorInterceptor)) {
            sInterceptors.remove(errorInterceptor);
        }
    }

    public static boolean containsErrorCode(int code) {
        for (ErrorCodeInterceptor i : sInterceptors) {
            if (i.containsErrorCode(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定异常是否为致命错误
     *
     * @param throwable 异常
     * @return 是否为致命错误
     */
    public static boolean isFatalError(Throwable throwable) {
        // The throwable is first mapped to a code through wrapXLinkCoreException, so a
        // SocketTimeoutException becomes 400104. The code is then checked with no type list.
        if (throwable != null) {
            int stateCode = wrapXLinkCoreException(throwable).getErrorCode();
            return isFatalErrorCode(stateCode);
        }
        return false;
    }

    /**
     * 指定错误是否为致命错误. 如果{@code etList}为空,默认任一类型
     *
     * @param errorCode 错误码
     * @param etList    错误类型,{@link XLinkErrorCodeHelper#ERROR_TYPE_1}
     *                  {@link XLinkErrorCodeHelper#ERROR_TYPE_2}
     *                  {@link XLinkErrorCodeHelper#ERROR_TYPE_3}
     * @return 判定是否为致命错误
     */
    public static boolean isFatalErrorCode(int errorCode, int... etList) {
        // A call with no type arguments passes an empty array, not null. The first interceptor
        // that answers true decides the result.
        for (ErrorCodeInterceptor i : sInterceptors) {
            if (i.isFatalErrorCode(errorCode, etList)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取异常码的描述信息
     *
     * @param code 异常码
     * @return 异常描述信息
     */
    public static XLinkErrorDesc getErrorCodeDesc(int code) {
        XLinkErrorDesc errorDesc = null;
        // The first non-null description wins, and interceptors after it are not asked.
        for (ErrorCodeInterceptor i : sInterceptors) {
            errorDesc = i.getErrorDesc(code);

            if (errorDesc != null) {
                break;
            }
        }

        // Falls back to the shared unknown description, so callers never get null.
        if (errorDesc == null) {
            errorDesc = sUnknownErrorDesc;
        }

        return errorDesc;
    }

    public static String getErrorCodeName(int code) {
        return getErrorCodeDesc(code).mErrorName;
    }

    /**
     * 获取异常码的描述信息
     *
     * @param code 异常码
     * @return 异常描述信息
     */
    public static String getErrorCodeDescStr(int code) {
        // Reads mErrorDesc, which keeps the value given at construction. setErrorDesc changes only
        // the private errorDesc.
        return getErrorCodeDesc(code).mErrorDesc;
    }

    /**
     * 从异常码中获取类型
     *
     * @param code 异常码
     * @return 异常类型
     */
    public static int getErrorTypeFromCode(int code) {
        // Integer division drops the lower five digits. For example, 400101 / 100000 = 4, while
        // 1234567 / 100000 = 12 is capped to 10.
        int etTag = code / 100000;
        if (etTag >= ERROR_TYPE_MAX) {
            etTag = ERROR_TYPE_MAX;
        }
        return etTag;
    }

    /**
     * 异常结果码,即异常码的最后两位
     *
     * @param code 异常码
     * @return 异常结果码
     */
    public static int getResultCodeFromCode(int code) {
        // Keeps only the business part. For example, 400101 % 100 = 1.
        return code % 100;
    }

    /**
     * 从异常中获取错误码(如果取不到就返回默认错误码)
     *
     * @param throwable 异常
     * @return 错误码
     */
    public static int getErrorCodeFromException(Throwable throwable) {
        if (throwable != null) {
            // The branches are tried top to bottom and the first match decides the code. Both
            // kinds of cancellation share 300102.
            if (TimeoutException.class.isInstance(throwable)) {
                return 300101;
            } else if (DependenceTimeoutException.class.isInstance(throwable)) {
                return 300103;
            } else if (CancellationException.class.isInstance(throwable)) {
                return 300102;
            } else if (HttpCancelException.class.isInstance(throwable)) {
                return 300102;
            } else if (SocketTimeoutException.class.isInstance(throwable)) {
                return 400104;
            } else if (IllegalArgumentException.class.isInstance(throwable)) {
                return 400601;
            } else if (NullPointerException.class.isInstance(throwable)) {
                return 400602;
            } else if (SocketException.class.isInstance(throwable) ||
                    UnknownHostException.class.isInstance(throwable)) {
                return 400106;
            } else if (XLinkCoreException.class.isInstance(throwable)) {
                // Core exceptions and restful errors carry their own codes, which are passed
                // through unchanged.
                return ((XLinkCoreException) throwable).getErrorCode();
            } else if (throwable instanceof XLinkRestfulError.ErrorWrapper.Error) {
                return ((XLinkRestfulError.ErrorWrapper.Error) throwable).code;
            } else if (HttpException.class.isInstance(throwable)) {
                // An HttpException starts at 400102 and is refined by its cause. A
                // SocketTimeoutException gives 400104, an UnknownHostException or SocketException
                // gives 400106, and an SSLException gives 400107. Any other cause keeps 400102.
                int errCode = 400102;
                if (throwable.getCause() != null) {
                    if (SocketTimeoutException.class.isInstance(throwable.getCause())) {
                        errCode = 400104;
                    } else if (UnknownHostException.class.isInstance(throwable.getCause()) ||
                            SocketException.class.isInstance(throwable.getCause())) {
                        errCode = 400106;
                    } else if (SSLException.class.isInstance(throwable.getCause())) {
                        errCode = 400107;
                    }

                } else {
                    // With no cause, the message is read as JSON. For example,
                    // {"error":{"code":123}} yields 123. A missing key, or a parse that throws,
                    // leaves 400102.
                    String error = throwable.getMessage();
                    try {
                        JSONObject jsonObject = new JSONObject(error);
                        if (jsonObject.has("error")) {
                            JSONObject errorObject = jsonObject.getJSONObject("error");
                            if (errorObject.has("code")) {
                                errCode = errorObject.getInt("code");
                            }
                        }
                    } catch (Exception e) {
                        // 消息不是JSON时保留默认错误码
                    }
                }
                return errCode;
            } else {
                // Any other type of throwable gets 400103, while a null throwable falls through to
                // 400101.
                return 400103;
            }
        }
        return 400101;
    }

    public static String getHttpSourceMsg(Throwable throwable) {
        // Class.isInstance(null) is false, so null input returns the empty string. The message is
        // read with the same JSON layout as above, but error.msg is taken instead of the code.
        if (HttpException.class.isInstance(throwable)) {
            String error = throwable.getMessage();
            try {
                JSONObject jsonObject = new JSONObject(error);
                if (jsonObject.has("error")) {
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    if (errorObject.has("msg")) {
                        return errorObject.getString("msg");
                    }
                }
            } catch (Exception e) {
                // 消息不是JSON时返回空字符串
            }
        }
        return "";
    }

    /**
     * 将异常包装为XLinkCoreException
     *
     * @param throwable 异常,可为空
     * @return XLinkCoreException
     */
    public static XLinkCoreException wrapXLinkCoreException(Throwable throwable) {
        int errorCode;
        // null gets the one shared instance built with code 400101, and an existing core exception
        // is returned as it is. Anything else gets a new exception built from the mapped code with
        // the original throwable passed along.
        if (throwable == null) {
            return sUnknownException;
        } else if (throwable instanceof XLinkCoreException) {
            return (XLinkCoreException) throwable;
        } else {
            errorCode = XLinkErrorCodeHelper.getErrorCodeFromException(throwable);
        }

        return new XLinkCoreException(null, errorCode, throwable);
    }

    public static int generateErrorCode(int errorType, short exceptionCode, short bussinessCode) {
        // For example, (4, 1, 1) gives 400000 + 100 + 1 = 400101, which splits back to type 4 and
        // result 1. A business code above 99 spills over into the exception part: business 150
        // gives 400250, which reads back as result 50.
        return errorType * 100000 + exceptionCode * 100 + bussinessCode;
    }
}
