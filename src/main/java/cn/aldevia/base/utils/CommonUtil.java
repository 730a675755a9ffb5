/*
 * Static helpers that resolve Android resources, mask and format strings, compare version strings,
 * read package info, and test flags, collections and arrays. Every resource lookup without a
 * Context argument goes through getContext. getContext returns the context stored by
 * setDebugContext when one is set, and otherwise XUtils.getApp(). That context is the only state
 * the class shares. Most other helpers work only on their arguments. The exception is
 * cancelEventDeliveryInMain, which changes the default EventBus's posting state for the calling
 * thread.
 */
package cn.aldevia.base.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.R;
import cn.aldevia.lib.android.foundation.utils.XUtils;
import cn.aldevia.sdk.core.XLinkCoreException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public class CommonUtil {

    /**
     * Multiplies by screen density and adds ±0.5 before the int cast truncates, so rounding is
     * symmetric around zero: 1.5 dip at density 3 gives 4.5+0.5 = 5, and -1.5 gives -4.5-0.5 = -5.
     */
    public static int convertDIP2PX(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        int sign = dipValue >= 0 ? 1 : -1;
        return (int) (dipValue * scale + sign * 0.5f);
    }

    /**
     * When non-null, getContext returns this instead of the application from XUtils.
     */
    private static Context debugContext;

    public static void setDebugContext(Context debugContext) {
        // Stores the application context rather than the argument itself, so this static field
        // does not hold on to an Activity passed in; a null argument throws NullPointerException.
        CommonUtil.debugContext = debugContext.getApplicationContext();
    }

    public static Context getContext() {
        return debugContext == null ? XUtils.getApp() : debugContext;
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            // Bounds are set to the intrinsic size so the drawable can be drawn directly by
            // callers that never lay it out; a missing drawable is returned as null.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static Drawable cloneDrawable(Drawable drawable) {
        if (drawable != null && drawable.getConstantState() != null) {
            // newDrawable makes a fresh instance from the shared constant state, and mutate gives
            // it state of its own, so later tint or alpha changes do not reach other drawables
            // loaded from the same resource; null is returned when there is no constant state.
            return drawable.getConstantState().newDrawable().mutate();
        }
        return null;
    }

    public static int getDrawableId(Context context, String resourceName) {
        // The mipmap type is searched first, then drawable; 0 means the name exists in neither.
        int id = context.getResources().getIdentifier(resourceName, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        }
        return id;
    }

    public static @ColorInt
    int getColor(@ColorRes int resId) {
        return getContext().getResources().getColor(resId);
    }

    public static ColorStateList getColorStateList(@ColorRes int resId) {
        return getContext().getResources().getColorStateList(resId);
    }

    @Deprecated
    public static @ColorInt
    int getColor(Context context, @ColorRes int resId) {
        //noinspection deprecation
        return context.getResources().getColor(resId);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    public static int[] getIntArray(@ArrayRes int resId) {
        return getContext().getResources().getIntArray(resId);
    }

    public static CharSequence[] getTextArray(@ArrayRes int resId) {
        return getContext().getResources().getTextArray(resId);
    }

    /**
     * Resources.getDimension already returns pixels (density applied) as an unrounded float.
     */
    public static float getDimenAsDp(@DimenRes int resId) {
        return getContext().getResources().getDimension(resId);
    }

    @Deprecated
    public static @Px
    int getDimenAsPx(@DimenRes int resId) {
        // The cast truncates, so 10.8 px becomes 10.
        return (int) getContext().getResources().getDimension(resId);
    }

    /**
     * @deprecated Use {@link #getDimenAsDp(int)} instead
     */
    @Deprecated
    public static float getDimenAsDp(Context context, @DimenRes int resId) {
        //noinspection deprecation
        return context.getResources().getDimension(resId);
    }

    /**
     * @deprecated Use {@link #getDimenAsPx(int)} instead
     */
    @Deprecated
    public static @Px
    int getDimenAsPx(Context context, @DimenRes int resId) {
        // Resolves through getContext rather than the passed context, then truncates like
        // getDimenAsPx.
        return (int) getDimenAsDp(resId);
    }

    /**
     * Nulls sort first, then empty strings; a null first argument yields -1 even when both are
     * null.
     */
    public static int compareString(String a, String b) {
        if (a == null)
            return -1;
        if (b == null)
            return 1;
        if (a.length() == 0)
            return -1;
        if (b.length() == 0)
            return 1;
        char a0 = a.charAt(0);
        char b0 = b.charAt(0);
        // When both first chars are ASCII, or both are not, the shorter string comes first ("b"
        // before "aa") and equal lengths fall back to compareTo; otherwise the first-char
        // difference puts the ASCII-initial string first.
        if ((a0 > 127 && b0 > 127) || (a0 <= 127 && b0 <= 127)) {
            int l = a.length() - b.length();
            if (l == 0) {
                l = a.compareTo(b);
            }
            return l;
        } else {
            return a0 - b0;
        }
    }

    public static String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * @deprecated Use {@link #getString(int)} instead
     */
    @Deprecated
    public static String getString(Context context, @StringRes int resId) {
        //noinspection deprecation
        return context.getResources().getString(resId);
    }

    /**
     * @deprecated Use {@link #getString(int resId, Object... formatArgs)} instead
     */
    @Deprecated
    public static String getString(Context context, @StringRes int resId, Object... formatArgs) {
        //noinspection deprecation
        return context.getResources().getString(resId, formatArgs);
    }


    /**
     * 获取联系人名称
     *
     * @param editText
     * @return
     */
    public static String getPersonName(EditText editText) {
        return editText.getText().toString().trim();
    }


    /**
     * Keeps the first and last characters and stars out the rest, e.g. "110105" becomes "1****5";
     * str must be non-null.
     */
    public static String hideIdCardNumber(String str) {
        int length = str.length();
        if (length == 0) {
            return "";
        }
        String start = str.substring(0, 1);
        String end = str.substring(length - 1);
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        int hideSize = str.length() - 2;
        for (int i = 0; i < hideSize; i++) {
            builder.append("*");
        }
        builder.append(end);
        return builder.toString();
    }

    /**
     * Stars out all but the last character, e.g. "Alice" becomes "****e".
     */
    public static String hideUserName(String str) {
        int length = str.length();
        if (length == 0) {
            return "";
        }
        String end = str.substring(length - 1);
        StringBuilder builder = new StringBuilder();
        int hideSize = str.length() - 1;
        for (int i = 0; i < hideSize; i++) {
            builder.append("*");
        }
        builder.append(end);
        return builder.toString();
    }

    /**
     * @param phone
     * @return
     */
    public static String formatPhone(String phone) {
        if (!InputVerifyUtil.matchesPhoneNumber(phone)) {
            return phone;
        }
        // The second insert index counts the space already added, giving 3-4-4 groups:
        // "13812345678" becomes "138 1234 5678". Input rejected by matchesPhoneNumber is returned
        // unchanged.
        return new StringBuilder(phone).insert(3, " ").insert(8, " ").toString();
    }

    /**
     * 获取电话的后四位数字
     *
     * @param phone
     * @return
     */
    public static String getPhoneLast4Number(String phone) {
        if (!InputVerifyUtil.matchesPhoneNumber(phone)) {
            return phone;
        }
        // Only input accepted by matchesPhoneNumber is cut to its last four characters; anything
        // else is returned whole.
        return phone.substring(phone.length() - 4);
    }


    /**
     * Only script and style blocks, with their contents, are removed. Other markup is left in
     * place. Matching is case-insensitive and lazy, so each opening tag pairs with its nearest
     * closing tag.
     */
    public static String delHTMLTag(String htmlStr) {
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签
        return htmlStr.trim(); // 返回文本字符串
    }


    /**
     * 获取应用版本名称
     *
     * @param context
     * @return
     */
    public static String getVersion(Context context) {
        // Any exception yields "", whereas getVersionName yields null and only catches
        // NameNotFoundException.
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取应用版本名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        String iconResId;
        PackageManager manager = context.getApplicationContext().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            iconResId = info.versionName;
            return iconResId;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取app的名字
     *
     * @param context
     * @param packName
     * @return
     */
    public static String getAppName(Context context, String packName) {
        // Returns null when the package is not installed.
        PackageManager pm = context.getPackageManager();
        String name = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                    packName, 0);
            // The label is resolved through the package manager, so it comes from that package's
            // resources.
            name = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;

    }

    /**
     * 版本号比较
     *
     * @param v1
     * @param v2
     * @return
     */
    public static int versionCompareTo(String v1, String v2) {
        // Everything but digits and dots is stripped, so "v1.2-beta3" becomes "1.23"; null becomes
        // empty.
        if (v1 == null) {
            v1 = "";
        } else {
            final String regex = "[^\\d\\.]+";
            v1 = v1.replaceAll(regex, "");
        }

        if (v2 == null) {
            v2 = "";
        } else {
            final String regex = "[^\\d\\.]+";
            v2 = v2.replaceAll(regex, "");
        }

        final String pattern = "\\.";
        String[] va1s = v1.split(pattern);
        String[] va2s = v2.split(pattern);

        // An empty first version always compares lower, even against another empty one.
        if (TextUtils.isEmpty(v1)) {
            return -1;
        }

        if (TextUtils.isEmpty(v2)) {
            return 1;
        }

        List<Integer> va1IntList = new ArrayList<>();
        List<Integer> va2IntList = new ArrayList<>();

        for (int i = 0; i < va1s.length; i++) {
            // Each dot-separated part must parse as an int; an empty part, such as from a leading
            // dot or "1..2", throws NumberFormatException.
            va1IntList.add(Integer.parseInt(va1s[i]));
        }

        for (int i = 0; i < va2s.length; i++) {
            va2IntList.add(Integer.parseInt(va2s[i]));
        }
        int count = 0;
        if (va1IntList.size() > va2IntList.size()) {
            count = va1IntList.size();
        } else {
            count = va2IntList.size();
        }

        // The shorter list is padded with zeros so "1.2" and "1.2.0" compare equal.
        while (va1IntList.size() < count) {
            va1IntList.add(0);
        }
        while (va2IntList.size() < count) {
            va2IntList.add(0);
        }

        // The first differing part decides numerically, so "1.10" is greater than "1.9".
        for (int i = 0; i < count; i++) {
            if (va1IntList.get(i) > va2IntList.get(i)) {
                return 1;
            } else if (va1IntList.get(i) < va2IntList.get(i)) {
                return -1;
            }
        }
        return 0;
    }

    public static byte[] uriToBytes(Uri uri) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Reads the file system path of the Uri in 1 KB chunks. Any failure is printed, and the
        // method returns the bytes read so far, possibly an empty array but never null.
        try (FileInputStream fis = new FileInputStream(new File(uri.getPath()))) {
            byte[] buf = new byte[1024];
            int len;
            while (-1 != (len = fis.read(buf))) {
                outputStream.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }


    /**
     * 复制到剪贴板
     *
     * @param context
     * @param text
     * @return
     */
    public static boolean copyToClipboard(Context context, String text) {
        try {
            // Any exception, including a null service, makes the method return false.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 禁止输入空格回车
     *
     * @param editText
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted chunk when hasSpecialCode reports a match;
                // null accepts the input as typed.
                if (InputVerifyUtil.hasSpecialCode(source)) {
                    return "";
                }
                return null;
            }
        };
        // Existing filters are kept and the new one is appended; the fixed-size Arrays.asList list
        // is copied into an ArrayList so add works.
        List<InputFilter> list = new ArrayList<>(Arrays.asList(editText.getFilters()));
        list.add(filter);
        editText.setFilters(list.toArray(new InputFilter[0]));
    }

    /**
     * 获取用户昵称 或者id格式
     *
     * @return
     */
    public static String getUserNickName(String nickName, String userId) {
        String userIdFormat = "";
        // Only ids of four or more characters give a suffix, e.g. "12345678" gives "5678".
        if (userId != null && userId.length() >= 4) {
            userIdFormat = userId.substring(userId.length() - 4);
        }
        // A non-empty nickname is returned as is; otherwise the default name is used, formatted
        // with the id suffix when there is one.
        if (TextUtils.isEmpty(nickName)) {
            if (TextUtils.isEmpty(userIdFormat)) {
                nickName = getString(R.string.home_manager_default_member_nickname);
            } else {
                nickName = getString(R.string.home_manager_default_member_nickname_format, userIdFormat);
            }
        }
        return nickName;
    }

    /**
     * 非房间
     *
     * @param context
     * @param userId
     * @param userNickName
     * @return
     */
    public static String getNoneHouseWelcome(Context context, String userNickName, String userId) {
        // When the nickname is empty, userId must be non-null; ids longer than four characters are
        // cut to their last four, and shorter ones are used whole after the default prefix.
        if (TextUtils.isEmpty(userNickName)) {
            String userIdStr = userId;
            if (userId.length() > 4) {
                userIdStr = userId.substring(userId.length() - 4);
            }
            userNickName = getString(context, R.string.home_manager_default_none_house_member_nickname).concat(userIdStr);
        }

        return getString(context, R.string.home_manager_none_house_member_nickname_format, userNickName);

    }

    /**
     * 切分两位
     *
     * @return
     */
    public static String getHexBinString(byte[] data) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Each byte becomes two uppercase hex digits followed by a space, including after the
            // last: {0x0A, (byte)0xFF} gives "0A FF ".
            sb.append(String.format("%02X", data[i]) + " ");
        }
        return sb.toString();
    }


    /**
     * 切分两位
     *
     * @return
     */
    public static String getHexBinString(byte[] data, String subString) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // The separator goes only between bytes, so {0x0A, (byte)0xFF} with "-" gives "0A-FF";
            // an empty array gives "".
            if (i == data.length - 1) {
                sb.append(String.format("%02X", data[i]));
            } else {
                sb.append(String.format("%02X", data[i]) + subString);
            }

        }
        return sb.toString();
    }


    /**
     * 转二进制字符串
     *
     * @param b
     * @return
     */
    public static String getBinString(byte b) {
        String ret = "";
        for (int i = 0; i < 8; i++) {
            // Shifting left by i moves bit 7-i into the 0x80 position, so bits come out most
            // significant first: 5 gives "00000101". The sign extension of b is masked away.
            int bit = (b << i & 0x80) >> 7;
            ret += (bit & 0x1);
        }
        return ret;
    }

    /**
     * 把数字转换成Float类型
     *
     * @param number
     * @param defaultValue
     * @return
     */
    public static float convertNumber2Float(Number number, float defaultValue) {
        // Only Float, Double, Integer, Short and Byte are converted; null and any other Number
        // type, such as Long, return defaultValue.
        if (number != null) {
            if (number instanceof Float) {
                defaultValue = (Float) number;
            } else if (number instanceof Double) {
                defaultValue = (float) (double) (Double) number;
            } else if (number instanceof Integer) {
                defaultValue = (float) (int) (Integer) number;
            } else if (number instanceof Short) {
                defaultValue = (float) (short) (Short) number;
            } else if (number instanceof Byte) {
                defaultValue = (float) (byte) (Byte) number;
            }
        }
        return defaultValue;
    }

    /**
     * 按3-4-4格式添加空格
     */
    public static StringBuilder appendPhoneWithSpace(StringBuilder stringBuilder, CharSequence s) {
        // Non-digits are skipped. When the 4th and 8th digits are appended, a space is inserted
        // just before them, so "13812345678" appends "138 1234 5678". Insert positions are taken
        // from the end of the builder, so its existing content is preserved.
        if (!TextUtils.isEmpty(s)) {
            final int contentLength = 4;
            int existCount = 0;
            for (int i = 0; i < s.length(); i++) {
                if (Character.isDigit(s.charAt(i))) {
                    stringBuilder.append(s.charAt(i));
                    existCount++;
                    if (existCount == contentLength || existCount == 2 * contentLength) {
                        stringBuilder.insert(stringBuilder.length() - 1, ' ');
                    }
                }
            }
        }
        return stringBuilder;
    }


    public static String subStringWithEllipsis(String value, int size) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Null or empty input gives ""; text longer than size keeps size characters plus "……".
        return value.length() > size ? value.substring(0, size).concat("……") : value;
    }

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isCollectionSizeExpected(Collection collection, int expected) {
        // An expected value of 0 always gives false, because empty collections fail the first
        // check.
        return !isCollectionEmpty(collection) && collection.size() == expected;
    }

    /**
     * 判断当前对象是否为{@link Array}类型，且长度为零
     *
     * @param objArr
     * @return
     */
    public static boolean isArrayEmpty(Object objArr) {
        // Null counts as empty; any non-array object throws RuntimeException.
        if (objArr != null && objArr.getClass().isArray()) {
            return Array.getLength(objArr) <= 0;
        } else if (objArr == null) {
            return true;
        } else {
            throw new RuntimeException("isArrayEmpty()-> the type of value is not Array");
        }
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static Spanned addUnderline(@NonNull String text) {
        return Html.fromHtml("<u>" + text + "</u>");
    }

    public static String transformString2FixLineEmsString(String string, int linePerSize) {
        // Input that is null, has a non-positive width, or is not longer than the width is
        // returned unchanged.
        if (string != null && linePerSize > 0 && linePerSize < string.length()) {
            StringBuilder stringBuilder = new StringBuilder(string);
            // The step is width+1 to skip the newline just inserted: "abcdefg" with width 3
            // becomes "abc\ndef\ng", and no trailing newline is added.
            for (int i = linePerSize; i < stringBuilder.length(); i += (linePerSize + 1)) {
                stringBuilder.insert(i, '\n');
            }
            return stringBuilder.toString();
        }
        return string;
    }

    public static Error wrapTaskException2Error(Throwable throwable) {
        // Core exceptions map directly to an Error carrying their description, code and the
        // exception; all others go to ApiErrorHandler.parseError.
        if (throwable instanceof XLinkCoreException) {
            XLinkCoreException cE = (XLinkCoreException) throwable;
            return new Error(cE.getErrorDescStr(), cE.getErrorCode(), cE);
        } else {
            return ApiErrorHandler.parseError(throwable);
        }
    }

    /**
     * An empty targetFlags list returns false. The AND must be positive, so a target that is only
     * the sign bit (Integer.MIN_VALUE) never counts as present.
     */
    public static boolean containsAnyFlag(int flags, int... targetFlags) {
        for (int targetFlag : targetFlags)
            if ((flags & targetFlag) > 0) {
                return true;
            }
        return false;
    }

    public static boolean containsFlag(int flags, int targetFlag) {
        return (flags & targetFlag) > 0;
    }

    /**
     * 格式化double的小数位数
     * <p>
     * 如需位数不足补0，可将小数部分的"#"改变为"0"
     *
     * @param doubleValue
     * @param decimalCount
     * @return
     */
    public static String formatDecimal(double doubleValue, int decimalCount) {
        // The '#' digits of the integer part never truncate it. decimalCount sets the maximum
        // number of fraction digits without zero padding, so 2.5 with 2 gives "2.5". Rounding is
        // DecimalFormat's default HALF_EVEN, so 0.125 gives "0.12", and the default locale's
        // symbols apply.
        StringBuilder patternBuilder = new StringBuilder();
        patternBuilder.append("#");
        double a = doubleValue;
        do {
            a = a / 10;
        } while (a > 0 && patternBuilder.append("#").length() > 0);
        patternBuilder.append(".");
        for (int i = 0; i < decimalCount; i++) {
            patternBuilder.append("#");
        }
        DecimalFormat decimalFormat = new DecimalFormat(patternBuilder.toString());
        return decimalFormat.format(doubleValue);
    }

    public static String getPrintStackTrace(StackTraceElement[] allStackTrace) {
        StringBuilder builder = new StringBuilder(512);
        // Keeps at most the first 10 frames, one per line.
        for (int i = 0; i < Math.min(10, allStackTrace.length); i++) {
            builder.append(allStackTrace[i].toString()).append('\n');
        }
        return builder.toString();
    }

    @SuppressLint("PrivateApi")
    public static boolean cancelEventDeliveryInMain() {
        try {
            // @see EventBus
            Field currentPostingThreadStateField = EventBus.class.getDeclaredField("currentPostingThreadState");
            currentPostingThreadStateField.setAccessible(true);
            EventBus defaultEB = EventBus.getDefault();
            ThreadLocal currentPostingThreadStateThreadLocal = (ThreadLocal) currentPostingThreadStateField.get(defaultEB);
            Object currentPostingThreadState = currentPostingThreadStateThreadLocal.get();

            // @see EventBus#PostingThreadState
            Class postingThreadStateClass = Class.forName("org.greenrobot.eventbus.EventBus$PostingThreadState");
            Field canceledField = postingThreadStateClass.getDeclaredField("canceled");
            canceledField.setAccessible(true);
            canceledField.set(currentPostingThreadState, true); // reflect to cancel EventBus event delivery
            return true;

        } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
            return false;
        }
    }

}
