/*
 * Builds an unchecked error that keeps the original source code and cause, replaces any code the
 * error-code helper does not list with 400101, and looks up a description object for the resolved
 * code. For code 4001061 it takes the first digit run from the cause's HTTP source message and
 * formats a lock-minutes text. getErrorDescStr and getMessage prefer that text over the default
 * description.
 */
package cn.aldevia.sdk.core;

import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.error.XLinkErrorDesc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XLinkCoreException extends RuntimeException {
    private final int mErrorCode;
    private final XLinkErrorDesc mErrorDesc;
    // 保存带有参数的错误码字符串，如："用户由于多次输入错误密码已被锁定，%d分钟后解锁" ，若没值或者接口调用错误就为null
    private String mParseErrorDesc = null;

    private int mSourceErrorCode = -1;
    private final Throwable mSrcThrowable;

    public XLinkCoreException(String message, int sourceErrorCode, Throwable srcThrowable) {
        super(message);
        mSourceErrorCode = sourceErrorCode;
        mSrcThrowable = srcThrowable;

        // An unlisted source code such as 123 gives getErrorCode 400101, while getSourceErrorCode
        // still returns 123.
        if (XLinkErrorCodeHelper.containsErrorCode(sourceErrorCode) == false) {
            mErrorCode = 400101;
        } else {
            mErrorCode = sourceErrorCode;
        }

        if(mErrorCode == 4001061){
            // parse the parameter of error code
            String errorDesc = XLinkErrorCodeHelper.getHttpSourceMsg(srcThrowable);
            // Empty source text leaves mParseErrorDesc null, so the default description is used.
            if(errorDesc.length() > 0){
                // The lazy prefix plus greedy digit group captures the first whole run of digits
                // after at least one character, e.g. "locked 30" yields 30.
                Pattern p = Pattern.compile(".+?(\\d+)");
                Matcher m = p.matcher(errorDesc);
                if(m.find()){
                    String codeParameterStr = m.group(1);
                    try {
                        // A digit-only group parses here unless it is too long for an int; the
                        // catch guards against that.
                        int lockMinutes = Integer.parseInt(codeParameterStr);
                        mParseErrorDesc = String.format("用户由于多次输入错误密码已被锁定，%d分钟后解锁", lockMinutes);
                    }catch (NumberFormatException e){}
                }
            }
        }

        // The lookup uses the resolved code, so the description always matches getErrorCode and
        // not the raw source code.
        mErrorDesc = XLinkErrorCodeHelper.getErrorCodeDesc(mErrorCode);
    }

    public XLinkCoreException(int errorCode) {
        this(null, errorCode, null);
    }

    public XLinkCoreException(String message, int errorCode) {
        this(message, errorCode, null);
    }

    /**
     * Changes only the stored source code. The resolved code and description keep the values the
     * constructor computed.
     */
    public void setSourceErrorCode(int errorCode) {
        mSourceErrorCode = errorCode;
    }

    public Throwable getSrcThrowable() {
        return mSrcThrowable;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Keeps the last two decimal digits, so 400105 gives 5 and 4001061 gives 61.
     */
    public int getRetCode() {
        return mErrorCode % 100;
    }

    public int getValue() {
        return this.getErrorCode();
    }

    public int getSourceErrorCode() {
        return mSourceErrorCode;
    }

    public XLinkErrorDesc getErrorDesc() {
        return mErrorDesc;
    }

    public String getErrorName() {
        return mErrorDesc.mErrorName;
    }

    /** 获取错误码描述字符串，带有参数的错误码字符串优先返回，否则返回错误码的默认描述 */
    public String getErrorDescStr(){
        return mParseErrorDesc == null ? mErrorDesc.mErrorDesc : mParseErrorDesc;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // The fallback applies only when the message is null, as with the code-only constructor.
        // In that case the message is the parsed lock text or else the default description.
        if (message == null) {
            message = getErrorDescStr();
        }
        return message;
    }

    @Override
    public String toString() {
        // Joins the resolved code, name, default description, message, source code and cause into
        // one brace-wrapped string for logs.
        return "{"
                + "\"errorCode\":" + mErrorCode + "," + "\""
                + "errorName\":" + mErrorDesc.mErrorName + "\",\""
                + "errorDesc\":" + mErrorDesc.mErrorDesc + "\",\""
                + "msg\":\"" + getMessage() + "\",\""
                + "sourceErrorCode\":" + mSourceErrorCode + "\",\""
                + "srcThrowable:\":\"" + mSrcThrowable + "\"}";
    }
}
