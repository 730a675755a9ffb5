package cn.aldevia.lib.android.foundation;

import android.content.Context;

import java.util.Locale;

/**
 * 错误提示格式化工具类
 *
 */
public class XErrorMsgHelper {
    private static final String EM_FORMATTER = "EM_%d"; //errorCode
    private static final String EM_FORMATTER_WITH_SUB_ERROR = "EM_%d_%d"; //errorCode_subErrorCode

    /**
     * 获取错误提示的文案，对于ERROR和SUBERROR所在的值，其在strings.xml都有对应的值
     * @param error
     * @param sub
     * @return
     */
    public static String getErrorMsg(Context c, int error, int sub) {
        //0如果有subError
        //1检查EM_error_subError或EM_(abs(error))_(abs(sub))的字符串是否存在，如果存在且非空，则返回
        //2检查EM_error或EM_(abs(error))
        //3检查EM_UNKNOWN
        if (sub != 0 && sub != error) {
            // Both codes go through Math.abs, so error -5 with sub -2 looks up "EM_5_2", the same
            // key as 5 and 2. The root locale keeps the digits ASCII so they match resource names.
            String emErrorWithSubError = String.format(Locale.ROOT, EM_FORMATTER_WITH_SUB_ERROR, Math.abs(error), Math.abs(sub));
            int identifierEMErrorSubError = c.getResources().getIdentifier(emErrorWithSubError, "string", c.getPackageName());
            // getIdentifier returns 0 when no such string resource exists, and then the lookup
            // falls through to the error-only key.
            if (identifierEMErrorSubError != 0) {
                return c.getString(identifierEMErrorSubError);
            }
        }

        // This step is reached when sub is 0, when sub equals error, or when no combined key
        // exists. For error -5 the key is "EM_5".
        String emError = String.format(Locale.ROOT, EM_FORMATTER, Math.abs(error));
        int identifierEMError = c.getResources().getIdentifier(emError, "string", c.getPackageName());
        if (identifierEMError != 0) {
            return c.getString(identifierEMError);
        }

        // The app's own resources can define EM_UNKNOWN and override the library default. The name
        // is looked up at runtime because the app's R class is not visible here.
        int identifierEMUnknown = c.getResources().getIdentifier("EM_UNKNOWN", "string", c.getPackageName());
        if (identifierEMUnknown != 0) {
            return c.getString(identifierEMUnknown);
        }

        // This is the library's own fallback and the final step, so a message is always returned.
        return c.getString(R.string.EM_UNKNOWN);
    }

    /**
     * 获取错误提示的文案
     * @param error
     * @param sub
     * @param errorMsg
     * @return
     */
    public static String getErrorMsg(Context c, int error, int sub, String errorMsg) {
        // Code -3 is the only one for which the caller's message is returned as is, even when it
        // is null. Every other code goes through the resource lookup and errorMsg is ignored.
        if (error == -3) {
            return errorMsg;
        }

        return getErrorMsg(c, error, sub);
    }
}
