/*
 * Reformats the field after every edit: all spaces are removed, a space goes back before the
 * fourth and the eighth digit, and the cursor moves to the end.
 */
package cn.aldevia.base.widgets;

import android.text.Editable;
import android.widget.EditText;

/**
 * Shows a mobile number in groups, "138 1234 5678"; getPhoneText gives the digits alone.
 */
public class PhoneTextWatcher extends TextWatcherAdapter {

    private final EditText mEditText;
    private boolean mFormatting;

    public PhoneTextWatcher(EditText editText) {
        mEditText = editText;
    }

    /**
     * Only spaces are removed; any other character stays.
     */
    public static String getPhoneText(EditText editText) {
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: "13812345678" becomes "138 1234 5678"; a text of 3 characters or fewer gets
            // no space.
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Compared first so an already formatted text is not replaced again; mFormatting stops the
        // nested call that the replace triggers.
        if (!formatted.toString().equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mEditText.setSelection(s.length());
            mFormatting = false;
        }
    }
}
