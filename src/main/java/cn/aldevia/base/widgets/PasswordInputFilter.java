/*
 * Keeps from each inserted text only ASCII digits and letters; everything else is dropped, letters
 * of other scripts included.
 */
package cn.aldevia.base.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters and digits into a password field.
 */
public class PasswordInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                kept.append(c);
            }
        }
        // Null tells the framework to take the input unchanged; otherwise the kept part replaces
        // it, so pasting "ab-1" inserts "ab1".
        return kept.length() == end - start ? null : kept;
    }
}
