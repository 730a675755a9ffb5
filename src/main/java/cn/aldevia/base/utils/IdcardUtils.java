/*
 * Checks the format, birth date and check character of resident ID numbers through one shared
 * instance. An 18-character number needs 17 digits, then a digit or X, and a real birth date no
 * later than now at positions 6 to 13. Its last character must equal the one that the weighted
 * digit sum selects. A 15-character number is checked only for digits and for a date with 19 put
 * in front.
 */
package cn.aldevia.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland resident ID numbers.
 */
public class IdcardUtils {

    private static final IdcardUtils INSTANCE = new IdcardUtils();
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdcardUtils() {
    }

    public static IdcardUtils getInstance() {
        return INSTANCE;
    }

    /**
     * True for a valid 18-digit number (birth date and check digit) or a valid old 15-digit one.
     */
    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        // Trimming and upper-casing let a lower-case x and surrounding blanks pass.
        String id = idcard.trim().toUpperCase(Locale.ROOT);
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum modulo 11 picks the
        // expected last character. For example, a sum of 24 gives 24 % 11 = 2, and CHECK_CODES[2]
        // is 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects a date such as 19990230 instead of rolling it over into March. A
        // date after now is refused as well.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
