/*
 * Input checks built on precompiled regular expressions, each held as a constant and run by one of
 * two helpers. matches needs the whole text to fit the pattern, and finds needs one fitting
 * character anywhere in it. Both return false for null, so every matches method rejects null and
 * every has method reports nothing found. matchsPersonName combines several of these checks into a
 * set of bit flags.
 */
package cn.aldevia.base.utils;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public class InputVerifyUtil {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    private static final Pattern VALIDATE_CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern HTTP_URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);
    /**
     * \\p{L} and \\p{N} are Unicode letters and numbers, so Chinese characters and full-width
     * digits count as normal. Spaces, punctuation and emoji count as special.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^\\p{L}\\p{N}]");
    private static final Pattern SPECIAL_EXCEPT_BLANK = Pattern.compile("[^\\p{L}\\p{N}\\s]");
    /**
     * Without UNICODE_CHARACTER_CLASS, \\d means only ASCII 0 to 9. A full-width digit is
     * therefore not found here, although SPECIAL treats it as a number.
     */
    private static final Pattern DIGIT = Pattern.compile("\\d");
    private static final Pattern NUMBER_WORD = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern NUMBER_WORD_INPUT = Pattern.compile("^[A-Za-z0-9]*$");
    private static final Pattern ALL_NUMERIC = Pattern.compile("^\\d+$");
    private static final Pattern TEXT_NUMBER_PUNCTUATION_BLANK = Pattern.compile("^[\\p{L}\\p{N}\\p{P}\\s]*$");
    /**
     * Besides letters, digits and blanks, a name may hold the middle dot · and the period.
     */
    private static final Pattern PERSON_NAME_SPECIAL = Pattern.compile("[^\\p{L}\\p{N}\\s·.]");

    private InputVerifyUtil() {
    }

    private static boolean matches(Pattern pattern, CharSequence s) {
        // matches() needs the whole input to fit the pattern, on top of the ^ and $ anchors.
        return s != null && pattern.matcher(s).matches();
    }

    private static boolean finds(Pattern pattern, CharSequence s) {
        // find() succeeds on the first fitting character anywhere in the input.
        return s != null && pattern.matcher(s).find();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean matchesPhoneNumber(String phone) {
        return matches(PHONE, phone);
    }

    public static boolean matchesEmail(String email) {
        return matches(EMAIL, email);
    }

    /**
     * 6 to 20 letters or digits.
     */
    public static boolean matchesPassword(String password) {
        return matches(PASSWORD, password);
    }

    /**
     * An SMS code of 4 to 6 digits.
     */
    public static boolean matchesValidateCode(String code) {
        return matches(VALIDATE_CODE, code);
    }

    public static boolean matchesHttpUrl(String url) {
        return matches(HTTP_URL, url);
    }

    /**
     * True when the text holds anything but letters and digits, spaces included.
     */
    public static boolean hasSpecialCode(CharSequence s) {
        return finds(SPECIAL, s);
    }

    /**
     * Like hasSpecialCode, but spaces are allowed.
     */
    public static boolean hasSpecialCodeExceptBlank(String s) {
        return finds(SPECIAL_EXCEPT_BLANK, s);
    }

    public static boolean hasDigit(String s) {
        return finds(DIGIT, s);
    }

    /**
     * Letters and digits only, at least one.
     */
    public static boolean matchesValidateNumberWord(String s) {
        return matches(NUMBER_WORD, s);
    }

    /**
     * For an input filter: the typed text holds letters and digits only (empty passes).
     */
    public static boolean matchedValidateNumberWord4SingleCharacter(CharSequence s) {
        return matches(NUMBER_WORD_INPUT, s);
    }

    /**
     * Not empty and made of blanks only.
     */
    public static boolean matchesAllBlank(String s) {
        // trim() strips every char up to U+0020, so tabs and newlines count as blanks. The
        // ideographic space U+3000 does not.
        return s != null && !s.isEmpty() && s.trim().isEmpty();
    }

    public static boolean matchesAllNumeric(CharSequence s) {
        return matches(ALL_NUMERIC, s);
    }

    public static boolean matchesTextNumberPunctuationBlank(CharSequence s) {
        return matches(TEXT_NUMBER_PUNCTUATION_BLANK, s);
    }

    /**
     * Flags of what is wrong with a person's name: 1 special characters, 2 empty, 4 digits;
     * 0 when it is fine.
     */
    public static int matchsPersonName(String name) {
        // The flags combine with OR. A name such as "A1!" gives 1 | 4 = 5. A null name has nothing
        // special and no digit, so it gives only 2.
        int flag = 0;
        if (finds(PERSON_NAME_SPECIAL, name)) {
            flag |= 1;
        }
        if (name == null || name.trim().isEmpty()) {
            flag |= 2;
        }
        if (hasDigit(name)) {
            flag |= 4;
        }
        return flag;
    }
}
