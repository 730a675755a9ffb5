/*
 * After each edit, drops every character the pattern rejects, writes back the cleaned text and
 * moves the cursor to the end.
 */
package cn.aldevia.base.widgets;

import android.text.Editable;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Removes from a person-name field everything but letters (any script), spaces and the "·"
 * used in transliterated names.
 */
public class NameTextWatcher extends TextWatcherAdapter {

    /**
     * Matches one character that is not a letter, whitespace or "·"; example: "Ann3 Lee" becomes
     * "Ann Lee".
     */
    private static final Pattern NOT_NAME = Pattern.compile("[^\\p{L}\\s·]");

    private final EditText mEditText;
    private boolean mFiltering;

    public NameTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Replacing the text calls afterTextChanged again; this flag makes that nested call return
        // at once.
        if (mFiltering) {
            return;
        }
        String filtered = NOT_NAME.matcher(s).replaceAll("");
        // Text that is already clean is left alone, which keeps the cursor where the user put it.
        if (!filtered.equals(s.toString())) {
            mFiltering = true;
            s.replace(0, s.length(), filtered);
            mEditText.setSelection(s.length());
            mFiltering = false;
        }
    }
}
