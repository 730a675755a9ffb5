/*
 * Unchecked exception describing a failed API call. The message and code constructors lead to the
 * (msg, code, throwable) one, which records the raw code and message as source values and then
 * runs initialize. There, an ApiErrorHandler processor chosen by the code supplies an ApiErrorDesc
 * and may replace msg. The deprecated public code and msg fields hold the possibly decorated
 * values returned by getErrorCode and getErrorDescStr, while getSourceCode and getSourceMsg keep
 * the originals. CompatibleError is a wrapper carrying a nested error, turned into a plain Error
 * by convert2Error.
 */
package cn.aldevia.api.model.common;

import android.text.TextUtils;

import cn.aldevia.api.base.AbsErrorCodeProcessor;
import cn.aldevia.api.base.ApiErrorDesc;
import cn.aldevia.api.base.ApiErrorHandler;

import org.json.JSONObject;

/**
 * http request 返回错误
 *
 */

public class Error extends RuntimeException{

    /**
     * @Deprecated 请使用 {@link Error#getErrorCode()}
     */
    @Deprecated
    public int code;
    public int status;
    /**
     * @Deprecated 请使用 {@link Error#getErrorDescStr()}
     */
    @Deprecated
    public String msg;
    public Object data;

    private int sourceCode;
    private String sourceMsg;
    private ApiErrorDesc apiErrorDesc;
    private Throwable srcThrowable;

    private String extraErrorCode;

    public Error(String msg, int code) {
        this(msg, code, null);
    }

    public Error(CompatibleError compatibleErrorRespBody) {
        this(compatibleErrorRespBody.msg, compatibleErrorRespBody.code);
        mergeCompatibleError(compatibleErrorRespBody);
        // The fallback runs after initialize. So code 0 with status 403 yields code 403, while
        // sourceCode and the chosen description still come from 0.
        if (this.code == 0) {
            this.code = status;
        }
    }

    public Error(String msg, int code, Throwable srcThrowable) {
        super(msg);
        this.msg = msg;
        this.code = code;
        this.srcThrowable = srcThrowable;
        // Must come after msg and code are assigned, since initialize reads both.
        initialize();
    }

    public Error(int code) {
        this(null, code);
    }

    /**
     * For string error codes: code stays 0, and getErrorCodeAsString returns extraErrorCode
     * instead.
     */
    public Error(String extraErrorCode, String msg) {
        this(msg, 0);
        this.extraErrorCode = extraErrorCode;
    }

    @Override
    public String toString() {
        // org.json putOpt skips null values, so absent fields are left out of the JSON; any
        // exception falls back to the Throwable description.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("code", code);
            jsonObject.putOpt("msg", msg);
            jsonObject.putOpt("status", status);
            jsonObject.putOpt("sourceCode", sourceCode);
            if (null != apiErrorDesc) {
                String apiErrorStr = apiErrorDesc.getChineseDesc();
                if (msg != apiErrorStr) {
                    jsonObject.putOpt("errorDesc", apiErrorDesc.getChineseDesc());
                }
            }
            jsonObject.putOpt("sourceThrowable", srcThrowable != null ? srcThrowable.toString() : null);
            jsonObject.putOpt("extraErrorCode", extraErrorCode);
            return jsonObject.toString();
        } catch (Exception e) {
        }
        return super.toString();
    }

    public String getSourceMessageAsEmptyIfNull() {
        return this.sourceMsg == null ? "" : sourceMsg;
    }

    public void mergeCompatibleError(CompatibleError compatibleErrorRespBody) {
        if (null != compatibleErrorRespBody) {
            this.status = compatibleErrorRespBody.status;
            this.data = compatibleErrorRespBody.data;
        }
    }

    public void setDecorateMsg(ApiErrorDesc apiErrorDesc) {
        this.apiErrorDesc = apiErrorDesc;
        // Overwrites msg unconditionally; a null argument throws NullPointerException on this
        // line.
        this.msg = apiErrorDesc.getChineseDesc();
    }

    public String getErrorCodeAsString() {
        // Example: a null extraErrorCode and code 403 give the string "403".
        return this.extraErrorCode == null ? String.valueOf(code) : extraErrorCode;
    }

    public int getErrorCode() {
        return this.code;
    }

    public String getErrorDescStr() {
        return this.msg;
    }

    public final int getSourceCode() {
        return this.sourceCode;
    }

    public final String getSourceMsg() {
        return this.sourceMsg;
    }

    public ApiErrorDesc getApiErrorDesc() {
        return this.apiErrorDesc;
    }

    public Throwable getSrcThrowable() {
        return srcThrowable;
    }

    private void initialize() {
        // Raw values are captured before any decoration, with a null message stored as an empty
        // string.
        this.sourceCode = this.code;
        this.sourceMsg = wrapNotNullString(msg);
        ApiErrorDesc desc = null;
        AbsErrorCodeProcessor absErrorProcessor = ApiErrorHandler.getErrorCodeHandlerProcessor(code);
        if (absErrorProcessor != null) {
            // A parsed Error from the processor replaces msg with its description; otherwise the
            // processor's own description for the code is taken, and msg is left for the step
            // below.
            Error parsedError = ApiErrorHandler.parseErrorWithProcessor(absErrorProcessor, this);
            if (parsedError != null) {
                this.setDecorateMsg(parsedError.getApiErrorDesc());
                desc = this.getApiErrorDesc();
            } else {
                desc = absErrorProcessor.getErrorDesc(code);
            }
        }
        // Without a description, the unknown-error desc is used and msg is restored to the raw
        // message. With one, the server message is kept unless it is empty; for example, a null
        // message becomes the description's Chinese text.
        if(desc == null){
            this.apiErrorDesc = ApiErrorDesc.ERROR_API_UNKNOWN_DESC;
            this.msg = this.sourceMsg;
        }else {
            this.apiErrorDesc = desc;
            if (TextUtils.isEmpty(this.sourceMsg)) {
                this.msg = this.apiErrorDesc.getChineseDesc();
            }
        }
    }

    private String wrapNotNullString(String originStr) {
        return null == originStr ? "" : originStr;
    }

    public static final class CompatibleError extends Error {
        public Error error;

        public CompatibleError() {
            // The wrapper itself is initialized with an empty message and code 0.
            super("", 0);
        }

        public Error convert2Error() {
            if (null != error) {
                // Re-runs initialize on the nested error so its source values and description
                // follow its current code and msg, then copies status and data from the wrapper;
                // without a nested error the result is null.
                error.initialize();
                error.mergeCompatibleError(this);
                return error;
            }
            return null;
        }
    }
}
